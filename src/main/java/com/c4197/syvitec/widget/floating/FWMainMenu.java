package com.c4197.syvitec.widget.floating;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.c4197.syvitec.app.ScreenShotListActivity;
import com.c4197.syvitec.app.VideoRecordListActivity;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.utils.navigation.AntiAddictionLauncher;
import com.c4197.syvitec.utils.navigation.CommunityNavigator;

/**
 * 悬浮球主菜单（FwManager.showFwMain 反射创建）：录屏工具栏、用户中心、论坛、我的视频、我的截图
 */
public class FWMainMenu extends FWBase {
    private OnFwMainAction mMainAction;

    public FWMainMenu(Context context, WindowCloseAction action, OnFwMainAction mainAction) {
        super(context, action);
        mMainAction = mainAction;
    }

    @Override
    protected View createFwLayout() {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_floating_main);
    }

    @Override
    protected void initContentView(View v) {
        mFwLayout.setAutoHide(false);
        v.findViewById(R.id.c4197_lion_layout_floating_main_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        v.findViewById(R.id.c4197_lion_layout_floating_main_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView();
                if (mMainAction != null) {
                    mMainAction.showFwRecord();
                }
            }
        });
        v.findViewById(R.id.c4197_lion_layout_floating_main_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = mContext;
                close();
                AntiAddictionLauncher.launch(context);
            }
        });
        v.findViewById(R.id.c4197_lion_layout_floating_main_forum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = mContext;
                close();
                CommunityNavigator.openPlate(context, "", 0);
            }
        });
        v.findViewById(R.id.c4197_lion_layout_floating_main_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                mContext.startActivity(new Intent(mContext, VideoRecordListActivity.class));
            }
        });
        v.findViewById(R.id.c4197_lion_layout_floating_main_screen_shot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                mContext.startActivity(new Intent(mContext, ScreenShotListActivity.class));
            }
        });
    }

    @Override
    public void onCancel() {
        close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMainAction = null;
    }
}
