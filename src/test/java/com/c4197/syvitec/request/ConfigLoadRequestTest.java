package com.c4197.syvitec.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.ccsdk.SdkLogoutListener;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.sdk.SyviTecSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.PlatformServer;
import testsupport.LoginSupport;

/**
 * Requests go through BaseRequest, ApiClient and com.lion.android.http to the stand-in platform server and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoadRequestTest {

    private PlatformServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        SyviTecSdk.getInstance().onCreate(RuntimeEnvironment.getApplication());
        // the SDK keeps the Application of its first start (static), as in one app process
        app = SDK.getInstance().getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void configLoadStoresThePlatformPagesWhereTheGettersReadThem() {
        Listener config = new Listener();
        await(new ConfigLoadRequest(app, config), config);
        Listener dynamic = new Listener();
        await(new DynamicConfigRequest(app, dynamic), dynamic);

        String base = server.getBaseUrl();
        assertEquals(base + "/h5/privacy.html", ConfigLoadRequest.getPrivacyUrl(app));
        assertEquals(base + "/h5/purchase/#", ConfigLoadRequest.getH5BaseUrl(app));
        assertEquals(base + "/h5/contact.html", ConfigLoadRequest.getContactUsUrl(app));
        assertEquals(base + "/h5/welfare-card.html", ConfigLoadRequest.getWelfareCardBuyPageUrl(app));
        assertEquals("10000", ConfigLoadRequest.getQq(app));
        assertTrue(ConfigLoadRequest.isRealNameReminderOpen(app));
    }

    @Test
    public void aCodeOtherThan200ReachesOnFailureWithItsMessage() {
        server.failNext("v3.user.loginBybeforeCheck", 10105, "账号已被封禁");
        Listener listener = new Listener();
        await(new LoginBeforeCheckRequest(app, listener), listener);
        assertEquals(10105, listener.code);
        assertEquals("账号已被封禁", listener.msg);
    }

    @Test
    public void code1010EndsTheSessionAndTellsTheGame() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        SyviTecSdk.getInstance().onCreate(game);
        LoginSupport.login(server, app);
        final boolean[] loggedOut = {false};
        SyviTecSdk.getInstance().setOnLoginOutListener(new SdkLogoutListener() {
            @Override
            public void onLoginOut() {
                loggedOut[0] = true;
            }
        });
        server.failNext("v3.config.dynamicLoad", 1010, "");
        Listener listener = new Listener();
        await(new DynamicConfigRequest(app, listener), listener);

        assertEquals(1010, listener.code);
        assertEquals("您的账号已被修改密码，请重新登录！", listener.msg);
        assertFalse(SDK.getInstance().isLogin());
        assertTrue(loggedOut[0]);
    }

    /** Posts the request and runs the main looper until its listener hears onFinish. */
    private static void await(BaseRequest request, Listener listener) {
        request.postRequest();
        long end = System.currentTimeMillis() + 10000;
        while (!listener.finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                break;
            }
        }
        assertTrue("request finished", listener.finished);
    }

    static class Listener extends RequestListenerAdapter {
        boolean finished;
        int code = 200;
        String msg;

        @Override
        public void onFailure(int errCode, String errMsg) {
            code = errCode;
            msg = errMsg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }
}
