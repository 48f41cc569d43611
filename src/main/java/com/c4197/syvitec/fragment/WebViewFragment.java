package com.c4197.syvitec.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内网页：在页面内打开链接，返回键先回退网页的历史
 */
public class WebViewFragment extends Fragment {

    protected Context mContext;
    protected WebView mWebView;
    private String mUrl;

    public void setUrl(String url) {
        mUrl = url;
        if (mWebView != null && url != null) {
            mWebView.loadUrl(url);
        }
    }

    public String getUrl() {
        return mWebView != null && mWebView.getUrl() != null ? mWebView.getUrl() : mUrl;
    }

    public void bindContext(Context context) {
        mContext = context;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(mContext != null ? mContext : getActivity());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
        return mWebView;
    }

    /**
     * 网页还能后退时后退一页并返回 true
     */
    public boolean handleBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }
}
