/*
 * Shows an activity's state as text: a live countdown before it starts, a start label while it
 * runs, and an end label once it has expired. setEntityActivityBean stores the bean and the
 * listener, then calls refreshState, which registers this view with the shared
 * ActivityTimerManager while the countdown runs. Each onTick recomputes the remaining seconds on
 * the bean itself and flips the status to running when it reaches zero. It then refreshes again,
 * which unregisters the view and fires the listener's onConfirm.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.syvitec.bean.ActivityInfo;
import com.c4197.syvitec.common.ObjectUtils;
import com.c4197.syvitec.utils.ContextUtils;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.timer.ActivityTimerManager;
import com.c4197.syvitec.utils.timer.TimerListener;
import com.c4197.pay.sdk.welfare.R;

public class TimerTextView extends TextView implements TimerListener {

    protected ActionCallback activityListener;
    protected ActivityInfo entityBean;

    protected String timeTemplate;

    public TimerTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setEntityActivityBean(ActivityInfo activityInfo, ActionCallback actionCallback) {
        this.entityBean = activityInfo;
        this.activityListener = actionCallback;
        refreshState();
    }

    /**
     * Requires entityBean to be set. A coming-soon bean with a zero or negative countdown, or any
     * other status, leaves the text and background unchanged.
     */
    protected void refreshState() {
        if ("commingsoon".equals(entityBean.statusFlag) && entityBean.countdownSeconds > 0) {
            timeTemplate = getResources().getString(R.string.c4197_lion_text_find_activity_time);
            setText(String.format(timeTemplate, DateFormatter.formatCountdown(entityBean.countdownSeconds)));
            ActivityTimerManager.getInstance().register(this);
            setBackgroundResource(R.drawable.c4197_lion_shape_activity_running);
        } else if ("ing".equals(entityBean.statusFlag)) {
            ActivityTimerManager.getInstance().unregister(this);
            setText(getContext().getResources().getString(R.string.c4197_lion_text_find_activity_start));
            if (ObjectUtils.isNotNull(activityListener)) {
                activityListener.onConfirm();
            }
            setBackgroundResource(R.drawable.c4197_lion_shape_activity_running);
        } else if ("expired".equals(entityBean.statusFlag)) {
            setText(getContext().getResources().getString(R.string.c4197_lion_text_find_activity_end));
            setBackgroundResource(R.drawable.c4197_lion_shape_activity_end);
        }
    }

    @Override
    public void onTick(long l) {
        // Example: startTime 100000 and tick 95500 give 4500 / 1000 = 4 seconds, while a 500 ms
        // gap truncates to 0 and switches the status to running.
        entityBean.countdownSeconds = (entityBean.startTime - l) / 1000L;
        if (entityBean.countdownSeconds <= 0 && "commingsoon".equals(entityBean.statusFlag)) {
            entityBean.statusFlag = "ing";
        }
        refreshState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching unregisters the view only when ContextUtils reports an activity context.
        if (ContextUtils.isActivityContext(getContext())) {
            ActivityTimerManager.getInstance().unregister(this);
        }
    }
}
