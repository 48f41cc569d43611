/*
 * Stand-in for the platform server's wallet and coupon APIs: each account's platform coin ("ccplay_money" in its
 * account map), its coupons ("coupons" table by user id), its orders (PayApis' "orders"), the coupon goods on sale
 * ("coupon_goods") and the exchange codes ("exchange_codes"; one, SDK-WELCOME, is there from the start).
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WalletApis {

    private static final long DAY = 24 * 3600;

    static void register(final PlatformServer server) {
        server.table("exchange_codes").put("SDK-WELCOME", coupon("新人10元券", "10", "50", 30));
        server.table("coupon_goods").put("G1", goods("G1", "6元代金券", 6, 30, 1.0, 5));
        server.table("coupon_goods").put("G2", goods("G2", "30元代金券", 30, 100, 6.0, 0));

        server.register("v3.sdk.rechargeForm", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                JSONArray amounts = new JSONArray();
                for (String a : new String[]{"6", "30", "98", "198"}) {
                    amounts.put(new JSONObject().put("code", a).put("name", a + "元"));
                }
                return PlatformServer.ok(new JSONObject().put("recharge_rate", new JSONObject().put("desc", "1元=1CC币"))
                        .put("amount_list", amounts).put("recharge_username", account.get("username")).put("rebate_rule", ""));
            }
        });
        server.register("v3.sdk.checkAccount", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                return PlatformServer.ok(LoginApis.byNameOrPhone(server, call.param("username")) != null);
            }
        });
        server.register("v3.sdk.orderList", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                String type = call.param("order_type");
                long since = System.currentTimeMillis() / 1000 - periodSeconds(call.param("time_type"));
                JSONArray list = new JSONArray();
                for (Object o : server.table("orders").values()) {
                    Map<?, ?> order = (Map<?, ?>) o;
                    boolean typeOk = "all".equals(type) || type.equals(order.get("type"))
                            || ("buy".equals(type) && "coupon".equals(order.get("type")));
                    if (account.get("user_id").equals(order.get("user_id")) && "0000".equals(order.get("status"))
                            && typeOk && (Long) order.get("created") >= since) {
                        list.put(new JSONObject().put("order_item", order.get("item")).put("pay_price", money(order.get("amount")))
                                .put("create_datetime", order.get("created")).put("pay_way", payWayName(order.get("pay_way")))
                                .put("transaction_no", order.get("transaction_no")).put("order_money", money(order.containsKey("order_money") ? order.get("order_money") : order.get("amount")))
                                .put("coupon_money", money(order.containsKey("coupon_money") ? order.get("coupon_money") : 0)).put("real_money", money(order.get("amount"))).put("from_app", "standin"));
                    }
                }
                return PlatformServer.ok(list);
            }
        });
        PlatformServer.Api couponList = new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                boolean expired = call.apiName.endsWith("expiredList");
                long now = System.currentTimeMillis() / 1000;
                JSONArray list = new JSONArray();
                for (Map<String, Object> c : coupons(server, account)) {
                    long expiry = (Long) c.get("expiry");
                    if (expired == (expiry < now)) {
                        list.put(new JSONObject().put("coupon_name", c.get("name")).put("package_title", WelfareApis.GAME_TITLE)
                                .put("expiry_time", expiry * 1000).put("coupou_balance", c.get("balance"))
                                .put("instructions", "").put("limit_value", Integer.parseInt((String) c.get("limit")))
                                .put("will_expiry_flag", !expired && expiry - now < 3 * DAY ? "will_expiry" : "")
                                .put("separable", true));
                    }
                }
                return PlatformServer.ok(list);
            }
        };
        server.register("v3.userCoupon.validList", couponList);
        server.register("v3.userCoupon.expiredList", couponList);
        server.register("v3.userCoupon.exchange", new PlatformServer.Api() {
            @Override
            @SuppressWarnings("unchecked")
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                Map<String, Object> template = (Map<String, Object>) server.table("exchange_codes").remove(call.param("exchange_code"));
                if (template == null) {
                    return PlatformServer.error(7001, "兑换码无效");
                }
                Map<String, Object> c = new ConcurrentHashMap<String, Object>(template);
                c.put("expiry", System.currentTimeMillis() / 1000 + (Integer) template.get("days") * DAY);
                coupons(server, account).add(c);
                return PlatformServer.ok(null);
            }
        });
        server.register("v3.sdk.availableCouponList", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                if (PayApis.order(server, call.param("transaction_no")) == null) {
                    return PlatformServer.error(6001, "订单不存在");
                }
                long now = System.currentTimeMillis() / 1000;
                JSONArray list = new JSONArray();
                List<Map<String, Object>> coupons = coupons(server, account);
                for (int i = 0; i < coupons.size(); i++) {
                    Map<String, Object> c = coupons.get(i);
                    if ((Long) c.get("expiry") >= now) {
                        list.put(new JSONObject().put("id", i + 1).put("couponCode", c.get("code")).put("name", c.get("name"))
                                .put("balance", Double.parseDouble((String) c.get("balance"))).put("limitValues", c.get("limit"))
                                .put("couponType", "cash").put("expiryDatetime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date((Long) c.get("expiry") * 1000)))
                                .put("packageTitle", WelfareApis.GAME_TITLE)
                                .put("isSplitUse", false));
                    }
                }
                return PlatformServer.ok(list);
            }
        });
        server.register("v3.appCoupon.receiveList", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONArray list = new JSONArray();
                for (Object g : server.table("coupon_goods").values()) {
                    list.put(new JSONObject((Map<?, ?>) g));
                }
                return PlatformServer.ok(list);
            }
        });
        server.register("v3.appCoupon.checkStock", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<?, ?> g = (Map<?, ?>) server.table("coupon_goods").get(call.param("goods_id"));
                return PlatformServer.ok(g != null && (Integer) g.get("remainNum") >= Integer.parseInt(call.param("buy_count")));
            }
        });
        server.register("v3.payment.createCouponOrder", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                Map<?, ?> g = (Map<?, ?>) server.table("coupon_goods").get(call.param("goods_id"));
                int quantity = Integer.parseInt(call.param("quantity"));
                if (g == null || (Integer) g.get("remainNum") < quantity) {
                    return PlatformServer.error(10105, "优惠券已售完");
                }
                String price = String.valueOf((Double) g.get("sellPrice") * quantity);
                Map<String, Object> order = PayApis.newOrder(server, (String) account.get("user_id"), "coupon", price, (String) g.get("couponName"));
                order.put("goods_id", g.get("goodsId"));
                order.put("quantity", quantity);
                JSONArray channels = new JSONArray();
                for (String[] ch : PAY_CHANNELS) {
                    channels.put(new JSONObject().put("id", ch[0]).put("code", ch[0]).put("name", ch[1]).put("icon", "").put("useCouponFlag", 1));
                }
                JSONObject orderInfo = new JSONObject().put("transactionNo", order.get("transaction_no")).put("payPrice", price)
                        .put("remark", g.get("couponName")).put("quantity", String.valueOf(quantity))
                        .put("displayUserName", account.get("username")).put("rebateCoupon", "").put("productId", g.get("goodsId"));
                return PlatformServer.ok(new JSONObject().put("has_coupon", usableCoupon(server, order, null) != null).put("pay_channels", channels)
                        .put("service_info", new JSONObject().put("ccplay", new JSONObject().put("title", "客服")
                                .put("email", "service@standin.local").put("mobile", "10000")))
                        .put("order_info", orderInfo));
            }
        });
    }

    /** The channels a coupon order can pay with: code and the name the player reads. */
    private static final String[][] PAY_CHANNELS = {{"alipay", "支付宝"}, {"weixinpay", "微信"}, {"unionpay", "银联"}, {"qqpay", "QQ钱包"}};

    /** The other ways an order is paid: code and the name the player reads. */
    private static final String[][] OTHER_PAY_WAYS = {{"ccplaypay", "CC币"}, {"gamecard", "游戏卡"}, {"rechargecard", "充值卡"}};

    private static Object payWayName(Object code) {
        for (String[][] ways : new String[][][]{PAY_CHANNELS, OTHER_PAY_WAYS}) {
            for (String[] ch : ways) {
                if (ch[0].equals(code)) {
                    return ch[1];
                }
            }
        }
        return code;
    }

    /** An amount in the one form the answers carry: 32, 0.5 (no trailing zeros). */
    private static String money(Object amount) {
        return new BigDecimal(String.valueOf(amount)).stripTrailingZeros().toPlainString();
    }

    /** The order's account's unexpired coupon (of this code, or any) whose use limit the order's amount reaches. */
    static Map<String, Object> usableCoupon(PlatformServer server, Map<String, Object> order, String code) {
        Map<String, Object> account = accountById(server, (String) order.get("user_id"));
        double amount = Double.parseDouble((String) order.get("amount"));
        for (Map<String, Object> c : account == null ? new ArrayList<Map<String, Object>>() : coupons(server, account)) {
            if ((code == null || code.equals(c.get("code"))) && (Long) c.get("expiry") >= System.currentTimeMillis() / 1000
                    && Double.parseDouble((String) c.get("limit")) <= amount) {
                return c;
            }
        }
        return null;
    }

    /**
     * payOrder with a coupon_code: the coupon leaves the account for the order and its balance comes off the order's amount;
     * answers the refusal when the account has no such coupon usable on this order, else null.
     */
    static JSONObject useCoupon(PlatformServer server, Map<String, Object> order, String code) throws Exception {
        if (code == null || code.isEmpty()) {
            return null;
        }
        Map<String, Object> c = usableCoupon(server, order, code);
        if (c == null) {
            return PlatformServer.error(6003, "优惠券不可用");
        }
        coupons(server, accountById(server, (String) order.get("user_id"))).remove(c);
        double amount = Double.parseDouble((String) order.get("amount")) - Double.parseDouble((String) c.get("balance"));
        order.put("coupon", c);
        order.put("order_money", order.get("amount"));
        order.put("coupon_money", Math.min(Double.parseDouble((String) c.get("balance")), Double.parseDouble((String) order.get("amount")))); // what the coupon took
        order.put("amount", String.valueOf(Math.max(0, amount)));
        return null;
    }

    /** updatePayStatus: a cancelled or failed payment gives its order's coupon back to the account, at the full amount. */
    @SuppressWarnings("unchecked")
    static void releaseCoupon(PlatformServer server, String paymentChannelId, String status) {
        for (Object o : server.table("orders").values()) {
            Map<String, Object> order = (Map<String, Object>) o;
            if (("cancel".equals(status) || "fail".equals(status)) && order.containsKey("coupon")
                    && String.valueOf(paymentChannelId).equals(order.get("payment_channel_id"))) {
                coupons(server, accountById(server, (String) order.get("user_id"))).add((Map<String, Object>) order.remove("coupon"));
                order.put("amount", order.remove("order_money"));
                order.remove("coupon_money");
            }
        }
    }

    static double balance(Map<String, Object> account) {
        Object money = account.get("ccplay_money");
        return money == null ? 0 : Double.parseDouble(money.toString());
    }

    static Map<String, Object> accountById(PlatformServer server, String userId) {
        for (Object o : server.table("accounts").values()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> account = (Map<String, Object>) o;
            if (userId.equals(account.get("user_id"))) {
                return account;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> coupons(PlatformServer server, Map<String, Object> account) {
        Object list = server.table("coupons").get(account.get("user_id"));
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            server.table("coupons").put((String) account.get("user_id"), list);
        }
        return (List<Map<String, Object>>) list;
    }

    static Map<String, Object> coupon(String name, String balance, String limit, int days) {
        Map<String, Object> c = new ConcurrentHashMap<String, Object>();
        c.put("code", "C" + Math.abs(name.hashCode()));
        c.put("name", name);
        c.put("balance", balance);
        c.put("limit", limit);
        c.put("days", days);
        c.put("expiry", System.currentTimeMillis() / 1000 + days * DAY);
        return c;
    }

    private static Map<String, Object> goods(String id, String name, int value, int limit, double price, int remain) {
        Map<String, Object> g = new ConcurrentHashMap<String, Object>();
        g.put("goodsId", id);
        g.put("couponName", name);
        g.put("couponValue", value);
        g.put("limitAmount", limit);
        g.put("sellPrice", price);
        g.put("limitBuyCount", 1);
        g.put("isSplitUse", 0);
        g.put("receiveState", 0);
        g.put("validTimeType", "days");
        g.put("couponValidDays", "30");
        g.put("validDescription", "30天内有效");
        g.put("remainNum", remain);
        g.put("packageTitle", WelfareApis.GAME_TITLE);
        g.put("sellType", "sell");
        return g;
    }

    private static long periodSeconds(String timeType) {
        if ("1day".equals(timeType)) return DAY;
        if ("1week".equals(timeType)) return 7 * DAY;
        if ("1month".equals(timeType)) return 30 * DAY;
        return 90 * DAY;
    }
}
