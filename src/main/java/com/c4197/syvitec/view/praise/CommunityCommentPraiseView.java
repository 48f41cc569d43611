/*
 * Praise button for a single comment. It registers with CommentPraiseCache when built and
 * unregisters on activity destroy, and it receives onPraised callbacks while registered. The
 * praised state counts as true when the comment bean has its flag set or a local record exists. A
 * click that is not yet praised sends a SubjectCommentPraiseRequest, whose result is shown by
 * CommentPraiseCallback.
 */
package com.c4197.syvitec.view.praise;

import android.content.Context;
import android.util.AttributeSet;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.f.forum.subject.SubjectCommentPraiseRequest;
import com.c4197.syvitec.manager.praise.CommentPraiseCache;
import com.c4197.syvitec.manager.praise.PraiseCallback;
import com.c4197.syvitec.manager.praise.PraiseRecords;

public class CommunityCommentPraiseView extends CommunityPraiseView implements PraiseCallback {


	private Comment commentBean;

	public CommunityCommentPraiseView(Context context, AttributeSet attrs) {
		super(context, attrs);

		CommentPraiseCache.getInstance().register(this);
	}

	public void setPraiseData(int praiseCount, String contentId, boolean autoCheck, Comment commentBean) {

		// The bean must be set before calling the base setPraiseData, because that method calls
		// isPraised, which reads commentBean.
		this.commentBean = commentBean;

		this.setPraiseData(praiseCount, contentId, autoCheck);

	}

	@Override
	protected boolean isPraised(String contentId, String userId) {

		// Either source is enough to count as praised; with a null bean, only the local record
		// decides.
		return (commentBean != null && commentBean.hasPraise) || PraiseRecords.isCommentPraised(getContext(),
				contentId, userId);
	}

	@Override
	protected void doPraise(String contentId, String userId) {
		PraiseRecords.saveCommentPraise(getContext(), contentId, userId);
	}


	@Override
	protected void requestPraise() {

		new SubjectCommentPraiseRequest(getContext(), contentId, new CommentPraiseCallback(this)).postRequest();
	}

	@Override
	public void onPraised(String contentId, boolean isFromActivityRefresh) {

		//如果是自己算了赞，如果是经过列表刷新的点赞则不处理

		if (contentId.equals(this.contentId)) {

			if (commentBean != null) {
				commentBean.hasPraise = true;
				if (!isFromActivityRefresh) {
					// Pre-increments the bean's count and mirrors it, so a count of 4 becomes 5 in
					// both. A refresh-driven call only sets the flag and keeps the count; with a
					// null bean, only the text and selection update.
					praiseCount = ++commentBean.praiseCount;
				}
			}

			updateCountText();
			setSelected(true);
		}
	}

	@Override
	public void onActivityDestroy() {
		super.onActivityDestroy();

		CommentPraiseCache.getInstance().unregister(this);
	}
}
