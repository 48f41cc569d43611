package com.c4197.syvitec.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syvitec.bean.UserCenterProfile;

/**
 * 实名认证与防沉迷页面。
 */
public class AntiAddictionLauncher {

    public static final int REQUEST_CODE_ANTI_ADDICT = 1299;

    /**
     * 用户中心（其中有实名认证入口）。
     */
    public static void launch(Context context) {
        ActivityLauncher.startActivity(context, ActivityLauncher.intent(context, "SyviTecUserCenterActivity"));
    }

    /**
     * 实名认证与防沉迷页。
     */
    public static void startAuth(Activity activity) {
        ActivityLauncher.startActivity(activity, ActivityLauncher.intent(activity, "user.UserAntiAddictSystemActivity"));
    }

    /**
     * 防沉迷系统页，关闭后回到 onActivityResult(1299)。
     */
    public static void launchSystemActivity(Activity activity) {
        activity.startActivityForResult(ActivityLauncher.intent(activity, "user.UserAntiAddictSystemActivity"), REQUEST_CODE_ANTI_ADDICT);
    }

    /**
     * 海外用户已提交认证时的认证状态页。
     */
    public static void startOverseasAuth(Activity activity) {
        ActivityLauncher.startActivity(activity, ActivityLauncher.intent(activity, "user.UserOverSeasAntiAddictSystemActivity"));
    }

    /**
     * 申请注销账号页。
     */
    public static void openUserInfoEdit(Activity activity, UserCenterProfile userInfo) {
        Intent intent = ActivityLauncher.intent(activity, "ApplyDeleteActivity");
        intent.putExtra("EXTRA_NAME_USER", userInfo);
        ActivityLauncher.startActivity(activity, intent);
    }
}
