package com.c4197.syvitec.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 在线客服网页：地址由参数 url 给出；网页选择文件(发图片)时打开系统选择器，结果经 onActivityResult 交回网页
 */
public class ServiceFragment extends WebViewFragment {

    static final int REQUEST_CODE_FILE = 1201;

    ValueCallback<Uri[]> filePathCallback;

    public void lazyLoad(Context context) {
        bindContext(context);
        if (getArguments() != null) {
            setUrl(getArguments().getString("url"));
        }
    }

    @Override
    public void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mWebView != null) {
            mWebView.setWebChromeClient(new ServiceChromeClient());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE || filePathCallback == null) {
            return;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        filePathCallback = null;
    }

    private class ServiceChromeClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = callback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            getActivity().startActivityForResult(intent, REQUEST_CODE_FILE);
            return true;
        }
    }
}
