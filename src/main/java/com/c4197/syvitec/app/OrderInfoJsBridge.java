/*
 * JavaScript bridge exposed to the order page's WebView and backed by an OrderInfoBaseActivity.
 * The page reads the client header and an order description built from SDK settings and the
 * activity's fields. It then writes the transaction number and prices back into the activity, asks
 * it to open a pay channel, and reports the pay result to it. The transaction number is also
 * cached through PayCacheUtils, so the next order description can carry it as
 * previousTransactionNo.
 */
package com.c4197.syvitec.app;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.c4197.syvitec.core.ApiClient;
import com.c4197.syvitec.js.SyviTecOrderJs;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.ChannelUtils;
import com.c4197.syvitec.utils.PayCacheUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.config.Session;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderInfoJsBridge extends SyviTecOrderJs {

    final OrderInfoBaseActivity activity;

    OrderInfoJsBridge(OrderInfoBaseActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    @Override
    public String getClientHeader() {
        return AppInfoUtils.getInstance(activity.mContext).getClientHeader();
    }

    @JavascriptInterface
    @Override
    public String getOrderInfo() {
        // Builds the JSON the page uses to create an order. The common keys come first, and then
        // up to four blocks add the keys for each order kind. Each block overwrites "type", so the
        // last matching block wins. For example, a non-empty userName together with a non-empty
        // goodsId gives type 4, with the amount, userName, goods_id and quantity keys all present.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("apiKey", ApiClient.apiKey);
            jsonObject.put("developerKey", SDK.getInstance().getDeveloper_key());
            jsonObject.put("packageId", SDK.getInstance().getAppId());
            jsonObject.put("user_id", SDK.getInstance().getUserId());
            jsonObject.put("sdk_packageName", SDK.getInstance().getSdkVersionPkg());
            jsonObject.put("sdk_versionCode", SDK.getInstance().getSdkVersionCode());
            jsonObject.put("channelId", ChannelUtils.get(activity.mContext).getChannel());
            // Type 1: a user name is set, so the amount is sent along with it.
            if (!TextUtils.isEmpty(activity.mUserName)) {
                jsonObject.put("type", 1);
                jsonObject.put("amount", activity.amount);
                jsonObject.put("userName", activity.mUserName);
            }
            // Type 2: a partner order. Its quantity is fixed at 1 unless a later goods block
            // replaces it.
            if (null != activity.partnerOrder) {
                jsonObject.put("type", 2);
                jsonObject.put("partnerTransactionNo", activity.partnerOrder.transactionNo);
                jsonObject.put("quantity", 1);
                // Sent only when a cached number exists and is non-empty. setTransactionNo stores
                // it, and a successful payment resets it to an empty string.
                String previousTransactionNo = PayCacheUtils.getPreviousTransactionNo(activity.mContext);
                if (!TextUtils.isEmpty(previousTransactionNo)) {
                    jsonObject.put("previousTransactionNo", previousTransactionNo);
                }
                jsonObject.put("productId", activity.partnerOrder.productId);
                jsonObject.put("partner_ext", activity.partnerOrder.ext);
                jsonObject.put("productName", activity.partnerOrder.productTitle);
                jsonObject.put("custom_amount", activity.partnerOrder.orderAmount);
            }
            // Type 3: an order for a single item id, sent with the amount.
            if (!TextUtils.isEmpty(activity.itemId)) {
                jsonObject.put("type", 3);
                jsonObject.put("id", activity.itemId);
                jsonObject.put("amount", activity.amount);
            }
            // Type 4: a goods order carrying its own quantity.
            if (!TextUtils.isEmpty(activity.goodsId)) {
                jsonObject.put("type", 4);
                jsonObject.put("goods_id", activity.goodsId);
                jsonObject.put("quantity", activity.goodsQuantity);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            // On a JSON error the parent class's default order info is returned instead of a
            // partial object.
            return super.getOrderInfo();
        }
    }

    @JavascriptInterface
    @Override
    public void setTransactionNo(String transactionNo) {
        // Kept on the activity for the pay-result handling, and cached so the next getOrderInfo
        // call can send it as previousTransactionNo.
        activity.transactionNo = transactionNo;
        PayCacheUtils.setPreviousTransactionNo(activity.mContext, transactionNo);
    }

    @JavascriptInterface
    @Override
    public void setOrderPrices(String prices) {
        activity.orderPrices = prices;
    }

    @JavascriptInterface
    @Override
    public boolean shouldRequestInspireCoupon() {
        return Session.getInstance().shouldRequestInspireCoupon();
    }

    @JavascriptInterface
    @Override
    public String getCancelOrFailedTransactionNo() {
        return Session.getInstance().getCancelOrFailedTransactionNo();
    }

    @JavascriptInterface
    @Override
    public void wakeUpPayChannel(String payInfo, String transactionNo) {
        try {
            // Malformed payInfo is only logged: no pay channel is woken and the page gets no error
            // back.
            JSONObject jsonObject = new JSONObject(payInfo);
            activity.wakeUpPayChannel(jsonObject, transactionNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    @Override
    public void onPayResult(int resultCode) {
        activity.onPayResult(resultCode);
    }

    @JavascriptInterface
    @Override
    public void toast(String msg) {
        ToastUtils.showToast(activity.mContext, msg);
    }
}
