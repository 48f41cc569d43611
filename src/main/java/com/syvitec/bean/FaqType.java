/*
 * Holds one FAQ category's key and display name read from JSON. The faqs list starts empty and the
 * constructor does not fill it, so callers add the entries.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FaqType {

    public String faqType;        /*问题分类：类型*/
    public String faqTypeName;        /*问题分类：展示用*/
    public List faqs = new ArrayList();

    public FaqType(JSONObject json) {
        faqType = ListUtils.safeString(json.optString("faq_type"));
        faqTypeName = ListUtils.safeString(json.optString("faq_type_name"));
    }
}
