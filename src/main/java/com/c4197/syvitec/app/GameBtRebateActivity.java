/*
 * Shows a RebateGameFragment filled from the intent's game id, name, need_user_id flag, parcelable
 * rebate data and serializable rebate info. loadData also posts a BtRewardForumSubjectRequest
 * whose SubjectIdCallback gets this activity. The menu action opens the community subject detail
 * screen for the value held in subjectId.
 */
package com.c4197.syvitec.app;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.c4197.syvitec.app.base.BaseTitleFragmentActivity;
import com.syvitec.bean.RebateData;
import com.syvitec.bean.RebateInfo;
import com.c4197.syvitec.fragment.rebate.RebateGameFragment;
import com.c4197.syvitec.request.BtRewardForumSubjectRequest;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.navigation.CommunityNavigator;
import com.c4197.syvitec.widget.actionbar.menu.ActionbarMenuImageView;
import com.c4197.pay.sdk.welfare.R;

public class GameBtRebateActivity extends BaseTitleFragmentActivity {

    /**
     * Package-visible, so other classes of this package can set it; while unset it is 0.
     */
    int subjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_layout_framelayout;
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
    }

    @Override
    protected void loadData(final Context context) {
        super.loadData(context);
        // Posted after the base loadData has run; its callback receives this activity.
        new BtRewardForumSubjectRequest(mContext, new SubjectIdCallback(this)).postRequest();
    }

    @Override
    protected void addFragments() {
        super.addFragments();
        Intent intent = getIntent();
        RebateGameFragment fragment = new RebateGameFragment();
        fragment.setGameId(intent.getStringExtra("id"));
        fragment.setGameName(intent.getStringExtra("name"));
        // need_user_id defaults to 0 when the extra is absent.
        fragment.setNeedUserId(intent.getIntExtra("need_user_id", 0));
        fragment.setRebateData((RebateData) intent.getParcelableExtra("data"));
        fragment.setRebateInfo((RebateInfo) intent.getSerializableExtra("rebate"));
        fragment.lazyLoad(this);
        FragmentManager manager = mFragmentManager;
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.c4197_lion_layout_framelayout, fragment);
        transaction.commit();
    }

    @Override
    protected void initData() {
        setTitle(R.string.c4197_lion_text_game_bt_rebate_apply);
    }

    @Override
    public void onMenuAction(int actionId) {
        super.onMenuAction(actionId);
        // actionId is not inspected, so every menu action opens the same screen; before subjectId
        // is set, String.valueOf gives "0".
        CommunityNavigator.startCommunitySubjectDetailActivity(mContext, "", String.valueOf(subjectId));
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {

    }

    /**
     * Inflates an icon menu view, tags it with the icon layout's id as menu item id, sets the red
     * question-mark drawable and adds it to the action bar.
     */
    final void addHelpMenuItem() {
        ActionbarMenuImageView menuImageView = (ActionbarMenuImageView) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_menu_icon);
        menuImageView.setMenuItemId(R.id.c4197_lion_layout_actionbar_menu_icon);
        menuImageView.setImageResource(R.drawable.c4197_lion_ic_red_question);
        addMenuItem(menuImageView);
    }
}
