/*
 * Stands in for com.lion.android.http.AsyncHttpResponseHandler: loopj's handler (answers on the
 * looper of the thread that made it, or on the calling thread in synchronous mode).
 */
package com.lion.android.http;

public abstract class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
}
