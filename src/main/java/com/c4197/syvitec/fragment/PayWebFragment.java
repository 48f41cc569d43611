package com.c4197.syvitec.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.c4197.syvitec.js.SyviTecOrderJs;
import com.c4197.syvitec.utils.pay.WeixinPayIntentHandler;

/**
 * 支付网页：平台的H5支付页，或微信H5支付页。页面通过 {@link SyviTecOrderJs} 回传结果
 */
public class PayWebFragment extends Fragment {

    private Context mContext;
    private PayWebFragmentListener mListener;
    private SyviTecOrderJs mJsBridge;
    private boolean mFullScreen;
    private WebView mWebView;
    private String mUrl;

    public void setContext(Context context) {
        mContext = context;
    }

    public void setListener(PayWebFragmentListener listener) {
        mListener = listener;
    }

    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    /**
     * 页面使用的JS接口，未设置时只回传支付结果
     */
    public void setJsBridge(SyviTecOrderJs jsBridge) {
        mJsBridge = jsBridge;
    }

    /**
     * 打开订单的支付页
     */
    public void loadOrder(String url) {
        mUrl = url;
        if (mWebView != null) {
            mWebView.loadUrl(url);
        }
    }

    public void refresh() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new WebView(mContext != null ? mContext : getActivity());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (mFullScreen) {
            mWebView.setBackgroundColor(Color.WHITE);
            mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mWebView.setWebViewClient(new PayWebViewClient());
        mWebView.addJavascriptInterface(mJsBridge != null ? mJsBridge : new ResultJs(), SyviTecOrderJs.NAME);
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.removeJavascriptInterface(SyviTecOrderJs.NAME);
            mWebView.destroy();
            mWebView = null;
        }
    }

    private class ResultJs extends SyviTecOrderJs {
        @JavascriptInterface
        @Override
        public void onPayResult(int resultCode) {
            if (mListener != null) {
                mListener.onPayResult(resultCode);
            }
        }
    }

    private class PayWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            // 支付页唤起微信等客户端
            if (!WeixinPayIntentHandler.getInstance().pay(getActivity(), url) && mListener != null) {
                mListener.onPayResult(201);
            }
            return true;
        }
    }
}
