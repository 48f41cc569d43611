/*
 * Shows one comment floor with its replies. It puts a floor fragment and a reply fragment in floor
 * mode into one frame layout, reads the comment id and its author from the intent, and loads the
 * floor through a loader whose callback fills the floor fragment. On the first resume it builds a
 * reply span for that author and, unless the intent's is_self flag is true, makes that author the
 * reply target. Replies posted from the reply fragment go only to the floor fragment.
 */
package com.c4197.syvitec.app.community;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.syvitec.bean.Comment;
import com.syvitec.bean.CommentReply;
import com.c4197.syvitec.core.api.order.ValidCouponLoader;
import com.c4197.syvitec.fragment.community.SubjectFloorFragment;
import com.c4197.syvitec.fragment.reply.ReplyFragment;
import com.c4197.syvitec.utils.KeyboardUtils;
import com.c4197.syvitec.utils.reply.ReplyCommentAction;
import com.c4197.syvitec.utils.reply.ReplyUserListener;
import com.c4197.syvitec.utils.reply.ReplyUserSpan;
import com.c4197.pay.sdk.community.R;

public class CommunitySubjectFloorDetailActivity extends BaseLoadingFragmentActivity implements ReplyUserListener, ReplyCommentAction {

    SubjectFloorFragment detailFragment;
    private ReplyFragment replyFragment;
    private String commentId;
    private String mUserId;
    private String mUserName;
    /**
     * Lets the onResume setup run once per activity instance.
     */
    private boolean isInitialized;
    private boolean isSelfComment;
    private ReplyUserSpan replyUserSpan;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_layout_framelayout;
    }

    @Override
    protected int getRootId() {
        return R.id.c4197_lion_layout_framelayout;
    }

    @Override
    protected void addFragments() {
        detailFragment = new SubjectFloorFragment();
        detailFragment.setReplyCommentAction(this);
        replyFragment = new ReplyFragment();
        replyFragment.setFloorMode(true);
        replyFragment.setOnReplyCommentAction(this);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, detailFragment);
        transaction.add(R.id.c4197_lion_layout_framelayout, replyFragment);
        transaction.commit();
    }

    @Override
    protected void initConfig() {
        KeyboardUtils.init(this);
    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra("title"));
        // commentId is used by the floor fragment, by the loader and by the reply span built in
        // onResume.
        commentId = getIntent().getStringExtra("comment_id");
        mUserId = getIntent().getStringExtra("user_id");
        mUserName = getIntent().getStringExtra("user_name");
        isSelfComment = getIntent().getBooleanExtra("is_self", false);
        // detailFragment must already exist here, so addFragments has to run before initData.
        detailFragment.setCommentId(commentId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen; the flag limits this block to the first
        // one, so a reply target chosen later through onReply is not reset.
        if (!isInitialized) {
            isInitialized = true;
            // The span is kept for getReplyUserSpan; its color is an opaque ARGB value.
            replyUserSpan = new ReplyUserSpan(commentId, mUserId, mUserName, 0xFF0090FF, 0f);
            if (!isSelfComment) {
                replyFragment.setReplyUser(commentId, mUserId, mUserName);
            }
        }
    }

    @Override
    protected void loadData(Context context) {
        // Unlike the subject detail screen, this runs the base loadData first and then the floor
        // request, whose callback finishes the activity on status 3000.
        super.loadData(context);
        new ValidCouponLoader(mContext, commentId, new SubjectFloorDetailCallback(this)).postRequest();
    }

    @Override
    protected void setSelection(int index, boolean isNext) {

    }

    @Override
    public void onPostSuccess(Comment replyResult, CommentReply replyResult2) {
        // Only the floor fragment gets the new reply; the reply fragment is not told here.
        if (null != detailFragment) {
            detailFragment.addReply(replyResult, replyResult2);
        }
    }

    @Override
    public void onReply(String commentId, String userId, String userName) {
        if (null != replyFragment) {
            replyFragment.setReplyUser(commentId, userId, userName);
        }
    }

    @Override
    public void onBackPressed() {
        // Only the reply fragment can consume back on this screen.
        if (null != replyFragment) {
            if (replyFragment.handleBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public ReplyUserSpan getReplyUserSpan() {
        // Null until the first onResume has run.
        return this.replyUserSpan;
    }

    @Override
    public boolean isCommentSelected() {
        // Always true here, while the subject detail screen returns false.
        return true;
    }

    @Override
    protected void releaseViews() {
        // Listeners are cleared before the references are dropped, so the fragments stop calling
        // into this activity.
        commentId = null;
        if (null != replyFragment) {
            replyFragment.setOnReplyCommentAction(null);
            replyFragment = null;
        }
        if (null != detailFragment) {
            detailFragment.setReplyCommentAction(null);
            detailFragment = null;
        }
    }
}
