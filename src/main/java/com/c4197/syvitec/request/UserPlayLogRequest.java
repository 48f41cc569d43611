/*
 * Reports play time, the crash log and optional role data. The local state lives in the private
 * preferences file ProtocolUploadUserPlayLogNet under the keys play_time and error. The
 * constructor reads the saved error log to set msg and crashFlag, and fillParams sends device and
 * app details along with that data. postRequest skips the send when there is neither play time nor
 * role info, or when no network is available. Otherwise it resets the saved play time and error
 * log before sending. The static report methods post a request with a NoopCallback, and parseData
 * returns null.
 */
package com.c4197.syvitec.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.utils.AppInfoUtils;
import com.c4197.syvitec.utils.LogUtils;
import com.c4197.syvitec.utils.NetworkUtils;
import com.c4197.syvitec.utils.SystemUiUtils;

import java.util.TreeMap;

import org.json.JSONObject;

import com.syvitec.bean.PlayUserInfo;

public class UserPlayLogRequest extends BaseRequest {
    
    long playTime;
    /**
     * Set only by the three-argument report; when it is null, no role fields are sent.
     */
    PlayUserInfo playUserInfo;

    public String msg;
    public int crashFlag;

    public UserPlayLogRequest(Context context, long playTime, RequestListenerAdapter callback) {
        super(context, callback);
        msg = getErrorLog(context);
        // Any non-empty saved log counts as a crash; an empty string or a missing key gives 0.
        crashFlag = !TextUtils.isEmpty(msg) ? 1 : 0;
        this.playTime = playTime;
        apiName = "reportLog." + "developGame.uploadUserPlayLog";
    }


    @Override
    public Object parseData(JSONObject jsonResult) {
        return null;
    }

    @Override
    public void fillParams(TreeMap params) {
        //核心包名
        params.put("report_package_name", mContext.getPackageName());

        //核心版本号
        params.put("report_version_code", AppInfoUtils.getVersionCode(mContext));

        //核心版本名称
        params.put("report_version_name", AppInfoUtils.getVersionName(mContext));

        //手机制造商
        String manufacturer = Build.MANUFACTURER;
        params.put("report_manufacturer", TextUtils.isEmpty(manufacturer) ? "unknown" : manufacturer);

        //手机型号
        String model = Build.MODEL;
        params.put("report_model_name", TextUtils.isEmpty(model) ? "unknown" : model);

        //安卓版本
        params.put("report_os_version", Build.VERSION.RELEASE);

        //最多取前64个字符
        String systemUiName = SystemUiUtils.getSystemUiName();
        // For example, a 70-character name sends only its first 64 characters.
        params.put("system_ui_name", systemUiName.length() > 64 ? systemUiName.substring(0, 64) : systemUiName);

        //游戏时长
        params.put("play_time", playTime);

        //是否发生崩溃 0 未发生 1 发生
        params.put("crash_flag", crashFlag);

        //保存的崩溃日志
        params.put("crash_bug_log", msg);
        //游戏上报的角色信息
        if (playUserInfo != null) {
            params.put("data_type", playUserInfo.getDataType());
            params.put("server_id", playUserInfo.getServerID());
            params.put("server_name", playUserInfo.getServerName());
            params.put("role_id", playUserInfo.getRoleID());
            params.put("role_name", playUserInfo.getRoleName());
            params.put("role_level", playUserInfo.getRoleLevel());
            params.put("party_name", playUserInfo.getPartyName());
            params.put("vip", playUserInfo.getVip());
            params.put("money_num", playUserInfo.getMoneyNum());
            params.put("role_create_time", playUserInfo.getRoleCreateTime());
            params.put("role_level_up_time", playUserInfo.getRoleLevelUpTime());
        }
    }

    @Override
    public void postRequest() {
        LogUtils.debug("playTime >>>> " + playTime);
        LogUtils.debug("playTime >>>> " + NetworkUtils.isNetworkAvailable(mContext));
        // With playTime 0 and no role info there is nothing to report, so nothing is sent and the
        // stored state is kept.
        if(playTime == 0 && playUserInfo == null){
            return;
        }else if (!NetworkUtils.isNetworkAvailable(mContext)){
            return;
        }
        // The reset happens before the send, so the play time and crash log are already cleared if
        // the request then fails.
        savePlayTime(mContext, 0);
        saveErrorLog(mContext, "");
        super.postRequest();
    }

    @Override
    public boolean useEncodedHeaders() {
        return false;
    }


    /**
     * 获取游戏总时长
     */
    public static long getPlayTime(Context context) {
        // Returns 0 when nothing was saved; postRequest and savePlayTime(0) set it back to 0.
        SharedPreferences userPlayLog = context.getSharedPreferences("ProtocolUploadUserPlayLogNet", Context.MODE_PRIVATE);
        return userPlayLog.getLong("play_time", 0);
    }

    /**
     * Reports play time only; this matches the other overload called with null role info.
     */
    public static void report(Context context, long playTime) {
        new UserPlayLogRequest(context, playTime, new NoopCallback()).postRequest();
    }

    public static void report(Context context, long playTime, PlayUserInfo playUserInfo) {
        UserPlayLogRequest request = new UserPlayLogRequest(context, playTime, new NoopCallback());
        request.playUserInfo = playUserInfo;
        request.postRequest();
    }

    public static void savePlayTime(Context context, long playTime) {
        SharedPreferences userPlayLog = context.getSharedPreferences("ProtocolUploadUserPlayLogNet", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the read that follows in saveErrorLog sees the new value.
        userPlayLog.edit().putLong("play_time", playTime).apply();
    }

    public static void saveErrorLog(Context context, String log) {
        LogUtils.debug("log):" + log);
        SharedPreferences userPlayLog = context.getSharedPreferences("ProtocolUploadUserPlayLogNet", Context.MODE_PRIVATE);
        userPlayLog.edit().putString("error", log).apply();
        LogUtils.debug("readErrorLog(context):" + getErrorLog(context));
    }

    public static String getErrorLog(Context context) {
        SharedPreferences userPlayLog = context.getSharedPreferences("ProtocolUploadUserPlayLogNet", Context.MODE_PRIVATE);
        // Returns an empty string when no log was saved.
        return userPlayLog.getString("error", "");
    }

  
}
