/*
 * Maps a click-action type string to an integer code, reports which kind the stored code is, and
 * carries the action out on a Context. parseType only returns the code, so callers must store it
 * in type themselves. performAction then dispatches on type and always ends by toasting copyText
 * when it is non-empty.
 */
package com.syvitec.bean;

import android.content.Context;
import android.text.TextUtils;

import com.c4197.syvitec.sdk.SDK;
import com.c4197.syvitec.utils.ActivityUtils;
import com.c4197.syvitec.utils.ClipboardUtils;
import com.c4197.syvitec.utils.navigation.AccountNavigator;
import com.c4197.syvitec.utils.ToastUtils;

public class ClickAction {

    public int type;
    public String url;
    public String copyText;
    public String name;
    public String defaultLabel = "SDK_悬浮球";

    /**
     * Codes are qiyu 1, webUrl 2, inWebUrl 3, copy 4, tip 5 and none -1. Any other string,
     * including null, gives -2; for example "video" gives -2.
     */
    public int parseType(String type) {
        if ("qiyu".equals(type)) return 1;
        if ("webUrl".equals(type)) return 2;
        if ("inWebUrl".equals(type)) return 3;
        if ("copy".equals(type)) return 4;
        if ("tip".equals(type)) return 5;
        if ("none".equals(type)) return -1;/*无动作*/
        return -2;
    }

    /*无类型动作*/
    public boolean isNone() {
        return -1 == type;
    }

    /*七鱼*/
    public boolean isQiyu() {
        return 1 == type;
    }

    /*全部 webUrl 类型*/
    public boolean isWebLike() {
        return isWebUrl() || isInWebUrl();
    }

    /*内部h5地址*/
    public boolean isInWebUrl() {
        return 3 == type;
    }

    /*三方h5地址*/
    public boolean isWebUrl() {
        return 2 == type;
    }

    /*点击复制*/
    public boolean isCopy() {
        return 4 == type;
    }

    /*未知*/
    public boolean isUnknown() {
        return -2 == type;
    }

    /**
     * Shows copyText as a toast, and shows nothing when it is null or empty.
     */
    public void openLink(Context context) {
        if(!TextUtils.isEmpty(copyText)) {
            ToastUtils.showToast(context, copyText);
        }
    }

    /**
     * Copies url to the clipboard, which is how performAction carries out the copy type.
     */
    public void openWeb(Context context) {
        ClipboardUtils.copy(context, url);
    }

    /**
     * Codes 5 and -1, and the default 0 of a fresh object, match no branch, so only the trailing
     * toast runs for them.
     */
    public void performAction(Context context) {
        if (isQiyu()) {
            SDK.getInstance().startCustomerServiceActivity(context, url);

        } else if (isWebLike()) {
            if (isWebUrl()) {
                ActivityUtils.openUrl(context, url);

            } else {
                AccountNavigator.openWebPage(context, "", url);
            }
        } else if (isCopy()) {
            openWeb(context);
        } else if (isUnknown()) {
            SDK.getInstance().startHelpActivity(context, 2); //默认打开帮助页
        }
        openLink(context);
    }
}
