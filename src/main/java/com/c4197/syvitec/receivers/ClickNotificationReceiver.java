/*
 * Handles a notification click by reading a string extra named type and opening a list screen. For
 * image or video it first tries to start two activities of another installed package, its main
 * screen and then its screenshot or video screen. If either start throws, it opens this app's own
 * screenshot or video list instead. Any other type value does nothing.
 */
package com.c4197.syvitec.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.c4197.syvitec.app.ScreenShotListActivity;
import com.c4197.syvitec.app.VideoRecordListActivity;
import com.c4197.syvitec.utils.LogUtils;

public class ClickNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.log("ClickNotificationReceiver----------------------");
		// Only the exact values image and video are acted on; a different value falls through both
		// branches.
		String type=intent.getStringExtra("type");
		if(type.equals("image")){
			try {
				Intent intent1 = new Intent();
				// NEW_TASK is set on every intent because a receiver's context is not an activity
				// and cannot start one into an existing task.
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent1.setComponent(new ComponentName("com.lion.market", "com.lion.market.app.MainActivity"));
				context.startActivity(intent1);

				// Started after the main screen so it lands on top of it in the same task.
				Intent intent2 = new Intent();
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent2.setComponent(new ComponentName("com.lion.market", "com.lion.market.app.user.MyScreenshotActivity"));
				context.startActivity(intent2);
			} catch (Exception e) {
				// Also reached when the first start worked and only the second failed, so the
				// external main screen may already be open.
				Intent intent1 = new Intent(context, ScreenShotListActivity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			}
		}else if(type.equals("video")){
			try {
				Intent intent1 = new Intent();
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent1.setComponent(new ComponentName("com.lion.market", "com.lion.market.app.MainActivity"));
				context.startActivity(intent1);

				Intent intent2 = new Intent();
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent2.setComponent(new ComponentName("com.lion.market", "com.lion.market.app.user.MyVideoActivity"));
				context.startActivity(intent2);
			} catch (Exception e) {
				// Same fallback as the image branch, using the local video list instead.
				Intent intent1 = new Intent(context, VideoRecordListActivity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			}
		}
		
	}

}
