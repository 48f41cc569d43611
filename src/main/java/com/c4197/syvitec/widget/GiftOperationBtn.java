/*
 * A text button whose label, style and click action follow a GiftBean's btnStatus: booking,
 * taking, copying a code, or an amoy request. setEntityGiftBean styles the button and stores the
 * bean and a BeanListener. A click runs performOperation, which sends a GiftRequest with an action
 * name, shows a TakeConfirmDialog for point-exchange gifts, or copies the code. handleResult
 * receives a result GiftBean, shows a result dialog, moves the held bean's status and code
 * forward, and hands the bean to the listener so the owner can re-render.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syvitec.bean.GiftBean;
import com.c4197.syvitec.callback.BeanListener;
import com.syvitec.dialog.BookingDialog;
import com.syvitec.dialog.GiftDialog;
import com.syvitec.dialog.GiftResultDialog;
import com.syvitec.dialog.TakeConfirmDialog;
import com.c4197.syvitec.request.GiftRequest;
import com.c4197.syvitec.utils.ClipboardUtils;
import com.c4197.syvitec.utils.ButtonStyleUtils;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.pay.sdk.welfare.R;

public class GiftOperationBtn extends TextView implements
        View.OnClickListener {
    protected BeanListener listener;
    protected GiftBean giftBean;
    GiftDialog dialog;

    public GiftOperationBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntityGiftBean(GiftBean bean, BeanListener callback) {
        // Re-enabled on every bind because the window check below may have disabled the button for
        // an earlier bean.
        setEnabled(true);//可以点击
        // With a null bean, the button keeps its old bean, listener and label but becomes enabled.
        if (bean != null) {
            listener = callback;
            giftBean = bean;
            setOnClickListener(this);
            if (bean.btnStatus.equals("booked")) {// 已预约
                setText(R.string.c4197_lion_text_btn_booked);
                ButtonStyleUtils.applyBookedStyle(this, getContext());
            } else if (bean.btnStatus.equals("booking")) {// 预约
                setText(R.string.c4197_lion_text_btn_booking);
                ButtonStyleUtils.applyActiveStyle(this, getContext());
            } else if (bean.btnStatus.equals("take")) {// 领取
                // Point-exchange gifts show their point cost instead of the standard take label.
                if (bean.isExchangeable()) {
                    setText(bean.exchangePoint + "积分");
                } else {
                    setText(R.string.c4197_lion_text_btn_take);
                }
                ButtonStyleUtils.applyActiveStyle(this, getContext());
            } else if (bean.btnStatus.equals("taked")) {// 复制
                setText(R.string.c4197_lion_text_btn_copy);
                ButtonStyleUtils.applyCopyStyle(this, getContext());
            } else if (bean.btnStatus.equals("amoy") || bean.btnStatus.equals("isamoy")) {//代淘
                setText(R.string.c4197_lion_text_btn_for_code);
                ButtonStyleUtils.applyActiveStyle(this, getContext());
            }

            // Overrides the style chosen above: for every status except taked, a bean for which
            // isWithinTaoWindow is true gets a gray, disabled button with a waiting label.
            if (!bean.btnStatus.equals("taked") && bean.isWithinTaoWindow()) {
                setBackgroundResource(R.drawable.c4197_lion_common_gray_round_nor);
                setTextColor(getResources()
                        .getColorStateList(R.color.c4197_lion_common_text_gray));
                setText(R.string.c4197_lion_text_btn_for_will_code);
                setEnabled(false);
            }

        }
    }

    @Override public void onClick(View arg0) {
        performOperation();
    }

    public void performOperation() {
        // A booked status matches no branch, so clicking it does nothing.
        if (giftBean.btnStatus.equals("booking")) {// 预约
            requestAction("v3.giftbag.booking");
        } else if (giftBean.btnStatus.equals("take")) {// 领取
            if (giftBean.isExchangeable()) {
                // Exchange gifts ask for confirmation first; the dialog's listener is a
                // GiftTakeClickListener built around this button.
                new TakeConfirmDialog(getContext(), giftBean, new GiftTakeClickListener(this))
                        .show();
            } else {
                requestAction("v4.giftbag.v4Take");
            }


        } else if (giftBean.btnStatus.equals("taked")
                || giftBean.btnStatus.equals("isamoy")) {// 复制
            // Both taked and isamoy copy the stored code locally, with no request sent.
            ClipboardUtils.copy(getContext(), (CharSequence) giftBean.code);
        } else if (giftBean.btnStatus.equals("amoy")) {
            requestAction("v3.giftbag.amoy");
        }
    }

    final void requestAction(String action) {
        // Actions sent from here carry an empty message.
        sendRequest(action, "");
    }

    final void sendRequest(String action, String message) {
        // Each call posts a new GiftRequest for the held gift id, with a GiftBindPhoneCallback
        // built around this button.
        new GiftRequest(getContext(), giftBean.giftId, message,
                action, new GiftBindPhoneCallback(this)).postRequest();
    }

    //关闭礼包预约和领取对话框
    public void dismissDialog() {
        // The reference is cleared after dismissing, so a second call does nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    final void handleResult(GiftBean bean) {
        // Status transitions: booking becomes booked once the booking dialog is shown, and take
        // becomes taked with the returned code; a bean already booked is left unchanged.
        if (!giftBean.btnStatus.equals("booked")) {
            if (giftBean.btnStatus.equals("booking")) {// 预约
                showBookingDialog();
                giftBean.btnStatus = "booked";
            } else if (giftBean.btnStatus.equals("take")) {// 领取
                new GiftResultDialog(getContext(),
                        getResources().getString(
                                R.string.c4197_lion_text_gift_take_content),
                        bean.code, getResources().getString(
                        R.string.c4197_lion_text_gift_take_success)).show();
                giftBean.code = bean.code;
                giftBean.btnStatus = "taked";
            }
        }
        // amoy keeps its status and only stores the returned code, so the next bind shows that
        // code instead of the count.
        if (giftBean.btnStatus.equals("amoy")) { // 点击代淘之后
            new GiftResultDialog(getContext(),
                    getResources().getString(R.string.c4197_lion_text_gift_for_code_content),
                    bean.code, getResources()
                    .getString(R.string.c4197_lion_text_gift_for_code_success)).show();
            giftBean.code = bean.code;
        }

        // The listener receives the held bean rather than the argument, so it sees the updated
        // status and code.
        if (listener != null) {
            listener.onBeanLoaded(giftBean);
        }

    }

    private void showBookingDialog() {
        new BookingDialog(getContext(), DateFormatter.formatBookingTime(giftBean.publishDatetime)).show();
    }
}
