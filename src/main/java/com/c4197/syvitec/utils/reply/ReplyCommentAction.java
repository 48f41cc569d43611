package com.c4197.syvitec.utils.reply;

/**
 * 回复某条评论中的某个用户
 */
public interface ReplyCommentAction {

	/**
	 * @param commentId 评论ID
	 * @param userId    被回复的用户ID
	 * @param userName  被回复的用户名（或楼层名）
	 */
	void onReply(String commentId, String userId, String userName);
}
