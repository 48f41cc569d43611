/*
 * Lets the user write a post with a title, content and images for the section named by the
 * "section_id" extra. Confirming reads the fields from PostEditFragment. If the title or content
 * is empty it stops; otherwise a progress dialog opens and PostCommonSubjectTask uploads the post,
 * reporting to a PostProgressListener that holds this activity. The package-private
 * setDlgPostProgress and dismissProgressDialog update and close that dialog. Back presses go to
 * the fragment first.
 */
package com.c4197.syvitec.app.community;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.syvitec.dialog.UploadProgressDialog;
import com.c4197.syvitec.fragment.community.PostEditFragment;
import com.c4197.syvitec.forum.PostCommonSubjectTask;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView;
import com.c4197.pay.sdk.community.R;

import java.util.List;

public class CommunityPostNormalActivity extends BaseTitleFragmentActivity {
	
	private PostEditFragment postFragment;
	private String sectionId;
	private UploadProgressDialog progressDialog;
	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_layout_framelayout;
	}

	@Override
	protected void addFragments() {
		postFragment = new PostEditFragment();
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		ft.add(R.id.c4197_lion_layout_framelayout, postFragment);
		ft.commit();
	}

	@Override
	protected void initViews_BaseTitleFragmentActivity() {
		
	}
	@Override
	public void addActionbarMenus() {
		super.addActionbarMenus();
		ActionbarMenuTextView menuText = (ActionbarMenuTextView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_text);
		menuText.setText(R.string.c4197_lion_text_post);
		addMenuItem(menuText);
	}
	
	@Override
	public void onMenuAction(int menuItemId) {
		super.onMenuAction(menuItemId);
		String title = postFragment.getPostTitle();
		// An empty title or content returns without any message and starts no task.
		if(TextUtils.isEmpty(title)){
			return;
		}
		String content = postFragment.getPostContent();
		if(TextUtils.isEmpty(content)){
			return;
		}
		List imgFiles = postFragment.getImageFiles();
		showProgressDialog();
		// sectionId comes straight from the extra and is null if the extra was missing.
		PostCommonSubjectTask task = new PostCommonSubjectTask(sectionId, title, content, imgFiles, new PostProgressListener(this));
		task.start2();
	}
	@Override
	protected void setSelection(int position, boolean selected) {
		
	}

	@Override
	protected void initData() {
		sectionId = getIntent().getStringExtra("section_id");
		setTitle(R.string.c4197_lion_dlg_upload_subject);
	}
	
	private void showProgressDialog(){
		// Closing any earlier dialog first means repeated posts never leave an old dialog showing
		// without a reference to it.
		dismissProgressDialog();
		progressDialog = new UploadProgressDialog(mContext, getString(R.string.c4197_lion_dlg_upload_ing));
		progressDialog.show();
	}
	
	final void setDlgPostProgress(int progress){
		// Progress that arrives after the dialog has been closed is ignored.
		if(progressDialog != null){
			progressDialog.setProgress(progress);
		}
	}

	final void dismissProgressDialog(){
		if(progressDialog != null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	@Override
	public void onBackPressed() {
		// The fragment may take the back press itself, in which case the activity stays open.
		if(postFragment != null && postFragment.interceptBackPressed()){
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void release_BaseTitleFragmentActivity() {
		// The dialog is closed on release so it is not left attached to an activity that has
		// finished.
		dismissProgressDialog();
		postFragment = null;
	}
}
