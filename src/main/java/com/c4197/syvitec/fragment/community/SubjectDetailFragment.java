package com.c4197.syvitec.fragment.community;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvitec.bean.Comment;
import com.syvitec.bean.CommentReply;
import com.syvitec.bean.MediaFile;
import com.syvitec.bean.Subject;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.f.forum.subject.SubjectCommentListRequest;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.reply.ReplyCommentAction;
import com.c4197.syvitec.view.praise.CommunitySubjectPraiseView;
import com.c4197.syvitec.widget.community.CommunitySubjectUserInfoLayout;
import com.c4197.syvitec.widget.reply.PostContentView;
import com.c4197.syvitec.widget.video.VideoViewEx;
import com.c4197.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 帖子详情：帖子内容在列表头部，下面是评论列表
 */
public class SubjectDetailFragment extends Fragment implements ListPager.Source {

	private final List<Comment> comments = new ArrayList<Comment>();
	/** 自己发表、尚未由分页带回的评论 */
	private final List<Comment> own = new ArrayList<Comment>();
	private ReplyCommentAction replyAction;
	private Subject subject;
	private boolean fullScreen;
	private View headerView;
	private CommentListAdapter adapter;
	private final ListPager pager = new ListPager(this);
	private String subjectId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = (ListView) inflater.inflate(R.layout.c4197_lion_fragment_subject_detail, container, false);
		headerView = ViewInflater.inflate(getActivity(), R.layout.c4197_lion_layout_subject_detail_header);
		listView.addHeaderView(headerView, null, false);
		adapter = new CommentListAdapter(getActivity(), comments);
		adapter.replyAction = replyAction;
		pager.attach(listView);
		listView.setAdapter(adapter);
		bindSubject();
		return listView;
	}

	public void setReplyCommentAction(ReplyCommentAction action) {
		replyAction = action;
		if (adapter != null) {
			adapter.replyAction = action;
		}
	}

	public void setCommentList(List commentList, String subjectId) {
		comments.clear();
		own.clear();
		comments.addAll(commentList);
		this.subjectId = subjectId;
		pager.firstPage(commentList);
	}

	@Override
	public void loadPage(Context context, int page, RequestListener listener) {
		new SubjectCommentListRequest(context, subjectId, "", page, ListPager.PAGE_SIZE, listener).postRequest();
	}

	@Override
	public void addPage(List list) {
		// 已在列表中的评论（服务器把新评论排在前面时）不再追加；自己发表的评论留在末尾，直到分页带回它
		comments.removeAll(own);
		Set<String> listed = new HashSet<String>();
		for (Comment item : comments) {
			listed.add(item.commentId);
		}
		for (Object item : list) {
			if (listed.add(((Comment) item).commentId)) {
				comments.add((Comment) item);
			}
		}
		for (Comment item : own) {
			if (listed.add(item.commentId)) {
				comments.add(item);
			}
		}
		updateView(getActivity());
	}

	public void updateView(Context context) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
		bindSubject();
	}

	private void bindSubject() {
		if (subject == null || headerView == null) {
			return;
		}
		((TextView) headerView.findViewById(R.id.c4197_lion_layout_subject_detail_title)).setText(subject.subjectTitle);
		((CommunitySubjectUserInfoLayout) headerView.findViewById(R.id.c4197_lion_layout_subject_item_customer))
				.setCommunitySubjectUserInfo(subject.user.userId, subject.user.vipLevel, subject.user.icon, subject.user.displayName,
						subject.user.level, subject.user.isVip, DateFormatter.format(subject.createTime), subject.location);
		((PostContentView) headerView.findViewById(R.id.c4197_lion_layout_subject_detail_content)).setContent(subject.subjectContent, true, 0);
		ViewGroup images = (ViewGroup) headerView.findViewById(R.id.c4197_lion_layout_subject_detail_imgs);
		images.removeAllViews();
		// 视频帖：播放器显示标题并播放视频文件
		if (subject.type == 2 && !subject.mediaFiles.isEmpty()) {
			VideoViewEx player = (VideoViewEx) LayoutInflater.from(getActivity()).inflate(R.layout.c4197_lion_layout_video_view, images, false);
			images.addView(player);
			player.setVideoPath(((MediaFile) subject.mediaFiles.get(0)).mediaFile);
			player.setVideoTitle(subject.subjectTitle);
			player.setPlayInit(false);
		} else {
			for (Object file : subject.mediaFiles) {
				ImageView image = (ImageView) ViewInflater.inflate(getActivity(), R.layout.c4197_lion_layout_comment_item_img);
				ImageUtils.displayImage(((MediaFile) file).mediaFile, image, ImageUtils.defaultOptions());
				images.addView(image);
			}
		}
		((CommunitySubjectPraiseView) headerView.findViewById(R.id.c4197_lion_layout_subject_detail_praise))
				.setPraiseData(subject.praiseCount, subject.subjectId, subject.hasPraise, subject);
	}

	/** 新发表的评论加在列表末尾；新回复加到所属评论下 */
	public void addReply(Comment comment, CommentReply reply) {
		if (comment != null) {
			comments.add(comment);
			own.add(comment);
		}
		if (reply != null) {
			for (Comment item : comments) {
				if (item.commentId.equals(reply.commentId)) {
					item.replies.add(reply);
					item.replyCount++;
				}
			}
		}
		updateView(getActivity());
	}

	/** 全屏（横屏）时返回键先回到竖屏，页面随之退出全屏 */
	public boolean handleBackPressed() {
		if (fullScreen) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			return true;
		}
		return false;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	/** 只有视频帖横屏时切换全屏 */
	public boolean canToggleFullScreen() {
		return subject != null && subject.type == 2;
	}

	public void setFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
	}

	/** 全屏时只留帖子的内容和媒体 */
	public void applyFullScreen(boolean fullScreen) {
		if (headerView != null) {
			int visibility = fullScreen ? View.GONE : View.VISIBLE;
			headerView.findViewById(R.id.c4197_lion_layout_subject_detail_title).setVisibility(visibility);
			headerView.findViewById(R.id.c4197_lion_layout_subject_detail_praise).setVisibility(visibility);
		}
	}

	/** 标题栏隐藏（全屏）时作者信息一并隐藏 */
	public void setActionBarVisibility(int visibility) {
		if (headerView != null) {
			headerView.findViewById(R.id.c4197_lion_layout_subject_item_customer).setVisibility(visibility);
		}
	}
}
