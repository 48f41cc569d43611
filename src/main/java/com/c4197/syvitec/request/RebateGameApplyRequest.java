/*
 * Submits a rebate application to "v3.content.userRebateGameApply" and returns true from
 * needsAuthToken. The constructor sets only the API name; every parameter comes from public fields
 * that callers fill through the setters before fillParams reads them. Any field left unset goes
 * into the map as a null value. Both outcomes return the server message with code 200 or -1, and a
 * parse failure returns ERROR_RESULT without logging.
 */
package com.c4197.syvitec.request;

import android.content.Context;

import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class RebateGameApplyRequest extends BaseRequest {


    public RebateGameApplyRequest(Context context, RequestListener listener) {
        super(context, listener);
        apiName = "v3.content.userRebateGameApply";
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
        params.put("packageId", packageId);
        params.put("roleName", roleName);
        params.put("roleId", roleId);
        params.put("serverName", serverName);
        params.put("accountType", accountType);
        params.put("ccplayAccount", ccplayAccount);
        params.put("contactAccount", contactAccount);
        // Both range strings are sent exactly as given, with no time of day appended.
        params.put("rechargeBegin", rechargeBegin);
        params.put("rechargeEnd", rechargeEnd);
    }


    @Override
    protected boolean needsAuthToken() {
        return true;
    }

    public String packageId;

    public String roleName;

    public String roleId;

    public String serverName;

    public String accountType;

    public String ccplayAccount;

    public String contactAccount;

    public String rechargeBegin;

    public String rechargeEnd;


    /**
     * The setters only assign the public fields; they do no checking and can be called in any
     * order before the parameters are built.
     */
    public void setAccountType(String str) {
        accountType = str;
    }

    public void setCcplayAccount(String str) {
        ccplayAccount = str;
    }

    public void setPackageId(String str) {
        packageId = str;
    }

    public void setRoleId(String str) {
        roleId = str;
    }

    public void setRoleName(String str) {
        roleName = str;
    }

    public void setServerName(String str) {
        serverName = str;
    }

    public void setContactAccount(String str) {
        contactAccount = str;
    }

    public void setRechargeBegin(String str) {
        rechargeBegin = str;
    }

    public void setRechargeEnd(String str) {
        rechargeEnd = str;
    }
}
