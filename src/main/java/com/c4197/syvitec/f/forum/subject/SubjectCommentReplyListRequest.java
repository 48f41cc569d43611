/*
 * Fetches one page of replies under a comment and maps them to CommentReply beans. The constructor
 * stores the comment id and paging values for fillParams and sets apiName, which parseData uses to
 * find the reply object. Success returns 200 with a list, which is empty when results is not an
 * array or has no entries. A failed reply returns -1 and its message. Any parsing error, including
 * a missing msg or results key, returns ERROR_RESULT.
 */
package com.c4197.syvitec.f.forum.subject;

import android.content.Context;

import com.syvitec.bean.CommentReply;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.BaseRequest;
import com.c4197.syvitec.core.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectCommentReplyListRequest extends BaseRequest{
    private String commentId;
    /**
     * page and pageSize are sent unchanged as page and page_size; no bounds are checked.
     */
    private int page;
    private int pageSize;
    
    public SubjectCommentReplyListRequest(Context context, String commentId, int page, int pageSize, RequestListener mlistener) {
        super(context, mlistener);
        this.commentId = commentId;
        this.page = page;
        this.pageSize = pageSize;
        apiName = "v3.forum.subjectCommentReplyList";
    }

    @Override
    public Object parseData(JSONObject json) {
        try {
            JSONObject subject = json.getJSONObject(apiName);
            boolean success = subject.getBoolean("isSuccess");
            if (success) {
                List<CommentReply> commentReplyList = new ArrayList<CommentReply>();
                if (subject.get("results") instanceof JSONArray) {
                    JSONArray ddms = subject.getJSONArray("results");
                    for (int i = 0; i < ddms.length(); i++) {
                        JSONObject jsonObject = ddms.getJSONObject(i);
                        // An entry that is not a JSON object aborts the whole parse, so no partial
                        // list is returned.
                        CommentReply section = new CommentReply(jsonObject);
                        commentReplyList.add(section);
                    }
                }
                return new Pair<Integer, Object>(200, commentReplyList);
            } else {
                String message = subject.getString("msg");
                return new Pair<Integer, Object>(-1, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ERROR_RESULT;
    }

    @Override
    public void fillParams(TreeMap<String, Object> paras) {
        // The parameters sit in a TreeMap, so they are kept in sorted key order: comment_id, page,
        // page_size.
        paras.put("comment_id", commentId);
        paras.put("page", page);
        paras.put("page_size", pageSize);
    }

}
