package com.c4197.syvitec.fragment.reply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.c4197.syvitec.fragment.community.ChosenPhotos;
import com.c4197.syvitec.utils.KeyboardUtils;
import com.c4197.syvitec.utils.reply.ReplyUserListener;
import com.c4197.syvitec.widget.reply.FitInputLayout;
import com.c4197.syvitec.widget.reply.FitInputTouchAction;
import com.c4197.syvitec.widget.reply.ReplyContentEditText;
import com.c4197.syvitec.widget.reply.ReplyImageProvider;
import com.c4197.syvitec.widget.reply.ReplySendView;
import com.c4197.pay.sdk.community.R;

import java.util.List;

/**
 * 帖子/楼层页面底部的回复栏：输入框、图片（回复帖子时）、发表
 */
public class ReplyFragment extends Fragment implements ReplyImageProvider, FitInputTouchAction, View.OnTouchListener {

	private ReplyUserListener replyAction;
	private String subjectId;
	private boolean floorMode;
	private String[] pendingReplyUser;
	private ReplyContentEditText contentEditText;
	private ReplySendView sendView;
	private ViewGroup photoLayout;
	private ChosenPhotos photos;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FitInputLayout view = (FitInputLayout) inflater.inflate(R.layout.c4197_lion_fragment_reply, container, false);
		view.setOnFitInputLayoutTouchAction(this);
		contentEditText = (ReplyContentEditText) view.findViewById(R.id.c4197_lion_fragment_reply_input);
		contentEditText.setOnTouchListener(this);
		sendView = (ReplySendView) view.findViewById(R.id.c4197_lion_fragment_reply_send);
		sendView.setReplyContentEditText(contentEditText);
		sendView.setSubjectId(subjectId);
		sendView.setOnReplyCommentAction(replyAction);
		sendView.setOnReplyImgAction(this);
		photoLayout = (ViewGroup) view.findViewById(R.id.c4197_lion_fragment_reply_photos);
		photos = new ChosenPhotos(photoLayout);
		View addPhoto = view.findViewById(R.id.c4197_lion_fragment_reply_add_photo);
		addPhoto.setOnClickListener(photos);
		// 楼层里只回复文字
		addPhoto.setVisibility(floorMode ? View.GONE : View.VISIBLE);
		if (pendingReplyUser != null) {
			contentEditText.onReply(pendingReplyUser[0], pendingReplyUser[1], pendingReplyUser[2]);
			pendingReplyUser = null;
		}
		return view;
	}

	public void setOnReplyCommentAction(ReplyUserListener action) {
		replyAction = action;
		if (sendView != null) {
			sendView.setOnReplyCommentAction(action);
		}
	}

	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
		if (sendView != null) {
			sendView.setSubjectId(subjectId);
		}
	}

	public void setFloorMode(boolean floorMode) {
		this.floorMode = floorMode;
	}

	/** 回复某条评论中的某个用户：输入框前显示“回复 xx:” */
	public void setReplyUser(String commentId, String userId, String userName) {
		if (contentEditText == null) {
			pendingReplyUser = new String[]{commentId, userId, userName};
		} else {
			contentEditText.onReply(commentId, userId, userName);
			KeyboardUtils.showKeyboard(getActivity(), contentEditText);
		}
	}

	/** 返回键先放弃已选的图片 */
	public boolean handleBackPressed() {
		if (photos != null && !photos.getPaths().isEmpty()) {
			photos.clear();
			return true;
		}
		return false;
	}

	/** 回复发表成功：清除已发的图片 */
	public void onReplyAdded() {
		if (photos != null) {
			photos.clear();
		}
	}

	/** 标题栏显示/隐藏（横竖屏切换）时收起键盘 */
	public void onActionBarVisibilityChanged() {
		if (contentEditText != null) {
			KeyboardUtils.hideKeyboard(getActivity(), contentEditText);
		}
	}

	@Override
	public List getImageList() {
		return photos == null ? null : photos.getPaths();
	}

	@Override
	public void onTouchAboveContent() {
		KeyboardUtils.hideKeyboard(getActivity(), contentEditText);
	}

	/** 内容已取出待发表（event 为 null）时收起图片栏；触摸输入框照常处理 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event == null && photoLayout != null) {
			photoLayout.setVisibility(View.GONE);
		}
		return false;
	}
}
