package com.c4197.syvitec.fragment.community;

import android.content.Context;

import com.c4197.syvitec.core.api.order.CouponOrderLoader;

import java.util.List;

/**
 * 板块的“全部”页：推荐帖子 + 全部帖子，由板块页面一并加载
 */
public class PlateAllFragment extends PlateListFragment {

	private List recommendList;
	private List subjectList;

	public void setSubjectLists(List recommendList, List subjectList) {
		this.recommendList = recommendList;
		this.subjectList = subjectList;
	}

	public void updateView(Context context) {
		loaded = true;
		showSubjects(recommendList, subjectList);
	}

	@Override
	public void refresh(Context context) {
		new CouponOrderLoader(context, sectionId, new PlateAllCallback(this)).postRequest();
	}
}
