package com.c4197.syvitec.bean.composite;

import com.syvitec.bean.Comment;
import com.syvitec.bean.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情的组合结果：帖子 + 第一页评论
 */
public class CardOrderBean {
	public Subject subject;
	public List<Comment> commentList = new ArrayList<Comment>();
}
