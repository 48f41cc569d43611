/*
 * Video view that owns one XBFXAndroidMediaPlayer, a render view and the listeners that link them.
 * setVideoURI and openVideoPath record the URI. openVideo then builds the player once a render
 * surface exists (SurfaceCallback calls it when a surface is created), wires the internal
 * listeners, binds the surface and prepares asynchronously. currentState tracks what the player is
 * doing and targetState tracks what was asked for. start, pause, seekTo and the other
 * VideoPlayerControl methods act on the player only in a playback state, and otherwise just record
 * the request or the resume position. The player's lifetime follows the surface, which
 * SurfaceCallback manages.
 */
package com.c4197.syvitec.widget.video;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xbfxmedia.player.XBFXAndroidMediaPlayer;
import com.xbfxmedia.player.widget.IRenderView;
import com.xbfxmedia.player.widget.XBXFRendView;

import java.io.IOException;

public class XBFXVideoView extends FrameLayout implements VideoPlayerControl {
    String TAG = "XBFXVideoView";

    /**
     * Holds the application context, used for the AudioManager lookups in openVideo and
     * releasePlayer.
     */
    private Context context;

    /**
     * Source for openVideo; while it is null, openVideo and a newly created surface open nothing.
     */
    Uri mUri;
    /**
     * Position for the next start to seek to, with 0 meaning no seek. pause, seekTo outside a
     * playback state and surface loss set it; a new source or an in-state seek resets it to 0.
     * start does not clear it.
     */
    long resumePosition;
    long seekWhenPrepared;

    /**
     * Video size in pixels, 0 until known; setVideoRotation and setRenderView use the size only
     * when both values are positive.
     */
    int videoHeight;
    int videoWidth;
    int bufferPercentage;
    /**
     * Accumulated manual rotation in degrees, advanced in 90-degree steps by setVideoRotation.
     */
    int rotationDegrees;
    /**
     * Last surface size reported to onSurfaceChanged.
     */
    int surfaceWidth;
    int surfaceHeight;
    int sampleAspectWidth;
    int sampleAspectHeight;

    /**
     * Current render surface: null until created and again after destruction. openVideo needs it.
     */
    IRenderView.ISurfaceHolder surfaceHolder;

    /**
     * Null before openVideo and after releasePlayer; isInPlaybackState checks it first, which
     * guards every player call made in a playback state.
     */
    XBFXAndroidMediaPlayer mediaPlayer;

    IRenderView renderView;
    /**
     * Only entry 0 is read, as the initial aspectRatio passed to the render view.
     */
    private static final int[] ASPECT_RATIOS = {0, 1, 2, 3, 4, 5};
    // -1 错误, 0 空闲, 1 准备中, 3 播放中, 4 暂停
    int currentState;
    /**
     * Uses the same codes as currentState, for the state callers asked for; start sets 3 even
     * before the player is ready, and onSurfaceChanged checks this later to start playback.
     */
    int targetState;
    /**
     * Passed to the player constructor. Value 1 keeps the player across surface loss, and any
     * other value releases and reopens it. Defaults to 2.
     */
    int playerType;

    /**
     * Only the constructors set this, always to true; canPause reports it.
     */
    private boolean pausable;
    /**
     * Set when a surface loss releases the player so the next surface creation reopens it; opening
     * a source clears it.
     */
    boolean reopenPending;
    // 设置监听器
    XBFXAndroidMediaPlayer.OnPreparedListener preparedListener;
    XBFXAndroidMediaPlayer.OnCompletionListener completionListener;
    XBFXAndroidMediaPlayer.OnErrorListener errorListener;
    XBFXAndroidMediaPlayer.OnInfoListener infoListener;
    SeekCompleteCallback seekCompleteListener;

    XBFXAndroidMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;//视频大小改变了的回调监听器
    XBFXAndroidMediaPlayer.OnPreparedListener internalPreparedListener;//准备阶段监听的方法
    private XBFXAndroidMediaPlayer.OnCompletionListener internalCompletionListener;//播放结束监听的方法
    private XBFXAndroidMediaPlayer.OnInfoListener internalInfoListener;//播放中回调的信息监听的方法
    private XBFXAndroidMediaPlayer.OnErrorListener internalErrorListener;//错误监听的方法
    private XBFXAndroidMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;//缓冲区监听的方法
    private XBFXAndroidMediaPlayer.OnSeekCompleteListener seekCompleteInternalListener;

