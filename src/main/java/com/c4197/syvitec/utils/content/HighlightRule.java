package com.c4197.syvitec.utils.content;

/**
 * 帖子内容中高亮显示的话题（#话题#），没有目标地址
 */
public class HighlightRule extends ContentRule {

	public HighlightRule(int start, int end) {
		super(start, end, null);
	}
}
