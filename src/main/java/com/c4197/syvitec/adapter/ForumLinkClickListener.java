package com.c4197.syvitec.adapter;

import android.view.View;

import com.syvitec.bean.ActivityInfo;
import com.c4197.syvitec.utils.ActivityUtils;
import com.c4197.syvitec.utils.navigation.AccountNavigator;
import com.c4197.syvitec.utils.navigation.CommunityNavigator;

class ForumLinkClickListener implements View.OnClickListener {
    final ActivityAdapter adapter;
    final ActivityInfo item;

    ForumLinkClickListener(ActivityAdapter adapter, ActivityInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.activityType.equals("forum_subject")) {
            CommunityNavigator.startCommunitySubjectDetailActivity(adapter.getContext(), item.title, item.targetObject);
        } else if (item.activityType.equals("link")) {
            if (item.targetObject.contains("#ccplay_client_link_in")) {
                AccountNavigator.openWebPage(adapter.getContext(), item.title, item.targetObject);
            } else {
                ActivityUtils.openUrl(adapter.getContext(), item.targetObject);
            }
        }
    }
}
