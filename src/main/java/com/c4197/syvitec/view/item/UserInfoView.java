package com.c4197.syvitec.view.item;

import android.content.Context;
import android.util.AttributeSet;

import com.syvitec.bean.UserInfo2;

public class UserInfoView extends UserItemView {

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(new InfoClickListener(this));
    }

    UserInfo2 userBean;

    public void setUserBean(UserInfo2 bean) {
        this.userBean = bean;
    }

    @Override
    public void onActivityDestroy() {
         super.onActivityDestroy();
        setOnClickListener(null);
    }
}
