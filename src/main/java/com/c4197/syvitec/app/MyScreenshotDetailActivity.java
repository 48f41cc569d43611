/*
 * Shows one screenshot on its own page. The orientation comes from the "orientation" extra, the
 * image is loaded from the "url" extra into the single image view, and that view reference is
 * dropped on release.
 */
package com.c4197.syvitec.app;

import android.widget.ImageView;

import com.c4197.syvitec.app.base.BaseHandlerFragmentActivity;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ImageUtils;

public class MyScreenshotDetailActivity extends BaseHandlerFragmentActivity {
	
	private ImageView screenshotImage;

	@Override
	protected void initConfig() {
		super.initConfig();
		// When the extra is absent, the value 1 is used, which is portrait in ActivityInfo's
		// orientation constants.
		setRequestedOrientation(getIntent().getIntExtra("orientation", 1));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_activity_user_screen_shot_detail;
	}

	@Override
	protected void initViews_BaseFragmentActivity() {
		screenshotImage = (ImageView) findViewById(R.id.c4197_lion_activity_user_screen_shot_detail);
	}

	@Override
	protected void initData() {
		super.initData();
		
		setTitle(R.string.c4197_lion_text_screen_shot);
		
		ImageUtils.displayImage(
				getIntent().getStringExtra("url"),
				screenshotImage, null);
	}

	@Override
	protected void release_BaseHandlerFragmentActivity() {
		screenshotImage = null;
	}
}
