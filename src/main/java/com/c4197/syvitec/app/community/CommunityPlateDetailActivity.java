/*
 * Shows the detail page of one community section as a hover pager with three tabs: all, video and
 * essence, each backed by its own fragment. Tab clicks call setCurrentItem, and setSelection marks
 * the tab as selected. When the video or essence tab is selected, it also asks that fragment to
 * lazyLoad. loadData requests the section detail by the manifest's app id when plateId is empty,
 * and otherwise requests the list for plateId. The replies go to callback objects that hold this
 * activity. The action bar offers search and a post menu; that menu opens the normal post editor
 * or only shows a toast for video.
 */
package com.c4197.syvitec.app.community;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BaseHoverPagerFragmentActivity;
import com.c4197.syvitec.fragment.community.PlateAllFragment;
import com.c4197.syvitec.fragment.community.PlateListFragment;
import com.c4197.syvitec.core.api.order.CouponOrderLoader;
import com.c4197.syvitec.f.forum.subject.SectionDetailRequest;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.navigation.CommunityNavigator;
import com.c4197.syvitec.view.attention.PlateDetailAttentionView;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuImageView;
import com.c4197.syvitec.widget.actionbar.menu.list.ActionbarPostMenuListLayout;
import com.c4197.syvitec.widget.community.CommunityPlateItemLayout;
import com.c4197.pay.sdk.community.R;

public class CommunityPlateDetailActivity extends BaseHoverPagerFragmentActivity {
	
	CommunityPlateItemLayout plateItemLayout;
	PlateDetailAttentionView attentionView;
	private TextView allTab;
	private TextView videoTab;
	private TextView essenceTab;
	PlateAllFragment allFragment;
	PlateListFragment videoFragment;
	PlateListFragment essenceFragment;
	private ImageView refreshButton;
	private ActionbarPostMenuListLayout postMenuList;
	private String mAppId;
	private String title;
	//板块id，为空时通过接口获取
	String plateId;
	
	@Override
	protected void initConfig() {
		super.initConfig();
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			// The manifest stores app_id as integer meta-data, and it is turned into a string for
			// requests. If the package lookup fails, mAppId stays null.
			mAppId = String.valueOf(info.metaData.getInt("app_id"));
		} catch (PackageManager.NameNotFoundException e) {
			
			e.printStackTrace();
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_activity_community_plate_detail;
	}

	@Override
	public int getRootId() {
		return R.id.c4197_lion_activity_community_plate_detail;
	}
	
	
	@Override
	protected void addFragments() {
		allFragment = new PlateAllFragment();
		videoFragment = new PlateListFragment();
		essenceFragment = new PlateListFragment();
		// Each fragment reports list events to this activity; releasePagerViews removes these
		// links again.
		allFragment.setCustomListViewAction(this);
		videoFragment.setCustomListViewAction(this);
		essenceFragment.setCustomListViewAction(this);
		// The order of addFragment calls sets the pager indices: 0 all, 1 video, 2 essence.
		// setSelection, refreshCurrentList, isCurrentListAtTop and processExtraData all rely on
		// this order.
		addFragment(allFragment);
		addFragment(videoFragment);
		addFragment(essenceFragment);
		notifyDataSetChanged();
	}

	@Override
	protected void initPagerViews() {
		plateItemLayout = (CommunityPlateItemLayout) findViewById(R.id.c4197_lion_layout_community_plate_item);
		attentionView = (PlateDetailAttentionView) findViewById(R.id.c4197_lion_activity_community_plate_item_btn);
		allTab = (TextView) findViewById(R.id.c4197_lion_tab_plate_detail_item_all);
		videoTab = (TextView) findViewById(R.id.c4197_lion_tab_plate_detail_item_video);
		essenceTab = (TextView) findViewById(R.id.c4197_lion_tab_plate_detail_item_essence);
		allTab.setOnClickListener(this);
		videoTab.setOnClickListener(this);
		essenceTab.setOnClickListener(this);
		refreshButton = (ImageView) findViewById(R.id.c4197_lion_activity_community_plate_detail_refresh);
		refreshButton.setOnClickListener(this);
	}
	