    /**
     * A SurfaceCallback; setRenderView adds it to each new render view and removes it from the old
     * one.
     */
    IRenderView.IRenderCallback renderCallback;//关键回调

    private int unusedState;
    private int aspectRatio;

    // 在播放过程中会回调这里的监听器来切换视频状态或者错误信息等
    VideoViewAction videoViewAction;

    View bufferingIndicator; // 缓冲显示控件

    /**
     * All three constructors set the same defaults: idle states, fresh internal listeners that
     * reference this view, playerType 2 and aspect entry 0, and then call initVideoView.
     */
    public XBFXVideoView(Context context) {
        super(context);

        currentState = 0;
        targetState = 0;
        mediaPlayer = null;
        surfaceHolder = null;
        videoSizeChangedListener = new XBFXVideoViewSizeChangedListener(this);
        internalPreparedListener = new XBFXVideoViewPreparedListener(this);
        internalCompletionListener = new XBFXVideoViewCompletionListener(this);
        internalInfoListener = new XBFXVideoViewInfoListener(this);
        internalErrorListener = new XBFXVideoViewErrorListener(this);
        bufferingUpdateListener = new XBFXVideoViewBufferingListener(this);
        pausable = true;
        reopenPending = false;
        playerType = 2;
        seekCompleteInternalListener = new SeekCompleteRelay(this);
        // These must be set before initVideoView, because setRenderView registers renderCallback
        // and applies aspectRatio to the new render view.
        renderCallback = new SurfaceCallback(this);
        unusedState = 0;
        aspectRatio = ASPECT_RATIOS[0];

        initVideoView(context);
    }

    public XBFXVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        currentState = 0;
        targetState = 0;
        mediaPlayer = null;
        surfaceHolder = null;
        videoSizeChangedListener = new XBFXVideoViewSizeChangedListener(this);
        internalPreparedListener = new XBFXVideoViewPreparedListener(this);
        internalCompletionListener = new XBFXVideoViewCompletionListener(this);
        internalInfoListener = new XBFXVideoViewInfoListener(this);
        internalErrorListener = new XBFXVideoViewErrorListener(this);
        bufferingUpdateListener = new XBFXVideoViewBufferingListener(this);
        pausable = true;
        reopenPending = false;
        playerType = 2;
        seekCompleteInternalListener = new SeekCompleteRelay(this);
        renderCallback = new SurfaceCallback(this);
        unusedState = 0;
        aspectRatio = ASPECT_RATIOS[0];

