package com.c4197.syvitec.widget.reply;

/**
 * FitInputLayout 的触摸回调
 *
 */
public interface FitInputTouchAction {
	/** 点击了输入框和回复区域以外的区域 */
	public void onTouchAboveContent();
}
