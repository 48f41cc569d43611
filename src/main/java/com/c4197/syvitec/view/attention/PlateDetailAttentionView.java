/*
 * Plate follow button that asks the server for the current follow status each time setAttentionId
 * is called; PlateDetailAttentionCallback applies the answer and clears the request field.
 */
package com.c4197.syvitec.view.attention;

import android.content.Context;
import android.util.AttributeSet;

import com.c4197.syvitec.f.forum.follow.HasFollowSectionRequest;

/**
 * 板块详情下的关注按钮
 */

public class PlateDetailAttentionView extends AttentionPlateView {

    public PlateDetailAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void setAttentionId(String id, String type, boolean hasFollow) {
        super.setAttentionId(id, type, hasFollow);

        // Runs after the base call so attentionId and mType are already set when the request is
        // built.
        requestAttentionStatus();
    }

    private void requestAttentionStatus() {
        attentionRequest = new HasFollowSectionRequest(getContext(), attentionId, mType, new PlateDetailAttentionCallback(this));
        attentionRequest.postRequest();
    }

    /**
     * Package-private so the callback can read its result and clear it.
     */
    HasFollowSectionRequest attentionRequest;

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();

        // avoid leaking the request
        attentionRequest = null;
    }
}
