/*
 * Passes post task callbacks on to the post activity. Each callback only wraps its values in a
 * small Runnable handed to activity.post, and the dialog and toast work is done in those task
 * classes. Start sets progress to 1, updates scale index over total up to 99, finish sets 99,
 * success shows a toast and closes the activity, and errors dismiss the dialog with the message.
 */
package com.c4197.syvitec.app.community;

import com.syvitec.bean.Comment;
import com.c4197.syvitec.forum.TaskListener;

class PostProgressListener implements TaskListener
{
    final CommunityPostNormalActivity activity;
    PostProgressListener(CommunityPostNormalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        onPostSuccess(null);// 发帖接口成功时只返回提示文字，没有评论数据
    }

    @Override
    public void onStart()
    {
        activity.post(new ProgressStartTask(this));
    }

    @Override
    public void onProgress(int index, int total)
    {
        activity.post(new ProgressUpdateTask(this, index, total));
    }

    @Override
    public void onFinish()
    {
        activity.post(new ProgressCompleteTask(this));
    }

    /**
     * The comment argument is not used; success always posts the same task.
     */
    public void onPostSuccess(Comment comment)
    {
        activity.post(new PostSuccessTask(this));
    }

    @Override
    public void onError(String msg)
    {
        activity.post(new PostFailureTask(this, msg));
    }
}
