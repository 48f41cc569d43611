package com.c4197.syvitec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.c4197.ccsdk.SdkLoginListener;
import com.c4197.ccsdk.SdkUser;
import com.c4197.pay.sdk.user.R;
import com.c4197.syvitec.app.SyviTecUserCenterActivity;
import com.c4197.syvitec.app.welfare.WelfareCardBuyActivity;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;
import com.syvitec.dialog.DlgWelfareCardDailyRewards;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.LoginApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.LoginSupport;

/**
 * The welfare card: its daily rewards after a login (the sub-account chosen), its buy page from the user centre.
 */
@RunWith(RobolectricTestRunner.class)
public class WelfareCardTest {
    private PlatformServer server;
    private Activity game;
    private Map<String, Object> account;
    private SyviTecSdkOL sdk;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        FreshSdk.fresh(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        LoginSupport.login(server, game);
        account = LoginApis.byNameOrPhone(server, LoginSupport.USER);
        sdk = (SyviTecSdkOL) SDK.getInstance();
        sdk.mActivity = game;
        server.table("push_notices").clear();
        server.table("activity_msgs").clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    /** The end of a login: the player chose the sub-account. */
    private void loginEnds() {
        sdk.onSubsidiaryChanged(new SdkLoginListener() {
            public void onLoginSuccess(SdkUser user) {
            }

            public void onLoginFail(String msg) {
            }

            public void onLoginCancel() {
            }
        }, sdk.getSubsidiary());
    }

    @Test
    public void afterALoginTheCardsDailyCoinsAreChosenAndTaken() throws Exception {
        account.put("welfare_card", "month");
        account.put("daily_reward_day", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()));
        loginEnds();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof DlgWelfareCardDailyRewards && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        DlgWelfareCardDailyRewards rewards = (DlgWelfareCardDailyRewards) ShadowDialog.getLatestDialog();
        ListView list = (ListView) rewards.findViewById(com.c4197.pay.sdk.welfare.R.id.c4197_lion_dlg_welfare_card_rewards_list);
        assertEquals(3, list.getAdapter().getCount());
        list.getAdapter().getView(2, null, list).performClick();
        rewards.findViewById(com.c4197.pay.sdk.welfare.R.id.c4197_lion_dlg_welfare_card_rewards_get).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "领取成功".equals(ShadowToast.getTextOfLatestToast()) && Double.valueOf(2).equals(account.get("welfare_coin"));
            }
        });
    }

    @Test
    public void theUserCentresWelfareRowOpensTheBuyPageTheConfigNames() throws Exception {
        loginEnds();
        final String url = server.getBaseUrl() + "/h5/welfare-card.html";
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return url.equals(ConfigLoadRequest.getWelfareCardBuyPageUrl(game));
            }
        });
        AntiAddictionLauncher.launch(game);
        final SyviTecUserCenterActivity centre = Robolectric.buildActivity(SyviTecUserCenterActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_welfare).getVisibility() == View.VISIBLE;
            }
        });
        centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_welfare).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(WelfareCardBuyActivity.class.getName(), intent.getComponent().getClassName());
        WelfareCardBuyActivity page = Robolectric.buildActivity(WelfareCardBuyActivity.class, intent).setup().get();
        View web = page.findViewById(R.id.c4197_lion_layout_framelayout);
        while (!(web instanceof WebView)) {
            web = ((ViewGroup) web).getChildAt(0);
        }
        assertEquals(url, shadowOf((WebView) web).getLastLoadedUrl());
    }
}
