package com.c4197.syvitec.fragment;

import static com.c4197.syvitec.fragment.GiftBagTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.c4197.syvitec.app.ActivityAndRebateActivity;
import com.c4197.syvitec.app.GameBtRebateActivity;
import com.c4197.syvitec.app.MyRebateDetailActivity;
import com.c4197.syvitec.app.MyRebateListActivity;
import com.c4197.syvitec.sdk.SyviTecSdk;
import com.c4197.pay.sdk.welfare.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.LoginApis;
import standin.server.PlatformServer;
import testsupport.FreshSdk;
import testsupport.LoginSupport;

/**
 * Rebates from the game's gotoWelfareActivity: activities and rebate activities, apply (required fields), my rebates, change one.
 */
@RunWith(RobolectricTestRunner.class)
public class RebateTest {
    private PlatformServer server;
    private Activity game;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start();
        FreshSdk.fresh(RuntimeEnvironment.getApplication());
        game = Robolectric.buildActivity(Activity.class).setup().get();
        LoginSupport.login(server, game);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Activity from, Class<T> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private static ListView list(Activity page, final int count) throws Exception {
        final ListView list = (ListView) page.findViewById(R.id.c4197_lion_layout_listview);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
        return list;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aRebateIsAppliedForOnlyWhenFilledInListedAndChanged() throws Exception {
        SyviTecSdk.getInstance().gotoWelfareActivity(game);
        ActivityAndRebateActivity page = open(game, ActivityAndRebateActivity.class);
        // two headers (my rebates, the activities) and the two rebate activities
        ListView rebates = list(page, 4);
        View ongoing = rebates.getAdapter().getView(2, null, rebates);
        ongoing.findViewById(R.id.c4197_lion_item_game_rebate_btn).performClick();
        GameBtRebateActivity apply = open(page, GameBtRebateActivity.class);

        type(apply, R.id.c4197_lion_fragment_rebate_apply_role_name, "剑客");
        apply.findViewById(R.id.c4197_lion_fragment_rebate_apply_submit).performClick();
        assertEquals(apply.getString(R.string.c4197_lion_toast_rebate_fill_all), ShadowToast.getTextOfLatestToast());
        assertTrue(server.table("rebate_applications").isEmpty());

        type(apply, R.id.c4197_lion_fragment_rebate_apply_role_id, "10086");
        type(apply, R.id.c4197_lion_fragment_rebate_apply_server_name, "一区");
        type(apply, R.id.c4197_lion_fragment_rebate_apply_begin, "2026-12-01");
        type(apply, R.id.c4197_lion_fragment_rebate_apply_end, "2026-12-05");
        apply.findViewById(R.id.c4197_lion_fragment_rebate_apply_submit).performClick();
        final String userId = (String) LoginApis.byNameOrPhone(server, LoginSupport.USER).get("user_id");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "申请已提交".equals(ShadowToast.getTextOfLatestToast()) && server.table("rebate_applications").containsKey(userId);
            }
        });
        final Map<String, Map<String, Object>> mine = (Map<String, Map<String, Object>>) server.table("rebate_applications").get(userId);
        assertEquals("一区", mine.get("1").get("serverName"));

        rebates.getAdapter().getView(0, null, rebates).performClick();
        MyRebateListActivity myList = open(page, MyRebateListActivity.class);
        ListView applications = list(myList, 1);
        assertEquals("示例游戏", ((android.widget.TextView) applications.getAdapter().getView(0, null, applications)
                .findViewById(R.id.c4197_item_my_rebate_name)).getText().toString()); // the game's title, not a canned name
        applications.getAdapter().getView(0, null, applications).performClick();
        final MyRebateDetailActivity detail = open(myList, MyRebateDetailActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "10086".equals(((EditText) detail.findViewById(R.id.c4197_lion_fragment_rebate_apply_role_id)).getText().toString());
            }
        });
        type(detail, R.id.c4197_lion_fragment_rebate_apply_server_name, "二区");
        detail.findViewById(R.id.c4197_lion_fragment_rebate_apply_submit).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "二区".equals(mine.get("1").get("serverName"));
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aForumActivityOpensItsSubject() throws Exception {
        Map<String, Object> activity = (Map<String, Object>) server.table("activities").get("1");
        activity.put("activity_type", "forum_subject");
        activity.put("target_object", "123");
        SyviTecSdk.getInstance().gotoWelfareActivity(game);
        ActivityAndRebateActivity page = open(game, ActivityAndRebateActivity.class);
        ListView rebates = list(page, 4);
        final ViewGroup activities = (ViewGroup) rebates.getAdapter().getView(1, null, rebates);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activities.getChildCount() == 1;
            }
        });
        activities.getChildAt(0).performClick();
        Intent subject = shadowOf(page).getNextStartedActivity();
        assertEquals("com.c4197.syvitec.app.community.CommunitySubjectDetailActivity", subject.getComponent().getClassName());
        assertEquals("123", subject.getStringExtra("subject_id"));
    }
}
