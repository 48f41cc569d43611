/*
 * Sends changes for the rebate entry with the given id to "v4.content.modifyRebate", along with
 * role, server and recharge period. fillParams sends either a single recharge date or a begin/end
 * range, choosing by whether rechargeDate is 0. Both outcomes return the server message with 200
 * or -1, and any exception gives ERROR_RESULT without a stack trace.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class ModifyRebateRequest extends BaseRequest {


    public ModifyRebateRequest(Context context, int id,String roleName,String roleId,String serverName, long rechargeDate, String rechargeBegin, String rechargeEnd,
                               RequestListener listener) {
        super(context, listener);
        this.id = id;
        this.roleName=roleName;
        this.roleId=roleId;
        this.serverName=serverName;
        this.rechargeDate=rechargeDate;
        this.rechargeBegin=rechargeBegin;
        this.rechargeEnd=rechargeEnd;
        apiName = "v4.content.modifyRebate";
    }

    @Override
    public Object parseData(JSONObject json) {
        JSONObject resultJson;

        try {
            resultJson = json.getJSONObject(apiName);
            boolean isSuccess = resultJson.getBoolean("isSuccess");
            if (isSuccess) {
                //获取msg信息
                String msg = resultJson.getString("msg");
                return new Pair(200, msg);
            } else {
                //获取msg信息
                String msg = resultJson.getString("msg");
                return new Pair(-1, msg);
            }

        } catch (Exception e) {
            return ERROR_RESULT;
        }
    }

    @Override
    public void fillParams(TreeMap params) {
        params.put("id", id);

        params.put("roleName", roleName);
        params.put("roleId", roleId);
        params.put("serverName", serverName);

        // A nonzero rechargeDate wins and the range strings are not sent; 0 selects the range
        // instead.
        if (rechargeDate != 0){
            // The long becomes its decimal digits followed by the start of the day; for example, 7
            // is sent as "7 00:00:00".
            params.put("rechargeDate", rechargeDate + " 00:00:00");
        }else {
            // The begin gets the first second of its day and the end the last second of its day,
            // so both end days are covered in full.
            params.put("rechargeBegin", rechargeBegin + " 00:00:00");
            params.put("rechargeEnd", rechargeEnd + " 23:59:59");
        }

    }


    @Override
    protected boolean needsAuthToken() {
        return true;
    }

    /**
     * Public fields let callers change the values after construction; fillParams reads them at the
     * time the parameters are built.
     */
    public int id;

    public String roleName;

    public String roleId;

    public String serverName;

    public long rechargeDate;

    public String rechargeBegin;

    public String rechargeEnd;
}
