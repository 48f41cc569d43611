/*
 * Holds a lazily created singleton that owns at most one FwManager at a time. showFloating
 * destroys any current manager and builds a new one before showing the icon, so each call starts
 * from freshly created floating windows.
 */
package com.c4197.syvitec.sdk;

import android.app.Activity;

import com.c4197.syvitec.utils.LogUtils;
import com.c4197.ccsdk.SdkLoginListener;

public class FwHelper {
    public static FwHelper sInstance;
    private FwManager mFwManager;

    public static FwHelper getInstance() {
        if (sInstance == null) {
            synchronized (FwHelper.class) {
                if (sInstance == null)
                    sInstance = new FwHelper();
            }

        }
        return sInstance;
    }

    public FwManager getFwManager() {
        // Creates a manager on demand. createFwManager replaces the field without calling
        // onDestroy on any previous manager.
        return mFwManager == null ? createFwManager() : mFwManager;
    }


    public FwManager createFwManager() {
        mFwManager = new FwManager();
        return mFwManager;
    }

    /**
     * 回收
     */
    protected void closeFwManager() {
        LogUtils.log("SyviTecSDK" , "FwHelper closeFwManager");
        if (mFwManager != null) {
            mFwManager.onDestroy();
            mFwManager = null;
        }
    }

    /**
     * 显示悬浮按钮
     */
    public void showFloating(Activity activity, int logintype, SdkLoginListener loginCallBack) {
        // closeFwManager always leaves the field null, so the check below always builds a new
        // manager here.
        closeFwManager();
        if (mFwManager == null)
            mFwManager = new FwManager();
        mFwManager.showFwIcon(activity , logintype, loginCallBack);
    }
}
