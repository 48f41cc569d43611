/*
 * Kind of swipe in progress on the player: none, volume, brightness or seek position.
 */
package com.c4197.syvitec.widget.video;

public enum SwipeGesture {
        /**
         * 空状态
         */
        NONE,
        /**
         * 声音状态
         */
        VOICE,
        /**
         * 亮度状态
         */
        LIGHT,
        /**
         * 进度状态
         */
        SEEK
    }
