/*
 * User center screen that adds an extra inflated section to UserCenterActivity. initViews inflates
 * that section into the "other" container, looks up its views and gives each entry a click
 * listener. loadData fires the personal-center and receive-count requests, and the package-visible
 * methods update badges and the visibility of the gift, activity, subsidiary and change views.
 * bindUserInfo fills in the balance, coupon count, user info and authentication state. Hiding an
 * entry calls refreshLayout, which posts ChildViewCleaner onto the item grid. The activity is
 * registered with UserCenterStateManager from initViews until onDestroy.
 */
package com.c4197.syvitec.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvitec.bean.ClickAction;
import com.syvitec.bean.EntityAuthBean;
import com.syvitec.bean.UserCenterProfile;
import com.c4197.syvitec.core.MsgCounter;
import com.c4197.syvitec.request.ReceiveCountRequest;
import com.c4197.syvitec.request.UpdatePhoneRequest;
import com.c4197.syvitec.core.api.coupon.request.PersonalCenter;
import com.syvitec.dialog.AccountDialog;
import com.c4197.syvitec.event.FWIconBadgeDispatcher;
import com.c4197.syvitec.event.UserCenterListener;
import com.c4197.syvitec.event.UserCenterStateManager;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.syvitec.view.item.UserCenterItemGridLayout;
import com.c4197.syvitec.view.item.UserInfoView;
import com.c4197.syvitec.view.item.UserItemView;
import com.c4197.pay.sdk.user.R;

