/*
 * Holds a logged-in SDK user: the primary account's id, token and name from the server JSON,
 * profile fields, optional real-name details, and a separately selected current account. The JSON
 * constructor fills the primary and profile fields and clears the current selection.
 * updateSubsidiary later sets uid, token and userName from an AccountInfo, and the getters return
 * that selection.
 */
package com.c4197.ccsdk;

import android.text.TextUtils;

import com.syvitec.bean.AccountInfo;
import com.syvitec.bean.EntityAuthBean;
import com.c4197.syvitec.utils.JsonUtils;

import org.json.JSONObject;

public class SdkUser {
    /**
     * uid, token and userName describe the currently selected account, not the primary one. They
     * are set only through updateSubsidiary or by direct assignment.
     */
    public String uid;
    public String token;
    public String userName;
    public String msg;
    public String extParam;
    /**
     * Real-name details. This stays null when the JSON has no sdkAuthDetail object.
     */
    public EntityAuthBean bean;
    public String account;
    public String pwd;
    public String avatar;
    public String phone;
    // 主账号
    public String primaryUid;
    public String primaryToken;
    public String primaryUserName;
    /**
     * Any non-empty value here makes isShowResetPassword return true.
     */
    public String updatePasswordTip;

    @Override
    public String toString() {
        return "SdkUser{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", userName='" + userName + '\'' +
                ", msg='" + msg + '\'' +
                ", extParam='" + extParam + '\'' +
                ", bean=" + bean +
                ", account='" + account + '\'' +
                ", pwd='" + pwd + '\'' +
                ", avatar='" + avatar + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    /**
     * Every field stays null, including uid, token and userName, which the JSON constructor would
     * set to "".
     */
    public SdkUser() {

    }

    /**
     * A null data object leaves every field null. A non-null one always ends with the current
     * selection cleared to "".
     */
    public SdkUser(JSONObject data) {
        if (data != null) {
            this.primaryToken = JsonUtils.getString(data, "authorization_token");//主账号 token
            this.primaryUid = JsonUtils.getString(data, "user_id");//主账号 uid
            this.primaryUserName = JsonUtils.getString(data, "display_name");
            this.account = JsonUtils.getString(data, "username");
            this.phone = JsonUtils.getString(data, "phone");
            this.pwd = JsonUtils.getString(data, "password", "pwdMd5");
            this.avatar = JsonUtils.getString(data, "icon");
            // optJSONObject returns null when sdkAuthDetail is missing or not an object, which
            // leaves bean null.
            JSONObject root = data.optJSONObject("sdkAuthDetail");
            if (null != root) {
                this.bean = new EntityAuthBean(root);
            }
            this.updatePasswordTip = JsonUtils.getString(data, "updatePasswordTip");
            //当前选定账号的 uid、token、userName 先置为空
            updateSubsidiary(null);
        }
    }

    // 用户ID（用户当前选定的账号 可以是主账号 也可能是子账号）
    public String getUid() {
        return uid;
    }

    // 发给游戏服的token（用户当前选定的账号 可以是主账号 也可能是子账号）
    public String getToken() {
        return token;
    }

    //用户昵称（用户当前选定的账号 可以是主账号 也可能是子账号）
    public String getUserName() {
        return userName;
    }

    //用户自定义拓展
    public String getExtParam() {
        return extParam;
    }

    //获取当前用户实名状态
    public boolean isAuthenticated() {
        // Without real-name details this is false. Otherwise EntityAuthBean decides.
        return bean != null && bean.hasAuth();
    }

    //返回生日，无实名信息时为空字符串
    public String getBirthday() {
        if (bean != null) {
            return bean.birthday;
        }
        return "";
    }

    //用户账号
    public String getAccount() {
        return account;
    }

    //用户手机号码
    public String getPhone() {
        return phone;
    }

    //true 提示用户 修改密码，提升账号安全
    public boolean isShowResetPassword() {
        // TextUtils.isEmpty treats both null and "" as empty, so only a tip with text such as "x"
        // gives true.
        return !TextUtils.isEmpty(updatePasswordTip);
    }

    /**
     * 设置当前选定账号的id、token与名称，传入 null 时置空
     *
     * @param bean 选定的账号
     */
    public void updateSubsidiary(AccountInfo bean) {
        // A null account clears the three fields to "" rather than null, so the getters return ""
        // until an account is chosen.
        if (bean != null) {
            this.uid = bean.accountId;
            this.token = bean.token;
            this.userName = bean.name;
        } else {
            this.uid = "";
            this.token = "";
            this.userName = "";
        }
    }
}
