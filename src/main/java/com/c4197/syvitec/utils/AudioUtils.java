package com.c4197.syvitec.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {

    private static AudioManager manager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int getMaxVolume(Context context, int streamType) {
        return manager(context).getStreamMaxVolume(streamType);
    }

    public static int getVolume(Context context, int streamType) {
        return manager(context).getStreamVolume(streamType);
    }

    public static void setVolume(Context context, int streamType, int index, int flags) {
        manager(context).setStreamVolume(streamType, index, flags);
    }
}
