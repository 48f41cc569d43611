/*
 * Policy that ScreenOrientationListener queries to decide which sensor-driven rotations it may
 * apply.
 */
package com.c4197.syvitec.widget.video;

public interface OrientationPolicy {
    /**
     * 是否是竖屏
     */
    boolean isPortraitLocked();

    /**
     * 是否是横向播放
     */
    boolean isLandscapeLocked();

    /**
     * 是否可以自动旋转
     */
    boolean isAutoRotateEnabled();
}
