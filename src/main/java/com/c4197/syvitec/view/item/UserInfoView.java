/*
 * Profile row that holds a UserCenterProfile in a package-private field readable by classes in
 * this package, and routes clicks to InfoClickListener until the activity is destroyed.
 */
package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.syvitec.bean.UserCenterProfile;

public class UserInfoView extends UserItemView {

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(new InfoClickListener(this));
    }

    UserCenterProfile userBean;

    public void setUserBean(UserCenterProfile bean) {
        this.userBean = bean;
    }

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();
        setOnClickListener(null);
    }
}
