package com.c4197.syvitec.utils.reply;

import com.syvitec.bean.Comment;
import com.syvitec.bean.CommentReply;

/**
 * 发表回复所在页面的回调
 */
public interface ReplyUserListener {

	/** 是否已选中一条评论（楼层页面：未@用户时回复楼主） */
	boolean isCommentSelected();

	/** 选中评论的默认回复对象 */
	ReplyUserSpan getReplyUserSpan();

	/** 评论或回复发表成功 */
	void onPostSuccess(Comment comment, CommentReply reply);
}
