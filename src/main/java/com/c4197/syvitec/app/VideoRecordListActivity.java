/*
 * Shows locally cached videos in a list and lets the user play, share or delete each one. loadData
 * scans on a new thread through LoadVideoListTask; sort orders the result with
 * RecordTimeComparator and posts a VideoListUpdater one second later. Thumbnails come from a
 * ThumbnailWorker created in initViews and handed to the adapter. saveThumbnail writes a frame
 * chosen by MediaMetadataRetriever into the cache directory, and loadThumbnail posts a
 * ThumbnailLoader. Scrolling toggles the adapter's offline flag.
 */
package com.c4197.syvitec.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.c4197.syvitec.adapter.BaseListAdapter;
import com.c4197.syvitec.adapter.LocalVideoAdapter;
import com.c4197.syvitec.adapter.LocalVideoListener;
import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.syvitec.bean.BannerItem;
import com.syvitec.dialog.NoticeDialog;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.PermissionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 缓存视频列表
 */
public class VideoRecordListActivity extends BaseLoadingFragmentActivity implements OnScrollListener, LocalVideoListener {
	/**
	 * 视频列表
	 */
	private ListView listView;
	/**
	 * 视频列表数据适配器
	 */
	BaseListAdapter adapter;
	/**
	 * 视频列表数据
	 */
	List videoList;
	/**
	 * 视频缩略图加载线程
	 */
	public ThumbnailWorker loadThread;
	
	/**
	 * Holds the current delete confirmation dialog; dismissDialog clears it to null.
	 */
	private NoticeDialog dialog;

	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_layout_listview;
	}

	@Override
	protected int getRootId() {
		return R.id.c4197_lion_layout_listview;
	}

	@Override
	protected void initViews() {
		// 初始化加载缩略图的线程
		if (loadThread == null) {
			// The worker is created only when absent and then started; releaseViews stops it by
			// clearing its running flag.
			loadThread = new ThumbnailWorker(this);
		}
		loadThread.start();

		videoList = new ArrayList();
		// The adapter receives this same list instance along with the worker.
		adapter = new LocalVideoAdapter(mContext, videoList, this, loadThread);
		listView = (ListView) findViewById(R.id.c4197_lion_layout_listview);
		listView.setAdapter(adapter);
		// 设置滚动监听
		listView.setOnScrollListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		setTitle(R.string.c4197_lion_text_video_list);
	}

	@Override
	public void onBackPressed() {
		boolean intercept = false;
		if (adapter != null) {
			// 如果处于选中状态,则先取消选中
			intercept = adapter.clearSelection();
		}
		// 没有处于选中状态则直接退出
		if (!intercept) {
			super.onBackPressed();
		}
	}

	@Override
	public void onDelete(BannerItem bean) {
		// Any earlier confirmation dialog is dismissed first, so the field refers to one dialog at
		// a time.
		dismissDialog();
		dialog = new NoticeDialog(mContext);
		dialog.setContentText(getString(R.string.c4197_lion_dlg_video_notice));
		dialog.setConfirmListener(new DeleteVideoClick(this,bean));
		dialog.show();
	}
	
	
	final void dismissDialog()
	{
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}


	@Override
	public void onPost(BannerItem bean) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("video/*");
		// The item's label is used as the file path and turned into a Uri. The read-grant flag
		// lets the receiving app open it.
		shareIntent.putExtra(Intent.EXTRA_STREAM, PermissionUtils.getFileUri(mContext, new File(bean.label)));
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(Intent.createChooser(shareIntent, getString(R.string.c4197_lion_text_choice)));
	}

	@Override
	public void loadData(Context context) {
		// 加载视频记录
		new Thread(new LoadVideoListTask(this)).start();
	}

	/**
	 * 不存在数据
	 */
	protected void showNoData() {
		showEmptyView(getString(R.string.c4197_lion_text_video_no_data));
	}


	final void sort(List list) {
		// 排序
		if (!list.isEmpty()) {
			Collections.sort(list, new RecordTimeComparator(this));
		}
		// 延时刷新列表
		postDelayed(new VideoListUpdater(this, list), 1000);
	}

	@Override
	public void onPlay(BannerItem bean) {
		// 播放
		try {
			// Exceptions from building the Uri or starting a viewer are caught and ignored, so a
			// failed play leaves the page unchanged.
			String path = bean.label;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			Uri uri = PermissionUtils.getFileUri(mContext, new File(path));
			intent.setDataAndType(uri, "video/mp4");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// IDLE clears the adapter's offline flag; touch scroll and fling both set it.
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// 当不滚动时
			adapter.setOffline(false);
			break;
		// 滚动时
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			adapter.setOffline(true);
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			adapter.setOffline(true);
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}
	
	/**
	 * 加载视频缩略图
	 */
	public void loadThumbnail(ImageView imageView, String label, String mark) {
		// Runs on the UI thread via post; label and mark are passed unchanged to ThumbnailLoader.
		post(new ThumbnailLoader(this, imageView, label, mark));
	}

	/**
	 * 保存视频缩略图
	 * 
	 * @param path
	 * @param mark
	 */
	protected void saveThumbnail(String path, String mark) {
		// mark is the cache file name, and an existing file is kept, so a frame is extracted at
		// most once per name. API level 10 is where MediaMetadataRetriever became available.
		File file = new File(getCacheDir(), mark);
		if (!file.exists() && Build.VERSION.SDK_INT>=10) {
			try {
				MediaMetadataRetriever media = new MediaMetadataRetriever();
				media.setDataSource(path);
				Bitmap bitmap = media.getFrameAtTime();
				// 保存当前图
				FileOutputStream output = new FileOutputStream(file);
				// Compresses at JPEG quality 100; any failure in this block is caught and ignored.
				bitmap.compress(CompressFormat.JPEG, 100, output);
				output.close();
				bitmap.recycle();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onItemClick(int position) {
		// getChildAt indexes only the visible rows, so the adapter position is shifted by the
		// first visible one; e.g. position 12 with first visible 10 gives child 2.
		View view = listView.getChildAt(position - listView.getFirstVisiblePosition());
		// 控件距离屏幕最顶端的距离
		int[] location = new int[2];
		view.getLocationInWindow(location);
		// 控件以及下拉菜单的高度
		int menuHeight = DensityUtils.dip2px(mContext, 130);
		// 判断是否显示的下
		if (location[1] + menuHeight > mContext.getResources().getDisplayMetrics().heightPixels) {
			// 显示在上面
			listView.setSelectionFromTop(position, listView.getHeight() - menuHeight);
		}
	}

	@Override
	protected void releaseViews() {
			dismissDialog();
		if (loadThread != null) {
			// Clearing running is the only stop signal sent to the worker; the reference is then
			// dropped.
			loadThread.running = false;
			loadThread = null;
		}
		if (listView != null) {
			listView.setOnScrollListener(null);
			listView.setAdapter(null);
			listView = null;
		}
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}
		if (videoList != null) {
			videoList.clear();
			videoList = null;
		}
	}
}
