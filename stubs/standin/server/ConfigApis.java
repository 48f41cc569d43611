/*
 * Stand-in for the platform server's config APIs (v3.config.nginxCacheLoad, v3.config.dynamicLoad):
 * the platform's settings, kept in the "config" table (tests may change them), page URLs on this server.
 */
package standin.server;

import org.json.JSONObject;

import java.util.Map;

public class ConfigApis {

    static void register(final PlatformServer server) {
        server.register("v3.config.nginxCacheLoad", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                return PlatformServer.ok(results(call.server, false));
            }
        });
        server.register("v3.config.dynamicLoad", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                return PlatformServer.ok(results(call.server, true));
            }
        });
    }

    private static JSONObject results(PlatformServer server, boolean dynamic) throws Exception {
        Map<String, Object> config = server.table("config");
        String base = server.getBaseUrl();
        if (config.isEmpty()) {
            config.put("H5_BASE", base + "/h5/purchase/#");
            config.put("USER_ANTI_ADDICT_SYSTEM", base + "/h5/prevent-fatigue.html");
            config.put("USER_PARENT_2_SUPERVISE", base + "/h5/family-controls.html");
            config.put("CONTACT_US_URL", base + "/h5/contact.html");
            config.put("USER_PRIVACY_URL", base + "/h5/privacy.html");
            config.put("transfer_account_center_url", base + "/h5/transfer-center.html");
            config.put("user_subsidiary_url", base + "/h5/subsidiary.html");
            config.put("QQ", "10000");
            config.put("accountQQ", "10001");
            config.put("sdkRealNameAuthenticationReminder", "open");
            config.put("gzhKey", "官方公众号#" + base + "/h5/gzh.html");
            config.put("clientSdkBackgroundTime", 5);
            config.put("clientHeartbeatDuration", 300);
            config.put("sdkTimeDelay", "5");
            config.put("flashLoginSign", "open");
            config.put("turnGameCheckPhone", "close");
            config.put("shareOrUpdateChongchongLink", base + "/h5/share.html");
            config.put("account_login_cc", "open");
            config.put("account_transfer_cc", "open");
            config.put("account_transfer_privacy", base + "/h5/transfer-privacy.html");
            config.put("account_transfer_cc_notice", "");
            config.put("gameboxflag", "close");
            config.put("promotion_platform_package", "");
            config.put("welfare_card_buy_page_url", base + "/h5/welfare-card.html");
        }
        JSONObject results = new JSONObject();
        for (Map.Entry<String, Object> e : config.entrySet()) {
            if (dynamic == "welfare_card_buy_page_url".equals(e.getKey())) {
                results.put(e.getKey(), e.getValue());
            }
        }
        return results;
    }
}
