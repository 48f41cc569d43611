/*
 * Collects the settings for a one-button dialog through chained setters, and build() passes the
 * builder itself to SingleButtonDialog. Defaults are centered, cancelable, auto-dismiss on and not
 * full screen, with a positive label read from resources. Because that label is read in the
 * constructor, the context must be non-null at construction.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.c4197.syvitec.R;

public class SingleButtonDialogBuilder {
    public String title;
    public CharSequence message;
    public String positiveText;
    public boolean mCancelable = true;
    /**
     * cancelListener, fullScreen and mContext have no setter; callers assign these public fields
     * directly.
     */
    public DialogInterface.OnCancelListener cancelListener;
    public View.OnClickListener clickListener;
    public Context mContext;
    /**
     * Package-private, unlike its neighbours; it is set only through setAutoDismiss or from within
     * the package.
     */
    boolean autoDismiss = true;
    public boolean fullScreen = false;
    public int gravity;

    public SingleButtonDialogBuilder(Context context) {
        this.gravity = Gravity.CENTER;
        this.mContext = context;
        // Gives the button a resource label up front, so a dialog built without setPositiveText
        // still shows text.
        this.positiveText = context.getString(R.string.c4197_lion_dlg_sure);
    }

    public SingleButtonDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public SingleButtonDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public SingleButtonDialogBuilder setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public SingleButtonDialogBuilder setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public SingleButtonDialogBuilder setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    public SingleButtonDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public SingleButtonDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SingleButtonDialog build() {
        // Each call makes a new dialog from the field values held at that moment.
        return new SingleButtonDialog(this);
    }
}
