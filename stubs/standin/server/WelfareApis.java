/*
 * Stand-in for the platform server's welfare APIs: the game's gift bags ("gifts"; each account's codes and
 * bookings in "gift_takes", the codes they got by amoy in "gift_amoys"), activities and rebate activities
 * ("activities", "rebate_activities"), rebate applications ("rebate_applications"), the daily login reward and
 * the welfare card's daily rewards (given as coupons into WalletApis' "coupons"), and the notices shown after a login ("push_notices", "activity_msgs").
 * Tests may change any table.
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class WelfareApis {

    private static final Random RANDOM = new Random();
    private static final long DAY = 24 * 3600 * 1000L;
    private static final int WELFARE_CARD_COIN = 2;
    /** The game's title: its gifts, rebate activities and coupons name it. */
    static final String GAME_TITLE = "示例游戏";
    /** The welfare card's daily coupons: type, value, least order amount, days valid. */
    private static final String[][] WELFARE_CARD_COUPONS = {{"coupon6", "6", "30", "7"}, {"coupon3", "3", "10", "3"}};

    static void register(final PlatformServer server) {
        long now = System.currentTimeMillis();
        Map<String, Object> gifts = server.table("gifts");
        gifts.put("101", gift("101", "新手礼包", "take", 0, false, now - DAY, 100));
        gifts.put("102", gift("102", "积分兑换礼包", "take", 10, false, now - DAY, 20));
        gifts.put("103", gift("103", "手机专属礼包", "take", 0, true, now - DAY, 50));
        gifts.put("104", gift("104", "开服预约礼包", "booking", 0, false, now + 3 * DAY, 100));
        server.table("activities").put("1", activity("1", "开服冲级赛", now - DAY, now + 7 * DAY));
        server.table("rebate_activities").put("11", rebateActivity(11, "首充返利", 1, now - DAY, now + 7 * DAY));
        server.table("rebate_activities").put("12", rebateActivity(12, "累充返利（已结束）", 2, now - 9 * DAY, now - DAY));
        server.table("push_notices").put("1", notice(1, "版本更新公告", "新版本已上线，欢迎体验。"));
        server.table("activity_msgs").put("1", notice(2, "周末双倍经验", "本周末全天双倍经验。"));

        server.register("v3.app.giftbagList", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                JSONArray list = new JSONArray();
                for (String id : new java.util.TreeSet<String>(server.table("gifts").keySet())) {
                    list.put(giftJson(server, account, id));
                }
                return PlatformServer.ok(list);
            }
        });
        server.register("v3.giftbag.detail", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (!server.table("gifts").containsKey(call.param("giftbag_id"))) {
                    return PlatformServer.error(3501, "礼包不存在");
                }
                return PlatformServer.ok(giftJson(server, account, call.param("giftbag_id")));
            }
        });
        server.register("v3.giftbag.myGiftbagList", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                JSONArray list = new JSONArray();
                for (String id : new java.util.TreeSet<String>(server.table("gifts").keySet())) {
                    if (takes(server, account).get(id) instanceof String) {
                        list.put(giftJson(server, account, id));
                    }
                }
                return PlatformServer.ok(list);
            }
        });
        server.register("v3.giftbag.booking", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                Map<String, Object> gift = giftOf(server, call);
                if (gift == null || !"booking".equals(gift.get("btn_status"))) {
                    return PlatformServer.error(3502, "该礼包不可预约");
                }
                takes(server, account).put(call.param("giftbag_id"), Boolean.TRUE);
                return PlatformServer.ok(giftJson(server, account, call.param("giftbag_id")));
            }
        });
        server.register("v4.giftbag.v4Take", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                Map<String, Object> gift = giftOf(server, call);
                String id = call.param("giftbag_id");
                if (gift == null || !"take".equals(gift.get("btn_status"))) {
                    return PlatformServer.error(3502, "该礼包不可领取");
                }
                if (takes(server, account).get(id) instanceof String) {
                    return PlatformServer.error(3503, "您已领取过该礼包");
                }
                if ((Integer) gift.get("remaining_count") <= 0) {
                    return PlatformServer.error(3504, "礼包已领完");
                }
                if (Boolean.TRUE.equals(gift.get("need_phone"))) {
                    String phone = UserApis.str(account, "phone");
                    if (call.param("phone").length() == 0) {
                        // no phone bound: bind one first (1204); bound: confirm it (3506)
                        return PlatformServer.error(phone.length() == 0 ? 1204 : 3506, "领取该礼包需要验证手机号");
                    }
                    if (!call.param("phone").equals(phone)) {
                        return PlatformServer.error(3507, "手机号与账号绑定的手机号不一致");
                    }
                }
                int cost = (Integer) gift.get("exchangePoint");
                int points = points(account);
                if (cost > points) {
                    return PlatformServer.error(3505, "积分不足");
                }
                account.put("points", points - cost);
                gift.put("remaining_count", (Integer) gift.get("remaining_count") - 1);
                takes(server, account).put(id, "GIFT" + id + "-" + Long.toHexString(RANDOM.nextLong()).substring(0, 8).toUpperCase());
                return PlatformServer.ok(giftJson(server, account, id));
            }
        });
        // 淘号: a code already handed out to someone else (it may still work)
        server.register("v3.giftbag.amoy", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                Map<String, Object> gift = giftOf(server, call);
                String id = call.param("giftbag_id");
                if (gift == null || !"amoy".equals(giftJson(server, account, id).optString("btn_status"))) {
                    return PlatformServer.error(3502, "该礼包不可淘号");
                }
                for (Object other : server.table("gift_takes").values()) {
                    Object code = ((Map<?, ?>) other).get(id);
                    if (code instanceof String && other != takes(server, account)) {
                        amoys(server, account).put(id, code);
                        gift.put("amoy_count", (Integer) gift.get("amoy_count") + 1);
                        return PlatformServer.ok(giftJson(server, account, id));
                    }
                }
                return PlatformServer.error(3508, "暂无可淘的号");
            }
        });

        server.register("v4.activity.listByAppId", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                return PlatformServer.ok(values(server, "activities"));
            }
        });
        server.register("v4.content.rebateActivityList", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                int timeState = Integer.parseInt(call.param("timeState").length() > 0 ? call.param("timeState") : "-1");
                JSONArray list = new JSONArray();
                for (Object o : server.table("rebate_activities").values()) {
                    JSONObject activity = new JSONObject((Map<?, ?>) o);
                    if (timeState == -1 || activity.optInt("timeState") == timeState) {
                        list.put(activity);
                    }
                }
                return PlatformServer.ok(list);
            }
        });
        PlatformServer.Api applyOrModify = new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                boolean modify = call.apiName.equals("v4.content.modifyRebate");
                String begin = call.param("rechargeBegin");
                String end = call.param("rechargeEnd");
                if (modify && call.param("rechargeDate").length() > 0) {
                    begin = call.param("rechargeDate");
                    end = begin;
                }
                if (call.param("roleName").trim().length() == 0 || call.param("roleId").trim().length() == 0
                        || call.param("serverName").trim().length() == 0 || date(begin) == 0 || date(end) == 0) {
                    return PlatformServer.error(5001, "请完整填写角色、区服和充值日期");
                }
                if (date(begin) > date(end)) {
                    return PlatformServer.error(5002, "充值开始日期不能晚于结束日期");
                }
                Map<String, Object> apply;
                if (modify) {
                    apply = applications(server, account).get(call.param("id"));
                    if (apply == null || "audited".equals(apply.get("status"))) {
                        return PlatformServer.error(5003, "该申请不能修改");
                    }
                } else {
                    apply = new ConcurrentHashMap<String, Object>();
                    apply.put("id", server.table("rebate_applications_seq").size() + 1);
                    server.table("rebate_applications_seq").put(String.valueOf(apply.get("id")), Boolean.TRUE);
                    apply.put("gfTitle", GAME_TITLE);
                    apply.put("icon", "");
                    apply.put("ccplayAccount", call.param("ccplayAccount"));
                    apply.put("packageId", call.param("packageId"));
                    applications(server, account).put(String.valueOf(apply.get("id")), apply);
                }
                apply.put("roleName", call.param("roleName").trim());
                apply.put("roleId", call.param("roleId").trim());
                apply.put("serverName", call.param("serverName").trim());
                if (call.params.has("contactAccount")) {
                    apply.put("contactAccount", call.param("contactAccount"));
                }
                apply.put("rechargeBegin", date(begin));
                apply.put("rechargeEnd", date(end));
                apply.put("applyDatetime", System.currentTimeMillis());
                apply.put("status", "waitAudit");
                apply.put("auditRemark", "");
                return PlatformServer.ok(null).put("msg", "申请已提交");
            }
        };
        server.register("v3.content.userRebateGameApply", applyOrModify);
        server.register("v4.content.modifyRebate", applyOrModify);
        server.register("v4.content.myRebateList", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                JSONArray list = new JSONArray();
                for (Map<String, Object> apply : applications(server, account).values()) {
                    list.put(new JSONObject(apply));
                }
                return PlatformServer.ok(list);
            }
        });
        server.register("v4.forum.getBtGameRewardForumSubject", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject results = new JSONObject();
                Object subject = server.table("config").get("bt_reward_subject_id");
                results.put("subjectId", subject == null ? 1 : subject);
                return PlatformServer.ok(results);
            }
        });

        server.register("v3.sdk.dailyLoginReward", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (today().equals(account.get("daily_reward_day"))) {
                    return PlatformServer.error(6001, "今日奖励已领取");
                }
                JSONObject reward = new JSONObject();
                reward.put("id", "R" + today());
                reward.put("couponFlag", 1);
                reward.put("couponName", "每日登录奖励券");
                reward.put("couponVal", "5");
                reward.put("limitAmount", "30");
                reward.put("hasExpiredDate", 1);
                reward.put("expirationDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 7 * DAY)));
                return PlatformServer.ok(reward);
            }
        });
        server.register("v3.sdk.receiveDailyLoginReward", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (!("R" + today()).equals(call.param("reward_id")) || today().equals(account.get("daily_reward_day"))) {
                    return PlatformServer.error(6002, "奖励已失效或已领取");
                }
                account.put("daily_reward_day", today());
                WalletApis.coupons(server, account).add(WalletApis.coupon("每日登录奖励券", "5", "30", 7));
                return PlatformServer.ok(null);
            }
        });
        // the welfare card: an account with "welfare_card" (week/month...) may take once a day either its welfare
        // coins (receiveWelfareCoin; taken without a type) or one of its coupons (by type)
        server.register("user.welfareCard.canReceiveByToday", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (!account.containsKey("welfare_card")) {
                    return PlatformServer.error(7001, "未开通福利卡");
                }
                JSONObject card = new JSONObject();
                card.put("id", 1);
                card.put("type", account.get("welfare_card"));
                card.put("receiveWay", "n".equals(welfareSign(account)) ? "y" : "n");
                card.put("endTime", System.currentTimeMillis() + 7 * DAY);
                card.put("receiveWelfareCoin", WELFARE_CARD_COIN);
                JSONArray coupons = new JSONArray();
                for (String[] c : WELFARE_CARD_COUPONS) {
                    coupons.put(new JSONObject().put("type", c[0]).put("price", c[1]).put("amountConditions", Integer.parseInt(c[2]))
                            .put("days", c[3]));
                }
                card.put("welfareCouponDtos", coupons);
                return PlatformServer.ok(card);
            }
        });
        server.register("user.welfareCard.receiveByToday", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                if (!"n".equals(welfareSign(account))) {
                    return PlatformServer.error(7002, "今日福利已领取");
                }
                if (call.param("type").length() == 0) {
                    account.put("welfare_card_day", today());
                    account.put("welfare_coin", UserApis.welfareCoin(account) + WELFARE_CARD_COIN);
                    return PlatformServer.ok(null).put("msg", "领取成功");
                }
                for (String[] c : WELFARE_CARD_COUPONS) {
                    if (c[0].equals(call.param("type"))) {
                        account.put("welfare_card_day", today());
                        WalletApis.coupons(server, account).add(WalletApis.coupon("福利卡每日券" + c[1] + "元", c[1], c[2], Integer.parseInt(c[3])));
                        return PlatformServer.ok(null).put("msg", "领取成功");
                    }
                }
                return PlatformServer.error(7003, "没有这种福利");
            }
        });

        server.register("v3.sdk.pushNotice", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                JSONArray notices = values(server, "push_notices");
                return notices.length() == 0 ? PlatformServer.error(8001, "暂无公告") : PlatformServer.ok(notices.get(0));
            }
        });
        server.register("v3.sdk.activityMsg", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                JSONArray notices = values(server, "activity_msgs");
                return notices.length() == 0 ? PlatformServer.error(8001, "暂无公告") : PlatformServer.ok(notices.get(0));
            }
        });
    }

    /** The personal centre's getWelfareSign: "n" while the account's welfare card has today's reward to take, "y" once taken, "" without a card. */
    static String welfareSign(Map<String, Object> account) {
        if (!account.containsKey("welfare_card")) {
            return "";
        }
        return today().equals(account.get("welfare_card_day")) ? "y" : "n";
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> takes(PlatformServer server, Map<String, Object> account) {
        Map<String, Object> t = (Map<String, Object>) server.table("gift_takes").get(account.get("user_id"));
        if (t == null) {
            t = new ConcurrentHashMap<String, Object>();
            server.table("gift_takes").put((String) account.get("user_id"), t);
        }
        return t;
    }

    /** The codes this account got by amoy (淘号), by gift id. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> amoys(PlatformServer server, Map<String, Object> account) {
        Map<String, Object> t = (Map<String, Object>) server.table("gift_amoys").get(account.get("user_id"));
        if (t == null) {
            t = new ConcurrentHashMap<String, Object>();
            server.table("gift_amoys").put((String) account.get("user_id"), t);
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Map<String, Object>> applications(PlatformServer server, Map<String, Object> account) {
        Object t = server.table("rebate_applications").get(account.get("user_id"));
        if (t == null) {
            t = new java.util.TreeMap<String, Map<String, Object>>();
            server.table("rebate_applications").put((String) account.get("user_id"), t);
        }
        return (Map<String, Map<String, Object>>) t;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> giftOf(PlatformServer server, PlatformServer.Call call) {
        return (Map<String, Object>) server.table("gifts").get(call.param("giftbag_id"));
    }

    /** The gift as this account sees it: taken (code), amoyed (code), booked, or all taken (amoy). */
    @SuppressWarnings("unchecked")
    private static JSONObject giftJson(PlatformServer server, Map<String, Object> account, String id) throws Exception {
        JSONObject json = new JSONObject((Map<String, Object>) server.table("gifts").get(id));
        Object mine = takes(server, account).get(id);
        if (mine instanceof String) {
            json.put("btn_status", "taked");
            json.put("code", mine);
        } else if (amoys(server, account).containsKey(id)) {
            json.put("btn_status", "isamoy");
            json.put("code", amoys(server, account).get(id));
        } else if (Boolean.TRUE.equals(mine)) {
            json.put("btn_status", "booked");
        } else if ("take".equals(json.optString("btn_status")) && json.optInt("remaining_count") <= 0) {
            json.put("btn_status", "amoy");
        }
        return json;
    }

    private static Map<String, Object> gift(String id, String title, String status, int points, boolean needPhone,
                                            long publish, int count) {
        Map<String, Object> g = new ConcurrentHashMap<String, Object>();
        g.put("id", id);
        g.put("title", title);
        g.put("summary", title + "：金币x1000，体力x50");
        g.put("usage_description", "在游戏设置-兑换码中输入礼包码");
        g.put("issue_description", "每个账号限领一次");
        g.put("btn_status", status);
        g.put("exchangePoint", points);
        g.put("need_phone", needPhone);
        g.put("publish_datetime", publish);
        g.put("expiry_datetime", publish + 30 * DAY);
        g.put("remaining_count", count);
        g.put("total_count", count);
        g.put("amoy_count", 0);
        g.put("package_title", GAME_TITLE);
        return g;
    }

    private static Map<String, Object> activity(String id, String title, long start, long end) {
        Map<String, Object> a = new ConcurrentHashMap<String, Object>();
        a.put("activity_id", id);
        a.put("title", title);
        a.put("summary", title + "，丰厚奖励等你拿");
        a.put("cover", "");
        a.put("start_datetime", start);
        a.put("end_datetime", end);
        a.put("activity_type", "normal");
        a.put("target_object", "all");
        a.put("status_flag", "ing");
        return a;
    }

    private static Map<String, Object> rebateActivity(int id, String title, int timeState, long begin, long end) {
        Map<String, Object> r = new ConcurrentHashMap<String, Object>();
        r.put("id", id);
        r.put("warehousePackageId", 1);
        r.put("title", GAME_TITLE);
        r.put("activityTitle", title);
        r.put("activityContent", title + "：活动期间单日充值满100元返10%");
        r.put("rechargeMin", 100);
        r.put("beginTimeMillis", begin);
        r.put("endTimeMillis", end);
        r.put("activityType", 1);
        r.put("typeName", "充值返利");
        r.put("scheduleName", timeState == 1 ? "进行中" : "已结束");
        r.put("scheduleStatu", 1);
        r.put("timeState", timeState);
        return r;
    }

    private static Map<String, Object> notice(int id, String title, String content) {
        Map<String, Object> n = new ConcurrentHashMap<String, Object>();
        n.put("id", id);
        n.put("title", title);
        n.put("summary", content);
        n.put("content", content);
        n.put("show_popup", 1);
        n.put("detail_link", "");
        return n;
    }

    private static JSONArray values(PlatformServer server, String table) {
        List<String> keys = new ArrayList<String>(server.table(table).keySet());
        java.util.Collections.sort(keys);
        JSONArray list = new JSONArray();
        for (String key : keys) {
            list.put(new JSONObject((Map<?, ?>) server.table(table).get(key)));
        }
        return list;
    }

    private static int points(Map<String, Object> account) {
        Object p = account.get("points");
        return p == null ? 100 : (Integer) p;
    }

    private static long date(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(s.trim()).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }
}
