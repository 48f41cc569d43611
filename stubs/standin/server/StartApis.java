/*
 * Stand-in for the platform server's start APIs: the apiNames that the SDK's start chain
 * (SDK, SyviTecSdkOL, LionSdk) sends, answered from the in-memory state of PlatformServer:
 * the login pre-check (10105 with the notice of a game the platform closed: table "closed_games",
 * packageId -> notice in HTML), the quick-register suggestion, the logout advert, the play log with the
 * game's role data (kept in table "play_logs"), the bind-phone config and the anti-addiction
 * config and remaining play time of the token's account (table "game_time": user_id -> seconds
 * left today; a minor starts with table "start_config" "minor_daily_seconds", default 5400).
 */
package standin.server;

import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

public class StartApis {

    private static final Random RANDOM = new Random();

    static void register(final PlatformServer server) {
        server.register("v3.user.loginBybeforeCheck", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Object notice = server.table("closed_games").get(call.param("packageId"));
                return notice == null ? PlatformServer.ok(null) : PlatformServer.error(10105, (String) notice);
            }
        });
        server.register("v3.sdk.quickRegisterInfo", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String name;
                do {
                    name = "sy" + (10000000 + RANDOM.nextInt(90000000));
                } while (server.table("accounts").containsKey(name));
                JSONObject results = new JSONObject();
                results.put("loop_time", 3);
                results.put("send_num", "");
                results.put("status", "open");
                results.put("smsSuffixText", "");
                results.put("randomUserName", name);
                results.put("randomPassword", Long.toString(100000 + RANDOM.nextInt(900000)));
                results.put("registWay", "username");
                return PlatformServer.ok(results);
            }
        });
        server.register("v3.commonservice.getSdkLogOutAdv", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject results = new JSONObject();
                results.put("imgUrl", server.getBaseUrl() + "/img/logout-adv.png");
                results.put("advUrl", server.getBaseUrl() + "/h5/logout-adv.html");
                results.put("advType", "web");
                return PlatformServer.ok(results);
            }
        });
        server.register("reportLog.developGame.uploadUserPlayLog", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> logs = server.table("play_logs");
                logs.put(String.valueOf(logs.size() + 1), call.params);
                return PlatformServer.ok(null);
            }
        });
        server.register("v4.sdk.getBindPhoneConfig", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject results = new JSONObject();
                results.put("bindPhoneSign", "open");
                return PlatformServer.ok(results);
            }
        });
        server.register("v4.sdkUser.getConfig", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                JSONObject results = new JSONObject();
                results.put("authType", idCard(account).length() > 0 ? "no_need_auth" : "need_auth");
                results.put("popSwitch", "open");
                results.put("popTitle", "健康游戏提示");
                results.put("popContent", "根据国家规定，未成年人每日游戏时间受限，今日游戏时间已用完");
                return PlatformServer.ok(results);
            }
        });
        server.register("v4.sdkUser.syncGameTime", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                String id = idCard(account);
                boolean adult = id.length() == 18 && UserApis.age(id) >= 18;
                JSONObject results = new JSONObject();
                results.put("packageFatigueType", "open");
                results.put("authType", id.length() > 0 ? "no_need_auth" : "need_auth");
                if (adult) {
                    results.put("userType", "adult");
                    results.put("canPlayGame", true);
                    results.put("surplusTime", 0);
                    return PlatformServer.ok(results);
                }
                String userId = (String) account.get("user_id");
                Map<String, Object> left = server.table("game_time");
                int seconds = left.containsKey(userId) ? (Integer) left.get(userId) : minorDailySeconds(server);
                if (call.params.has("surplusTime")) {
                    seconds = Math.max(0, Math.min(seconds, call.params.getInt("surplusTime")));
                }
                left.put(userId, seconds);
                results.put("userType", id.length() > 0 ? "underage_level1" : "visitor");
                results.put("canPlayGame", seconds > 0);
                results.put("surplusTime", seconds);
                results.put("msg", seconds > 0 ? "" : "您今日的游戏时间已用完，请注意休息");
                return PlatformServer.ok(results);
            }
        });
    }

    private static String idCard(Map<String, Object> account) {
        Object id = account.get("id_card");
        return id == null ? "" : (String) id;
    }

    private static int minorDailySeconds(PlatformServer server) {
        Object seconds = server.table("start_config").get("minor_daily_seconds");
        return seconds == null ? 5400 : (Integer) seconds;
    }
}
