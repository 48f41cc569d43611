/*
 * Builds a category tree from JSON, accepting several alternative key names for the id and label,
 * and parses children recursively into the same class.
 */
package com.syvitec.bean;

import com.c4197.syvitec.utils.JsonUtils;
import com.c4197.syvitec.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @function 种类信息
 */
public class CategoryInfo {

    public int categoryId;
    public String categorySlug;
    public String categoryLabel;
    public String name;
    public String icon;

    /**
     * Raw list holding child CategoryInfo objects, including blank padding entries.
     */
    public List children = new ArrayList();

    public CategoryInfo() {
    }

    public CategoryInfo(JSONObject jsonObject) {
        // category_id category_slug category_name
        // id slug name
        categoryId = JsonUtils.getInt(jsonObject, "category_id", "id", "activityFlag", "categoryId");
        categorySlug = JsonUtils.getString(jsonObject, "category_slug", "slug");
        categoryLabel = JsonUtils.getString(jsonObject, "category_name", "name", "activityName", "categoryName");
        // name always mirrors categoryLabel after JSON parsing.
        name = categoryLabel;
        icon = ListUtils.safeString(jsonObject.optString("icon"));
        // Without a children array, the list stays empty and no padding is added.
        JSONArray array = jsonObject.optJSONArray("children");
        if (null != array) {
            JSONObject tempJsonObject;
            CategoryInfo categoryBean;
            for (int j = 0; j < array.length(); j++) {
                tempJsonObject = array.optJSONObject(j);
                // Entries that are not JSON objects are skipped and do not count toward the
                // padding total.
                if (null != tempJsonObject) {
                    categoryBean = new CategoryInfo(tempJsonObject);
                    children.add(categoryBean);
                }
            }
            // 子项不足6个时用空项补齐
            int count = children.size();
            // For example, 2 parsed children get 4 blank entries to reach 6, an empty array gets
            // 6, and 7 children get none.
            if (count < 6) {
                for (int k = 0; k < 6 - count; k++) {
                    children.add(new CategoryInfo());
                }
            }
        }
    }

}
