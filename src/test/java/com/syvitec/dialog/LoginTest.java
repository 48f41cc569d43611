package com.syvitec.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkLogoutListener;
import com.c4197.ccsdk.SdkUser;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.utils.LoginCache;
import com.c4197.syvitec.utils.config.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.LoginApis;
import standin.server.PlatformServer;

/**
 * The login jobs, each from the game's SyviTecSdk.login against the stand-in server, ending in the game's
 * SdkLoginListener with the sub-account the player chose.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private PlatformServer server;
    private Activity game;
    private final Result result = new Result();

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        Application app = RuntimeEnvironment.getApplication();
        testsupport.FreshSdk.fresh(app);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SyviTecSdk.getInstance().onCreate(game);
        SyviTecSdk.getInstance().init(game);
        pump(500);
    }

    @After
    public void tearDown() {
        // the SDK's singletons outlive Robolectric's per-test application: log out and forget the device's logins
        SyviTecSdk.getInstance().logout(game);
        DialogManager.getInstance().onDestroy();
        LoginCache.getInstance().release();
        server.stop();
    }

    @Test
    public void passwordLoginThroughTheDialogsOneEnterGameEndsWithTheChosenSubAccount() throws Exception {
        Map<String, Object> account = LoginApis.newAccount(server, "player01", "pass123", "");
        SyviTecSdk.getInstance().login(game, false, result);
        loginPage(1);
        View window = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(1, found(window, R.id.c4197_lion_dlg_tv_goto_game, null, new ArrayList<View>()).size());
        List<View> enter = found(window, 0, "进入游戏", new ArrayList<View>()); // on the screen
        assertEquals(1, enter.size());
        View go = enter.get(0);
        View page = go;
        while (page.findViewById(R.id.c4197_lion_dlg_edit_input_account) == null) {
            page = (View) page.getParent();
        }
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_input_account)).setText("player01");
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_account_pwd)).setText("pass123");
        page.findViewById(R.id.c4197_lion_dlg_login_privacy_check).performClick();
        go.performClick();

        chooseFirstSubAccount();
        Map<String, Object> sub = LoginApis.subAccounts(server, account).get(0);
        assertEquals(sub.get("accountId"), result.user.uid);
        assertEquals(sub.get("accountToken"), result.user.token);
        assertEquals("小号1", result.user.userName);
        assertEquals(account.get("user_id"), result.user.primaryUid);
        String remembered = RuntimeEnvironment.getApplication().getSharedPreferences("c4197_lion_user_session", 0).getString("last_account", "");
        assertTrue(remembered, remembered.contains("player01") && !remembered.contains("pass123")); // the account record keeps no password
    }

    @Test
    public void aGameThatAsksForRealNameAtLoginMasksItForAnUnverifiedAccount() throws Exception {
        server.table("auth_policy").put("verifyModal", "show_not_skip");
        LoginApis.newAccount(server, "player01", "pass123", "");
        SyviTecSdk.getInstance().login(game, false, result);
        passwordLogin("player01", "pass123");
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof MaskDialog); i++) {
            pump(100);
        }
        assertTrue(ShadowDialog.getLatestDialog() + " " + server.received, ShadowDialog.getLatestDialog() instanceof MaskDialog);
        assertNull(result.user);

        ShadowDialog.getLatestDialog().findViewById(R.id.c4197_lion_dlg_sure).performClick();
        assertEquals("com.c4197.syvitec.app.user.UserAntiAddictSystemActivity", shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        chooseFirstSubAccount();
        assertEquals("小号1", result.user.userName);
    }

    @Test
    public void aGameThePlatformClosedShowsItsNoticeInsteadOfTheLoginDialog() throws Exception {
        server.table("closed_games").put(String.valueOf(SDK.getInstance().getAppId()), "<b>本游戏已停止运营</b>，感谢您的陪伴");
        SyviTecSdk.getInstance().login(game, false, result);
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof SingleButtonDialog); i++) {
            pump(100);
        }
        assertTrue(server.received.toString(), ShadowDialog.getLatestDialog() instanceof SingleButtonDialog);
        assertEquals("本游戏已停止运营，感谢您的陪伴", text(R.id.lion_dlg_content));
        assertEquals("退出游戏", text(R.id.c4197_lion_dlg_sure));
        pump(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SingleButtonDialog);
        assertNull(result.user);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheLoginDialogAgain() throws Exception {
        LoginApis.newAccount(server, "player01", "pass123", "");
        SyviTecSdk.getInstance().login(game, false, result);
        View page = loginPage(1);
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_input_account)).setText("player01");
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_account_pwd)).setText("wrong99");
        page.findViewById(R.id.c4197_lion_dlg_login_privacy_check).performClick();
        page.findViewById(R.id.c4197_lion_dlg_tv_goto_game).performClick();
        pump(4000);

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(result.user);
    }

    @Test
    public void phoneAndSmsCodeLoginRegistersTheNumberAndEndsWithItsSubAccount() throws Exception {
        SyviTecSdk.getInstance().login(game, false, result);
        View page = loginPage(0);
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_input_phone)).setText("13912345678");
        page.findViewById(R.id.c4197_lion_dlg_get_security).performClick();
        for (int i = 0; i < 100 && server.table("sms_codes").get("13912345678") == null; i++) {
            pump(100);
        }
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_input_security)).setText((String) server.table("sms_codes").get("13912345678"));
        page.findViewById(R.id.c4197_lion_dlg_login_privacy_check).performClick();
        page.findViewById(R.id.c4197_lion_dlg_in_game_tv).performClick();

        chooseFirstSubAccount();
        Map<String, Object> account = LoginApis.byNameOrPhone(server, "13912345678");
        assertEquals(LoginApis.subAccounts(server, account).get(0).get("accountId"), result.user.uid);
        assertEquals("13912345678", result.user.phone);
    }

    @Test
    public void aRememberedAccountLogsInByItselfAndAStalePasswordOpensTheFilledLoginDialog() throws Exception {
        Map<String, Object> account = LoginApis.newAccount(server, "player01", "pass123", "");
        UserSession.getInstance().saveAccountAndPassword("player01", "pass123");
        SyviTecSdk.getInstance().login(game, true, result);
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof LoginProgressDialog); i++) {
            pump(100);
        }
        assertTrue(text(R.id.c4197_lion_dlg_tv_loading_notices).contains("player01"));
        chooseFirstSubAccount();
        assertEquals(LoginApis.subAccounts(server, account).get(0).get("accountId"), result.user.uid);

        SyviTecSdk.getInstance().logout(game);
        UserSession.getInstance().saveAccountAndPassword("player01", "old999");
        result.user = null;
        SyviTecSdk.getInstance().login(game, true, result);
        assertEquals("player01", ((EditText) loginPage(1).findViewById(R.id.c4197_lion_dlg_edit_input_account)).getText().toString());
        assertNull(result.user);
    }

    @Test
    public void aRememberedTokenLogsInByItselfAndARefusedOneOpensTheFilledLoginDialog() throws Exception {
        Map<String, Object> account = LoginApis.newAccount(server, "13912345678", "", "13912345678");
        server.table("tokens").put("tk-code-login", "13912345678"); // an SMS-code login on this device left its token
        UserSession.getInstance().saveAccountAndToken("13912345678", "tk-code-login");
        SyviTecSdk.getInstance().login(game, true, result);
        for (int i = 0; i < 50 && !(ShadowDialog.getLatestDialog() instanceof LoginProgressDialog); i++) {
            pump(100);
        }
        assertTrue(text(R.id.c4197_lion_dlg_tv_loading_notices).contains("13912345678"));
        chooseFirstSubAccount();
        assertEquals(LoginApis.subAccounts(server, account).get(0).get("accountId"), result.user.uid);

        server.table("tokens").clear(); // the server no longer knows the token this device keeps
        restartGame();
        result.user = null;
        SyviTecSdk.getInstance().login(game, true, result);
        assertEquals("13912345678", ((EditText) loginPage(1).findViewById(R.id.c4197_lion_dlg_edit_input_account)).getText().toString());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(result.user);
    }

    @Test
    public void forgotPasswordChecksTheSmsCodeSetsTheNewPasswordAndItLogsIn() throws Exception {
        LoginApis.newAccount(server, "player01", "pass123", "13912345678");
        final int[] logouts = new int[1];
        SyviTecSdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
            @Override
            public void onLoginOut() {
                logouts[0]++;
            }
        });
        SyviTecSdk.getInstance().login(game, false, result);
        loginPage(1).findViewById(R.id.c4197_lion_dlg_forgot_pwd).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(forgot), forgot instanceof ForgotPasswordDialog);
        ((EditText) forgot.findViewById(R.id.c4197_lion_dlg_input_phone)).setText("13912345678");
        forgot.findViewById(R.id.c4197_lion_dlg_get_security).performClick();
        ((EditText) forgot.findViewById(R.id.c4197_lion_dlg_input_security)).setText(smsCode("13912345678"));
        forgot.findViewById(R.id.c4197_lion_dlg_forget_pwd_next).performClick();
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof ResetPasswordDialog); i++) {
            pump(100);
        }
        assertTrue(text(R.id.c4197_lion_dlg_reset_user_name).endsWith("player01"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.c4197_lion_dlg_input_pwd)).setText("new456");
        ShadowDialog.getLatestDialog().findViewById(R.id.c4197_lion_dlg_sure).performClick();
        for (int i = 0; i < 100 && logouts[0] == 0; i++) {
            pump(100);
        }
        assertEquals(1, logouts[0]);

        SyviTecSdk.getInstance().login(game, false, result);
        passwordLogin("player01", "new456");
        chooseFirstSubAccount();
        assertEquals("小号1", result.user.userName);
    }

    @Test
    public void switchingAccountAtTheSubAccountChoiceLogsInTheOtherOneAndLogoutReachesTheGame() throws Exception {
        LoginApis.newAccount(server, "player01", "pass123", "");
        Map<String, Object> other = LoginApis.newAccount(server, "player02", "pass456", "");
        final int[] logouts = new int[1];
        SyviTecSdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
            @Override
            public void onLoginOut() {
                logouts[0]++;
            }
        });
        SyviTecSdk.getInstance().login(game, false, result);
        passwordLogin("player01", "pass123");
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof SubsidiaryChoiceDialog); i++) {
            pump(100);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.c4197_lion_dlg_choice_subsidiary_switch_account).performClick();
        passwordLogin("player02", "pass456");
        chooseFirstSubAccount();
        assertEquals(other.get("user_id"), result.user.primaryUid);
        assertTrue(SyviTecSdk.getInstance().isLogin());

        SyviTecSdk.getInstance().logout(game);
        assertEquals(1, logouts[0]);
        assertTrue(!SyviTecSdk.getInstance().isLogin());
    }

    @Test
    public void loggingInWithAnotherAccountThanLastTimeShowsTheNotice() throws Exception {
        LoginApis.newAccount(server, "player01", "pass123", "").put("nick_name", "Amy");
        LoginApis.newAccount(server, "player02", "pass456", "").put("nick_name", "Bob");
        restartGame(); // with the privacy terms agreed, as a game's start does
        SyviTecSdk.getInstance().login(game, false, result);
        passwordLogin("player01", "pass123");
        chooseFirstSubAccount();
        for (int i = 0; i < 40; i++) { // the player closes the after-login notices
            if (i % 5 == 4 && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().dismiss();
            }
            pump(100);
        }

        restartGame();
        result.user = null;
        SyviTecSdk.getInstance().login(game, false, result);
        passwordLogin("player02", "pass456");
        // the notice takes its turn in the SDK's dialog queue with the sub-account choice and the after-login notices
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof CompareLoginAccountDialog); i++) {
            if (ShadowDialog.getLatestDialog() instanceof SubsidiaryChoiceDialog && ShadowDialog.getLatestDialog().isShowing()) {
                chooseFirstSubAccount();
            } else if (i % 10 == 9 && !(ShadowDialog.getLatestDialog() instanceof LoginProgressDialog)) {
                ShadowDialog.getLatestDialog().dismiss();
            }
            pump(100);
        }
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof CompareLoginAccountDialog);
        assertEquals("Amy", text(R.id.c4197_dlg_compare_login_account_user_name_1));
        assertEquals("Bob", text(R.id.c4197_dlg_compare_login_account_user_name_2));
        assertEquals("（星游账号）", text(R.id.c4197_dlg_compare_login_account_login_type_1)); // both logged in by password
        assertEquals("（星游账号）", text(R.id.c4197_dlg_compare_login_account_login_type_2));
    }

    @Test
    public void loggingOutRightAfterALoginLetsTheNextLoginReachTheGame() throws Exception {
        Map<String, Object> account = LoginApis.newAccount(server, "player01", "pass123", "");
        account.put("id_card", "110101199003071234");
        account.put("auth_status", "auth_sucess_adult"); // adults' profile answer asks for the anti-addiction config
        restartGame();
        SyviTecSdk.getInstance().login(game, false, result);
        passwordLogin("player01", "pass123");
        chooseFirstSubAccount();
        SyviTecSdk.getInstance().logout(game); // the profile request and the after-login notices are still on their way

        result.user = null;
        SyviTecSdk.getInstance().login(game, false, result);
        passwordLogin("player01", "pass123");
        chooseFirstSubAccount();
        assertEquals(LoginApis.subAccounts(server, account).get(0).get("accountId"), result.user.uid);
        pump(4000);
        assertTrue(SyviTecSdk.getInstance().isLogin());
    }

    /** A new start of the game's process: the SDK starts afresh, what it stored on the device stays. */
    private void restartGame() {
        UserSession.getInstance().onPrivacyAgree();
        testsupport.FreshSdk.fresh(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SyviTecSdk.getInstance().onCreate(game);
        SyviTecSdk.getInstance().init(game);
        pump(500);
    }

    private void passwordLogin(String name, String password) throws Exception {
        View page = loginPage(1);
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_input_account)).setText(name);
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_account_pwd)).setText(password);
        page.findViewById(R.id.c4197_lion_dlg_login_privacy_check).performClick();
        page.findViewById(R.id.c4197_lion_dlg_tv_goto_game).performClick();
    }

    private String smsCode(String phone) {
        for (int i = 0; i < 100 && server.table("sms_codes").get(phone) == null; i++) {
            pump(100);
        }
        return (String) server.table("sms_codes").get(phone);
    }

    private static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The views in view's tree with this id, or the ones on the screen showing this text. */
    private static List<View> found(View view, int id, String text, List<View> found) {
        if (text == null ? view.getId() == id : view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found(((ViewGroup) view).getChildAt(i), id, text, found);
        }
        return found;
    }

    /** The page (0 phone, 1 account, 2 register) of the login dialog on the screen. */
    private View loginPage(int index) throws Exception {
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof LoginDialog); i++) {
            pump(100);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog + " " + server.received, dialog instanceof LoginDialog);
        Field pages = LoginDialog.class.getDeclaredField("pages");
        pages.setAccessible(true);
        return (View) ((List) pages.get(dialog)).get(index);
    }

    /** Waits out the "logging in" delay and the requests, then enters with the first sub-account offered. */
    private void chooseFirstSubAccount() {
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof SubsidiaryChoiceDialog); i++) {
            pump(100);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog + " " + server.received, dialog instanceof SubsidiaryChoiceDialog);
        ListView list = (ListView) dialog.findViewById(R.id.c4197_lion_dlg_choice_subsidiary_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.c4197_lion_subsidiary_item_enter).performClick();
        for (int i = 0; i < 100 && result.user == null; i++) {
            pump(100);
        }
    }

    /** Runs the main looper (and its delayed tasks) for ms, giving the server's answers the same time to arrive. */
    private static void pump(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static class Result implements SdkLoginListener {
        SdkUser user;
        int cancels;
        String fail;

        @Override
        public void onLoginSuccess(SdkUser user) {
            this.user = user;
        }

        @Override
        public void onLoginFail(String msg) {
            fail = msg;
        }

        @Override
        public void onLoginCancel() {
            cancels++;
        }
    }
}
