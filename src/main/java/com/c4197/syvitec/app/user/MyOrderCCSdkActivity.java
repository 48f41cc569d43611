/*
 * Extends the recharge order page with one more payment method, ccplaypay, shown as a dialog built
 * from the pay-way JSON. Results go back to the caller as an activity result instead of through
 * PayCallbackManager. Other pay-way ids fall through to the parent's handling. The dialog is
 * dismissed before a new one is shown and when the base class releases the screen.
 */
package com.c4197.syvitec.app.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syvitec.bean.PaymentInfo;
import com.syvitec.dialog.SyviTecDialog;
import com.c4197.syvitec.sdk.SDK;

import org.json.JSONObject;

/**
 * 我的订单CC支付页面
 */
public class MyOrderCCSdkActivity extends MyOrderForRechargeCCActivity {

    private SyviTecDialog syviTecDialog;


    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        super.initViews_BaseTitleFragmentActivity();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * The body is empty and does not call super, so the base class's loadData work does not run
     * for this screen.
     */
    @Override
    protected void loadData(Context context) {

    }

    @Override
    protected boolean checkExtraPayWay(JSONObject payWay, String payWayData, String payWayId) {
        // Returns true for ccplaypay. Any other id goes to the superclass, which also returns
        // true, so this method returns true in every case.
        boolean handle = false;
        if ("ccplaypay".equals(payWayId)) {
            PaymentInfo paymentInfo = new PaymentInfo(payWay);
            showSyviTecDialog(paymentInfo);
            handle = true;
        } else {
           return super.checkExtraPayWay(payWay,payWayData,payWayId);
        }
        return handle;
    }
    /**
     * 显示CC支付面板
     * @param paymentInfo 支付信息
     */
    private void showSyviTecDialog(PaymentInfo paymentInfo) {
        // Closes any earlier panel first so only one is open at a time.
        dismissSyviTecDialog();
        syviTecDialog = new SyviTecDialog(mContext, paymentInfo, new MyOrderPayConfirmListener(this));
        // Outside taps do not close the panel. A cancel, such as the back key, goes to
        // MyOrderCancelListener.
        syviTecDialog.setCanceledOnTouchOutside(false);
        syviTecDialog.setOnCancelListener(new MyOrderCancelListener(this));
        syviTecDialog.show();
    }

    /**
     * 关闭CC支付面板
     */
    private void dismissSyviTecDialog() {
        if (syviTecDialog != null) {
            syviTecDialog.dismiss();
            syviTecDialog = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBackAction() {
        onFinish(203);
    }

    @Override
    public void onFinish(int i) {
        //支付结果回调
        SDK.getInstance().onPayResult(i);
        Intent data = new Intent();
        data.putExtra("status", i);
        data.putExtra("partnerTransactionNo",orderNo);//订单号
        data.putExtra("money",money);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        super.release_BaseTitleFragmentActivity();
        dismissSyviTecDialog();
    }

}
