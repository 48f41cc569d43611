package com.c4197.syvitec.manager.praise;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本机记录的点赞：每个用户点赞过的帖子/评论
 */
public final class PraiseRecords {

	private static final String PREFS_NAME = "c4197_lion_praise_records";

	public static boolean isSubjectPraised(Context context, String subjectId, String userId) {
		return prefs(context).getBoolean(key("subject", subjectId, userId), false);
	}

	public static boolean isCommentPraised(Context context, String commentId, String userId) {
		return prefs(context).getBoolean(key("comment", commentId, userId), false);
	}

	public static void saveSubjectPraise(Context context, String subjectId, String userId) {
		prefs(context).edit().putBoolean(key("subject", subjectId, userId), true).apply();
	}

	public static void saveCommentPraise(Context context, String commentId, String userId) {
		prefs(context).edit().putBoolean(key("comment", commentId, userId), true).apply();
	}

	private static String key(String kind, String contentId, String userId) {
		return kind + "_" + userId + "_" + contentId;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
