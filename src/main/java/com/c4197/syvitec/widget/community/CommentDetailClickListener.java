/*
 * Click handler for the "more replies" line. On click it opens the comment through
 * CommunityNavigator, using the layout's context, the comment id, the author id and a true flag.
 * The floor label built from comment.floor is passed twice.
 */
package com.c4197.syvitec.widget.community;

import android.view.View;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.utils.navigation.CommunityNavigator;
import com.c4197.pay.sdk.community.R;

class CommentDetailClickListener implements View.OnClickListener {
        final CommunityCommentLayout layout;
        final Comment comment;

        CommentDetailClickListener(CommunityCommentLayout layout, Comment comment) {
            this.layout = layout;
            this.comment = comment;
        }

        @Override
        public void onClick(View v) {
            CommunityNavigator.navigateToComment(
                    layout.getContext(), layout.getResources().getString(R.string.c4197_lion_text_community_comment_floor, comment.floor), comment.commentId, comment.user.userId,
                    layout.getResources().getString(R.string.c4197_lion_text_community_comment_floor, comment.floor), true);
        }
    }
