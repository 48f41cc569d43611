/*
 * Playback operations the view exposes to its controls: start and pause, position and duration,
 * buffering, capability queries, touch interception, seek-bar notices and rotation in 90-degree
 * steps. XBFXVideoView implements them.
 */
package com.c4197.syvitec.widget.video;

import android.view.MotionEvent;

public interface VideoPlayerControl {
    void start();

    void pause();

    int getDuration();

    int getCurrentPosition();

    void seekTo(long progress);

    boolean isPlaying();

    int getCurrentBufferPercentage();

    boolean canPause();

    boolean canSeek();

    boolean interceptTouch(MotionEvent ev);
     /**
     *
      * 播放器上的seekBar已经调整进度 可用于自定义进度变化侦测
     */
    void onSeekProgress();


    /**
     * 播放器上的seekBar已经调整到指定进度结束
     */
    void onSeekEnd();

    /**
     * 播放器按步数旋转，每步90度
     */
    void setVideoRotation(int steps);
}
