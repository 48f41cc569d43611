/*
 * Handles the subject detail response. It gives the comment list and subject id to the detail
 * fragment, redraws it, sets the subject and title, and decides isOwner from the subject type
 * before hiding loading. Status 3000 shows the deleted-subject toast and closes the screen; any
 * other failure shows the load-failure view.
 */
package com.c4197.syvitec.app.community;

import com.syvitec.bean.Subject;
import com.c4197.syvitec.bean.composite.CardOrderBean;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.community.R;

import java.util.List;

class SubjectDetailCallback extends RequestListenerAdapter {
    final CommunitySubjectDetailActivity activity;
    SubjectDetailCallback(CommunitySubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        Pair pair = (Pair) data;
        List commentList = ((CardOrderBean) pair.second).commentList;
        // The comment list is set and drawn before the subject is set.
        activity.detailFragment.setCommentList(commentList, activity.subjectId);
        activity.detailFragment.updateView(activity.mContext);
        Subject subject = ((CardOrderBean) pair.second).subject;
        activity.detailFragment.setSubject(subject);
        // Replaces the intent's title; subject must not be null here.
        activity.setTitle(subject.subjectTitle);
        // Type 2 sets isOwner, which lets rotation switch the detail screen to full screen.
        activity.isOwner = 2 == subject.type;
        activity.hideLoading();
    }

    @Override
    public void onFailure(int statusCode, String errorStrId) {
        super.onFailure(statusCode, errorStrId);
        // For example, status 3000 shows a toast and finishes, while status 500 shows the
        // load-failure view.
        if (3000 == statusCode) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.c4197_lion_toast_community_subject_del));
            activity.finish();
        } else {
            activity.showLoadFail();
        }
    }


}
