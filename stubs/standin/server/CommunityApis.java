/*
 * Stand-in for the platform server's community (forum) APIs: the apiNames that the requests in
 * f/forum and forum/ send (plate, subjects, comments, floors, replies, praise, follow, search,
 * posting, image upload), answered from the in-memory state of PlatformServer with the fields
 * their parseData reads and the codes they check (3000 deleted, 8000/10001 already praised,
 * 20 already following, 8 not following).
 */
package standin.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CommunityApis {

    /** The ids it makes, above those of the rows a back office put there before (9001…), so a new row sorts last. */
    private static final AtomicInteger ids = new AtomicInteger(10000);

    static void register(final PlatformServer server) {
        // the game's plate; the platform keeps one plate per game (app_id)
        server.register("v3.forum.sectionDetailForSdk", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String appId = call.param("app_id");
                JSONObject section = null;
                for (Object o : server.table("forum_sections").values()) {
                    if (appId.equals(((JSONObject) o).optString("app_id"))) {
                        section = (JSONObject) o;
                    }
                }
                if (section == null) {
                    section = new JSONObject();
                    section.put("section_id", next());
                    section.put("section_name", "游戏" + appId + "专区");
                    section.put("section_cover", "");
                    section.put("app_id", appId);
                    section.put("app_title", "游戏" + appId);
                    server.table("forum_sections").put(section.getString("section_id"), section);
                }
                return PlatformServer.ok(sectionJson(server, call, section));
            }
        });
        server.register("v3.forum.subjectListBySection", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String slug = call.param("subject_slug");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject s : subjects(server, call.param("section_id"))) {
                    if ("v3-video-new".equals(slug) && !"video".equals(s.optString("subject_type"))
                            || "v3-recommend-new".equals(slug) && s.optInt("is_elite") != 1) {
                        continue;
                    }
                    list.add(s);
                }
                return PlatformServer.ok(page(server, call, list, true));
            }
        });
        server.register("v3.forum.recommendSubjectList", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONArray results = new JSONArray();
                for (JSONObject s : subjects(server, call.param("section_id"))) {
                    if (s.optInt("is_elite") == 1 || s.optInt("is_top") == 1) {
                        JSONObject brief = new JSONObject();
                        brief.put("subject_id", s.get("subject_id"));
                        brief.put("subject_title", s.get("subject_title"));
                        brief.put("is_elite", s.get("is_elite"));
                        brief.put("create_datetime", s.get("create_datetime"));
                        results.put(brief);
                    }
                }
                return PlatformServer.ok(results);
            }
        });
        server.register("v3.search.forumSubject", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                String q = call.param("q").trim();
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject s : subjects(server, call.param("section_id"))) {
                    if (q.length() > 0 && (s.optString("subject_title").contains(q) || s.optString("subject_content").contains(q))) {
                        list.add(s);
                    }
                }
                return PlatformServer.ok(page(server, call, list, true));
            }
        });
        server.register("v3.forum.subjectDetail", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject s = (JSONObject) server.table("forum_subjects").get(call.param("subject_id"));
                if (s == null || s.optInt("is_delete") == 1) {
                    return PlatformServer.error(3000, "该帖子已被删除");
                }
                return PlatformServer.ok(subjectJson(server, call, s));
            }
        });
        server.register("v3.forum.subjectCommentList", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                List<JSONObject> list = children(server, "forum_comments", "subject_id", call.param("subject_id"));
                return PlatformServer.ok(page(server, call, list, false));
            }
        });
        server.register("v3.forum.subjectCommentDetail", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject c = (JSONObject) server.table("forum_comments").get(call.param("comment_id"));
                if (c == null) {
                    return PlatformServer.error(3000, "该评论已被删除");
                }
                return PlatformServer.ok(commentJson(server, call, c));
            }
        });
        server.register("v3.forum.subjectCommentReplyList", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                List<JSONObject> list = children(server, "forum_replies", "comment_id", call.param("comment_id"));
                return PlatformServer.ok(page(server, call, list, false));
            }
        });
        server.register("v3.forum.subjectPraise", new PraiseApi(server, "forum_subjects", "subject_id", 8000));
        server.register("v3.forum.subjectCommentPraise", new PraiseApi(server, "forum_comments", "comment_id", 10001));
        server.register("v3.user.hasFollowForumSectionApp", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                return PlatformServer.ok(server.table("forum_follows").containsKey(followKey(call)) ? 1 : 0);
            }
        });
        server.register("v3.user.addFollowForumSectionApp", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject denied = notLoggedIn(call);
                if (denied != null) {
                    return denied;
                }
                if (server.table("forum_follows").put(followKey(call), Boolean.TRUE) != null) {
                    return PlatformServer.error(20, "已经关注过该板块");
                }
                return message(PlatformServer.ok(null), "关注成功");
            }
        });
        server.register("v3.user.cancelFollowForumSectionApp", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject denied = notLoggedIn(call);
                if (denied != null) {
                    return denied;
                }
                if (server.table("forum_follows").remove(followKey(call)) == null) {
                    return PlatformServer.error(8, "尚未关注该板块");
                }
                return message(PlatformServer.ok(null), "已取消关注");
            }
        });
        server.register("v3.forum.postSubjectComment", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject denied = notLoggedIn(call);
                if (denied != null) {
                    return denied;
                }
                JSONObject s = (JSONObject) server.table("forum_subjects").get(call.param("subject_id"));
                if (s == null || s.optInt("is_delete") == 1) {
                    return PlatformServer.error(3000, "该帖子已被删除");
                }
                if (call.param("comment_content").trim().length() == 0) {
                    return PlatformServer.error(-1, "评论内容不能为空");
                }
                JSONObject c = created(call);
                c.put("comment_id", next());
                c.put("subject_id", s.get("subject_id"));
                c.put("comment_content", call.param("comment_content"));
                c.put("floor", children(server, "forum_comments", "subject_id", s.getString("subject_id")).size() + 1);
                c.put("media_files", mediaFiles(server, call.param("comment_media_list")));
                server.table("forum_comments").put(c.getString("comment_id"), c);
                s.put("comment_count", s.optInt("comment_count") + 1);
                s.put("last_update_datetime", c.get("create_datetime"));
                return PlatformServer.ok(commentJson(server, call, c));
            }
        });
        server.register("v3.forum.postSubjectCommentReply", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject denied = notLoggedIn(call);
                if (denied != null) {
                    return denied;
                }
                if (!server.table("forum_comments").containsKey(call.param("comment_id"))) {
                    return PlatformServer.error(3000, "该评论已被删除");
                }
                JSONObject r = created(call);
                r.put("reply_id", next());
                r.put("comment_id", call.param("comment_id"));
                r.put("create_user_name", userName(server, r.getString("create_user_id")));
                r.put("reply_content", call.param("reply_content"));
                String to = call.param("reply_to_user_id");
                r.put("reply_to_user_id", to);
                r.put("reply_to_user_name", to.length() == 0 ? "" : userName(server, to));
                server.table("forum_replies").put(r.getString("reply_id"), r);
                return PlatformServer.ok(r);
            }
        });
        server.register("v3.forum.postCommonSubject", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                JSONObject denied = notLoggedIn(call);
                if (denied != null) {
                    return denied;
                }
                if (!server.table("forum_sections").containsKey(call.param("section_id"))) {
                    return PlatformServer.error(404, "板块不存在");
                }
                if (call.param("subject_title").trim().length() == 0 || call.param("subject_content").trim().length() == 0) {
                    return PlatformServer.error(-1, "标题和内容不能为空");
                }
                JSONObject s = created(call);
                s.put("subject_id", next());
                s.put("section_id", call.param("section_id"));
                s.put("subject_title", call.param("subject_title"));
                s.put("subject_content", call.param("subject_content"));
                s.put("subject_type", "normal");
                s.put("media_files", mediaFiles(server, call.param("subject_media_list")));
                s.put("last_update_datetime", s.get("create_datetime"));
                server.table("forum_subjects").put(s.getString("subject_id"), s);
                return PlatformServer.ok(null);
            }
        });
        // the upload address (ActionKeys) posts the image as the multipart part "image"
        server.register("v3.file.uploadImage", new PlatformServer.Api() {
            public JSONObject handle(PlatformServer.Call call) throws Exception {
                byte[] image = call.file("image");
                if (image == null || image.length == 0) {
                    return PlatformServer.error(-1, "没有图片");
                }
                String id = next();
                server.table("forum_files").put(id, image);
                JSONObject results = new JSONObject();
                results.put("id", id);
                results.put("previewUrl", fileUrl(server, id));
                return PlatformServer.ok(results);
            }
        });
    }

    /** Praise of a subject or a comment, once per user; a second praise answers alreadyCode. */
    private static class PraiseApi implements PlatformServer.Api {
        final PlatformServer server;
        final String table;
        final String key;
        final int alreadyCode;

        PraiseApi(PlatformServer server, String table, String key, int alreadyCode) {
            this.server = server;
            this.table = table;
            this.key = key;
            this.alreadyCode = alreadyCode;
        }

        public JSONObject handle(PlatformServer.Call call) throws Exception {
            JSONObject denied = notLoggedIn(call);
            if (denied != null) {
                return denied;
            }
            JSONObject item = (JSONObject) server.table(table).get(call.param(key));
            if (item == null) {
                return PlatformServer.error(3000, "内容已被删除");
            }
            if (server.table("forum_praises").put(praiseKey(call, table, call.param(key)), Boolean.TRUE) != null) {
                return PlatformServer.error(alreadyCode, "您已经赞过了");
            }
            item.put("praise_count", item.optInt("praise_count") + 1);
            return PlatformServer.ok(String.valueOf(item.optInt("praise_count")));
        }
    }

    private static String next() {
        return String.valueOf(ids.incrementAndGet());
    }

    private static JSONObject message(JSONObject answer, String msg) throws Exception {
        answer.put("msg", msg);
        return answer;
    }

    /** The id of the logged-in user of the call ("" when not logged in). */
    private static String userId(PlatformServer.Call call) {
        Map<String, Object> account = LoginApis.account(call);
        return account == null ? "" : (String) account.get("user_id");
    }

    private static String followKey(PlatformServer.Call call) {
        return userId(call) + "/" + call.param("section_id");
    }

    private static String praiseKey(PlatformServer.Call call, String table, String id) {
        return userId(call) + "/" + table + "/" + id;
    }

    /** Writes need a logged-in account. */
    private static JSONObject notLoggedIn(PlatformServer.Call call) throws Exception {
        return userId(call).length() == 0 ? PlatformServer.error(1001, "请先登录") : null;
    }

    /** A new subject / comment / reply by the calling user. */
    private static JSONObject created(PlatformServer.Call call) throws Exception {
        JSONObject o = new JSONObject();
        o.put("create_user_id", userId(call));
        o.put("create_datetime", System.currentTimeMillis() / 1000);
        o.put("praise_count", 0);
        o.put("province", "本机");
        return o;
    }

    private static String userName(PlatformServer server, String userId) {
        for (Object o : server.table("accounts").values()) {
            Map<?, ?> account = (Map<?, ?>) o;
            if (userId.equals(account.get("user_id"))) {
                return String.valueOf(account.get("display_name"));
            }
        }
        return "用户" + userId;
    }

    private static JSONObject userJson(PlatformServer server, String userId) throws Exception {
        JSONObject u = new JSONObject();
        u.put("user_id", userId);
        u.put("icon", "");
        u.put("display_name", userName(server, userId));
        u.put("level", 1);
        return u;
    }

    private static String fileUrl(PlatformServer server, String id) {
        return server.getBaseUrl() + "/files/" + id + ".jpg";
    }

    /** "id1,id2" of uploaded images -> media_files. */
    private static JSONArray mediaFiles(PlatformServer server, String idList) throws Exception {
        JSONArray files = new JSONArray();
        for (String id : idList.split(",")) {
            if (server.table("forum_files").containsKey(id.trim())) {
                JSONObject f = new JSONObject();
                f.put("media_file", fileUrl(server, id.trim()));
                f.put("media_file_large", fileUrl(server, id.trim()));
                f.put("media_file_preview", fileUrl(server, id.trim()));
                files.put(f);
            }
        }
        return files;
    }

    private static JSONObject sectionJson(PlatformServer server, PlatformServer.Call call, JSONObject section) throws Exception {
        JSONObject o = new JSONObject(section.toString());
        List<JSONObject> all = subjects(server, section.getString("section_id"));
        long dayStart = System.currentTimeMillis() / 1000 - 24 * 3600;
        int today = 0;
        for (JSONObject s : all) {
            if (s.optLong("create_datetime") >= dayStart) {
                today++;
            }
        }
        o.put("subject_count", all.size());
        o.put("subject_today_count", today);
        o.put("has_follow", server.table("forum_follows").containsKey(userId(call) + "/" + section.getString("section_id")));
        return o;
    }

    /** The plate's subjects, the latest answered first. */
    private static List<JSONObject> subjects(PlatformServer server, String sectionId) {
        List<JSONObject> list = children(server, "forum_subjects", "section_id", sectionId);
        Collections.sort(list, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                int top = b.optInt("is_top") - a.optInt("is_top");
                if (top != 0) {
                    return top;
                }
                int time = Long.compare(b.optLong("last_update_datetime"), a.optLong("last_update_datetime"));
                return time != 0 ? time : Long.compare(b.optLong("subject_id"), a.optLong("subject_id"));
            }
        });
        return list;
    }

    /** Rows of a table whose field equals value, in the order they were made. */
    private static List<JSONObject> children(PlatformServer server, String table, String field, String value) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : server.table(table).values()) {
            if (value.equals(((JSONObject) o).optString(field))) {
                list.add((JSONObject) o);
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(firstLong(a), firstLong(b));
            }
        });
        return list;
    }

    private static long firstLong(JSONObject o) {
        for (String k : new String[]{"reply_id", "comment_id", "subject_id"}) {
            if (o.has(k)) {
                return o.optLong(k);
            }
        }
        return 0;
    }

    /** One page (page from 1, page_size) of subjects or comments or replies, as the client reads them. */
    private static JSONArray page(PlatformServer server, PlatformServer.Call call, List<JSONObject> list, boolean subjects) throws Exception {
        int page = Math.max(1, call.params.optInt("page", 1));
        int size = Math.max(1, call.params.optInt("page_size", 10));
        JSONArray results = new JSONArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            JSONObject o = list.get(i);
            results.put(subjects ? subjectJson(server, call, o)
                    : o.has("reply_id") ? o : commentJson(server, call, o));
        }
        return results;
    }

    private static JSONObject subjectJson(PlatformServer server, PlatformServer.Call call, JSONObject s) throws Exception {
        JSONObject o = new JSONObject(s.toString());
        o.put("user", userJson(server, s.getString("create_user_id")));
        o.put("has_praise", server.table("forum_praises").containsKey(praiseKey(call, "forum_subjects", s.getString("subject_id"))));
        JSONObject section = (JSONObject) server.table("forum_sections").get(s.getString("section_id"));
        if (section != null) {
            o.put("section", section);
        }
        return o;
    }

    /** A comment with its author, praise state and first three replies (the rest through the floor page). */
    private static JSONObject commentJson(PlatformServer server, PlatformServer.Call call, JSONObject c) throws Exception {
        JSONObject o = new JSONObject(c.toString());
        o.put("user", userJson(server, c.getString("create_user_id")));
        o.put("has_praise", server.table("forum_praises").containsKey(praiseKey(call, "forum_comments", c.getString("comment_id"))));
        List<JSONObject> replies = children(server, "forum_replies", "comment_id", c.getString("comment_id"));
        JSONArray first = new JSONArray();
        for (int i = 0; i < replies.size() && i < 3; i++) {
            first.put(replies.get(i));
        }
        o.put("comment_reply_list", first);
        o.put("comment_reply_count", replies.size());
        return o;
    }
}
