/*
 * Stand-in for the platform server's user-centre APIs: profile and personal centre, nickname, phone change,
 * password, CC-account bind, real-name authentication, account deletion, wealth transfer and image upload.
 * Everything is read from and written to the logged-in account's map (LoginApis.account): nick_name, phone,
 * password, ccplay_username, auth_status/real_name/id_card/overseas, welfare_coin; applications go to the
 * "delete_applications" table, uploads to "uploads". The games (packageId) with the welfare card: "welfare_card_games".
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Map;
import java.util.Random;

public class UserApis {

    private static final Random RANDOM = new Random();

    /** An API that needs the logged-in account (1010 otherwise, as BaseRequest checks). */
    abstract static class AccountApi implements PlatformServer.Api {
        @Override
        public JSONObject handle(PlatformServer.Call call) throws Exception {
            Map<String, Object> account = LoginApis.account(call);
            if (account == null) {
                return PlatformServer.error(1010, "登录已失效，请重新登录");
            }
            return handle(call, account);
        }

        abstract JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception;
    }

    static void register(final PlatformServer server) {
        server.register("v3.sdk.profile", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                JSONObject user = new JSONObject();
                user.put("nick_name", str(account, "nick_name"));
                user.put("phone", str(account, "phone"));
                user.put("ccplay_money", WalletApis.balance(account));
                int usable = 0; // the coupons that can still be used, as validList lists them
                for (Map<String, Object> c : WalletApis.coupons(server, account)) {
                    usable += (Long) c.get("expiry") >= System.currentTimeMillis() / 1000 ? 1 : 0;
                }
                user.put("coupon_count", usable);
                user.put("user_id", str(account, "user_id"));
                user.put("display_name", str(account, "display_name"));
                user.put("icon", str(account, "icon"));
                user.put("level", 1);
                user.put("vip_level", 0);
                user.put("v_flag", 0);
                user.put("v_reason", "");
                user.put("user_flag", "");
                user.put("username", str(account, "username"));
                user.put("ccplayUsername", str(account, "ccplay_username"));
                user.put("sdkAuthDetail", authDetail(server, account));
                user.put("bindList", new JSONArray());
                return PlatformServer.ok(user);
            }
        });
        server.register("v3.sdk.personal.center", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                JSONObject results = new JSONObject();
                // a game with the welfare card also has its welfare exchange page (the change link) on this server
                boolean welfareCardGame = server.table("welfare_card_games").containsKey(call.param("packageId"));
                results.put("count", WalletApis.coupons(server, account).size());
                results.put("url", welfareCardGame ? server.getBaseUrl() + "/h5/welfare-exchange.html" : "");
                results.put("giftBagCount", server.table("gifts").size());
                results.put("todayGiftbagCount", server.table("gifts").size());
                results.put("rebateActivitySign", server.table("rebate_activities").isEmpty() ? "n" : "y");
                results.put("gameSupportWelfareCard", welfareCardGame);
                results.put("welfareCoin", welfareCoin(account));
                results.put("getWelfareSign", welfareCardGame ? WelfareApis.welfareSign(account) : "");
                results.put("accountTransferFlag", wealth(account) > 0 ? "y" : "n");
                return PlatformServer.ok(results);
            }
        });
        server.register("v3.transfer.account.receiveCount", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                return PlatformServer.ok(LoginApis.subAccounts(server, account).size() > 1);
            }
        });
        server.register("v3.user.updateProfile", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (call.params.has("icon")) {
                    // the avatar: a key the file store (/upload) holds; the profile answers its address
                    if (!server.table("uploads").containsKey(call.param("icon"))
                            || !call.param("icon").startsWith("u" + account.get("user_id") + "/")) {
                        return PlatformServer.error(1001, "头像图片不存在");
                    }
                    account.put("icon", server.getBaseUrl() + "/files/" + call.param("icon"));
                    return PlatformServer.ok(null);
                }
                String nickName = call.param("nick_name").trim();
                if (nickName.length() == 0 || nickName.length() > 16) {
                    return PlatformServer.error(1001, "昵称长度为1-16个字");
                }
                account.put("nick_name", nickName);
                return PlatformServer.ok(null);
            }
        });
        // the SMS to the phone bound now (first step of changing it)
        server.register("v3.user.sendCurrentPhoneSms", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (!call.param("phone").equals(account.get("phone"))) {
                    return PlatformServer.error(1003, "不是当前绑定的手机号");
                }
                server.table("sms_codes").put(call.param("phone"), String.valueOf(100000 + RANDOM.nextInt(900000)));
                return PlatformServer.ok(null);
            }
        });
        // checks the code (kept: v3.user.updatePhone checks it again as old_validate_code)
        server.register("v3.user.checkCurrentPhoneForUpdatePhone", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                Object code = server.table("sms_codes").get(str(account, "phone"));
                if (code == null || !code.equals(call.param("validate_code"))) {
                    return PlatformServer.error(1006, "验证码错误");
                }
                return PlatformServer.ok(null);
            }
        });
        server.register("v3.user.updatePassword", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (!call.param("old_password").equals(account.get("password"))) {
                    return PlatformServer.error(1005, "原密码错误");
                }
                if (call.param("new_password").length() < 6) {
                    return PlatformServer.error(1004, "新密码长度为6-16位");
                }
                account.put("password", call.param("new_password"));
                return PlatformServer.ok(null);
            }
        });
        // the 虫虫助手 app hands the SDK a token "cc.<its user name>"
        server.register("v3.user.bindCc", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                String token = call.param("new_authorization_token");
                if (!token.startsWith("cc.") || token.length() < 4) {
                    return PlatformServer.error(1011, "授权已失效，请重新授权");
                }
                account.put("ccplay_username", token.substring(3));
                return PlatformServer.ok(null);
            }
        });
        server.register("v3.user.unbindApp", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (str(account, "ccplay_username").length() == 0) {
                    return PlatformServer.error(1012, "未绑定虫虫账号");
                }
                account.remove("ccplay_username");
                return PlatformServer.ok(null);
            }
        });
        PlatformServer.Api addAuth = new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                boolean overseas = call.apiName.endsWith("Overseas");
                String name = call.param("real_name").trim();
                String id = call.param("id_card_number").trim().toUpperCase();
                if (name.length() < 2) {
                    return PlatformServer.error(2001, "请输入真实姓名");
                }
                if (overseas ? id.length() < 5 || call.param("id_photo_url").length() == 0 : !validIdCard(id)) {
                    return PlatformServer.error(2002, overseas ? "请填写证件号并上传证件照片" : "身份证号码不正确");
                }
                account.put("real_name", name);
                account.put("id_card", id);
                account.put("overseas", overseas);
                account.put("id_photo_url", call.param("id_photo_url"));
                account.put("id_with_self_photo_url", call.param("id_with_self_photo_url"));
                // mainland ids are checked at once; overseas documents wait for a person
                account.put("auth_status", overseas ? "auth_ing" : age(id) >= 18 ? "auth_sucess_adult" : "auth_sucess_teenage");
                return PlatformServer.ok(null).put("msg", "提交成功");
            }
        };
        server.register("v3.sdkUser.addAuth", addAuth);
        server.register("v3.sdkUser.addAuthOverseas", addAuth);
        server.register("v3.sdk.getUserAuthProfile", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                JSONObject results = new JSONObject();
                results.put("realName", str(account, "real_name"));
                results.put("idCardNumber", mask(str(account, "id_card")));
                results.put("uploadPhotoFlag", str(account, "id_photo_url").length() > 0 ? 1 : 0);
                results.put("overseas", Boolean.TRUE.equals(account.get("overseas")));
                results.put("idPhotoUrl", str(account, "id_photo_url"));
                results.put("idWithSelfPhotoUrl", str(account, "id_with_self_photo_url"));
                results.put("status", authStatus(account));
                return PlatformServer.ok(results);
            }
        });
        server.register("v3.account.applyDelete", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (call.param("deleteReason").trim().length() == 0) {
                    return PlatformServer.error(3001, "请选择注销原因");
                }
                if (call.param("contactPhone").length() != 11) {
                    return PlatformServer.error(3002, "请填写正确的联系手机号");
                }
                JSONObject application = new JSONObject(call.params.toString());
                application.put("user_id", account.get("user_id"));
                server.table("delete_applications").put(str(account, "user_id"), application);
                return PlatformServer.ok(null);
            }
        });
        server.register("user.getWealthByCcplay", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                String cc = str(account, "ccplay_username");
                JSONObject results = new JSONObject();
                results.put("userName", cc);
                results.put("ccplayCoin", String.valueOf(WalletApis.balance(account)));
                results.put("welfareCoin", String.valueOf(welfareCoin(account)));
                results.put("welfareCard", "");
                results.put("tipsMsg", cc.length() == 0 ? "请先绑定虫虫账号" : "账号内的平台币和福利币将转移到虫虫账号 " + cc);
                results.put("accountWealthMsg", "");
                return PlatformServer.ok(results);
            }
        });
        server.register("user.transferUserWealth", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                String cc = str(account, "ccplay_username");
                if (cc.length() == 0) {
                    return PlatformServer.error(4001, "请先绑定虫虫账号");
                }
                double coin = Double.parseDouble(call.param("ccplayCoin").length() > 0 ? call.param("ccplayCoin") : "0");
                double welfare = Double.parseDouble(call.param("welfareCoin").length() > 0 ? call.param("welfareCoin") : "0");
                if (coin != WalletApis.balance(account) || welfare != welfareCoin(account)) {
                    return PlatformServer.error(4002, "账号财富已变化，请刷新后重试");
                }
                Map<String, Object> transferred = server.table("cc_wealth");
                Double before = (Double) transferred.get(cc);
                transferred.put(cc, (before == null ? 0 : before) + coin + welfare);
                account.put("ccplay_money", "0");
                account.put("welfare_coin", 0d);
                return PlatformServer.ok(null);
            }
        });
        server.register("v3.cdn.getImageUploadToken", new AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                JSONObject results = new JSONObject();
                results.put("uploadToken", "up-" + Long.toHexString(RANDOM.nextLong()));
                results.put("keyPrefix", "u" + account.get("user_id") + "/");
                return PlatformServer.ok(results);
            }
        });
        // the file upload host (ActionKeys.FILE_UPLOAD_URL): keeps the bytes under the key
        server.registerPath("/upload", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                byte[] file = call.file("file");
                if (call.param("token").length() == 0 || file == null) {
                    return PlatformServer.error(401, "bad upload");
                }
                server.table("uploads").put(call.param("key"), file);
                JSONObject answer = new JSONObject();
                answer.put("key", call.param("key"));
                answer.put("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
                return answer;
            }
        });
    }

    static String str(Map<String, Object> account, String key) {
        Object value = account.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The account's real-name state and the game's real-name policy (auth_policy "verifyModal": when to ask at login). */
    static JSONObject authDetail(PlatformServer server, Map<String, Object> account) throws Exception {
        JSONObject auth = new JSONObject();
        auth.put("userAuthFlag", authStatus(account));
        auth.put("appAuthFlag", "user_choice");
        auth.put("uploadIdPhotoFlag", "hide");
        auth.put("fatigueFlag", "open");
        auth.put("birthday", birthday(str(account, "id_card")));
        auth.put("rechargeFlag", "open");
        auth.put("overseas", Boolean.TRUE.equals(account.get("overseas")));
        auth.put("allowChange", true);
        auth.put("verifyModal", str(server.table("auth_policy"), "verifyModal"));
        return auth;
    }

    static String authStatus(Map<String, Object> account) {
        Object status = account.get("auth_status");
        return status == null ? "no_auth" : (String) status;
    }

    static double welfareCoin(Map<String, Object> account) {
        Object coin = account.get("welfare_coin");
        return coin == null ? 0 : (Double) coin;
    }

    static double wealth(Map<String, Object> account) {
        return WalletApis.balance(account) + welfareCoin(account);
    }

    /** A mainland id number: 18 characters, a real birth date and the GB 11643 check digit. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        return "10X98765432".charAt(sum % 11) == id.charAt(17) && month >= 1 && month <= 12 && day >= 1 && day <= 31;
    }

    static int age(String id) {
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - Integer.parseInt(id.substring(6, 10));
        int monthDay = Integer.parseInt(id.substring(10, 14));
        return (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay ? age - 1 : age;
    }

    private static String birthday(String id) {
        return id.length() == 18 ? id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14) : "";
    }

    private static String mask(String id) {
        return id.length() < 8 ? id : id.substring(0, 3) + "***********" + id.substring(id.length() - 4);
    }
}
