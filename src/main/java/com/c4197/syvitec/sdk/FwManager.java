/*
 * Coordinates overlay windows drawn over a game activity: an icon, a main menu, a record panel, a
 * remaining-game-time panel and an authentication panel. Windows are created lazily with the
 * activity current at creation time. Their close callbacks chain into each other: closing the icon
 * leads to the menu or the record panel, and closing those leads back to the icon. A main-looper
 * handler drives a one-second recording tick and the closing of the record layout. onDestroy tears
 * every window down so that later show calls rebuild them.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.c4197.syvitec.observer.LoginManager;
import com.c4197.syvitec.utils.HandlerUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.StorageUtil;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.config.UserSession;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;
import com.c4197.syvitec.utils.record.RecordFileUtils;
import com.c4197.syvitec.utils.record.screenshot.BaseScreenshot;
import com.c4197.syvitec.widget.floating.FWAuthentication;
import com.c4197.syvitec.widget.floating.FWBase;
import com.c4197.syvitec.widget.floating.FWIcon;
import com.c4197.syvitec.widget.floating.FWRecord;
import com.c4197.syvitec.widget.floating.FWRemainGameTime;
import com.c4197.syvitec.widget.floating.OnFwMainAction;
import com.c4197.ccsdk.SdkLoginListener;

/**
 * 悬浮窗管理
 */
public class FwManager implements OnFwMainAction {
    /**
     * Self-rescheduling tick, handled in mUiHandler below.
     */
    public final static int MSG_COUNTER = 100;

    /**
     * Handled by asking the record window to close its layout; mUiHandler is handed to FWRecord
     * and BaseScreenshot.
     */
    public final static int MSG_DISMISS_RECORD_LAYOUT = 101;


    /**
     * Overwritten by every show call that takes an activity. Windows already built keep the
     * activity they were constructed with.
     */
    protected Activity mActivity;
    //悬浮按钮
    protected FWIcon mFwIcon;
    //主菜单
    protected FWBase mFwMain;

    FWRecord mFwRecord;

    private BaseScreenshot mBaseScreenshot;

    private FWAuthentication mFWAuthentication;

    private FWRemainGameTime mFWRemainGameTime;
    /**
     * While true, showFWAuthentication does nothing, so the remaining-time panel takes priority
     * over authentication.
     */
    private boolean mIsShowFWRemainGameTime;

    /**
     * Bound to the main looper, so messages are handled on the UI thread whichever thread sends
     * them.
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTER:
                    // 录制计时，每秒一次，满 900 次停止录制
                    if (mFwRecord != null) {
                        mFwRecord.addPeriod();
                        // The period is incremented before this check, so the tick that brings it
                        // to 900 stops recording instead of rescheduling. If mFwRecord is null,
                        // the chain simply ends.
                        if (mFwRecord.getPeriod() < 900L) {
                            HandlerUtils.sendEmptyMessageDelayed(mUiHandler, MSG_COUNTER, 1000);
                        } else {
                            mFwRecord.stopRecord();
                        }
                    }
                    break;
                case MSG_DISMISS_RECORD_LAYOUT:
                    if (mFwRecord != null) {
                        mFwRecord.closeRecordLayout();
                    }
                    break;
            }
        }
    };
    /**
     * Starts false, so the first toggle shows the windows.
     */
    private boolean mIsShowContentView;

    /**
     * 显示或隐藏悬浮
     */
    public void showOrHideContentView() {
        // While floating is locked, the toggle is ignored and the flag keeps its value.
        if(UserSession.getInstance().isFloatingLocked()) return;

        if (mIsShowContentView)
            hideContentView();
        else
            showContentView();
    }

    /**
     * 隐藏所有显示视图
     */
    public void hideContentView() {
        mIsShowContentView = false;
        // Any window may never have been created, so each one is null-checked.
        if (mFwIcon != null)
            mFwIcon.hideContentView();
        if (mFwMain != null)
            mFwMain.hideContentView();
        if (mFwRecord != null)
            mFwRecord.hideContentView();
        if (mFWRemainGameTime != null)
            mFWRemainGameTime.hideContentView();
    }

    /**
     * 显示所有显示视图
     */
    public void showContentView() {
        mIsShowContentView = true;
        if (mFwIcon != null)
            mFwIcon.showContentView();
        if (mFwMain != null)
            mFwMain.showContentView();
        if (mFwRecord != null)
            mFwRecord.showContentView();
        if (mFWRemainGameTime != null)
            mFWRemainGameTime.showContentView();
    }

