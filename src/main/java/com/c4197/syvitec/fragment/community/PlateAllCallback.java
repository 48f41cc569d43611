package com.c4197.syvitec.fragment.community;

import com.c4197.syvitec.bean.composite.CouponOrderBean;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.ToastUtils;

/**
 * “全部”页刷新的结果
 */
class PlateAllCallback extends RequestListenerAdapter {

	final PlateAllFragment fragment;

	PlateAllCallback(PlateAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object data) {
		super.onSuccess(data);
		CouponOrderBean bean = (CouponOrderBean) ((Pair) data).second;
		fragment.setSubjectLists(bean.recommendList, bean.subjectList);
		fragment.updateView(fragment.getActivity());
	}

	@Override
	public void onFailure(int code, String msg) {
		super.onFailure(code, msg);
		if (fragment.getActivity() != null) {
			ToastUtils.showToast(fragment.getActivity(), msg);
		}
	}
}
