/*
 * Video player container that wires an XBFXVideoView to a controller, a gesture overlay and a
 * status overlay, and implements the interfaces those parts call back into. After inflation it
 * hands itself to each child. loadVideo (called directly, through setPlayInit or on a retry) sets
 * the path, starts playback and enables orientation tracking. Network loss reported by
 * MediaStatusLayout pauses playback, and recovery sets needReload so the next start reopens the
 * path. Full-screen state lives in MediaController and is read through isFullScreen, which gates
 * the touch gestures and the seek-time overlay.
 */
package com.c4197.syvitec.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syvitec.dialog.NoticeDialog;
import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.NetworkUtils;
import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.community.R;

public class VideoViewEx extends FrameLayout implements ActivityDestroyable, VideoPlayerControl, FullScreenPlayerControl, MediaStatusCallback, OrientationPolicy {

    XBFXVideoView videoView;
    MediaController mediaController;
    Activity mActivity;
    MediaStatusLayout statusLayout;
    private FullScreenCallback fullScreenAction;
    private String videoPath;
    private MediaSlidingLayout slidingLayout;
    private ScreenOrientationListener orientationHelper;
    /**
     * True when portrait was requested while the controller reported a screen lock;
     * isLandscapeLocked returns it, and setFullScreen(true) clears it.
     */
    private boolean autoRotated;
    /**
     * Set once loadVideo has passed a non-empty path to the view; before that, start leaves
     * playback alone.
     */
    boolean videoSet;
    int savedPosition = 0;
    /**
     * Set when the network comes back, so the next start reopens the path instead of resuming the
     * old stream.
     */
    boolean needReload = false;
    //==================视频状态========================
    boolean userPaused;
    //==================================================
    private boolean backDisabled;
    private NoticeDialog dialog;

