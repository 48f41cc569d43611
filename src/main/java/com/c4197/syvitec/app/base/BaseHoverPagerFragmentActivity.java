package com.c4197.syvitec.app.base;

import android.content.Intent;
import android.os.Bundle;

import com.c4197.syvitec.R;
import com.c4197.syvitec.widget.HoverLayout;
import com.c4197.syvitec.widget.ProgressListener;
import com.c4197.syvitec.widget.ValidatableInput;

/**
 * 顶部信息可随列表上推收起的分页页面：布局里的 HoverLayout 依次放头部与 ViewPager；
 * 头部收起后列表才接管滑动，列表在顶部时下拉重新展开头部
 */
public abstract class BaseHoverPagerFragmentActivity extends BasePagerFragmentActivity implements ValidatableInput, ProgressListener {

    protected HoverLayout mHoverLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHoverLayout = (HoverLayout) findViewById(R.id.c4197_lion_activity_hover_layout);
        if (mHoverLayout != null) {
            mHoverLayout.setHoverLayoutAction(this);
        }
        addPanelViews();
        processExtraData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processExtraData();
    }

    /**
     * 叠加在页面之上的面板(如弹出菜单)
     */
    protected void addPanelViews() {
    }

    /**
     * 按 Intent 里的参数切换页签
     */
    protected void processExtraData() {
    }

    public boolean isCurrentListAtTop() {
        return true;
    }

    /**
     * 列表能否自己滑动：头部已收起时
     */
    @Override
    public boolean isValid() {
        return mHoverLayout == null || mHoverLayout.isExpanded();
    }

    /**
     * 头部收起后下拉时是否交给 HoverLayout 展开：当前列表在顶部时
     */
    @Override
    public boolean isCancelled() {
        return isCurrentListAtTop();
    }

    @Override
    public void onProgress(int progress, int total) {
    }

    @Override
    protected void onDestroy() {
        if (mHoverLayout != null) {
            mHoverLayout.setHoverLayoutAction(null);
            mHoverLayout = null;
        }
        super.onDestroy();
    }
}
