package com.c4197.syvitec.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字片段：按下时记录按下状态（配合 LinkMovementHelper 绘制按下效果）
 */
public abstract class ClickToggleBase extends ClickableSpan {

    //是否显示按下效果
    protected boolean pressEffect = true;
    //当前是否按下
    protected boolean pressed;
    //是否显示下划线
    protected boolean underline;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setPressEffect(boolean pressEffect) {
        this.pressEffect = pressEffect;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(underline);
    }
}
