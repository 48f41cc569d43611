/*
 * Shows an order's price, name, service contact and payment channel rows, then takes the payment
 * through the channel the user taps. initConfig reads the order bean and game extras from the
 * launching Intent, and initData fills the views, builds one row per accepted channel and
 * registers with PayResultManager. A tap runs a recharge check; rechargeCheckPassed then applies
 * the app-availability, coupon and welfare-coin gates before choiceChannel posts a
 * PayOrderRequest. wakeUpPayChannel hands the returned order info to Alipay, a web fragment, the
 * UnionPay plugin or the QQ handler. Results from the coupon screen, the plugin, back presses and
 * the listener end in onPayResult or onFinish, which reports to the SDK and closes; many protected
 * hooks return fixed defaults that a subclass can override to change this flow.
 */
package com.c4197.syvitec.app;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.syvitec.bean.CouponDetail;
import com.syvitec.bean.PayChannel;
import com.c4197.syvitec.fragment.PayWebFragment;
import com.c4197.syvitec.fragment.PayWebFragmentListener;
import com.c4197.syvitec.manager.PayResultManager;
import com.c4197.syvitec.request.PayOrderRequest;
import com.c4197.syvitec.request.RechargeCheckRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.DensityUtils;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.navigation.AccountNavigator;
import com.c4197.syvitec.utils.navigation.CouponActions;
import com.c4197.syvitec.utils.pay.AlipayPayHandler;
import com.c4197.syvitec.utils.listener.PayFinishListener;
import com.c4197.syvitec.utils.pay.PayIntentHandler;
import com.c4197.syvitec.utils.pay.PayVerifier;
import com.c4197.syvitec.utils.pay.WeixinPayIntentHandler;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class OrderInfoActivity extends BaseTitleFragmentActivity implements PayWebFragmentListener, PayFinishListener{
    
    public static final String NUM = "num";
    public static final String DATA = "data";
    /**
     * Keys for the game-order extras that initConfig copies into the mProduct fields.
     */
    public static final String GAME_TN = "partnerTransactionNo";
    public static final String GAME_PRODUCT_ID = "productId";
    public static final String GAME_PRODUCT_NAME = "productName";
    public static final String GAME_PRODUCT_EXT = "productExt";
    public static final String MONEY = "money";
    public static final String STATUS = "status";
    /**
     * Passed both as the UnionPay plugin mode and to PayVerifier.verify, so the plugin call and
     * the result check always use the same value.
     */
    public static final String MODE = "00";
    
    protected TextView mOrderPrice;
    protected TextView mOrderName;
    protected TextView mOrderCouponMustPayTitle;
    protected TextView mOrderCouponMustPay;
    protected ViewGroup mOrderCouponMustPayLayout;
    protected TextView mOrderPayNotice;
    protected TextView mNoticeTv;
    protected ViewGroup mChannelListLayout;// 渠道列表
    protected TextView mServiceTv;
    
    /**
     * Order bean taken from the DATA extra; every later step reads it, and onActivityResult sets
     * its selectedFlag so the coupon screen opens at most once per order.
     */
    protected CouponDetail mOrderInfoBean;
    
    protected String mProductTn;
    protected String mProductId;
    protected String mProductName;
    protected String mProductMoney;
    protected String mProductExt;
    
    protected String mPaymentChannelId;// 用户选择支付渠道类型
    /**
     * Parsed from the order's payPrice and sent as the amount of each RechargeCheckRequest.
     */
    protected double mRealOrderPrice; 
    protected String mPayTypeStr;
    
    private PayWebFragment mPayWebFragment;
    /**
     * Set true by removePayWebFragment and reset to false when commitWxPayInfo adds a new
     * fragment; onBackPressed reads it to choose between reporting 203 through onPayResult and
     * finishing directly.
     */
    protected boolean mHasRemovePayWebFragment = false;
    /**
     * Stays empty until the coupon screen returns a coupon_code; it is sent with the order request
     * through getCouponCode and passed back to the coupon screen as the current choice.
     */
    private String mCouponCode = "";
    /**
     * Channel remembered when the coupon screen opens, so onActivityResult can resume payment with
     * its code.
     */
    private PayChannel mCouponChannel;

	@Override
	protected void initConfig() {
		super.initConfig();
		// The DATA extra is a precondition: the next line and initData dereference the bean
		// directly.
		mOrderInfoBean = (CouponDetail) getIntent().getParcelableExtra(DATA);
		mRealOrderPrice = Double.valueOf(mOrderInfoBean.payPrice);
		mProductTn = getIntent().getStringExtra(GAME_TN);
		mProductId = getIntent().getStringExtra(GAME_PRODUCT_ID);
		mProductName = getIntent().getStringExtra(GAME_PRODUCT_NAME);
		mProductMoney = getIntent().getStringExtra(MONEY);
		mProductExt = getIntent().getStringExtra(GAME_PRODUCT_EXT);
	}
    
	@Override
	protected int getLayoutId() {
		return R.layout.c4197_lion_activity_user_order_info_pay;
	}

	@Override
	protected void initViews_BaseTitleFragmentActivity() {
		mOrderPrice = (TextView) findViewById(R.id.c4197_lion_activity_user_order_info_price);
		mOrderName = (TextView) findViewById(R.id.c4197_lion_activity_user_order_info_name);
		mOrderCouponMustPayTitle = (TextView) findViewById(R.id.c4197_lion_activity_user_order_info_num_title);
		mOrderCouponMustPay = (TextView) findViewById(R.id.c4197_lion_activity_user_order_info_num);
		mOrderCouponMustPayLayout = (ViewGroup) findViewById(R.id.c4197_lion_activity_user_order_info_num_layout);
		mOrderPayNotice = (TextView) findViewById(R.id.c4197_lion_activity_user_order_info_notice_pay_notice);
		mChannelListLayout = (ViewGroup) findViewById(R.id.c4197_lion_activity_user_order_info_channel_list);
		mNoticeTv = (TextView) findViewById(R.id.c4197_lion_activity_user_order_info_notice);
		mServiceTv = (TextView) findViewById(R.id.c4197_lion_activity_user_order_info_service);
		// Only the notice view uses the activity as click listener; onClick sends that tap to the
		// pay agreement page.
		mNoticeTv.setOnClickListener(this);
	}
	
	@Override
	protected void addFragments() {
	}

	@Override
	protected void initData() {
		super.initData();
		setTitle(R.string.c4197_lion_text_wallet_order_notice_3);
		// The same payPrice is shown both as the headline price and in the must-pay row.
		mOrderPrice.setText(mOrderInfoBean.payPrice + "元");
		mOrderName.setText(mOrderInfoBean.remark);
		mOrderCouponMustPay.setText(mOrderInfoBean.payPrice + "元");
		
		initChannelList(mOrderInfoBean.payChannels);
		
		StringBuilder sb = new StringBuilder();
		// Three lines joined by newlines: the service title, then mobile and email each formatted
		// into their string resources.
		sb.append(mOrderInfoBean.serviceInfo.title).append("\n");
		sb.append(getString(R.string.c4197_lion_text_wallet_order_notice_4, mOrderInfoBean.serviceInfo.mobile)).append("\n");
		sb.append(getString(R.string.c4197_lion_text_wallet_order_notice_5, mOrderInfoBean.serviceInfo.email));
		setServiceInfo(sb);
		// Registered here and removed in release_BaseTitleFragmentActivity, so results stop
		// arriving once the activity is torn down.
		PayResultManager.getInstance().addListener(this);
	}
	
	private void createPayWebFragment(){
		mPayWebFragment = new PayWebFragment();
		mPayWebFragment.setFullScreen(true);
		mPayWebFragment.setListener(this);
		mPayWebFragment.setContext(mContext);
		// The fragment is added hidden over the content root; showWebViewFragment later toggles
		// its visibility.
		mFragmentManager.beginTransaction().add(android.R.id.content, mPayWebFragment).hide(mPayWebFragment).commit();
	}
	
	/**
	 * The flag is set before the transactions; only the last transaction removes the fragment, and
	 * commitAllowingStateLoss lets it run even after state has been saved.
	 */
	final void removePayWebFragment(){
		if (mPayWebFragment != null) {
			mHasRemovePayWebFragment = true;
			mFragmentManager.beginTransaction().hide(mPayWebFragment);
			mFragmentManager.beginTransaction().commitAllowingStateLoss();
			mFragmentManager.beginTransaction().remove(mPayWebFragment).commitAllowingStateLoss();
		}
	}
	
	protected void setServiceInfo(CharSequence text){
		mServiceTv.setText(text);
	}
	
	/**
	 * 初始化支付渠道列表
	 * @param channels
	 */
	protected void initChannelList(List<PayChannel> channels){
		// Channels that checkChannel rejects get no row; the default checkChannel accepts all.
		for(PayChannel channel : channels) {
			if(!checkChannel(channel)){
				continue;
			}
			View view = ViewInflater.inflate(mContext, getChannelItemLayout());
			ImageView icon = (ImageView) view.findViewById(R.id.c4197_lion_activity_user_order_info_channel_item_icon);
			TextView name = (TextView) view.findViewById(R.id.c4197_lion_activity_user_order_info_channel_item_name);
			view.setTag(channel.code);
			ImageUtils.displayImage(channel.icon, icon, ImageUtils.defaultOptions());
			name.setText(channel.name);
			// Each listener carries its own PayChannel, so a tap passes the exact channel object
			// on.
			view.setOnClickListener(new ChannelClickListener(this, channel));
			mChannelListLayout.addView(view);
		}
		
		// 在渠道项之间插入分隔线
		for(int position = 1; position < mChannelListLayout.getChildCount(); position += 2) {
			addChannelLine(position);
		}
	}
	
	/**
	 * Static, so it keeps an explicit activity reference instead of an implicit outer one, and
	 * forwards each tap to onClickChannelItem.
	 */
	private static class ChannelClickListener implements View.OnClickListener{
		
		private PayChannel mChannel;
		private OrderInfoActivity mThis;
		
		ChannelClickListener(OrderInfoActivity activity, PayChannel channel){
			mThis = activity;
			mChannel = channel;
		}

		@Override
		public void onClick(View v) {
			mThis.onClickChannelItem(mChannel);
		}
	}
	
	final void onClickChannelItem(final PayChannel channel) {
		// Payment starts only through the recharge check; RechargeAuthCallback gets this activity
		// and the tapped channel.
		new RechargeCheckRequest(mContext, mRealOrderPrice, new RechargeAuthCallback(this, channel)).postRequest();
	}
	
	/**
	 * Gates in order: QQ or WeChat app availability, then the coupon chooser, then the
	 * welfare-coin hook; any true result stops here. For other codes intentPayUnavailable stays
	 * false, so e.g. "alipay" reaches the coupon check directly.
	 */
	final void rechargeCheckPassed(PayChannel channel){
		boolean intentPayUnavailable = false;
		if("qqpay".equals(channel.code)){
			intentPayUnavailable = !PayIntentHandler.getInstance().isAvailable(mContext);
		}else if("weixinpay".equals(channel.code)){
			intentPayUnavailable = !WeixinPayIntentHandler.getInstance().isAvailable(mContext);
		}
		if(intentPayUnavailable || checkForCoupon(channel)){
			return;
		}
		if(checkCCWelfareCoinPay(channel)){
			return;
		}
		choiceChannel(channel.code);
	}
	
	protected int getChannelItemLayout(){
		return R.layout.c4197_lion_activity_user_order_info_channel_item;
	}
	
	/**
	 * The divider is inserted at the given child index with 13 dp left and right margins.
	 */
	protected void addChannelLine(final int position) {
		View view = ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_line_left_right_13);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = params.rightMargin = DensityUtils.dip2px(mContext, 13);
		mChannelListLayout.addView(view, position, params);
	}
	
	/**
	 * 是否显示该支付渠道
	 */
	protected boolean checkChannel(PayChannel channel){
        return true;
    }
    
    /**
     * 支付渠道中拿对应付款方式的信息
     */
    protected String getChannelInfo(String payType){
        return "";
    }

	/**
     * 用户选择支付方式后检查优惠
     * 
     * @param channel
     */
	protected boolean checkForCoupon(PayChannel channel) {
		// The coupon screen opens only when the channel allows coupons, the order has one and none
		// was picked yet; after onActivityResult sets selectedFlag, the same channel goes straight
		// on.
		if (!channel.useCouponFlag || !mOrderInfoBean.hasCoupon || mOrderInfoBean.selectedFlag) {
			return false;
		}
		mCouponChannel = channel;
		CouponActions.chooseCoupon(this, mOrderInfoBean.transactionNo, mOrderInfoBean.payPrice, mCouponCode);
		// Returning true halts rechargeCheckPassed; payment resumes from onActivityResult once the
		// coupon screen returns.
		return true;
	}
	
	protected void choiceChannel(String payType){
		// Fills the full request from the order's transaction number, the current coupon code and
		// the hasDiscount hook.
		choiceChannel(mOrderInfoBean.transactionNo, payType, getCouponCode(), hasDiscount());
	}
	
	/**
     * 用户选择支付方式，请求订单信息
     * 
     * @param payType
     *            支付方式
     */
	protected void choiceChannel(String orderNo, String payType, String couponCode, boolean ccDiscount) {
		// The checkChannelPay hook can block a channel with a toast; the default never blocks.
		if(checkChannelPay(payType)){
            ToastUtils.showToast(mContext, getChannelPayNotice());
            return;
        }
		// The loading dialog stays up until wakeUpPayChannel or onResume closes it.
		showDlgLoading(getString(R.string.c4197_lion_dlg_get_order_info));
		// With the default isRechargeToCC the order request path is taken; PayChannelCallback
		// receives the payType to hand back.
		if(!isRechargeToCC()){
            PayOrderRequest request = new PayOrderRequest(mContext, orderNo, payType, couponCode, ccDiscount, new PayChannelCallback(this, payType));
            request.setWelfareCoin(useWelfareCoin(), useWelfareCoinAmount());
            request.postRequest();
        }else{
        	rechargeToCC(orderNo, payType);
        }
	}
	
	protected boolean isRechargeToCC(){
        return false;
    }
	
	protected void rechargeToCC(String orderNo, String payType){}
	
	/**
	 * Dispatches on the payType string: each known type shows a "going to pay" dialog and passes
	 * the raw orderInfo string on. A missing "orderInfo" key or any thrown exception closes the
	 * dialog instead.
	 */
	protected void wakeUpPayChannel(JSONObject json, String payType) {
		try {
			mPayTypeStr = payType;
			String orderInfo = json.getString("orderInfo");
			if ("alipay".equals(payType)) {// 支付宝支付
				showDlgLoading(getString(R.string.c4197_lion_text_goto_pay_type, 
						getString(R.string.c4197_lion_text_pay_type_zhifubao)), true);
				commitAliPayInfo(orderInfo);
			} else if ("weixinpay".equals(payType)) {// 微信支付
				showDlgLoading(getString(R.string.c4197_lion_text_goto_pay_type, 
						getString(R.string.c4197_lion_text_pay_type_weixin)), true);
				commitWxPayInfo(orderInfo);
			} else if ("unionpay".equals(payType)) {// 银联
				showDlgLoading(getString(R.string.c4197_lion_text_goto_pay_type, 
						getString(R.string.c4197_lion_text_pay_type_UnionPay)), true);
				commitUnionPay(orderInfo);
			} else if ("qqpay".equals(payType)) {// QQ钱包
				showDlgLoading(getString(R.string.c4197_lion_text_goto_pay_type, 
						getString(R.string.c4197_lion_text_pay_type_qq)), true);
				commitQQPayInfo(orderInfo);
			} else if (checkOtherPayWay(json, orderInfo, payType)) {
				closeDlgLoading();// 关闭进度弹出
			}
		} catch (Exception e) {
			closeDlgLoading();// 关闭进度弹出
		}
	}
	
	protected boolean checkOtherPayWay(JSONObject json, String channelInfo, String payType){
        return true;
    }
	
	 protected boolean checkCCWelfareCoinPay(PayChannel channel){
        return false;
    }

	private void commitAliPayInfo(String orderInfo) {
		new AlipayPayHandler().pay(this, orderInfo);
	}

	/**
	 * Loads the order into a fresh full-screen PayWebFragment instead of an app intent; any
	 * previous fragment is dropped first and the flag reset, so a back press reports 203 through
	 * onPayResult.
	 */
	private void commitWxPayInfo(String orderInfo) {
		if (mPayWebFragment != null) {
			mFragmentManager.beginTransaction().hide(mPayWebFragment);
			mFragmentManager.beginTransaction().commitAllowingStateLoss();
			mFragmentManager.beginTransaction().remove(mPayWebFragment).commit();
		}
		mHasRemovePayWebFragment = false;
		mPayWebFragment = new PayWebFragment();
		mPayWebFragment.setFullScreen(true);
		mPayWebFragment.setListener(this);
		mPayWebFragment.setContext(mContext);
		mFragmentManager.beginTransaction().add(android.R.id.content, mPayWebFragment).show(mPayWebFragment).commitAllowingStateLoss();
		mPayWebFragment.loadOrder(orderInfo);
		// Closed right away because the web page itself is now shown.
		closeDlgLoading();
	}

	private void commitQQPayInfo(String orderInfo) {
		try {
			// orderInfo must be a JSON object holding all ten fields; JSONObject.getString and
			// getLong throw when a key is missing.
			JSONObject jsonObject = new JSONObject(orderInfo);
			String appId = jsonObject.getString("appId");
			String serialNumber = jsonObject.getString("serialNumber");
			String pubAcc = jsonObject.getString("pubAcc");
			String pubAccHint = jsonObject.getString("pubAccHint");
			String nonce = jsonObject.getString("nonce");
			long timeStamp = jsonObject.getLong("timeStamp");
			String tokenId = jsonObject.getString("tokenId");
			String bargainorId = jsonObject.getString("bargainorId");
			String sig = jsonObject.getString("sig");
			String sigType = jsonObject.getString("sigType");
			if(PayIntentHandler.getInstance().pay(this, appId, serialNumber, pubAcc, pubAccHint, nonce, timeStamp, tokenId, bargainorId, sig, sigType)){
				return;
			}
		} catch (Exception e) {
			// Any parse failure is reported as 201, failure by the onFinish codes, through the
			// PayResultManager this activity registered with.
			PayResultManager.getInstance().onPayResult(201);
		}
	}

	/**
	 * 银联支付
	 * 
	 * @param orderInfo
	 */
	public void commitUnionPay(String orderInfo) {
		// The plugin's answer comes back in onActivityResult as the pay_result extra checked
		// there.
		UPPayAssistEx.startPayByJAR(this, PayActivity.class, null, null, orderInfo, MODE);
	}
	
	protected void showCommitCCNotice(String url){}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == mNoticeTv.getId()){
			startUsersPayAgreement();
        }
	}
	
	protected void startUsersPayAgreement(){
		AccountNavigator.openWebPage(mContext, getString(R.string.c4197_lion_text_wallet_order_notice_6), ActionKeys.USERS_PAY_AGREEMENT);
	}
	
	@Override
	public void onBackPressed() {
		// While a web fragment is present and not removed, back is turned into a cancel result 203
		// via onPayResult; otherwise the activity reports 203 and finishes.
		if(mPayWebFragment != null && !mHasRemovePayWebFragment){
			onPayResult(203);
			return;
		}
		onFinish(203);
	}
	
	@Override
	public void onPayResult(int resultCode) {
		// Results are posted as a PayResultRunnable rather than handled inline.
		post(new PayResultRunnable(this, resultCode));
	}
	
	@Override
	protected void onBackAction(){
		onFinish(203);
	}
	
	/**
	 * 支付插件返回给游戏结果
	 * 
	 * @param result
	 *            支付结果 :200 成功，201 失败，203 取消
	 * 
	 */
	public void onFinish(int result) {
		// The result reaches the SDK before the activity finishes.
		SDK.getInstance().onPayResult(result);
		finish();
	};

	protected void onSuccessPay(){}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Coupon returns are handled first, whatever resultCode is; with no data the previous
		// coupon code stays, and payment resumes with the remembered channel.
		if (requestCode == CouponActions.REQUEST_COUPON) {
			mOrderInfoBean.selectedFlag = true;
			if (data != null) {
				mCouponCode = data.getStringExtra("coupon_code");
			}
			choiceChannel(mCouponChannel.code);
			return;
		}
		if(data == null)
			return;
		/* 支付控件返回字符串 */
		String str = data.getExtras().getString("pay_result");
		// Starts at 200, so a "success" without result_data is reported as 200 unchecked. A result
		// whose sign verifies gives 200; a failed check or bad JSON gives 202; "fail" 201;
		// "cancel" 203; any other string 202.
		int payResult = 200;
		if (str.equalsIgnoreCase("success")) {
			if (data.hasExtra("result_data")) {
				String result = data.getExtras().getString("result_data");
				try {
					JSONObject resultJson = new JSONObject(result);
					String sign = resultJson.getString("sign");
					String dataOrg = resultJson.getString("data");
					boolean ret = PayVerifier.verify(dataOrg, sign, MODE);
					if (ret) {
						payResult = 200;
					} else {
						payResult = 202;
					}
				} catch (JSONException e) {
					payResult = 202;
				}
			}
		} else if (str.equalsIgnoreCase("fail")) {
			payResult = 201;
		} else if (str.equalsIgnoreCase("cancel")) {
			payResult = 203;
		} else {
			payResult = 202;
		}
		onPayResult(payResult);
	}
	
	/**
	 * Only changes visibility when the current state differs, refreshing the page before showing
	 * it; mPayWebFragment must already exist.
	 */
	public void showWebViewFragment(boolean show){
    	FragmentTransaction transaction = mFragmentManager.beginTransaction();
		if(show && mPayWebFragment.isHidden()){
			mPayWebFragment.refresh();
			transaction.show(mPayWebFragment);
			transaction.commitAllowingStateLoss();
		}else if(!show && !mPayWebFragment.isHidden()){
			transaction.hide(mPayWebFragment);
			transaction.commitAllowingStateLoss();
		}
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Clears any loading dialog when returning from an external pay app.
    	closeDlgLoading();
    }
    
    /**
     * The hooks below give choiceChannel its defaults: no welfare coins, an empty amount, the
     * current coupon code, no discount, no blocking and an empty notice.
     */
    protected boolean useWelfareCoin(){
        return false;
    }
    
    protected String useWelfareCoinAmount(){
    	return "";
    }
    
	protected String getCouponCode(){
    	return mCouponCode;
    }

    protected boolean hasDiscount(){
        return false;
    }

    protected boolean checkChannelPay(String payType){
        return false;
    }

    protected boolean checkCouponOrWelfareCoinAvailable(){
        return false;
    }

    protected String getChannelPayNotice(){
        return "";
    }

	@Override
	protected void release_BaseTitleFragmentActivity() {
		closeDlgLoading();
		PayResultManager.getInstance().removeListener(this);
		mOrderPrice = null;
		mOrderName = null;
		mOrderCouponMustPayTitle = null;
		mOrderCouponMustPay = null;
		mOrderCouponMustPayLayout = null;
		mServiceTv = null;
		mOrderInfoBean = null;
		if(mChannelListLayout != null){
			mChannelListLayout.removeAllViews();
			mChannelListLayout = null;
		}
		if(mNoticeTv != null){
			mNoticeTv.setOnClickListener(null);
			mNoticeTv = null;
		}
		if(mPayWebFragment != null){
			mPayWebFragment.setListener(null);
			mPayWebFragment = null;
		}
	}

}
