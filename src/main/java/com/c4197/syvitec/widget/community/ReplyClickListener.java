/*
 * Click handler for one reply line. Unless the view carries a tag, it asks the reply callback to
 * answer that reply's author. It passes the parent comment's id with the reply author's user id
 * and name.
 */
package com.c4197.syvitec.widget.community;

import android.view.View;

import com.syvitec.bean.Comment;
import com.syvitec.bean.CommentReply;
import com.c4197.syvitec.utils.reply.ReplyCommentAction;

class ReplyClickListener implements View.OnClickListener {
        final CommunityCommentLayout layout;
        final ReplyCommentAction callback;
        final Comment comment;
        final CommentReply reply;

        ReplyClickListener(CommunityCommentLayout layout, ReplyCommentAction callback, Comment comment, CommentReply reply) {
            this.layout = layout;
            this.callback = callback;
            this.comment = comment;
            this.reply = reply;
        }

        @Override
        public void onClick(View v) {
            // a tag set on the view marks a click already consumed by a user-name span
            if (v.getTag() != null) {
                // Clearing the tag swallows only the one click that set it, so the next tap on the
                // line replies normally.
                v.setTag(null);
                return;
            }
            if (callback != null) {
                callback.onReply(comment.commentId, reply.createUserId, reply.createUserName);
            }
        }
    }
