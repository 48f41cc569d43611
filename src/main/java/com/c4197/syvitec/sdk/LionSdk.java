/*
 * Runs a chain of delayed server requests after login and turns each result into a dialog handed
 * to DialogQueue. The order is push notice, activity announcement, daily login reward, welfare
 * card rewards (only when the card is not yet activated), valid coupons, and finally rebates plus
 * pending coupons. Each step except the last two is started from the previous request's onFinish
 * rather than its onSuccess. Each dialog lives in one field and is registered under a fixed number
 * (25, 20, 19, 18, 15, 10), which its dismiss action reports back to the queue. clear and
 * onDestroy drop all six dialogs, and the remaining overrides map navigation calls onto helper
 * classes.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.c4197.syvitec.app.user.MyOrderCCSdkActivity;
import com.c4197.syvitec.app.user.MyOrderForRechargeCCActivity;
import com.syvitec.bean.Announcement;
import com.syvitec.bean.Coupon;
import com.syvitec.bean.CouponInfo;
import com.syvitec.bean.DailyLoginReward;
import com.syvitec.bean.PushNoticeBean;
import com.syvitec.bean.WelfarePackage;
import com.c4197.syvitec.callback.DialogDismissListener;
import com.c4197.syvitec.callback.PhoneUpdateListener;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.request.ActivityMsgRequest;
import com.c4197.syvitec.request.CouponListRequest;
import com.c4197.syvitec.request.CustomerServiceInfoRequest;
import com.c4197.syvitec.request.DailyLoginRewardRequest;
import com.c4197.syvitec.request.PushNoticeRequest;
import com.c4197.syvitec.request.RebateListRequest;
import com.c4197.syvitec.core.api.coupon.request.ValidCouponList;
import com.c4197.syvitec.welfare.CanReceiveWelfareCard;
import com.syvitec.dialog.ActivityNoticeDialog;
import com.syvitec.dialog.CouponPendingDialog;
import com.syvitec.dialog.DailyLoginRewardDialog;
import com.syvitec.dialog.DlgWelfareCardDailyRewards;
import com.syvitec.dialog.PendingCouponDialog;
import com.syvitec.dialog.PushNoticeDialog;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.RebateShareUtils;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.syvitec.utils.queue.DialogEvent;
import com.c4197.syvitec.utils.queue.DialogQueue;
import com.c4197.syvitec.utils.navigation.CommunityNavigator;
import com.c4197.syvitec.utils.navigation.CouponActions;
import com.c4197.syvitec.utils.navigation.HelpNavigator;
import com.c4197.syvitec.utils.navigation.SystemMsgNavigator;
import com.c4197.syvitec.utils.phone.PhoneBindHelper;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

class LionSdk extends SyviTecSdkOL {
    /**
     * Each dialog field holds at most one live instance of its kind and is null when none is
     * pending; every show method first drops the old instance through its dismiss helper.
     */
    private ActivityNoticeDialog mDlgActivityNotice;
    private PendingCouponDialog mDlgCouponExpiring;
    private DailyLoginRewardDialog mDlgDailyLoginReward;
    private PushNoticeDialog mDlgPushNotice;
    private DlgWelfareCardDailyRewards mDlgWelfareCardDailyRewards;
    /**
     * Holds the CouponPendingDialog built by showDlgCouponPending, registered under 10.
     */
    private CouponPendingDialog mDlgWelfare;

    @Override
    protected void clear() {
        super.clear();
        // Each dismiss helper returns at once when its field is null, so all six can be called
        // even if only some dialogs were ever created.
        dismissDlgPushNotice();
        dismissDlgActivityNotice();
        dismissDlgCouponExpiring();
        dismissDlgCouponPending();
        dismissDlgDailyLoginReward();
        dismissDlgWelfareDailyRewards();
    }

    @Override
    protected void fetchCustomerServiceInfo() {
        // No listener is passed, so this method neither waits for nor acts on the response.
        new CustomerServiceInfoRequest(mApplication, null).postRequest();
    }

    @Override
    protected void fetchDialogInformationAfterLoginSucceed() {
        // Entry point after a successful login; everything else in the dialog chain hangs off this
        // call.
        requestUserNoticeMessage();
    }

    // Starts the chain: push notice, then activity notice, daily login reward and coupons
    private void requestUserNoticeMessage() {
        // The first request waits 2000 ms; later steps use 100 or 200 ms, or no delay for the
        // pending-coupon step.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new PushNoticeRequest(mActivity, 1, 10, new RequestListenerAdapter() {

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        try {
                            // The response arrives as a Pair whose second element is the notice; a
                            // bad cast or a null bean throws inside the try, and the chain still
                            // goes on from onFinish.
                            final PushNoticeBean bean = (PushNoticeBean) ((Pair) o).second;
                            // The notice id is compared as a string, so the session decides per id
                            // whether this notice is still due.
                            if (UserSession.getInstance().shouldShowPushNotice(String.valueOf(bean.id))) {
                                // With an image, the dialog is built only after the image finishes
                                // loading and only if the activity is still present and not
                                // finishing; without an image it is built at once.
                                if (!TextUtils.isEmpty(bean.activityImg)) {
                                    ImageUtils.loadImage(mActivity, bean.activityImg, new SimpleImageLoadingListener() {

                                        @Override
                                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                            super.onLoadingComplete(imageUri, view, loadedImage);
                                            if (mActivity != null && !mActivity.isFinishing()) {
                                                showDlgPushNotice(mActivity, bean);
                                            }
                                        }
                                    });
                                } else {
                                    showDlgPushNotice(mActivity, bean);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called from onFinish, so the announcement step runs whether the push
                        // notice request succeeded, failed or showed nothing.
                        showActivity();
                    }
                }).postRequest();
            }
        }, 2000);
    }

    public void showDlgPushNotice(Context context, PushNoticeBean data) {
        // Dropping the previous dialog first keeps the queue from holding two push notices at
        // once.
        dismissDlgPushNotice();
        mDlgPushNotice = new PushNoticeDialog(context);
        mDlgPushNotice.setData(data);
        // On dismiss the field is cleared and 25, the same number the dialog was registered with,
        // is reported to the queue.
        mDlgPushNotice.setDismissAction(new DialogDismissListener() {

            @Override
            public void onDialogDismiss() {
                dismissDlgPushNotice();
                DialogQueue.getInstance().reportDismiss(25);
            }
        });
        // The dialog is not shown here; registering it hands display timing to DialogQueue.
        DialogQueue.getInstance().register(new DialogEvent(25, mDlgPushNotice));
    }

    final void dismissDlgPushNotice() {
        if (mDlgPushNotice != null) {
            // Detaching the dismiss action before unregistering means a dropped dialog no longer
            // runs the callback that clears the field and reports 25.
            mDlgPushNotice.setDismissAction(null);
            mDlgPushNotice.setData(null);
            DialogQueue.getInstance().unregister(mDlgPushNotice);
            mDlgPushNotice = null;
        }
    }

    protected void showActivity() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                new ActivityMsgRequest(mActivity, new RequestListenerAdapter() {

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        // The announcement is read from the Pair's second element, as in the push
                        // notice step.
                        final Announcement data = (Announcement) ((Pair) o).second;
                        if (!TextUtils.isEmpty(data.activityImg)) {
                            ImageUtils.loadImage(mActivity, data.activityImg, new SimpleImageLoadingListener() {

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    super.onLoadingComplete(imageUri, view, loadedImage);
                                    if (mActivity != null && !mActivity.isFinishing()) {
                                        showDlgActivityNotice(mActivity, data);
                                    }
                                }
                            });
                        } else {
                            showDlgActivityNotice(mActivity, data);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Called from onFinish, so the daily reward request follows even when no
                        // announcement was shown.
                        showDLgDailyLoginReward();
                    }
                }).postRequest();
            }
        }, 100);
    }

    protected void showDLgDailyLoginReward() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                new DailyLoginRewardRequest(mActivity, new RequestListenerAdapter() {

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        Pair pair = (Pair) o;
                        // The reward object is passed straight to the dialog constructor.
                        showDlgDailyLoginReward(mActivity, (DailyLoginReward) pair.second);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Continues the chain to the welfare card step regardless of this
                        // request's outcome.
                        showWelfareCardDailyRewards();
                    }
                }).postRequest();
            }
        }, 100);
    }

    protected void showWelfareCardDailyRewards() {
        // Only a user whose welfare card is not activated is asked whether a card can be received;
        // an activated user skips straight to coupons, so both branches reach showCoupon.
        if (!UserSession.getInstance().isWelfareCardActivated()) {
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    new CanReceiveWelfareCard(mActivity, new RequestListenerAdapter() {

                        @Override
                        public void onSuccess(Object o) {
                            super.onSuccess(o);
                            Pair pair = (Pair) o;
                            showDlgWelfareDailyRewards(mActivity, (WelfarePackage) pair.second);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Reached from onFinish, so the coupon step runs even when no welfare
                            // package came back.
                            showCoupon();
                        }
                    }).postRequest();
                }
            }, 100);
        } else {
            showCoupon();
        }
    }

    @Override
    protected void showCoupon() {
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                new ValidCouponList(mActivity, 1, 10, new RequestListenerAdapter() {

                    @Override
                    public void onSuccess(Object o) {
                        // Keeps only coupons whose status is 1; for statuses [1, 2, 1] two coupons
                        // go to the dialog.
                        Pair pair = (Pair) o;
                        List<CouponInfo> list = new ArrayList<>();
                        for (CouponInfo c : (List<CouponInfo>) pair.second) {
                            if (c.status == 1) {
                                list.add(c);
                            }
                        }

                        // An empty filtered list makes showDlgCouponExpiring return after dropping
                        // any old dialog, so nothing new is registered.
                        showDlgCouponExpiring(mActivity, list);

                        // The pending-coupon step is started here in onSuccess, so it only runs
                        // after a successful valid-coupon response.
                        showPendingCoupon();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }).postRequest();
            }
        }, 200);
    }

    protected void showPendingCoupon() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Both lists are created before either request so the two nested listeners can
                // fill them and the last onFinish can read them.
                final List rebateList = new ArrayList<>();
                final List<Coupon> couponList = new ArrayList<>();

                new RebateListRequest(mActivity, -1, 1, new RequestListenerAdapter() {

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        List second = (List) ((Pair) o).second;
                        // Returning only leaves onSuccess; onFinish still starts the coupon
                        // request with rebateList left empty.
                        if (second.isEmpty()) {
                            return;
                        }

                        List list = second;
                        // At most three rebates are kept; five results give the first three,
                        // copied into rebateList by addAll.
                        if (second.size() > 3) {
                            list = second.subList(0, 3);
                        }
                        rebateList.addAll(list);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The coupon request starts in the rebate request's onFinish, so the two
                        // run one after the other and rebateList is settled before it is read
                        // below.
                        new CouponListRequest(mActivity, 1, 10, new RequestListenerAdapter() {

                            @Override
                            public void onSuccess(Object o) {
                                super.onSuccess(o);
                                Pair pair = (Pair) o;
                                List<Coupon> data = new ArrayList<>();
                                for (Coupon c : (List<Coupon>) pair.second) {
                                    // Only coupons with remainNum above 0 count, then the list is
                                    // capped at three the same way as rebates.
                                    if (c.remainNum > 0) {
                                        data.add(c);
                                    }
                                }

                                if (data.isEmpty()) {
                                    return;
                                }

                                List<Coupon> dataTemp = data;
                                if (data.size() > 3) {
                                    dataTemp = data.subList(0, 3);
                                }
                                couponList.addAll(dataTemp);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // The dialog is built when either list has entries; with both
                                // empty nothing is registered.
                                if (!rebateList.isEmpty() || !couponList.isEmpty()) {
                                    showDlgCouponPending(mActivity, rebateList, couponList);
                                }
                            }
                        }).postRequest();
                    }
                }).postRequest();
            }
        });
    }

    public void showDlgActivityNotice(Context context, Announcement data) {
        // Same replace-then-register pattern as the push notice, under 20.
        dismissDlgActivityNotice();

        mDlgActivityNotice = new ActivityNoticeDialog(context);
        mDlgActivityNotice.setData(data);
        mDlgActivityNotice.setDismissAction(new DialogDismissListener() {

            @Override
            public void onDialogDismiss() {
                dismissDlgActivityNotice();
                // Reports 20, the number this dialog was registered with.
                DialogQueue.getInstance().reportDismiss(20);
            }
        });
        DialogQueue.getInstance().register(new DialogEvent(20, mDlgActivityNotice));
    }

    final void dismissDlgActivityNotice() {
        if (mDlgActivityNotice != null) {
            mDlgActivityNotice.setDismissAction(null);
            mDlgActivityNotice.setData(null);

            DialogQueue.getInstance().unregister(mDlgActivityNotice);
            mDlgActivityNotice = null;
        }
    }

    public void showDlgDailyLoginReward(Context context, DailyLoginReward couponDetail) {
        dismissDlgDailyLoginReward();

        // The reward data goes in through the constructor, and the dismiss helper below clears
        // only the listener, not the data.
        mDlgDailyLoginReward = new DailyLoginRewardDialog(context, couponDetail);
        mDlgDailyLoginReward.setDismissAction(new DialogDismissListener() {

            @Override
            public void onDialogDismiss() {
                dismissDlgDailyLoginReward();
                // Reports 19, matching the registration below.
                DialogQueue.getInstance().reportDismiss(19);
            }
        });
        DialogQueue.getInstance().register(
                new DialogEvent(19, mDlgDailyLoginReward));
    }

    final void dismissDlgDailyLoginReward() {
        if (mDlgDailyLoginReward != null) {
            mDlgDailyLoginReward.setDismissAction(null);
            DialogQueue.getInstance().unregister(mDlgDailyLoginReward);
            mDlgDailyLoginReward = null;
        }
    }

    public void showDlgWelfareDailyRewards(Context context, WelfarePackage data) {
        dismissDlgWelfareDailyRewards();

        // This dialog type uses setOnDialogDismissAction instead of setDismissAction; the dismiss
        // helper clears it through the same method.
        mDlgWelfareCardDailyRewards = new DlgWelfareCardDailyRewards(context);
        mDlgWelfareCardDailyRewards.setData(data);
        mDlgWelfareCardDailyRewards.setOnDialogDismissAction(new DialogDismissListener() {

            @Override
            public void onDialogDismiss() {
                dismissDlgWelfareDailyRewards();
                // Reports 18, matching the registration below.
                DialogQueue.getInstance().reportDismiss(18);
            }
        });
        DialogQueue.getInstance().register(
                new DialogEvent(18, mDlgWelfareCardDailyRewards));
    }

    public void dismissDlgWelfareDailyRewards() {
        if (mDlgWelfareCardDailyRewards != null) {
            mDlgWelfareCardDailyRewards.setOnDialogDismissAction(null);
            mDlgWelfareCardDailyRewards.setData(null);

            DialogQueue.getInstance().unregister(mDlgWelfareCardDailyRewards);
            mDlgWelfareCardDailyRewards = null;
        }
    }

    public void showDlgCouponExpiring(Context context, List<CouponInfo> data) {
        dismissDlgCouponExpiring();

        // The old dialog is dropped before this check, so an empty list clears any earlier
        // expiring-coupon dialog without replacing it.
        if (data.size() < 1) {
            return;
        }

        mDlgCouponExpiring = new PendingCouponDialog(context);
        mDlgCouponExpiring.setDismissAction(new DialogDismissListener() {

            @Override
            public void onDialogDismiss() {
                dismissDlgCouponExpiring();
                // Reports 15, matching the registration below.
                DialogQueue.getInstance().reportDismiss(15);
            }
        });
        mDlgCouponExpiring.setCoupons(data);

        DialogQueue.getInstance().register(new DialogEvent(15, mDlgCouponExpiring));
    }

    final void dismissDlgCouponExpiring() {
        if (mDlgCouponExpiring != null) {
            mDlgCouponExpiring.setDismissAction(null);
            // Coupons are cleared along with the listener before the dialog leaves the queue.
            mDlgCouponExpiring.setCoupons(null);

            DialogQueue.getInstance().unregister(mDlgCouponExpiring);
            mDlgCouponExpiring = null;
        }
    }

    public void showDlgCouponPending(Activity act, List rebateList, List<Coupon> couponList) {
        dismissDlgCouponPending();

        // The dialog gets both the capped coupon list and the capped rebate list built in
        // showPendingCoupon.
        mDlgWelfare = new CouponPendingDialog(act);
        mDlgWelfare.setDismissAction(new DialogDismissListener() {

            @Override
            public void onDialogDismiss() {
                dismissDlgCouponPending();
                // Reports 10, matching the registration below.
                DialogQueue.getInstance().reportDismiss(10);
            }
        });
        mDlgWelfare.setCoupons(couponList);
        mDlgWelfare.setRebateList(rebateList);

        DialogQueue.getInstance().register(new DialogEvent(10, mDlgWelfare));
    }

    final void dismissDlgCouponPending() {
        if (mDlgWelfare != null) {
            mDlgWelfare.setDismissAction(null);
            mDlgWelfare.setCoupons(null);
            // Both lists are cleared from the dialog before it is unregistered.
            mDlgWelfare.setRebateList(null);

            DialogQueue.getInstance().unregister(mDlgWelfare);
            mDlgWelfare = null;
        }
    }

    @Override
    protected String getPayActivityName() {
        // Returns the fully qualified class name of MyOrderCCSdkActivity as the pay screen name.
        return MyOrderCCSdkActivity.class.getName();
    }

    @Override
    public String getWelfareCardPayActivityName() {
        // Returns the class name used for welfare card recharge payments, distinct from the
        // general pay screen above.
        return MyOrderForRechargeCCActivity.class.getName();
    }

    @Override
    public void onDestroy(Activity act) {
        super.onDestroy(act);
        // Same six teardowns as clear, so no dialog field outlives the destroyed activity.
        dismissDlgPushNotice();
        dismissDlgActivityNotice();
        dismissDlgCouponExpiring();
        dismissDlgCouponPending();
        dismissDlgDailyLoginReward();
        dismissDlgWelfareDailyRewards();
    }

    @Override
    public void gotoMyWalletRecharge(Context ctx) {
        CouponActions.openWalletRecharge(ctx);
    }

    @Override
    public void gotoWelfareActivity(Context ctx) {
        RebateShareUtils.openWelfareActivity(ctx);
    }

    @Override
    public void gotoWelfareGift(Context ctx) {
        RebateShareUtils.openWelfareGift(ctx);
    }

    @Override
    public void gotoSystemMsgActivity(Context c) {
        SystemMsgNavigator.openSystemMsg(c);
    }

    @Override
    public void bindPhone(final Activity activity) {
        // Phone binding is posted onto the SDK's handler, and the result callback is empty, so
        // success or error is ignored here.
        HandlerUtils.post(getHandler(), new Runnable() {
            @Override
            public void run() {
                PhoneBindHelper.getInstance().bindPhone(activity, new PhoneUpdateListener() {
                    @Override
                    public void onUserUpdatePhoneResult(boolean succeed, String error) {

                    }
                });
            }
        });
    }

    @Override
    public void startCustomerServiceActivity(Context c, String orderId) {
        super.startCustomerServiceActivity(c, orderId);
        // The parent implementation runs first, then the help navigator opens the customer service
        // screen with the same order id.
        HelpNavigator.startCustomerServiceActivity(c, orderId);
    }

    @Override
    public void startHelpActivity(Context c, int type) {
        super.startHelpActivity(c, type);
        // The navigator is called with 2 rather than type; type only reaches the parent's method.
        HelpNavigator.startHelpActivity(c, 2);
    }

    @Override
    public void startActivityAndRebateActivity(Context ctx) {
        // Opens the same screen as gotoWelfareActivity.
        RebateShareUtils.openWelfareActivity(ctx);
    }

    @Override
    public void startCommunitySubjectDetailActivity(Context ctx, String title, String subjectId) {
        CommunityNavigator.startCommunitySubjectDetailActivity(ctx, title, subjectId);
    }

    @Override
    public void startWelfareCardActivity(Context ctx) {
        CouponActions.openWelfareCard(ctx);
    }
}
