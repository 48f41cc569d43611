package com.c4197.syvitec.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.c4197.ccsdk.SdkOrderInfo;
import com.c4197.ccsdk.SdkPayListener;
import com.c4197.pay.sdk.user.R;
import com.c4197.syvitec.adapter.CouponExchangeActivity;
import com.c4197.syvitec.app.OrderInfoActivity;
import com.c4197.syvitec.app.OrderInfoBaseActivity;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.syvitec.bean.PlayUserInfo;
import com.syvitec.dialog.CommonDialog;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.server.LoginApis;
import standin.server.PayApis;
import standin.server.PlatformServer;
import testsupport.LoginSupport;
import testsupport.PaySupport;

/**
 * Pay for an in-game order: SyviTecSdk.pay4OLGame opens the web pay page (MyOrderCCSdkActivity, request 1869),
 * the H5 page stand-in creates the order through the JS bridge, each channel runs to its billing stand-in, and the
 * game's SdkPayListener hears the status that answer means with its own order id and amount. Also the card pages
 * (polling checkOrderPaid), the platform coin, and the native order page of a bought coupon (OrderInfoActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private PlatformServer server;
    private Activity game;
    private final Object[] heard = new Object[3];
    private final SdkPayListener listener = new SdkPayListener() {
        @Override
        public void onPayResult(int code, String orderId, String amount) {
            heard[0] = code;
            heard[1] = orderId;
            heard[2] = amount;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        testsupport.FreshSdk.fresh(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGamePayReachesThePayPageAndTheGameHearsUnpaidOrPaid() throws Exception {
        MyOrderCCSdkActivity page = pay("CP-1", "6.00");
        PayApis.PayPage web = PaySupport.openWebPage(server, page);
        assertEquals("6.00", web.order.get("amount"));
        assertEquals("CP-1", web.order.get("partner_tn"));
        web.choose("alipay");
        backToGame(page);
        assertEquals(203, heard[0]);
        assertEquals("CP-1", heard[1]);
        assertEquals("6.00", heard[2]);
        assertEquals("cancel", payStatus(web)); // the server's record of the cancel names its channel

        page = pay("CP-2", "30.00");
        web = PaySupport.openWebPage(server, page);
        PayTask.answerNext("9000");
        web.choose("alipay");
        backToGame(page);
        assertEquals(200, heard[0]);
        assertEquals("CP-2", heard[1]);
    }

    @Test
    public void wrongInputIsToldAndNoPageOpens() {
        SyviTecSdk.getInstance().pay4OLGame(game, "CP-3", "", "", "6.00", "", new PlayUserInfo(), listener);
        assertEquals("productId 或者 productName 必须有一个", ShadowToast.getTextOfLatestToast());
        SyviTecSdk.getInstance().pay4OLGame(game, "CP-3", "abc", "钻石", "6.00", "", new PlayUserInfo(), listener);
        assertEquals("productId必须为数字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivityForResult());
    }

    @Test
    public void aPayHeldByRealNameAuthResumesOnceOrAnswers204() {
        com.syvitec.bean.EntityAuthBean auth = com.c4197.syvitec.sdk.SDK.getInstance().getEntityAuthBean();
        SyviTecSdk.getInstance().onResume(game);
        auth.authType = com.syvitec.bean.EntityAuthBean.AUTH_TYPE_NEED_;
        auth.userAuthStatus = com.syvitec.bean.EntityAuthBean.USER_AUTH_TYPE_NONE;
        try {
            SyviTecSdk.getInstance().pay4OLGame(game, "CP-6", "1", "钻石", "6.00", "", new PlayUserInfo(), listener);
            assertNull(shadowOf(game).getNextStartedActivityForResult());
            auth.userAuthStatus = com.syvitec.bean.EntityAuthBean.USER_AUTH_TYPE_SUCCESS;
            SyviTecSdk.getInstance().userAuthGoToPay();
            assertEquals(1869, shadowOf(game).getNextStartedActivityForResult().requestCode);
            assertNull(heard[0]);

            auth.userAuthStatus = com.syvitec.bean.EntityAuthBean.USER_AUTH_TYPE_NONE;
            SyviTecSdk.getInstance().pay4OLGame(game, "CP-7", "1", "钻石", "6.00", "", new PlayUserInfo(), listener);
            SyviTecSdk.getInstance().userAuthGoToPay();
            assertEquals(204, heard[0]);
            assertNull(shadowOf(game).getNextStartedActivityForResult());
        } finally {
            auth.authType = null;
            auth.userAuthStatus = null;
        }
    }

    @Test
    public void leavingTheRealNameMaskOrItsPageGivesTheHeldPayOneResult() {
        com.syvitec.bean.EntityAuthBean auth = com.c4197.syvitec.sdk.SDK.getInstance().getEntityAuthBean();
        SyviTecSdk.getInstance().onResume(game);
        auth.authType = com.syvitec.bean.EntityAuthBean.AUTH_TYPE_NEED_;
        auth.userAuthStatus = com.syvitec.bean.EntityAuthBean.USER_AUTH_TYPE_NONE;
        final java.util.List<Integer> results = new java.util.ArrayList<Integer>();
        SdkPayListener counting = new SdkPayListener() {
            public void onPayResult(int code, String orderId, String amount) {
                results.add(code);
            }
        };
        try {
            SyviTecSdk.getInstance().pay4OLGame(game, "CP-8", "1", "钻石", "6.00", "", new PlayUserInfo(), counting);
            ShadowDialog.getLatestDialog().findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_close).performClick();
            assertEquals("[204]", results.toString());
            assertNull(shadowOf(game).getNextStartedActivityForResult());

            // 去认证, then back on the real-name page without verifying
            SyviTecSdk.getInstance().pay4OLGame(game, "CP-9", "1", "钻石", "6.00", "", new PlayUserInfo(), counting);
            ShadowDialog.getLatestDialog().findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sure).performClick();
            ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
            assertEquals(UserAntiAddictSystemActivity.class.getName(), started.intent.getComponent().getClassName());
            UserAntiAddictSystemActivity page = Robolectric.buildActivity(UserAntiAddictSystemActivity.class, started.intent).setup().get();
            assertEquals("[204]", results.toString());
            page.onBackPressed();
            SyviTecSdk.getInstance().onActivityResult(game, started.requestCode, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            assertEquals("[204, 204]", results.toString());
            assertNull(shadowOf(game).getNextStartedActivityForResult());
        } finally {
            auth.authType = null;
            auth.userAuthStatus = null;
        }
    }

    @Test
    public void eachChannelRunsToItsStandInAndAnswersUnpaid() throws Exception {
        for (String channel : new String[]{"unionpay", "qqpay", "weixinpay", "ccplaypay"}) {
            final MyOrderCCSdkActivity page = pay("CP-" + channel, "6.00");
            PayApis.PayPage web = PaySupport.openWebPage(server, page);
            web.choose(channel);
            ShadowActivity shadow = shadowOf(page);
            if ("unionpay".equals(channel)) {
                ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
                Activity unionPay = Robolectric.buildActivity(PayActivity.class, started.intent).setup().get();
                shadow.receiveResult(started.intent, shadowOf(unionPay).getResultCode(), shadowOf(unionPay).getResultIntent());
            } else if ("qqpay".equals(channel)) {
                Intent callback = shadow.getNextStartedActivity();
                assertNotNull(callback);
                Robolectric.buildActivity(QQPayActivity.class, callback).setup();
            } else if ("weixinpay".equals(channel)) {
                assertTrue(shadowOf(page.getPayWebFragment().getWebView()).getLastLoadedUrl().contains("/h5/wxpay.html"));
            } else {
                // the CC-coin panel, left without paying
                org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
            }
            finished(page);
            assertEquals(channel, 203, shadow.getResultIntent().getIntExtra("status", -1));
            assertEquals(channel, "cancel", payStatus(web));
        }
    }

    @Test
    public void aCardPayIsPolledUntilTheServerSettlesItOrGivesUp() throws Exception {
        final MyOrderCCSdkActivity page = open("CP-card");
        PayApis.PayPage web = PaySupport.openWebPage(server, page);
        web.choose("gamecard");
        Intent card = shadowOf(page).getNextStartedActivity();
        assertEquals(MyGameCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(web.order.get("transaction_no"), card.getStringExtra("tn"));
        MyGameCardActivity gameCard = Robolectric.buildActivity(MyGameCardActivity.class, card).setup().get();
        gameCard.findViewById(R.id.c4197_lion_activity_game_card_money_choice).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.c4197_lion_dlg_card_select_list)).performItemClick(null, 1, 1);
        ((EditText) gameCard.findViewById(R.id.c4197_lion_activity_card_number_et)).setText("8800");
        ((EditText) gameCard.findViewById(R.id.c4197_lion_dlg_edit_account_pwd)).setText("secret");
        gameCard.findViewById(R.id.c4197_lion_activity_game_card_commit).performClick();
        PaySupport.idleUntil(received("v3.payment.gamecardPay"));
        assertEquals("SZX:100:8800", web.order.get("card"));
        assertEquals("0001", web.order.get("status"));
        PayApis.markPaid(server, (String) web.order.get("transaction_no"), "gamecard");
        finished(page);
        assertTrue(gameCard.isFinishing());
        assertEquals(200, shadowOf(page).getResultIntent().getIntExtra("status", -1));

        final MyOrderCCSdkActivity page2 = open("CP-card2");
        PaySupport.openWebPage(server, page2).choose("rechargecard");
        MyRechargeCardActivity rechargeCard = Robolectric.buildActivity(MyRechargeCardActivity.class,
                shadowOf(page2).getNextStartedActivity()).setup().get();
        ((EditText) rechargeCard.findViewById(R.id.c4197_lion_activity_user_recharge_card_no)).setText("8801");
        ((EditText) rechargeCard.findViewById(R.id.c4197_lion_activity_user_recharge_card_pwd)).setText("secret");
        int checks = java.util.Collections.frequency(server.received, "v3.payment.checkOrderPaid");
        rechargeCard.findViewById(R.id.c4197_lion_activity_user_recharge_card_btn).performClick();
        finished(page2);
        assertEquals(202, shadowOf(page2).getResultIntent().getIntExtra("status", -1));
        assertEquals(3, java.util.Collections.frequency(server.received, "v3.payment.checkOrderPaid") - checks);
    }

    @Test
    public void thePlatformCoinPaysFromTheAccountsBalance() throws Exception {
        LoginSupport.login(server, RuntimeEnvironment.getApplication());
        LoginApis.byNameOrPhone(server, LoginSupport.USER).put("ccplay_money", "10");
        MyOrderCCSdkActivity page = pay("CP-coin", "6.00");
        PaySupport.openWebPage(server, page).choose("ccplaypay");
        View sure = ShadowDialog.getLatestDialog().findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sure);
        assertTrue(sure.isEnabled());
        sure.performClick();
        backToGame(page);
        assertEquals(200, heard[0]);
        assertEquals("CP-coin", heard[1]);
        assertEquals("4.0", LoginApis.byNameOrPhone(server, LoginSupport.USER).get("ccplay_money"));
    }

    @Test
    public void theNativeOrderPageRefusesAMinorOverTheLimitAndEndsPaid() throws Exception {
        LoginSupport.login(server, RuntimeEnvironment.getApplication());
        Map<String, Object> account = LoginApis.byNameOrPhone(server, LoginSupport.USER);
        account.put("auth_status", "auth_sucess_teenage");
        account.put("id_card", "110101" + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 6) + "01010000");
        new CouponExchangeActivity(game, null).buyCoupon("G1", 0);
        final Intent[] started = new Intent[1];
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return (started[0] = shadowOf(game).getNextStartedActivity()) != null;
            }
        });
        final OrderInfoActivity order = Robolectric.buildActivity(OrderInfoActivity.class, started[0]).setup().get();
        ViewGroup channels = (ViewGroup) order.findViewById(com.c4197.syvitec.R.id.c4197_lion_activity_user_order_info_channel_list);
        View unionPay = channels.findViewWithTag("unionpay");
        unionPay.performClick();
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof CommonDialog;
            }
        });
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(server.received.contains("v3.payment.payOrder"));

        account.put("auth_status", "auth_sucess_adult");
        ShadowDialog.getLatestDialog().dismiss();
        PayActivity.answerNext("success");
        unionPay.performClick();
        final ShadowActivity.IntentForResult[] up = new ShadowActivity.IntentForResult[1];
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                ShadowActivity.IntentForResult next = shadowOf(order).getNextStartedActivityForResult();
                if (next != null && next.requestCode == UPPayAssistEx.REQUEST_CODE) {
                    up[0] = next;
                }
                return up[0] != null;
            }
        });
        Activity unionPayPage = Robolectric.buildActivity(PayActivity.class, up[0].intent).setup().get();
        shadowOf(order).receiveResult(up[0].intent, shadowOf(unionPayPage).getResultCode(), shadowOf(unionPayPage).getResultIntent());
        finished(order);
        assertEquals(order.getString(com.c4197.syvitec.R.string.c4197_lion_toast_pay_success), ShadowToast.getTextOfLatestToast());
    }

    private MyOrderCCSdkActivity pay(String orderId, String amount) {
        SyviTecSdk.getInstance().pay4OLGame(game, orderId, "1", "钻石", amount, "ext", new PlayUserInfo(), listener);
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(1869, started.requestCode);
        return Robolectric.buildActivity(MyOrderCCSdkActivity.class, started.intent).setup().get();
    }

    private MyOrderCCSdkActivity open(String orderId) {
        SdkOrderInfo info = new SdkOrderInfo();
        info.transactionNo = orderId;
        info.productId = "1";
        info.productTitle = "钻石";
        info.orderAmount = "6.00";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderCCSdkActivity.class);
        intent.putExtra(OrderInfoBaseActivity.PARTNER_ORDER, info);
        return Robolectric.buildActivity(MyOrderCCSdkActivity.class, intent).setup().get();
    }

    /** What the server recorded for the channel the page chose (v3.payment.updatePayStatus). */
    private Object payStatus(PayApis.PayPage web) throws Exception {
        final Object channel = web.order.get("payment_channel_id");
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.table("pay_status").containsKey(channel);
            }
        });
        return server.table("pay_status").get(channel);
    }

    private Callable<Boolean> received(final String apiName) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return server.received.contains(apiName);
            }
        };
    }

    private static void finished(final Activity page) throws Exception {
        PaySupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // card pages poll once a second
                return page.isFinishing();
            }
        });
        assertTrue(page.isFinishing());
    }

    private void backToGame(Activity page) throws Exception {
        finished(page);
        SyviTecSdk.getInstance().onActivityResult(game, 1869, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }
}
