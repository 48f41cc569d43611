package com.c4197.syvitec.manager.praise;

/**
 * 点赞成功的回调
 */
public interface PraiseCallback {

	/**
	 * @param contentId             被点赞的帖子/评论ID
	 * @param isFromActivityRefresh true：服务器告知已赞过（数量不再加一）
	 */
	void onPraised(String contentId, boolean isFromActivityRefresh);
}
