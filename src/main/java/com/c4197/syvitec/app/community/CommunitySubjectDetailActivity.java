/*
 * Shows the detail of one subject. It puts a detail fragment and a reply fragment into the same
 * frame layout and reads the subject id and title from the launching intent. It then requests the
 * subject with a loader whose callback fills the detail fragment. The activity is the reply hub
 * for both fragments: a user tapped in the detail list is passed to the reply fragment, and a
 * posted reply is added to the detail list before the reply fragment is told. When the callback
 * has set isOwner, rotating to landscape switches to full screen, which hides the action bar, the
 * window's status bar and the reply fragment together.
 */
package com.c4197.syvitec.app.community;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.syvitec.bean.Comment;
import com.syvitec.bean.CommentReply;
import com.c4197.syvitec.core.api.order.PaidOrderLoader;
import com.c4197.syvitec.fragment.community.SubjectDetailFragment;
import com.c4197.syvitec.fragment.reply.ReplyFragment;
import com.c4197.syvitec.utils.reply.ReplyCommentAction;
import com.c4197.syvitec.utils.reply.ReplyUserListener;
import com.c4197.syvitec.utils.reply.ReplyUserSpan;
import com.c4197.pay.sdk.community.R;

public class CommunitySubjectDetailActivity extends BaseLoadingFragmentActivity implements ReplyUserListener, ReplyCommentAction {
    /**
     * Set in initData and read by SubjectDetailCallback, which passes it along with the loaded
     * comment list.
     */
    String subjectId;
    SubjectDetailFragment detailFragment;
    private ReplyFragment replyFragment;
    //横竖屏
    boolean isOwner;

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
        // Each fragment gets this activity as its reply action, so posts and back presses come
        // back through here.
        detailFragment = new SubjectDetailFragment();
        detailFragment.setReplyCommentAction(this);

        replyFragment = new ReplyFragment();
        replyFragment.setOnReplyCommentAction(this);

        // Both fragments go into the same container, and the reply fragment, added second, is
        // drawn above the detail fragment.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, detailFragment);
        transaction.add(R.id.c4197_lion_layout_framelayout, replyFragment);
        transaction.commit();
    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initData() {
        // A missing or empty title falls back to the default string; the callback later replaces
        // it with the loaded subject's title.
        String title = getIntent().getStringExtra("subject_title");
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.c4197_lion_text_community_subject_detail);
        }
        setTitle(title);
        subjectId = getIntent().getStringExtra("subject_id");
        // replyFragment must already exist here, so addFragments has to run before initData.
        replyFragment.setSubjectId(subjectId);
    }

    @Override
    protected void loadData(Context context) {
        // On success the callback fills detailFragment, sets the title and isOwner, and hides
        // loading; on status 3000 it shows a toast and finishes.
        new PaidOrderLoader(mContext, subjectId, new SubjectDetailCallback(this)).postRequest();
    }

    @Override
    protected void setSelection(int index, boolean isNext) {

    }

    @Override
    public void onReply(String commentId, String userId, String userName) {
        if (null != replyFragment) {
            replyFragment.setReplyUser(commentId, userId, userName);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the detail fragment first, then to the reply fragment, and closes the
        // activity only when neither consumes it.
        if (null != detailFragment && detailFragment.handleBackPressed()) {
            return;
        }
        if (replyFragment != null && replyFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPostSuccess(Comment subject, CommentReply subjectReply) {
        if (detailFragment != null) {
            // The new reply is added to the detail list first, and only then is the reply fragment
            // told that a reply was added.
            detailFragment.addReply(subject, subjectReply);
        }
        if (replyFragment != null) {
            replyFragment.onReplyAdded();
        }

    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!isFinishing()) {
            // Full screen follows the orientation only for subjects with isOwner set: landscape
            // passes true and portrait passes false.
            if (isOwner) {
                setFullScreenMode(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            }
        }
    }

    public void setFullScreenMode(boolean flag) {
        // When the fragment can't toggle, its current state is kept and the flag is ignored, but
        // the bars are still synced to that state.
        boolean isFullScreen = detailFragment.isFullScreen();
        if (detailFragment.canToggleFullScreen()) {
            isFullScreen = flag;

        }
        detailFragment.setFullScreen(isFullScreen);
        detailFragment.applyFullScreen(isFullScreen);
        // For example, landscape with toggling allowed gives true, so the action bar gets GONE.
        setActionBarLayoutVisibility(isFullScreen ? View.GONE : View.VISIBLE);

    }

    //显示隐藏ActionBar
    @Override
    public void setActionBarLayoutVisibility(int visibility) {
        super.setActionBarLayoutVisibility(visibility);
        if (detailFragment != null) {
            detailFragment.setActionBarVisibility(visibility);
        }
        replyFragment.onActionBarVisibilityChanged();
        // VISIBLE clears FLAG_FULLSCREEN and shows the reply fragment; any other value sets the
        // flag and hides it.
        if (visibility == View.VISIBLE) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            showReplyFragment(true);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showReplyFragment(false);
        }
    }

    public void showReplyFragment(boolean show) {
        // Each call commits its own transaction to show or hide the reply fragment.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (show) {
            ft.show(replyFragment);
        } else {
            ft.hide(replyFragment);
        }
        ft.commit();
    }

    @Override
    public ReplyUserSpan getReplyUserSpan() {
        // This screen gives no preset reply target span, unlike the floor detail screen.
        return null;
    }

    @Override
    public boolean isCommentSelected() {
        // Always false here; the floor detail screen returns true.
        return false;
    }

    @Override
    protected void releaseViews() {
        // Listeners are cleared before the references are dropped, so the fragments no longer call
        // back into this activity.
        subjectId = null;
        if (null != detailFragment) {
            detailFragment.setReplyCommentAction((ReplyCommentAction)null);
            detailFragment = null;
        }
        if (null != replyFragment) {
            replyFragment.setOnReplyCommentAction(null);
            replyFragment = null;
        }
    }
}