	@Override
	protected void addPanelViews() {
		super.addPanelViews();
		postMenuList = (ActionbarPostMenuListLayout) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_post_list);
		// Taps on the panel's items come back through onMenuAction with the post_media or
		// post_normal id.
		postMenuList.attachToActivity(this);
		postMenuList.setOnActionBarMenuAction(this);
	}
	
	@Override
	protected void initData() {
		title = getIntent().getStringExtra("title");
		// A missing "title" extra sets a null title.
		setTitle(title);
	}
	
	@Override
	public void addActionbarMenus() {
		super.addActionbarMenus();
		ActionbarMenuImageView search = (ActionbarMenuImageView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_icon);
		search.setImageResource(R.drawable.c4197_lion_icon_community_search_round_nor);
		search.setMenuItemId(R.id.c4197_lion_action_menu_search);
		addMenuItem(search);
		ActionbarMenuImageView post = (ActionbarMenuImageView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_icon);
		post.setImageResource(R.drawable.c4197_lion_icon_community_edit_round_nor);
		post.setMenuItemId(R.id.c4197_lion_action_menu_post);
		addMenuItem(post);
	}
	
	@Override
	public void onMenuAction(int menuItemId) {
		super.onMenuAction(menuItemId);
		if (R.id.c4197_lion_action_menu_search == menuItemId) {//显示搜索界面
			// Search and normal posting pass plateId as it is at click time, which may still be
			// null.
			CommunityNavigator.openSearch(mContext, plateId);
			
		} else if (R.id.c4197_lion_action_menu_post == menuItemId) {
			postMenuList.show();
			
		} else if (R.id.c4197_lion_action_menu_post_media == menuItemId) {
			// Picking video posting only shows a toast; no editor is opened.
			ToastUtils.showToast(mContext, mContext.getString(R.string.c4197_lion_toast_community_upload_video));
			
		} else if (R.id.c4197_lion_action_menu_post_normal == menuItemId) {
			CommunityNavigator.openPostNormal(mContext, plateId);
		}
	}
	
	@Override
	protected void loadData(Context context) {
		super.loadData(context);
		// With no plateId, the section detail is fetched first using mAppId. Otherwise the list is
		// loaded at once through requestPlateDetail.
		if(TextUtils.isEmpty(plateId)){
			SectionDetailRequest request = new SectionDetailRequest(mContext, mAppId, new PlateDetailCallback(this));
			request.postRequest();
		}else{
			requestPlateDetail();
		}
	}
	
	/**
	 * Not private, so classes in this package can call it. plateId is passed as is, so it should
	 * be set before the call.
	 */
	final void requestPlateDetail(){
		CouponOrderLoader loader = new CouponOrderLoader(mContext, plateId, new PlateListCallback(this));
		loader.postRequest();
	}
	 @Override
	protected void setSelection(int position, boolean selected) {//点击全部 视频 精华专区
		 // Only the video and essence tabs call lazyLoad when selected; the all tab only changes
		 // its selected state.
		 if(position == 0){
			 allTab.setSelected(selected);
		 }else if(position == 1){
			 videoTab.setSelected(selected);
			 if(selected){
				videoFragment.lazyLoad(mContext);
			 }
		 }else if(position == 2){
			 essenceTab.setSelected(selected);
			 if(selected){
				 essenceFragment.lazyLoad(mContext);
			 }
		 }
	}
	 
	 @Override
	 public void onClick(View v) {
		 if (v.equals(allTab)) {
			 setCurrentItem(0);
		 } else if (v.equals(videoTab)) {
			 setCurrentItem(1);
		 } else if (v.equals(essenceTab)) {
			 setCurrentItem(2);
		 } else if(v.equals(refreshButton)){//点击刷新重新加载数据
			refreshCurrentList(); 
		 }
	 }
	 
	 public void refreshCurrentList(){
		 // Only the fragment on screen is refreshed. The null checks cover calls after
		 // releasePagerViews has cleared the fragments.
		 if(getCurrentItem() == 0 && allFragment != null){
			 allFragment.refresh(mContext);
		 }else if(1 == getCurrentItem() && videoFragment != null){
			 videoFragment.refresh(mContext);
		 }else if(2 == getCurrentItem() && essenceFragment != null){
			 essenceFragment.refresh(mContext);
		 }
	 }
	 
	 @Override
	public boolean isCurrentListAtTop() {
		 boolean isCurrentListAtTop = false;
		 if(getCurrentItem() == 0){
			 if(allFragment != null){
				 isCurrentListAtTop = allFragment.isListAtTop();
			 }
		 }else if(1 == getCurrentItem()){
			 if(videoFragment != null){
				 isCurrentListAtTop = videoFragment.isListAtTop();
			 }
		 }else {
			 if(essenceFragment != null){
				 isCurrentListAtTop = essenceFragment.isListAtTop();
			 }
		 }
		 return isCurrentListAtTop;
	}
	 
	 @Override
	 protected void processExtraData() {
	 	super.processExtraData();
	 	int typeCode = 0;
	 	if (getIntent() != null) {
	 		// The tab index comes from the extra and defaults to 0; for example, a value of 2
	 		// opens the essence tab. Both the pager item and the current fragment are set to it.
	 		typeCode = getIntent().getIntExtra("CommunityPlateDetailActivity_tab", 0);
	 	}
	 	setCurrentItem(typeCode);
	 	setCurrentFragment(typeCode);
	 }

	@Override
	protected void releasePagerViews() {
		if (allTab != null) {
			allTab.setOnClickListener(null);
			allTab = null;
		}
		
		if (videoTab != null) {
			videoTab.setOnClickListener(null);
			videoTab = null;
		}
		
		if (essenceTab != null) {
			essenceTab.setOnClickListener(null);
			essenceTab = null;
		}
		
		if (allFragment != null) {
			allFragment.setCustomListViewAction(null);
			allFragment = null;
		}
		
		if (videoFragment != null) {
			videoFragment.setCustomListViewAction(null);
			videoFragment = null;
		}
		
		if (essenceFragment != null) {
			essenceFragment.setCustomListViewAction(null);
			essenceFragment = null;
		}
		
		if (plateItemLayout != null) {
			plateItemLayout.removeAllViews();
			plateItemLayout = null;
		}
		
		if(refreshButton != null){
			refreshButton.setOnClickListener(null);
			refreshButton = null;
		}
		// attentionView and plateId only lose their references here; neither has listeners to
		// detach.
		attentionView = null;
		plateId = null;
	}
}
