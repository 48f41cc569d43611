package com.c4197.syvitec.fragment.community;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.bean.Subject;
import com.syvitec.bean.SubjectBrief;
import com.c4197.syvitec.adapter.BaseListAdapter;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.pay.sdk.community.R;

import java.util.List;

/**
 * 帖子列表：推荐帖子（SubjectBrief）显示为一行标题，普通帖子显示标题、作者、评论数和赞数
 */
class SubjectListAdapter extends BaseListAdapter {

	SubjectListAdapter(Context context, List list) {
		super(context, list);
	}

	@Override
	public View newView(Context context, int position, View convertView) {
		return ViewInflater.inflate(context, R.layout.c4197_lion_layout_subject_item);
	}

	@Override
	public void bindView(Context context, int position, View view) {
		TextView titleView = (TextView) view.findViewById(R.id.c4197_lion_layout_subject_item_title);
		TextView infoView = (TextView) view.findViewById(R.id.c4197_lion_layout_subject_item_info);
		ImageView coverView = (ImageView) view.findViewById(R.id.c4197_lion_layout_subject_item_cover);
		Object item = getItem(position);
		if (item instanceof SubjectBrief) {
			titleView.setText(context.getString(R.string.c4197_lion_text_community_recommend, ((SubjectBrief) item).subjectTitle));
			infoView.setVisibility(View.GONE);
			coverView.setVisibility(View.GONE);
		} else {
			Subject subject = (Subject) item;
			titleView.setText(subject.subjectTitle);
			infoView.setVisibility(View.VISIBLE);
			infoView.setText(context.getString(R.string.c4197_lion_text_community_subject_info,
					subject.user.displayName, subject.commentCount, subject.praiseCount));
			// 视频帖显示封面
			coverView.setVisibility(subject.type == 2 ? View.VISIBLE : View.GONE);
			if (subject.type == 2) {
				ImageUtils.displayImage(subject.subjectCover, coverView, ImageUtils.defaultOptions());
			}
		}
	}

	/** 帖子ID和标题 */
	static String[] subjectOf(Object item) {
		if (item instanceof SubjectBrief) {
			return new String[]{((SubjectBrief) item).subjectId, ((SubjectBrief) item).subjectTitle};
		}
		return new String[]{((Subject) item).subjectId, ((Subject) item).subjectTitle};
	}
}
