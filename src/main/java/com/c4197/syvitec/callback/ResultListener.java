/*
 * Callback delivering a title and message pair through onResult.
 */
package com.c4197.syvitec.callback;

public interface ResultListener {

    void onResult(String title, String msg);
}
