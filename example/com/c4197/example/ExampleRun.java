package com.c4197.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.RegisterByUsernameRequest;
import com.c4197.syvitec.sdk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.server.PlatformServer;
import testsupport.FreshSdk;

/**
 * Runs the example game under Robolectric against the stand-in platform server and prints what the
 * SDK shows (dialog texts, toasts, pages it opens) and what the game hears (listener results).
 * Not a test of the normal run (its name doesn't end in Test); start it with
 * mvn -B -q test -Dtest=ExampleRun -Dsurefire.failIfNoSpecifiedTests=false -Dredirect.test.output=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApplication.class)
public class ExampleRun {

    private PlatformServer server;
    private ExampleGameActivity game;
    private final List<Dialog> printedDialogs = new ArrayList<>();
    private int printedToasts;
    private int printedHeard;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void run() throws Exception {
        server = new PlatformServer().start();
        say("stand-in platform server on " + server.getBaseUrl());
        // a test class run before in this JVM may have left its SDK behind: start it again on this Application
        FreshSdk.fresh(RuntimeEnvironment.getApplication());

        say("== a player registered on this device before (RegisterByUsernameRequest)");
        final boolean[] done = new boolean[1];
        new RegisterByUsernameRequest(RuntimeEnvironment.getApplication(), "player01", "secret88", new RequestListenerAdapter() {
            @Override
            public void onFinish() {
                done[0] = true;
            }
        }).postRequest();
        pumpUntil(done, 10000);

        say("== the game starts: Application.onCreate -> SyviTecSdk.onCreate(app); the Activity is created");
        ActivityController<ExampleGameActivity> controller = Robolectric.buildActivity(ExampleGameActivity.class).setup();
        game = controller.get();
        pump(500);
        show();

        say("== the player agrees to the privacy agreement");
        click(R.string.c4197_lion_dlg_privacy_permission_agree);
        pump(2000);
        show();

        say("== the SDK asks the system for READ_PHONE_STATE; the player grants it");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        game.onRequestPermissionsResult(ExampleGameActivity.REQUEST_PERMISSION,
                new String[]{android.Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        pump(2000);
        show();

        say("== login: the SDK's login dialogs");
        for (int i = 0; i < 6 && game.user == null; i++) {
            fillLoginDialog();
            advance(4000);
            pump(1500);
            show();
        }

        say("== the player closes the notices shown after login");
        for (int i = 0; i < 6 && topDialog() != null; i++) {
            say("   close " + topDialog().getClass().getSimpleName());
            topDialog().dismiss();
            pump(800);
            show();
        }

        say("== the game submits role data (level up)");
        game.submitRoleData(4);
        pump(1500);
        show();
        Map<String, Object> logs = server.table("play_logs");
        for (Object params : logs.values()) {
            say("   server got play log: " + params);
        }

        say("== the game opens the SDK pages (wallet recharge, welfare, gift, system messages)");
        SdkCall.run(this, "gotoMyWalletRecharge", new Runnable() {
            public void run() { com.c4197.syvitec.sdk.SyviTecSdk.getInstance().gotoMyWalletRecharge(game); }
        });
        SdkCall.run(this, "gotoWelfareActivity", new Runnable() {
            public void run() { com.c4197.syvitec.sdk.SyviTecSdk.getInstance().gotoWelfareActivity(game); }
        });
        SdkCall.run(this, "gotoWelfareGift", new Runnable() {
            public void run() { com.c4197.syvitec.sdk.SyviTecSdk.getInstance().gotoWelfareGift(game); }
        });
        SdkCall.run(this, "gotoSystemMsgActivity", new Runnable() {
            public void run() { com.c4197.syvitec.sdk.SyviTecSdk.getInstance().gotoSystemMsgActivity(game); }
        });
        show();

        say("== the game pays 6 yuan");
        SdkCall.run(this, "pay4OLGame", new Runnable() {
            public void run() { game.pay("game-order-1", "6"); }
        });
        pump(1500);
        show();

        say("== the game logs out");
        game.logout();
        pump(1000);
        show();

        say("== the player exits the game: the exit dialog with the logout advert");
        game.exit();
        pump(1500);
        show();
        click(com.c4197.syvitec.R.id.c4197_lion_dlg_sure);
        pump(500);
        show();

        say("== apiNames the stand-in server received: " + server.received);
    }

    void say(String s) {
        System.out.println("[example] " + s);
    }

    /** Prints the dialogs, toasts and started pages that are new since the last call, and what the game heard. */
    void show() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !printedDialogs.contains(dialog)) {
                printedDialogs.add(dialog);
                List<String> texts = new ArrayList<>();
                collectTexts(dialog.getWindow().getDecorView(), texts);
                say("   dialog " + dialog.getClass().getSimpleName() + ": " + texts);
            }
        }
        if (ShadowToast.shownToastCount() > printedToasts) {
            printedToasts = ShadowToast.shownToastCount();
            say("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        Intent next;
        while (game != null && (next = shadowOf(game).getNextStartedActivity()) != null) {
            say("   page opened: " + (next.getComponent() != null ? next.getComponent().getClassName() : next.toString()));
        }
        for (; game != null && printedHeard < game.heard.size(); printedHeard++) {
            say("   game heard: " + game.heard.get(printedHeard));
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText ? ((EditText) view).getHint() : ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks, in the top showing dialog, the view with this id, or the text view showing this string. */
    void click(int idOrString) {
        Dialog dialog = topDialog();
        if (dialog == null) {
            say("   (no dialog to click in)");
            return;
        }
        View root = dialog.getWindow().getDecorView();
        View target = null;
        try {
            String text = game.getString(idOrString);
            target = findByText(root, text);
        } catch (Exception e) {
            target = root.findViewById(idOrString);
        }
        if (target == null) {
            target = root.findViewById(idOrString);
        }
        if (target == null) {
            say("   (nothing to click in " + dialog.getClass().getSimpleName() + ")");
            return;
        }
        say("   click \"" + (target instanceof TextView ? ((TextView) target).getText() : target.getClass().getSimpleName()) + "\"");
        target.performClick();
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** In the login dialog's account page: the remembered account, its password, the privacy tick, "enter game". */
    private void fillLoginDialog() {
        Dialog dialog = topDialog();
        if (dialog == null) {
            return;
        }
        android.widget.ListView subsidiaries = dialog.getWindow().getDecorView().findViewById(R.id.c4197_lion_dlg_choice_subsidiary_list);
        if (subsidiaries != null) {
            shadowOf(subsidiaries).populateItems();
            View first = subsidiaries.getChildCount() > 0 ? subsidiaries.getChildAt(0).findViewById(R.id.c4197_lion_subsidiary_item_enter) : null;
            if (first != null) {
                say("   choose the first sub-account");
                first.performClick();
            }
            return;
        }
        // the account page (the dialog's pager also holds the phone page, with its own 进入游戏 and privacy tick)
        View page = dialog.getWindow().getDecorView().findViewById(R.id.c4197_lion_dlg_edit_input_account);
        while (page != null && page.getParent() instanceof ViewGroup && page.findViewById(R.id.c4197_lion_dlg_tv_goto_game) == null) {
            page = (View) page.getParent();
        }
        View go = page == null ? null : page.findViewById(R.id.c4197_lion_dlg_tv_goto_game);
        if (go == null) {
            return;
        }
        EditText account = page.findViewById(R.id.c4197_lion_dlg_edit_input_account);
        EditText password = page.findViewById(R.id.c4197_lion_dlg_edit_account_pwd);
        if (password == null) {
            return;
        }
        account.setText("player01");
        password.setText("secret88");
        View check = page.findViewById(R.id.c4197_lion_dlg_login_privacy_check);
        if (check != null && !check.isSelected()) {
            check.performClick();
        }
        say("   type player01 / ******** and click \"" + ((TextView) go).getText() + "\"");
        go.performClick();
    }

    /** Runs the main looper for this much real time (HTTP answers arrive on other threads). */
    void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void pumpUntil(boolean[] flag, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!flag[0] && System.currentTimeMillis() < end) {
            pump(20);
        }
    }

    /** Moves the main looper's clock (the SDK's delayed steps, e.g. "logging in as ..."). */
    void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs one game-side call, printing instead of stopping when the part it opens is not there. */
    static class SdkCall {
        static void run(ExampleRun run, String name, Runnable call) {
            try {
                call.run();
                run.pump(300);
            } catch (Throwable t) {
                run.say("   " + name + " failed: " + t);
            }
        }
    }
}
