/*
 * Stand-in for the platform server's login APIs: the apiNames this area's requests send,
 * answered from the in-memory state of PlatformServer. Accounts are registered here and
 * kept by user name; a login checks the password or SMS code given; tokens (the
 * authorization_token ApiClient sends back) map to accounts; each account has its
 * sub-accounts ("小号"). The SMS "sent" to a phone is kept in table "sms_codes"
 * (what a test reads as the message the user got).
 */
package standin.server;

import com.c4197.syvitec.core.BaseRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings("unchecked")
public class LoginApis {

    private static final Random RANDOM = new Random();

    static void register(final PlatformServer server) {
        PlatformServer.Api sendSms = new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String phone = call.param("phone").length() > 0 ? call.param("phone") : call.param("new_phone");
                if (phone.length() != 11) {
                    return PlatformServer.error(1002, "手机号格式不正确");
                }
                if (call.apiName.equals("v3.user.sendResetPasswordSms") && !server.table("phones").containsKey(phone)) {
                    return PlatformServer.error(1003, "该手机号未绑定账号");
                }
                server.table("sms_codes").put(phone, String.valueOf(100000 + RANDOM.nextInt(900000)));
                return PlatformServer.ok(null);
            }
        };
        server.register("v3.user.sendRegisterSms", sendSms);
        server.register("v3.user.sdk.loginByPhoneNumSendSms", sendSms);
        server.register("v3.user.sendResetPasswordSms", sendSms);
        server.register("v3.user.sendUpdatePhoneSms", sendSms);

        server.register("v3.user.registerByUsername", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String name = call.param("username");
                if (name.length() < 4 || call.param("password").length() < 6) {
                    return PlatformServer.error(1004, "账号至少4位，密码至少6位");
                }
                if (server.table("accounts").containsKey(name)) {
                    return PlatformServer.error(1005, "该账号已被注册");
                }
                return userJson(server, newAccount(server, name, call.param("password"), ""), false);
            }
        });
        server.register("v3.user.registerByPhone", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String phone = call.param("phone");
                if (!checkCode(server, phone, call.param("validate_code"))) {
                    return PlatformServer.error(1006, "验证码错误");
                }
                if (server.table("phones").containsKey(phone)) {
                    return PlatformServer.error(1005, "该手机号已注册");
                }
                return userJson(server, newAccount(server, phone, call.param("password"), phone), false);
            }
        });
        server.register("v3.sdk.quickRegisterNew", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String name = "sy" + (10000000 + RANDOM.nextInt(90000000));
                String password = String.valueOf(100000 + RANDOM.nextInt(900000));
                return userJson(server, newAccount(server, name, password, ""), true);
            }
        });
        server.register("v3.user.loginByPassword", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = byNameOrPhone(server, call.param("username"));
                if (account == null || !account.get("password").equals(call.param("password"))) {
                    return PlatformServer.error(1001, "账号或密码错误");
                }
                return userJson(server, account, false);
            }
        });
        server.register("v3.user.loginByToken", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = byToken(server, call.param("access_token"));
                if (account == null) {
                    return PlatformServer.error(1010, "登录已失效，请重新登录");
                }
                return userJson(server, account, false);
            }
        });
        server.register("v3.user.loginByAuthCode", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Object name = server.table("auth_codes").remove(call.param("code"));
                if (name == null) {
                    return PlatformServer.error(1007, "授权已失效");
                }
                Map<String, Object> account = byNameOrPhone(server, (String) name);
                JSONObject answer = userJson(server, account, false);
                if (((String) account.get("password")).length() == 0) {
                    // an account made in the market app has no password of its own yet: the client asks for one
                    answer.getJSONObject("results").put("updatePasswordTip", "为了您的账号安全，请设置登录密码");
                }
                return answer;
            }
        });
        server.register("v3.user.sdk.loginByPhoneNum", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String phone = call.param("phone");
                if (!checkCode(server, phone, call.param("validate_code"))) {
                    return PlatformServer.error(1006, "验证码错误");
                }
                Map<String, Object> account = byNameOrPhone(server, phone);
                if (account == null) {
                    account = newAccount(server, phone, "", phone);
                }
                return userJson(server, account, false);
            }
        });
        server.register("v3.user.checkResetPasswordSms", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String phone = call.param("phone");
                String code = call.param("validate_code");
                if (!code.equals(server.table("sms_codes").get(phone))) {
                    return PlatformServer.error(1006, "验证码错误");
                }
                JSONObject results = new JSONObject();
                results.put("username", server.table("phones").get(phone));
                return PlatformServer.ok(results);
            }
        });
        server.register("v3.user.resetPasswordByPhone", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String phone = call.param("phone");
                Map<String, Object> account = byNameOrPhone(server, phone);
                if (account == null || !checkCode(server, phone, call.param("validate_code"))) {
                    return PlatformServer.error(1006, "验证码错误");
                }
                account.put("password", call.param("new_password"));
                return PlatformServer.ok(null);
            }
        });
        server.register("v3.user.setPassword", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                account.put("password", BaseRequest.decode(call.param("new_password")));
                return PlatformServer.ok(null);
            }
        });
        server.register("v3.sub.account.accountList", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                return PlatformServer.ok(new JSONArray(subAccounts(server, account)));
            }
        });
        server.register("v3.sub.account.add", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                if (subAccounts(server, account).size() >= 10) {
                    return PlatformServer.error(1008, "小号数量已达上限");
                }
                return PlatformServer.ok(new JSONObject(addSubAccount(server, account, call.param("accountName"))));
            }
        });
        server.register("v3.sub.account.check", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                for (Map<String, Object> sub : subAccounts(server, account)) {
                    if (sub.get("accountId").equals(call.param("accountId"))) {
                        for (Map<String, Object> other : subAccounts(server, account)) {
                            other.put("lastLogin", "");
                        }
                        sub.put("lastLogin", String.valueOf(System.currentTimeMillis()));
                        return PlatformServer.ok(null);
                    }
                }
                return PlatformServer.error(1011, "小号不存在");
            }
        });
        server.register("v3.user.checkFlashStatus", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                // 3: the carrier's one-key page may be used on this device (the default here);
                // tests set table("flash") "status" to 1 (number known: "phone") or 0 (SMS code only)
                Object status = server.table("flash").get("status");
                JSONObject results = new JSONObject();
                results.put("flashStatus", status == null ? 3 : Integer.parseInt(String.valueOf(status)));
                Object phone = server.table("flash").get("phone");
                if (phone != null) {
                    results.put("phone", phone);
                    results.put("authorization_token", flashToken((String) phone));
                }
                JSONObject operator = new JSONObject();
                operator.put("protocolName", "中国移动认证服务条款");
                operator.put("phoneOperator", "中国移动");
                operator.put("protocolDesc", "认证服务由中国移动提供");
                operator.put("protocolurl", server.getBaseUrl() + "/protocol");
                results.put("operatorInfo", operator);
                return PlatformServer.ok(results);
            }
        });
        server.register("v3.user.loginByFlash", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String phone = flashPhone(call.param("flash_token"));
                if (phone == null) {
                    return PlatformServer.error(1012, "一键登录失败，请使用其他方式登录");
                }
                Map<String, Object> account = byNameOrPhone(server, phone);
                if (account == null) {
                    account = newAccount(server, phone, "", phone);
                }
                return userJson(server, account, false);
            }
        });
        server.register("v3.user.bindPhone", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = account(call);
                String phone = flashPhone(call.param("flashToken"));
                if (account == null || phone == null) {
                    return PlatformServer.error(1012, "一键绑定失败");
                }
                if (server.table("phones").containsKey(phone) && !account.get("username").equals(server.table("phones").get(phone))) {
                    return PlatformServer.error(1009, "该手机号已绑定其他账号");
                }
                bindPhone(server, account, phone);
                JSONObject results = new JSONObject();
                results.put("phone", phone);
                results.put("protocolName", "中国移动认证服务条款");
                results.put("phoneOperator", "中国移动");
                results.put("protocolDesc", "认证服务由中国移动提供");
                results.put("protocolurl", server.getBaseUrl() + "/protocol");
                return PlatformServer.ok(results);
            }
        });
        server.register("v3.user.updatePhone", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                String phone = call.param("new_phone");
                String code = call.param("new_validate_code");
                if (call.param("old_phone").length() > 0 && !(call.param("old_phone").equals(account.get("phone"))
                        && checkCode(server, call.param("old_phone"), call.param("old_validate_code")))) {
                    return PlatformServer.error(1006, "原手机号验证码错误");
                }
                if (code.length() == 0 || !code.equals(server.table("sms_codes").get(phone))) {
                    return PlatformServer.error(1006, "验证码错误");
                }
                Map<String, Object> other = byNameOrPhone(server, phone);
                if (other != null && other != account) {
                    // the phone is another account's: the client offers to log in to it or switch (the code stays valid)
                    JSONObject results = new JSONObject();
                    int paid = 0;
                    for (Object order : server.table("orders").values()) {
                        Map<?, ?> o = (Map<?, ?>) order;
                        paid += other.get("user_id").equals(o.get("user_id")) && "0000".equals(o.get("status")) ? 1 : 0;
                    }
                    results.put("isRecharge", paid);
                    results.put("userName", other.get("username"));
                    results.put("userId", Integer.parseInt((String) other.get("user_id")));
                    results.put("phone", phone);
                    results.put("within15", boundWithin15Days(other));
                    JSONObject answer = PlatformServer.error(1009, "该手机号已绑定其他账号");
                    answer.put("results", results);
                    return answer;
                }
                server.table("sms_codes").remove(phone);
                bindPhone(server, account, phone);
                return PlatformServer.ok(null);
            }
        });
        server.register("v4.sdkUser.updatePhone", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = account(call);
                Map<String, Object> old = null;
                for (Object o : server.table("accounts").values()) {
                    if (((Map<?, ?>) o).get("user_id").equals(call.param("oldUserId"))) {
                        old = (Map<String, Object>) o;
                    }
                }
                if (account == null || old == null || !checkCode(server, (String) old.get("phone"), call.param("validateCode"))) {
                    return PlatformServer.error(1006, "验证码错误");
                }
                if (boundWithin15Days(old)) {
                    return PlatformServer.error(1013, "该手机号绑定未满15天，暂不能换绑");
                }
                String phone = (String) old.get("phone");
                old.put("phone", "");
                bindPhone(server, account, phone);
                return PlatformServer.ok(null);
            }
        });
    }

    /** A phone bound to an account less than 15 days ago stays with it (it can only be logged in to). */
    static boolean boundWithin15Days(Map<String, Object> account) {
        Object boundAt = account.get("phone_bound_at");
        return boundAt != null && System.currentTimeMillis() - (Long) boundAt < 15L * 24 * 3600 * 1000;
    }

    static void bindPhone(PlatformServer server, Map<String, Object> account, String phone) {
        Object oldPhone = account.get("phone");
        if (oldPhone != null && ((String) oldPhone).length() > 0) {
            server.table("phones").remove(oldPhone);
        }
        account.put("phone", phone);
        account.put("phone_bound_at", System.currentTimeMillis());
        server.table("phones").put(phone, account.get("username"));
    }

    /** The token the Shanyan stand-in's auth page gives for a number ("sy1." + base64 of it). */
    public static String flashToken(String phone) {
        return "sy1." + android.util.Base64.encodeToString(phone.getBytes(), android.util.Base64.NO_WRAP);
    }

    static String flashPhone(String token) {
        if (!token.startsWith("sy1.")) {
            return null;
        }
        String phone = new String(android.util.Base64.decode(token.substring(4), android.util.Base64.NO_WRAP));
        return phone.length() == 11 ? phone : null;
    }

    /** The account of the request's authorization token (ApiClient's X-Client-User), or null. */
    public static Map<String, Object> account(PlatformServer.Call call) {
        return byToken(call.server, call.authToken());
    }

    /** The account registered under this user name or bound phone, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> byNameOrPhone(PlatformServer server, String nameOrPhone) {
        Object name = server.table("phones").get(nameOrPhone);
        return (Map<String, Object>) server.table("accounts").get(name != null ? name : nameOrPhone);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> byToken(PlatformServer server, String token) {
        Object name = token.length() == 0 ? null : server.table("tokens").get(token);
        return name == null ? null : (Map<String, Object>) server.table("accounts").get(name);
    }

    static boolean checkCode(PlatformServer server, String phone, String code) {
        return code.length() > 0 && code.equals(server.table("sms_codes").remove(phone));
    }

    public static Map<String, Object> newAccount(PlatformServer server, String name, String password, String phone) {
        Map<String, Object> account = new ConcurrentHashMap<String, Object>();
        account.put("user_id", String.valueOf(100000 + server.table("accounts").size() + 1));
        account.put("username", name);
        account.put("password", password);
        account.put("phone", phone);
        account.put("display_name", name);
        account.put("nick_name", name);
        account.put("icon", "");
        server.table("accounts").put(name, account);
        if (phone.length() > 0) {
            server.table("phones").put(phone, name);
            account.put("phone_bound_at", System.currentTimeMillis());
        }
        addSubAccount(server, account, "小号1");
        return account;
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> subAccounts(PlatformServer server, Map<String, Object> account) {
        Object list = server.table("sub_accounts").get(account.get("user_id"));
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            server.table("sub_accounts").put((String) account.get("user_id"), list);
        }
        return (List<Map<String, Object>>) list;
    }

    static Map<String, Object> addSubAccount(PlatformServer server, Map<String, Object> account, String name) {
        List<Map<String, Object>> list = subAccounts(server, account);
        Map<String, Object> sub = new ConcurrentHashMap<String, Object>();
        sub.put("accountId", account.get("user_id") + "0" + (list.size() + 1));
        sub.put("accountName", name);
        sub.put("accountToken", "sub-" + Long.toHexString(RANDOM.nextLong()));
        sub.put("status", "1");
        sub.put("lastLogin", "");
        list.add(sub);
        return sub;
    }

    /** A login answer: a new authorization token for the account, as SdkUser(JSONObject) reads it. */
    static JSONObject userJson(PlatformServer server, Map<String, Object> account, boolean withPassword) throws Exception {
        String token = "tk-" + Long.toHexString(RANDOM.nextLong());
        server.table("tokens").put(token, account.get("username"));
        JSONObject user = new JSONObject();
        user.put("authorization_token", token);
        user.put("user_id", account.get("user_id"));
        user.put("username", account.get("username"));
        user.put("display_name", account.get("display_name"));
        user.put("phone", account.get("phone"));
        user.put("icon", account.get("icon"));
        user.put("sdkAuthDetail", UserApis.authDetail(server, account));
        if (withPassword) {
            user.put("password", account.get("password"));
        }
        return PlatformServer.ok(user);
    }
}
