package com.syvitec.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.utils.LoginCache;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.syvitec.utils.shanyan.ShanyanLoginHelper;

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
import java.util.List;
import java.util.Map;

import standin.server.LoginApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;

/** One-key login/register, quick registration, bind phone, sub-accounts and the market app, from SyviTecSdk.login. */
@RunWith(RobolectricTestRunner.class)
public class LoginMoreTest {

    private static final String SIM = "13711112222";
    private PlatformServer server;
    private Activity game;
    private SdkUser user;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
    }

    /** Starts the SDK (with a SIM and the privacy agreed for the one-key jobs) and calls the game's login. */
    private void login(boolean sim) {
        Application app = RuntimeEnvironment.getApplication();
        if (sim) {
            shadowOf(app.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_READY);
            shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(SIM);
            FreshSdk.fresh(app);
            UserSession.getInstance().onPrivacyAgree();
        }
        FreshSdk.fresh(app);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SyviTecSdk.getInstance().onCreate(game);
        SyviTecSdk.getInstance().init(game);
        pump(500);
        SyviTecSdk.getInstance().login(game, false, new SdkLoginListener() {
            public void onLoginSuccess(SdkUser u) {
                user = u;
            }

            public void onLoginFail(String msg) {
            }

            public void onLoginCancel() {
            }
        });
    }

    @After
    public void tearDown() {
        SyviTecSdk.getInstance().logout(game);
        DialogManager.getInstance().onDestroy();
        LoginCache.getInstance().release();
        ShanyanLoginHelper.getInstance().release();
        server.stop();
    }

    @Test
    public void oneKeyLoginSendsTheSimsTokenAndEntersWithItsSubAccount() {
        login(true);
        click(find((ViewGroup) authPage().getWindow().getDecorView(), Button.class));
        enterWithSubAccount(0);
        Map<String, Object> account = LoginApis.byNameOrPhone(server, SIM);
        assertEquals(account.get("user_id"), user.primaryUid);
        assertEquals(LoginApis.subAccounts(server, account).get(0).get("accountId"), user.uid);
    }

    @Test
    public void oneKeyRegisterShowsTheGeneratedAccountAndEntersWithIt() {
        login(true);
        click(authPage().findViewById(R.id.c4197_lion_shanyan_goto_regiest));
        Dialog auth = await(AuthDialog.class);
        String name = ((TextView) auth.findViewById(R.id.c4197_lion_dlg_auth_account)).getText().toString();
        String pwd = ((TextView) auth.findViewById(R.id.c4197_lion_dlg_auth_password)).getText().toString();
        click(auth.findViewById(R.id.c4197_lion_dlg_auth_enter_game));
        enterWithSubAccount(0);
        assertEquals(pwd, LoginApis.byNameOrPhone(server, name).get("password"));
        assertEquals(LoginApis.byNameOrPhone(server, name).get("user_id"), user.primaryUid);
    }

    @Test
    public void bindPhoneAfterOneKeyRegisterBindsTheNumberAndEnters() {
        bindPhoneAfterOneKeyRegister("13933334444");
        enterWithSubAccount(0);
        assertEquals(LoginApis.byNameOrPhone(server, "13933334444").get("user_id"), user.primaryUid);
    }

    @Test
    public void aPhoneBoundToAnotherAccountWithin15DaysOffersToLogInToThatAccount() {
        Map<String, Object> other = LoginApis.newAccount(server, "player09", "pass123", "13966667777");
        bindPhoneAfterOneKeyRegister("13966667777");
        click(await(OtherUserBindPhoneWithin15Dialog.class).findViewById(R.id.c4197_lion_dlg_other_user_bind_phone_login));
        enterWithSubAccount(0);
        assertEquals(other.get("user_id"), user.primaryUid);
    }

    @Test
    public void aPhoneBoundToAnotherAccountOver15DaysAgoMovesToTheNewAccountOnSwitch() {
        Map<String, Object> other = LoginApis.newAccount(server, "player09", "pass123", "13966667777");
        other.put("phone_bound_at", System.currentTimeMillis() - 16L * 24 * 3600 * 1000);
        bindPhoneAfterOneKeyRegister("13966667777");
        click(await(OtherUserBindPhoneBeyond15Dialog.class).findViewById(R.id.c4197_lion_dlg_other_user_bind_phone_switch_account));
        Dialog switchDialog = await(SwitchAccountBindPhoneDialog.class);
        server.table("sms_codes").remove("13966667777");
        click(switchDialog.findViewById(R.id.c4197_lion_dlg_get_security));
        ((EditText) switchDialog.findViewById(R.id.c4197_lion_dlg_input_security)).setText(smsCode("13966667777"));
        click(switchDialog.findViewById(R.id.c4197_lion_dlg_switch_account_bind_phone_confirm));
        enterWithSubAccount(0);
        assertEquals("", other.get("phone"));
        assertEquals(LoginApis.byNameOrPhone(server, "13966667777").get("user_id"), user.primaryUid);
        assertTrue(!other.get("user_id").equals(user.primaryUid));
    }

    @Test
    public void registerTabRegistersTheAccountTyped() throws Exception {
        login(false);
        View page = loginPage(2);
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_input_account)).setText("newbie01");
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_account_pwd)).setText("abc12345");
        click(page.findViewById(R.id.c4197_lion_dlg_syvitec_privacy_check));
        click(page.findViewById(R.id.c4197_lion_dlg_in_game_tv));
        enterWithSubAccount(0);
        assertEquals("abc12345", LoginApis.byNameOrPhone(server, "newbie01").get("password"));
        assertEquals(LoginApis.byNameOrPhone(server, "newbie01").get("user_id"), user.primaryUid);
    }

    @Test
    public void fastRegisterFromTheOneKeyPageRegistersThePhoneTyped() throws Exception {
        login(true);
        click(authPage().findViewById(R.id.c4197_lion_shanyan_register_fast));
        Dialog fast = await(FastRegisterDialog.class);
        EditText phone = (EditText) field(fast, "phoneEdit");
        phone.setText("13955556666");
        click(phone.getRootView().findViewById(R.id.c4197_lion_dlg_get_security));
        ((EditText) field(fast, "securityEdit")).setText(smsCode("13955556666"));
        ((EditText) field(fast, "phonePwdEdit")).setText("xyz98765");
        click(fast.findViewById(R.id.c4197_lion_dlg_syvitec_privacy_check));
        click(fast.findViewById(R.id.c4197_lion_dlg_in_game_tv));
        enterWithSubAccount(0);
        assertEquals("xyz98765", LoginApis.byNameOrPhone(server, "13955556666").get("password"));
        assertEquals(LoginApis.byNameOrPhone(server, "13955556666").get("user_id"), user.primaryUid);
    }

    @Test
    public void anAddedSubAccountIsTheOneTheGameGets() throws Exception {
        LoginApis.newAccount(server, "player01", "pass123", "");
        login(false);
        View page = loginPage(1);
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_input_account)).setText("player01");
        ((EditText) page.findViewById(R.id.c4197_lion_dlg_edit_account_pwd)).setText("pass123");
        click(page.findViewById(R.id.c4197_lion_dlg_login_privacy_check));
        click(page.findViewById(R.id.c4197_lion_dlg_tv_goto_game));
        click(await(SubsidiaryChoiceDialog.class).findViewById(R.id.c4197_lion_dlg_choice_subsidiary_add));
        Dialog name = await(InputNameDialog.class);
        ((EditText) name.findViewById(R.id.c4197_lion_dlg_input_name)).setText("二号");
        click(name.findViewById(R.id.c4197_lion_dlg_sure));
        pump(1500);
        enterWithSubAccount(1);
        assertEquals("二号", user.userName);
    }

    @Test
    public void marketAppAuthorisationLogsInWithTheTokenItHandsBack() throws Exception {
        Map<String, Object> account = LoginApis.newAccount(server, "player02", "pass123", "");
        server.table("tokens").put("market-token-1", "player02");
        login(false);
        click(((ViewGroup) loginPage(1).findViewById(R.id.c4197_lion_layout_quick_login)).getChildAt(0));
        pump(3500);
        assertEquals(1870, shadowOf(game).getNextStartedActivityForResult().requestCode);
        Intent back = new Intent("syvitec.account.authorization.com.market4197.discount").putExtra("token", "market-token-1")
                .putExtra("packageName", "com.market4197.discount").putExtra("userId", "1").putExtra("userName", "player02").putExtra("code", "1");
        SyviTecSdk.getInstance().onActivityResult(game, 1870, Activity.RESULT_OK, back);
        enterWithSubAccount(0);
        assertEquals(account.get("user_id"), user.primaryUid);
    }

    @Test
    public void ccplayAuthorisationLogsInWithTheCodeItHandsBackAndSetsThePasswordAsked() throws Exception {
        Map<String, Object> account = LoginApis.newAccount(server, "ccuser01", "", "13822223333");
        server.table("auth_codes").put("cc-code-1", "ccuser01"); // the code the market app got for its signed-in user
        login(false);
        click(((ViewGroup) loginPage(1).findViewById(R.id.c4197_lion_layout_quick_login)).getChildAt(1));
        pump(3500);
        assertEquals("com.lion.market", shadowOf(game).getNextStartedActivityForResult().intent.getComponent().getPackageName());
        Intent back = new Intent("syvitec.account.authorization.com.lion.market").putExtra("token", "cc-code-1")
                .putExtra("packageName", "com.lion.market").putExtra("userId", "1").putExtra("userName", "ccuser01").putExtra("code", "1");
        SyviTecSdk.getInstance().onActivityResult(game, 1870, Activity.RESULT_OK, back);
        Dialog set = await(SetPasswordDialog.class);
        ((EditText) set.findViewById(R.id.c4197_lion_dlg_reset_password_edit)).setText("newpw123");
        ((EditText) set.findViewById(R.id.c4197_lion_dlg_reset_password_edit_ensure)).setText("newpw123");
        click(set.findViewById(R.id.c4197_dlg_sure));
        enterWithSubAccount(0);
        assertEquals("newpw123", account.get("password"));
        assertEquals(account.get("user_id"), user.primaryUid);
    }

    @Test
    public void leavingTheBindPageAfterSettingThePasswordStillEndsTheLogin() throws Exception {
        LoginApis.newAccount(server, "ccuser02", "", "");
        server.table("auth_codes").put("cc-code-2", "ccuser02");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        login(false);
        click(((ViewGroup) loginPage(1).findViewById(R.id.c4197_lion_layout_quick_login)).getChildAt(1));
        pump(3500);
        SyviTecSdk.getInstance().onActivityResult(game, 1870, Activity.RESULT_OK, new Intent("syvitec.account.authorization.com.lion.market")
                .putExtra("token", "cc-code-2").putExtra("packageName", "com.lion.market").putExtra("userName", "ccuser02").putExtra("code", "1"));
        Dialog set = await(SetPasswordDialog.class);
        ((EditText) set.findViewById(R.id.c4197_lion_dlg_reset_password_edit)).setText("newpw456");
        ((EditText) set.findViewById(R.id.c4197_lion_dlg_reset_password_edit_ensure)).setText("newpw456");
        click(set.findViewById(R.id.c4197_dlg_sure));
        Intent bindPage = null;
        for (int i = 0; i < 100 && bindPage == null; i++) {
            pump(100);
            Intent next = shadowOf(game).getNextStartedActivity();
            bindPage = next != null && next.getComponent().getClassName().endsWith(".BindPhoneQrCodeActivity") ? next : null;
        }
        assertTrue(server.received.toString(), bindPage != null);
        Robolectric.buildActivity(com.c4197.syvitec.app.bindphone.BindPhoneQrCodeActivity.class, bindPage).setup().get().onBackPressed();
        enterWithSubAccount(0);
    }

    /** One-key register, then "bind phone" on the generated account's dialog with this number and its SMS code. */
    private void bindPhoneAfterOneKeyRegister(String phone) {
        login(true);
        click(authPage().findViewById(R.id.c4197_lion_shanyan_goto_regiest));
        click(await(AuthDialog.class).findViewById(R.id.c4197_lion_dlg_auth_bind_phone));
        Dialog bind = await(PhoneBindDialog.class);
        ((EditText) bind.findViewById(R.id.c4197_lion_dlg_input_phone)).setText(phone);
        click(bind.findViewById(R.id.c4197_lion_dlg_get_security));
        ((EditText) bind.findViewById(R.id.c4197_lion_dlg_input_security)).setText(smsCode(phone));
        click(bind.findViewById(R.id.c4197_lion_dlg_login_bind_phone_immediately));
    }

    private String smsCode(String phone) {
        for (int i = 0; i < 100 && server.table("sms_codes").get(phone) == null; i++) {
            pump(100);
        }
        return (String) server.table("sms_codes").get(phone);
    }

    private View loginPage(int index) throws Exception {
        return (View) ((List) field(await(LoginDialog.class), "pages")).get(index);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private void enterWithSubAccount(int index) {
        ListView list = (ListView) await(SubsidiaryChoiceDialog.class).findViewById(R.id.c4197_lion_dlg_choice_subsidiary_list);
        click(list.getAdapter().getView(index, null, list).findViewById(R.id.c4197_lion_subsidiary_item_enter));
        for (int i = 0; i < 100 && user == null; i++) {
            pump(100);
        }
        assertTrue(server.received.toString(), user != null);
    }

    /** The Shanyan stand-in's auth page (a plain Dialog). */
    private Dialog authPage() {
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().getClass() != Dialog.class); i++) {
            pump(100);
        }
        return await(Dialog.class);
    }

    /** The last dialog of this type shown and still on the screen. */
    private Dialog await(Class<? extends Dialog> type) {
        for (int i = 0; i < 100; i++) {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int j = shown.size() - 1; j >= 0; j--) {
                if (type.isInstance(shown.get(j)) && shown.get(j).isShowing()) {
                    return shown.get(j);
                }
            }
            pump(100);
        }
        throw new AssertionError(ShadowDialog.getLatestDialog() + " " + ShadowToast.getTextOfLatestToast() + " " + server.received);
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View hit = type.isInstance(child) ? child : child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (hit != null) {
                return type.cast(hit);
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        pump(300);
    }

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
}
