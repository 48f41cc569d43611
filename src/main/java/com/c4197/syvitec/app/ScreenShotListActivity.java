package com.c4197.syvitec.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.widget.ListView;

import com.c4197.syvitec.adapter.BaseListAdapter;
import com.c4197.syvitec.adapter.ScreenShotActionListener;
import com.c4197.syvitec.adapter.ScreenShotAdapter;
import com.c4197.syvitec.app.base.BaseLoadingFragmentActivity;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.PermissionUtils;
import com.syvitec.bean.BannerItem;
import com.syvitec.dialog.NoticeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 我的截图列表：查看、分享、删除
 */
public class ScreenShotListActivity extends BaseLoadingFragmentActivity implements ScreenShotActionListener {
	/**
	 * 截图列表数据
	 */
	List<BannerItem> screenShots;
	BaseListAdapter adapter;
	private ListView listView;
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
		screenShots = new ArrayList<BannerItem>();
		adapter = new ScreenShotAdapter(mContext, screenShots, this);
		listView = (ListView) findViewById(R.id.c4197_lion_layout_listview);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		super.initData();
		setTitle(R.string.c4197_lion_text_fw_main_screen_shot_list);
	}

	@Override
	public void loadData(Context context) {
		new Thread(new ScreenShotLoader(this)).start();
	}

	final void sort(List<BannerItem> list) {
		Collections.sort(list, new ScreenShotTimeComparator(this));
		post(new ScreenShotRefresh(this, list));
	}

	final void showList() {
		hideLoading();
	}

	final void showEmpty() {
		showEmptyView(getString(R.string.c4197_lion_text_screen_shot_no_data));
	}

	final void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	public void onBackPressed() {
		if (adapter == null || !adapter.clearSelection()) {
			super.onBackPressed();
		}
	}

	@Override
	public void onItemClick(int position) {
		listView.smoothScrollToPosition(position);
	}

	@Override
	public void onSee(BannerItem item) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(item.label, options);
		Intent intent = new Intent(mContext, MyScreenshotDetailActivity.class);
		intent.putExtra("url", item.subtitle);
		intent.putExtra("orientation", options.outWidth > options.outHeight
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		startActivity(intent);
	}

	@Override
	public void onDelete(BannerItem item) {
		dismissDialog();
		dialog = new NoticeDialog(mContext);
		dialog.setContentText(getString(R.string.c4197_lion_dlg_screen_shot_notice));
		dialog.setConfirmListener(new ScreenShotDeleteClick(this, item));
		dialog.show();
	}

	@Override
	public void onShare(BannerItem item) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.putExtra(Intent.EXTRA_STREAM, PermissionUtils.getFileUri(mContext, new File(item.label)));
		startActivity(Intent.createChooser(shareIntent, getString(R.string.c4197_lion_text_choice)));
	}

	@Override
	protected void releaseViews() {
		dismissDialog();
		if (listView != null) {
			listView.setAdapter(null);
			listView = null;
		}
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}
	}
}
