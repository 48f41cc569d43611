/*
 * Drives seeking from the MediaController's seek bar. While the user drags, it sets seeking, keeps
 * the controls shown, cancels pending message 2, shows the time under the thumb and, in instant
 * mode, seeks on every move. On release it seeks if not in instant mode, restores the 3000 show
 * timeout and sends message 2 again after a second.
 */
package com.c4197.syvitec.widget.video;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final MediaController controller;

    SeekBarListener(MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.seeking = true;
        controller.show(3600000);
        controller.removeMessages(2);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (!fromUser) {
            // We're not interested in programmatically generated changes to
            // the progress bar's position.
            return;
        }

        // Progress is read on a 0 to 1000 scale: with totalDuration 200000 and progress 250,
        // newposition is 200000 * 250 / 1000 = 50000.
        long newposition = (controller.totalDuration * progress) / 1000L;
        String time = MediaController.formatTime(newposition);
        if (controller.instantSeeking) {
            controller.playerControl.seekTo(newposition);
        }
        if (controller.currentTimeView != null) {
            controller.currentTimeView.setText(time);
        }
        if (null != controller.playerControl) {
            controller.playerControl.onSeekProgress();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (!controller.instantSeeking) {
            // In non-instant mode this is the only seek, made from the final thumb position with
            // the same 1000-step scale.
            controller.playerControl.seekTo((controller.totalDuration * bar.getProgress()) / 1000L);
        }

        controller.show(3000);
        controller.removeMessages(2);
        controller.seeking = false;
        // seeking is cleared before message 2 is re-sent, so the controller sees dragging as
        // finished when it arrives.
        controller.sendEmptyMessageDelayed(2, 1000L);
        if (null != controller.playerControl) {
            controller.playerControl.onSeekEnd();
        }
    }
}
