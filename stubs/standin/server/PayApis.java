/*
 * Stand-in for the platform server's pay APIs and for the platform's H5 pay page (PayPage below).
 * Orders are kept by number in the "orders" table with the amount the page sent; nothing here pays an order:
 * an order becomes paid only through the platform coin (ccplayMoneyPay, when the account's balance covers it),
 * a channel's pay notice (NOTIFY, sent by the channel's server, standin.channel.ChannelServer, once its billing
 * stand-in answered paid) or a test's own call to markPaid. Card payments are taken (the order keeps the card) but
 * never settle.
 * rechargeCheck applies the limits for minors (by the account's real-name age) to the amount sent.
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PayApis {

    private static final AtomicInteger SEQ = new AtomicInteger();
    /** Where the channels' servers send their pay notice (out_trade_no, pay_way). */
    static final String NOTIFY = "/payment/notify";

    static void register(final PlatformServer server) {
        server.register("v3.ccsdk.createBuyOrder", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> order = newOrder(server, call.param("partnerUserId"), "buy", call.param("customAmount"), call.param("productName"));
                order.put("partner_tn", call.param("cpTransactionNo"));
                return PlatformServer.ok(new JSONObject().put("orderInfo", new JSONObject().put("packageTitle", "standin game")
                        .put("productId", call.param("productId")).put("productTitle", call.param("productName"))
                        .put("orderAmount", call.param("customAmount")).put("transactionNo", call.param("cpTransactionNo"))
                        .put("extension", call.param("partnerExt")).put("partnerUserId", call.param("partnerUserId"))
                        .put("payResultNotifyUrl", "").put("orderID", order.get("transaction_no"))
                        .put("ts", String.valueOf(order.get("created")))));
            }
        });
        server.register("v3.payment.payOrder", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> order = order(server, call.param("transaction_no"));
                if (order == null) {
                    return PlatformServer.error(6001, "订单不存在");
                }
                if ("0000".equals(order.get("status"))) {
                    return PlatformServer.error(6060, "订单已支付");
                }
                JSONObject refused = WalletApis.useCoupon(server, order, call.param("coupon_code"));
                if (refused != null) {
                    return refused;
                }
                return PlatformServer.ok(payInfo(server, order, call.param("pay_type")));
            }
        });
        server.registerPath(NOTIFY, new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> order = order(server, call.param("out_trade_no"));
                if (order == null) {
                    return PlatformServer.error(6001, "订单不存在");
                }
                if (!"0000".equals(order.get("status"))) {
                    markPaid(server, call.param("out_trade_no"), call.param("pay_way"));
                }
                return PlatformServer.ok(null);
            }
        });
        server.register("v3.payment.updatePayStatus", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                server.table("pay_status").put(call.param("payment_channel_id"), call.param("status"));
                WalletApis.releaseCoupon(server, call.param("payment_channel_id"), call.param("status"));
                return PlatformServer.ok(null);
            }
        });
        server.register("v3.payment.checkOrderPaid", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> order = order(server, call.param("transaction_no"));
                if (order == null) {
                    return PlatformServer.error(6001, "订单不存在");
                }
                boolean paid = "0000".equals(order.get("status"));
                return PlatformServer.ok(new JSONObject().put("status", order.get("status"))
                        .put("message", paid ? "支付成功" : "支付结果确认中"));
            }
        });
        PlatformServer.Api cardPay = new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> order = order(server, call.param("transaction_no"));
                if (order == null) {
                    return PlatformServer.error(6001, "订单不存在");
                }
                order.put("card", call.param("issuer_code") + ":" + call.param("card_money") + ":" + call.param("card_sn"));
                return PlatformServer.ok(null);
            }
        };
        server.register("v3.payment.rechargecardPay", cardPay);
        server.register("v3.payment.gamecardPay", cardPay);
        server.register("v3.sdk.ccplayMoneyPay", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                Map<String, Object> order = order(server, call.param("transaction_no"));
                if (account == null || order == null) {
                    return PlatformServer.error(6001, "订单不存在");
                }
                double price = Double.parseDouble((String) order.get("amount"));
                double balance = WalletApis.balance(account);
                if (balance < price) {
                    return PlatformServer.error(6002, "余额不足");
                }
                account.put("ccplay_money", String.valueOf(balance - price));
                markPaid(server, (String) order.get("transaction_no"), "ccplaypay");
                return PlatformServer.ok(null);
            }
        });
        server.register("v4.sdkUser.rechargeCheck", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Map<String, Object> account = LoginApis.account(call);
                if (account == null) {
                    return PlatformServer.error(1010, "请重新登录");
                }
                // minors pay under the national limits: none under 8, at most 50 a time under 16, 100 under 18
                if (!"auth_sucess_teenage".equals(UserApis.authStatus(account))) {
                    return PlatformServer.ok(new JSONObject().put("canRecharge", true).put("authType", "no_need_auth")
                            .put("msg", "").put("userType", "adult").put("packageRechargeType", ""));
                }
                int age = UserApis.age(UserApis.str(account, "id_card"));
                double limit = age < 8 ? 0 : age < 16 ? 50 : 100;
                boolean can = Double.parseDouble(call.param("rechargeMoney")) <= limit;
                return PlatformServer.ok(new JSONObject().put("canRecharge", can).put("authType", "must_auth")
                        .put("msg", can ? "" : age < 8 ? "未满8周岁的用户不能充值" : "未成年人单次充值不能超过" + (int) limit + "元")
                        .put("userType", "teenage").put("packageRechargeType", ""));
            }
        });
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> order(PlatformServer server, String transactionNo) {
        return (Map<String, Object>) server.table("orders").get(transactionNo);
    }

    /** A new unpaid order of the account (user_id) for amount; type recharge (wallet), buy (game) or coupon. */
    public static Map<String, Object> newOrder(PlatformServer server, String userId, String type, String amount, String item) {
        Map<String, Object> order = new ConcurrentHashMap<String, Object>();
        String tn = "T" + System.currentTimeMillis() + SEQ.incrementAndGet();
        order.put("transaction_no", tn);
        order.put("user_id", userId);
        order.put("type", type);
        order.put("amount", amount);
        order.put("item", item);
        order.put("status", "0001");
        order.put("pay_way", "");
        order.put("created", System.currentTimeMillis() / 1000);
        server.table("orders").put(tn, order);
        return order;
    }

    /** The channel reported this order paid (a recharge adds to the account's platform coin); also a test hook. */
    @SuppressWarnings("unchecked")
    public static void markPaid(PlatformServer server, String transactionNo, String payWay) {
        Map<String, Object> order = order(server, transactionNo);
        order.put("status", "0000");
        order.put("pay_way", payWay);
        if ("recharge".equals(order.get("type"))) {
            Map<String, Object> account = (Map<String, Object>) server.table("accounts").get(order.get("recharge_username"));
            if (account != null) {
                account.put("ccplay_money", String.valueOf(WalletApis.balance(account) + Double.parseDouble((String) order.get("amount"))));
            }
        } else if (order.containsKey("goods_id")) { // a coupon bought: its goods' stock goes down, the coupons go to the account
            Map<String, Object> g = (Map<String, Object>) server.table("coupon_goods").get(order.get("goods_id"));
            g.put("remainNum", (Integer) g.get("remainNum") - (Integer) order.get("quantity"));
            for (int i = 0; i < (Integer) order.get("quantity"); i++) {
                WalletApis.coupons(server, WalletApis.accountById(server, (String) order.get("user_id"))).add(WalletApis.coupon((String) g.get("couponName"),
                        String.valueOf(g.get("couponValue")), String.valueOf(g.get("limitAmount")), Integer.parseInt((String) g.get("couponValidDays"))));
            }
        }
    }

    /** What the pay page hands to the SDK for one channel (JS wakeUpPayChannel / PayOrderRequest results). */
    static JSONObject payInfo(PlatformServer server, Map<String, Object> order, String payType) throws Exception {
        String tn = (String) order.get("transaction_no");
        String channelId = "PC" + SEQ.incrementAndGet();
        order.put("payment_channel_id", channelId);
        JSONObject info = new JSONObject().put("code", payType).put("paymentChannelId", channelId);
        if ("weixinpay".equals(payType)) {
            info.put("orderInfo", server.getBaseUrl() + "/h5/wxpay.html?tn=" + tn);
        } else if ("qqpay".equals(payType)) {
            info.put("orderInfo", new JSONObject().put("appId", "1000001").put("serialNumber", tn).put("pubAcc", "")
                    .put("pubAccHint", "").put("nonce", channelId).put("timeStamp", System.currentTimeMillis() / 1000)
                    .put("tokenId", "qq-" + tn).put("bargainorId", "1000002").put("sig", "sig-" + channelId)
                    .put("sigType", "HMAC-SHA1").toString());
        } else if ("rechargecard".equals(payType) || "gamecard".equals(payType)) {
            JSONArray cards = new JSONArray();
            cards.put(new JSONObject().put("name", "移动充值卡").put("code", "SZX")
                    .put("numberList", new JSONArray().put(new JSONObject().put("code", "50").put("name", "50元"))
                            .put(new JSONObject().put("code", "100").put("name", "100元"))));
            info.put("orderInfo", cards.toString()).put("times", 3);
        } else if ("ccplaypay".equals(payType)) {
            Map<String, Object> account = WalletApis.accountById(server, (String) order.get("user_id"));
            info.put("orderInfo", tn).put("payPrice", Double.parseDouble((String) order.get("amount")))
                    .put("ccplayMoney", account == null ? 0 : WalletApis.balance(account));
        } else {
            info.put("orderInfo", payType + "-order:" + tn + ":" + order.get("amount"));
        }
        // the order placed with the channel's server, under what the channel's SDK is handed, with the platform's notice URL
        standin.channel.ChannelServer.order("qqpay".equals(payType) ? "qq-" + tn : info.getString("orderInfo"),
                server.getBaseUrl() + NOTIFY, "out_trade_no=" + tn + "&pay_way=" + payType);
        return info;
    }

    /**
     * Stand-in for the platform's H5 pay page: what its script does with the SDK's JS object
     * (SyviTecOrderJs): read the order, create it here, report the number and price, and on the user's choice
     * hand a channel's pay info back. Driven by the example and the tests (the WebView of Robolectric runs no script).
     */
    public static class PayPage {
        private final PlatformServer server;
        private final com.c4197.syvitec.js.SyviTecOrderJs js;
        public Map<String, Object> order;

        private static boolean wxPaidNext;

        /** For tests: the WeChat H5 pay that the next weixinpay choice opens answers paid (once); else unpaid. */
        public static synchronized void answerNext(boolean paid) {
            wxPaidNext = paid;
        }

        private static synchronized boolean takeWxPaid() {
            boolean paid = wxPaidNext;
            wxPaidNext = false;
            return paid;
        }

        public PayPage(PlatformServer server, com.c4197.syvitec.js.SyviTecOrderJs js) {
            this.server = server;
            this.js = js;
        }

        public PayPage open() throws Exception {
            JSONObject o = new JSONObject(js.getOrderInfo());
            int type = o.optInt("type");
            String userId = o.optString("user_id");
            if (userId.length() == 0) {
                // the page runs signed in as the SDK's user
                String token = com.c4197.syvitec.core.ApiClient.getInstance().getToken();
                Map<String, Object> account = token == null ? null : LoginApis.byToken(server, token);
                userId = account == null ? "" : (String) account.get("user_id");
            }
            if (type == 1) {
                order = newOrder(server, userId, "recharge", o.optString("amount"), "CC币充值");
                order.put("recharge_username", o.optString("userName"));
            } else if (type == 2) {
                order = newOrder(server, userId, "buy", o.optString("custom_amount"), o.optString("productName"));
                order.put("partner_tn", o.optString("partnerTransactionNo"));
            } else {
                return this;
            }
            js.setTransactionNo((String) order.get("transaction_no"));
            js.setOrderPrices((String) order.get("amount"));
            return this;
        }

        /** The user picks a channel on the page; the WeChat H5 pay it opens for weixinpay answers here. */
        public void choose(String payType) throws Exception {
            JSONObject info = payInfo(server, order, payType);
            js.wakeUpPayChannel(info.toString(), (String) order.get("transaction_no"));
            if ("weixinpay".equals(payType)) {
                boolean paid = takeWxPaid();
                if (paid) {
                    standin.channel.ChannelServer.paid(info.getString("orderInfo"));
                }
                js.onPayResult(paid ? 200 : 203);
            }
        }

        /** The user leaves the page without paying. */
        public void cancel() {
            js.onPayResult(203);
        }
    }
}
