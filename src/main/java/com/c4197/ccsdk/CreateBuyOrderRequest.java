/*
 * Builds the v3.ccsdk.createBuyOrder request and reads its response. The constructor stores the
 * order inputs and sets the API name. fillParams copies SDK, app and order values into a sorted
 * parameter map. parseData turns the JSON reply into a Pair of status and payload: 200 with an
 * SdkOrderInfo, -1 with the server message, or ERROR_RESULT when parsing throws.
 */
package com.c4197.ccsdk;

import android.content.Context;

import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ActivityUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public class CreateBuyOrderRequest extends BaseRequest {
    /**
     * These order inputs are kept from the constructor and sent unchanged by fillParams, which
     * sends mExt under the key partnerExt.
     */
    private String cpTransactionNo;
    private String mProductId;
    private String mProductName;
    private String customAmount;
    private String partnerCode;
    private String partnerUserId;
    private String partnerUserToken;
    private String mExt;
    private String gameAttrs;  //游戏属性
    /**
     * 创建游戏订单
     */
    public CreateBuyOrderRequest(Context context,
                                 String cpTransactionNo,
                                 String mProductId,
                                 String mProductName,
                                 String customAmount,
                                 String partnerCode,
                                 String partnerUserId,
                                 String partnerUserToken,
                                 String mExt, RequestListener listener) {
        // The base class keeps the context and listener, and fillParams later reads mContext for
        // the developer key and package id.
        super(context, listener);

        this.cpTransactionNo = cpTransactionNo;
        this.mProductId = mProductId;
        this.mProductName = mProductName;
        this.customAmount = customAmount;
        this.partnerCode = partnerCode;
        this.partnerUserId = partnerUserId;
        this.partnerUserToken = partnerUserToken;
        this.mExt = mExt;

        // parseData looks up the reply under this same name, so it has to be set before any
        // response is parsed.
        apiName = "v3.ccsdk.createBuyOrder";
    }

    @Override
    public Object parseData(JSONObject jsonObject) {
        try {
            // The reply nests the result under the API name, for example
            // {"v3.ccsdk.createBuyOrder": {"isSuccess": true, "results": {"orderInfo": {...}}}}.
            // Any missing required key throws and ends in ERROR_RESULT.
            final JSONObject apiDatas = jsonObject.getJSONObject(apiName);
            boolean isSuccess = apiDatas.getBoolean("isSuccess");

            if (isSuccess) {
                final JSONObject data = apiDatas.getJSONObject("results");
                if (data != null) {
                    final JSONObject orderInfo = data.getJSONObject("orderInfo");
                    SdkOrderInfo sdkOrderInfo = new SdkOrderInfo();
                    // optString yields "" for absent fields, so a sparse orderInfo still produces
                    // an SdkOrderInfo with empty strings instead of failing.
                    sdkOrderInfo.packageTitle = orderInfo.optString("packageTitle");
                    sdkOrderInfo.productId = orderInfo.optString("productId");
                    sdkOrderInfo.productTitle = orderInfo.optString("productTitle");
                    sdkOrderInfo.orderAmount = orderInfo.optString("orderAmount");
                    sdkOrderInfo.transactionNo = orderInfo.optString("transactionNo");
                    // The server names differ from the field names here: extension maps to ext,
                    // and orderID maps to orderId.
                    sdkOrderInfo.ext = orderInfo.optString("extension");

                    sdkOrderInfo.partnerUserId = orderInfo.optString("partnerUserId");
                    sdkOrderInfo.payResultNotifyUrl = orderInfo.optString("payResultNotifyUrl");

                    sdkOrderInfo.orderId = orderInfo.optString("orderID");

                    sdkOrderInfo.ts = orderInfo.optString("ts");

                    return new Pair(Integer.valueOf(200), sdkOrderInfo);
                }
                return "";
            } else {
                final String errorMsg = apiDatas.getString("msg");
                // On failure the server's msg becomes the payload. If msg is absent, getString
                // throws and the result is ERROR_RESULT.
                return new Pair(Integer.valueOf(-1), errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception has been caught and printed.
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap params) {


        // TreeMap keeps the keys sorted by name, so the order of these put calls has no effect on
        // the final map.
        params.put("sdk_versionCode", SDK.getInstance().getSdkVersionCode());

        params.put("developerKey", ActivityUtils.getDeveloperKey(mContext));

        params.put("packageId", ActivityUtils.getAppId(mContext));

        params.put("cpTransactionNo", cpTransactionNo);

        params.put("productId", mProductId);
        params.put("productName", mProductName);
        params.put("customAmount", customAmount);
        params.put("partnerCode", partnerCode);
        params.put("partnerUserId", partnerUserId);
        params.put("partnerUserToken", partnerUserToken);
        params.put("partnerExt", mExt);

        params.put("gameAttrs", gameAttrs);

    }

    @Override
    protected boolean needsSignature() {
        // Returning true makes the base request treat this call as one that needs a signature.
        return true;
    }
}
