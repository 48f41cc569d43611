package com.c4197.syvitec.utils.reply;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;

/**
 * 帖子内容的点击处理：点击到文字片段（用户名、链接）时交给片段处理，其余点击仍由控件自身的点击监听处理
 */
public class ContentMovementMethod extends LinkMovementMethod {

	private static ContentMovementMethod sInstance;

	public static MovementMethod getInstance() {
		if (sInstance == null) {
			sInstance = new ContentMovementMethod();
		}
		return sInstance;
	}
}
