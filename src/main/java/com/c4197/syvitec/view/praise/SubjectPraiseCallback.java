/*
 * Shows the result of a subject praise request on the subject view that sent it: a success string
 * resource on success, the returned message on failure. The adapter's handling runs before each
 * toast.
 */
package com.c4197.syvitec.view.praise;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.pay.sdk.community.R;

class SubjectPraiseCallback extends RequestListenerAdapter {

    /**
     * The toast goes through this view's showToast, which is skipped while its activity is
     * finishing.
     */
    final CommunitySubjectPraiseView subjectView;

    SubjectPraiseCallback(CommunitySubjectPraiseView subjectView) {

        this.subjectView = subjectView;
    }

    @Override
    public void onSuccess(Object resultValue) {
        super.onSuccess(resultValue);
        subjectView.showToast(subjectView.getResources().getString(R.string.c4197_lion_toast_community_parse_success));
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        //点赞失败，提示
        subjectView.showToast(message);

    }
}
