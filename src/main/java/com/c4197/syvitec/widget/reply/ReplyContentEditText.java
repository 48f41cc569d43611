/*
 * Reply input that keeps a leading "reply to user" span, inline emoji images, and a cursor that
 * never stops inside a span. onTextChanged records the changed range. afterTextChanged strips
 * other styling, deletes a reply prefix the user has partly edited, and turns new emoji markers
 * into images. onReply and setReplyUser insert or swap the prefix, and getContent returns the text
 * without it.
 */
package com.c4197.syvitec.widget.reply;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.KeyboardUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.reply.ReplyCommentAction;
import com.c4197.syvitec.utils.reply.ReplyUserSpan;
import com.c4197.syvitec.widget.reply.emoji.EmojiImageSpan;
import com.c4197.pay.sdk.community.R;

/**
 * 回复控件
 * 
 */
public class ReplyContentEditText extends EditText implements TextWatcher, ActivityDestroyable, ReplyCommentAction {
	
	/**
	 * Kept so getContent can call the same listener after a non-blank read; it is set through the
	 * overridden setOnTouchListener.
	 */
	private OnTouchListener touchListener;
	
	/**
	 * Start and inserted-character count of the last edit, filled in by onTextChanged and used by
	 * afterTextChanged to scan only the new text.
	 */
	private int changeStart;	// 内容改变的起始位置
	private int changeCount;	// 当前改变的字符数
	
	public ReplyContentEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addTextChangedListener(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		LifecycleRegistry.getInstance().register(context, this);
	}
	
	/**
	 * 输入表情图片
	 * 
	 * @param emojiName	 插入表情名称
	 */
	public void setEmoJiText(String emojiName) {
		Editable editable = getEditableText();
		// Replaces the selection, or inserts at the cursor; the marker then becomes an image
		// through afterTextChanged.
		editable.replace(getSelectionStart(), getSelectionEnd(), emojiName);
	}
	
	@Override
	protected void onSelectionChanged(int start, int end) {
		Editable text = super.getEditableText();
		CharacterStyle[] items = text.getSpans(0, text.length(), CharacterStyle.class);
		// Each end of the selection that falls strictly inside a span snaps to the nearer edge,
		// with ties going to the start. For a span 10..20 (middle 15), 17 becomes 20 and 15
		// becomes 10. Positions already on an edge stay put.
		int newStart = start;
		int newEnd = end;
		for (int i = 0; i < items.length; i++) {
			CharacterStyle item = items[i];
			int s = text.getSpanStart(item);
			int e = text.getSpanEnd(item);
			// span的中点，光标落在span内时移到较近的一端
			int middle = s + (e - s) / 2;
			if ((newStart < e) && (newStart > s)) {
				if (newStart > middle) {
					newStart = e;
				} else {
					newStart = s;
				}
			}
			if ((newEnd < e) && (newEnd > s)) {
				if (newEnd > middle) {
					newEnd = e;
				} else {
					newEnd = s;
				}
			}
		}
		if (newStart != start || newEnd != end) {
			// Called only when an end moved; the resulting onSelectionChanged finds both ends on
			// span edges and changes nothing.
			setSelection(newStart, newEnd);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		changeStart = start;
		changeCount = count;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 不处理被回复用户名
		Editable editable = getEditableText();
		// Every character style except reply spans and emoji images is removed, so pasted or
		// leftover formatting is dropped after each edit.
		CharacterStyle[] items = editable.getSpans(0, editable.length(), CharacterStyle.class);
		for (int i = 0; i < items.length; i++) {
			CharacterStyle item = items[i];
			if (item instanceof ReplyUserSpan) {
				ReplyUserSpan replyUserSpan = (ReplyUserSpan) item;
				// A reply span whose text length no longer matches its stored label was edited
				// inside, so its whole text is deleted. This delete fires the text watcher again.
				this.removeStaleSpan(editable, replyUserSpan, replyUserSpan.getUserName());
				continue;
			}
			// 保留图片
			if (item instanceof EmojiImageSpan) {
				continue;
			}
			s.removeSpan(item);
		}
		// Only the range recorded by onTextChanged is scanned for emoji markers.
		EmojiSpans.applyEmojiSpans(getContext(), s, changeStart, changeCount, false);
	}
	
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		touchListener = l;
		super.setOnTouchListener(l);
	}

