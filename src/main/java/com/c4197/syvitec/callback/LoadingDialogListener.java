/*
 * Callbacks to show a loading indicator with a title, and to close it.
 */
package com.c4197.syvitec.callback;

public interface LoadingDialogListener {

    void showDlgLoading(String title);

    void closeDlgLoading();
}
