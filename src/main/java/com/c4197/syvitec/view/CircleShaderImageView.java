package com.c4197.syvitec.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

/**
 * 圆形头像
 */
public class CircleShaderImageView extends ShaderImageView {

    public CircleShaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void createShape() {
        shape = new OvalShape();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shapeDrawable != null) {
            shapeDrawable.draw(canvas);
        }
    }
}
