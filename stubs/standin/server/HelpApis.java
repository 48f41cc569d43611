/*
 * Stand-in for the platform server's help APIs: the apiNames this area's requests send,
 * answered from the in-memory state of PlatformServer. Filled by the area's owner.
 * FAQ (table "faq_types"), contacts per key ("contacts"), customer-service click actions ("click_actions"),
 * feedback received ("feedback") and each account's system messages with their read state ("system_msgs").
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpApis {

    static void register(final PlatformServer server) {
        JSONObject account = faqType("account", "账号问题");
        addFaq(account, 1, "忘记密码怎么办？", "在登录框点“忘记密码”，用绑定的手机号收验证码后重设。");
        addFaq(account, 2, "如何绑定手机？", "个人中心 - 账号信息 - 绑定手机。");
        server.table("faq_types").put("account", account);
        server.table("contacts").put("sdk_contact", contact("客服中心", "service@example.com", "4000000000"));

        server.register("v3.sdk.faqList", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONArray types = new JSONArray();
                for (Object type : server.table("faq_types").values()) {
                    types.put(type);
                }
                return PlatformServer.ok(types);
            }
        });
        server.register("v3.sdk.contactInfo", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                Object contacts = server.table("contacts").get(call.param("key"));
                return PlatformServer.ok(contacts == null ? new JSONArray() : contacts);
            }
        });
        server.register("v3.sdk.customerServiceInfo", new PlatformServer.Api() {
            @Override
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONArray actions = new JSONArray();
                for (Object action : server.table("click_actions").values()) {
                    actions.put(action);
                }
                return PlatformServer.ok(actions);
            }
        });
        server.register("v3.sdk.postFeedback", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                String content = call.param("feedback_content").trim();
                if (content.length() == 0) {
                    return PlatformServer.error(-1, "反馈内容不能为空");
                }
                JSONObject feedback = new JSONObject();
                feedback.put("user_id", account.get("user_id"));
                feedback.put("content", content);
                feedback.put("contact_type", call.param("contact_type"));
                feedback.put("contact_way", call.param("contact_way"));
                feedback.put("sdk_package_name", call.param("sdk_package_name"));
                feedback.put("sdk_version_code", call.param("sdk_version_code"));
                server.table("feedback").put(String.valueOf(server.table("feedback").size() + 1), feedback);
                JSONObject answer = PlatformServer.ok(null);
                answer.put("msg", "感谢您的反馈");
                return answer;
            }
        });
        server.register("v3.sdk.systemMsgList", new UserApis.AccountApi() {
            @Override
            JSONObject handle(PlatformServer.Call call, Map<String, Object> account) throws Exception {
                List<JSONObject> messages = messages(server, String.valueOf(account.get("user_id")));
                int page = Math.max(1, call.params.optInt("page", 1));
                int size = Math.max(0, call.params.optInt("page_size", 10));
                JSONArray list = new JSONArray();
                for (int i = messages.size() - 1 - (page - 1) * size; i >= 0 && list.length() < size; i--) {
                    list.put(new JSONObject(messages.get(i).toString()));
                    messages.get(i).put("read_status", 1);
                }
                int unread = 0;
                for (int i = messages.size() - 1; i >= 0; i--) {
                    unread += messages.get(i).optInt("read_status") == 0 ? 1 : 0;
                }
                JSONObject results = new JSONObject();
                results.put("list", list);
                results.put("unread_count", unread);
                return PlatformServer.ok(results);
            }
        });
    }

    /** Sends a system message to the account with this user_id (the platform's back office does it). */
    public static JSONObject addMessage(PlatformServer server, String userId, String title, String summary,
                                        String detailLink, boolean showRecharge) throws Exception {
        List<JSONObject> messages = messages(server, userId);
        JSONObject message = new JSONObject();
        message.put("id", messages.size() + 1);
        message.put("title", title);
        message.put("summary", summary);
        message.put("detail_link", detailLink);
        message.put("show_recharge", showRecharge ? 1 : 0);
        message.put("read_status", 0);
        message.put("create_datetime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        messages.add(message);
        return message;
    }

    /** Sets what the click entry `label` does (type qiyu/webUrl/inWebUrl/copy/tip/none). */
    public static void setClickAction(PlatformServer server, String label, String type, String url, String copyText)
            throws Exception {
        JSONObject action = new JSONObject();
        action.put("label", label);
        action.put("type", type);
        action.put("url", url);
        action.put("copy_text", copyText);
        server.table("click_actions").put(label, action);
    }

    @SuppressWarnings("unchecked")
    static List<JSONObject> messages(PlatformServer server, String userId) {
        List<JSONObject> messages = (List<JSONObject>) server.table("system_msgs").get(userId);
        if (messages == null) {
            messages = new ArrayList<JSONObject>();
            server.table("system_msgs").put(userId, messages);
        }
        return messages;
    }

    static JSONObject faqType(String type, String name) {
        JSONObject json = new JSONObject();
        try {
            json.put("faq_type", type);
            json.put("faq_type_name", name);
            json.put("faqs", new JSONArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    static void addFaq(JSONObject type, int id, String title, String content) {
        try {
            JSONObject faq = new JSONObject();
            faq.put("id", id);
            faq.put("title", title);
            faq.put("content", content);
            type.getJSONArray("faqs").put(faq);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONArray contact(String title, String email, String mobile) {
        try {
            JSONObject contact = new JSONObject();
            contact.put("title", title);
            contact.put("email", email);
            contact.put("mobile", mobile);
            return new JSONArray().put(contact);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
