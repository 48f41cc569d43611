/*
 * Search box with an input field, a clear icon and a search button. In its default mode, the
 * keyboard action or the button runs onEditorAction, which passes the text and false to the
 * TextChangeListener. Clearing passes "" and true. Once setOnClickListener is called, the layout
 * becomes a tap-only entry: the keyboard is disabled and the search button calls the stored
 * listener. It registers with LifecycleRegistry and detaches its child views on activity destroy.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.KeyboardUtils;
import com.c4197.pay.sdk.community.R;

public class CustomSearchLayout extends LinearLayout implements View.OnClickListener, TextView.OnEditorActionListener, ActivityDestroyable {

	/**
	 * Gets each search text with false, and the empty string with true when the input is cleared.
	 */
	private TextChangeListener searchAction;
	//输入框
	EditText inputView;
	//删除图标
	private ImageView deleteView;
	//搜索按钮/图标
	private TextView searchButton;
	//带框部分
	private ViewGroup contentView;

	//自定义click
	private OnClickListener clickListener;

	public CustomSearchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		LifecycleRegistry.getInstance().register(context, this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children are bound here. setOnClickListener, clearInput and the keyboard methods use
		// inputView without a check, so they need this to have run first.
		bindViews(this);
	}

	private void bindViews(View container) {

		//内边框
		contentView = (ViewGroup) container.findViewById(R.id.c4197_lion_layout_search_content);
		//输入框
		inputView = (EditText) container.findViewById(R.id.c4197_lion_layout_search_input);
		//删除按钮
		deleteView = (ImageView) container.findViewById(R.id.c4197_lion_layout_search_del);
		//搜索按钮(或者icon)
		searchButton = (TextView) container.findViewById(R.id.c4197_lion_layout_search_btn);

		//点击，清空
		deleteView.setOnClickListener(this);

		ClearIconBinder.setCursorColor(inputView, Color.BLACK);
		ClearIconBinder.bindClearIconVisibility(deleteView, inputView);

		inputView.setOnEditorActionListener(this);
		//search点击，直接触发 inputView的onEdittorAction
		searchButton.setOnClickListener(this);

		//TODO 应该在具体实现类设置
		this.setClickable(false);
	}

	@Override
	public void onClick(View v) {

		// Compared against the bound child references, so clicks from other views do nothing.
		if (v.equals(deleteView)) {
			clearInput();
		} else if (v.equals(searchButton)) {

			// bindViews made the layout not clickable. Android's setOnClickListener, called from
			// the override below, makes it clickable again, so this flag picks the mode.
			if (this.isClickable()) {
				notifyClick();
			} else {
				// Runs a keyboard search; the null event is never read.
				this.onEditorAction(inputView, EditorInfo.IME_ACTION_SEARCH, null);
			}

		}
	}

	public void clearInput() {
		if (searchAction != null) {
			// The listener is told before the text is emptied.
			searchAction.onTextChanged("", true);
		}

		Editable editable = inputView.getEditableText();
		editable.clear();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean rtn = false;

		if (actionId == EditorInfo.IME_ACTION_SEARCH) {

			// Empty text is still sent to the listener.
			String string = v.getText().toString();

			//不判断空内容

			if (searchAction != null) {
				searchAction.onTextChanged(string, false);
			}

			// The keyboard closes after every search, and returning true consumes the action.
			KeyboardUtils.hideKeyboard(getContext(), v);

			rtn = true;
		}

		return rtn;
	}

	public void setCustomSearchAction(TextChangeListener listener) {
		this.searchAction = listener;
	}

	public void setContentBackground(int res) {
		if (this.contentView != null) {
			contentView.setBackgroundResource(res);
		}
	}

	public void setSeachHit(String hit) {
		if (this.inputView != null) {
			this.inputView.setHint(hit);
		}
	}


	//自定义OnClickListener

	@Override
	public void setOnClickListener(OnClickListener l) {

		// This listener runs only through notifyClick from the search button; clicks on the layout
		// itself go to a separate handler created here.
		this.clickListener = l;

		//全局可直接触发 onClick
		super.setOnClickListener(new SearchClearClickListener(this));

		//输入框不弹出键盘
		inputView.setInputType(InputType.TYPE_NULL);

		//点击输入框不会选中事件
		inputView.setOnTouchListener(new SearchTouchListener(this));
	}


	/**
	 * Does nothing when no listener was set.
	 */
	final void notifyClick() {
		if (clickListener != null) {
			clickListener.onClick(this);
		}
	}

	public void hideKeyboard() {

		KeyboardUtils.hideKeyboard(getContext(), inputView);
	}

	public void setInputFocus(boolean needFocus) {

		// Focusable flags are set before requesting focus, because requestFocus fails on a view
		// that is not focusable.
		if (needFocus)  {
			inputView.setFocusable(true);
			inputView.setFocusableInTouchMode(true);
			inputView.requestFocus();

			KeyboardUtils.showKeyboard(getContext(), inputView);
		} else {
			hideKeyboard();
		}

	}

	/**
	 * Detaches listeners and drops child references. Afterwards, methods that use inputView
	 * without a null check must not be called.
	 */
	@Override
	public void onActivityDestroy() {

		if (inputView != null) {
			inputView.setOnEditorActionListener(null);
			inputView = null;
		}

		if (deleteView != null) {
			deleteView.setOnClickListener(null);
			deleteView = null;
		}

		if (searchButton != null) {
			searchButton.setOnClickListener(null);
			searchButton = null;
		}

		if (contentView != null) {
			// Empties the framed content area, including any children it holds.
			contentView.removeAllViews();
			contentView = null;
		}
	}
}
