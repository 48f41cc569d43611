/*
 * Both option views are looked up by id and may be absent; the media one starts selected. Clicks
 * on them, and on the layout's empty area through the listener set in the base constructor, reach
 * onClick with the clicked view. The reported id is therefore a view id, not a MenuItem id.
 */
package com.c4197.syvitec.widget.actionbar.menu.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.c4197.pay.sdk.community.R;

/**
 * 发布菜单，包含媒体和普通两个选项，点击后回调选项的id
 */
public class ActionbarPostMenuListLayout extends ActionbarMenuItemListLayout {

    private View mediaButton;
    private View normalButton;

    public ActionbarPostMenuListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindViews(View root) {
        mediaButton = root.findViewById(R.id.c4197_lion_action_menu_post_media);
        normalButton = root.findViewById(R.id.c4197_lion_action_menu_post_normal);
        if (mediaButton != null) {
            mediaButton.setSelected(true);
            mediaButton.setOnClickListener(this);
        }
        if (normalButton != null) {
            normalButton.setOnClickListener(this);
        }
    }

    /**
     * A tap on the empty area reports this layout's own id, and the base class hides the list on
     * the same touch.
     */
    @Override
    public void onClick(View v) {
        if (menuActionListener != null) {
            menuActionListener.onMenuAction(v.getId());
        }
    }

    /**
     * The base cleanup clears the listener first. The option views then drop their links back to
     * this layout.
     */
    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (mediaButton != null) {
            mediaButton.setOnClickListener(null);
            mediaButton = null;
        }
        if (normalButton != null) {
            normalButton.setOnClickListener(null);
            normalButton = null;
        }
    }

}
