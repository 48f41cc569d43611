/*
 * Stand-in for UnionPay's safety keyboard (com.unionpay.tsmservice.widget.UPSaftyKeyboard): the listeners and
 * editor index that UPSaftyKeyboardClosure drives; hiding it clears the active editor.
 */
package com.unionpay.tsmservice.widget;

public class UPSaftyKeyboard {

    public interface OnShowListener { void onShow(); }
    public interface OnHideListener { void onHide(); }
    public interface OnEditorChangeListener { void onEditorChanged(int index); }

    OnShowListener showListener;
    OnHideListener hideListener;
    OnEditorChangeListener editorChangeListener;
    int editorIndex = -1;

    static void access$14700(UPSaftyKeyboard keyboard) {
        keyboard.editorIndex = -1;
    }
}
