/*
 * A send button that reads the reply input and posts it in one of three ways: a reply to a
 * comment's author, a plain comment on the subject, or a comment with images uploaded by a
 * background task. Text requests show a loading dialog and end in finishPost through their
 * callbacks. Image uploads show a progress dialog driven by the progress listener and its posted
 * tasks. On activity destruction both dialogs close and all held references and handler messages
 * are dropped.
 */
package com.c4197.syvitec.widget.reply;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syvitec.dialog.LoadingDialog;
import com.syvitec.dialog.UploadProgressDialog;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.forum.PostSubjectCommentRequest;
import com.c4197.syvitec.forum.PostSubjectCommentTask;
import com.c4197.syvitec.f.forum.subject.PostSubjectCommentReplyRequest;
import com.c4197.syvitec.utils.ActivityUtils;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.LayoutMessageHandler;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.reply.ReplyUserListener;
import com.c4197.syvitec.utils.reply.ReplyUserSpan;
import com.c4197.pay.sdk.community.R;

import java.util.List;

/**
 * 发表回复
 * 
 */
public class ReplySendView extends TextView implements View.OnClickListener, ActivityDestroyable {
	
	/**
	 * Package-visible so the post callbacks can clear it and restore the reply prefix.
	 */
	ReplyContentEditText contentEditText;
	/**
	 * Also read by the callbacks to report new comments and replies.
	 */
	ReplyUserListener commentAction;				// 发表评论监听

	private String subjectId;
	private ReplyImageProvider imageAction;		// 发表图片回复监听
	private LoadingDialog mDlgLoading;
	private UploadProgressDialog postDialog;	// 回复进度提示框
	
	private Handler mHandler;
	
