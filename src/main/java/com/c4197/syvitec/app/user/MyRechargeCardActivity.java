/*
 * Lets the user pay an order with a prepaid recharge card. Card types parsed from the card_data
 * intent JSON fill a type grid. Tapping a type fills the value grid with that type's values, and
 * tapping a value records its tag. Submit checks that the number and password are filled, then
 * posts the recharge with the chosen type code and value tag. Handler messages with what 0 poll
 * the order status up to request_times times and end by reporting 204. Back and close report 203.
 */
package com.c4197.syvitec.app.user;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.syvitec.bean.CardType;
import com.c4197.syvitec.core.api.coupon.request.CardRecharge;
import com.c4197.syvitec.core.api.coupon.request.CheckOrderPaid;
import com.c4197.syvitec.manager.PayResultManager;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.widget.tags.OnTypeItemClickListener;
import com.c4197.syvitec.widget.tags.OnValueItemClickListener;
import com.c4197.syvitec.widget.tags.UserRechargeCardTypeGridView;
import com.c4197.syvitec.widget.tags.UserRechargeCardValueGridView;
import com.c4197.pay.sdk.user.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MyRechargeCardActivity extends BaseTitleFragmentActivity implements OnTypeItemClickListener, OnValueItemClickListener {


    private UserRechargeCardTypeGridView typeGrid;
    private UserRechargeCardValueGridView valueGrid;
    //选择的充值卡类型和面值
    private String selectedTypeId;
    private String selectedValueId;
    //传递过来的tn
    private String transactionNumber;

    private EditText cardNumberInput,cardPasswordInput;
    /**
     * List of CardType parsed in initData. onItemClick indexes into it by grid position.
     */
    List cards;

    /**  清除卡号输入框**/
    ImageView clearNumberIcon;

    /**
     * 清除密码输入框
     **/
    ImageView clearPwdIcon;

    private TextView submitButton;
    /**
     * Defaults to 0 when the extra is missing, so the first poll message finishes without sending
     * a query.
     */
    private int requestTimes;       //结果查询次数
    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_user_recharge_card;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        typeGrid = (UserRechargeCardTypeGridView) findViewById(R.id.c4197_lion_activity_user_recharge_card_type_grid);
        valueGrid = (UserRechargeCardValueGridView) findViewById(R.id.c4197_lion_activity_user_recharge_card_value_grid);
            //添加事件
        typeGrid.setOnTypeItemClick(this);
        valueGrid.setOnValueItemClick(this);
        cardNumberInput = (EditText) findViewById(R.id.c4197_lion_activity_user_recharge_card_no);
        clearNumberIcon = (ImageView) findViewById(R.id.c4197_lion_activity_user_recharge_card_no_clear);
        cardPasswordInput=(EditText) findViewById(R.id.c4197_lion_activity_user_recharge_card_pwd);
        clearPwdIcon = (ImageView) findViewById(R.id.c4197_lion_activity_user_recharge_card_pwd_clear);
        submitButton= (TextView) findViewById(R.id.c4197_lion_activity_user_recharge_card_btn);
        submitButton.setOnClickListener(this);

        ClearIconBinder.bindClearIcon(clearNumberIcon,cardNumberInput);
        ClearIconBinder.bindClearIconVisibility(clearNumberIcon,cardNumberInput);
        ClearIconBinder.bindClearIcon(clearPwdIcon,cardPasswordInput);
        ClearIconBinder.bindClearIconVisibility(clearPwdIcon,cardPasswordInput);

    }
    @Override
    protected void initData() {
        super.initData();
        setTitle(R.string.c4197_lion_text_recharge_card);
        transactionNumber = getIntent().getStringExtra("tn");
        requestTimes=getIntent().getIntExtra("request_times",0);
        // A missing or malformed string throws inside the try. cards then keeps whatever was
        // parsed before the failure, possibly nothing, and the type grid shows that.
        String bankCards = getIntent().getStringExtra("card_data");
        cards=new ArrayList();
        try{
            JSONArray array = new JSONArray(bankCards);
            for (int i = 0; i < array.length(); i++) {
                CardType cardType = new CardType(array.getJSONObject(i));
                cards.add(cardType);
            }
        }catch (Exception e){
        }
        typeGrid.setEntityRechargeCardValueBean(cards);
        // Preselects the first type so the value grid is filled on open. With an empty list, the
        // size check in onItemClick makes this call do nothing.
        onItemClick(0);
    }
    @Override
    public void onItemClick(int type) {
        // The check skips positions past the end and a null list after release. Example: with 2
        // types, onItemClick(2) changes nothing.
        if (cards != null && cards.size()>type) {
            CardType one = (CardType) cards.get(type);
            selectedTypeId=one.code;
            valueGrid.setEntityRechargeCardValueBean(one.numbers);
        }
    }

    @Override
    public void onValueSelected(String valueTag) {
        selectedValueId=valueTag;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both fields must be non-empty. Each empty field shows its own toast and stops the
        // submit.
        if (id == submitButton.getId()) {
            String cardNumber = cardNumberInput.getText().toString();
            if(TextUtils.isEmpty(cardNumber)){
                ToastUtils.showToast(mContext,getString(R.string.c4197_lion_toast_card_number_is_null));
                return;
            }
            String cardPassword = cardPasswordInput.getText().toString();
            if(TextUtils.isEmpty(cardPassword)){
                ToastUtils.showToast(mContext,getString(R.string.c4197_lion_toast_card_pwd_is_null));
                return;
            }
            submitPay(cardNumber,cardPassword);
        }
    }


    /**
     * 执行充值卡支付
     * @param number 卡号
     * @param password 卡密
     */
    private void submitPay(String number,String password) {
        //进度框
        showDlgLoading(getString(R.string.c4197_lion_dlg_user_recharge_card_pay));
        // Sends the type code and value tag recorded by the grid listeners, and the response goes
        // to MyRechargeCardPayCallback.
        CardRecharge cardRecharge = new CardRecharge(mContext,
                transactionNumber,
                selectedTypeId,
                selectedValueId,
                number, password, "v3.payment.rechargecardPay",
                new MyRechargeCardPayCallback(this));
        cardRecharge.postRequest();
    }

    /**
     * Status queries sent so far. Example: with requestTimes 2, the first two messages each send a
     * query, and the third closes the loading dialog, finishes and reports 204.
     */
    int pollCount;
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if(pollCount >= requestTimes){//已达到确定是否成功支付的最大查询次数
                    closeDlgLoading();
                    finish();
                    PayResultManager.getInstance().onPayResult(204);
                }else{
                    pollCount++;
                    queryPayResult();
                }
                break;
        }
    }
    //查询支付结果
    private void queryPayResult() {
        // Each poll builds a new request with its own result callback.
        CheckOrderPaid checkOrderPaid = new CheckOrderPaid(mContext,transactionNumber,new MyRechargeCardPayResultCallback(this));
        checkOrderPaid.postRequest();
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then 203 is reported.
        super.onBackPressed();
        PayResultManager.getInstance().onPayResult(203);
    }

    @Override
    public void onCloseAction() {
        super.onCloseAction();
        PayResultManager.getInstance().onPayResult(203);
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
        // Listeners are detached and child views removed before the grids are dropped, so grid
        // taps no longer reach this activity.
        if (typeGrid != null) {
            typeGrid.setOnTypeItemClick(null);
            typeGrid.removeAllViews();
            typeGrid = null;
        }
        if (valueGrid != null) {
            valueGrid.setOnValueItemClick(null);
            valueGrid.removeAllViews();
            valueGrid = null;
        }
        cardNumberInput=null;
        cardPasswordInput=null;
        if (submitButton != null) {
            submitButton.setOnClickListener(null);
            submitButton = null;
        }
        if (clearNumberIcon != null) {
            clearNumberIcon.setOnClickListener(null);
            clearNumberIcon = null;
        }

        if (clearPwdIcon != null) {
            clearPwdIcon.setOnClickListener(null);
            clearPwdIcon = null;
        }

        // The parsed card list is cleared and dropped after the view references.
        if(cards != null){
            cards.clear();
            cards=null;
        }
    }
}
