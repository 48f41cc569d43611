package com.c4197.syvitec.app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.c4197.syvitec.R;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.server.LoginApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.LoginSupport;

/**
 * Real-name authentication on the mainland page (AntiAddictionLauncher.startAuth): an invalid id number is refused on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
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
}
