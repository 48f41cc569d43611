/*
 * Loads the details of one forum section for an app id and returns them as a Section bean. The
 * reply object is found under apiName. On success the results object is parsed; on failure -1 and
 * the server message are returned.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.syvitec.bean.Section;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class SectionDetailRequest extends BaseRequest {

    /**
     * Sent as app_id; no section id is sent with this request.
     */
    private String mAppId;

    public SectionDetailRequest(Context context, String appId, RequestListener mlistener) {
        super(context, mlistener);
        mAppId = appId;
        apiName = "v3.forum.sectionDetailForSdk";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject sectionJSON = json.getJSONObject(apiName);
            boolean success = sectionJSON.getBoolean("isSuccess");
            if (success) {
                Section section = null;
                // Parsing has its own try so that a reply with no usable results and a count of
                // zero or absent (optInt gives 0) still reports 200, with a null section.
                try {
                    section = new Section(sectionJSON.getJSONObject("results"));
                } catch (Exception e) {
                    if (sectionJSON.optInt("count") <= 0) {
                        return new Pair<Integer, Object>(200, null);
                    }
                }

                return new Pair<Integer, Object>(200, section);
            } else {
                // A failed reply without msg throws and ends in ERROR_RESULT.
                String message = sectionJSON.getString("msg");
                return new Pair<Integer, Object>(-1, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap<String, Object> paras) {
        paras.put("app_id", mAppId);
    }

}
