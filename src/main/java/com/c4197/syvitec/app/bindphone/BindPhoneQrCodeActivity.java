/*
 * Shows a full-screen fragment with the QR code for binding a phone, and puts a close icon where
 * the back arrow would be. addFragments creates the fragment, initData passes it the "tips_text"
 * intent extra, and activity results are forwarded to it. Pressing back reports a failed bind to
 * PhoneBindManager before the normal back handling runs.
 */
package com.c4197.syvitec.app.bindphone;

import android.content.Intent;
import android.widget.ImageView;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.BindPhoneQrCodeFragment;
import com.c4197.syvitec.manager.PhoneBindManager;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.StatusBarUtils;

public class BindPhoneQrCodeActivity extends BaseTitleFragmentActivity{

	//绑定手机的二维码
	private BindPhoneQrCodeFragment qrCodeFragment;
	
	@Override
	protected void initConfig() {
		super.initConfig();
		StatusBarUtils.initStatusBar(this);
	}
	
	@Override
	public void addActionbarMenus() {
		super.addActionbarMenus();
		mActionbarBasic.setBackgroundColor(mContext.getResources().getColor(R.color.c4197_lion_common_basic_bg));
		ImageView backBtn = (ImageView) mActionbarBasic.findViewById(R.id.c4197_lion_layout_actionbar_back);
		backBtn.setImageResource(R.drawable.c4197_lion_ic_big_close);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_layout_framelayout;
	}

	@Override
	protected void initViews_BaseTitleFragmentActivity() {
		
	}

	@Override
	protected void addFragments() {
		super.addFragments();
		qrCodeFragment = new BindPhoneQrCodeFragment();
		// The fragment fills the frame container of the layout that getLayoutId returns.
		mFragmentManager.beginTransaction().add(R.id.c4197_lion_layout_framelayout, qrCodeFragment).commit();
	}
	
	@Override
	protected void initData() {
		// The extra is passed on unchanged, so if it is missing the fragment receives null.
		String pcName = getIntent().getStringExtra("tips_text");
		if(qrCodeFragment!=null){
			qrCodeFragment.setTipsText(pcName);
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(qrCodeFragment!=null){
			// Forwarded by hand so the fragment receives results that come back to this activity.
			qrCodeFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onBackPressed() {
		// 不绑定就离开：等着绑定结果的登录接着走
		PhoneBindManager.getInstance().notifyPhoneBindResult(false);
		super.onBackPressed();
	}

	@Override
	protected void release_BaseTitleFragmentActivity() {
		
	}

}
