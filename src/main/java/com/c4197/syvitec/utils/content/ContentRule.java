package com.c4197.syvitec.utils.content;

/**
 * 帖子内容中的一段链接：在解析后文字中的位置及其目标地址
 */
public class ContentRule {
	public int start;
	public int end;
	public String url;

	public ContentRule(int start, int end, String url) {
		this.start = start;
		this.end = end;
		this.url = url;
	}
}