        initVideoView(context);
    }

    public XBFXVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        currentState = 0;
        targetState = 0;
        mediaPlayer = null;
        surfaceHolder = null;
        videoSizeChangedListener = new XBFXVideoViewSizeChangedListener(this);
        internalPreparedListener = new XBFXVideoViewPreparedListener(this);
        internalCompletionListener = new XBFXVideoViewCompletionListener(this);
        internalInfoListener = new XBFXVideoViewInfoListener(this);
        internalErrorListener = new XBFXVideoViewErrorListener(this);
        bufferingUpdateListener = new XBFXVideoViewBufferingListener(this);
        pausable = true;
        reopenPending = false;
        playerType = 2;
        seekCompleteInternalListener = new SeekCompleteRelay(this);
        renderCallback = new SurfaceCallback(this);
        unusedState = 0;
        aspectRatio = ASPECT_RATIOS[0];

        initVideoView(context);
    }

    private void initVideoView(Context context) {
        // The application context is kept for audio focus, while the render view is built with
        // this view's own context.
        this.context = context.getApplicationContext();
        createRenderView(getContext());
        videoWidth = 0;
        videoHeight = 0;
        // Taking focus lets onKeyDown receive remote-control and media keys.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        currentState = 0;
        targetState = 0;
        resumePosition = 0L;
        Log.i("TAG1", "initVideoView:" + resumePosition);
    }

    /**
     * 设置视频地址
     */
    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }


    /**
     * Stops and resets the player but keeps the instance, leaving both states idle; does nothing
     * without a player.
     */
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            currentState = 0;
            targetState = 0;
        }
    }

    /**
     * Reuses an existing player for a new path instead of rebuilding it: reset, set the source,
     * bind the surface, prepare. Without a surface the path is only recorded and the player stays
     * idle. Without a player it falls back to setVideoPath, which goes through openVideo.
     */
    public void openVideoPath(String path) {
        mUri = Uri.parse(path);
        resumePosition = 0L;
        if (mediaPlayer != null) {//播放器不空的情况
            reset();
            if (surfaceHolder != null) {//需要吧画面核视频粘合在一起
                try {
                    bufferPercentage = 0;
                    reopenPending = false;
                    // Here exceptions are only printed: currentState stays 0, no error listener is
                    // told, and the listeners set earlier stay on the reused player.
                    mediaPlayer.setDataSource(mUri.toString());
                    bindSurface(mediaPlayer, surfaceHolder);
                    mediaPlayer.prepareAsync();
                    currentState = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            setVideoPath(path);//创建mediaPlayer 创建session 缓冲
        }
    }

    public void setVideoURI(Uri mUri) {
        // The resume point is cleared for the new source; openVideo does nothing until a surface
        // exists, and SurfaceCallback opens the video then.
        this.mUri = mUri;
        resumePosition = 0L;
        // 解码器
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * 准备播放器，此时播放器处于未初始化状态
     */
    final void openVideo() {
        // Either one missing defers opening; SurfaceCallback calls openVideo again when a surface
        // is created.
        if (mUri == null || surfaceHolder == null) {
            return;
        }

        // releasePlayer(false) frees any previous player but keeps targetState, so a start
        // requested earlier still applies to the new one.
        releasePlayer(false);
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Just above, music-stream focus is requested without a change listener; releasePlayer
        // abandons it.
        try {
            mediaPlayer = new XBFXAndroidMediaPlayer(playerType);

            // Every listener is registered before prepareAsync, so the player has its prepare,
            // size, error and seek handlers before any of those events can occur.
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnInfoListener(internalInfoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingUpdateListener);
            mediaPlayer.setOnSeekCompleteListener(seekCompleteInternalListener);

            bufferPercentage = 0;
            // A fresh source clears the buffering progress and any pending reopen.
            reopenPending = false;
            mediaPlayer.setDataSource(mUri.toString());

            bindSurface(mediaPlayer, surfaceHolder);

            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();

            // 1 marks preparing; isInPlaybackState stays false until currentState leaves 1, so a
            // start before that only sets targetState.
            currentState = 1;

            // The action callback is told whether playback is possible, which is false at this
            // point because the state is preparing.
            notifyControllerState();

        } catch (IOException e) {
            // Both failures set current and target state to -1 and raise error code 1 through the
            // internal error listener.
            Log.w(TAG, "Unable to open content: " + mUri, e);
            currentState = -1;
            targetState = -1;
            internalErrorListener.onError(1, 0);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Unable to open content: " + mUri, e);
            currentState = -1;
            targetState = -1;
            internalErrorListener.onError(1, 0);
        }
    }


    public void setOnPreparedListener(XBFXAndroidMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(XBFXAndroidMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(XBFXAndroidMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(XBFXAndroidMediaPlayer.OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnSeekCompleteListener(SeekCompleteCallback listener) {
        seekCompleteListener = listener;
    }

    /**
     * 绑定当前surface已经渲染的画面和媒体文件
     * bind|link
     */
    final void bindSurface(XBFXAndroidMediaPlayer mediaPlayer, IRenderView.ISurfaceHolder surfaceHolder) {
        // A null player does nothing; a null holder clears the display, and otherwise the holder
        // attaches its surface to the player.
        if (mediaPlayer == null) {
            return;
        }
        if (surfaceHolder == null) {
            mediaPlayer.setDisplay(null);
        } else {
            // 将画面和媒体文件绑定在一起
            surfaceHolder.bindToMediaPlayer(mediaPlayer);
        }
    }

    /**
     * 释放播放器资源
     */
    public void releasePlayer(boolean reset) {
        // reset false keeps targetState for a reopened player, while true also clears it. Audio
        // focus is abandoned only if a player existed.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            if (reset) {
                targetState = 0;
            }
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        }
    }

    public void setXBFXPlayerType(int type) {
        // Only 1 and 2 are kept; 0 and any other value become 0. The value takes effect at the
        // next openVideo, where the player is built, and it also changes how SurfaceCallback
        // handles surface loss.
        if (type == 2) {
            playerType = 2;
        } else if (type == 1) {
            playerType = 1;
        } else if (type == 0) {
            playerType = 0;
        } else {
            playerType = 0;
        }
    }


    public int getXBFXPlayerType() {
        return playerType;
    }

    /**
     * 设置缓冲显示器
     */
    public void setMediaBufferingIndicator(View bufferingView) {
        // The previous indicator is hidden before it is replaced; passing null just drops the old
        // one.
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
        bufferingIndicator = bufferingView;
    }

    private void notifyControllerState() {
        // Sent only while a player exists.
        if (mediaPlayer != null) {
            if (videoViewAction != null) {
                videoViewAction.onPlaybackStateChanged(isInPlaybackState());
            }
        }
    }

    @Override
    public boolean onTrackballEvent(MotionEvent motionEvent) {
        //保证只有在播放状态下可以进行操作
        if (isInPlaybackState() && videoViewAction != null) {
            // togglePlayPause only flips the action callback's paused flag and does not touch the
            // player; false is returned, so the event is never consumed here.
            togglePlayPause();
        }
        return false;
    }

    /**
     * 遥控器事件监听器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // playing is true for any key except back, the volume keys, menu and the call keys. Those
        // keys, and every key outside a playback state or without an action callback, go straight
        // to the superclass.
        boolean playing = keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN
                && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_MENU && keyCode != KeyEvent.KEYCODE_CALL
                && keyCode != KeyEvent.KEYCODE_ENDCALL;
        if (isInPlaybackState() && playing && videoViewAction != null) {
            // Headset hook and play/pause toggle; play only starts, stop and pause only pause, and
            // each of these keys is consumed even when nothing changes.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                // 当遥控器中暂停按钮或其它按钮时，播放状态与暂停状态进行切换
                if (mediaPlayer.isPlaying()) {
                    pause();
                    if (videoViewAction != null) videoViewAction.setPausedState(true);
                } else {
                    start();
                    if (videoViewAction != null) videoViewAction.setPausedState(false);
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                // 仅播放操作
                if (!mediaPlayer.isPlaying()) {
                    start();
                    if (videoViewAction != null) videoViewAction.setPausedState(false);
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                // 仅暂停操作
                if (mediaPlayer.isPlaying()) {
                    pause();
                    if (videoViewAction != null) videoViewAction.setPausedState(true);
                }
                return true;
            } else {
                // Any other key only flips the paused flag and, unlike the media keys, falls
                // through to super.onKeyDown without being consumed.
                togglePlayPause();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 状态转换
     **/
    private void togglePlayPause() {
        // Flips videoViewAction's paused flag without starting or pausing the player; with no
        // callback set, nothing happens.
        if (videoViewAction != null) {
            if (videoViewAction.isPausedState()) {
                videoViewAction.setPausedState(false);
            } else {
                videoViewAction.setPausedState(true);
            }
        }
    }


    /* interface VideoPlayerControl methods */
    @Override
    public void start() {
        // Outside a playback state only targetState becomes 3, and onSurfaceChanged starts
        // playback later. Otherwise it first seeks to any saved resumePosition, which stays set
        // until pause or seekTo overwrite it.
        if (isInPlaybackState()) {
            Log.i("TAG1", "start:" + resumePosition);
            if (resumePosition > 0) {
                mediaPlayer.seekTo((int) resumePosition);
            }
            mediaPlayer.start();
            currentState = 3;
        }
        targetState = 3;
    }

    @Override
    public void pause() {
        // Saves the current position as resumePosition even when the player is not playing, so the
        // next start seeks back to it. currentState becomes 4 only if the player was actually
        // playing; targetState becomes 4 either way.
        if (isInPlaybackState()) {
            resumePosition = getCurrentPosition();
            Log.i("TAG", "pause:" + resumePosition);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                currentState = 4;
            }
        }
        targetState = 4;
    }

    @Override
    public int getDuration() {
        // -1 stands for an unknown duration outside a playback state.
        if (isInPlaybackState()) {
            return mediaPlayer.getDuration();
        }
        return -1;
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 outside a playback state; SurfaceCallback stores this value as resumePosition
        // on surface loss.
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public void seekTo(long progress) {
        // In a playback state it seeks at once and clears resumePosition so start will not seek
        // again; otherwise it stores the target. Example: seekTo(30000) while preparing sets
        // resumePosition to 30000, and the next start seeks there.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo((int) progress);
            resumePosition = 0L;
        } else {
            resumePosition = progress;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getBufferPercentage() {
        // Asks the player directly, unlike getCurrentBufferPercentage, which returns the
        // bufferPercentage field that openVideo resets to 0.
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentBufferingPercent();
        }
        return 0;
    }

    @Override
    public int getCurrentBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean canPause() {
        return pausable;
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public void setVideoRotation(int rotatedCount) {
        // Ignored until the player is in a playback state and the video size is known. Degrees
        // grow by 90 per step and wrap only above 360: from 270, one step gives 360, which is
        // kept, and the next gives 450 % 360 = 90.
        if (isInPlaybackState() && videoWidth > 0 && videoHeight > 0) {
            rotationDegrees += 90 * rotatedCount;
            if (rotationDegrees > 360) {
                rotationDegrees = rotationDegrees % 360;
            }
            renderView.setManualRotation(videoWidth, videoHeight, sampleAspectWidth, sampleAspectHeight, rotationDegrees);
        }
    }

    @Override
    public boolean interceptTouch(MotionEvent ev) {
        return false;
    }

    @Override
    public void onSeekProgress() {
    }

    @Override
    public void onSeekEnd() {

    }

    /**
     * 获取当前播放的状态
     */
    public int getCurrentState() {
        return currentState;
    }

    public int getTotalBuffering() {
        // Returns the cached percentage while a player exists, and 0 otherwise.
        if (mediaPlayer != null) {
            return bufferPercentage;
        } else {
            return 0;
        }
    }

    /**
     * 是否处于可播放状态
     */
    final boolean isInPlaybackState() {
        // With a player present, every currentState except error -1, idle 0 and preparing 1 counts
        // as a playback state, which covers playing 3, paused 4 and any other code set elsewhere.
        return mediaPlayer != null
                && currentState != -1
                && currentState != 0
                && currentState != 1;
    }


    private void createRenderView(Context context) {
        setRenderView(new XBXFRendView().initRenders(context));
    }

    private void setRenderView(IRenderView renderView) {
        // Replacing a render view first detaches the player's display and unregisters
        // renderCallback from the old view, so its surface events no longer reach SurfaceCallback.
        // A null argument only removes the old view.
        if (this.renderView != null) {
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(null);
            }

            View renderUIView = this.renderView.getView();
            this.renderView.removeRenderCallback(renderCallback);
            this.renderView = null;
            removeView(renderUIView);
        }

        if (renderView == null) {
            return;
        }

        this.renderView = renderView;
        // The known size, sample aspect and rotation are re-applied, so a replacement view starts
        // with the current video geometry.
        renderView.setAspectRatio(aspectRatio);
        if (videoWidth > 0 && videoHeight > 0) {
            renderView.setVideoSize(videoWidth, videoHeight);
        }
        if (sampleAspectWidth > 0 && sampleAspectHeight > 0) {
            renderView.setVideoSampleAspectRatio(sampleAspectWidth, sampleAspectHeight);
        }

        View renderUIView = this.renderView.getView();
        // The render view is added with wrap-content size, centered in this FrameLayout.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        renderUIView.setLayoutParams(lp);
        addView(renderUIView);

        // Surface events from the new view reach SurfaceCallback only from this registration on.
        this.renderView.addRenderCallback(renderCallback);
        this.renderView.setVideoRotation(rotationDegrees);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On every measure pass the action callback is told whether the video is landscape. Width
        // >= height counts as landscape, including the 0x0 size before the video is known.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoViewAction != null) {
            videoViewAction.setVideoLandscape(videoWidth >= videoHeight);
        }
    }

    /**
     * Add a callback to be invoked when the media state is changed.
     *
     * @param callback The callback that will be run
     */
    public void setXBFXVideoViewAction(VideoViewAction callback) {
        // Null is allowed; every use of this callback checks for null first.
        videoViewAction = callback;
    }
}