	public ReplySendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mHandler = new LayoutMessageHandler(this);
		setOnClickListener(this);
		LifecycleRegistry.getInstance().register(context, this);
	}
	
	@Override
	public void onClick(View v) {
		sendReply();
	}
	
	public void setReplyContentEditText(ReplyContentEditText editText) {
		this.contentEditText = editText;
	}
	
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
	
	/**
	 * 发表回复
	 */
	private void sendReply() {
		// Targets are tried in this order: a reply span in the input, then the span of a selected
		// comment, then attached images, then a plain subject comment. getContent shows its own
		// toast when the text is blank, and nothing is sent.
		if (contentEditText != null) {
			ReplyUserSpan replyUserSpan = contentEditText.getReplyUserSpan();
			// 获取回复的内容
			String commentText = contentEditText.getContent();
			if (!TextUtils.isEmpty(commentText)) {
				// 直接回复帖子
				if (replyUserSpan == null) {
					// 回复评论并且选中了那条评论
					if (commentAction != null && commentAction.isCommentSelected()) {
						// A selected comment that yields no span gets a toast instead of a post.
						replyUserSpan = commentAction.getReplyUserSpan();
						if (replyUserSpan != null) {
							postReply(replyUserSpan, commentText);
						} else {	// 选中评论内容为异常处理
							ToastUtils.showToast(getContext(), "请选择一个回复内容进行回复~");
						}
					} else {
						// 测试图片List长度
						int listSize = 0;
						// 回复图片
						List mImgList = null;
						if (imageAction != null) {
							mImgList = imageAction.getImageList();
							listSize = mImgList == null ? 0 : mImgList.size();
						}
						// 带图片的回复
						if (listSize > 0) {
							this.postImageReply(commentText, mImgList);
						} else {
							// 直接回复帖子
							postComment(subjectId, commentText);
						}
					}
				} else {
					// 直接回复评论
					postReply(replyUserSpan, commentText);
				}
			}
		}
	}
	
	/**
	 * 回复主题
	 * 
	 * @param subjectId 帖子ID
	 * @param commentText 回复内容
	 */
	private void postComment(String subjectId, String commentText) {
		// 显示等待框
		showDlgLoading(getResources().getString(R.string.c4197_lion_dlg_community_commit_comment));
		// 不带图片回复
		PostSubjectCommentRequest request = new PostSubjectCommentRequest(
				getContext(), subjectId, commentText, "", new CommentPostCallback(this));
		request.postRequest();
	}
	
	/**
	 * 回复指定评论
	 * 
	 * @param replyUserSpan 被回复的评论及用户信息
	 * @param replyText 回复内容
	 */
	public void postReply(ReplyUserSpan replyUserSpan, String replyText) {
		// 显示等待框
		showDlgLoading(getResources().getString(R.string.c4197_lion_dlg_community_commit_reply));
		// The comment id and the target user id both come from the span.
		PostSubjectCommentReplyRequest request = new PostSubjectCommentReplyRequest(
				getContext(), replyUserSpan.getCommentId(), replyText, replyUserSpan.getUserId(), new ReplyPostCallback(this, replyUserSpan));
		request.postRequest();
	}
	
	/**
	 * 带图片回复主题
	 * 
	 * @param commentText 回复内容
	 * @param imgList 上传图片列表
	 */
	public void postImageReply(String commentText, List imgList) {
		// 显示回复进度框
		showPostDialog();
		// Completion comes through the listener's posted tasks. The success task calls finishPost,
		// while the error task only closes the progress dialog.
		PostSubjectCommentTask postSubjectCommentTask = new PostSubjectCommentTask(
				subjectId, commentText, imgList, new PostProgressListener(this));
		// 启动异步任务
		postSubjectCommentTask.start2();
	}
	
	// 显示回复进度框
	private void showPostDialog() {
		// Any earlier progress dialog is closed first, so only one is shown and referenced.
		dismissPostDialog();
		postDialog = new UploadProgressDialog(getContext(), "回复中,请稍候...");
		postDialog.show();
	}
	
	final void setDlgPostProgress(int progress) {
		// Ignored when no dialog is open, for example after an error task has dismissed it.
		if (postDialog != null) {
			postDialog.setProgress(progress);
		}
	}
	
	final void dismissPostDialog() {
		// 回复完成后隐藏进度框
		if (postDialog != null) {
			postDialog.dismiss();
			// Nulled so a later dismiss, such as in onActivityDestroy, does nothing.
			postDialog = null;
		}
	}
	
	public void setOnReplyCommentAction(ReplyUserListener action) {
		commentAction = action;
	}
	
	public void setOnReplyImgAction(ReplyImageProvider action) {
		imageAction = action;
	}
	
	// 回复完成后的逻辑处理
	public void finishPost(String msg, boolean isPostSuccess) {
		// While the page is closing nothing happens, so the input, loading dialog and toast are
		// left untouched.
		if (!isFinishing()) {
			// Only a success clears the input, reply prefix included; a failure keeps the text for
			// another try.
			if (isPostSuccess && contentEditText != null) {
				// 重置编辑框中的信息
				contentEditText.getText().clear();
			}
			closeDlgLoading();
			ToastUtils.showToast(getContext(), msg);
		}
	}
	
	// 显示等待框
	private void showDlgLoading(String msg) {
		// Same single-dialog rule as the progress dialog: the old loading dialog is closed before
		// a new one opens.
		closeDlgLoading();
		mDlgLoading = new LoadingDialog(getContext(), msg);
		mDlgLoading.show();
	}
	
	void closeDlgLoading() {
		if (mDlgLoading != null) {
			mDlgLoading.dismiss();
			mDlgLoading = null;
		}
	}
	
	/** 所在页面是否正在关闭 */
	final boolean isFinishing() {
		return ActivityUtils.isFinishing(getContext());
	}

	@Override
	public void onActivityDestroy() {
		dismissPostDialog();
		closeDlgLoading();
		
		contentEditText = null;
		commentAction = null;
		imageAction = null;
		
		HandlerUtils.removeAll(mHandler);
		mHandler = null;
		subjectId = null;
		
	}

}
