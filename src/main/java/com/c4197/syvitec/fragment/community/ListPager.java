package com.c4197.syvitec.fragment.community;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.FooterActionListener;
import com.c4197.syvitec.widget.FooterView;
import com.c4197.pay.sdk.community.R;

import java.util.List;

/**
 * 列表分页：整页（PAGE_SIZE 条）之后底部显示 FooterView，滑到底部时请求下一页并追加；
 * 最后一页后显示没有更多，加载失败时点击底部重试
 */
public class ListPager extends RequestListenerAdapter implements AbsListView.OnScrollListener, FooterActionListener {

	public static final int PAGE_SIZE = 10;

	/** 列表的数据：请求第几页、追加一页 */
	public interface Source {
		void loadPage(Context context, int page, RequestListener listener);

		void addPage(List list);
	}

	private final Source source;
	private FooterView footer;
	private int page;
	private boolean more;
	private boolean loading;
	/** 列表重置（firstPage）的次数：重置前请求的页到达时丢弃 */
	private int resets;

	public ListPager(Source source) {
		this.source = source;
	}

	/** 在 setAdapter 之前调用 */
	public void attach(ListView listView) {
		footer = (FooterView) ViewInflater.inflate(listView.getContext(), R.layout.c4197_lion_layout_footerview);
		footer.setFooterViewAction(this);
		listView.addFooterView(footer, null, false);
		listView.setOnScrollListener(this);
		footer.showFooter(more);
	}

	/** 第一页（打开、刷新、重新搜索）已显示 */
	public void firstPage(List list) {
		page = 1;
		resets++;
		loading = false;
		more = list != null && list.size() >= PAGE_SIZE;
		if (footer != null) {
			footer.showFooterWithText(more, footer.getContext().getString(R.string.c4197_lion_text_loading));
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (more && !loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
			onFooterAction();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** 加载下一页（滑到底部，或失败后点击底部） */
	@Override
	public void onFooterAction() {
		loading = true;
		footer.updateFooter(true, footer.getContext().getString(R.string.c4197_lion_text_loading), false);
		final int reset = resets;
		source.loadPage(footer.getContext(), page + 1, new RequestListenerAdapter() {
			@Override
			public void onSuccess(Object data) {
				if (reset == resets) {
					ListPager.this.onSuccess(data);
				}
			}

			@Override
			public void onFailure(int code, String msg) {
				if (reset == resets) {
					ListPager.this.onFailure(code, msg);
				}
			}
		});
	}

	@Override
	public void onSuccess(Object data) {
		List list = (List) ((Pair) data).second;
		page++;
		loading = false;
		more = list.size() >= PAGE_SIZE;
		source.addPage(list);
		footer.showFooterWithText(true, footer.getContext().getString(more ? R.string.c4197_lion_text_loading : R.string.c4197_lion_text_community_no_more));
	}

	@Override
	public void onFailure(int code, String msg) {
		loading = false;
		more = false;
		footer.updateFooter(true, footer.getContext().getString(R.string.c4197_lion_text_loading_fail), true);
	}
}
