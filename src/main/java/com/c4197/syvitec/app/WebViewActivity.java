/*
 * Hosts a WebViewFragment for the URL and title passed as the "url" and "title" intent extras.
 * initData creates and adds the fragment. Both the back key and the title bar close action first
 * let the fragment handle back, and leave the page only when it declines.
 */
package com.c4197.syvitec.app;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.R;
import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.WebViewFragment;

/**
 * web页面
 */
public class WebViewActivity extends BaseTitleFragmentActivity {
	protected WebViewFragment webFragment;

	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_layout_framelayout;
	}

	@Override
	protected void addFragments() {
	}

	@Override
	protected void initViews_BaseTitleFragmentActivity() {
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		setTitle(intent.getStringExtra("title"));
		String url = intent.getStringExtra("url");
		webFragment = new WebViewFragment();
		// A missing "url" extra gives null, which is passed to the fragment as is.
		webFragment.setUrl(url);
		webFragment.bindContext(mContext);
		FragmentTransaction transaction = mFragmentManager.beginTransaction();
		transaction.add(R.id.c4197_lion_layout_framelayout, webFragment);
		transaction.commit();
	}

	@Override
	protected void setSelection(int position, boolean smooth) {

	}

	@Override
	public void onBackPressed() {
		if (webFragment != null) {
			// A true result means the fragment used the press itself, so the activity stays.
			if (webFragment.handleBack()) {
				return;
			}
		}
		super.onBackPressed();
	}

	@Override
	public void onCloseAction() {
		if (webFragment != null) {
			// Same rule as onBackPressed, applied to the title bar close button.
			if (webFragment.handleBack()) {
				return;
			}
		}
		super.onCloseAction();
	}

	@Override
	protected void release_BaseTitleFragmentActivity() {
		webFragment = null;
	}
}
