/*
 * Runnable that closes the activity's loading dialog; UnbindAccountClickListener posts it 3000 ms
 * after showing that dialog.
 */
package com.c4197.syvitec.app;

class CloseLoadingTask implements Runnable {


    final UnbindAccountClickListener listener;

    CloseLoadingTask(UnbindAccountClickListener unbindAccountClickListener) {
        this.listener = unbindAccountClickListener;
    }

    @Override
    public void run() {
        listener.activity.closeDlgLoading();
    }

}
