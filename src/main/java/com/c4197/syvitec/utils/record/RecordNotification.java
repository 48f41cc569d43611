package com.c4197.syvitec.utils.record;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.c4197.syvitec.receivers.ClickNotificationReceiver;
import com.c4197.syvitec.sdk.R;

import java.io.File;

/**
 * 录屏、截图保存后的通知，点击交给 ClickNotificationReceiver 打开列表
 */
public class RecordNotification {
    private static final String CHANNEL = "c4197_lion_record";

    /**
     * @param type "video" 或 "image"
     */
    public static void show(Context context, String type, File file) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        Intent intent = new Intent(context, ClickNotificationReceiver.class).putExtra("type", type);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        int id = "video".equals(type) ? 0x4197 : 0x4198;
        PendingIntent pi = PendingIntent.getBroadcast(context, id, intent, flags);
        String title = context.getString("video".equals(type) ? R.string.c4197_lion_text_video_list : R.string.c4197_lion_text_screen_shot);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_menu_camera)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.c4197_lion_toast_screen_success_and_save, file.getName()))
                .setContentIntent(pi)
                .setAutoCancel(true);
        nm.notify(id, builder.build());
    }
}