    public void showFWRemainGameTime(Activity activity){
        mActivity = activity;
        if (activity != null) {
            // The flag is set before the window exists, which already blocks authentication.
            mIsShowFWRemainGameTime = true;
            if (mFWRemainGameTime == null) {
                // Empty close action: this panel goes away only through closeFWRemainGameTime or
                // onDestroy.
                mFWRemainGameTime = new FWRemainGameTime(activity, new FWBase.WindowCloseAction() {
                    @Override
                    public void onClose(int hiddenX, int hiddenY) {

                    }
                });
            }
            // Removing first makes a repeated call re-attach the same window.
            mFWRemainGameTime.removeView();
            mFWRemainGameTime.addView();
            if (mFwIcon != null) mFwIcon.notifyFWLocation();
        }else{
            LogUtils.log("SyviTecSDK" , "showFWRemainGameTime param activity is null!!");
        }
    }

    public void closeFWRemainGameTime() {
        // Cleared even if the panel was never created, which lets authentication show again.
        mIsShowFWRemainGameTime = false;
        if (mFWRemainGameTime != null) {
            mFWRemainGameTime.removeView();
        }
    }


    public void showFWAuthentication(Activity activity) {
        LogUtils.log("SyviTecSDK" , "showFWAuthentication mIsShowFWRemainGameTime:"+ mIsShowFWRemainGameTime);
        // Returns before storing the activity, so while the remaining-time panel is up this call
        // changes no state.
        if (mIsShowFWRemainGameTime) return;
        mActivity = activity;
        if (activity != null) {
            if (mFWAuthentication == null) {
                mFWAuthentication = new FWAuthentication(activity, new FWBase.WindowCloseAction() {
                    @Override
                    public void onClose(int hiddenX, int hiddenY) {
                        LogUtils.log("SyviTecSDK" , "showFWAuthentication WindowCloseAction onClose x:"+ hiddenX+", y:"+hiddenY);

                    }
                });
            }
            mFWAuthentication.removeView();
            mFWAuthentication.addView();
            if (mFwIcon != null) mFwIcon.notifyFWLocation();
        }else{
            LogUtils.log("SyviTecSDK" , "showFWAuthentication param activity is null!!");
        }
    }

    public void closeFWAuthentication() {
        LogUtils.log("SyviTecSDK" , "closeFWAuthentication");
        if (mFWAuthentication != null) {
            mFWAuthentication.removeView();
        }
    }


    /**
     * 显示悬浮按钮
     */
    public void showFwIcon(Activity activity) {
        LogUtils.log("SyviTecSDK" , "showFwIcon");

        mActivity = activity;
        if (activity != null) {
            // The icon is built once. Later calls re-add it, but it keeps its first activity and
            // its first close callback.
            if (mFwIcon == null) {
                mFwIcon = new FWIcon(activity, new FWBase.WindowCloseAction() {
                    @Override
                    public void onClose(int hiddenX, int hiddenY) {
                        closeFwIcon();
                    }
                });
            }
            mFwIcon.addView();
        }else{
            LogUtils.log("SyviTecSDK" , "showFwIcon param activity is null!!");
        }
    }

    public void showFwIcon(Activity activity, int loginType , SdkLoginListener loginCallBack) {
       LogUtils.log(  "showFwIcon");

        mActivity = activity;
        if (activity != null) {
            if (mFwIcon == null) {
                // Whichever showFwIcon overload first creates the icon fixes its close callback.
                // With this one, closing the icon opens the menu or record flow only after login,
                // and before login it starts the login flow instead.
                mFwIcon = new FWIcon(activity, new FWBase.WindowCloseAction() {
                    @Override
                    public void onClose(int hiddenX, int hiddenY) {
                        if (SDK.getInstance().isLogin()) {
                            closeFwIcon();
                        } else {
                            LoginManager.getInstance().onFwIconClick(loginType,loginCallBack);
                        }
                    }
                });
            }
            mFwIcon.addView();
        }else{
            LogUtils.log("SyviTecSDK" , "showFwIcon param activity is null!!");
        }
    }

    /**
     * 回收悬浮按钮
     */
    public void closeFwIcon() {
        // Compares the configured SDK name resource with the simple name of SyviTecSdkOL. For that
        // SDK, API 21 and above go to the record panel, while older devices launch the
        // anti-addiction screen and leave the icon in place.
        if (SDK.getInstance().getApplication().getString(R.string.c4197_lion_text_sdk_name).equals(SyviTecSdkOL.class.getSimpleName())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mFwIcon.removeView();
                showFwRecord();
            } else {
                AntiAddictionLauncher.launch(mActivity);
            }
            return;
        }

