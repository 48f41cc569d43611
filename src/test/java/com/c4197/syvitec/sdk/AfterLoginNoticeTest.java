package com.c4197.syvitec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import android.widget.ListView;

import com.syvitec.dialog.ActivityNoticeDialog;
import com.syvitec.dialog.CouponPendingDialog;
import com.syvitec.dialog.PendingCouponDialog;
import com.syvitec.dialog.DailyLoginRewardDialog;
import com.syvitec.dialog.PushNoticeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.LoginApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.LoginSupport;

/**
 * What LionSdk shows after a login: the push notice, then the activity notice, then the daily login reward (taken),
 * then the coupons about to expire, then the coupons to get and the rebate activities.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterLoginNoticeTest {
    private PlatformServer server;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        FreshSdk.fresh(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        LoginSupport.login(server, game);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Dialog> T showing(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!(type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(10);
        }
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), type.isInstance(ShadowDialog.getLatestDialog()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theNoticesThenTheDailyRewardThenTheCouponRemindersComeOneAfterAnother() throws Exception {
        Object userId = LoginApis.byNameOrPhone(server, LoginSupport.USER).get("user_id");
        Map<String, Object> expiring = new HashMap<String, Object>();
        expiring.put("code", "C-SOON");
        expiring.put("name", "即将过期券");
        expiring.put("balance", "3");
        expiring.put("limit", "10");
        expiring.put("expiry", System.currentTimeMillis() / 1000 + 3600);
        server.table("coupons").put((String) userId, new ArrayList<Object>(Collections.singletonList(expiring)));
        SDK sdk = SDK.getInstance();
        sdk.mActivity = game;
        ((LionSdk) sdk).fetchDialogInformationAfterLoginSucceed();

        showing(PushNoticeDialog.class).findViewById(R.id.c4197_lion_dlg_notice_popup_close).performClick();
        showing(ActivityNoticeDialog.class).findViewById(R.id.c4197_lion_dlg_notice_popup_close).performClick();
        showing(DailyLoginRewardDialog.class).findViewById(R.id.c4197_lion_dlg_daily_login_reward_get).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (((List<?>) server.table("coupons").get(userId)).size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, ((List<?>) server.table("coupons").get(userId)).size());

        ListView expiringList = (ListView) showing(PendingCouponDialog.class).findViewById(R.id.c4197_lion_dlg_pending_coupon_list);
        assertEquals(1, expiringList.getAdapter().getCount());
        expiringList.getRootView().findViewById(R.id.c4197_lion_dlg_close).performClick();
        ListView pending = (ListView) showing(CouponPendingDialog.class).findViewById(R.id.c4197_lion_dlg_pending_coupon_list);
        assertEquals(3, pending.getAdapter().getCount()); // the coupon still in stock and the two rebate activities
    }
}
