package com.c4197.syvitec.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.c4197.pay.sdk.user.R;
import com.c4197.syvitec.app.OrderInfoActivity;
import com.c4197.syvitec.app.SyviTecUserCenterActivity;
import com.c4197.syvitec.manager.PayCallbackManager;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.utils.listener.PayFinishListener;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;
import com.c4197.syvitec.utils.navigation.CouponActions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.LoginApis;
import standin.server.PayApis;
import standin.server.PlatformServer;
import testsupport.LoginSupport;
import testsupport.PaySupport;

/**
 * The wallet and coupon pages of the logged-in account against the stand-in server: recharge (another account
 * refused when unknown), the change log, my coupons with an exchange code, buying a coupon on the native order page
 * with a coupon of the account chosen for the order, whichever channel is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private PlatformServer server;
    private Activity game;
    private Map<String, Object> account;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        testsupport.FreshSdk.fresh(RuntimeEnvironment.getApplication());
        LoginSupport.login(server, RuntimeEnvironment.getApplication());
        account = LoginApis.byNameOrPhone(server, LoginSupport.USER);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rechargeTheWalletThroughThePayPage() throws Exception {
        SyviTecSdk.getInstance().gotoMyWalletRecharge(game);
        final MyWalletRechargeCCActivity page = start(MyWalletRechargeCCActivity.class, shadowOf(game).getNextStartedActivity());
        until(new Callable<Boolean>() {
            public Boolean call() {
                return page.accountText.getText().length() > 0;
            }
        });
        assertEquals(LoginSupport.USER, page.accountText.getText().toString());

        page.findViewById(R.id.c4197_lion_activity_account_change_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.c4197_lion_dlg_account_input)).setText("nobody");
        dialog.findViewById(R.id.c4197_lion_dlg_sure).performClick();
        final String refused = page.getString(R.string.c4197_lion_toast_user_recharge_check_account_fail);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return refused.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(LoginSupport.USER, page.accountText.getText().toString());

        final int[] result = {0};
        PayCallbackManager.getInstance().addListener(new PayFinishListener() {
            public void onFinish(int r) {
                result[0] = r;
            }
        });
        page.findViewById(R.id.c4197_lion_activity_user_wallet_cc_recharge_btn).performClick();
        MyOrderForRechargeCCActivity pay = start(MyOrderForRechargeCCActivity.class, shadowOf(page).getNextStartedActivity());
        PayApis.PayPage web = PaySupport.openWebPage(server, pay);
        assertEquals("6", web.order.get("amount"));
        assertEquals(LoginSupport.USER, web.order.get("recharge_username"));
        PayTask.answerNext("9000");
        web.choose("alipay");
        until(new Callable<Boolean>() {
            public Boolean call() {
                return result[0] != 0;
            }
        });
        assertEquals(200, result[0]);

        // Alipay's server notified the platform: the user centre's balance and the change log show the recharge
        AntiAddictionLauncher.launch(game);
        final SyviTecUserCenterActivity centre = start(SyviTecUserCenterActivity.class, shadowOf(game).getNextStartedActivity());
        until(new Callable<Boolean>() {
            public Boolean call() {
                return "6.0".equals(((TextView) centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_balance)).getText().toString());
            }
        });
        CouponActions.openBill(game);
        final ListView list = listOf(start(MyWalletChangeLogActivity.class, shadowOf(game).getNextStartedActivity()));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 1;
            }
        });
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(web.order.get("item"), ((TextView) row.findViewById(R.id.c4197_lion_layout_change_log_type)).getText().toString());
    }

    @Test
    public void theChangeLogListsThePaidOrdersAndOpensOne() throws Exception {
        Map<String, Object> order = PayApis.newOrder(server, (String) account.get("user_id"), "buy", "6.00", "钻石");
        PayApis.markPaid(server, (String) order.get("transaction_no"), "ccplaypay");
        PayApis.newOrder(server, (String) account.get("user_id"), "buy", "30.00", "unpaid");
        CouponActions.openBill(game);
        final MyWalletChangeLogActivity page = start(MyWalletChangeLogActivity.class, shadowOf(game).getNextStartedActivity());
        final ListView list = listOf(page);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(1, list.getAdapter().getCount());
        TextView menu = (TextView) find(page.getWindow().getDecorView(), com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuTextView.class);
        menu.performClick(); // 筛选 opens the filter and reads 确定; back closes it and it reads 筛选 again
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        page.onBackPressed();
        assertEquals(page.getString(R.string.c4197_lion_text_user_change_choice), menu.getText().toString());
        list.getAdapter().getView(0, null, list).performClick();
        Activity detail = start(MyWalletChangeLogDetailActivity.class, shadowOf(page).getNextStartedActivity());
        android.view.ViewGroup rows = (android.view.ViewGroup) detail.findViewById(R.id.c4197_lion_activity_change_log_detail_content);
        assertEquals("CC币 6元", ((TextView) rows.getChildAt(3).findViewById(R.id.c4197_lion_activity_change_log_detail_item_value)).getText().toString());
    }

    @Test
    public void anExchangeCodeAddsACouponAndAWrongOneIsRefused() throws Exception {
        CouponActions.openMyCoupons(game);
        final MyWalletCouponActivity page = start(MyWalletCouponActivity.class, shadowOf(game).getNextStartedActivity());
        EditText input = (EditText) page.findViewById(R.id.c4197_lion_activity_input_exchange_no_et);
        input.setText("NO-SUCH-CODE");
        page.findViewById(R.id.c4197_lion_activity_exchange_tv).performClick();
        until(toast("兑换码无效"));
        input.setText("SDK-WELCOME");
        page.findViewById(R.id.c4197_lion_activity_exchange_tv).performClick();
        until(toast("兑换成功！"));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return page.canUseFragment.getListAdapter() != null && page.canUseFragment.getListAdapter().getCount() == 1;
            }
        });
        assertEquals(1, page.canUseFragment.getListAdapter().getCount());
    }

    @Test
    public void buyingACouponOnTheNativeOrderPageWithACouponOfTheAccountPaysTheLoweredPrice() throws Exception {
        java.util.List<Map<String, Object>> coupons = new java.util.ArrayList<Map<String, Object>>();
        coupons.add(coupon("C-HALF", "0.5", "1"));
        coupons.add(coupon("C-100", "5", "100"));
        server.table("coupons").put((String) account.get("user_id"), coupons);
        CouponActions.openCouponCenter(game);
        final GetGameCouponActivity center = start(GetGameCouponActivity.class, shadowOf(game).getNextStartedActivity());
        final ListView list = listOf(center);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
        int g1 = String.valueOf(list.getAdapter().getItem(0)).startsWith("6元") ? 0 : 1;
        list.performItemClick(null, g1, g1);
        final OrderInfoActivity order = start(OrderInfoActivity.class, next(center));
        android.view.ViewGroup channels = (android.view.ViewGroup) order.findViewById(
                com.c4197.syvitec.R.id.c4197_lion_activity_user_order_info_channel_list);
        assertEquals(7, channels.getChildCount());
        channels.getChildAt(0).performClick();

        Intent choose = next(order);
        assertEquals(GameCouponActivity.class.getName(), choose.getComponent().getClassName());
        final GameCouponActivity page = start(GameCouponActivity.class, choose);
        final ListView usable = listOf(page);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return usable.getAdapter() != null;
            }
        });
        assertEquals(1, usable.getAdapter().getCount());
        View row = usable.getAdapter().getView(0, null, usable); // the coupon's own expiry and the game's title
        assertEquals("有效期至：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((Long) coupons.get(0).get("expiry") * 1000)),
                ((TextView) row.findViewById(R.id.c4197_lion_activity_user_coupon_item_time)).getText().toString());
        assertEquals("示例游戏", ((TextView) row.findViewById(R.id.c4197_lion_activity_user_coupon_item_game_name)).getText().toString());
        usable.performItemClick(null, 0, 0);
        page.onBackPressed();
        PayTask.answerNext("9000");
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        until(new Callable<Boolean>() {
            public Boolean call() {
                return order.isFinishing();
            }
        });
        final Map<?, ?> paid = (Map<?, ?>) server.table("orders").get(choose.getStringExtra("tn"));
        assertEquals("0.5", paid.get("amount"));
        until(new Callable<Boolean>() {
            public Boolean call() {
                return "0000".equals(paid.get("status"));
            }
        });
        assertEquals("C-100,6元代金券", coupons.get(0).get("name") + "," + coupons.get(1).get("name")); // C-HALF used, the bought one added
        assertEquals(4, ((Map<?, ?>) server.table("coupon_goods").get("G1")).get("remainNum"));
        CouponActions.openBill(game); // the bill's detail: the order's amount, the coupon's discount and what was paid
        MyWalletChangeLogActivity bill = start(MyWalletChangeLogActivity.class, shadowOf(game).getNextStartedActivity());
        final ListView orders = listOf(bill);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return orders.getAdapter() != null && orders.getAdapter().getCount() == 1;
            }
        });
        orders.getAdapter().getView(0, null, orders).performClick();
        Activity detail = start(MyWalletChangeLogDetailActivity.class, shadowOf(bill).getNextStartedActivity());
        android.view.ViewGroup rows = (android.view.ViewGroup) detail.findViewById(R.id.c4197_lion_activity_change_log_detail_content);
        StringBuilder shown = new StringBuilder();
        for (int i = 2; i < 5; i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.c4197_lion_activity_change_log_detail_item_value)).getText()).append('|');
        }
        assertEquals("1元|0.5元|支付宝 0.5元|", shown.toString());
    }

    @Test
    public void qqPayOnTheNativeOrderPageOffersTheAccountsCouponFirst() throws Exception {
        server.table("coupons").put((String) account.get("user_id"), new java.util.ArrayList<Object>(java.util.Collections.singletonList(coupon("C-HALF", "0.5", "1"))));
        CouponActions.openCouponCenter(game);
        GetGameCouponActivity center = start(GetGameCouponActivity.class, shadowOf(game).getNextStartedActivity());
        final ListView list = listOf(center);
        until(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });
        list.performItemClick(null, 0, 0);
        OrderInfoActivity order = start(OrderInfoActivity.class, next(center));
        order.findViewById(com.c4197.syvitec.R.id.c4197_lion_activity_user_order_info_channel_list).findViewWithTag("qqpay").performClick();
        assertEquals(GameCouponActivity.class.getName(), next(order).getComponent().getClassName());
    }

    private static Intent next(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        until(new Callable<Boolean>() {
            public Boolean call() {
                if (started[0] == null) {
                    started[0] = shadowOf(from).getNextStartedActivity();
                }
                return started[0] != null;
            }
        });
        return started[0];
    }

    private static Map<String, Object> coupon(String code, String balance, String limit) {
        Map<String, Object> c = new java.util.HashMap<String, Object>();
        c.put("code", code);
        c.put("name", code);
        c.put("balance", balance);
        c.put("limit", limit);
        c.put("expiry", System.currentTimeMillis() / 1000 + 86400);
        return c;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ListView listOf(Activity page) {
        return (ListView) find(page.getWindow().getDecorView(), ListView.class);
    }

    private static android.view.View find(android.view.View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private static void until(Callable<Boolean> condition) throws Exception {
        PaySupport.idleUntil(condition);
        assertTrue(condition.call());
    }
}
