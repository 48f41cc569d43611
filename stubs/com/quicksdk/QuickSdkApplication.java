/* Stand-in for QuickSDK's com.quicksdk.QuickSdkApplication: the game's Application extends it so the channel starts with the app. */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Sdk.getInstance().onApplicationInit(getBaseContext(), this);
    }
}
