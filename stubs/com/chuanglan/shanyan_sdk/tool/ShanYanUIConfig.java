/*
 * Stand-in for the Shanyan (chuanglan) one-key login SDK: the look of the auth page. The stand-in
 * page (OneKeyLoginManager) shows the navigation text, the masked number, the login button text,
 * the privacy text, the loading view and the custom views; the sizes and pictures are kept only.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {

    public String navText = "";
    public String logBtnText = "";
    public String privacyText = "";
    public boolean backPressedAvailable = true;
    public View loadingView;
    public final List<View> customViews = new ArrayList<View>();
    public final List<ShanYanCustomInterface> customListeners = new ArrayList<ShanYanCustomInterface>();

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder setDialogTheme(boolean dialog, int width, int height, int offsetX, int offsetY, boolean bottom) { return this; }
        public Builder setAuthBGImgPath(Drawable d) { return this; }
        public Builder setNavColor(int c) { return this; }
        public Builder setNavText(String text) { config.navText = text; return this; }
        public Builder setNavTextColor(int c) { return this; }
        public Builder setNavTextSize(int s) { return this; }
        public Builder setNavReturnBtnWidth(int w) { return this; }
        public Builder setNavReturnBtnHeight(int h) { return this; }
        public Builder setNavReturnBtnOffsetRightX(int x) { return this; }
        public Builder setNavReturnImgHidden(boolean hidden) { return this; }
        public Builder setNavReturnImgPath(Drawable d) { return this; }
        public Builder setAuthNavHidden(boolean hidden) { return this; }
        public Builder setBackPressedAvailable(boolean available) { config.backPressedAvailable = available; return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setUncheckedImgPath(Drawable d) { return this; }
        public Builder setCheckedImgPath(Drawable d) { return this; }
        public Builder setCheckBoxWH(int w, int h) { return this; }
        public Builder setLogoImgPath(Drawable d) { return this; }
        public Builder setLogoWidth(int w) { return this; }
        public Builder setLogoHeight(int h) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int c) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setNumberSize(int s) { return this; }
        public Builder setNumFieldHeight(int h) { return this; }
        public Builder setLogBtnText(String text) { config.logBtnText = text; return this; }
        public Builder setLogBtnTextColor(int c) { return this; }
        public Builder setLogBtnImgPath(Drawable d) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setLogBtnTextSize(int s) { return this; }
        public Builder setLogBtnWidth(int w) { return this; }
        public Builder setLogBtnHeight(int h) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { config.privacyText += name + " "; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { config.privacyText += name + " "; return this; }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { config.privacyText = a + config.privacyText + e; return this; }
        public Builder setAppPrivacyColor(int base, int link) { return this; }
        public Builder setPrivacyOffsetBottomY(int y) { return this; }
        public Builder setPrivacyTextSize(int s) { return this; }
        public Builder setPrivacyWidth(int w) { return this; }
        public Builder setSloganTextColor(int c) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setSloganTextSize(int s) { return this; }
        public Builder setShanYanSloganHidden(boolean hidden) { return this; }
        public Builder setLoadingView(View v) { config.loadingView = v; return this; }

        public Builder addCustomView(View view, boolean finishAuth, boolean type, ShanYanCustomInterface listener) {
            config.customViews.add(view);
            config.customListeners.add(listener);
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}
