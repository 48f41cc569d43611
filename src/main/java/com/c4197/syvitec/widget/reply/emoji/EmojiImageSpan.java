package com.c4197.syvitec.widget.reply.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 表情图片片段（与其它文字片段区分，编辑时保留）
 */
public class EmojiImageSpan extends ImageSpan {

	public EmojiImageSpan(Drawable drawable, int verticalAlignment) {
		super(drawable, verticalAlignment);
	}
}
