package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.c4197.ccsdk.SdkUser;
import com.c4197.syvitec.core.ApiClient;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.LoginByPasswordRequest;
import com.c4197.syvitec.sdk.SDK;
import com.syvitec.bean.AccountInfo;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Map;

import standin.server.LoginApis;
import standin.server.PlatformServer;

/**
 * For tests of pages that need a logged-in account: registers "tester" / "123456" (phone 13800000000) on the
 * stand-in server, logs in with the SDK's own password-login request and leaves the SDK as a finished login
 * does (user with its first sub-account chosen, login flag, ApiClient's token). The login jobs themselves are
 * tested through the SDK's login (com.syvitec.dialog.LoginTest).
 */
public final class LoginSupport {

    public static final String USER = "tester";
    public static final String PASSWORD = "123456";
    public static final String PHONE = "13800000000";

    private LoginSupport() {
    }

    public static SdkUser login(PlatformServer server, Context context) throws Exception {
        Map<String, Object> account = LoginApis.byNameOrPhone(server, USER);
        if (account == null) {
            account = LoginApis.newAccount(server, USER, PASSWORD, PHONE);
        }
        final Object[] result = new Object[1];
        new LoginByPasswordRequest(context, USER, PASSWORD, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object data) {
                result[0] = ((Pair) data).second;
            }

            @Override
            public void onFailure(int code, String msg) {
                result[0] = msg;
            }
        }).postRequest();
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (!(result[0] instanceof SdkUser)) {
            throw new IllegalStateException("login failed: " + result[0]);
        }
        SdkUser user = (SdkUser) result[0];
        AccountInfo sub = new AccountInfo(new JSONObject(LoginApis.subAccounts(server, account).get(0)));
        user.updateSubsidiary(sub);
        SDK sdk = SDK.getInstance();
        set(sdk, "mUser", user);
        set(sdk, "mSubsidiary", sub);
        set(sdk, "mLogin", true);
        ApiClient.getInstance().setToken(user.primaryToken);
        return user;
    }

    private static void set(SDK sdk, String name, Object value) throws Exception {
        Field field = SDK.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(sdk, value);
    }
}
