package com.c4197.syvitec.app.community;

import com.c4197.syvitec.utils.ToastUtils;

/**
 * Posted by PostProgressListener.onError to close the post progress dialog and then toast the
 * error message.
 */
class PostFailureTask implements Runnable
{
    final PostProgressListener owner;
    final String msg;
    PostFailureTask(PostProgressListener owner, String msg)
    {
        this.owner = owner;
        this.msg = msg;
    }
    @Override
    public void run()
    {
        owner.activity.dismissProgressDialog();
        ToastUtils.showToast(owner.activity.mContext, msg);
    }
}
