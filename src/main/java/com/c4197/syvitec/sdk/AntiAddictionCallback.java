/*
 * Reacts to anti-addiction events by driving UI on the owner's current activity. It logs out when
 * the user config cannot load, shows remaining-time and time-over dialogs, and opens or closes
 * floating-window panels through FwHelper. Every floating-window call first checks getFwManager
 * for null and does nothing when no manager exists.
 */
package com.c4197.syvitec.sdk;

import com.syvitec.bean.AntiAddictionStatus;
import com.syvitec.bean.PackageAuthPopInfo;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.antiaddiction.AntiAddictionListener;
import com.c4197.syvitec.utils.antiaddiction.AntiAddictionManager;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;

class AntiAddictionCallback implements AntiAddictionListener {

    private final SyviTecSdkOL owner;

    AntiAddictionCallback(SyviTecSdkOL owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadUserConfigFail() {
        SDK.getInstance().logout(owner.mActivity);
    }

    @Override
    public void onRemainGameTimeFiveMinutes(AntiAddictionStatus status) {
        // The remaining-time notice is shown only when some time is left; a status with
        // surplusTime of zero or less is dropped.
        if (status.surplusTime > 0) {
            AntiAddictionManager.getInstance().showRemainGameTime(owner.mActivity, status);
        }
    }

    @Override
    public void onGameTimeOver() {
        AntiAddictionManager.getInstance().showGameTimeOverDialog(owner.mActivity);
        // Once time is over, the remaining-time floating panel is closed too, if a floating-window
        // manager exists.
        if (FwHelper.getInstance().getFwManager() != null) {
            FwHelper.getInstance().getFwManager().closeFWRemainGameTime();
        }
    }

    public void onShowAntiAddiction(PackageAuthPopInfo packageAuthPopInfo) {

    }

    @Override
    public void onShowFWRemainGameTime() {
        if (FwHelper.getInstance().getFwManager() != null) {
            LogUtils.log(new Object[]{"SyviTecSDK", "onShowFWRemainGameTime, so closeFWAuthentication"});
            // The authentication panel is closed first, so the remaining-time panel takes its
            // place instead of both being shown.
            FwHelper.getInstance().getFwManager().closeFWAuthentication();
            FwHelper.getInstance().getFwManager().showFWRemainGameTime(owner.mActivity);
        }
    }

    @Override
    public void onCloseFWRemainGameTime() {
        if (FwHelper.getInstance().getFwManager() != null) {
            FwHelper.getInstance().getFwManager().closeFWRemainGameTime();
        }
    }

    @Override
    public void onStartUserAntiAddictSystemActivity() {
        AntiAddictionLauncher.launchSystemActivity(owner.mActivity);
    }
}
