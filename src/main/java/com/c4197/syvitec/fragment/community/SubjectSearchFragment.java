package com.c4197.syvitec.fragment.community;

import android.content.Context;

import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.f.forum.subject.SubjectSearchRequest;
import com.c4197.syvitec.widget.ValidatableInput;

/**
 * 板块内搜索帖子的结果列表
 */
public class SubjectSearchFragment extends PlateListFragment implements ValidatableInput {

	private String keyword;

	public SubjectSearchFragment() {
		setCustomListViewAction(this);
	}

	public void setSectionId(String sectionId) {
		setSection(sectionId, "");
	}

	/**
	 * @param text           搜索的文字
	 * @param withSearchHint 输入框已清空（显示提示文字）：清空结果，不搜索
	 */
	public void search(String text, boolean withSearchHint) {
		if (withSearchHint) {
			loaded = false;
			showSubjects(null, null);
			return;
		}
		loaded = true;
		keyword = text;
		loadPage(getActivity(), 1, new SubjectListCallback(this));
	}

	@Override
	public void loadPage(Context context, int page, RequestListener listener) {
		new SubjectSearchRequest(context, sectionId, keyword, page, ListPager.PAGE_SIZE, listener).postRequest();
	}

	/** 搜索结果列表始终可以滑动 */
	@Override
	public boolean isValid() {
		return true;
	}
}
