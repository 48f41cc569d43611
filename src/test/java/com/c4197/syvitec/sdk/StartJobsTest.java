package com.c4197.syvitec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.c4197.ccsdk.OnPermissionsListener;
import com.c4197.ccsdk.OnPrivacyAgreementListener;
import com.c4197.ccsdk.SdkExitAppListener;
import com.c4197.ccsdk.SdkLogoutListener;
import com.c4197.ccsdk.SdkUnderageLogoutOrKillAppListener;
import com.c4197.syvitec.R;
import com.c4197.syvitec.observer.RemainGameTimeDispatcher;
import com.c4197.syvitec.observer.RemainGameTimeListener;
import com.c4197.syvitec.request.UserProfileRequest;
import com.c4197.syvitec.utils.antiaddiction.AntiAddictionManager;
import com.c4197.syvitec.utils.config.UserSession;
import com.syvitec.bean.PlayUserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import standin.server.LoginApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.LoginSupport;

/**
 * The start chain's jobs as a game uses them through SyviTecSdk, against the stand-in platform server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private PlatformServer server;
    private Application app;
    private Activity game;
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
    private final SyviTecSdk sdk = SyviTecSdk.getInstance();

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        app = RuntimeEnvironment.getApplication();
        FreshSdk.fresh(app);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.onCreate(game);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theStringPicksLionSdkAndInitRunsOnceAfterTheAgreement() {
        assertEquals("LionSdk", SDK.getInstance().getClass().getSimpleName());
        assertSame(game, SDK.getInstance().getCurrentActivity());
        pump(300);
        assertFalse(server.received.contains("v3.config.nginxCacheLoad"));

        agree();
        sdk.init(game);
        waitFor("v3.commonservice.getSdkLogOutAdv");
        pump(300);
        assertEquals(1, Collections.frequency(server.received, "v3.config.nginxCacheLoad"));
        assertEquals(1, Collections.frequency(server.received, "v3.sdk.quickRegisterInfo"));
    }

    @Test
    public void privacyAgreementIsStoredAndADisagreeIsPassedOn() {
        sdk.showDlgPrivacyAgreement(game, listener());
        click(R.id.c4197_lion_dlg_close);
        assertEquals("[disagree]", heard.toString());
        assertFalse(UserSession.getInstance().isPrivacyAgreed());

        agree();
        assertTrue(UserSession.getInstance().isPrivacyAgreed());
        Dialog before = ShadowDialog.getLatestDialog();
        sdk.showDlgPrivacyAgreement(game, listener());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("[disagree, agree, agree]", heard.toString());
    }

    @Test
    public void permissionRequestsAnswerGrantedAndDenied() {
        OnPermissionsListener listener = new OnPermissionsListener() {
            public String getPermissionTip() { return ""; }
            public boolean onShowTipDialog() { return false; }
            public void onSuccess(int code) { heard.add("success " + code); }
            public void onCancel() { heard.add("cancel"); }
            public void onFail(int code) { heard.add("fail " + code); }
        };
        sdk.requestPermission(7, listener);
        sdk.onRequestPermissionsResult(7, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        sdk.requestPermission(new String[]{Manifest.permission.CAMERA}, 9, listener);
        sdk.onRequestPermissionsResult(9, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        sdk.requestPermission(8, listener);
        assertEquals("[fail 7, success 9, success 8]", heard.toString());
    }

    @Test
    public void logoutAndTheServersCode1010ReachTheLogoutListener() throws Exception {
        sdk.setOnLoginOutListener(new SdkLogoutListener() {
            public void onLoginOut() { heard.add("logout"); }
        });
        LoginSupport.login(server, game);
        sdk.logout(game);
        assertFalse(sdk.isLogin());

        LoginSupport.login(server, game);
        server.failNext("v3.sdk.profile", 1010, "您的账号已在别处修改密码");
        new UserProfileRequest(game, null).postRequest();
        long end = System.currentTimeMillis() + 10000;
        while (heard.size() < 2 && System.currentTimeMillis() < end) {
            pump(20);
        }
        assertEquals("[logout, logout]", heard.toString());
        assertFalse(sdk.isLogin());
    }

    @Test
    public void exitDialogConfirmReachesTheExitListener() {
        agree();
        waitFor("v3.commonservice.getSdkLogOutAdv");
        pump(300);
        sdk.exitApp(game, true, new SdkExitAppListener() {
            public void onExitApp() { heard.add("exit"); }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("ExitAppDialog", dialog.getClass().getSimpleName());
        assertTrue(dialog.isShowing());
        click(R.id.c4197_lion_dlg_sure);
        assertEquals("[agree, exit]", heard.toString());
    }

    @Test
    public void submittedRoleDataReachesTheServer() throws Exception {
        PlayUserInfo info = new PlayUserInfo();
        info.setDataType(4);
        info.setServerID(7);
        info.setRoleID("r-1");
        info.setRoleName("侠客甲");
        info.setRoleLevel(32);
        sdk.submitExtraData(info);
        waitFor("reportLog.developGame.uploadUserPlayLog");
        JSONObject log = (JSONObject) server.table("play_logs").get("1");
        assertEquals("侠客甲", log.getString("role_name"));
        assertEquals(7, log.getInt("server_id"));
        assertEquals(32, log.getInt("role_level"));
        assertEquals(4, log.getInt("data_type"));
    }

    @Test
    public void aMinorsCountdownWarnsStopsAndEndsInTheGamesListener() throws Exception {
        agree();
        sdk.setUnderageLogoutOrKillAppListener(new SdkUnderageLogoutOrKillAppListener() {
            public void onLogoutOrKillApp() { heard.add("underage"); }
        });
        final List<Integer> remaining = new ArrayList<>();
        RemainGameTimeDispatcher.getInstance().addListener(new RemainGameTimeListener() {
            public void onRemainGameTimeCountDown(int duration) { remaining.add(duration); }
        });
        LoginSupport.login(server, game);
        Map<String, Object> account = LoginApis.byNameOrPhone(server, LoginSupport.USER);
        account.put("id_card", "110101201501011234");
        server.table("start_config").put("minor_daily_seconds", 302);

        AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
        waitFor("v4.sdkUser.syncGameTime");
        pump(300);
        advance(2000);
        assertEquals("[301, 300]", remaining.toString());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("05:00"));

        sdk.cancelGameCountDownTimer();
        advance(5000);
        assertEquals(2, remaining.size());

        server.table("game_time").put((String) account.get("user_id"), 1);
        AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
        pump(1000);
        advance(1000);
        pump(1000);
        assertEquals(Integer.valueOf(0), remaining.get(remaining.size() - 1));
        click(R.id.c4197_lion_dlg_sure);
        assertEquals("[agree, underage]", heard.toString());
    }

    @Test
    public void aMinorsCountdownStopsWhileTheGameIsInTheBackgroundAndRunsAgainWhenItComesBack() throws Exception {
        agree();
        final List<Integer> remaining = new ArrayList<>();
        RemainGameTimeDispatcher.getInstance().addListener(new RemainGameTimeListener() {
            public void onRemainGameTimeCountDown(int duration) { remaining.add(duration); }
        });
        LoginSupport.login(server, game);
        Map<String, Object> account = LoginApis.byNameOrPhone(server, LoginSupport.USER);
        account.put("id_card", "110101201501011234");
        server.table("start_config").put("minor_daily_seconds", 600);
        AntiAddictionManager.getInstance().initOrUpdateAntiAddictionIfNeed();
        waitFor("v4.sdkUser.syncGameTime");
        advance(2000);

        sdk.onPause(game);
        sdk.onStop(game);
        long end = System.currentTimeMillis() + 10000;
        while (Collections.frequency(server.received, "v4.sdkUser.syncGameTime") < 2 && System.currentTimeMillis() < end) {
            pump(20);
        }
        pump(300);
        advance(5000);
        assertEquals(598, server.table("game_time").get(account.get("user_id")));
        assertEquals("[599, 598]", remaining.toString());

        sdk.onRestart(game);
        sdk.onStart(game);
        sdk.onResume(game);
        advance(1000);
        assertEquals("[599, 598, 597]", remaining.toString());
    }

    private OnPrivacyAgreementListener listener() {
        return new OnPrivacyAgreementListener() {
            public void onAgree() { heard.add("agree"); }
            public void onDisagree() { heard.add("disagree"); }
        };
    }

    private void agree() {
        sdk.showDlgPrivacyAgreement(game, listener());
        click(R.id.c4197_lion_dlg_sure);
    }

    private static void click(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(String apiName) {
        long end = System.currentTimeMillis() + 10000;
        while (!server.received.contains(apiName) && System.currentTimeMillis() < end) {
            pump(20);
        }
        assertTrue(apiName, server.received.contains(apiName));
        pump(200);
    }

    private static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
