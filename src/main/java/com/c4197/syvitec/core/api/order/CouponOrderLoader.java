/*
 * Combines two sub-requests for one id, a section subject list and a recommended subject list,
 * into one CouponOrderBean: createBean supplies the empty bean and addItems appends each result
 * list by index.
 */
package com.c4197.syvitec.core.api.order;

import android.content.Context;

import com.c4197.syvitec.bean.composite.CouponOrderBean;
import com.c4197.syvitec.core.CompositeRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.f.forum.subject.RecommendSubjectListRequest;
import com.c4197.syvitec.f.forum.subject.SubjectListBySectionRequest;

import java.util.List;

public class CouponOrderLoader extends CompositeRequest<CouponOrderBean> {

	public CouponOrderLoader(Context context, String coupon_id, RequestListener<CouponOrderBean> listener) {
		super(context, listener);
        // Both sub-requests get null listeners; addItems casts the results for indexes 0 and 1 to
        // List and ignores any other index.
        addRequests(
            new SubjectListBySectionRequest(context, coupon_id, "", 1, 10, null),
            new RecommendSubjectListRequest(mContext, coupon_id, null)
        );
	}

	@Override
	protected CouponOrderBean createBean() {
		return new CouponOrderBean();
	}

	@Override
	protected void addItems(int index, CouponOrderBean result, Object obj) {
		if (index == 0) {
			result.subjectList.addAll((List) obj);
		}
		else if (index == 1) {
			result.recommendList.addAll((List) obj);
		}
	}

}
