/*
 * Combines a comment detail request and a reply list request for one comment id into a
 * FloorDetailData: index 0 sets its comment and index 1 extends its comment list.
 */
package com.c4197.syvitec.core.api.order;

import android.content.Context;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.bean.composite.FloorDetailData;
import com.c4197.syvitec.core.CompositeRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.f.forum.subject.SubjectCommentDetailRequest;
import com.c4197.syvitec.f.forum.subject.SubjectCommentReplyListRequest;

import java.util.List;

public class ValidCouponLoader extends CompositeRequest<FloorDetailData> {

	public ValidCouponLoader(Context context, String comment_id, RequestListener<FloorDetailData> listener) {
		super(context, listener);
		addRequests(
				new SubjectCommentDetailRequest(context, comment_id, null),
				new SubjectCommentReplyListRequest(context, comment_id, 1, 10, null)
		);
	}
	
	@Override
	protected FloorDetailData createBean() {
		return new FloorDetailData();
	}

	@Override
	protected void addItems(int index, FloorDetailData result, Object object) {
		// Index 1 appends rather than replaces, so results add to whatever list the bean from
		// createBean starts with; other indexes are ignored.
		if (index == 0) {
			result.comment = (Comment)object;
		}
		else if (index == 1) {
			result.commentList.addAll((List)object);
		}
	}
}
