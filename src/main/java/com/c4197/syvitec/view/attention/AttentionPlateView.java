/*
 * Follow button for a forum plate. It adds a type to the id and posts add-follow or cancel-follow
 * requests, whose callbacks report back to it. It mirrors the follow state into an optional
 * Section bean. It listens to ForumFollowCache from construction until onActivityDestroy, which
 * also drops the bean.
 */
package com.c4197.syvitec.view.attention;

import android.content.Context;
import android.util.AttributeSet;

import com.syvitec.bean.Section;
import com.c4197.syvitec.f.forum.follow.AddFollowSectionRequest;
import com.c4197.syvitec.f.forum.follow.CancelFollowSectionRequest;
import com.c4197.syvitec.cache.follow.ForumFollowCache;
import com.c4197.pay.sdk.community.R;

/**
 * 关注板块view
 */
public class AttentionPlateView extends AttentionBasicView {
    public AttentionPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes this view receive onAttentionAdded and onAttentionRemoved from the cache; the
        // listener is removed again in onActivityDestroy.
        ForumFollowCache.getInstance().addListener(this);

    }

    @Override
    protected String getAddNoticeText() {
        return getResources().getString(R.string.c4197_lion_text_community_attention_commit);
    }

    @Override
    protected String getRemoveNoticeText() {
        return getResources().getString(R.string.c4197_lion_text_community_attention_cancel_commit);
    }

    @Override
    protected String getShowAttentionEdText() {
        return getResources().getString(R.string.c4197_lion_text_community_attention_cancel);
    }

    @Override
    protected String getShowAttentionText() {
        return getResources().getString(R.string.c4197_lion_text_community_attention);
    }

    protected String mType;

    public void setAttentionId(String id, String type, boolean hasFollow) {
        // The type is stored after the base call, so the base refresh does not see it; requests
        // read it only on click.
        super.setAttentionId(id, hasFollow);
        this.mType = type;
    }

    private Section plateBean;

    public void setEntityCommunityPlateItemBean(Section bean) {
        this.plateBean = bean;
    }

    @Override
    protected void addAttention() {
        // The base call shows the loading dialog before the request is posted.
        super.addAttention();

        AddFollowSectionRequest addForumRequest = new AddFollowSectionRequest(getContext(), attentionId, mType, new AddAttentionCallback(this));
        addForumRequest.postRequest();
    }

    @Override
    protected void removeAttention() {
        super.removeAttention();

        // 移除板块关注
        CancelFollowSectionRequest rmFollowRequest = new CancelFollowSectionRequest(getContext(), attentionId, mType, new RemoveAttentionCallback(this));
        rmFollowRequest.postRequest();
    }

    @Override
    protected void refreshAttentionText(boolean hasFollow) {

        super.refreshAttentionText(hasFollow);
        // Keeps the bound Section's hasFollow in step with the label, so code reading the bean
        // sees the same state.
        if (plateBean != null) {
            plateBean.hasFollow = hasFollow;
        }
    }

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();

        plateBean = null;

        ForumFollowCache.getInstance().removeListener(this);

    }

}
