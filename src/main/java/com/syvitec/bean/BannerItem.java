/*
 * Plain mutable holder for one banner entry's checked state, texts, time window, list position and
 * the ImageView it is bound to.
 */
package com.syvitec.bean;

import android.widget.ImageView;

/**
 * @function Banner item 信息
 */
public class BannerItem {

    public boolean checked;
    public String subtitle;
    public String label;
    public String title;
    public ImageView iconView;

    public long startTime;
    public long endTime;
    public int position;
}
