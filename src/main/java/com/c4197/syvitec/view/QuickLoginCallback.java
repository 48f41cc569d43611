/*
 * Two click hooks that the quick-login layout's listeners forward to whichever callback the layout
 * holds.
 */
package com.c4197.syvitec.view;

public interface QuickLoginCallback {

    void onPrimaryClick();

    void onSecondaryClick();
}
