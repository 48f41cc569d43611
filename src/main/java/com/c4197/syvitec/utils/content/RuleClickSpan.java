package com.c4197.syvitec.utils.content;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 帖子内容中链接/话题的显示与点击：链接用浏览器打开
 */
public class RuleClickSpan extends ClickableSpan {

	private final Context context;
	private final ContentRule rule;
	private final int color;
	private final boolean isLink;

	public RuleClickSpan(Context context, ContentRule rule, int color, boolean isLink) {
		this.context = context;
		this.rule = rule;
		this.color = color;
		this.isLink = isLink;
	}

	@Override
	public void onClick(View widget) {
		// 标记本次点击已被处理，控件自身的点击监听将跳过
		widget.setTag(rule);
		if (isLink && !TextUtils.isEmpty(rule.url)) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rule.url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(color);
		ds.setUnderlineText(isLink);
	}
}
