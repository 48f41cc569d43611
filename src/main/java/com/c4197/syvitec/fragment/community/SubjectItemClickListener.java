package com.c4197.syvitec.fragment.community;

import android.view.View;
import android.widget.AdapterView;

import com.c4197.syvitec.utils.navigation.CommunityNavigator;

/**
 * 点击帖子进入帖子详情
 */
class SubjectItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item != null) {
			String[] subject = SubjectListAdapter.subjectOf(item);
			CommunityNavigator.startCommunitySubjectDetailActivity(view.getContext(), subject[1], subject[0]);
		}
	}
}
