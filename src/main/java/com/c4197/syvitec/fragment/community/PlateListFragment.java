package com.c4197.syvitec.fragment.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.f.forum.subject.SubjectListBySectionRequest;
import com.c4197.syvitec.widget.CustomListView;
import com.c4197.syvitec.widget.ValidatableInput;
import com.c4197.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 板块的帖子列表（视频、精华专区）：切换到该页时才加载
 */
public class PlateListFragment extends Fragment implements ListPager.Source {

	protected String sectionId;
	protected String subjectSlug;
	private ValidatableInput listAction;
	private CustomListView listView;
	private TextView emptyView;
	private SubjectListAdapter adapter;
	private final List items = new ArrayList();
	protected boolean loaded;
	private Context pendingContext;
	private final ListPager pager = new ListPager(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.c4197_lion_fragment_subject_list, container, false);
		listView = (CustomListView) view.findViewById(R.id.c4197_lion_fragment_subject_list);
		emptyView = (TextView) view.findViewById(R.id.c4197_lion_fragment_subject_list_empty);
		listView.setCustomListViewAction(listAction);
		adapter = new SubjectListAdapter(getActivity(), items);
		pager.attach(listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SubjectItemClickListener());
		updateEmptyView();
		return view;
	}

	public void setCustomListViewAction(ValidatableInput action) {
		listAction = action;
		if (listView != null) {
			listView.setCustomListViewAction(action);
		}
	}

	public void setSection(String sectionId, String subjectSlug) {
		this.sectionId = sectionId;
		this.subjectSlug = subjectSlug;
		// 板块信息到达前已切换到该页：现在加载
		if (pendingContext != null) {
			lazyLoad(pendingContext);
		}
	}

	/** 第一次切换到该页时加载（板块信息未到时等 setSection） */
	public void lazyLoad(Context context) {
		pendingContext = sectionId == null ? context : null;
		if (!loaded && sectionId != null) {
			refresh(context);
		}
	}

	public void refresh(Context context) {
		loaded = true;
		loadPage(context, 1, new SubjectListCallback(this));
	}

	@Override
	public void loadPage(Context context, int page, RequestListener listener) {
		new SubjectListBySectionRequest(context, sectionId, subjectSlug, page, ListPager.PAGE_SIZE, listener).postRequest();
	}

	@Override
	public void addPage(List list) {
		items.addAll(list);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public boolean isListAtTop() {
		return listView == null || listView.isListAtTop();
	}

	/** 显示列表：推荐帖子（可为空）在前，帖子在后 */
	final void showSubjects(List recommendList, List subjectList) {
		items.clear();
		if (recommendList != null) {
			items.addAll(recommendList);
		}
		if (subjectList != null) {
			items.addAll(subjectList);
		}
		pager.firstPage(subjectList);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			updateEmptyView();
		}
	}

	private void updateEmptyView() {
		emptyView.setText(R.string.c4197_lion_text_community_no_subject);
		emptyView.setVisibility(loaded && items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		listView = null;
		emptyView = null;
		adapter = null;
	}
}
