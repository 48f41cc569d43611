/*
 * Loads the server's client configuration and writes each field into the private preferences file
 * CONFIG_CCPLAYSDK. The other two exceptions are the flash-login sign, which goes to
 * LoginSignStore, and the promotion package, which goes to PromotionPackageStore. The static
 * getters read that same file, so other code sees new values only after parseData has run for a
 * successful reply. Each getter supplies its own fallback, which applies only while the key has
 * never been written. Nearly every setter uses commit, so each write reaches disk on the calling
 * thread before the next field is handled. DynamicConfigRequest shares this file through the
 * welfare-card setter.
 */
package com.c4197.syvitec.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.JsonUtils;
import com.c4197.syvitec.utils.LoginSignStore;
import com.c4197.syvitec.utils.store.PromotionPackageStore;

import java.util.TreeMap;

import org.json.JSONObject;

public class ConfigLoadRequest extends BaseRequest {

	public ConfigLoadRequest(Context context, RequestListener listener) {
		super(context, listener);

		apiName = "v3.config.nginxCacheLoad";
	}

	/**
	 * Returns false, which switches off the base request's developer-info hook for this call only.
	 */
	@Override
	protected boolean needsDeveloperInfo() {
		return false;
	}

	@Override
	public Object parseData(JSONObject json) {
		try {
			// getJSONObject throws when the reply has no entry under apiName. The catch below then
			// logs the trace and nothing is stored.
			JSONObject mainsnObject = json.getJSONObject(apiName);
			// When isSuccess is false or absent, no setter runs, and every stored value and getter
			// fallback stays as it was.
			if(mainsnObject.optBoolean("isSuccess")) {
				JSONObject data = mainsnObject.optJSONObject("results");
				if (data != null) {
					// Each string field key doubles as the JSON field name and the preference key.
					// optString returns an empty string for an absent field, and that empty string
					// is stored, so the getter stops returning its built-in fallback. For example,
					// once a reply lacks H5_BASE, getH5BaseUrl returns an empty string instead of
					// its fallback URL.
					setH5BaseUrl(SDK.getInstance().getApplication(), data.optString(h5BaseKey));
					setAntiAddictUrl(SDK.getInstance().getApplication(), data.optString(antiAddictUrl));
					setParentSuperviseUrl(SDK.getInstance().getApplication(), data.optString(parentSuperviseUrl));
					setContactUsUrl(SDK.getInstance().getApplication(), data.optString(contactUsUrl));
					setPrivacyUrl(SDK.getInstance().getApplication(), data.optString(privacyUrl));
					setTransferAccountCenterUrl(SDK.getInstance().getApplication(), JsonUtils.getString(data, transferAccountCenterUrl));
					setUserSubsidiaryUrl(SDK.getInstance().getApplication(), JsonUtils.getString(data, userSubsidiaryUrl));
					ActionKeys.setKey("");

					// The values below are read first and written afterwards in a separate block.
					// Only shareOrUpdateChongchongLink is written between the two steps.
					String qq = data.optString("QQ");
					String accountQQ = data.optString("accountQQ");
					String sdkRealNameAuthenticationReminder = data.optString("sdkRealNameAuthenticationReminder");
					String gzhKeyAndUrl = data.optString("gzhKey");
					// optInt returns 0 for an absent or non-numeric field. That 0 is stored and
					// replaces the fallbacks of 5 and 300 that the matching getters would
					// otherwise give.
					int clientSdkBackgroundTime = data.optInt("clientSdkBackgroundTime");
					int clientHeartbeatDuration = data.optInt("clientHeartbeatDuration");
					String sdkTimeDelay = data.optString("sdkTimeDelay");
					String flashLoginSign = data.optString("flashLoginSign");
					String turnGameCheckPhone = data.optString("turnGameCheckPhone"); //转游戏校验手机号开关
					setShareOrUpdateChongchongLink(SDK.getInstance().getApplication(), JsonUtils.getString(data, "shareOrUpdateChongchongLink"));
					
					setQq(SDK.getInstance().getApplication(), qq);
					setAccountQq(SDK.getInstance().getApplication(), accountQQ);
					setRealNameReminder(SDK.getInstance().getApplication(), sdkRealNameAuthenticationReminder);
					// The gzhKey field packs two values as key#url. setGzhKeyAndUrl splits them,
					// or clears both when the format does not match.
					setGzhKeyAndUrl(SDK.getInstance().getApplication(), gzhKeyAndUrl);
					setClientSdkBackgroundTime(SDK.getInstance().getApplication(), clientSdkBackgroundTime);
					setClientHeartbeatDuration(SDK.getInstance().getApplication(), clientHeartbeatDuration);
					setSdkTimeDelay(SDK.getInstance().getApplication(), sdkTimeDelay);
					// The flash-login sign goes to its own store instead of CONFIG_CCPLAYSDK, so
					// none of this file's getters read it.
					LoginSignStore.getInstance().setFlashLoginSign(flashLoginSign);
					setTurnGameCheckPhone(SDK.getInstance().getApplication(), turnGameCheckPhone);
					setAccountLoginCc(SDK.getInstance().getApplication(), JsonUtils.getString(data, "account_login_cc"));
					setAccountTransferCc(SDK.getInstance().getApplication(), JsonUtils.getString(data, "account_transfer_cc"));
					setAccountTransferPrivacy(SDK.getInstance().getApplication(), JsonUtils.getString(data, "account_transfer_privacy"));
					setAccountTransferCcNotice(SDK.getInstance().getApplication(), JsonUtils.getString(data, "account_transfer_cc_notice"));
					setGameboxFlag(SDK.getInstance().getApplication(), JsonUtils.getString(data, "gameboxflag"));
					// The promotion package is also kept outside these preferences, in
					// PromotionPackageStore.
					PromotionPackageStore.getInstance().setPromotionPackage(JsonUtils.getString(data, "promotion_platform_package"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR_RESULT;
	}

	/**
	 * This load sends no parameters of its own.
	 */
	@Override
	public void fillParams(TreeMap parms) {

	}
	
	
	/**
	 * The key name is used both to read the H5_BASE field from the reply and as the preference
	 * key.
	 */
	private static String h5BaseKey = "H5_BASE";
	/**
	 * The fallback URL is returned only while H5_BASE has never been written. After any successful
	 * load it returns whatever was stored, even an empty string.
	 */
	public static final String getH5BaseUrl(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		return sharedPreferences.getString(h5BaseKey, "http://resource.paysdk.example/game/purchase/#");
	}
	
	/**
	 * commit writes synchronously and its boolean result is not checked. This setter is private,
	 * so only parseData can change this value.
	 */
	private static final void setH5BaseUrl(Context context, String h5BaseValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sharedPreferences.edit().putString(h5BaseKey, h5BaseValue).commit();
	}

	 // 防沉迷系统
	 public static String antiAddictUrl = "USER_ANTI_ADDICT_SYSTEM";
	 /**
	  * The built-in URL applies only until the first successful load writes the key.
	  */
	 public static final String getAntiAddictUrl(Context context) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 return sharedPreferences.getString(antiAddictUrl, "https://m.paysdk.example/sdk-client/prevent-fatigue.html");
	 }
	 /**
	  * The parameter name is reused from the H5 setter, but the value is stored under
	  * antiAddictUrl's key.
	  */
	 private static final void setAntiAddictUrl(Context context, String h5BaseValue) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 sharedPreferences.edit().putString(antiAddictUrl, h5BaseValue).commit();
	 }

	 //家长监护
	 public static String parentSuperviseUrl = "USER_PARENT_2_SUPERVISE";
	 /**
	  * Like the other URL getters, the fallback covers only a key that has never been stored.
	  */
	 public static final String getParentSuperviseUrl(Context context) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 return sharedPreferences.getString(parentSuperviseUrl, "https://m.paysdk.example/sdk-client/family-controls.html");
	 }
	 private static final void setParentSuperviseUrl(Context context, String h5BaseValue) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 sharedPreferences.edit().putString(parentSuperviseUrl, h5BaseValue).commit();
	 }

	 //联系我们
	 public static String contactUsUrl = "CONTACT_US_URL";
	 /**
	  * The fallback contact page is returned until a successful load overwrites it.
	  */
	 public static final String getContactUsUrl(Context context) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 return sharedPreferences.getString(contactUsUrl, "https://resource.paysdk.example/media/images/common/2019/11/28/1439-31-630/contact.html");
	 }
	 private static final void setContactUsUrl(Context context, String h5BaseValue) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 sharedPreferences.edit().putString(contactUsUrl, h5BaseValue).commit();
	 }

	 //隐私协议
	 public static String privacyUrl = "USER_PRIVACY_URL";
	 /**
	  * A stored empty string from a reply that lacks the field takes precedence over this
	  * fallback.
	  */
	 public static final String getPrivacyUrl(Context context) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 return sharedPreferences.getString(privacyUrl, "https://resource.paysdk.example/media/packages/2021/05/17/1518-33-099/paySDK_privacy.html");
	 }
	 private static final void setPrivacyUrl(Context context, String h5BaseValue) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 sharedPreferences.edit().putString(privacyUrl, h5BaseValue).commit();
	 }

	 //转账中心
	 private static String transferAccountCenterUrl = "transfer_account_center_url";
	 /**
	  * Unlike the URLs above, this one has no built-in fallback, so callers get an empty string
	  * until the server supplies a value.
	  */
	 public static final String getTransferAccountCenterUrl(Context context) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 return sharedPreferences.getString(transferAccountCenterUrl, "");
	 }
	 private static final void setTransferAccountCenterUrl(Context context, String h5BaseValue) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 // The value comes from JsonUtils.getString rather than optString, so what is stored for
		 // an absent field depends on that helper.
		 sharedPreferences.edit().putString(transferAccountCenterUrl, h5BaseValue).commit();
	 }

	 //子账号管理
	 private static String userSubsidiaryUrl = "user_subsidiary_url";
	 /**
	  * The getter returns an empty string when the key has never been stored.
	  */
	 public static final String getUserSubsidiaryUrl(Context context) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 return sharedPreferences.getString(userSubsidiaryUrl, "");
	 }
	 private static final void setUserSubsidiaryUrl(Context context, String h5BaseValue) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 sharedPreferences.edit().putString(userSubsidiaryUrl, h5BaseValue).commit();
	 }

	public static final String getQq(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// This fixed fallback string is returned until a load writes the QQ key.
		return sharedPreferences.getString("QQ", "123456789");
	}

	/**
	 * The setter is public, unlike most setters here, so code outside this class can also
	 * overwrite the value.
	 */
	public static final void setQq(Context context, String qq) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sharedPreferences.edit().putString("QQ", qq).commit();
	}

	public static final void setAccountQq(Context context, String accountQQ) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sharedPreferences.edit().putString("accountQQ", accountQQ).commit();
	}

	public static final String getAccountQq(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// An empty string is returned until a load stores accountQQ.
		return sharedPreferences.getString("accountQQ", "");
	}

	/**
	 * 实名认证提醒是否开启
	 */
    public static final boolean isRealNameReminderOpen(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// Only the exact value open counts as on. The fallback close, an empty string written for
		// an absent field, or a value in different case all read as off.
		return sharedPreferences.getString("sdkRealNameAuthenticationReminder", "close").equals("open");
	}

	public static final void setRealNameReminder(Context context, String sdkRealNameAuthenticationReminder) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sharedPreferences.edit().putString("sdkRealNameAuthenticationReminder", sdkRealNameAuthenticationReminder).commit();
	}

	/**
	 * 公众号值
	 */
	public static final String getGzhKey(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// This holds the part before the # that setGzhKeyAndUrl extracted, or an empty string
		// after it cleared the pair.
		return sharedPreferences.getString("gzhKey", "");
	}

	/**
	 * 公众号跳往的页面
	 */
	public static final String getGzhUrl(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// This holds the part after the #, and it is removed together with gzhKey whenever the
		// packed value is malformed.
		return sharedPreferences.getString("gzhUrl", "");
	}

	/**
	 * 设置公众号，格式为 key#url
	 */
	public static final void setGzhKeyAndUrl(Context context, String gzhKeyAndUrl) {
		// Example: "abc#page" splits into two parts. "abc", "" and "a#b#c" give 1, 1 and 3 parts.
		// "abc#" also gives 1, because split drops trailing empty strings.
		String[] configs = gzhKeyAndUrl.split("#");
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// Any count other than two removes both keys, so a malformed value never leaves a key
		// without its URL or a stale pair from an earlier load.
		if (configs.length != 2) {
			sharedPreferences.edit().remove("gzhKey").commit();
			sharedPreferences.edit().remove("gzhUrl").commit();
			return;
		}
		// The two puts are committed separately, so they are not one atomic write.
		sharedPreferences.edit().putString("gzhKey", configs[0]).commit();
		sharedPreferences.edit().putString("gzhUrl", configs[1]).commit();
	}

	//设置后台存活时间
    public static void setClientSdkBackgroundTime(Context context, int minutes) {
    	// The number is stored as given, with no unit conversion.
    	SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sharedPreferences.edit().putInt("clientSdkBackgroundTime", minutes).commit();
    }

    public static int getClientSdkBackgroundTime(Context context) {
    	SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// The fallback of 5 applies only before the first successful load, since parseData stores
		// 0 when the field is absent.
		return sharedPreferences.getInt("clientSdkBackgroundTime", 5);
    }

	//活跃链接频率
	public static void setClientHeartbeatDuration(Context context, int seconds) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sharedPreferences.edit().putInt("clientHeartbeatDuration", seconds).commit();
	}

	public static int getClientHeartbeatDuration(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// The fallback of 300 applies only while the key is unset.
		return sharedPreferences.getInt("clientHeartbeatDuration", 300);
	}

	//SDK延迟时间
	public static void setSdkTimeDelay(Context context, String seconds) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// The delay is stored as a string, not an int, unlike the two timing values above.
		sharedPreferences.edit().putString("sdkTimeDelay", seconds).commit();
	}

	public static String getSdkTimeDelay(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// The fallback is the string "5", and callers get text rather than a number.
		return sharedPreferences.getString("sdkTimeDelay", "5");
	}

	public static final void setTurnGameCheckPhone(Context context, String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sharedPreferences.edit().putString("turnGameCheckPhone", value).commit();
	}

	public static final boolean isTurnGameCheckPhone(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// Only the exact string open enables this switch. The empty-string fallback means it is
		// off before any load.
		return sharedPreferences.getString("turnGameCheckPhone", "").equals("open");
	}

	/**
	 * parseData in this class never writes this key. Only DynamicConfigRequest fills it, through
	 * the public setter below.
	 */
	public static final String getWelfareCardBuyPageUrl(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		return sharedPreferences.getString("welfare_card_buy_page_url", "");
	}

	public static final void setWelfareCardBuyPageUrl(Context context, String welfareCardBuyPageUrl) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// The setter is public so that DynamicConfigRequest can store its field in this shared
		// preferences file.
		sharedPreferences.edit().putString("welfare_card_buy_page_url", welfareCardBuyPageUrl).commit();
	}

	  //分享或更新链接
	 public static final String getShareOrUpdateChongchongLink(Context context) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 // An empty string is returned until a load stores the link.
		 return sharedPreferences.getString("shareOrUpdateChongchongLink", "");
	 }
	 private static final void setShareOrUpdateChongchongLink(Context context, String h5BaseValue) {
		 SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 sharedPreferences.edit().putString("shareOrUpdateChongchongLink", h5BaseValue).commit();
	 }

	 //账号登录开关
	 private static void setAccountLoginCc (Context context, String isOpen) {
		 SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		 // The raw string is stored, and isAccountLoginCc turns it into a boolean.
		 sp.edit().putString("account_login_cc", isOpen).commit();
	 }

	public static boolean isAccountLoginCc(Context context) {
		SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		String account_login_cc = sp.getString("account_login_cc", "");
		// TextUtils.equals also accepts null without throwing. Only the exact value open returns
		// true.
		return TextUtils.equals(account_login_cc, "open");
	}

	//账号转移隐私声明
	private static void setAccountTransferPrivacy(Context context, String accountTransferPrivacy) {
		SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sp.edit().putString("account_transfer_privacy", accountTransferPrivacy).commit();
	}

	public static String getAccountTransferPrivacy(Context context) {
		SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// The fallback is an empty string, so callers cannot tell "never loaded" apart from
		// "server sent nothing".
		return sp.getString("account_transfer_privacy", "");
	}

	//账号转移开关
	private static void setAccountTransferCc(Context context, String accountTransfer) {
		SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sp.edit().putString("account_transfer_cc", accountTransfer).commit();
	}

	public static boolean isAccountTransferCc(Context context) {
		SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		String accountTransfer = sp.getString("account_transfer_cc", "");
		// As with the login switch, only the exact string open counts as enabled.
		return TextUtils.equals(accountTransfer, "open");
	}

	private static void setAccountTransferCcNotice (Context context, String account_transfer_cc_notice) {
		SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sp.edit().putString("account_transfer_cc_notice", account_transfer_cc_notice).commit();
	}

	public static String getAccountTransferCcNotice(Context context) {
		SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		// An empty string is returned until a load stores this notice.
		return sp.getString("account_transfer_cc_notice", "");
	}

	private static void setGameboxFlag(Context context, String gameboxflag) {
		SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		sp.edit().putString("gameboxflag", gameboxflag).commit();
	}

	public static boolean isGameboxFlag(Context context) {
		SharedPreferences sp = context.getSharedPreferences("CONFIG_CCPLAYSDK", Context.MODE_PRIVATE);
		String gameboxflag = sp.getString("gameboxflag", "");
		// The value is stored as a string and reads as true only when it equals open.
		return TextUtils.equals(gameboxflag, "open");
	}

	
}
