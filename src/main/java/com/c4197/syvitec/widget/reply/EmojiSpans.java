/*
 * Turns emoji markers into inline images, both in read-only text and in text just typed into an
 * edit box. Each marker the pattern finds is cut down to a name, looked up in the registry for a
 * drawable, and covered by an image span. Markers whose lookup fails stay as plain text.
 */
package com.c4197.syvitec.widget.reply;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.c4197.syvitec.widget.reply.emoji.EmojiImageSpan;
import com.c4197.syvitec.widget.reply.emoji.EmojiRegistry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 处理表情的span
 * 
 */
public final class EmojiSpans {
	
	/**
	 * Matches markers such as "[*$emoji_name*$]", where the name is lower-case letters only and
	 * may be empty. The three-character prefix and suffix are what the substring calls strip.
	 */
	private static Pattern emojiPattern = Pattern.compile("\\[\\*\\$emoji_[a-z]*\\*\\$]");
	
	public static SpannableString buildEmojiText(Context context, CharSequence content) {
		return buildEmojiText(context, content, 0);
	}
	
	/**
	 * 将包含表情图片文本的 CharSequence 构建成 Spannable
	 */
	public static SpannableString buildEmojiText(Context context, CharSequence content, int resId) {
		// 预览标题内容为空的处理
		if (TextUtils.isEmpty(content)) {
			// Null or empty input becomes an empty string, so the span builder and the matcher
			// always get a non-null sequence.
			content = "";
		}
		// 将包含表情图片文本的 CharSequence 构建成 Spannable
		SpannableString spannableStr = new SpannableString(content);
		Matcher matcher = emojiPattern.matcher(content);
		int start = 0;
		int end = 0;
		while (matcher.find()) {
			// For "[*$emoji_smile*$]" the name passed on is "emoji_smile", the text between the
			// first three and last three characters.
			start = matcher.start();
			end = matcher.end();
			// 加载表情图片
			Drawable image = loadEmojiDrawable(context, content.toString()
					.substring(start + 3, end - 3), resId);
			// 为表情添加span
			if (image != null) {
				EmojiImageSpan span = new EmojiImageSpan(image, ImageSpan.ALIGN_BASELINE);
				spannableStr.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableStr;
	}
	
	/**
	 * 解析编辑框中包含的表情图片文本，并自动添加Span
	 * 
	 * @param context 上下文
	 * @param value 文本内容
	 * @param changeStart 起始下标
	 * @param changeLength 变化长度
	 */
	public static void applyEmojiSpans(Context context, Editable value, 
			int changeStart, int changeLength, boolean isDrumSpan) {
		// 插入的待处理字符
		if (changeLength > 0 && value.length() >= (changeStart + changeLength)) {
			// Runs only when characters were inserted and the range lies inside the text. Match
			// offsets are shifted by changeStart back to whole-text positions, so a marker found
			// at 0 in a chunk inserted at 12 gets span start 12.
			CharSequence subString = value.subSequence(changeStart, changeStart + changeLength);
			Matcher matcher = emojiPattern.matcher(subString);
			int start = 0;
			int end = 0;
			while (matcher.find()) {
				start = matcher.start() + changeStart;
				end = matcher.end() + changeStart;
				CharSequence emojiName = value.subSequence(start + 3, end - 3);
				// 加载表情图片
				Drawable image = loadEmojiDrawable(context, emojiName.toString(), 0);
				// 为表情添加span
				if (image != null) {
					EmojiImageSpan span = new EmojiImageSpan(image, ImageSpan.ALIGN_BASELINE);
					value.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}
	}
	
	/**
	 * 加载表情图片
	 * 
	 * @param c	上下文
	 * @param emojiName 表情名称
	 */
	private static Drawable loadEmojiDrawable(Context c, String emojiName, int resId) {
		try {
			// Any exception, such as an unknown name or a missing resource, is caught and becomes
			// null, which callers treat as "leave this marker as text".
			int emojiId = EmojiRegistry.getInstance().getResourceId(emojiName).intValue();
			Resources res = c.getResources();
			Drawable image = res.getDrawable(emojiId);
			// Bounds are set to the drawable's own size because an ImageSpan draws the drawable
			// within its bounds.
			image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
			return image;
		} catch (Exception e) {
			return null;
		}
	}

}
