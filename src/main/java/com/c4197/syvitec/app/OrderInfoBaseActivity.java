package com.c4197.syvitec.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.c4197.syvitec.R;
import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.c4197.syvitec.fragment.PayWebFragment;
import com.c4197.syvitec.fragment.PayWebFragmentListener;
import com.c4197.syvitec.manager.PayResultManager;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.utils.listener.PayFinishListener;
import com.c4197.syvitec.utils.pay.AlipayPayHandler;
import com.c4197.syvitec.utils.pay.PayIntentHandler;
import com.c4197.syvitec.utils.pay.PayVerifier;
import com.c4197.ccsdk.SdkOrderInfo;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网页支付页的基类：平台H5支付页（PayWebFragment + OrderInfoJsBridge）下单并选择渠道，本页唤起渠道，结果经 onFinish 返回
 */
public abstract class OrderInfoBaseActivity extends BaseTitleFragmentActivity implements PayWebFragmentListener, PayFinishListener {

    /** 游戏订单（SdkOrderInfo），H5订单类型2 */
    public static final String PARTNER_ORDER = "partner_order";
    /** 充值账号与金额，H5订单类型1 */
    public static final String USER_NAME = "userName";
    public static final String AMOUNT = "amount";
    /** 商品id，H5订单类型3 */
    public static final String ITEM_ID = "id";
    /** 优惠券商品与数量，H5订单类型4 */
    public static final String GOODS_ID = "goods_id";
    public static final String GOODS_QUANTITY = "quantity";
    public static final String MODE = "00";

    String mUserName;
    protected String amount;
    SdkOrderInfo partnerOrder;
    String itemId;
    String goodsId;
    int goodsQuantity;
    protected String transactionNo;
    String orderPrices;
    String mPaymentChannelId;
    /** 返回给游戏的订单号和金额 */
    protected String orderNo;
    protected String money;
    /** 当前渠道的支付信息 */
    public String orderInfo;

    private PayWebFragment mPayWebFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_layout_framelayout;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        partnerOrder = intent.getParcelableExtra(PARTNER_ORDER);
        mUserName = intent.getStringExtra(USER_NAME);
        amount = intent.getStringExtra(AMOUNT);
        itemId = intent.getStringExtra(ITEM_ID);
        goodsId = intent.getStringExtra(GOODS_ID);
        goodsQuantity = intent.getIntExtra(GOODS_QUANTITY, 1);
        if (partnerOrder != null) {
            orderNo = partnerOrder.transactionNo;
            money = partnerOrder.orderAmount;
        } else {
            money = amount;
        }
        PayResultManager.getInstance().addListener(this);
        mPayWebFragment = new PayWebFragment();
        mPayWebFragment.setFullScreen(true);
        mPayWebFragment.setListener(this);
        mPayWebFragment.setContext(mContext);
        mPayWebFragment.setJsBridge(new OrderInfoJsBridge(this));
        mFragmentManager.beginTransaction().add(android.R.id.content, mPayWebFragment).commitAllowingStateLoss();
        mPayWebFragment.loadOrder(ConfigLoadRequest.getH5BaseUrl(mContext));
    }

    public PayWebFragment getPayWebFragment() {
        return mPayWebFragment;
    }

    final void removePayWebFragment() {
        if (mPayWebFragment != null && mFragmentManager != null) {
            mFragmentManager.beginTransaction().remove(mPayWebFragment).commitAllowingStateLoss();
            mPayWebFragment = null;
        }
    }

    /**
     * 支付页选定渠道后唤起该渠道，渠道取自 payInfo 的 code
     */
    protected void wakeUpPayChannel(JSONObject json, String transactionNo) {
        if (!TextUtils.isEmpty(transactionNo)) {
            this.transactionNo = transactionNo;
        }
        mPaymentChannelId = json.optString("paymentChannelId");
        try {
            String payType = json.optString("code");
            orderInfo = json.getString("orderInfo");
            if ("alipay".equals(payType)) {
                showDlgLoading(getString(R.string.c4197_lion_text_goto_pay_type, getString(R.string.c4197_lion_text_pay_type_zhifubao)), true);
                new AlipayPayHandler().pay(this, orderInfo);
            } else if ("weixinpay".equals(payType)) {
                mPayWebFragment.loadOrder(orderInfo);
            } else if ("unionpay".equals(payType)) {
                showDlgLoading(getString(R.string.c4197_lion_text_goto_pay_type, getString(R.string.c4197_lion_text_pay_type_UnionPay)), true);
                UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, orderInfo, MODE);
            } else if ("qqpay".equals(payType)) {
                showDlgLoading(getString(R.string.c4197_lion_text_goto_pay_type, getString(R.string.c4197_lion_text_pay_type_qq)), true);
                commitQQPayInfo(new JSONObject(orderInfo));
            } else if (checkOtherPayWay(json, orderInfo, payType)) {
                closeDlgLoading();
            }
        } catch (JSONException e) {
            closeDlgLoading();
            onPayResult(201);
        }
    }

    private void commitQQPayInfo(JSONObject json) throws JSONException {
        if (!PayIntentHandler.getInstance().pay(this, json.getString("appId"), json.getString("serialNumber"),
                json.getString("pubAcc"), json.getString("pubAccHint"), json.getString("nonce"), json.getLong("timeStamp"),
                json.getString("tokenId"), json.getString("bargainorId"), json.getString("sig"), json.getString("sigType"))) {
            onPayResult(201);
        }
    }

    /**
     * 子类处理其他支付方式，处理了返回true
     */
    protected boolean checkOtherPayWay(JSONObject payWay, String payWayData, String payWayId) throws JSONException {
        return false;
    }

    @Override
    public void onPayResult(int resultCode) {
        post(new PayResultBaseRunnable(this, resultCode));
    }

    protected void onSuccessPay() {
    }

    @Override
    protected void onBackAction() {
        onPayResult(203);
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    @Override
    protected void onResume() {
        super.onResume();
        closeDlgLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UPPayAssistEx.REQUEST_CODE || data == null) {
            return;
        }
        // 银联支付控件的结果
        String str = data.getStringExtra("pay_result");
        int payResult;
        if ("success".equalsIgnoreCase(str)) {
            payResult = 200;
            if (data.hasExtra("result_data")) {
                try {
                    JSONObject resultJson = new JSONObject(data.getStringExtra("result_data"));
                    payResult = PayVerifier.verify(resultJson.getString("data"), resultJson.getString("sign"), MODE) ? 200 : 202;
                } catch (JSONException e) {
                    payResult = 202;
                }
            }
        } else if ("fail".equalsIgnoreCase(str)) {
            payResult = 201;
        } else if ("cancel".equalsIgnoreCase(str)) {
            payResult = 203;
        } else {
            payResult = 202;
        }
        onPayResult(payResult);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        PayResultManager.getInstance().removeListener(this);
        if (mPayWebFragment != null) {
            mPayWebFragment.setListener(null);
            mPayWebFragment = null;
        }
    }
}
