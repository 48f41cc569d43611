/*
 * One animation step: advances the shared frameIndex, then calls startFrameAnimation, which
 * redraws and posts the next step.
 */
package com.c4197.syvitec.view;

class VipAnimationTicker implements Runnable {

    final VipImageView vipView;

    VipAnimationTicker(VipImageView vipView) {
        this.vipView = vipView;
    }

    @Override
    public void run() {
        vipView.frameIndex++;
        vipView.startFrameAnimation();
    }
}
