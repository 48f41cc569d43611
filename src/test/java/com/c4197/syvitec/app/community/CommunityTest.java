package com.c4197.syvitec.app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syvitec.bean.OptionItem;
import com.c4197.pay.sdk.community.R;
import com.c4197.syvitec.forum.PostCommonSubjectRequest;
import com.c4197.syvitec.holder.PhotoResultHolder;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.syvitec.utils.navigation.CommunityNavigator;
import com.c4197.syvitec.view.praise.CommunitySubjectPraiseView;
import com.c4197.syvitec.widget.video.VideoViewEx;
import com.c4197.syvitec.widget.reply.ReplyContentEditText;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import standin.server.PlatformServer;
import testsupport.LoginSupport;

/**
 * The community jobs, each from its start (the navigator the SDK and the floating menu call), for a logged-in
 * account against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    private PlatformServer server;
    private int mark;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        app = RuntimeEnvironment.getApplication();
        SyviTecSdk.getInstance().onCreate(app);
        LoginSupport.login(server, app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void browseThePlateWithItsTabsAndRefresh() throws Exception {
        CommunityPlateDetailActivity plate = openPlate();
        assertEquals("游戏4197专区", ((TextView) plate.findViewById(R.id.c4197_lion_layout_community_plate_item_name)).getText().toString());
        assertEquals(0, rows(listOf(plate.allFragment)));

        post(plate.plateId, "第一帖", "大家好");
        plate.findViewById(R.id.c4197_lion_activity_community_plate_detail_refresh).performClick();
        waitFor(server, "v3.forum.recommendSubjectList");
        assertEquals(1, rows(listOf(plate.allFragment)));
        ListView all = listOf(plate.allFragment);
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        assertEquals("第一帖", shadowOf(app).getNextStartedActivity().getStringExtra("subject_title"));

        plate.findViewById(R.id.c4197_lion_tab_plate_detail_item_video).performClick();
        waitFor(server, "v3.forum.subjectListBySection");
        assertEquals(0, rows(listOf(plate.videoFragment)));
    }

    @Test
    public void aFullListAsksForItsNextPageAtTheEndUntilThereIsNoMoreAndRetriesAfterAFailure() throws Exception {
        CommunityPlateDetailActivity plate = openPlate();
        seed("forum_subjects", "subject_id", 12, "section_id", plate.plateId, "subject_title", "帖子");
        plate.findViewById(R.id.c4197_lion_activity_community_plate_detail_refresh).performClick();
        waitFor(server, "v3.forum.recommendSubjectList");
        ListView all = listOf(plate.allFragment);
        TextView footer = (TextView) all.findViewById(R.id.c4197_lion_layout_footerview);
        assertEquals(10, rows(all));
        assertEquals("正在加载…", footer.getText().toString());

        server.failNext("v3.forum.subjectListBySection", 500, "服务器繁忙");
        scrollToEnd(all);
        waitFor(server, "v3.forum.subjectListBySection");
        assertEquals(10, rows(all));
        assertEquals("加载失败，点击重试", footer.getText().toString());
        footer.performClick();
        waitFor(server, "v3.forum.subjectListBySection");
        assertEquals(12, rows(all));
        assertEquals("没有更多了", footer.getText().toString());
    }

    @Test
    public void searchResultsCommentsAndAFloorsRepliesAppendTheirNextPage() throws Exception {
        nextPageAppended(searchTwelve(), "v3.search.forumSubject");

        seed("forum_comments", "comment_id", 12, "subject_id", "9001", "comment_content", "评论");
        CommunitySubjectDetailActivity detail = openSubject("9001");
        nextPageAppended((ListView) detail.findViewById(R.id.c4197_lion_fragment_subject_detail_list), "v3.forum.subjectCommentList");

        seed("forum_replies", "reply_id", 12, "comment_id", "9001", "reply_content", "回复");
        CommunityNavigator.navigateToComment(app, "1楼", "9001", "", "1楼", true);
        CommunitySubjectFloorDetailActivity floor = (CommunitySubjectFloorDetailActivity) start(CommunitySubjectFloorDetailActivity.class);
        waitFor(server, "v3.forum.subjectCommentReplyList");
        ViewGroup replies = (ViewGroup) floor.findViewById(R.id.c4197_lion_layout_comment_item_content_replay_layout);
        assertEquals(10, replies.getChildCount()); // no "查看全部12条回复" to this same floor: the footer pages
        scrollToEnd((ListView) replies.getParent().getParent()); // the floor's list: the comment is its header
        waitFor(server, "v3.forum.subjectCommentReplyList");
        assertEquals(12, replies.getChildCount());
    }

    @Test
    public void ownCommentsAndRepliesStayAfterEachPageOnceAsTheNextPagesLoad() throws Exception {
        seed("forum_subjects", "subject_id", 1, "section_id", openPlate().plateId, "subject_title", "帖子");
        seed("forum_comments", "comment_id", 20, "subject_id", "9001", "comment_content", "评论");
        seed("forum_replies", "reply_id", 20, "comment_id", "9001", "reply_content", "回复");
        CommunitySubjectDetailActivity detail = openSubject("9001");
        ListView list = (ListView) detail.findViewById(R.id.c4197_lion_fragment_subject_detail_list);
        type(detail, "我的评论1");
        waitFor(server, "v3.forum.postSubjectComment");
        type(detail, "我的评论2");
        waitFor(server, "v3.forum.postSubjectComment");
        // own ones stay after each page until page 3 brings them
        scrollToEnd(list);
        waitFor(server, "v3.forum.subjectCommentList");
        assertEquals(numbered("评论", 20) + "我的评论1 我的评论2 ", texts(list));
        scrollToEnd(list);
        waitFor(server, "v3.forum.subjectCommentList");
        assertEquals(numbered("评论", 20) + "我的评论1 我的评论2 ", texts(list));

        // 1楼's "查看全部20条回复" opens its floor: 10 replies and a footer that pages
        ViewGroup preview = (ViewGroup) detail.findViewById(R.id.c4197_lion_layout_comment_item_content_replay_layout);
        preview.getChildAt(3).performClick();
        CommunitySubjectFloorDetailActivity floor = (CommunitySubjectFloorDetailActivity) start(CommunitySubjectFloorDetailActivity.class);
        waitFor(server, "v3.forum.subjectCommentReplyList");
        ViewGroup replies = (ViewGroup) floor.findViewById(R.id.c4197_lion_layout_comment_item_content_replay_layout);
        type(floor, "我的回复1");
        waitFor(server, "v3.forum.postSubjectCommentReply");
        type(floor, "我的回复2");
        waitFor(server, "v3.forum.postSubjectCommentReply");
        scrollToEnd((ListView) replies.getParent().getParent());
        waitFor(server, "v3.forum.subjectCommentReplyList");
        assertEquals(numbered("回复", 20) + "我的回复1 我的回复2 ", texts(replies));
        scrollToEnd((ListView) replies.getParent().getParent());
        waitFor(server, "v3.forum.subjectCommentReplyList");
        assertEquals(numbered("回复", 20) + "我的回复1 我的回复2 ", texts(replies));
    }

    @Test
    public void aVideoSubjectShowsItsCoverInTheVideoTabAndPlaysInItsPageWithItsTitle() throws Exception {
        CommunityPlateDetailActivity plate = openPlate();
        seed("forum_subjects", "subject_id", 2, "section_id", plate.plateId, "subject_title", "集锦");
        String url = server.getBaseUrl() + "/files/9002.mp4";
        ((JSONObject) server.table("forum_subjects").get("9002")).put("subject_type", "video")
                .put("media_files", new JSONArray().put(new JSONObject().put("media_file", url)));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 100));

        plate.findViewById(R.id.c4197_lion_tab_plate_detail_item_video).performClick();
        waitFor(server, "v3.forum.subjectListBySection");
        ListView videos = listOf(plate.videoFragment);
        assertEquals(1, rows(videos));
        View row = videos.getAdapter().getView(0, null, videos);
        assertEquals(View.VISIBLE, row.findViewById(R.id.c4197_lion_layout_subject_item_cover).getVisibility());
        videos.performItemClick(row, 0, 0);
        CommunitySubjectDetailActivity detail = (CommunitySubjectDetailActivity) start(CommunitySubjectDetailActivity.class);
        waitFor(server, "v3.forum.subjectCommentList");

        VideoViewEx player = (VideoViewEx) detail.findViewById(R.id.c4197_lion_layout_video_view);
        assertEquals("集锦2", ((TextView) player.findViewById(R.id.c4197_lion_layout_media_controller_title)).getText().toString());
        // the device makes the player's surface; the player opens the file on it and plays
        SurfaceView surface = (SurfaceView) ((ViewGroup) player.findViewById(R.id.c4197_lion_XBFXVideoView)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, 0, 320, 200);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(player.isPlaying());
        assertEquals(5000, player.getDuration());
        player.findViewById(R.id.c4197_lion_layout_media_controller_bottom_pause).performClick();
        assertFalse(player.isPlaying());
        player.findViewById(R.id.c4197_lion_layout_media_controller_bottom_pause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, player.findViewById(R.id.c4197_lion_layout_media_status_replay_layout).getVisibility());
    }

    @Test
    public void followAndUnfollowThePlate() throws Exception {
        CommunityPlateDetailActivity plate = openPlate();
        TextView follow = (TextView) plate.findViewById(R.id.c4197_lion_activity_community_plate_item_btn);
        assertEquals("+ 关注", follow.getText().toString());

        follow.performClick();
        waitFor(server, "v3.user.addFollowForumSectionApp");
        assertEquals("已关注", follow.getText().toString());
        assertEquals(1, server.table("forum_follows").size());
        plate.attentionView.setAttentionId(plate.plateId, "section_id", false); // asked again before the first answer
        plate.attentionView.setAttentionId(plate.plateId, "section_id", false);
        waitFor(server, "v3.user.hasFollowForumSectionApp");
        assertEquals("已关注", follow.getText().toString());

        follow.performClick();
        waitFor(server, "v3.user.cancelFollowForumSectionApp");
        assertEquals("+ 关注", follow.getText().toString());
        assertEquals(0, server.table("forum_follows").size());
    }

    @Test
    public void searchSubjectsAndTheClearIconClearsTheResults() throws Exception {
        CommunityPlateDetailActivity plate = openPlate();
        post(plate.plateId, "攻略：第一关", "跳");
        post(plate.plateId, "闲聊", "今天天气好");
        plate.onMenuAction(R.id.c4197_lion_action_menu_search);
        CommunitySubjectSearchActivity search = (CommunitySubjectSearchActivity) start(CommunitySubjectSearchActivity.class);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page focuses its input
        TextView input = (TextView) search.findViewById(R.id.c4197_lion_layout_search_input);
        View clear = search.findViewById(R.id.c4197_lion_layout_search_del);
        ListView results = (ListView) search.findViewById(R.id.c4197_lion_fragment_subject_list);
        for (int i = 0; i < 2; i++) { // the same word searches again after the clear icon
            input.setText("攻略");
            search.findViewById(R.id.c4197_lion_layout_search_btn).performClick();
            waitFor(server, "v3.search.forumSubject");
            assertEquals(1, rows(results));
            assertEquals(View.VISIBLE, clear.getVisibility());

            int sent = server.received.size();
            clear.performClick();
            idle();
            assertEquals(0, rows(results));
            assertEquals("", input.getText().toString());
            assertEquals(View.GONE, clear.getVisibility());
            assertEquals(sent, server.received.size());
        }
    }

    @Test
    public void aNextPageAnsweringAfterTheClearIconStaysOutOfTheClearedResults() throws Exception {
        ListView results = searchTwelve();
        assertEquals(10, rows(results));
        scrollToEnd(results); // page 2 is asked for; its answer waits for the main looper, the clear icon is tapped first
        results.getRootView().findViewById(R.id.c4197_lion_layout_search_del).performClick();
        waitFor(server, "v3.search.forumSubject");
        assertEquals(0, rows(results));
        assertFalse("没有更多了".equals(((TextView) results.findViewById(R.id.c4197_lion_layout_footerview)).getText().toString()));
    }

    @Test
    public void readASubjectAndItsCommentsAndADeletedOne() throws Exception {
        String subjectId = postAndComment("看图", "第一条评论");
        CommunitySubjectDetailActivity detail = openSubject(subjectId);
        ListView list = (ListView) detail.findViewById(R.id.c4197_lion_fragment_subject_detail_list);
        assertEquals("看图", detail.getTitle().toString());
        assertEquals(1, rows(list));

        openSubject("404");
        assertEquals("该帖子已被删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readAFloorWithItsReplies() throws Exception {
        String subjectId = postAndComment("楼层", "沙发");
        CommunitySubjectDetailActivity detail = openSubject(subjectId);
        Map.Entry<String, Object> comment = server.table("forum_comments").entrySet().iterator().next();
        detail.onReply(comment.getKey(), "", "1楼");
        type(detail, "第一条回复");
        waitFor(server, "v3.forum.postSubjectCommentReply");

        CommunityNavigator.navigateToComment(app, "1楼", comment.getKey(), "", "1楼", true);
        CommunitySubjectFloorDetailActivity floor = (CommunitySubjectFloorDetailActivity) start(CommunitySubjectFloorDetailActivity.class);
        waitFor(server, "v3.forum.subjectCommentReplyList");
        ViewGroup replies = (ViewGroup) floor.findViewById(R.id.c4197_lion_layout_comment_item_content_replay_layout);
        assertEquals(1, replies.getChildCount());
    }

    @Test
    public void praiseASubjectOnceAndACommentTheServerAlreadyCounts() throws Exception {
        String subjectId = postAndComment("点赞", "评论");
        CommunitySubjectDetailActivity detail = openSubject(subjectId);
        CommunitySubjectPraiseView praise = (CommunitySubjectPraiseView) detail.findViewById(R.id.c4197_lion_layout_subject_detail_praise);
        praise.performClick();
        waitFor(server, "v3.forum.subjectPraise");
        assertEquals("1", praise.getText().toString());
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((JSONObject) server.table("forum_subjects").get(subjectId)).getInt("praise_count"));

        praise.performClick();
        idle();
        assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());

        // the server already counts this user's praise of the comment (code 10001): marked, not counted again
        server.failNext("v3.forum.subjectCommentPraise", 10001, "已经赞过了");
        TextView commentPraise = (TextView) detail.findViewById(R.id.c4197_lion_layout_comment_item_info_praise);
        commentPraise.performClick();
        waitFor(server, "v3.forum.subjectCommentPraise");
        assertTrue(commentPraise.isSelected());
        assertEquals("0", commentPraise.getText().toString());
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentOnASubjectWithAndWithoutAnImage() throws Exception {
        String subjectId = postAndComment("评论", null);
        CommunitySubjectDetailActivity detail = openSubject(subjectId);

        type(detail, "纯文字");
        waitFor(server, "v3.forum.postSubjectComment");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        File image = File.createTempFile("photo", ".jpg");
        FileOutputStream out = new FileOutputStream(image);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        out.close();
        detail.findViewById(R.id.c4197_lion_fragment_reply_add_photo).performClick();
        OptionItem photo = new OptionItem();
        photo.label = image.getAbsolutePath();
        PhotoResultHolder.getInstance().setPhotos(new OptionItem[]{photo});
        type(detail, "带图");
        waitFor(server, "v3.forum.postSubjectComment");

        JSONObject withImage = null;
        for (Object c : server.table("forum_comments").values()) {
            if ("带图".equals(((JSONObject) c).getString("comment_content"))) {
                withImage = (JSONObject) c;
            }
        }
        assertNotNull(withImage);
        assertEquals(1, withImage.getJSONArray("media_files").length());
        assertEquals(1, server.table("forum_files").size());
        ListView list = (ListView) detail.findViewById(R.id.c4197_lion_fragment_subject_detail_list);
        assertEquals(2, rows(list));
    }

    @Test
    public void replyTwiceToACommentFromItsReplyButton() throws Exception {
        String subjectId = postAndComment("回复", "一楼");
        CommunitySubjectDetailActivity detail = openSubject(subjectId);
        String commentId = server.table("forum_comments").keySet().iterator().next();
        String userId = ((JSONObject) server.table("forum_comments").get(commentId)).getString("create_user_id");

        detail.findViewById(R.id.c4197_lion_layout_comment_item_info_reply).performClick();
        ReplyContentEditText input = (ReplyContentEditText) detail.findViewById(R.id.c4197_lion_fragment_reply_input);
        for (String text : new String[]{"谢谢", "再次感谢"}) { // after a reply the bar still replies to 1楼
            assertEquals("回复 1楼: ", input.getText().toString());
            type(detail, text);
            waitFor(server, "v3.forum.postSubjectCommentReply");
            assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("回复 1楼: ", input.getText().toString());
        for (Object reply : server.table("forum_replies").values()) {
            assertEquals(commentId, ((JSONObject) reply).getString("comment_id"));
            assertEquals(userId, ((JSONObject) reply).getString("reply_to_user_id"));
        }
        assertEquals(2, server.table("forum_replies").size());
    }

    @Test
    public void postASubjectWithAPhotoAndRefuseAnEmptyOne() throws Exception {
        openPlate().onMenuAction(R.id.c4197_lion_action_menu_post_normal);
        CommunityPostNormalActivity post = (CommunityPostNormalActivity) start(CommunityPostNormalActivity.class);

        int sent = server.received.size();
        post.onMenuAction(0);
        idle();
        assertEquals(sent, server.received.size());

        File image = File.createTempFile("photo", ".jpg");
        new FileOutputStream(image).close();
        FileOutputStream out = new FileOutputStream(image);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 9});
        out.close();
        ((TextView) post.findViewById(R.id.c4197_lion_fragment_post_edit_title)).setText("新帖");
        ((TextView) post.findViewById(R.id.c4197_lion_fragment_post_edit_content)).setText("内容");
        post.findViewById(R.id.c4197_lion_fragment_post_edit_add_photo).performClick();
        OptionItem photo = new OptionItem();
        photo.type = 1;
        photo.key = android.net.Uri.fromFile(image).toString();
        PhotoResultHolder.getInstance().setCameraPhoto(photo);
        post.onMenuAction(0);
        waitFor(server, "v3.forum.postCommonSubject");

        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
        JSONObject subject = (JSONObject) server.table("forum_subjects").values().iterator().next();
        assertEquals("新帖", subject.getString("subject_title"));
        assertEquals(1, subject.getJSONArray("media_files").length());
    }

    // ---- helpers

    private CommunityPlateDetailActivity openPlate() {
        CommunityNavigator.openPlate(app, "论坛", 0);
        CommunityPlateDetailActivity plate = (CommunityPlateDetailActivity) start(CommunityPlateDetailActivity.class);
        waitFor(server, "v3.forum.recommendSubjectList");
        return plate;
    }

    private CommunitySubjectDetailActivity openSubject(String subjectId) {
        CommunityNavigator.startCommunitySubjectDetailActivity(app, "", subjectId);
        CommunitySubjectDetailActivity detail = (CommunitySubjectDetailActivity) start(CommunitySubjectDetailActivity.class);
        waitFor(server, "v3.forum.subjectCommentList");
        return detail;
    }

    /** A subject posted through the SDK's own request, and one comment on it through the reply bar. */
    private String postAndComment(String title, String comment) throws Exception {
        post(openPlate().plateId, title, "正文");
        String subjectId = server.table("forum_subjects").keySet().iterator().next();
        if (comment != null) {
            type(openSubject(subjectId), comment);
            waitFor(server, "v3.forum.postSubjectComment");
        }
        return subjectId;
    }

    private void post(String sectionId, String title, String content) {
        new PostCommonSubjectRequest(app, sectionId, title, content, "", null).postRequest();
    }

    /** The plate's search for 攻略 among its 12 subjects: the results list with their first page. */
    private ListView searchTwelve() throws Exception {
        CommunityPlateDetailActivity plate = openPlate();
        seed("forum_subjects", "subject_id", 12, "section_id", plate.plateId, "subject_title", "攻略");
        plate.onMenuAction(R.id.c4197_lion_action_menu_search);
        CommunitySubjectSearchActivity search = (CommunitySubjectSearchActivity) start(CommunitySubjectSearchActivity.class);
        search.onTextChanged("攻略", false);
        waitFor(server, "v3.search.forumSubject");
        return (ListView) search.findViewById(R.id.c4197_lion_fragment_subject_list);
    }

    /** Types into the reply bar and taps send. */
    private static void type(Activity activity, String text) {
        ReplyContentEditText input = (ReplyContentEditText) activity.findViewById(R.id.c4197_lion_fragment_reply_input);
        input.append(text);
        activity.findViewById(R.id.c4197_lion_fragment_reply_send).performClick();
    }

    /** n rows of a table as the platform holds them (ids 9001.., the last the newest), each with its text numbered */
    private void seed(String table, String idKey, int n, String parentKey, String parentId, String textKey, String text) throws Exception {
        for (int i = 1; i <= n; i++) {
            JSONObject row = new JSONObject().put(idKey, String.valueOf(9000 + i)).put(parentKey, parentId).put(textKey, text + i)
                    .put("create_user_id", "1").put("create_datetime", 1700000000L + i).put("last_update_datetime", 1700000000L + i);
            server.table(table).put(row.getString(idKey), row);
        }
    }

    /** The list's own rows (no header, no footer). */
    private static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** A full first page (10 of 12 rows): scrolled to its end, the list asks for page 2 and appends it. */
    private void nextPageAppended(ListView list, String apiName) {
        assertEquals(10, rows(list));
        scrollToEnd(list);
        waitFor(server, apiName);
        assertEquals(12, rows(list));
    }

    /** "评论1 评论2 … 评论n ", the texts of n seeded rows. */
    private static String numbered(String text, int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            s.append(text).append(i).append(' ');
        }
        return s.toString();
    }

    /** The comments the list's rows show, in order. */
    private static String texts(ListView list) {
        StringBuilder s = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            s.append(((TextView) row.findViewById(R.id.c4197_lion_layout_comment_item_content)).getText()).append(' ');
        }
        return s.toString();
    }

    /** The replies a floor shows, in order (the text after the author's name). */
    private static String texts(ViewGroup replies) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < replies.getChildCount(); i++) {
            String text = ((TextView) replies.getChildAt(i)).getText().toString();
            s.append(text.substring(text.indexOf(':') + 1).trim()).append(' ');
        }
        return s.toString();
    }

    /** The player scrolls the list down to its end. */
    private static void scrollToEnd(ListView list) {
        for (int i = 0; i < 30; i++) {
            list.scrollListBy(list.getHeight());
        }
    }

    private static ListView listOf(android.support.v4.app.Fragment fragment) {
        return (ListView) fragment.getView().findViewById(R.id.c4197_lion_fragment_subject_list);
    }

    /** Starts the activity the navigator asked for, with the navigator's intent. */
    private Activity start(Class<? extends Activity> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** Runs the main looper until the server has received apiName (after the last wait) and its answer is handled. */
    private void waitFor(PlatformServer server, String apiName) {
        long end = System.currentTimeMillis() + 10000;
        while (!server.received.subList(mark, server.received.size()).contains(apiName) && System.currentTimeMillis() < end) {
            idle();
            sleep();
        }
        assertTrue(apiName + " sent", server.received.subList(mark, server.received.size()).contains(apiName));
        mark = server.received.lastIndexOf(apiName) + 1;
        for (int i = 0; i < 40; i++) {
            idle();
            sleep();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException ignored) {
        }
    }
}
