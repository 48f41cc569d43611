package com.c4197.syvitec.utils.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * 社区页面：帖子详情、楼层、搜索、发帖、选图、版块。
 */
public class CommunityNavigator {

    private static final String COMMUNITY = "community.";

    public static void startCommunitySubjectDetailActivity(Context context, String title, String subjectId) {
        Intent intent = ActivityLauncher.intent(context, COMMUNITY + "CommunitySubjectDetailActivity");
        intent.putExtra("subject_title", title);
        intent.putExtra("subject_id", subjectId);
        ActivityLauncher.startActivity(context, intent);
    }

    public static void navigateToComment(Context context, String title, String commentId, String userId, String userName, boolean isSelf) {
        Intent intent = ActivityLauncher.intent(context, COMMUNITY + "CommunitySubjectFloorDetailActivity");
        intent.putExtra("title", title);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        intent.putExtra("is_self", isSelf);
        ActivityLauncher.startActivity(context, intent);
    }

    public static void openSearch(Context context, String sectionId) {
        Intent intent = ActivityLauncher.intent(context, COMMUNITY + "CommunitySubjectSearchActivity");
        intent.putExtra("section_id", sectionId);
        ActivityLauncher.startActivity(context, intent);
    }

    public static void openPostNormal(Context context, String sectionId) {
        Intent intent = ActivityLauncher.intent(context, COMMUNITY + "CommunityPostNormalActivity");
        intent.putExtra("section_id", sectionId);
        ActivityLauncher.startActivity(context, intent);
    }

    public static void openPhoto(Activity activity, String filePath, int requestCode) {
        Intent intent = ActivityLauncher.intent(activity, COMMUNITY + "CommunityChoiceCameraPhotoActivity");
        intent.putExtra("file_name", filePath);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openChoicePhoto(Context context, int num) {
        Intent intent = ActivityLauncher.intent(context, COMMUNITY + "CommunityChoicePhotoActivity");
        intent.putExtra("num", num);
        ActivityLauncher.startActivity(context, intent);
    }

    public static void openPlate(Context context, String title, int tab) {
        Intent intent = ActivityLauncher.intent(context, COMMUNITY + "CommunityPlateDetailActivity");
        intent.putExtra("title", title);
        intent.putExtra("CommunityPlateDetailActivity_tab", tab);
        ActivityLauncher.startActivity(context, intent);
    }
}
