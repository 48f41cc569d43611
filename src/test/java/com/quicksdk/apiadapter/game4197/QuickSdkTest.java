package com.quicksdk.apiadapter.game4197;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.c4197.syvitec.app.user.MyOrderCCSdkActivity;
import com.c4197.syvitec.app.user.UserAntiAddictSystemActivity;
import com.c4197.syvitec.sdk.R;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.server.LoginApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.PaySupport;

/**
 * The QuickSDK plug-in's jobs, each started as QuickSDK starts them (the stand-in host loads the game4197 adapters
 * by name), against the stand-in platform server, ending in the game's QuickSDK notifiers.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickSdkTest {

    private PlatformServer server;
    private Activity game;
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        Application app = RuntimeEnvironment.getApplication();
        FreshSdk.fresh(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() { heard.add("init"); }
            public void onFailed(String msg, String trace) { heard.add("init failed " + msg); }
        }).setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo user) { heard.add("login " + user.getUID() + " " + user.getToken()); }
            public void onCancel() { heard.add("login cancel"); }
            public void onFailed(String msg, String trace) { heard.add("login failed " + msg); }
        }).setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() { heard.add("logout"); }
            public void onFailed(String msg, String trace) { heard.add("logout failed " + msg); }
        }).setPayNotifier(new PayNotifier() {
            public void onSuccess(String sdkOrderID, String cpOrderID, String extras) { heard.add("paid " + cpOrderID); }
            public void onCancel(String cpOrderID) { heard.add("pay cancel " + cpOrderID); }
            public void onFailed(String cpOrderID, String msg, String trace) { heard.add("pay failed " + cpOrderID); }
        }).setExitNotifier(new ExitNotifier() {
            public void onSuccess() { heard.add("exit"); }
            public void onFailed(String msg, String trace) { heard.add("exit failed " + msg); }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initRunsAfterTheAgreementAndADisagreeExits() {
        Sdk.getInstance().init(game, "product", "key");
        click(R.id.c4197_lion_dlg_close);
        assertEquals("[exit]", heard.toString());
        Sdk.getInstance().init(game, "product", "key");
        click(R.id.c4197_lion_dlg_sure);
        pump(500);
        assertEquals("[exit, init]", heard.toString());
    }

    @Test
    public void loginHandsTheChosenSubAccountToQuickSdkAndLogoutReachesItsNotifier() throws Exception {
        Map<String, Object> sub = login();
        assertEquals("[init, login " + sub.get("accountId") + " " + sub.get("accountToken") + "]", heard.toString());
        assertEquals(sub.get("accountId"), User.getInstance().getUserInfo(game).getUID());

        User.getInstance().logout(game);
        pump(300);
        assertEquals("logout", heard.get(heard.size() - 1));
    }

    @Test
    public void roleDataOfACreatedRoleReachesTheServer() throws Exception {
        User.getInstance().setGameRoleInfo(game, role(), true);
        waitFor("reportLog.developGame.uploadUserPlayLog");
        JSONObject log = (JSONObject) server.table("play_logs").get("1");
        assertEquals(2, log.getInt("data_type"));
        assertEquals(7, log.getInt("server_id"));
        assertEquals("侠客甲", log.getString("role_name"));
        assertEquals(32, log.getInt("role_level"));
    }

    @Test
    public void payOpensThePayPageWithTheOrderAndAnUnpaidOrderIsACancel() throws Exception {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("CP-9");
        order.setGoodsName("钻石");
        order.setAmount(6);
        String orderID = Payment.getInstance().pay(game, order, role());
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        MyOrderCCSdkActivity page = Robolectric.buildActivity(MyOrderCCSdkActivity.class, started.intent).setup().get();
        standin.server.PayApis.PayPage web = PaySupport.openWebPage(server, page);
        assertEquals(orderID, web.order.get("partner_tn"));
        assertEquals("6.0", web.order.get("amount"));
        web.choose("alipay");
        pump(500);
        Sdk.getInstance().onActivityResult(game, started.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("[pay cancel CP-9]", heard.toString());
    }

    @Test
    public void aPayHeldAtTheRealNameMaskHearsTheRealNamePageOnceItCloses() throws Exception {
        login(); // an account without real-name: its pay waits at the mask
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("CP-10");
        order.setGoodsName("钻石");
        order.setAmount(6);
        Payment.getInstance().pay(game, order, role());
        click(R.id.c4197_lion_dlg_sure); // 去认证
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        UserAntiAddictSystemActivity page = Robolectric.buildActivity(UserAntiAddictSystemActivity.class, started.intent).setup().get();
        page.onBackPressed();
        Sdk.getInstance().onActivityResult(game, started.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(1, Collections.frequency(logs(), "支付取消实名认证")); // the adapter heard 204, as its switch logs it
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        String orderID = Payment.getInstance().pay(game, order, role());
        click(R.id.c4197_lion_dlg_sure);
        started = shadowOf(game).getNextStartedActivityForResult();
        page = Robolectric.buildActivity(UserAntiAddictSystemActivity.class, started.intent).setup().get();
        ((EditText) page.findViewById(com.c4197.syvitec.R.id.c4197_lion_layout_user_anti_addict_system_content_name)).setText("张三");
        ((EditText) page.findViewById(com.c4197.syvitec.R.id.c4197_lion_layout_user_anti_addict_system_content_card)).setText("110101199001011237");
        page.findViewById(com.c4197.syvitec.R.id.c4197_lion_layout_user_anti_addict_system_content_submit).performClick();
        for (int i = 0; i < 200 && !page.isFinishing(); i++) {
            pump(100);
        }
        Sdk.getInstance().onActivityResult(game, started.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        started = shadowOf(game).getNextStartedActivityForResult();
        MyOrderCCSdkActivity payPage = Robolectric.buildActivity(MyOrderCCSdkActivity.class, started.intent).setup().get();
        assertEquals(orderID, PaySupport.openWebPage(server, payPage).order.get("partner_tn"));
        assertEquals(1, Collections.frequency(logs(), "支付取消实名认证"));
    }

    private static List<String> logs() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ActivityAdapter.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void exitConfirmedInTheExitDialogReachesTheExitNotifier() {
        Sdk.getInstance().init(game, "product", "key");
        click(R.id.c4197_lion_dlg_sure);
        pump(500);
        Sdk.getInstance().exit(game);
        assertEquals("ExitAppDialog", ShadowDialog.getLatestDialog().getClass().getSimpleName());
        click(R.id.c4197_lion_dlg_sure);
        assertEquals("[init, exit]", heard.toString());
    }

    /** Init, then QuickSDK's login with the password page and the first sub-account; returns that sub-account. */
    private Map<String, Object> login() throws Exception {
        Map<String, Object> account = LoginApis.newAccount(server, "player01", "pass123", "");
        Sdk.getInstance().init(game, "product", "key");
        click(R.id.c4197_lion_dlg_sure);
        pump(500);
        User.getInstance().login(game);
        for (int i = 0; i < 100 && !"LoginDialog".equals(ShadowDialog.getLatestDialog().getClass().getSimpleName()); i++) {
            pump(100);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        Field pages = dialog.getClass().getDeclaredField("pages");
        pages.setAccessible(true);
        View page = (View) ((List) pages.get(dialog)).get(1);
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_input_account)).setText("player01");
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_account_pwd)).setText("pass123");
        page.findViewById(R.id.c4197_lion_dlg_login_privacy_check).performClick();
        page.findViewById(R.id.c4197_lion_dlg_tv_goto_game).performClick();
        for (int i = 0; i < 100 && !"SubsidiaryChoiceDialog".equals(ShadowDialog.getLatestDialog().getClass().getSimpleName()); i++) {
            pump(100);
        }
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.c4197_lion_dlg_choice_subsidiary_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.c4197_lion_subsidiary_item_enter).performClick();
        for (int i = 0; i < 100 && heard.size() < 2; i++) {
            pump(100);
        }
        return LoginApis.subAccounts(server, account).get(0);
    }

    private static GameRoleInfo role() {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("7");
        role.setServerName("一区");
        role.setGameRoleID("r-1");
        role.setGameRoleName("侠客甲");
        role.setGameRoleLevel("32");
        role.setVipLevel("1");
        role.setRoleCreateTime("1700000000");
        return role;
    }

    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(String apiName) {
        for (int i = 0; i < 200 && !server.received.contains(apiName); i++) {
            pump(50);
        }
        assertTrue(apiName, server.received.contains(apiName));
        pump(200);
    }

    /** Runs the main looper (and its delayed tasks) for ms, giving the server's answers time to arrive. */
    private static void pump(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
