/*
 * Floating icon window that broadcasts its position to FWLocationDispatcher whenever it is added
 * or moved, so that FWAuthentication can follow it. It refreshes its badge from UserSession each
 * time it is added. Tapping the icon reports the position through the close callback and leaves
 * the window attached. A badge event from FWIconBadgeDispatcher re-runs addView.
 */
package com.c4197.syvitec.widget.floating;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.c4197.syvitec.event.FWIconBadgeDispatcher;
import com.c4197.syvitec.event.FWIconBadgeListener;
import com.c4197.syvitec.event.FWLocationDispatcher;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.config.UserSession;

public class FWIcon extends FWBase implements FWIconBadgeListener{

    public FWIcon(Context context, WindowCloseAction action) {
        super(context, action);
        // mFwLayout is non-null here because the FWBase constructor has already inflated and wired
        // it.
        mFwLayout.setAutoHide(false);
        FWIconBadgeDispatcher.getInstance().addListener(this);
    }

    public void notifyFWLocation() {
        if (mLayoutParams != null && mFwLayout != null) {
            FWLocationDispatcher.getInstance().onFWLocationChanged(mLayoutParams.x, mLayoutParams.y, getWidth(), getHeight(), mFwLayout.isHide());

        }
    }

    @Override
    protected View createFwLayout() {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_floating_icon);
    }

    @Override
    protected void setLayoutParamsFlags() {
        super.setLayoutParamsFlags();
        // createLayoutParams already sets FLAG_NOT_FOCUSABLE, so this leaves the flags unchanged.
        mLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    /**
     * These fields have no initializers on purpose. initContentView assigns them during the FWBase
     * constructor, and an initializer would overwrite them when FWIcon's own field initialization
     * runs afterwards.
     */
    private ImageView mIconImg;

    private TextView mBadgeTV;

    @Override
    protected void initContentView(View v) {
        mIconImg = (ImageView) v.findViewById(R.id.c4197_lion_layout_floating_icon);
        mIconImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAction != null) {
                    // Reports the position only; the window stays attached.
                    mAction.onClose(mLayoutParams.x, mLayoutParams.y);
                }
            }
        });

        mBadgeTV = (TextView) v.findViewById(R.id.c4197_lion_layout_floating_icon_badge);

    }

    private static final int ALPHA_FULL = 250;

    private static final int ALPHA_LIGHT = 160;

    @Override
    public void onTouchView(boolean isTouch) {
        super.onTouchView(isTouch);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void addView() {
        // The badge is set before attaching so that getWidth, called inside super.addView,
        // measures with the final badge visibility.
        initBadge();
        super.addView();
        // Broadcasts the saved position as soon as the window is attached.
        FWLocationDispatcher.getInstance().onFWLocationChanged(mLayoutParams.x, mLayoutParams.y, getWidth(), getHeight(), mFwLayout.isHide());
    }


    @Override
    protected void updateLayoutParams(float x, float y) {
        super.updateLayoutParams(x, y);
        // Broadcasts the float coordinates as passed in, before the cast to int in the base class.
        FWLocationDispatcher.getInstance().onFWLocationChanged(x, y, getWidth(), getHeight(), mFwLayout.isHide());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mIconImg != null) {
            // FloatingIcon cleanup runs only when the inflated image view is that subclass.
            if (mIconImg instanceof FloatingIcon) ((FloatingIcon) mIconImg).onDestroy();
            mIconImg.setOnClickListener(null);
            mIconImg = null;
        }
        FWIconBadgeDispatcher.getInstance().removeListener(this);
    }

    private void initBadge() {
        if (mBadgeTV != null) {
            mBadgeTV.setText(UserSession.getInstance().getBadgeText());
            mBadgeTV.setVisibility(showFloatingBadge() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFWIconBadge() {
        // A badge change refreshes the badge, resets the window to its saved position and updates
        // it in place.
        addView();
    }
}
