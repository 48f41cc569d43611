/*
 * Single callback that receives a message string through onCodeSent.
 */
package com.c4197.syvitec.callback;

public interface CodeListener {

    void onCodeSent(String msg);
}
