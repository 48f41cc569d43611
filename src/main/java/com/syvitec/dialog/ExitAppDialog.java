/*
 * Exit prompt with an optional promotional image and two buttons. The image URL comes from the
 * OutBean set before showing. The picture becomes tappable only after it loads, through
 * ExitImageLoadingListener. The close button just dismisses; the sure button dismisses and then
 * runs the listener given through setExitListener.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.c4197.syvitec.R;
import com.syvitec.bean.OutBean;
import com.c4197.syvitec.utils.ImageUtils;

public class ExitAppDialog extends BaseDialog {
    View.OnClickListener exitListener;
    OutBean mOutBean;

    public ExitAppDialog(Context context) {
        super(context);
    }

    public ExitAppDialog setOutBean(OutBean mOutBean) {
        this.mOutBean = mOutBean;
        return this;
    }

    public ExitAppDialog setExitListener(View.OnClickListener exitListener) {
        this.exitListener = exitListener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_exit_app;
    }

    @Override
    protected void initViews(View parent) {
        ImageView imgBg = (ImageView) parent.findViewById(R.id.c4197_lion_dlg_exit_app_img);
        // A null bean or empty URL falls back to an empty string, so the loader never receives
        // null.
        String imgUrl = mOutBean != null && !TextUtils.isEmpty(mOutBean.imgUrl) ? mOutBean.imgUrl : "";

        ImageUtils.displayImage(imgUrl, imgBg, ImageUtils.defaultOptions(),
                new ExitImageLoadingListener(this, imgBg));

        TextView tvClose = (TextView) parent.findViewById(R.id.c4197_lion_dlg_close);
        tvClose.setText(R.string.c4197_lion_dlg_logout_game_2);
        tvClose.setOnClickListener(new ExitCloseClickListener(this));
        TextView tvLogout = (TextView) parent.findViewById(R.id.c4197_lion_dlg_sure);
        tvLogout.setText(R.string.c4197_lion_dlg_logout_game);
        tvLogout.setOnClickListener(new ExitSureClickListener(this));
    }
}
