/*
 * Combines a subject detail request and a subject comment list request for one subject id into a
 * CardOrderBean: createBean makes the empty bean, and addItems stores index 0 as its Subject and
 * appends index 1 to its comment list.
 */
package com.c4197.syvitec.core.api.order;

import android.content.Context;

import com.syvitec.bean.Subject;
import com.c4197.syvitec.bean.composite.CardOrderBean;
import com.c4197.syvitec.core.CompositeRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.f.forum.subject.SubjectCommentListRequest;
import com.c4197.syvitec.f.forum.subject.SubjectDetailRequest;

import java.util.List;

public class PaidOrderLoader extends CompositeRequest<CardOrderBean> {

	public PaidOrderLoader(Context context, String subject_id, RequestListener<CardOrderBean> listener) {
		super(context, listener);
		addRequests(
				new SubjectDetailRequest(context, subject_id, null),
				new SubjectCommentListRequest(context, subject_id, "", 1, 10, null)
		);
	}

	@Override
	protected CardOrderBean createBean() {
		return new CardOrderBean();
	}

	@Override
	protected void addItems(int index, CardOrderBean result, Object obj) {
		// These casts fail with ClassCastException if the result types at these indexes change;
		// other indexes are ignored.
		if (index == 0) {
			result.subject = (Subject)obj;
		}
		else if (index == 1) {
			result.commentList.addAll((List)obj);
		}
	}
}
