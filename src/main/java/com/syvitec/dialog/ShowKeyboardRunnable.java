package com.syvitec.dialog;

import com.c4197.syvitec.utils.KeyboardUtils;

/**
 * Delayed runnable that opens the soft keyboard shortly after the dialog is displayed.
 */
class ShowKeyboardRunnable implements Runnable {

    /**
     * The field is read when the runnable runs, not when it is created.
     */
    final UpdateNicknameDialog dialog;

    ShowKeyboardRunnable(UpdateNicknameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // UpdateNicknameDialog posts this 500 ms after setting up its views, so the window can
        // take focus first.
        KeyboardUtils.showKeyboard(this.dialog.mContext, this.dialog.nicknameInput);
    }
}
