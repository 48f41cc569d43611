/*
 * Shows the result of a comment praise request as a toast on the comment view that sent it. A
 * success string from resources is shown on success, and the server's message on failure. The
 * adapter's own handling runs first in each case.
 */
package com.c4197.syvitec.view.praise;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.pay.sdk.community.R;

class CommentPraiseCallback extends RequestListenerAdapter {

    /**
     * The view that sent the request; the toast goes through its showToast, so it is skipped once
     * the host activity is finishing.
     */
    final CommunityCommentPraiseView commentView;

    CommentPraiseCallback(CommunityCommentPraiseView commentView) {

        this.commentView = commentView;
    }

    @Override
    public void onSuccess(Object resultValue) {
        super.onSuccess(resultValue);
        commentView.showToast(commentView.getResources().getString(R.string.c4197_lion_toast_community_parse_success));
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        //点赞失败，提示
        commentView.showToast(message);
    }
}
