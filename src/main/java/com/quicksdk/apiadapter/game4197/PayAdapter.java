/*
 * Bridges QuickSDK's pay request to the channel SDK's pay4OLGame and turns the channel's result
 * codes back into QuickSDK pay notifier calls. pay stores the order ID and order info in fields,
 * builds a PlayUserInfo from the role info, and hands the SDK a result listener. The success,
 * failure and cancel helpers read those same fields, so they always report against the order most
 * recently stored by pay. One shared instance is reached through getInstance.
 */
package com.quicksdk.apiadapter.game4197;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.syvitec.bean.PlayUserInfo;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.ccsdk.SdkPayListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {

	private String tag = ActivityAdapter.TAG;
	/**
	 * Last order stored by pay; getGoodsDes, getOrderId, paySuccessed, payCanceled and
	 * payFailed(Throwable) dereference it, so they expect pay to have stored an order first.
	 */
	private OrderInfo orderInfo;
	private String orderID;

	@Override
	public void pay(Activity activity, final String orderID, String channelOrderID, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(tag, "pay");
		// The fields are not updated on this path, so payFailed reports the CP order ID of a
		// previously stored order, or an empty one if none was stored.
		if (orderInfo == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}
		// Stored before the SDK call so that getOrderId and the later result callback refer to
		// this order.
		this.orderID = orderID;
		this.orderInfo = orderInfo;
		try {
			CheckGameRoleInfo.setGameRoleInfo(roleInfo);
			PlayUserInfo playUserInfo = new PlayUserInfo();
			playUserInfo.setDataType(4);
			// Integer.valueOf throws NumberFormatException for a non-numeric server ID or level,
			// and the catch below turns that into a pay failure.
			playUserInfo.setServerID(Integer.valueOf(roleInfo.getServerID()));
			playUserInfo.setServerName(roleInfo.getServerName());
			playUserInfo.setMoneyNum(0L);
			Log.e(tag, "roleInfo.getRoleCreateTime():  " + System.currentTimeMillis());
			// Role create time and level-up time are both the current time here, not values taken
			// from roleInfo.
			playUserInfo.setRoleCreateTime(System.currentTimeMillis());
			playUserInfo.setRoleGender(1);
			playUserInfo.setRoleID(roleInfo.getGameRoleID());
			playUserInfo.setRoleLevel(Integer.valueOf(roleInfo.getGameRoleLevel()));
			playUserInfo.setRoleLevelUpTime(System.currentTimeMillis());
			playUserInfo.setRoleName(roleInfo.getGameRoleName());
			playUserInfo.setVip(roleInfo.getVipLevel());

			Log.d(tag, "pay: amount == " + String.valueOf(orderInfo.getAmount()));
			// getOrderId is passed in two argument positions, and the amount is sent as its
			// String.valueOf text.
			SyviTecSdk.getInstance().pay4OLGame(activity, getOrderId(), "", orderInfo.getGoodsName(), String.valueOf(orderInfo.getAmount()), getOrderId(), playUserInfo, new SdkPayListener() {
				@Override public void onPayResult(int status, String tn, String money) {
					// Only 200, 201 and 203 reach the QuickSDK notifier; 202 and 204 are only
					// logged, and any other status is ignored.
					switch (status) {
					case 200:
						paySuccessed();
						break;
					case 201:
						payFailed("");
						break;
					case 203:
						payCanceled();
						break;
					case 204:
						Log.e(tag, "支付取消实名认证");
						break;
					case 202:
						Log.e(tag, "支付结果未知");
						break;
					}

				}
			});

		} catch (Exception ex) {
			// 上传异常堆栈信息，便于统计分析
			ExCollector.reportError(ex, ExNode.PAY);
			// Covers exceptions thrown before pay4OLGame returns, such as role-data parsing; the
			// exception is first reported to ExCollector under PAY.
			payFailed(ex);
		}
	}

	@Override public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
	}

	@Override
	public String getPayParams(){
		return null;
	}

	// 商品的描述信息
	public String getGoodsDes() {
		// The ternary yields either a String or an int, which is concatenated as text. For
		// example, count 3 and goods "Gold" give "3Gold", and count 1 gives "Gold".
		return (orderInfo.getCount() == 1 ? "" : orderInfo.getCount()) + orderInfo.getGoodsName();
	}

	// 订单ID
	public String getOrderId() {
		// Prefers the QuickSDK order ID. For example, "Q1" is returned as is, while null or ""
		// falls back to orderInfo.getCpOrderID().
		return TextUtils.isEmpty(orderID) ? orderInfo.getCpOrderID() : orderID;
	}

	// 获取服务器回调地址
	public String getCallbackURL() {
		StringBuilder sb = new StringBuilder();
		// Appends the channel type and the product code from AppConfig to a fixed base, separated
		// by "/".
		sb.append("http://callback.sdk.quicksdk.net/callback/").append(AppConfig.getInstance().getChannelType()).append("/").append(AppConfig.getInstance().getProductCode());
		return sb.toString();
	}

	/**
	 * 支付成功
	 */
	public void paySuccessed() {
		Log.d(tag, "pay success");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// Each helper checks for a null notifier, so a result that arrives before a notifier
			// is registered is only logged.
			QuickSDK.getInstance().getPayNotifier().onSuccess(orderID, orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
		}
	}

	/**
	 * 支付失败
	 */
	public void payFailed(Throwable ex) {
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(ex);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			// Expects a non-null ex and a stored orderInfo; ex.getMessage() may be null and is
			// passed on unchanged.
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), ex.getMessage(), "");
		}
	}

	/**
	 * 支付失败
	 *
	 * @param content
	 */
	public void payFailed(String content) {
		Log.e(tag, "pay failed: " + content);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), content == null ? "" : content, "");
		}
	}

	/**
	 * 取消支付
	 */
	public void payCanceled() {
		Log.d(tag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
		}
	}

	/**
	 * AdapterHolder is initialized on the first call, and class initialization runs once, so every
	 * caller gets the same instance.
	 */
	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	private static class AdapterHolder {
		private static PayAdapter adapter = new PayAdapter();
	}
}
