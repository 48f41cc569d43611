/*
 * Captures a response's status and message strings; missing keys yield empty strings from
 * optString.
 */
package com.syvitec.bean;

import org.json.JSONObject;

/**
 * @function 响应结果
 */
public class ResponseResult {

    public String message;  // 错误描述
    public String status;

    public ResponseResult(JSONObject jsonObject) {
        message = jsonObject.optString("message");
        status = jsonObject.optString("status");
    }

}
