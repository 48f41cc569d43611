/*
 * Posted with a delay by the search screen, it sets input focus on the search box from the
 * showKeyBoard extra, which is true when absent.
 */
package com.c4197.syvitec.app.community;

class SearchKeyboardTask implements Runnable {
    final CommunitySubjectSearchActivity activity;
    SearchKeyboardTask(CommunitySubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchLayout.setInputFocus(activity.getIntent().getBooleanExtra("showKeyBoard", true));
    }
}
