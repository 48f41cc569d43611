/*
 * Single no-argument callback signalling that some work has completed.
 */
package com.c4197.syvitec.callback;

public interface CompletionListener {

    void onComplete();
}
