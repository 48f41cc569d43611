/*
 * Holds one FAQ entry read from a JSON object. Every field except the integer id is kept as a
 * string, including the creation time and the sort key.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import org.json.JSONObject;

public class FaqItem {
    public int id;
    public String title;//:问题标题
    public String content;//:问题内容
    public String createTime;//:创建时间
    public String limitChannel;//:显示终端
    public String apiSource;//:来源
    public String sort;//:排序

    /**
     * A missing id gives 0, so a 0 cannot be told apart from an absent id.
     */
    public FaqItem(JSONObject json) {
        id = json.optInt("id");
        title = ListUtils.safeString(json.optString("title"));
        content = ListUtils.safeString(json.optString("content"));
        createTime = ListUtils.safeString(json.optString("create_time"));
        limitChannel = ListUtils.safeString(json.optString("limit_channel"));
        apiSource = ListUtils.safeString(json.optString("api_source"));
        sort = ListUtils.safeString(json.optString("sort"));
    }
}
