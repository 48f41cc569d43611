package com.c4197.example;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.c4197.syvitec.sdk.SyviTecSdk;

/**
 * 游戏的 Application：按 SyviTecSdk 的注释在 attachBaseContext / onCreate / onConfigurationChanged 中调用 SDK。
 */
public class ExampleApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SyviTecSdk.getInstance().onCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SyviTecSdk.getInstance().onConfigurationChanged(this, newConfig);
    }
}
