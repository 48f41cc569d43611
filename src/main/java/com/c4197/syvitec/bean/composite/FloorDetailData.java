package com.c4197.syvitec.bean.composite;

import com.syvitec.bean.Comment;
import com.syvitec.bean.CommentReply;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层详情的组合结果：评论 + 第一页回复
 */
public class FloorDetailData {
	public Comment comment;
	public List<CommentReply> commentList = new ArrayList<CommentReply>();
}
