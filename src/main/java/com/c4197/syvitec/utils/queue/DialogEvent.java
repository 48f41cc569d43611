package com.c4197.syvitec.utils.queue;

import android.app.Dialog;

/**
 * 排队显示的弹窗；type 越大越先显示。
 */
public class DialogEvent {

    public final int type;
    public final Dialog dialog;

    public DialogEvent(int type, Dialog dialog) {
        this.type = type;
        this.dialog = dialog;
    }
}
