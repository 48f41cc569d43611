package testsupport;

import android.app.Application;

import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.sdk.SyviTecSdk;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields between tests of one JVM: the SDK singleton (with its Application and
 * login state) and the hubs it registered on would leak into the next test, and so would the time of the last
 * throttled click (Robolectric's clock starts again each test, so an earlier test's click swallowed this one's).
 * fresh(app) forgets them and starts the SDK on this test's Application the way the game's Application.onCreate does.
 */
public final class FreshSdk {

    private static final String[] SINGLETONS = {
            "com.c4197.syvitec.sdk.SDK:mSyviTecSdk",
            "com.c4197.syvitec.utils.config.UserSession:mIns",
            "com.c4197.syvitec.utils.antiaddiction.AntiAddictionManager:mIns",
            "com.c4197.syvitec.utils.queue.DialogQueue:mIns",
            "com.c4197.syvitec.utils.ActivityTracker:mIns",
            "com.c4197.syvitec.observer.UserCenterNotifier:mIns",
            "com.c4197.syvitec.observer.LoginManager:mIns",
            "com.c4197.syvitec.observer.SdkEventNotifier:mIns",
            "com.c4197.syvitec.observer.AuthenticationHub:mIns",
            "com.c4197.syvitec.observer.RemainGameTimeDispatcher:mIns",
            "com.syvitec.dialog.DialogManager:instance",
            "com.c4197.syvitec.utils.shanyan.ShanyanLoginHelper:instance",
            "com.c4197.syvitec.sdk.FwHelper:sInstance",
            "com.c4197.syvitec.callback.ThrottledClickListener:lastClickTime",
    };

    private FreshSdk() {
    }

    public static SDK fresh(Application app) {
        for (String entry : SINGLETONS) {
            String[] parts = entry.split(":");
            try {
                Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
                field.setAccessible(true);
                field.set(null, field.getType() == long.class ? (Object) 0L : null);
            } catch (Exception e) {
                throw new IllegalStateException(entry, e);
            }
        }
        SyviTecSdk.getInstance().onCreate(app);
        return SDK.getInstance();
    }
}
