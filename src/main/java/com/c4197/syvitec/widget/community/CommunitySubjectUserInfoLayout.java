/*
 * Fills the author header of a community post or comment: an avatar with its VIP level, the name
 * with verification info, a preformatted time text and an optional location. Views are bound after
 * inflation, and setCommunitySubjectUserInfo writes all of them in one call. That call expects the
 * avatar, name layout, time and location views to be present. onActivityDestroy releases the
 * avatar listener and the name layout's children.
 */
package com.c4197.syvitec.widget.community;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.lifecycle.ActivityDestroyable;
import com.c4197.syvitec.lifecycle.LifecycleRegistry;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.view.VipImageView;
import com.c4197.syvitec.widget.CustomerInfoLayout;
import com.c4197.pay.sdk.community.R;

/**
 * 社区帖子详情的用户头像数据
 */
public class CommunitySubjectUserInfoLayout extends LinearLayout implements View.OnClickListener, ActivityDestroyable {
    //用户头像
    private VipImageView avatarView;
    //用户名称的布局
    private CustomerInfoLayout customerInfoLayout;
    //发表的时间
    private TextView timeView;
    //所在的地址
    private TextView ipAddressView;

    public CommunitySubjectUserInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LifecycleRegistry.getInstance().register(context, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews(this);
    }

    private void bindViews(View parent) {
        avatarView = (VipImageView) parent.findViewById(R.id.c4197_lion_layout_subject_item_customer_icon);
        customerInfoLayout = (CustomerInfoLayout) parent.findViewById(R.id.c4197_lion_layout_customer_info);
        timeView = (TextView) parent.findViewById(R.id.c4197_lion_layout_subject_item_customer_time);
        ipAddressView = (TextView) parent.findViewById(R.id.c4197_lion_layout_subject_item_customer_ip_address);

        // The avatar gets this layout as its click listener only when that view exists in the
        // inflated layout.
        if (avatarView != null) {
            avatarView.setOnClickListener(this);
        }
    }

    /**
     * 设置社区的用户信息
     *
     * @param user_id     用户的id
     * @param vipLevel    VIP 等级
     * @param url         url 地址
     * @param nickname    昵称
     * @param authtype    认证的类型
     * @param auth        是否认证
     * @param createTime  创建的时间
     * @param locationStr 位置
     */
    public void setCommunitySubjectUserInfo(String user_id, int vipLevel, String url, String nickname, int authtype, boolean auth, String createTime,
                                            String locationStr) {
        // The avatar loads from url with a no-avatar drawable in its display options, then the VIP
        // level is applied.
        ImageUtils.displayImage(url, avatarView, ImageUtils.getDisplayOptions(R.drawable.c4197_lion_user_noavatar));
        avatarView.setVipLevel(vipLevel);
        /**用户名称及认证信息*/
        customerInfoLayout.setCustomerInfo(nickname, authtype, auth);
        /**创建的时间*/
        timeView.setText(createTime);
        // The location line is hidden when locationStr is null or empty. Its text is still set, so
        // a previous location never lingers.
        ipAddressView.setVisibility(TextUtils.isEmpty(locationStr) ? GONE : VISIBLE);
        ipAddressView.setText(locationStr);
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onActivityDestroy() {
        // Views are released one by one. The null checks make a repeated destroy skip the views
        // already released.
        if (avatarView != null) {
            avatarView.setOnClickListener(null);
            avatarView = null;
        }
        if (customerInfoLayout != null) {
            customerInfoLayout.removeAllViews();
            customerInfoLayout = null;
        }
        timeView = null;
    }


}
