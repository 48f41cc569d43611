/*
 * Renders one comment as a list item: an author header, the body text, preview images, nested
 * replies, and the praise and reply controls. The child views are looked up once, when inflation
 * finishes. setEntityCommentBean then fills them from a Comment, clearing the image and reply
 * containers first so a reused item shows no stale children. Clicks go through small listener
 * classes that carry this layout, the Comment and the ReplyCommentAction callback.
 * onActivityDestroy drops the child references, so no fill may follow it.
 */
package com.c4197.syvitec.widget.community;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvitec.bean.Comment;
import com.syvitec.bean.CommentReply;
import com.syvitec.bean.MediaFile;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.reply.ReplyCommentAction;
import com.c4197.syvitec.utils.reply.ReplyUserSpan;
import com.c4197.syvitec.view.praise.CommunityCommentPraiseView;
import com.c4197.syvitec.widget.reply.PostContentView;
import com.c4197.pay.sdk.community.R;

/**
 * 社区评论帖子的item 布局
 */
public class CommunityCommentLayout extends LinearLayout implements ActivityDestroyable {
    private CommunitySubjectUserInfoLayout subjectUserInfoLayout;
    private PostContentView contentView;
    private CommunityCommentPraiseView praiseView;
    private ViewGroup imageContainer;
    private ViewGroup replyContainer;
    private TextView replyButton;
    /**
     * Colour of the user-name spans in replies. padding (15dp converted to pixels) and lineLimit
     * are handed unchanged to every ReplyUserSpan.
     */
    private int linkColor = 0xFF0090FF;
    private float padding;
    private int lineLimit;
    private int mTextColor;

