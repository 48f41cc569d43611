/*
 * Handles the section detail response for the plate detail screen. It takes the section from the
 * pair's second value and fills the title, the header item and the attention view. It then points
 * the three tab fragments at the section with their own type keys and asks the activity to request
 * the plate detail. A null section shows the empty view, a finishing activity ignores the result,
 * and any failure shows the load-failure view.
 */
package com.c4197.syvitec.app.community;

import com.syvitec.bean.Section;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

class PlateDetailCallback extends RequestListenerAdapter
{
    final CommunityPlateDetailActivity activity;
    PlateDetailCallback(CommunityPlateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        // No UI work is done once the activity is finishing.
        if (!activity.isFinishing()) {
            Section item = (Section) ((Pair) data).second;
            if (null == item) {
                activity.showEmptyView("");
            } else {
                activity.setTitle(item.sectionName);
                // plateId must be set before the attention view and the fragments below read it.
                activity.plateId = item.sectionId;
                activity.plateItemLayout.setEntityCommunityPlateItemBean(item);
                activity.plateItemLayout.setTextSize(16.0F, 14.0F);
                activity.attentionView.setAttentionId(activity.plateId, "section_id", false);

                // The all tab gets an empty type key, while the video and essence tabs get their
                // own keys.
                activity.allFragment.setSection(activity.plateId, "");
                activity.videoFragment.setSection(activity.plateId, "v3-video-new");
                activity.essenceFragment.setSection(activity.plateId, "v3-recommend-new");
                // The follow-up request starts only after the section is known.
                activity.requestPlateDetail();
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String errorStrId) {
        super.onFailure(statusCode, errorStrId);
        activity.showLoadFail();
    }


}
