/*
 * Builds an exit-confirmation dialog entirely in code, as a white rounded panel holding a
 * question, a one-pixel gray divider and a row of two text buttons. The cancel button only
 * dismisses the dialog. The confirm button notifies the stored listener, if there is one, and then
 * dismisses. Padding goes through dip2px so it scales with screen density.
 */
package com.c4197.syvitec.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.ccsdk.SdkExitAppListener;

class BaseDialog extends android.app.AlertDialog{

    /**
     * May be null; the confirm handler checks it before calling it.
     */
    SdkExitAppListener sdkExitAppListener;

    protected BaseDialog(Context context, SdkExitAppListener sdkExitAppListener){
        super(context);
        this.sdkExitAppListener = sdkExitAppListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Four x/y radius pairs, one pair per corner, in raw pixels rather than dp. The null inner
        // arguments make the shape a solid filled rectangle with no cut-out.
        float[] outerRadii = new float[] { 8, 8, 8, 8, 8, 8, 8, 8 };
        RoundRectShape rr = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable d = new ShapeDrawable(rr);
        d.getPaint().setColor(Color.WHITE);
        d.getPaint().setStyle(Paint.Style.FILL);

        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundDrawable(d);

        TextView textView = new TextView(getContext());
        textView.setText("是否退出游戏？");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dip2px(getContext(), 20), dip2px(getContext(), 40), dip2px(getContext(), 20), dip2px(getContext(), 40));
        container.addView(textView);

        View splitLine = new View(getContext());
        splitLine.setBackgroundColor(Color.LTGRAY);
        // Full width and exactly 1 pixel high at every density, because it does not go through
        // dip2px.
        container.addView(splitLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));


        // Left at the default horizontal orientation so the two buttons sit side by side.
        LinearLayout buttonLayout = new LinearLayout(getContext());
        TextView cancelBtn = new TextView(getContext());
        cancelBtn.setTextColor(Color.GRAY);
        cancelBtn.setText("暂不退出");
        cancelBtn.setPadding(dip2px(getContext(), 50), dip2px(getContext(), 15), dip2px(getContext(), 50), dip2px(getContext(), 15));
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        TextView okButton = new TextView(getContext());
        okButton.setTextColor(Color.BLACK);
        okButton.setText("退出游戏");
        okButton.setPadding(dip2px(getContext(), 50), dip2px(getContext(), 15), dip2px(getContext(), 50), dip2px(getContext(), 15));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                if(sdkExitAppListener != null){
                    sdkExitAppListener.onExitApp();
                }
                dismiss();
            }
        });

        buttonLayout.addView(cancelBtn);
        buttonLayout.addView(okButton);
        buttonLayout.setGravity(Gravity.CENTER);


        container.addView(buttonLayout);

        setContentView(container);
    }

    /**
     * Converts dp to pixels and rounds to the nearest integer by adding 0.5 before the int cast
     * truncates, e.g. 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0, so 23 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