    public CommunityCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        padding = DensityUtils.dip2px(context, 15.0F);
        lineLimit = Integer.MIN_VALUE;
        // Registers this view with the shared lifecycle registry under its context.
        // onActivityDestroy is the matching ActivityDestroyable callback.
        LifecycleRegistry.getInstance().register(context, this);
        mTextColor = 0xFF646464;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups happen here because the children exist only after inflation. Calling
        // setEntityCommentBean earlier would hit null fields.
        bindViews(this);
    }

    private void bindViews(View parent) {
        subjectUserInfoLayout = (CommunitySubjectUserInfoLayout) parent.findViewById(R.id.c4197_lion_layout_subject_item_customer);
        contentView = (PostContentView) parent.findViewById(R.id.c4197_lion_layout_comment_item_content);
        imageContainer = (ViewGroup) parent.findViewById(R.id.c4197_lion_layout_comment_item_content_imgs_layout);
        replyContainer = (ViewGroup) parent.findViewById(R.id.c4197_lion_layout_comment_item_content_replay_layout);
        praiseView = (CommunityCommentPraiseView) parent.findViewById(R.id.c4197_lion_layout_comment_item_info_praise);
        replyButton = (TextView) parent.findViewById(R.id.c4197_lion_layout_comment_item_info_reply);
    }

    /**
     * 设置数据
     *
     * @param comment  评论的实体类
     * @param callback 回复评论的回调接口
     */
    public void setEntityCommentBean(final Comment comment, final ReplyCommentAction callback) {
        /* 设置顶部用户信息 */
        String url = comment.user.icon;
        String nickName = comment.user.displayName;
        int authType = comment.user.level;
        boolean isAuth = comment.user.isVip;
        // The floor label is left-aligned in a field at least 8 characters wide, and the formatted
        // creation time follows. A 3-character label gets 5 trailing spaces; a longer label is
        // kept whole with no padding.
        String floor = String.format("%-8s%s", getResources().getString(R.string.c4197_lion_text_community_comment_floor, comment.floor), DateFormatter.format(comment.createTime));
        subjectUserInfoLayout.setCommunitySubjectUserInfo(comment.user.userId, comment.user.vipLevel, url, nickName, authType, isAuth, floor, comment.location);

        /* 内容 */
        String content = comment.deleted ? getResources().getString(R.string.c4197_lion_toast_community_comment_del) : comment.commentContent;
        // A deleted comment shows the deletion string in place of its text, yet the body stays
        // clickable for replies.
        contentView.setContent(content, false, 0);
        contentView.setOnClickListener(new CommentClickListener(this, callback, comment));

        /* 图片 */
        imageContainer.removeAllViews();
        // Containers are cleared before refilling because a recycled item keeps the children of
        // the last comment it showed. With no media files the image row is hidden.
        boolean isEmpty = comment.mediaFiles.isEmpty();
        imageContainer.setVisibility(isEmpty ? GONE : VISIBLE);
        if (!isEmpty) {
            int len = comment.mediaFiles.size();
            for (int i = 0; i < len; i++) {
                MediaFile file = comment.mediaFiles.get(i);
                ImageView image = (ImageView) ViewInflater.inflate(getContext(), R.layout.c4197_lion_layout_comment_item_img);
                ImageUtils.displayImage(file.mediaFilePreview, image, ImageUtils.defaultOptions());
                imageContainer.addView(image);
            }
        }

        /* 回复列表 */
        replyContainer.removeAllViews();
        // The reply container is hidden only when there are no replies and the comment is not
        // deleted. A deleted comment keeps it visible even with zero replies.
        boolean isReplyEmpty = comment.replies.isEmpty() && !comment.deleted;
        replyContainer.setVisibility(isReplyEmpty ? GONE : VISIBLE);
        if (!isReplyEmpty) {
            int len = comment.replies.size();
            for (int i = 0; i < len; i++) {
                final CommentReply reply = comment.replies.get(i);
                PostContentView replyView = (PostContentView) ViewInflater.inflate(getContext(), R.layout.c4197_lion_layout_comment_item_reply);
                SpannableStringBuilder replyBuilder = new SpannableStringBuilder();

                // The author's name becomes a clickable span covering the name and any separator
                // appended to it.
                ReplyUserSpan fromSpan = new ReplyUserSpan(callback, reply.commentId, reply.createUserId, reply.createUserName, linkColor, padding, lineLimit);
                String name = reply.createUserName;
                // With no reply target, the separator goes right after the author's name. It is ":
                // " padded to 3 characters, so "abc" becomes "abc:  ".
                if (TextUtils.isEmpty(reply.replyToUserId)) {
                    name += String.format("%-3s", ": ");
                }
                SpannableString fromString = new SpannableString(name);
                fromString.setSpan(fromSpan, 0, fromString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                replyBuilder.append(fromString);

                // With a target, the line reads: author, the reply connector string, then the
                // target's name with the same padded separator. Each name is its own span carrying
                // its own user id.
                if (!TextUtils.isEmpty(reply.replyToUserId)) {
                    replyBuilder.append(getResources().getString(R.string.c4197_lion_text_community_reply_str));
                    ReplyUserSpan toSpan = new ReplyUserSpan(callback, reply.commentId, reply.replyToUserId, reply.replyToUserName, linkColor, padding, lineLimit);
                    SpannableString toString = new SpannableString(reply.replyToUserName + String.format("%-3s", ": "));
                    toString.setSpan(toSpan, 0, toString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyBuilder.append(toString);
                }

                replyBuilder.append(reply.replyContent);
                replyView.setContent(replyBuilder);
                // Each reply line gets a listener bound to that reply, so tapping the line answers
                // the reply's author rather than the comment.
                replyView.setOnClickListener(new ReplyClickListener(this, callback, comment, reply));
                replyContainer.addView(replyView);
            }

            // When fewer replies were loaded than replyCount, a "more" line shows the remainder.
            // For example, 3 loaded of 5 gives 5 - 3 = 2 in the text, and tapping the line opens
            // the comment detail.
            if (len < comment.replyCount) {
                // The line reuses the reply row layout, cast to TextView. It is restyled with
                // wrap-content size, grey 14sp text and a transparent selector background.
                TextView more = (TextView) ViewInflater.inflate(getContext(), R.layout.c4197_lion_layout_comment_item_reply);
                more.setTextColor(mTextColor);
                more.setTextSize(14);
                more.setText(getResources().getString(R.string.c4197_lion_text_community_reply_more, String.valueOf(comment.replyCount - len)));
                more.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                more.setOnClickListener(new CommentDetailClickListener(this, comment));
                more.setBackgroundResource(R.drawable.c4197_lion_common_transparent_selector);

                replyContainer.addView(more);
            }
        }

        // Deleted comments hide the praise and reply controls, but the praise data and the reply
        // listener are still set below.
        if (comment.deleted) {
            praiseView.setVisibility(GONE);
            replyButton.setVisibility(GONE);
        } else {
            praiseView.setVisibility(VISIBLE);
            replyButton.setVisibility(VISIBLE);
        }
        praiseView.setPraiseData(comment.praiseCount, comment.commentId, comment.hasPraise, comment);

        /* 回复按钮 */
        replyButton.setOnClickListener(new CommentReplyClickListener(this, callback, comment));
    }

    @Override
    public void onActivityDestroy() {
        // Each reference is nulled after its listeners or children are released. The null checks
        // make a repeated call skip the views already released.
        if (subjectUserInfoLayout != null) {
            subjectUserInfoLayout.removeAllViews();
            subjectUserInfoLayout = null;
        }

        if (contentView != null) {
            contentView.setOnClickListener(null);
            contentView = null;
        }

        praiseView = null;

        if (imageContainer != null) {
            imageContainer.removeAllViews();
            imageContainer = null;
        }

        if (replyContainer != null) {
            replyContainer.removeAllViews();
            replyContainer = null;
        }

        if (replyButton != null) {
            replyButton.setOnClickListener(null);
            replyButton = null;
        }
    }


}
