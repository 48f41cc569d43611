package com.c4197.syvitec.bean.composite;

import com.syvitec.bean.Subject;
import com.syvitec.bean.SubjectBrief;

import java.util.ArrayList;
import java.util.List;

/**
 * 板块首页的组合结果：板块帖子列表 + 推荐帖子列表
 */
public class CouponOrderBean {
	public List<Subject> subjectList = new ArrayList<Subject>();
	public List<SubjectBrief> recommendList = new ArrayList<SubjectBrief>();
}
