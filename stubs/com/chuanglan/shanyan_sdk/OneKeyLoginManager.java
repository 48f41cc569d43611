/*
 * Stand-in for the Shanyan (chuanglan) one-key login SDK. The number of this device is the
 * SIM's line-1 number (TelephonyManager); the auth page is a plain dialog showing the masked
 * number, the login button and the page's custom views. Pressing the button answers
 * getOneKeyLoginStatus(1000, {"token": ...}): a token the platform stand-in server maps back
 * to the number ("sy1." + base64 of it). Back / close answers 1011.
 */
package com.chuanglan.shanyan_sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONObject;

public class OneKeyLoginManager {

    private static OneKeyLoginManager instance;

    private Context context;
    private String phone;
    private ShanYanUIConfig portraitConfig;
    private ShanYanUIConfig landscapeConfig;
    private Dialog authPage;
    private View loadingView;

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        listener.getInitStatus(1022, "init success");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        phone = readPhone();
        if (TextUtils.isEmpty(phone)) {
            listener.getPhoneInfoStatus(1023, "no phone number on this SIM");
        } else {
            listener.getPhoneInfoStatus(1022, "{\"number\":\"" + mask(phone) + "\"}");
        }
    }

    /** Whether a prefetched number is ready for the auth page. */
    public boolean getScripCache(Context context) {
        return !TextUtils.isEmpty(phone);
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
        portraitConfig = portrait;
        landscapeConfig = landscape;
    }

    public void openLoginAuth(boolean finishAfterLogin, OpenLoginAuthListener openListener, final OneKeyLoginListener loginListener) {
        Context ctx = com.c4197.syvitec.sdk.SDK.getInstance().getCurrentActivity();
        if (TextUtils.isEmpty(phone) || ctx == null) {
            openListener.getOpenLoginAuthStatus(1023, "auth page not available");
            return;
        }
        finishAuthActivity();
        ShanYanUIConfig config = ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && landscapeConfig != null ? landscapeConfig : portraitConfig;
        LinearLayout page = new LinearLayout(ctx);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView number = new TextView(ctx);
        number.setText(mask(phone));
        page.addView(number);
        Button login = new Button(ctx);
        login.setText(config != null && !TextUtils.isEmpty(config.logBtnText) ? config.logBtnText : "一键登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String token = "sy1." + Base64.encodeToString(phone.getBytes(), Base64.NO_WRAP);
                loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + token + "\"}");
            }
        });
        page.addView(login);
        if (config != null) {
            TextView privacy = new TextView(ctx);
            privacy.setText(config.privacyText);
            page.addView(privacy);
            for (int i = 0; i < config.customViews.size(); i++) {
                final View custom = config.customViews.get(i);
                final com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface l = config.customListeners.get(i);
                if (custom.getParent() != null) {
                    ((ViewGroup) custom.getParent()).removeView(custom);
                }
                if (l != null) {
                    custom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            l.onClick(v.getContext(), v);
                        }
                    });
                }
                page.addView(custom);
            }
            loadingView = config.loadingView;
            if (loadingView != null) {
                if (loadingView.getParent() != null) {
                    ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                }
                page.addView(loadingView);
            }
        }
        authPage = new Dialog(ctx);
        authPage.setContentView(page);
        authPage.setCancelable(config == null || config.backPressedAvailable);
        authPage.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                authPage = null;
                loginListener.getOneKeyLoginStatus(1011, "user closed the auth page");
            }
        });
        authPage.show();
        openListener.getOpenLoginAuthStatus(1000, "auth page opened");
    }

    public void setLoadingVisibility(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void finishAuthActivity() {
        if (authPage != null) {
            Dialog page = authPage;
            authPage = null;
            page.dismiss();
        }
    }

    private String readPhone() {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm.getLine1Number();
            if (number != null && number.startsWith("+86")) {
                number = number.substring(3);
            }
            return number;
        } catch (Exception e) {
            return null;
        }
    }

    private static String mask(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
