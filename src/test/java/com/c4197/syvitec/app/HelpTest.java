package com.c4197.syvitec.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.pay.sdk.help.R;
import com.c4197.syvitec.core.MsgCounter;
import com.c4197.syvitec.request.CustomerServiceInfoRequest;
import com.c4197.syvitec.utils.CameraLauncher;
import com.c4197.syvitec.utils.ImageSelectListener;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.syvitec.utils.navigation.AccountNavigator;
import com.c4197.syvitec.utils.navigation.HelpNavigator;
import com.c4197.syvitec.utils.navigation.SystemMsgNavigator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.HelpApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.LoginSupport;

/**
 * Help centre, system messages and the in-app web page, each from the navigator the SDK and the user centre call,
 * for a logged-in account against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    private PlatformServer server;
    private Application app;
    private int mark;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        app = RuntimeEnvironment.getApplication();
        FreshSdk.fresh(app);
        LoginSupport.login(server, app);
    }

    @After
    public void tearDown() {
        server.stop();
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        Gallery.picture = "/sdcard/DCIM/a.jpg";
    }

    @Test
    public void helpCentreShowsTheServersFaqAndContactAndSendsFeedback() throws Exception {
        HelpNavigator.startHelpActivity(app, 0);
        HelpActivity help = (HelpActivity) start(HelpActivity.class);
        waitFor("v3.sdk.faqList");
        ListView faqs = (ListView) help.findViewById(R.id.c4197_lion_fragment_faq_list);
        assertEquals("账号问题", faqs.getAdapter().getItem(0));
        faqs.performItemClick(null, 0, 0);
        assertEquals("忘记密码怎么办？", faqs.getAdapter().getItem(0));
        help.onBackPressed();
        assertEquals("账号问题", faqs.getAdapter().getItem(0));
        assertFalse(help.isFinishing());

        help.findViewById(R.id.c4197_lion_tab_contact).performClick();
        idle();
        String contact = ((TextView) help.findViewById(R.id.c4197_lion_fragment_contact_info)).getText().toString();
        assertTrue(contact, contact.contains("service@example.com") && contact.contains("4000000000"));

        help.findViewById(R.id.c4197_lion_tab_feedback).performClick();
        ((EditText) help.findViewById(R.id.c4197_lion_fragment_feedback_content)).setText("支付后没到账");
        ((EditText) help.findViewById(R.id.c4197_lion_fragment_feedback_contact)).setText("13900000000");
        help.findViewById(R.id.c4197_lion_fragment_feedback_submit).performClick();
        waitFor("v3.sdk.postFeedback");
        JSONObject feedback = (JSONObject) server.table("feedback").get("1");
        assertEquals("支付后没到账", feedback.getString("content"));
        assertEquals("mobile", feedback.getString("contact_type"));
        assertEquals("13900000000", feedback.getString("contact_way"));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefusedWithoutARequest() {
        HelpNavigator.startHelpActivity(app, 1);
        HelpActivity help = (HelpActivity) start(HelpActivity.class);
        assertEquals(1, help.getCurrentItem());
        ((EditText) help.findViewById(R.id.c4197_lion_fragment_feedback_content)).setText("   ");
        int sent = server.received.size();
        help.findViewById(R.id.c4197_lion_fragment_feedback_submit).performClick();
        idle();
        assertEquals(help.getString(R.string.c4197_lion_toast_feedback_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(server.received.subList(sent, server.received.size()).contains("v3.sdk.postFeedback"));
    }

    @Test
    public void systemMessagesListTheAccountsMessagesAndOpenOne() throws Exception {
        String userId = String.valueOf(standin.server.LoginApis.byNameOrPhone(server, LoginSupport.USER).get("user_id"));
        HelpApis.addMessage(server, userId, "维护通知", "今晚维护", server.getBaseUrl() + "/msg/1", true);
        HelpApis.addMessage(server, userId, "充值返利", "充值送券", server.getBaseUrl() + "/msg/2", true);

        SystemMsgNavigator.openSystemMsg(app);
        SystemMsgActivity list = (SystemMsgActivity) start(SystemMsgActivity.class);
        waitFor("v3.sdk.systemMsgList");
        assertEquals("read once listed: the user centre's count drops to 0", 0, MsgCounter.systemMsgCount);
        ListView listView = list.listView;
        assertEquals(2, listView.getCount() - listView.getFooterViewsCount());
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("充值返利", ((TextView) row.findViewById(com.c4197.pay.sdk.msg.R.id.c4197_lion_fragment_system_msg_item_title)).getText().toString());
        row.performClick();
        SystemMsgItemActivity item = (SystemMsgItemActivity) start(SystemMsgItemActivity.class);
        assertEquals("充值返利", item.getTitle().toString());
        assertEquals(server.getBaseUrl() + "/msg/2", item.getIntent().getStringExtra("url"));
    }

    @Test
    public void theUserCentreCountsTheUnreadSystemMessagesWithoutReadingThem() throws Exception {
        String userId = String.valueOf(standin.server.LoginApis.byNameOrPhone(server, LoginSupport.USER).get("user_id"));
        for (int i = 1; i <= 5; i++) {
            HelpApis.addMessage(server, userId, "通知" + i, "内容", server.getBaseUrl() + "/msg/" + i, false);
        }
        Robolectric.buildActivity(SyviTecUserCenterActivity.class).setup();
        waitFor("v3.sdk.systemMsgList");
        assertEquals("5", newMsgCount(Robolectric.buildActivity(SyviTecUserCenterActivity.class).setup().get()));
        for (Object message : (List<?>) server.table("system_msgs").get(userId)) {
            assertEquals("still unread", 0, ((JSONObject) message).getInt("read_status"));
        }
        SystemMsgNavigator.openSystemMsg(app);
        start(SystemMsgActivity.class);
        waitFor("v3.sdk.systemMsgList");
        assertEquals("0", newMsgCount(Robolectric.buildActivity(SyviTecUserCenterActivity.class).setup().get()));
    }

    @Test
    public void systemMessagesPastTheFirstPageLoadAsTheListScrollsToItsEnd() throws Exception {
        String userId = String.valueOf(standin.server.LoginApis.byNameOrPhone(server, LoginSupport.USER).get("user_id"));
        for (int i = 1; i <= 57; i++) {
            HelpApis.addMessage(server, userId, "消息" + i, "", server.getBaseUrl() + "/msg/" + i, false);
        }
        SystemMsgNavigator.openSystemMsg(app);
        ListView listView = ((SystemMsgActivity) start(SystemMsgActivity.class)).listView;
        waitFor("v3.sdk.systemMsgList");
        TextView footer = (TextView) listView.findViewById(R.id.c4197_lion_layout_footerview);
        for (int shown = 10; shown < 57; shown += 10) {
            assertEquals(shown, listView.getCount() - listView.getFooterViewsCount());
            assertEquals("正在加载…", footer.getText().toString());
            for (int i = 0; i < 30; i++) { // the player scrolls to the list's end
                listView.scrollListBy(listView.getHeight());
            }
            waitFor("v3.sdk.systemMsgList");
        }
        assertEquals(57, listView.getCount() - listView.getFooterViewsCount());
        assertEquals("没有更多了", footer.getText().toString());
        View oldest = listView.getAdapter().getView(56, null, listView);
        assertEquals("消息1", ((TextView) oldest.findViewById(com.c4197.pay.sdk.msg.R.id.c4197_lion_fragment_system_msg_item_title)).getText().toString());
    }

    @Test
    public void webPageBackWalksThePageHistoryBeforeClosing() {
        AccountNavigator.openWebPage(app, "隐私政策", server.getBaseUrl() + "/privacy");
        WebViewActivity page = (WebViewActivity) start(WebViewActivity.class);
        assertEquals("隐私政策", page.getTitle().toString());
        WebView webView = webViewIn(page);
        assertEquals(server.getBaseUrl() + "/privacy", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory(server.getBaseUrl() + "/privacy");
        shadowOf(webView).pushEntryToHistory(server.getBaseUrl() + "/privacy/2");
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void customerServiceOpensThePageTheServerConfigured() throws Exception {
        HelpApis.setClickAction(server, "SDK_悬浮球", "qiyu", server.getBaseUrl() + "/kefu", "");
        new CustomerServiceInfoRequest(app, null).postRequest();
        waitFor("v3.sdk.customerServiceInfo");
        UserSession.getInstance().getClickAction("SDK_悬浮球").performAction(app);
        CustomerServiceActivity service = (CustomerServiceActivity) start(CustomerServiceActivity.class);
        assertEquals(server.getBaseUrl() + "/kefu", shadowOf(webViewIn(service)).getLastLoadedUrl());
    }

    @Test
    public void photoChooserHandsThePickedPictureToThePageThatAsked() {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        final List<File> picked = new ArrayList<File>();
        CameraLauncher.getInstance().addListener(new ImageSelectListener() {
            public void onImageSelected(File file) {
                picked.add(file);
            }
        });
        AccountNavigator.openImagePicker(Robolectric.buildActivity(Activity.class).setup().get());
        ChoicePhotoActivity chooser = (ChoicePhotoActivity) start(ChoicePhotoActivity.class);
        GridView grid = (GridView) chooser.findViewById(com.c4197.syvitec.R.id.c4197_lion_activity_choice_photo);
        assertEquals(2, grid.getAdapter().getCount());
        chooser.onItemClick(1);
        assertEquals("[/sdcard/DCIM/a.jpg]", picked.toString());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void anAvatarPickedFromTheAlbumInTheUserCentreIsUploadedAndShown() throws Exception {
        File picture = File.createTempFile("avatar", ".jpg");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{9, 8, 7});
        out.close();
        Gallery.picture = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SyviTecUserCenterActivity centre = Robolectric.buildActivity(SyviTecUserCenterActivity.class).setup().get();
        waitFor("v3.sdk.profile");
        assertEquals("", centre.userInfo.icon);

        centre.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_activity_syvitec_my_center_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.c4197_dlg_photo_album).performClick();
        ChoicePhotoActivity chooser = (ChoicePhotoActivity) start(ChoicePhotoActivity.class);
        chooser.onItemClick(1);
        waitFor("v3.user.updateProfile");
        waitFor("v3.sdk.profile");
        String key = (String) server.table("uploads").keySet().iterator().next();
        assertArrayEquals(new byte[]{9, 8, 7}, (byte[]) server.table("uploads").get(key));
        assertEquals(server.getBaseUrl() + "/files/" + key, centre.userInfo.icon);

        // the dialog's camera: the photo the camera app writes through the granted content URI becomes the avatar
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Thread.sleep(1000); // past the one-second click throttle
        centre.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_activity_syvitec_my_center_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.c4197_dlg_camera).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        OutputStream shot = app.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shot.write(new byte[]{4, 5, 6});
        shot.close();
        shadowOf(centre).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor("v3.user.updateProfile");
        waitFor("v3.sdk.profile");
        String photo = centre.userInfo.icon.substring((server.getBaseUrl() + "/files/").length());
        assertArrayEquals(new byte[]{4, 5, 6}, (byte[]) server.table("uploads").get(photo));
    }

    @Test
    public void grantingTheCameraFromTheAvatarDialogOpensTheCameraWithoutASecondTap() {
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        SyviTecUserCenterActivity centre = Robolectric.buildActivity(SyviTecUserCenterActivity.class).setup().get();
        waitFor("v3.sdk.profile");
        centre.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_activity_syvitec_my_center_avatar).performClick();
        View camera = ShadowDialog.getLatestDialog().findViewById(R.id.c4197_dlg_camera);
        camera.performClick();
        // refused: the camera stays closed and the dialog stays for the album
        answerPermissions(centre, android.content.pm.PackageManager.PERMISSION_DENIED);
        assertEquals(null, shadowOf(centre).getNextStartedActivityForResult());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // asked again and granted: the camera opens on the system's answer
        camera.performClick();
        answerPermissions(centre, android.content.pm.PackageManager.PERMISSION_GRANTED);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(centre).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aPhotoTakenForTheAvatarIsUploadedWhenTheCentreComesBackAsADeviceBringsItBack() throws Exception {
        File picture = File.createTempFile("forum", ".jpg");
        Gallery.picture = picture.getAbsolutePath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SyviTecUserCenterActivity> controller = Robolectric.buildActivity(SyviTecUserCenterActivity.class).setup();
        waitFor("v3.sdk.profile");
        takePhoto(controller, Activity.RESULT_OK);
        waitFor("v3.sdk.profile");
        String photo = controller.get().userInfo.icon.substring((server.getBaseUrl() + "/files/").length());
        assertArrayEquals(new byte[]{4, 5, 6}, (byte[]) server.table("uploads").get(photo));

        // the camera left with back: nothing uploads, and a picture then chosen for a forum post is not the avatar
        takePhoto(controller, Activity.RESULT_CANCELED);
        AccountNavigator.openImagePicker(Robolectric.buildActivity(Activity.class).setup().get());
        ((ChoicePhotoActivity) start(ChoicePhotoActivity.class)).onItemClick(1);
        for (int i = 0; i < 100; i++) {
            idle();
            sleep();
        }
        assertEquals(1, server.table("uploads").size());
        assertEquals(server.getBaseUrl() + "/files/" + photo, controller.get().userInfo.icon);
    }

    // ---- helpers

    /** Avatar, camera; the camera app answers result while the centre comes back as Android 10+ brings it back. */
    private void takePhoto(ActivityController<SyviTecUserCenterActivity> controller, int result) throws Exception {
        SyviTecUserCenterActivity centre = controller.get();
        Thread.sleep(1000); // past the one-second click throttle
        centre.findViewById(com.c4197.syvitec.sdk.R.id.c4197_lion_activity_syvitec_my_center_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.c4197_dlg_camera).performClick();
        Intent camera = shadowOf(centre).getNextStartedActivityForResult().intent;
        OutputStream shot = app.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shot.write(new byte[]{4, 5, 6});
        shot.close();
        controller.pause().stop().restart();
        shadowOf(centre).receiveResult(camera, result, null);
        controller.resume();
    }

    /** The system's answer to the page's pending permission request (camera included), all granted or all refused. */
    private void answerPermissions(Activity activity, int result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(java.util.Arrays.asList(names).contains(Manifest.permission.CAMERA));
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        if (result == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(names);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The device's gallery: one picture. */
    public static class Gallery extends android.content.ContentProvider {
        static String picture = "/sdcard/DCIM/a.jpg";

        public boolean onCreate() { return true; }
        public String getType(android.net.Uri uri) { return null; }
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) { return new android.os.Bundle(); }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(
                    new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{"5", picture});
            return cursor;
        }
    }

    /** The user centre's 系统消息 count. */
    private static String newMsgCount(SyviTecUserCenterActivity centre) {
        return ((TextView) centre.findViewById(R.id.c4197_lion_activity_syvitec_my_center_new_msg_count)).getText().toString();
    }

    private static WebView webViewIn(Activity page) {
        View view = page.findViewById(R.id.c4197_lion_layout_framelayout);
        while (!(view instanceof WebView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (WebView) view;
    }

    /** Starts the activity the navigator asked for, with the navigator's intent. */
    private Activity start(Class<? extends Activity> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper until the server has received apiName (after the last wait) and its answer is handled. */
    private void waitFor(String apiName) {
        long end = System.currentTimeMillis() + 10000;
        while (!server.received.subList(mark, server.received.size()).contains(apiName) && System.currentTimeMillis() < end) {
            idle();
            sleep();
        }
        assertTrue(apiName + " sent", server.received.subList(mark, server.received.size()).contains(apiName));
        mark = server.received.lastIndexOf(apiName) + 1;
        for (int i = 0; i < 30; i++) {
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
