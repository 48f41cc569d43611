/*
 * Click handler for a comment's reply button. It sends the comment id, the author's user id and
 * the floor label to the reply callback, and does nothing when the callback is null. The label is
 * built from the layout's resources at click time.
 */
package com.c4197.syvitec.widget.community;

import android.view.View;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.utils.reply.ReplyCommentAction;
import com.c4197.pay.sdk.community.R;

class CommentReplyClickListener implements View.OnClickListener {
        final CommunityCommentLayout layout;
        final ReplyCommentAction callback;
        final Comment comment;

        CommentReplyClickListener(CommunityCommentLayout layout, ReplyCommentAction callback, Comment comment) {
            this.layout = layout;
            this.callback = callback;
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onReply(comment.commentId, comment.user.userId, layout.getResources().getString(R.string.c4197_lion_text_community_comment_floor, comment.floor));
            }
        }
    }
