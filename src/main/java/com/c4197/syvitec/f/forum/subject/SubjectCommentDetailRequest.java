/*
 * Fetches one comment by id and builds a Comment bean from the results object. A success without
 * results and every failure share the tail that returns the code together with the server message.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.TreeMap;

import org.json.JSONObject;

public class SubjectCommentDetailRequest extends BaseRequest {

    private String commentId;

    public SubjectCommentDetailRequest(Context context, String commentId, RequestListener mlistener) {
        super(context, mlistener);
        this.commentId = commentId;
        apiName = "v3.forum.subjectCommentDetail";
    }

    @Override
    public Object parseData(JSONObject json) {

        try {
            JSONObject subject = json.getJSONObject(apiName);
            // optInt yields 0 when code is absent, so a failure without a code is reported as 0.
            int code = subject.optInt("code");
            boolean success = subject.getBoolean("isSuccess");
            if (success) {
                JSONObject results = subject.optJSONObject("results");
                if (results != null) {
                    Comment comment = new Comment(subject.getJSONObject("results"));
                    return new Pair<Integer, Object>(200, comment);
                } else {
                    // A successful reply that lacks a results object is reported with code 3000
                    // and msg instead of a bean.
                    code = 3000;
                }
            }
            // Reached by failures and by the 3000 case; a missing msg throws and gives
            // ERROR_RESULT.
            String message = subject.getString("msg");
            return new Pair<Integer, Object>(code, message);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap<String, Object> paras) {
        paras.put("comment_id", commentId);
    }

}
