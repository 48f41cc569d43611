package com.c4197.syvitec.utils.queue;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 的弹窗队列：同一时间只显示一个弹窗，其余按 type 从大到小排队；
 * 当前弹窗关闭（{@link #reportDismiss(int)}）后显示下一个。
 */
public class DialogQueue {

    private static DialogQueue mIns;

    private final List<DialogEvent> mPending = new ArrayList<>();
    private DialogEvent mShowing;

    public static synchronized DialogQueue getInstance() {
        if (mIns == null) {
            mIns = new DialogQueue();
        }
        return mIns;
    }

    public void register(DialogEvent event) {
        if (event == null || event.dialog == null) {
            return;
        }
        int index = 0;
        while (index < mPending.size() && mPending.get(index).type >= event.type) {
            index++;
        }
        mPending.add(index, event);
        showNext();
    }

    /**
     * 不再显示这个弹窗：从队列中移除，正在显示则关闭。
     */
    public void unregister(Dialog dialog) {
        for (int i = mPending.size() - 1; i >= 0; i--) {
            if (mPending.get(i).dialog == dialog) {
                mPending.remove(i);
            }
        }
        if (mShowing != null && mShowing.dialog == dialog) {
            mShowing = null;
            dismiss(dialog);
            showNext();
        }
    }

    /**
     * 关闭某一类弹窗（显示中的和排队中的）。
     */
    public void dismissByType(int type) {
        for (int i = mPending.size() - 1; i >= 0; i--) {
            if (mPending.get(i).type == type) {
                mPending.remove(i);
            }
        }
        if (mShowing != null && mShowing.type == type) {
            Dialog dialog = mShowing.dialog;
            mShowing = null;
            dismiss(dialog);
            showNext();
        }
    }

    /**
     * 当前这类弹窗已关闭，显示下一个。
     */
    public void reportDismiss(int type) {
        if (mShowing != null && mShowing.type == type) {
            mShowing = null;
            showNext();
        }
    }

    public void clear() {
        mPending.clear();
        if (mShowing != null) {
            Dialog dialog = mShowing.dialog;
            mShowing = null;
            dismiss(dialog);
        }
    }

    private void showNext() {
        if (mShowing != null || mPending.isEmpty()) {
            return;
        }
        mShowing = mPending.remove(0);
        try {
            mShowing.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            mShowing = null;
            showNext();
        }
    }

    private static void dismiss(Dialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
