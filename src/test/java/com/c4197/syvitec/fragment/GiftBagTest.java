package com.c4197.syvitec.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.syvitec.app.GiftDetailActivity;
import com.c4197.syvitec.app.MyGiftActivity;
import com.c4197.syvitec.app.WelfareActivity;
import com.c4197.syvitec.app.bindphone.BindPhoneQrCodeActivity;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.pay.sdk.welfare.R;
import com.syvitec.dialog.BookingDialog;
import com.syvitec.dialog.GiftDialog;
import com.syvitec.dialog.GiftResultDialog;
import com.syvitec.dialog.TakeConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.LoginApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.LoginSupport;

/**
 * Gift bags from the game's gotoWelfareGift: the list, a gift's detail page and its button (take, points, phone), my gifts.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBagTest {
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

    private static <T extends Activity> T open(Activity from, Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private GiftDetailActivity detail(Activity list, final int position) throws Exception {
        final ListView listView = (ListView) list.findViewById(R.id.c4197_lion_layout_listview);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return listView.getAdapter() != null && listView.getAdapter().getCount() == 4;
            }
        });
        listView.getAdapter().getView(position, null, listView).performClick();
        final GiftDetailActivity detail = open(list, GiftDetailActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.c4197_lion_layout_gift_name)).getText().length() > 0;
            }
        });
        return detail;
    }

    private static <T extends Dialog> T dialog(final Class<T> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aGiftIsTakenItsCodeShownAndCopiedAndListedInMyGifts() throws Exception {
        SyviTecSdk.getInstance().gotoWelfareGift(game);
        WelfareActivity list = open(game, WelfareActivity.class);
        GiftDetailActivity detail = detail(list, 0);

        detail.findViewById(R.id.c4197_lion_layout_gift_operation).performClick();
        GiftResultDialog result = dialog(GiftResultDialog.class);
        String code = (String) ((Map<?, ?>) server.table("gift_takes").get(account.get("user_id"))).get("101");
        assertEquals(code, ((TextView) result.findViewById(R.id.c4197_lion_dlg_gift_result_code)).getText().toString());
        result.findViewById(R.id.c4197_lion_dlg_gift_result_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        list.onMenuAction(0);
        MyGiftActivity mine = open(list, MyGiftActivity.class);
        final ListView myList = (ListView) mine.findViewById(R.id.c4197_lion_layout_listview);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return myList.getAdapter() != null && myList.getAdapter().getCount() == 1;
            }
        });
    }

    @Test
    public void aPointsGiftIsConfirmedFirstAndAPhoneGiftAsksForThePhone() throws Exception {
        SyviTecSdk.getInstance().gotoWelfareGift(game);
        WelfareActivity list = open(game, WelfareActivity.class);

        detail(list, 1).findViewById(R.id.c4197_lion_layout_gift_operation).performClick();
        dialog(TakeConfirmDialog.class).findViewById(R.id.c4197_lion_dlg_gift_take_confirm_sure).performClick();
        dialog(GiftResultDialog.class);
        assertEquals(90, account.get("points"));

        // 3506: the gift needs the bound phone typed in; a wrong one is refused by the server
        detail(list, 2).findViewById(R.id.c4197_lion_layout_gift_operation).performClick();
        GiftDialog phone = dialog(GiftDialog.class);
        ((EditText) phone.findViewById(R.id.c4197_lion_dlg_gift_phone_input)).setText(LoginSupport.PHONE);
        phone.findViewById(R.id.c4197_lion_dlg_gift_phone_sure).performClick();
        dialog(GiftResultDialog.class);
        assertTrue(((Map<?, ?>) server.table("gift_takes").get(account.get("user_id"))).get("103") instanceof String);
    }

    /** Booking keeps the gift for the account; a gift all taken offers another account's code (淘号). */
    @Test
    public void aComingGiftIsBookedAndWhenAllAreTakenAnotherAccountsCodeIsAmoyed() throws Exception {
        Map<String, Object> other = new HashMap<String, Object>();
        other.put("101", "GIFT101-OTHER");
        server.table("gift_takes").put("other", other);
        ((Map<String, Object>) server.table("gifts").get("101")).put("remaining_count", Integer.valueOf(0));
        SyviTecSdk.getInstance().gotoWelfareGift(game);
        WelfareActivity list = open(game, WelfareActivity.class);

        detail(list, 3).findViewById(R.id.c4197_lion_layout_gift_operation).performClick();
        dialog(BookingDialog.class).findViewById(R.id.c4197_lion_dlg_gift_booking_sure).performClick();
        Map<?, ?> mine = (Map<?, ?>) server.table("gift_takes").get(account.get("user_id"));
        assertEquals(Boolean.TRUE, mine.get("104"));

        TextView button = (TextView) detail(list, 0).findViewById(R.id.c4197_lion_layout_gift_operation);
        assertEquals(game.getString(R.string.c4197_lion_text_btn_for_code), button.getText().toString());
        button.performClick();
        GiftResultDialog result = dialog(GiftResultDialog.class);
        assertEquals("GIFT101-OTHER", ((TextView) result.findViewById(R.id.c4197_lion_dlg_gift_result_code)).getText().toString());
        assertEquals("GIFT101-OTHER", ((Map<?, ?>) server.table("gift_amoys").get(account.get("user_id"))).get("101"));
    }

    /** 1204 (no phone bound): the bind-phone page first, then the gift is taken with the phone just bound. */
    @Test
    public void withNoPhoneBoundAPhoneGiftHasOneBoundFirstThenIsTaken() throws Exception {
        server.table("phones").remove(LoginSupport.PHONE);
        account.put("phone", "");
        // no SIM card: the phone is bound with an SMS code
        shadowOf(game.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        SyviTecSdk.getInstance().gotoWelfareGift(game);
        final GiftDetailActivity detail = detail(open(game, WelfareActivity.class), 2);
        detail.findViewById(R.id.c4197_lion_layout_gift_operation).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(detail).peekNextStartedActivity() != null;
            }
        });
        BindPhoneQrCodeActivity bind = open(detail, BindPhoneQrCodeActivity.class);
        ((EditText) bind.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sms_code_phone)).setText("13922223333");
        bind.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sms_code_send).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.table("sms_codes").containsKey("13922223333");
            }
        });
        ((EditText) bind.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sms_code_code))
                .setText((String) server.table("sms_codes").get("13922223333"));
        bind.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_dlg_sms_code_submit).performClick();
        dialog(GiftResultDialog.class);
        assertEquals("13922223333", account.get("phone"));
        assertTrue(((Map<?, ?>) server.table("gift_takes").get(account.get("user_id"))).get("103") instanceof String);
    }
}
