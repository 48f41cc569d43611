package com.c4197.example;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.c4197.ccsdk.OnPermissionsListener;
import com.c4197.ccsdk.OnPrivacyAgreementListener;
import com.c4197.ccsdk.SdkExitAppListener;
import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkLogoutListener;
import com.c4197.ccsdk.SdkPayListener;
import com.c4197.ccsdk.SdkUnderageLogoutOrKillAppListener;
import com.c4197.ccsdk.SdkUser;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.syvitec.bean.PlayUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏的主 Activity：把生命周期、onActivityResult、onRequestPermissionsResult、onNewIntent、
 * onConfigurationChanged 转给 SDK（见 SyviTecSdk 的注释），先请玩家同意隐私协议，再 init、申请权限、登录，
 * 并提供游戏一侧的调用：支付、退出、注销、悬浮球、钱包充值、福利、礼包、系统消息、上报角色。
 * 游戏听到的每个回调都记在 {@link #heard} 里并显示在界面上。
 */
public class ExampleGameActivity extends Activity {

    public static final int REQUEST_PERMISSION = 2000;

    public final List<String> heard = new ArrayList<>();
    public SdkUser user;
    private TextView mLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createViews());
        SyviTecSdk.getInstance().onCreate(this);
        SyviTecSdk.getInstance().setRequestOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        SyviTecSdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
            @Override
            public void onLoginOut() {
                user = null;
                hear("onLoginOut");
            }
        });
        SyviTecSdk.getInstance().setUnderageLogoutOrKillAppListener(new SdkUnderageLogoutOrKillAppListener() {
            @Override
            public void onLogoutOrKillApp() {
                hear("onLogoutOrKillApp");
            }
        });
        SyviTecSdk.getInstance().showDlgPrivacyAgreement(this, new OnPrivacyAgreementListener() {
            @Override
            public void onAgree() {
                hear("onAgree");
                initSdk();
            }

            @Override
            public void onDisagree() {
                hear("onDisagree");
                finish();
            }
        });
    }

    private void initSdk() {
        SyviTecSdk.getInstance().init(this);
        SyviTecSdk.getInstance().requestPermission(REQUEST_PERMISSION, new OnPermissionsListener() {
            @Override
            public String getPermissionTip() {
                return "游戏需要读取设备信息，用于账号安全";
            }

            @Override
            public boolean onShowTipDialog() {
                return false;
            }

            @Override
            public void onSuccess(int requestCode) {
                hear("permission onSuccess " + requestCode);
                login();
            }

            @Override
            public void onCancel() {
                hear("permission onCancel");
            }

            @Override
            public void onFail(int requestCode) {
                hear("permission onFail " + requestCode);
                login();
            }
        });
    }

    public void login() {
        SyviTecSdk.getInstance().login(this, true, new SdkLoginListener() {
            @Override
            public void onLoginSuccess(SdkUser sdkUser) {
                user = sdkUser;
                hear("onLoginSuccess uid=" + sdkUser.uid + " userName=" + sdkUser.userName);
                SyviTecSdk.getInstance().showFloating(ExampleGameActivity.this);
                submitRoleData(3);
            }

            @Override
            public void onLoginFail(String msg) {
                hear("onLoginFail " + msg);
            }

            @Override
            public void onLoginCancel() {
                hear("onLoginCancel");
            }
        });
    }

    public void pay(String orderNo, String money) {
        // 参数依次交给 SDK.pay4OLGame(activity, orderId, productId, productName, productPrice, productDesc, ..)
        SyviTecSdk.getInstance().pay4OLGame(this, orderNo, "1001", "60元宝", money, "60元宝", role(3), new SdkPayListener() {
            @Override
            public void onPayResult(int code, String orderNo, String amount) {
                hear("onPayResult " + code + " " + orderNo + " " + amount);
            }
        });
    }

    public void exit() {
        SyviTecSdk.getInstance().exitApp(this, true, new SdkExitAppListener() {
            @Override
            public void onExitApp() {
                hear("onExitApp");
                SyviTecSdk.getInstance().killApp(ExampleGameActivity.this);
                finish();
            }
        });
    }

    public void logout() {
        SyviTecSdk.getInstance().logout(this);
    }

    /** 上报角色：1 选择服务器 2 创建角色 3 进入游戏 4 等级提升 5 退出游戏 */
    public void submitRoleData(int dataType) {
        SyviTecSdk.getInstance().submitExtraData(role(dataType));
        hear("submitExtraData " + dataType);
    }

    private PlayUserInfo role(int dataType) {
        PlayUserInfo info = new PlayUserInfo();
        info.setDataType(dataType);
        info.setServerID(7);
        info.setServerName("七区·青云");
        info.setRoleID("r-20001");
        info.setRoleName("侠客甲");
        info.setPartyName("青云门");
        info.setRoleLevel(32);
        info.setVip("3");
        info.setMoneyNum(1288L);
        info.setRoleCreateTime(1765000000L);
        info.setRoleLevelUpTime(1765300000L);
        info.setRoleGender(1);
        return info;
    }

    public void hear(String what) {
        heard.add(what);
        if (mLog != null) {
            mLog.append(what + "\n");
        }
    }

    private View createViews() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addButton(layout, "登录", new Runnable() { public void run() { login(); } });
        addButton(layout, "支付 6 元", new Runnable() { public void run() { pay("game-" + System.currentTimeMillis(), "6"); } });
        addButton(layout, "上报角色升级", new Runnable() { public void run() { submitRoleData(4); } });
        addButton(layout, "悬浮球", new Runnable() { public void run() { SyviTecSdk.getInstance().showFloating(ExampleGameActivity.this); } });
        addButton(layout, "钱包充值", new Runnable() { public void run() { SyviTecSdk.getInstance().gotoMyWalletRecharge(ExampleGameActivity.this); } });
        addButton(layout, "福利", new Runnable() { public void run() { SyviTecSdk.getInstance().gotoWelfareActivity(ExampleGameActivity.this); } });
        addButton(layout, "礼包", new Runnable() { public void run() { SyviTecSdk.getInstance().gotoWelfareGift(ExampleGameActivity.this); } });
        addButton(layout, "系统消息", new Runnable() { public void run() { SyviTecSdk.getInstance().gotoSystemMsgActivity(ExampleGameActivity.this); } });
        addButton(layout, "注销", new Runnable() { public void run() { logout(); } });
        addButton(layout, "退出游戏", new Runnable() { public void run() { exit(); } });
        mLog = new TextView(this);
        layout.addView(mLog);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        return scrollView;
    }

    private void addButton(LinearLayout layout, String text, final Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
        layout.addView(button);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SyviTecSdk.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SyviTecSdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SyviTecSdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SyviTecSdk.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SyviTecSdk.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SyviTecSdk.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SyviTecSdk.getInstance().handleIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SyviTecSdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SyviTecSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SyviTecSdk.getInstance().onConfigurationChanged(newConfig);
    }
}
