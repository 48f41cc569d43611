/*
 * Handles the subject list response for the plate detail screen: the recommended and regular
 * subject lists are read from the pair's second value and given to the all tab fragment, which
 * redraws before loading is hidden; any failure shows the load-failure view.
 */
package com.c4197.syvitec.app.community;

import com.c4197.syvitec.bean.composite.CouponOrderBean;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

import java.util.List;

class PlateListCallback extends RequestListenerAdapter {
    final CommunityPlateDetailActivity activity;
    PlateListCallback(CommunityPlateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        Pair pair = (Pair) data;
        // pair.second must be a CouponOrderBean, or these casts throw.
        List recommendList = ((CouponOrderBean) pair.second).recommendList;
        List subjectList = ((CouponOrderBean) pair.second).subjectList;
        activity.allFragment.setSubjectLists(recommendList, subjectList);
        // The lists are set before updateView, so the redraw uses the new data.
        activity.allFragment.updateView(activity.mContext);
        activity.hideLoading();
    }

    @Override
    public void onFailure(int statusCode, String errorStrId) {
        super.onFailure(statusCode, errorStrId);
        activity.showLoadFail();
    }


}
