/*
 * Welfare page that places a WelfareFragment into the frame layout and adds a text menu item that
 * opens the user's own gift list.
 */
package com.c4197.syvitec.app;

import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.WelfareFragment;
import com.c4197.syvitec.utils.RebateShareUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView;
import com.c4197.pay.sdk.welfare.R;

/**
 * 福利页面
 */
public class WelfareActivity extends BaseTitleFragmentActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_layout_framelayout;
	}

	@Override
	protected void initData() {
		super.initData();
		setTitle(R.string.c4197_lion_text_gift);
	}

	@Override
	protected void initViews_BaseTitleFragmentActivity() {
		// The fragment is bound to this activity and added here in
		// initViews_BaseTitleFragmentActivity, rather than in initData as WebViewActivity does.
		WelfareFragment mFragment=new WelfareFragment();
		mFragment.bindContext(this);
		FragmentTransaction transaction=mFragmentManager.beginTransaction();
		transaction.add(R.id.c4197_lion_layout_framelayout,mFragment);
		transaction.commit();
	}
	
	@Override
	protected void release_BaseTitleFragmentActivity() {
	}


	/*****************************ActionBar菜单**********************************/
	@Override
	public void addActionbarMenus() {
		super.addActionbarMenus();
		// 文本菜单
		ActionbarMenuTextView menu = (ActionbarMenuTextView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_text);
		menu.setText(R.string.c4197_lion_text_my_gift);
		// The item is added without a menu item id, unlike the refresh item in UserCenterActivity.
		addMenuItem(menu);
	}

	@Override
	public void onMenuAction(int command) {
		super.onMenuAction(command);
		// The command is not compared with any id, so after the superclass call every menu action
		// opens the gift list.
		RebateShareUtils.openMyGift(mContext);
	}
}
