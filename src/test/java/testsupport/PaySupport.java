package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.c4197.syvitec.app.OrderInfoBaseActivity;
import com.c4197.syvitec.js.SyviTecOrderJs;

import java.util.concurrent.Callable;

import standin.server.PayApis;
import standin.server.PlatformServer;

/**
 * For tests of the pay pages: the JS object the web pay page hands to its H5 page, the H5 page stand-in on it,
 * and running the main looper until a condition holds (requests answer on the HTTP thread).
 */
public final class PaySupport {

    private PaySupport() {
    }

    public static SyviTecOrderJs js(OrderInfoBaseActivity page) {
        return (SyviTecOrderJs) shadowOf(page.getPayWebFragment().getWebView()).getJavascriptInterface(SyviTecOrderJs.NAME);
    }

    public static PayApis.PayPage openWebPage(PlatformServer server, OrderInfoBaseActivity page) throws Exception {
        return new PayApis.PayPage(server, js(page)).open();
    }

    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
