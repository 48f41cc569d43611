/*
 * Overlay that shows or hides the player's status views (loading, buffering, play button, no
 * network and replay) and reports changes in network state. When inflated it records the current
 * network state and registers as a SharedPreferences listener through NetworkUtils. When the value
 * stored under the watched key differs from the last one seen, it passes the new value to the
 * MediaStatusCallback set by setMediaStatusLayoutAction. The visibility setters are called by the
 * player and skip any view the layout lacks.
 */
package com.c4197.syvitec.widget.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.NetworkUtils;
import com.c4197.pay.sdk.community.R;

public class MediaStatusLayout extends RelativeLayout implements SharedPreferences.OnSharedPreferenceChangeListener, ActivityDestroyable {

    /**
     * Receives network state changes; it may be null, in which case a change is only recorded in
     * workState.
     */
    MediaStatusCallback action;
    private View loadingBufferLayout;
    private View loadingUrlLayout;
    private View netUnlinkLayout;
    private View replayButton;
    private TextView linkFailText, retryText;
    private ImageView playButton;
    private ViewGroup replayLayout;
    /**
     * Last network state seen; the callback fires only when a new value differs from it.
     */
    private int workState = 1;// 有网络

    public MediaStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews(this);
    }

    private void initViews(View view) {
        // Each lookup may return null when the layout lacks that view, which is why listeners and
        // setters check for null.
        ImageView playView = (ImageView) findViewById(R.id.c4197_lion_layout_media_status_play);
        this.playButton = playView;
        if (playView != null) {
            playView.setOnClickListener(new MediaStatusRetryListener(this));
        }
        linkFailText = (TextView) findViewById(R.id.c4197_lion_layout_media_status_link_fail);
        netUnlinkLayout = findViewById(R.id.c4197_lion_layout_media_status_net_unlink_layout);
        retryText = (TextView) findViewById(R.id.c4197_lion_layout_media_status_net_unlink_retry);
        loadingUrlLayout = findViewById(R.id.c4197_lion_layout_media_status_loading_url_layout);
        loadingBufferLayout = findViewById(R.id.c4197_lion_layout_media_status_loading_wait_buffer);
        replayLayout = (ViewGroup) findViewById(R.id.c4197_lion_layout_media_status_replay_layout);
        replayButton = findViewById(R.id.c4197_lion_layout_media_status_replay);
        if (replayButton != null) {
            replayButton.setOnClickListener(new MediaStatusReloadListener(this));
        }
        // Seeding with the current state before registering means the first preference change only
        // triggers the callback if it really differs.
        workState = NetworkUtils.getNetworkState(getContext());
        NetworkUtils.registerStateListener(getContext(), this);
    }

    public void setLoadingBufferVisible(boolean show) {
        if (loadingBufferLayout != null) {
            if (show) {
                loadingBufferLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the buffering view's space in the layout, while the URL-loading
                // and no-network views below use GONE and give it up.
                loadingBufferLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setPlayVisible(boolean show) {
        if (playButton != null) {
            if (show) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setLoadingUrlVisible(boolean show) {
        if (loadingUrlLayout != null) {
            if (show) {
                loadingUrlLayout.setVisibility(View.VISIBLE);
            } else {
                loadingUrlLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setNetUnlinkVisible(boolean show) {
        if (netUnlinkLayout != null) {
            if (show) {
                netUnlinkLayout.setVisibility(View.VISIBLE);
            } else {
                netUnlinkLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setMediaStatusLayoutAction(MediaStatusCallback action) {
        this.action = action;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the network-state key is handled, and other changes in the same preferences are
        // ignored; a missing value reads as 0, which VideoViewEx treats as no network.
        if (key.equals("new_work_state_")) {
            int newState = sharedPreferences.getInt(key, 0);
            if (workState != newState) {
                workState = newState;
                if (action != null) {
                    action.onStatusChanged(workState);
                }
            }
        }
    }


    public void setOnCompletion(boolean finish) {
        if (replayLayout != null) {
            // Shown when playback finishes; loadVideo hides it again before a new load.
            replayLayout.setVisibility(finish ? VISIBLE : GONE);
        }
    }

    @Override
    public void onActivityDestroy() {
        // Unregistering first stops preference changes from reaching a layout whose views are
        // being released.
        NetworkUtils.unregisterStateListener(getContext(), this);
        if (playButton != null) {
            playButton.setOnClickListener(null);
            playButton = null;
        }
        linkFailText = null;
        netUnlinkLayout = null;
        if (retryText != null) {
            retryText.setOnClickListener(null);
            retryText = null;
        }
        loadingUrlLayout = null;
        loadingBufferLayout = null;
    }
}
