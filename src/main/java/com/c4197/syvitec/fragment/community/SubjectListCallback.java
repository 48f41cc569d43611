package com.c4197.syvitec.fragment.community;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

import java.util.List;

/**
 * 帖子列表（板块分页、搜索）请求结果
 */
class SubjectListCallback extends RequestListenerAdapter {

	final PlateListFragment fragment;

	SubjectListCallback(PlateListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object data) {
		super.onSuccess(data);
		fragment.showSubjects(null, (List) ((Pair) data).second);
	}

	@Override
	public void onFailure(int code, String msg) {
		super.onFailure(code, msg);
		if (fragment.getActivity() != null) {
			ToastUtils.showToast(fragment.getActivity(), msg);
		}
	}
}