	/**
	 * The span's stored label is the full formatted prefix, so any insertion or deletion inside it
	 * changes the length and removes the prefix. Spans with no valid range are ignored.
	 */
	private void removeStaleSpan(Editable editable, CharacterStyle span, String userName) {
		int start = editable.getSpanStart(span);
		int end = editable.getSpanEnd(span);
		if (start > -1 && end > start) {
			if (end - start != userName.length()) {
				editable.delete(start, end);
			}
		}
	}
	
	/**
	 * 发送回复
	 */
	public String getContent() {
		// 获取编辑框的内容
		Editable editable = getEditableText();
		// Works on a copy of the text, so only the returned string loses the reply prefix. The
		// first reply span, if its range is valid, is cut out before trimming.
		StringBuffer content = new StringBuffer(editable.toString());
		ReplyUserSpan[] items = editable.getSpans(0, this.length(), ReplyUserSpan.class);
		if (items.length > 0) {
			ReplyUserSpan span = items[0];
			int start = editable.getSpanStart(span);
			int end = editable.getSpanEnd(span);
			if (start > -1 && end >= start && end <= this.length()) {
				content.delete(start, end);
			}
		}
		// 判断是否符合发表的要求
		String text = content.toString().trim();
		// Non-blank text hides the keyboard and fires the stored touch listener with a null event.
		// Blank text shows a toast and returns the empty string.
		if (!TextUtils.isEmpty(text)) {
			// 隐藏软键盘
			KeyboardUtils.hideKeyboard(getContext(), this);
			touchListener.onTouch(this, null);
		} else {
			ToastUtils.showToast(getContext(), getResources().getString(R.string.c4197_lion_toast_please_enter_content));
		}
		return text;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		event.getAction();
		return super.onTouchEvent(event);
	}
	
	/**
	 * 获取当前的回复用户信息
	 */
	public ReplyUserSpan getReplyUserSpan() {
		Editable editable = getEditableText();
		ReplyUserSpan[] items = editable.getSpans(0, this.length(), ReplyUserSpan.class);
		// Only the first reply span is returned.
		if (items.length > 0) return items[0];
		return null;
	}

	@Override
	public void onReply(String commentId, String userId, String userName) {
		Editable editable = getEditableText();
		// 找到评论的用户Span
		ReplyUserSpan[] spans = editable.getSpans(0, this.length(), ReplyUserSpan.class);
		
		ReplyUserSpan span = null;
		int start = 0;
		int end = 0;
		float textSize = getTextSize();
		// 格式化用户名
		String spanText = getResources().getString(R.string.c4197_lion_text_community_reply, userName, " ");
		// A userId of "-1" means clear the reply target. With no span there is nothing to clear;
		// otherwise the span's text is deleted.
		if (spans.length == 0) {
			// 尚未设置过回复对象时，userId 为 "-1" 直接返回
			if (userId.equals("-1")) return;
			span = new ReplyUserSpan(commentId, userId, spanText, 0xFF0090FF, textSize);
		} else {
			span = spans[0];
			start = editable.getSpanStart(span);
			end = editable.getSpanEnd(span);
			// span位置无效时从开头插入
			if (start < 0 || start >= end) {
				start = 0;
				end = 0;
			}
			if (userId.equals("-1")) {
				editable.delete(start, end);
				return;
			}
			// 换成新的信息
			span.setCommentId(commentId);
			span.setUserId(userId);
			span.setUserName(spanText);
		}
		String newSpanText = span.getUserName();
		SpannableString spanHint = new SpannableString(newSpanText);
	
		// The same span object is wrapped around its new label and replaces the old prefix range,
		// or is inserted at 0 for a new span. For example, an old prefix at 0..8 is swapped for
		// the new label.
		spanHint.setSpan(span, 0, spanHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		editable.replace(start, end, spanHint);
	}
	
	/** 设置回复对象，userName 为已格式化的“回复 xx:” */
	public void setReplyUser(String commentId, String userId, String userName) {
		// Inserts at position 0 and does not remove any reply span already present.
		SpannableString spanHint = new SpannableString(userName);
		spanHint.setSpan(new ReplyUserSpan(commentId, userId, userName, 0xFF0090FF, getTextSize()), 0, spanHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getEditableText().replace(0, 0, spanHint);
	}

	@Override
	public void onActivityDestroy() {
		// Stops this view watching its own text once the activity is destroyed.
		removeTextChangedListener(this);
	}

}
