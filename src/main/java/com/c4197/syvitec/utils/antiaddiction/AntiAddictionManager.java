package com.c4197.syvitec.utils.antiaddiction;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.observer.RemainGameTimeDispatcher;
import com.c4197.syvitec.request.GetConfigRequest;
import com.c4197.syvitec.request.SyncGameTimeRequest;
import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ActivityUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.syvitec.bean.AntiAddictionStatus;
import com.syvitec.bean.PackageAuthPopInfo;
import com.syvitec.dialog.DialogBuilder;

/**
 * 未成年人防沉迷：登录后按服务端配置（v4.sdkUser.getConfig）和剩余时长（v4.sdkUser.syncGameTime）每秒倒计时，
 * 剩 5 分钟提醒，用完后提示并交给 {@link AntiAddictionListener}；游戏切到后台时暂停并同步剩余时长。
 */
public class AntiAddictionManager implements Runnable {

    private static final int FIVE_MINUTES = 5 * 60;
    private static AntiAddictionManager mIns;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private AntiAddictionListener mListener;
    private PackageAuthPopInfo mConfig;
    private AntiAddictionStatus mStatus;
    private int mRemainingTime;
    private boolean mCounting;
    private boolean mStopped;

    public static synchronized AntiAddictionManager getInstance() {
        if (mIns == null) {
            mIns = new AntiAddictionManager();
        }
        return mIns;
    }

    public static String formatTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setListener(AntiAddictionListener listener) {
        mListener = listener;
    }

    public AntiAddictionStatus getAntiAddictionStatus() {
        return mStatus;
    }

    public int getRemainingTime() {
        return mRemainingTime;
    }

    public boolean isAntiAddictionEnabled() {
        return mStatus != null && "open".equals(mStatus.packageFatigueType);
    }

    /**
     * 登录、实名认证之后：取防沉迷配置和剩余时长，未成年人开始倒计时。
     */
    public void initOrUpdateAntiAddictionIfNeed() {
        if (mContext == null || !SDK.getInstance().isLogin()) {
            return;
        }
        new GetConfigRequest(mContext, ActivityUtils.getAppId(mContext), new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object data) {
                mConfig = (PackageAuthPopInfo) ((Pair) data).second;
                syncGameTime(0);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (mListener != null) {
                    mListener.onLoadUserConfigFail();
                }
            }
        }).postRequest();
    }

    private void syncGameTime(int timeType) {
        new SyncGameTimeRequest(mContext, ActivityUtils.getAppId(mContext), mRemainingTime, timeType, new RequestListenerAdapter() {
            @Override
            public void onSuccess(Object data) {
                onStatus((AntiAddictionStatus) ((Pair) data).second);
            }
        }).postRequest();
    }

    private void onStatus(AntiAddictionStatus status) {
        mStatus = status;
        mRemainingTime = status.surplusTime;
        if (!isAntiAddictionEnabled() || status.isAdult()) {
            cancelCountDown();
            if (mListener != null) {
                mListener.onCloseFWRemainGameTime();
            }
        } else if (!status.canPlayGame || mRemainingTime <= 0) {
            cancelCountDown();
            if (mListener != null) {
                mListener.onGameTimeOver();
            }
        } else {
            if (mListener != null) {
                mListener.onShowFWRemainGameTime();
            }
            if (!mStopped) {
                startCountDown();
            }
        }
    }

    private void startCountDown() {
        mHandler.removeCallbacks(this);
        mCounting = true;
        mHandler.postDelayed(this, 1000L);
    }

    @Override
    public void run() {
        if (!mCounting) {
            return;
        }
        mRemainingTime--;
        RemainGameTimeDispatcher.getInstance().onRemainGameTimeCountDown(mRemainingTime);
        if (mRemainingTime == FIVE_MINUTES && mListener != null) {
            mListener.onRemainGameTimeFiveMinutes(mStatus);
        }
        if (mRemainingTime <= 0) {
            mCounting = false;
            mStatus.canPlayGame = false;
            mStatus.surplusTime = 0;
            syncGameTime(1);
            return;
        }
        mHandler.postDelayed(this, 1000L);
    }

    public void cancelCountDown() {
        mCounting = false;
        mHandler.removeCallbacks(this);
    }

    /**
     * 剩余不足 5 分钟的提醒。
     */
    public void showRemainGameTime(Activity activity, AntiAddictionStatus status) {
        String msg = !TextUtils.isEmpty(status.msg) ? status.msg : "您今日的剩余游戏时间为" + formatTime(mRemainingTime);
        ToastUtils.showToastLong(activity, msg);
    }

    /**
     * 游戏时间已用完：提示后交给游戏退出登录或结束游戏。
     */
    public void showGameTimeOverDialog(final Activity activity) {
        String title = mConfig != null && !TextUtils.isEmpty(mConfig.popTitle) ? mConfig.popTitle : "健康游戏提示";
        String msg = mStatus != null && !TextUtils.isEmpty(mStatus.msg) ? mStatus.msg
                : mConfig != null && !TextUtils.isEmpty(mConfig.popContent) ? mConfig.popContent : "您今日的游戏时间已用完";
        new DialogBuilder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SDK.getInstance().notifyUnderageLogoutOrKillApp(activity);
                    }
                })
                .create()
                .show();
    }

    public void onActivityStart() {
        mStopped = false;
        if (!mCounting && mStatus != null && isAntiAddictionEnabled() && !mStatus.isAdult() && mRemainingTime > 0) {
            startCountDown();
        }
    }

    public void onActivityPause() {
        if (mCounting) {
            cancelCountDown();
            syncGameTime(1);
        }
    }

    public void onActivityStop() {
        mStopped = true;
        cancelCountDown();
    }

    /**
     * 退出登录：停止倒计时，忘记本账号的状态。
     */
    public void clear() {
        cancelCountDown();
        mStatus = null;
        mConfig = null;
        mRemainingTime = 0;
    }

    public void release() {
        clear();
        mListener = null;
    }
}
