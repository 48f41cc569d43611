/* Stand-in for QuickSDK's com.quicksdk.User (outside code): the game's login, logout and role calls, handed to the channel's UserAdapter. */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

public class User {
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    private IUserAdapter adapter() {
        return (IUserAdapter) QuickSDK.adapter("UserAdapter");
    }

    public void login(Activity activity) {
        adapter().login(activity);
    }

    public void logout(Activity activity) {
        adapter().logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        adapter().setGameRoleInfo(activity, roleInfo, createRole);
    }

    public UserInfo getUserInfo(Activity activity) {
        return adapter().getUserInfo(activity);
    }
}
