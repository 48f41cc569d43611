/*
 * Shows subject or comment text with clickable rule spans and emoji images, optionally cut to a
 * line limit with a trailing ellipsis. The three-argument setContent parses the text into rules,
 * spans them, adds emoji images and stores the limit. onDraw then swaps in a shortened copy the
 * first time the layout reaches that limit.
 */
package com.c4197.syvitec.widget.reply;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.c4197.syvitec.utils.content.ContentParser;
import com.c4197.syvitec.utils.content.ContentRule;
import com.c4197.syvitec.utils.content.HighlightRule;
import com.c4197.syvitec.utils.content.RuleClickSpan;
import com.c4197.syvitec.utils.reply.ContentMovementMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子内容预览显示
 * 
 */
public class PostContentView extends TextView {
	
	private int maxLines;		// 预览内容最大行数
	/**
	 * Set once truncation has run, so the shortened text, which still fills maxLines, is not cut
	 * again on the next draw. Reset by the three-argument setContent.
	 */
	private boolean truncated;  // 标识是否截断了文本
	private String ellipsis;  // 添加更多省略字符
	
	public PostContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ellipsis = "...";
		setMovementMethod(ContentMovementMethod.getInstance());		// 预览帖子内容的点击监听
	}

	/**
	 * 将帖子内容显示到预览
	 */
	public void setContent(CharSequence content, boolean emojiFormat, int maxLines) {
		this.maxLines = maxLines;
		truncated = false;
		if (maxLines > 0) {
			setMaxLines(maxLines);
		}
		// 初始化内容显示到TextView
		CharSequence spannable = buildSpannable(content, emojiFormat);
		setText(EmojiSpans.buildEmojiText(getContext(), spannable));
	}
	
	/**
	 * 针对评论回复、话题等直接显示
	 */
	public void setContent(CharSequence content) {
		// 初始化内容显示到TextView
		setText(EmojiSpans.buildEmojiText(getContext(), content));
	}

	/**
	 * 更新预览内容时显示省略号
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Instead of drawing, this branch replaces the text. setText triggers a fresh layout and
		// draw, where truncated sends control to the else branch.
		if (maxLines > 0 && getLineCount() >= maxLines && !truncated) {
			truncated = true;
			Layout layout = getLayout();
			// The cut point is the character offset on the last allowed line at the width left
			// after reserving room for the ellipsis. For example, a 600 px canvas and a 30 px
			// ellipsis give the offset nearest x = 570.
			float maxWidth = canvas.getWidth() - layout.getPaint().measureText(ellipsis);
			int offset = layout.getOffsetForHorizontal(maxLines - 1, maxWidth);
			CharSequence text = layout.getText().subSequence(0, offset);
			SpannableStringBuilder builder = new SpannableStringBuilder();
			builder.append(text);
			builder.append(ellipsis);
			setText(builder);
		} else {
			super.onDraw(canvas);
		}
	}

	/**
	 * 跟进项目规则构建相关功能
	 */
	private CharSequence buildSpannable(CharSequence content, boolean emojiFormat) {
		// 预览标题内容为空的处理
		if (TextUtils.isEmpty(content)) {
			return "";
		}
		List<ContentRule> rules = new ArrayList<ContentRule>();
		// parse returns the display text and fills rules with start and end ranges into that text.
		String spanText = ContentParser.parse(content.toString(), rules);
		SpannableString ss = new SpannableString(spanText);
		boolean enableSpans = emojiFormat;
		// 将帖子内容格式化
		if (enableSpans) {
			for (int i = 0; i < rules.size(); i++) {
				ContentRule rule = rules.get(i);
				// Highlight rules get the dark red colour and a text span; every other rule is red
				// and marked as an image span.
				int color = Color.RED;
				boolean isImage = true;
				if (rule instanceof HighlightRule) {
					color = 0xFFD33D3E;
					isImage = false;
				}
				ss.setSpan(new RuleClickSpan(getContext(), rule, color, isImage), rule.start, rule.end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return ss;
	}
	
}
