package com.c4197.syvitec.utils.content;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析帖子内容：[url=地址]文字[/url] 换成文字并记为链接，裸露的 http 地址记为链接，#话题# 记为高亮
 */
public final class ContentParser {

	private static final Pattern PATTERN = Pattern.compile(
			"\\[url=([^\\]]+)\\](.*?)\\[/url\\]|(https?://[\\w\\-./?%&=#:~+]+)|(#[^#\\s]+#)");

	/**
	 * @param content 帖子原文
	 * @param rules   解析出的规则（按位置顺序加入）
	 * @return 显示用的文字
	 */
	public static String parse(String content, List<ContentRule> rules) {
		StringBuilder out = new StringBuilder();
		Matcher matcher = PATTERN.matcher(content);
		int last = 0;
		while (matcher.find()) {
			out.append(content, last, matcher.start());
			int start = out.length();
			if (matcher.group(1) != null) {
				out.append(matcher.group(2));
				rules.add(new ContentRule(start, out.length(), matcher.group(1)));
			} else if (matcher.group(3) != null) {
				out.append(matcher.group(3));
				rules.add(new ContentRule(start, out.length(), matcher.group(3)));
			} else {
				out.append(matcher.group(4));
				rules.add(new HighlightRule(start, out.length()));
			}
			last = matcher.end();
		}
		out.append(content.substring(last));
		return out.toString();
	}
}