        // For other SDKs, an active recording returns to the record panel; otherwise the main menu
        // opens.
        if (mFwRecord == null || !mFwRecord.isRecording()) {
            mFwIcon.removeView();
            showFwMain();
        } else {
            mFwIcon.removeView();
            showFwRecord();
        }
    }


    /**
     * 显示主菜单显示
     */
    public void showFwMain() {
        if (mFwMain == null) {
            // The menu class is found by swapping the simple name inside the icon's full class
            // name, e.g. "x.y.FWIcon" becomes "x.y.FWMainMenu". It must have a (Context,
            // WindowCloseAction, OnFwMainAction) constructor. On failure, the exception is only
            // printed and mFwMain stays null.
            try {
                // 通过反射创建同包下的 FWMainMenu
                mFwMain = (FWBase) Class.forName(FWIcon.class.getName()
                        .replace(FWIcon.class.getSimpleName(), "FWMainMenu"))
                        .getConstructor(new Class[]{Context.class, FWBase.WindowCloseAction.class, OnFwMainAction.class})
                        .newInstance(mActivity, new FWBase.WindowCloseAction() {
                            @Override
                            public void onClose(int hiddenX, int hiddenY) {
                                // Closing the menu returns to the icon through the one-argument
                                // overload.
                                showFwIcon(mActivity);
                            }
                        }, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mFwMain.addView();
    }


    @Override
    public void showFwRecord(){
        if (mFwRecord == null) {
            // Built once, sharing mUiHandler for the recording tick and layout dismissal.
            mFwRecord = new FWRecord(mActivity, mUiHandler, RecordFileUtils.getRecordDir(), new FWRecord.FWRecordAction() {
                @Override
                public void onClose(int hiddenX, int hiddenY) {
                    showFwIcon(mActivity);
                }

                @Override
                public void returnOnStopRecord() {
                    mFwRecord.removeView();
                    showFwIcon(mActivity);
                }

                @Override
                public void returnOnStartRecord() {
                    mFwRecord.removeView();
                    showFwIcon(mActivity);
                }

                @Override
                public void returnOnNormal() {
                    mFwRecord.removeView();
                    // Returns to the menu only if it was created earlier; otherwise it goes back
                    // to the icon.
                    if (mFwMain != null) showFwMain();
                    else {
                        showFwIcon(mActivity);
                    }
                }

                @Override
                public void onTakePic() {
                    takePic();
                }
            });
        }
        mFwRecord.addView();
    }

    /**
     * 执行截图
     */
    final void takePic() {
        LogUtils.log("Logger" , "takePic----------------------");
        // The helper is created only after canScreenshot passes, which shows a toast on failure.
        // Once created, it is reused without checking again.
        if (mBaseScreenshot == null && canScreenshot())
            mBaseScreenshot = BaseScreenshot.create(mActivity, mUiHandler, RecordFileUtils.getScreenshotDir());
        if (mBaseScreenshot != null)
            mBaseScreenshot.capture();
    }

    public boolean canRecord() {
        // Recording needs API 21 or later plus an available SD card. The toast on failure reads
        // mActivity, so that field must be set.
        boolean isOk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && StorageUtil.isSdCardAvailable();
        if (!isOk) {
            ToastUtils.showToast(mActivity, mActivity.getString(R.string.c4197_lion_toast_sd_card_unable));
        }
        return isOk;
    }

    public boolean canScreenshot() {
        return canRecord();
    }

    /**
     * 资源回收
     */
    public void onDestroy() {
        // Each window is destroyed and nulled so that the next show call rebuilds it. Pending
        // handler messages then find mFwRecord null and do nothing.
        LogUtils.log("SyviTecSDK" , "FwManager onDestroy");

        if (mFwIcon != null) {
            mFwIcon.onDestroy();
            mFwIcon = null;
        }
        if (mFwMain != null) {
            mFwMain.onDestroy();
            mFwMain = null;
        }
        if (mFwRecord != null) {
            mFwRecord.onDestroy();
            mFwRecord = null;
        }
        if(mFWRemainGameTime != null) {
            mFWRemainGameTime.onDestroy();
            mFWRemainGameTime = null;
        }

        if(mFWAuthentication != null){
            mFWAuthentication.onDestroy();
            mFWAuthentication = null;
        }

        mActivity = null;
        mIsShowFWRemainGameTime = false;
    }
}
