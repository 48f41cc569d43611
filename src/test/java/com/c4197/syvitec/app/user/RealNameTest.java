package com.c4197.syvitec.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.ccsdk.SdkAuthenticationListener;
import com.c4197.ccsdk.SdkAuthenticationSuccessListener;
import com.c4197.ccsdk.SdkPayListener;
import com.c4197.ccsdk.SdkUser;
import com.c4197.syvitec.R;
import com.c4197.syvitec.app.SyviTecUserCenterActivity;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.request.UserProfileRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.utils.CameraLauncher;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;
import com.c4197.syvitec.view.item.UserRealCardView;
import com.syvitec.bean.PlayUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.LoginApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.LoginSupport;
import testsupport.PaySupport;

/**
 * Real-name authentication on the mainland page (AntiAddictionLauncher.startAuth): an invalid id number is refused on the page;
 * a valid one reaches the server, the game's listeners hear of it, a pay held back for real-name goes on and the page
 * then shows the status the server holds; the overseas page uploads its photos and submits for review; the page's
 * notice names the platform's official account; a verified overseas account sees its status from the user centre.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    private PlatformServer server;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        UserSession.getInstance().init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().onPrivacyAgree(); // a game that logs in has had its player agree
        FreshSdk.fresh(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        LoginSupport.login(server, game);
        SyviTecSdk.getInstance().onResume(game);
        // what the SDK asks right after a login (SyviTecSdkOL.onLoginSuccess): the profile fills its auth state
        new UserProfileRequest(game, true, null).postRequest();
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return SDK.getInstance().getEntityAuthBean().userAuthStatus != null;
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anInvalidIdNumberIsRefusedOnThePage() throws Exception {
        AntiAddictionLauncher.startAuth(game);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(UserAntiAddictSystemActivity.class.getName(), intent.getComponent().getClassName());
        UserAntiAddictSystemActivity page = Robolectric.buildActivity(UserAntiAddictSystemActivity.class, intent).setup().get();
        Map<String, Object> account = LoginApis.byNameOrPhone(server, LoginSupport.USER);

        ((EditText) page.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_name)).setText("张三");
        ((EditText) page.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_card)).setText("110101199001011230");
        View submit = page.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_submit);
        submit.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_card_error).getVisibility());
        assertFalse(account.containsKey("auth_status"));
    }

    @Test
    public void aValidIdIsStoredTheGameIsToldAndTheHeldPayGoesOn() throws Exception {
        final SdkUser[] told = new SdkUser[2];
        SyviTecSdk.getInstance().setOnAuthenticationSuccessListener(new SdkAuthenticationSuccessListener() {
            public void onAuthSuccess(SdkUser user) {
            }

            public void onAuthIng(SdkUser user) {
                told[0] = user;
            }

            public void onAuthFail(String msg) {
            }
        });
        SyviTecSdk.getInstance().startUserAuthentication(game, true, new SdkAuthenticationListener() {
            public void onAuthSuccess(SdkUser user) {
                told[1] = user;
            }

            public void onAuthFail(String msg) {
            }
        });
        final int[] heard = {0};
        SyviTecSdk.getInstance().pay4OLGame(game, "CP-9", "1", "钻石", "6.00", "", new PlayUserInfo(), new SdkPayListener() {
            public void onPayResult(int code, String orderNo, String money) {
                heard[0] = code;
            }
        });
        assertNull(shadowOf(game).getNextStartedActivityForResult());

        ShadowDialog.getLatestDialog().findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sure).performClick(); // the mask's 去认证
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        UserAntiAddictSystemActivity page = Robolectric.buildActivity(UserAntiAddictSystemActivity.class, started.intent).setup().get();
        ((EditText) page.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_name)).setText("张三");
        ((EditText) page.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_card)).setText("110101199001011237");
        page.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_submit).performClick();
        final Map<String, Object> account = LoginApis.byNameOrPhone(server, LoginSupport.USER);
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "auth_sucess_adult".equals(account.get("auth_status"));
            }
        });
        assertEquals("110101199001011237", account.get("id_card"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the page waits ConfigLoadRequest.getSdkTimeDelay
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return told[1] != null;
            }
        });
        assertTrue(told[1].isAuthenticated());
        assertNotNull(told[0]);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        // the page closed: the game hands its result to the SDK, and the held pay goes on to the pay page
        SyviTecSdk.getInstance().onActivityResult(game, started.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals(1869, shadowOf(game).getNextStartedActivityForResult().requestCode);
        assertEquals(0, heard[0]);

        AntiAddictionLauncher.startAuth(game); // seen again: the status page shows what the server holds
        UserAntiAddictSystemActivity again = Robolectric.buildActivity(UserAntiAddictSystemActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        final ViewGroup status = (ViewGroup) again.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_already);
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return status.getChildAt(1) instanceof UserRealCardView && "110***********1237".equals(((TextView) status.getChildAt(1)).getText().toString());
            }
        });
        assertEquals("张三", ((TextView) status.getChildAt(0)).getText().toString());
    }

    @Test
    public void theOverseasPageUploadsBothPhotosAndSubmitsForReview() throws Exception {
        final String[] told = new String[1];
        SyviTecSdk.getInstance().setOnAuthenticationSuccessListener(new SdkAuthenticationSuccessListener() {
            public void onAuthSuccess(SdkUser user) {
            }

            public void onAuthIng(SdkUser user) {
                told[0] = SDK.getInstance().getEntityAuthBean().userAuthStatus;
            }

            public void onAuthFail(String msg) {
            }
        });
        AntiAddictionLauncher.startAuth(game);
        UserAntiAddictSystemActivity page = Robolectric.buildActivity(UserAntiAddictSystemActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_auth_overseas).performClick();
        UserOverSeasAntiAddictSystemActivity overseas = Robolectric.buildActivity(UserOverSeasAntiAddictSystemActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ((EditText) overseas.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_name)).setText("Chan Tai Man");
        ((EditText) overseas.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_card)).setText("K1234567");
        for (int icon : new int[]{R.id.c4197_lion_layout_user_anti_addict_system_content_icon, R.id.c4197_lion_layout_user_anti_addict_system_content_icon_2}) {
            overseas.findViewById(icon).performClick(); // opens the photo chooser, which hands the picked file on
            File photo = File.createTempFile("card", ".jpg");
            FileOutputStream out = new FileOutputStream(photo);
            out.write(new byte[]{(byte) icon, 1, 2});
            out.close();
            CameraLauncher.getInstance().selectFile(photo);
        }
        overseas.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_content_submit).performClick();
        final Map<String, Object> account = LoginApis.byNameOrPhone(server, LoginSupport.USER);
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "auth_ing".equals(account.get("auth_status"));
            }
        });
        assertEquals("K1234567", account.get("id_card"));
        assertEquals(2, server.table("uploads").size());
        assertTrue(server.table("uploads").containsKey(account.get("id_with_self_photo_url")));
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return told[0] != null;
            }
        });
        assertEquals("auth_ing", told[0]);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        AntiAddictionLauncher.startAuth(game); // seen again: under review, with what the server holds
        UserAntiAddictSystemActivity again = Robolectric.buildActivity(UserAntiAddictSystemActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertStatus((ViewGroup) again.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_authing), "Chan Tai Man", "K12***********4567");
    }

    /** The status page shows the name and the masked id number of the server's profile. */
    private static void assertStatus(final ViewGroup status, final String name, String card) throws Exception {
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return name.equals(((TextView) status.getChildAt(0)).getText().toString());
            }
        });
        assertEquals(card, ((TextView) status.getChildAt(1)).getText().toString());
    }

    @Test
    public void thePageNamesTheOfficialAccountAndItsNameOpensItsPage() throws Exception {
        new ConfigLoadRequest(game, null).postRequest(); // as the SDK's start does
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ConfigLoadRequest.getGzhKey(game).length() > 0;
            }
        });
        AntiAddictionLauncher.startAuth(game);
        UserAntiAddictSystemActivity page = Robolectric.buildActivity(UserAntiAddictSystemActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        TextView notice = (TextView) page.findViewById(R.id.c4197_lion_layout_user_auth_notice);
        Spanned text = (Spanned) notice.getText();
        assertTrue(text.toString(), text.toString().endsWith("请查看：官方公众号"));
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(notice);
        assertEquals(server.getBaseUrl() + "/h5/gzh.html", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void aVerifiedOverseasAccountSeesItsStatusFromTheUserCentre() throws Exception {
        Map<String, Object> account = LoginApis.byNameOrPhone(server, LoginSupport.USER);
        account.put("real_name", "Chan Tai Man");
        account.put("id_card", "K1234567");
        account.put("overseas", true);
        account.put("id_photo_url", "u1/front.jpg");
        AntiAddictionLauncher.launch(game);
        final SyviTecUserCenterActivity centre = Robolectric.buildActivity(SyviTecUserCenterActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        final TextView authRow = (TextView) centre.findViewById(com.c4197.pay.sdk.user.R.id.c4197_lion_activity_syvitec_my_center_auth);
        idleUntilShown(authRow, "未认证");
        account.put("auth_status", "auth_sucess_adult"); // verified meanwhile: the player taps the centre's 刷新
        centre.onMenuAction(com.c4197.pay.sdk.user.R.id.c4197_lion_layout_actionbar_menu_text);
        idleUntilShown(authRow, "认证成功");
        assertEquals("重新认证", ((TextView) centre.findViewById(com.c4197.pay.sdk.user.R.id.c4197_lion_activity_syvitec_my_center_auth_status_edit)).getText().toString());
        authRow.performClick();
        UserOverSeasAntiAddictSystemActivity page = Robolectric.buildActivity(UserOverSeasAntiAddictSystemActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        ViewGroup status = (ViewGroup) page.findViewById(R.id.c4197_lion_layout_user_anti_addict_system_already);
        assertStatus(status, "Chan Tai Man", "K12***********4567");
        assertEquals(View.VISIBLE, status.getChildAt(2).getVisibility()); // the uploaded photos
    }

    private static void idleUntilShown(final TextView view, final String text) throws Exception {
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }
}