    public VideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mActivity stays null for a context that is not an Activity, and start then skips the
        // keep-screen-on flag.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        LifecycleRegistry.getInstance().register(context, this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews(this);
    }

    private void initViews(View view) {
        videoView = (XBFXVideoView) view.findViewById(R.id.c4197_lion_XBFXVideoView);
        // Player type 0 is set only when the app info says not to use the custom player; otherwise
        // the view keeps its own default.
        if (!AppInfoUtils.getInstance(getContext()).useCustomPlayer) {
            videoView.setXBFXPlayerType(0);
        }
        // Each listener wraps this view, so completion, preparation, error and info events are
        // routed back here.
        videoView.setOnCompletionListener(new VideoViewExCompletionListener(this));
        videoView.setOnPreparedListener(new VideoViewExPreparedListener(this));
        videoView.setOnErrorListener(new VideoViewExErrorListener(this));
        videoView.setXBFXVideoViewAction(new VideoViewExControllerListener(this));
        videoView.setOnInfoListener(new VideoViewExInfoListener(this));
        mediaController = (MediaController) findViewById(R.id.c4197_lion_layout_media_controller);
        if (null != mediaController) {
            mediaController.setMeidaControllerAction(this);
        }
        slidingLayout = (MediaSlidingLayout) findViewById(R.id.c4197_lion_layout_media_sliding);
        if (null != slidingLayout) {
            slidingLayout.setMediaSlidingLayoutAction(this);
        }
        statusLayout = (MediaStatusLayout) findViewById(R.id.c4197_lion_layout_media_status);
        if (null != statusLayout) {
            statusLayout.setMediaStatusLayoutAction(this);
        }
        orientationHelper = new ScreenOrientationListener(getContext());
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoTitle(String title) {
        if (null != mediaController) {
            mediaController.setVideoTitle(title);
        }
    }

    @Override
    public void start() {
        // Playback starts only after loadVideo has set a path and never while the user has paused,
        // but the network overlay is updated in every case.
        if (videoSet && videoView != null) {
            if (needReload) {
                needReload = false;
                reloadVideo();
            }
            if (!userPaused) {
                videoView.start();
                if (mActivity != null) {
                    mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        }
        setNetUnlinkVisible(!NetworkUtils.isNetworkAvailable(mActivity));
    }

    final void reloadVideo() {
        // Shows the loading indicator before reopening, so the user sees progress while the stream
        // restarts.
        resetStatusLayout();
        videoView.openVideoPath(videoPath);
        videoView.requestFocus();
    }

    @Override
    public void pause() {
        if (videoView != null) {
            // The position is read before pausing, so it holds the last played point.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public int getCurrentPosition() {
        if (videoView != null) {
            return videoView.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (videoView != null) {
            return videoView.getDuration();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    @Override
    public void seekTo(long i) {
        // Seeks are refused with a toast while no network is available.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            if (videoView != null) {
                videoView.seekTo(i);
            }
        } else {
            ToastUtils.showToast(mActivity, "当前网络不可用~");
        }
    }

    @Override
    public boolean isFullScreen() {
        if (null != mediaController) {
            return mediaController.isFullScreen();
        }
        return false;
    }

    @Override
    public boolean canPause() {
        return videoView != null && videoView.canPause();
    }

    @Override
    public void setVideoRotation(int rotation) {
        if (videoView != null) {
            videoView.setVideoRotation(rotation);
        }
    }

    @Override
    public boolean canSeek() {
        // Handles leaving full screen and returns true when it acted. With auto-rotate enabled it
        // requests portrait orientation; otherwise it leaves full screen through the controller
        // and tells the full-screen callback. It returns false when not full screen or when
        // backDisabled is set.
        if (isFullScreen()) {
            if (backDisabled) {
                return false;
            }
            if (isAutoRotateEnabled()) {
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (isPortraitLocked()) {
                    autoRotated = true;
                }
            } else {
                if (null != mediaController) {
                    mediaController.setFullScreen(false);
                }
                if (null != fullScreenAction) {
                    fullScreenAction.onFullScreenChanged(false);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void toggleFullScreen() {
        // The gesture overlay's taps and long presses call this to show or hide the controller.
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            // Entering full screen clears the auto-rotated flag, so an earlier portrait request is
            // not reported as a lock.
            autoRotated = false;
        }
        if (null != mediaController) {
            mediaController.setFullScreen(fullScreen);
        }
    }

    @Override
    public void onRetryRequested() {
        loadVideo();
    }

    public void loadVideo() {
        // A new load clears the user pause and the completion screen, then shows the loading
        // indicator.
        userPaused = false;
        // 清除播放完毕的页面
        if (statusLayout != null) {
            statusLayout.setOnCompletion(false);
        }
        resetStatusLayout();
        if (videoView != null) {
            if (!TextUtils.isEmpty(videoPath)) {
                videoSet = true;
                // 方法调用顺序要看好，有先后
                videoView.setVideoPath(videoPath);
                videoView.requestFocus();
                // Cleared before start so start plays the path just set rather than reopening it.
                needReload = false;
                start();
                // Orientation tracking starts only once a non-empty path has been loaded.
                orientationHelper.setOrientationPolicy(this);
                orientationHelper.enable();
            } else {
                ToastUtils.showToast(getContext(), "网络地址不可用~");
            }
        }
    }

    @Override
    public boolean interceptTouch(MotionEvent event) {
        // Touches are used up only when the sliding layout handles them, and it does so only in
        // full screen.
        return slidingLayout != null && slidingLayout.handleTouch(event);
    }

    public void setOnFullScreenClick() {
        if (null != mediaController) {
            mediaController.setOnFullScreenClick();
        }
    }

    public void setScreenOrientationEventDisable() {
        if (null != orientationHelper) {
            orientationHelper.disable();
        }
    }

    @Override
    public boolean isPortraitLocked() {
        // A screen lock reported by the controller counts as a portrait lock.
        return mediaController != null && mediaController.isScreenOff();
    }

    @Override
    public boolean isLandscapeLocked() {
        return autoRotated;
    }

    @Override
    public boolean isAutoRotateEnabled() {
        return mediaController != null && mediaController.isVideoLandscape();
    }

    /**
     * Called before every load or reload, so the play button stays hidden and the loading view
     * shows until playback reports otherwise.
     */
    final void resetStatusLayout() {
        if (statusLayout != null) {
            // 播放按钮
            statusLayout.setPlayVisible(false);
            // 加载中...
            statusLayout.setLoadingUrlVisible(true);
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onSeekProgress() {
        // The seek-time overlay appears only in full screen, built from the player's current
        // position and duration.
        if (isFullScreen() && null != slidingLayout) {
            slidingLayout.setCurrentTime(getCurrentPosition(), getDuration());
        }
    }

    @Override
    public void onSeekEnd() {
        if (isFullScreen() && null != slidingLayout) {
            slidingLayout.setCurrentTime(getCurrentPosition(), getDuration());
        }
    }

    @Override
    public void onStatusChanged(int status) {
        if (videoView != null) {
            // Status 0 means no network: the error view is shown and playback paused, which also
            // saves the position.
            if (status == 0) {
                setNetUnlinkVisible(true);
                pause();
            } else {
                // 当网络状态恢复为可用状态时, 解除错误页面,并恢复播放
                setNetUnlinkVisible(false);
                //当视频有数据的时候，不需要恢复
                if (videoSet && !isPlaying()) {
                    // needReload makes start reopen the path, though userPaused still keeps
                    // playback from starting.
                    needReload = true;
                    start();
                }
            }
        }
    }

    /**
     * These buffer and state getters return 0 once the view has been released.
     */
    public int getBufferPercentage() {
        if (videoView != null) {
            return videoView.getBufferPercentage();
        } else {
            return 0;
        }
    }

    @Override
    public int getCurrentBufferPercentage() {
        if (videoView != null) {
            return videoView.getCurrentBufferPercentage();
        } else {
            return 0;
        }
    }

    public int getCurrentState() {
        if (videoView != null) {
            return videoView.getCurrentState();
        } else {
            return 0;
        }
    }

    public int getTotalBuffering() {
        if (videoView != null) {
            return videoView.getTotalBuffering();
        } else {
            return 0;
        }
    }

    private void setNetUnlinkVisible(boolean show) {
        if (statusLayout != null) {
            statusLayout.setNetUnlinkVisible(show);
        }
    }


    public void setVideoViewExAction(FullScreenCallback action) {
        fullScreenAction = action;
    }

    @Override
    public void onActivityDestroy() {
        // Each child is emptied and released in turn, and the orientation listener is disabled so
        // no callbacks reach a destroyed view.
        dismissDialog();
        fullScreenAction = null;
        if (null != videoView) {
            videoView.removeAllViews();
            videoView = null;
        }
        if (null != mediaController) {
            mediaController.removeAllViews();
            mediaController = null;
        }
        if (null != slidingLayout) {
            slidingLayout.removeAllViews();
            slidingLayout = null;
        }
        if (null != statusLayout) {
            statusLayout.removeAllViews();
            statusLayout = null;
        }
        if (null != orientationHelper) {
            orientationHelper.disable();
            orientationHelper = null;
        }
        mActivity = null;
        videoPath = null;
    }

    public void setSubjectId(String subjectId) {

    }

    public void setPlayInit(boolean backDisabled) {
        // Stored before loadVideo runs, so canSeek already sees it once playback begins.
        this.backDisabled = backDisabled;
        //视频默认竖屏
        setScreenOrientationEventDisable();
        //初始化视频
        loadVideo();
        //视频全屏横屏无效
        if (null != mediaController) {
            mediaController.hideLandscapeButton();
        }
        //点击全屏用户主动触发全屏
        setOnFullScreenClick();
    }

}