public class SyviTecUserCenterActivity extends UserCenterActivity
        implements UserCenterListener {

    private View changeView;
    /**
     * At most one AccountDialog is held at a time; showPopup dismisses any previous one first.
     */
    private AccountDialog popupDialog;

    private View giftView;
    private View serviceView;

    private TextView couponBadge;
    private TextView newMsgCount;

    private UserItemView balanceItem;
    TextView giftBadge;

    UserItemView welfareBalanceItem;

    /**
     * The grid that refreshLayout posts ChildViewCleaner to after an entry is hidden.
     */
    UserCenterItemGridLayout itemGrid;
    View welfareView;
    TextView welfarePending;

    private UserItemView couponItem;

    private UserInfoView userInfoView;

    View welfareCenterView;

    private TextView subsidiaryInfo;
    private TextView authInfo;

    @Override
    protected void initViews() {
        super.initViews();
        // Paired with the unregister in onDestroy; while registered, onRefresh reloads the receive
        // count.
        UserCenterStateManager.getInstance().register(this);
        ViewGroup otherLayout = (ViewGroup) findViewById(R.id.c4197_lion_activity_syvitec_my_center_other);
        View otherView = ViewInflater.inflate(mContext, R.layout.c4197_lion_activity_syvitec_my_center_other_layout);
        otherLayout.addView(otherView);
        authInfo = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_auth_info);
        subsidiaryInfo = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_user_subsidiary_info);
        serviceView = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_service);
        balanceItem = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_balance);
        welfareBalanceItem = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_welfare_balance);
        couponItem = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_coupon);
        userInfoView = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_user_info);
        newMsgCount = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_new_msg_count);
        welfarePending = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_user_welfare_pending);
        activityView = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_activity);
        itemGrid = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_item_layout);
        welfareCenterView = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_welfare_center);


        // The "SDK_悬浮球" click action decides whether the service entry appears at all: a none
        // action hides it, and any other is run by ServiceClick on tap.
        ClickAction clickAction = UserSession.getInstance().getClickAction("SDK_悬浮球");
        serviceView.setVisibility(clickAction.isNone() ? View.GONE : View.VISIBLE);
        serviceView.setOnClickListener(new ServiceClick(this, clickAction));

        otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_charge).setOnClickListener(new ChargeClick(this));

        otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_coupon_layout).setOnClickListener(new UserCenterFirstClickListener(this));
        otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_get_coupon_layout).setOnClickListener(new UserCenterSecondClickListener(this));

        subsidiaryInfo.setText(Html.fromHtml(getString(R.string.c4197_lion_text_user_center_subsidiary_notice)));
        subsidiaryInfo.setOnClickListener(new UserCenterTransferClickListener(this));

        otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_user_subsidiary)
                .setOnClickListener(new UserCenterAccountClickListener(this));


        giftView = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_gift);
        giftView.setOnClickListener(new UserCenterWelfareClickListener(this));


        activityView.setOnClickListener(new UserCenterRebateClickListener(this));
        otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_new_msg_layout)
                .setOnClickListener(new UserCenterSystemMsgClickListener(this));

        // Unlike the other views, the coupon badge and change view are looked up on the activity
        // layout rather than in otherView.
        couponBadge = findViewById(R.id.c4197_lion_activity_syvitec_my_center_coupon_badger);

        changeView = findViewById(R.id.c4197_lion_activity_syvitec_my_center_change);

        // Shows the cached sum of system and notice message counts at once, then asks UserSession
        // to refresh the count.
        newMsgCount.setText(String.valueOf(MsgCounter.systemMsgCount + MsgCounter.noticeMsgCount));
        UserSession.getInstance().refreshNewMsgCount();

        // The pending label and the welfare entry each get their own WelfareClick, so both open
        // the same action.
        welfarePending.setOnClickListener(new WelfareClick(this));
        welfareView = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_welfare);
        welfareView.setOnClickListener(new WelfareClick(this));

        welfareCenterView.setOnClickListener(new AccountInfoClick(this));

        giftBadge = otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_gift_badge);

        TextView privacyView = (TextView) otherView.findViewById(R.id.c4197_lion_syvitec_my_center_privacy);
        privacyView.setOnClickListener(new PrivacyPolicyClick(this));

        TextView infoListView = (TextView) otherView.findViewById(R.id.c4197_lion_syvitec_my_center_info_list);
        infoListView.setOnClickListener(new UserInfoListClick(this));

        TextView shareListView = (TextView) otherView.findViewById(R.id.c4197_lion_syvitec_my_center_share_list);
        shareListView.setOnClickListener(new ShareListClick(this));

        otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_auth_layout).setOnClickListener(new RefreshClick(this));

        otherView.findViewById(R.id.c4197_lion_activity_syvitec_my_center_hide_floating).setOnClickListener(new FloatingHideClick(this));
    }

    /**
     * Any open dialog is dismissed before a new one is made, so only the dialog in popupDialog is
     * live and carries AccountResultHandler.
     */
    final void showPopup() {
        dismissPopup();

        popupDialog = new AccountDialog(mContext);
        popupDialog.setListener(new AccountResultHandler(this));

        popupDialog.show();
    }

    /**
     * The listener is detached before dismissal and the field is nulled, so a second call, as from
     * showPopup and then onDestroy, does nothing.
     */
    final void dismissPopup() {
        if (popupDialog != null) {
            popupDialog.setListener(null);
            popupDialog.dismiss();
            popupDialog = null;
        }
    }


    /**
     * Shows the commit loading dialog and posts UpdatePhoneRequest with a BindPhoneCallback that
     * holds newPhone and the context. This method does not close the dialog itself.
     */
    final void submitForm(Context mContext, String account, String password, String newPhone, String newCode) {
        showDlgLoading(getResources().getString(R.string.c4197_lion_dlg_commit_ing));
        UpdatePhoneRequest request = new UpdatePhoneRequest(mContext,
                account, password, newPhone,
                newCode, new BindPhoneCallback(this, newPhone, mContext));
        request.postRequest();
    }

    /**
     * Compares constant strings against userAuthStatus, so a null status falls through to "未认证"
     * instead of throwing. "auth_ing" gives "认证中", and either success value gives "已认证"; the
     * values must match the server spelling exactly as written here.
     */
    @SuppressWarnings("ConstantConditions")
    private void updateAuthStatus() {
        EntityAuthBean authBean = SDK.getInstance().getEntityAuthBean();
        if ("auth_ing".equals(authBean.userAuthStatus)) {
            authInfo.setText("认证中");
        } else if ("auth_sucess_adult".equals(authBean.userAuthStatus)
                || "auth_sucess_teenage".equals(authBean.userAuthStatus)) {
            authInfo.setText("已认证");
        } else {
            authInfo.setText("未认证");
        }
    }


    @Override
    protected void bindUserInfo(UserCenterProfile userInfo) {
        super.bindUserInfo(userInfo);

        // Balance and coupon count are shown through String.valueOf, without any formatting.
        balanceItem.setText(String.valueOf(userInfo.ccplayMoney));

        couponItem.setText(String.valueOf(userInfo.couponCount));

        userInfoView.setUserBean(userInfo);
        updateAuthStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The coupon badge is only hidden here when the session flag is set; showing it again is
        // left to updateCouponBadge.
        if (UserSession.getInstance().isHideCouponBadge()) {
            couponBadge.setVisibility(View.GONE);
        }
        // The inherited updatePhone2 receives the SDK's current phone each time the screen
        // resumes.
        updatePhone2(SDK.getInstance().getPhone(), false);
    }

    @Override
    protected void releaseViews() {
        super.releaseViews();
        balanceItem = null;
        couponItem = null;
    }


    @Override
    protected void loadData(Context context) {
        super.loadData(context);
        // The two requests run independently: PersonalCenter reports to WelfareInfoCallback and
        // ReceiveCountRequest to SubsidiaryCallback, and no order between their replies is assumed
        // here.
        PersonalCenter personalCenter = new PersonalCenter(mContext, new WelfareInfoCallback(this));
        personalCenter.postRequest();
        loadUserInfo();
    }


    /**
     * Also used by onRefresh, so a refresh re-fetches only the receive count, not the
     * personal-center data.
     */
    private void loadUserInfo() {
        ReceiveCountRequest receiveCountRequest = new ReceiveCountRequest(mContext
                , new SubsidiaryCallback(this));
        receiveCountRequest.postRequest();
    }


    final void setSubsidiaryVisible(boolean visible) {
        // Does nothing if the view has not been bound yet.
        if (subsidiaryInfo != null) {
            subsidiaryInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Posting defers ChildViewCleaner until after the current UI pass, so it runs once the
     * visibility change has been applied. If itemGrid is null or posting throws, the exception is
     * swallowed.
     */
    final void refreshLayout() {
        try {
            itemGrid.post(new ChildViewCleaner(this));
        } catch (Exception ignored) {
        }
    }


    /**
     * A non-empty url shows the change entry and binds a UrlClick for that url; a null or empty
     * url hides the entry.
     */
    final void bindChangeView(final String url) {
        if (!TextUtils.isEmpty(url)) {
            if (changeView != null) {
                changeView.setVisibility(View.VISIBLE);
                changeView.setOnClickListener(new UrlClick(this, url));
            }
        } else {
            changeView.setVisibility(View.GONE);
        }
    }


    /**
     * For example, a count of 3 with the hide flag off shows "3"; a count of 0 or below, or the
     * flag set, hides the badge and refreshes the grid.
     */
    final void updateCouponBadge(int couponCount) {
        if (couponBadge == null) {
            return;
        }
        if (couponCount > 0 && !UserSession.getInstance().isHideCouponBadge()) {
            couponBadge.setText(String.valueOf(couponCount));
            couponBadge.setVisibility(View.VISIBLE);
        } else {
            couponBadge.setVisibility(View.GONE);
            refreshLayout();
        }
    }


    /**
     * giftIdent above zero decides whether the gift entry appears, while giftCount drives the
     * badge separately. For example, ident 0 with count 2 hides the entry and refreshes the grid,
     * yet still shows "2" on the badge unless the hide flag is set.
     */
    final void updateGiftBadge(int giftIdent, int giftCount) {
        if (giftView == null) {
            return;
        }
        boolean hasGift = giftIdent > 0;
        giftView.setVisibility(hasGift ? View.VISIBLE : View.GONE);
        if (!hasGift) {
            refreshLayout();
        }
        giftBadge.setVisibility(giftCount > 0 && !UserSession.getInstance().isHideGiftBadge() ? View.VISIBLE : View.GONE);
        giftBadge.setText(String.valueOf(giftCount));
    }

    private View activityView;

    /**
     * Only hiding refreshes the grid; showing the entry does not.
     */
    final void setActivityVisible(boolean visible) {
        if (activityView != null) {
            activityView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (!visible) {
                refreshLayout();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Tells FWIconBadgeDispatcher each time this screen pauses.
        FWIconBadgeDispatcher.getInstance().notifyActivityPaused();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6263 with RESULT_OK reloads every section through loadData; any other
        // result is left to the base class.
        if (requestCode == 6263 && Activity.RESULT_OK == resultCode) {
            loadData(mContext);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is closed and the state listener removed as the activity is destroyed, which
        // balances the registration done in initViews.
        dismissPopup();
        UserCenterStateManager.getInstance().unregister(this);
    }

    /**
     * Reloads only the receive count through loadUserInfo.
     */
    @Override
    public void onRefresh() {
        loadUserInfo();
    }
}
