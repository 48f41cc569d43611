/*
 * Lets the user pay an order with a game card. Card types and their face values arrive as a JSON
 * string in the intent, a picker dialog chooses a type and then a value, and the entered number
 * and password are posted with the transaction number. After that, handler messages with what 0
 * poll the order status up to request_times times, and PayResultManager receives 204 once that
 * limit is reached. Back and close both report 203. If parsing yields no card types, the activity
 * shows a toast and finishes at once.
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
import com.syvitec.bean.CardValue;
import com.c4197.syvitec.core.api.coupon.request.CardRecharge;
import com.c4197.syvitec.core.api.coupon.request.CheckOrderPaid;
import com.syvitec.dialog.CardSelectDialog;
import com.c4197.syvitec.manager.PayResultManager;
import com.c4197.syvitec.utils.ClearIconBinder;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.view.item.NoticeView;
import com.c4197.pay.sdk.user.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 支付渠道中，游戏卡支付
 */
public class MyGameCardActivity extends BaseTitleFragmentActivity {
    private TextView commitButton;

    private EditText cardNumberInput, cardPasswordInput;



    NoticeView typeChoice, moneyChoice;

    /**
     * Index into cards and into the chosen type's numbers list. Both start at 0, so the first type
     * and its first value are preselected, and submitPay reads them as they stand.
     */
    int selectedTypeIndex = 0, selectedMoneyIndex = 0;  //所选择的游戏卡类型和面值
    //传递过来的tn
    private String transactionNumber;
    /**
     * Kept so dismissPicker can close it and drop its listener. showPicker builds a new dialog on
     * every call.
     */
    private CardSelectDialog pickerDialog;
    List cards;

    /**
     * 清除密码输入框
     **/
    ImageView clearPwdIcon;
    /**
     * Upper bound on status queries. It defaults to 0 when the extra is absent, so the first poll
     * message then ends the flow without sending any query.
     */
    private int requestTimes;       //结果查询次数

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_activity_game_card_pay;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        cardNumberInput = (EditText) findViewById(R.id.c4197_lion_activity_card_number_et);
        cardPasswordInput = (EditText) findViewById(R.id.c4197_lion_dlg_edit_account_pwd);
        clearPwdIcon = (ImageView) findViewById(R.id.c4197_lion_dlg_iv_clear_pwd);
        commitButton = (TextView) findViewById(R.id.c4197_lion_activity_game_card_commit);
        typeChoice = (NoticeView) findViewById(R.id.c4197_lion_activity_game_card_type_choice);
        moneyChoice = (NoticeView) findViewById(R.id.c4197_lion_activity_game_card_money_choice);
        //添加事件
        typeChoice.setOnClickListener(this);
        moneyChoice.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        ClearIconBinder.bindClearIcon(clearPwdIcon,cardPasswordInput);
        ClearIconBinder.bindClearIconVisibility(clearPwdIcon,cardPasswordInput);
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle(R.string.c4197_lion_text_game_card_pay);
        transactionNumber = getIntent().getStringExtra("tn");
        requestTimes=getIntent().getIntExtra("request_times",0);
        // Each array element becomes a CardType. A missing or malformed string throws inside the
        // try, which leaves cards holding whatever was parsed before the failure, possibly
        // nothing.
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
        // With no card types there is nothing to pick, so the page closes. isFinishing suppresses
        // the toast if the activity is already closing.
        if(cards==null || cards.size()<=0){
            if(!isFinishing()) ToastUtils.showToast(mContext, getString(R.string.c4197_lion_toast_card_pay_way_fail));
            finish();
            return;
        }
        // Fills both selectors from the first type and its first value. The value name is set only
        // when the type name is non-empty.
        if(!TextUtils.isEmpty(((CardType)cards.get(selectedTypeIndex)).name)){
            typeChoice.setDesc(((CardType)cards.get(selectedTypeIndex)).name);
            if(!TextUtils.isEmpty(((CardValue)((CardType)cards.get(selectedTypeIndex)).numbers.get(selectedMoneyIndex)).name)){
                moneyChoice.setDesc(((CardValue)((CardType)cards.get(selectedTypeIndex)).numbers.get(selectedMoneyIndex)).name);
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both inputs must be non-empty before submitting. Each empty field shows its own toast
        // and stops the submit.
        if (id == commitButton.getId()) {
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
        }else if(id == typeChoice.getId()){
            // The type selector passes -1 and the value selector passes the selected type index.
            // The dialog data and MyGameCardSelectListener both receive that same number.
            showPicker(-1, getString(R.string.c4197_lion_text_game_care_choice));
        }else if(id == moneyChoice.getId()){
            showPicker(selectedTypeIndex, getString(R.string.c4197_lion_text_game_care_how_much));
        }
    }

    private void showPicker(int firstLevel, String title) {
        pickerDialog = new CardSelectDialog(this);
        pickerDialog.setData(cards,firstLevel);

        pickerDialog.setTitle(title);
        pickerDialog.setOnSelectListener(new MyGameCardSelectListener(this,firstLevel));
        pickerDialog.show();
    }

    /**
     * Dismisses the dialog, detaches its listener and clears the field. Does nothing when no
     * dialog is open.
     */
    final void dismissPicker() {
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog.setOnSelectListener(null);
            pickerDialog = null;
        }
    }

    /**
     * 执行游戏卡支付
     * @param number 卡号
     * @param password 卡密
     */
    private void submitPay(String number,String password) {
        //进度框
        showDlgLoading(getString(R.string.c4197_lion_dlg_user_game_card_pay));
        // Type code and value code are read through selectedTypeIndex and selectedMoneyIndex, and
        // the response goes to MyGameCardPayCallback. The loading dialog shown above is closed in
        // handleMessage when polling hits its limit.
        CardRecharge cardRecharge = new CardRecharge(mContext,
                transactionNumber,
                ((CardType)cards.get(selectedTypeIndex)).code,
                ((CardValue)((CardType)cards.get(selectedTypeIndex)).numbers.get(selectedMoneyIndex)).code,
                number, password, "v3.payment.gamecardPay",
                new MyGameCardPayCallback(this));
        cardRecharge.postRequest();
    }
    /**
     * Number of status queries sent so far, compared with requestTimes. Example: with requestTimes
     * 3, messages one to three each send a query and raise pollCount to 3, and the fourth message
     * closes the dialog, finishes and reports 204.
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
        CheckOrderPaid checkOrderPaid = new CheckOrderPaid(mContext,transactionNumber,new MyGameCardPayResultCallback(this));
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
        // When the base class releases the screen, this drops the card list, the picker dialog and
        // the view references, and detaches click listeners.
        cards=null;
        dismissPicker();
        cardNumberInput=null;
        cardPasswordInput=null;
        typeChoice=null;
        moneyChoice=null;
        if (commitButton != null) {
            commitButton.setOnClickListener(null);
            commitButton = null;
        }
        if (clearPwdIcon != null) {
            clearPwdIcon.setOnClickListener(null);
            clearPwdIcon = null;
        }
        if (commitButton != null) {
            commitButton.setOnClickListener(null);
            commitButton = null;
        }
        if(cards != null){
            cards.clear();
            cards=null;
        }
    }
}
