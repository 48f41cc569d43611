package com.c4197.syvitec.fragment.community;

import android.content.Context;
import android.view.View;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.adapter.BaseListAdapter;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.reply.ReplyCommentAction;
import com.c4197.syvitec.widget.community.CommunityCommentLayout;
import com.c4197.pay.sdk.community.R;

import java.util.List;

/**
 * 帖子的评论列表
 */
class CommentListAdapter extends BaseListAdapter {

	ReplyCommentAction replyAction;

	CommentListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View newView(Context context, int position, View convertView) {
		return ViewInflater.inflate(context, R.layout.c4197_lion_layout_comment_item);
	}

	@Override
	public void bindView(Context context, int position, View view) {
		((CommunityCommentLayout) view).setEntityCommentBean((Comment) getItem(position), replyAction);
	}
}
