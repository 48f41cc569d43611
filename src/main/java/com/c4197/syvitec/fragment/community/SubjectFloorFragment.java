package com.c4197.syvitec.fragment.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syvitec.bean.Comment;
import com.syvitec.bean.CommentReply;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.f.forum.subject.SubjectCommentReplyListRequest;
import com.c4197.syvitec.utils.reply.ReplyCommentAction;
import com.c4197.syvitec.widget.community.CommunityCommentLayout;
import com.c4197.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 楼层详情：一条评论及其回复（列表头部），回复滑到底部时分页加载
 */
public class SubjectFloorFragment extends Fragment implements ListPager.Source {

	private ReplyCommentAction replyAction;
	private String commentId;
	private Comment comment;
	private CommunityCommentLayout commentLayout;
	private final ListPager pager = new ListPager(this);
	/** 自己发表、尚未由分页带回的回复 */
	private final List<CommentReply> own = new ArrayList<CommentReply>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listView = new ListView(getActivity());
		listView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.c4197_lion_reply_bar_height));
		listView.setClipToPadding(false);
		commentLayout = (CommunityCommentLayout) inflater.inflate(R.layout.c4197_lion_layout_comment_item, listView, false);
		commentLayout.setVisibility(View.INVISIBLE);
		listView.addHeaderView(commentLayout, null, false);
		pager.attach(listView);
		listView.setAdapter(new ArrayAdapter(getActivity(), 0));
		updateView(getActivity());
		return listView;
	}

	public void setReplyCommentAction(ReplyCommentAction action) {
		replyAction = action;
	}

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	/** 楼层的评论和第一页回复（回复列表代替评论自带的前几条回复） */
	public void setFloorData(Comment comment, List replies) {
		this.comment = comment;
		comment.replies.clear();
		comment.replies.addAll(replies);
		own.clear();
		comment.replyCount = replies.size(); // 其余回复由列表底部分页加载，不显示“查看全部”
		pager.firstPage(replies);
	}

	@Override
	public void loadPage(Context context, int page, RequestListener listener) {
		new SubjectCommentReplyListRequest(context, commentId, page, ListPager.PAGE_SIZE, listener).postRequest();
	}

	@Override
	public void addPage(List list) {
		// 已在楼层中的回复（服务器把新回复排在前面时）不再追加；自己发表的回复留在末尾，直到分页带回它
		comment.replies.removeAll(own);
		Set<String> listed = new HashSet<String>();
		for (CommentReply item : comment.replies) {
			listed.add(item.replyId);
		}
		for (Object item : list) {
			if (listed.add(((CommentReply) item).replyId)) {
				comment.replies.add((CommentReply) item);
			}
		}
		for (CommentReply item : own) {
			if (listed.add(item.replyId)) {
				comment.replies.add(item);
			}
		}
		updateView(getActivity());
	}

	public void updateView(Context context) {
		if (comment != null && commentLayout != null) {
			commentLayout.setVisibility(View.VISIBLE);
			commentLayout.setEntityCommentBean(comment, replyAction);
		}
	}

	/** 新回复加到楼层末尾 */
	public void addReply(Comment newComment, CommentReply reply) {
		if (comment != null && reply != null && reply.commentId.equals(commentId)) {
			comment.replies.add(reply);
			own.add(reply);
			comment.replyCount++;
			updateView(getActivity());
		}
	}
}
