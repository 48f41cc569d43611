package com.c4197.syvitec.utils.reply;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 被回复用户名的文字片段：显示为链接色，点击后回复该用户
 */
public class ReplyUserSpan extends ClickableSpan {

	private ReplyCommentAction action;
	private String commentId;
	private String userId;
	private String userName;
	private int color;

	public ReplyUserSpan(ReplyCommentAction action, String commentId, String userId, String userName, int color, float padding, int lineLimit) {
		this(commentId, userId, userName, color, padding);
		this.action = action;
	}

	// padding/lineLimit：原设计的绘制参数，当前按普通链接文字绘制
	public ReplyUserSpan(String commentId, String userId, String userName, int color, float padding) {
		this.commentId = commentId;
		this.userId = userId;
		this.userName = userName;
		this.color = color;
	}

	@Override
	public void onClick(View widget) {
		// 标记本次点击已被用户名处理，整条回复的点击监听将跳过
		widget.setTag(userId);
		if (action != null) {
			action.onReply(commentId, userId, userName);
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(color);
		ds.setUnderlineText(false);
	}

	public String getCommentId() {
		return commentId;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
