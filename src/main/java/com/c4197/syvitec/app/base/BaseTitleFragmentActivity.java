package com.c4197.syvitec.app.base;

import com.c4197.syvitec.R;
import com.c4197.syvitec.utils.ViewInflater;
import com.c4197.syvitec.widget.actionbar.ActionbarAction;
import com.c4197.syvitec.widget.actionbar.ActionbarNormalLayout;
import com.c4197.syvitec.widget.actionbar.menu.MenuItem;

/**
 * 带标题栏的页面：标题、返回键、右侧菜单
 */
public abstract class BaseTitleFragmentActivity extends BaseDlgLoadingFragmentActivity implements ActionbarAction {

    protected ActionbarNormalLayout mActionbarBasic;

    @Override
    protected final void initViews_BaseFragmentActivity() {
        mActionbarBasic = (ActionbarNormalLayout) ViewInflater.inflate(mContext, R.layout.c4197_lion_layout_actionbar_normal);
        mActionbarBasic.attachToActivity(this);
        mActionbarBasic.setActionbarBasicAction(this);
        mActionbarBasic.setTitle(getTitle());
        addActionbarMenus();
        initViews_BaseTitleFragmentActivity();
    }

    protected void initViews_BaseTitleFragmentActivity() {
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mActionbarBasic != null) {
            mActionbarBasic.setTitle(title);
        }
    }

    public void setActionBarLayoutVisibility(int visibility) {
        if (mActionbarBasic != null) {
            mActionbarBasic.setVisibility(visibility);
        }
    }

    public void addActionbarMenus() {
    }

    public void addMenuItem(MenuItem... items) {
        if (mActionbarBasic != null) {
            mActionbarBasic.addMenuItem(items);
        }
    }

    @Override
    public void onMenuAction(int menuId) {
    }

    @Override
    public void onCloseAction() {
        onBackAction();
    }

    protected void onBackAction() {
        onBackPressed();
    }

    protected void setSelection(int position, boolean selected) {
    }

    @Override
    protected final void release_BaseDlgLoadingFragmentActivity() {
        release_BaseTitleFragmentActivity();
        mActionbarBasic = null;
    }

    protected void release_BaseTitleFragmentActivity() {
    }
}
