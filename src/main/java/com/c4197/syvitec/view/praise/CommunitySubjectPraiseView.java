/*
 * Praise button for one forum subject, mirroring the comment version but with subject records. It
 * joins SubjectPraiseCache on construction and leaves it on activity destroy. The praised state
 * comes from the subject bean's flag or a saved local record. Clicking an unpraised view posts a
 * SubjectPraiseRequest whose outcome SubjectPraiseCallback shows as a toast.
 */
package com.c4197.syvitec.view.praise;

import android.content.Context;
import android.util.AttributeSet;

import com.syvitec.bean.Subject;
import com.c4197.syvitec.f.forum.subject.SubjectPraiseRequest;
import com.c4197.syvitec.manager.praise.PraiseCallback;
import com.c4197.syvitec.manager.praise.PraiseRecords;
import com.c4197.syvitec.manager.praise.SubjectPraiseCache;

public class CommunitySubjectPraiseView extends CommunityPraiseView implements PraiseCallback {

	private Subject subjectBean;

	public CommunitySubjectPraiseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		SubjectPraiseCache.getInstance().register(this);
	}

	public void setPraiseData(int praiseCount, String contentId, boolean autoCheck, Subject subjectBean) {

		// Assigned before delegating, since the base method checks isPraised, which needs the
		// bean.
		this.subjectBean = subjectBean;

		this.setPraiseData(praiseCount, contentId, autoCheck);

	}

	@Override
	protected boolean isPraised(String mContentId, String userId) {

		// Without a bean, only the stored record counts.
		return (subjectBean != null && subjectBean.hasPraise) || PraiseRecords.isSubjectPraised(getContext(),
				mContentId, userId);
	}

	@Override
	protected void doPraise(String contentId, String userId) {
		PraiseRecords.saveSubjectPraise(getContext(), contentId, userId);
	}


	@Override
	protected void requestPraise() {

		SubjectPraiseRequest praiseRequest = new SubjectPraiseRequest(getContext(), contentId, new SubjectPraiseCallback(this));
		praiseRequest.postRequest();
	}

	@Override
	public void onPraised(String contentId, boolean isFromActivityRefresh) {

		// Only the view holding this content id reacts.
		if (contentId.equals(this.contentId)) {

			if (subjectBean != null) {
				subjectBean.hasPraise = true;
				if (!isFromActivityRefresh) {
					// Example: a bean count of 7 becomes 8 and is copied to the view.
					// Refresh-driven calls leave the count and only mark it praised.
					praiseCount = ++subjectBean.praiseCount;
				}
			}

			updateCountText();
			setSelected(true);
		}
	}

	@Override
	public void onActivityDestroy() {
		super.onActivityDestroy();

		SubjectPraiseCache.getInstance().unregister(this);
	}
}
