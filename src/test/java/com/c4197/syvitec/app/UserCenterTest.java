package com.c4197.syvitec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.syvitec.app.user.MyWalletChangeLogActivity;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;
import com.c4197.syvitec.view.item.UserAntiAddictSystemView;
import com.c4197.syvitec.view.item.UserBillView;
import com.c4197.syvitec.view.item.UserHelpView;
import com.c4197.syvitec.view.item.UserParent2SuperviseView;
import com.c4197.pay.sdk.user.R;
import com.c4197.syvitec.request.ConfigLoadRequest;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.syvitec.dialog.AccountTransferConfirmDialog;
import com.syvitec.dialog.ApplyDeleteDialog;
import com.syvitec.dialog.DeleteConfirmDialog;
import com.syvitec.dialog.FloatingHideDialog;
import com.syvitec.dialog.NoticeDialog;
import com.syvitec.dialog.PasswordDialog;
import com.syvitec.dialog.PhoneCodeDialog;
import com.syvitec.dialog.PhoneVerifyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.LoginApis;
import standin.server.PayApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.LoginSupport;

/**
 * The user centre from the floating ball's launcher, and the account pages it opens: CC-account bind, phone, password,
 * account deletion, wealth transfer, hiding the floating ball, the policy pages; the centre's items (bill, help,
 * anti-addiction, parents' supervision) and the welfare exchange link and pending welfare the personal centre answers.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    private PlatformServer server;
    private Activity game;
    private Map<String, Object> account;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        FreshSdk.fresh(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        LoginSupport.login(server, game);
        account = LoginApis.byNameOrPhone(server, LoginSupport.USER);
        account.put("nick_name", "小明");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    static <T extends Activity> T open(Activity from, Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    static <T extends Dialog> T dialog(final Class<T> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The user centre shows the server's profile; its user-info row opens the account page. */
    private SyviTecUserInformationActivity accountPage() throws Exception {
        AntiAddictionLauncher.launch(game);
        final SyviTecUserCenterActivity centre = open(game, SyviTecUserCenterActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "小明".equals(((TextView) centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_nick_name)).getText().toString());
            }
        });
        centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_user_info).performClick();
        return open(centre, SyviTecUserInformationActivity.class);
    }

    @Test
    public void theCcAccountIsBoundFromTheMarketAppsResultAndUnbound() throws Exception {
        PackageInfo market = new PackageInfo();
        market.packageName = "com.lion.market";
        market.versionCode = 2020061814;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(market);
        SyviTecUserInformationActivity info = accountPage();

        info.ccAccountView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Intent toMarket = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.lion.market", toMarket.getComponent().getPackageName());
        Intent result = new Intent("syvitec.account.authorization.com.lion.market")
                .putExtra("token", "cc.ccfan").putExtra("userName", "ccfan").putExtra("code", "1");
        info.onActivityResult(1871, Activity.RESULT_OK, result);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "ccfan".equals(account.get("ccplay_username"));
            }
        });

        // unbinding: the page's NoticeDialog confirm runs requestUserInfo() (the dialog's own layout is the login area's)
        info.requestUserInfo();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !account.containsKey("ccplay_username");
            }
        });
    }

    @Test
    public void thePhoneIsChangedOnlyWithTheRightCodes() throws Exception {
        SyviTecUserInformationActivity info = accountPage();
        info.findViewById(R.id.c4197_lion_activity_syvitec_user_info_phone).performClick();
        PhoneCodeDialog current = dialog(PhoneCodeDialog.class);
        current.findViewById(R.id.c4197_lion_dlg_sms_code_send).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.table("sms_codes").containsKey(LoginSupport.PHONE);
            }
        });
        type(current, R.id.c4197_lion_dlg_sms_code_code, "000000");
        current.findViewById(R.id.c4197_lion_dlg_sms_code_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog() instanceof PhoneVerifyDialog);

        type(current, R.id.c4197_lion_dlg_sms_code_code, (String) server.table("sms_codes").get(LoginSupport.PHONE));
        current.findViewById(R.id.c4197_lion_dlg_sms_code_submit).performClick();
        PhoneVerifyDialog next = dialog(PhoneVerifyDialog.class);
        type(next, R.id.c4197_lion_dlg_sms_code_phone, "13911112222");
        next.findViewById(R.id.c4197_lion_dlg_sms_code_send).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.table("sms_codes").containsKey("13911112222");
            }
        });
        type(next, R.id.c4197_lion_dlg_sms_code_code, (String) server.table("sms_codes").get("13911112222"));
        next.findViewById(R.id.c4197_lion_dlg_sms_code_submit).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "13911112222".equals(account.get("phone"));
            }
        });
        assertNull(server.table("phones").get(LoginSupport.PHONE));
    }

    @Test
    public void thePasswordIsChangedOnlyWithTheRightOldOne() throws Exception {
        SyviTecUserInformationActivity info = accountPage();
        info.findViewById(R.id.c4197_lion_activity_syvitec_user_info_update_pwd).performClick();
        PasswordDialog dialog = dialog(PasswordDialog.class);
        type(dialog, R.id.c4197_lion_dlg_update_password_old, "wrong1");
        type(dialog, R.id.c4197_lion_dlg_update_password_new, "newpass1");
        dialog.findViewById(R.id.c4197_lion_dlg_update_password_submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginSupport.PASSWORD, account.get("password"));

        type(dialog, R.id.c4197_lion_dlg_update_password_old, LoginSupport.PASSWORD);
        dialog.findViewById(R.id.c4197_lion_dlg_update_password_submit).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "newpass1".equals(account.get("password"));
            }
        });
    }

    @Test
    public void deletingTheAccountNeedsAReasonThenIsAppliedForWithTheScreenshot() throws Exception {
        SyviTecUserInformationActivity info = accountPage();
        info.findViewById(R.id.c4197_lion_activity_syvitec_user_info_apply_delete).performClick();
        ApplyDeleteActivity apply = open(info, ApplyDeleteActivity.class);
        View submit = apply.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_activity_cancel_account_apply);
        submit.performClick();
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());

        apply.reasonChoiceText.performClick();
        ListView reasons = (ListView) dialog(ApplyDeleteDialog.class).findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_apply_delete_list);
        reasons.performItemClick(null, 0, 0);
        apply.smsPhone.setText(LoginSupport.PHONE);
        apply.imageLayout.getChildAt(0).findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_layout_add_image_default).performClick();
        File shot = File.createTempFile("account", ".png");
        FileOutputStream out = new FileOutputStream(shot);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        apply.onImageSelected(shot);
        submit.performClick();
        dialog(DeleteConfirmDialog.class).findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_delete_confirm_sure).performClick();
        final String userId = (String) account.get("user_id");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.table("delete_applications").containsKey(userId);
            }
        });
        org.json.JSONObject application = (org.json.JSONObject) server.table("delete_applications").get(userId);
        assertEquals("打算戒游戏了", application.getString("deleteReason"));
        assertTrue(server.table("uploads").containsKey(application.getString("accountImage")));
    }

    @Test
    public void theWealthGoesToTheBoundCcAccountOnceTheTermsAreAgreed() throws Exception {
        account.put("ccplay_username", "ccfan");
        account.put("ccplay_money", "30");
        new ConfigLoadRequest(game, null).postRequest(); // as the SDK's start does: the transfer row is switched on there
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ConfigLoadRequest.isAccountTransferCc(game);
            }
        });
        AntiAddictionLauncher.launch(game);
        final SyviTecUserCenterActivity centre = open(game, SyviTecUserCenterActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return centre.transferView.getVisibility() == View.VISIBLE;
            }
        });
        centre.transferView.performClick();
        dialog(NoticeDialog.class).findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sure).performClick();
        AccountTransferConfirmDialog confirm = dialog(AccountTransferConfirmDialog.class);
        TextView terms = (TextView) confirm.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_account_transfer_protocol);
        Spanned text = (Spanned) terms.getText();
        text.getSpans(text.toString().indexOf("《用户协议》"), text.toString().indexOf("《用户协议》") + 1, ClickableSpan.class)[0].onClick(terms);
        assertEquals(server.getBaseUrl() + "/h5/user-agreement.html", shadowOf(centre).getNextStartedActivity().getStringExtra("url"));
        confirm.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sure).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(com.c4197.syvitec.sdk.R.string.c4197_lion_toast_agree_user_privacy), ShadowToast.getTextOfLatestToast());
        confirm.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_account_transfer_check).performClick();
        confirm.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sure).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Double.valueOf(30).equals(server.table("cc_wealth").get("ccfan"));
            }
        });
        assertEquals("0", account.get("ccplay_money"));
        dialog(NoticeDialog.class).findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sure).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return centre.transferView.getVisibility() == View.GONE; // the centre reloads: nothing left to move
            }
        });
    }

    @Test
    public void hidingTheFloatingBallFromTheCentreHidesItOnceConfirmed() throws Exception {
        SyviTecSdk.getInstance().showFloating(game);
        shadowOf(Looper.getMainLooper()).idle();
        View ball = null;
        ShadowWindowManagerImpl windows = Shadow.extract(game.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_layout_floating_icon) != null) {
                ball = view;
            }
        }
        assertEquals(View.VISIBLE, ball.getVisibility());
        AntiAddictionLauncher.launch(game);
        SyviTecUserCenterActivity centre = open(game, SyviTecUserCenterActivity.class);
        centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_hide_floating).performClick();
        dialog(FloatingHideDialog.class).findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sure).performClick();
        assertEquals(View.GONE, ball.getVisibility());
        assertEquals(centre.getString(R.string.c4197_lion_toast_floating_hide), ShadowToast.getTextOfLatestToast());
        assertTrue(centre.isFinishing());
        SyviTecSdk.getInstance().dismissFloating(game);
    }

    @Test
    public void thePolicyRowsAndTheAntiAddictionAndParentsItemsOpenTheirWebPagesOnTheServer() throws Exception {
        SyviTecUserCenterActivity centre = centre();
        TextView[] rows = {centre.findViewById(R.id.c4197_lion_syvitec_my_center_privacy), centre.findViewById(R.id.c4197_lion_syvitec_my_center_info_list),
                centre.findViewById(R.id.c4197_lion_syvitec_my_center_share_list), item(centre, UserAntiAddictSystemView.class), item(centre, UserParent2SuperviseView.class)};
        String[] pages = {"/h5/privacy.html", "/h5/user-info-list.html", "/h5/share-list.html", "/h5/prevent-fatigue.html", "/h5/family-controls.html"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            Intent page = shadowOf(centre).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(server.getBaseUrl() + pages[i], page.getStringExtra("url"));
            assertEquals(rows[i].getText().toString(), page.getStringExtra("title")); // the row reads as the page's title
        }
    }

    /** The centre as the SDK opens it (the floating ball's user-centre button: AntiAddictionLauncher.launch). */
    private SyviTecUserCenterActivity centre() {
        AntiAddictionLauncher.launch(game);
        return open(game, SyviTecUserCenterActivity.class);
    }

    /** The user-centre item of this class in the centre's item grid. */
    private static TextView item(SyviTecUserCenterActivity centre, Class<? extends TextView> type) {
        for (int i = 0; i < centre.itemGrid.getChildCount(); i++) {
            if (type.isInstance(centre.itemGrid.getChildAt(i))) {
                return (TextView) centre.itemGrid.getChildAt(i);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not in the user centre");
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void theBillItemOpensTheWalletChangeLogWithTheAccountsPaidOrders() throws Exception {
        Map<String, Object> order = PayApis.newOrder(server, (String) account.get("user_id"), "buy", "6.00", "钻石");
        PayApis.markPaid(server, (String) order.get("transaction_no"), "alipay");
        SyviTecUserCenterActivity centre = centre();
        item(centre, UserBillView.class).performClick();
        MyWalletChangeLogActivity log = open(centre, MyWalletChangeLogActivity.class);
        final ListView list = listIn(log.getWindow().getDecorView());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void myCouponsCountsOnlyTheCouponsThatCanStillBeUsed() throws Exception {
        java.util.List<Map<String, Object>> coupons = new java.util.ArrayList<Map<String, Object>>();
        for (long expiry : new long[]{System.currentTimeMillis() / 1000 + 86400, System.currentTimeMillis() / 1000 - 86400}) {
            Map<String, Object> coupon = new java.util.HashMap<String, Object>();
            coupon.put("expiry", expiry);
            coupons.add(coupon);
        }
        server.table("coupons").put((String) account.get("user_id"), coupons);
        final SyviTecUserCenterActivity centre = centre();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "小明".equals(((TextView) centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_nick_name)).getText().toString());
            }
        });
        assertEquals("1", ((TextView) centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_coupon)).getText().toString());
    }

    @Test
    public void theHelpItemOpensHelpOnTheFaqTab() throws Exception {
        SyviTecUserCenterActivity centre = centre();
        item(centre, UserHelpView.class).performClick();
        HelpActivity help = open(centre, HelpActivity.class);
        assertEquals(0, help.getCurrentItem()); // the FAQ tab
    }

    @Test
    public void theWelfareExchangeLinkAndThePendingWelfareShowWhenTheServerSays() throws Exception {
        account.put("welfare_card", "week"); // today's reward not taken yet
        final SyviTecUserCenterActivity plain = centre(); // a game without the welfare card: no pending welfare
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "0.0".equals(plain.welfareBalanceItem.getText().toString()); // the personal centre answered
            }
        });
        assertEquals(View.GONE, plain.welfarePending.getVisibility());
        server.table("welfare_card_games").put(String.valueOf(SDK.getInstance().getAppId()), Boolean.TRUE);
        final SyviTecUserCenterActivity centre = centre();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return centre.welfarePending.getVisibility() == View.VISIBLE;
            }
        });
        View change = centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_change);
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        assertEquals(server.getBaseUrl() + "/h5/welfare-exchange.html", shadowOf(centre).getNextStartedActivity().getStringExtra("url"));
    }
}
