package com.c4197.syvitec.app.community;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.bean.composite.FloorDetailData;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.community.R;

import java.util.List;

/**
 * Handles the floor detail response. It gives the floor comment and its reply list to the floor
 * fragment, redraws it and hides loading. Status 3000 shows the deleted-subject toast and closes
 * the screen; any other failure shows the load-failure view.
 */
class SubjectFloorDetailCallback extends RequestListenerAdapter {
    final CommunitySubjectFloorDetailActivity activity;
    SubjectFloorDetailCallback(CommunitySubjectFloorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        Pair pair = (Pair) data;
        // pair.second must be a FloorDetailData, or these casts throw.
        Comment comment = ((FloorDetailData) pair.second).comment;
        List commentList = ((FloorDetailData) pair.second).commentList;
        activity.detailFragment.setFloorData(comment, commentList);
        activity.detailFragment.updateView(activity.mContext);
        activity.hideLoading();
    }

    @Override
    public void onFailure(int statusCode, String errorStrId) {
        super.onFailure(statusCode, errorStrId);
        // Same rule as the subject detail callback: only 3000 closes the screen, and every other
        // status keeps it open with the failure view.
        if (3000 == statusCode) {
            ToastUtils.showToast(activity.mContext, activity.getString(R.string.c4197_lion_toast_community_subject_del));
            activity.finish();
        } else {
            activity.showLoadFail();
        }
    }


}
