/*
 * Fluent builder that gathers the settings for a CommonDialog: texts, button listeners, cancel
 * behaviour, layout flags and gravity. Each setter stores one value and returns the same builder
 * so calls chain. create hands the whole builder to a new CommonDialog, which reads the fields
 * itself. Button texts default to localized sure and cancel strings, so a caller sets them only to
 * override.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.c4197.syvitec.R;

public class DialogBuilder {
    public boolean mCancelable = true;
    public Context mContext;
    public String title;
    public CharSequence message;
    public String positiveText;
    public String negativeText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;
    public DialogInterface.OnCancelListener onCancelListener;

    /**
     * Display flags start false and gravity starts centered, so a builder used without setters
     * gives a centered dialog with no icon, title or divider.
     */
    public boolean showIcon = false;
    public boolean showTitle = false;
    public boolean showDivider = false;
    public int gravity = Gravity.CENTER;
    /**
     * Package-private, unlike the other fields, so only classes in this package, such as
     * CommonDialog, can read them; both change only through their setters.
     */
    boolean fullScreen = false;
    boolean canceledOnTouchOutside = true;

    /**
     * Reads the default button texts from resources at once, so the context must be non-null and
     * able to resolve strings when the builder is made.
     */
    public DialogBuilder(Context context) {
        this.mContext = context;
        this.positiveText = this.mContext.getString(R.string.c4197_lion_dlg_sure);
        this.negativeText = this.mContext.getString(R.string.c4197_lion_dlg_cancel);
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DialogBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public DialogBuilder setPositiveListener(View.OnClickListener dlgListener) {
        this.positiveListener = dlgListener;
        return this;
    }

    public DialogBuilder setNegativeListener(View.OnClickListener dlgListener) {
        this.negativeListener = dlgListener;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public DialogBuilder setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
        return this;
    }

    public DialogBuilder setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public DialogBuilder setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public DialogBuilder setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /**
     * Each call passes this builder to a new CommonDialog; nothing is cached, so repeated calls
     * give separate dialogs.
     */
    public CommonDialog create() {
        return new CommonDialog(this);
    }
}
