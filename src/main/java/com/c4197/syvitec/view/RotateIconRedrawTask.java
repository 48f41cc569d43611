/*
 * One animation step: redraws the icon, then asks it to schedule the following frame.
 */
package com.c4197.syvitec.view;

class RotateIconRedrawTask implements Runnable {

    final RotateIcon icon;

    RotateIconRedrawTask(RotateIcon icon) {
        this.icon = icon;
    }

    @Override
    public void run() {
        icon.invalidate();
        icon.postNextFrame();
    }

}
