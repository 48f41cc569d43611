package com.c4197.syvitec.app.community;

import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.pay.sdk.community.R;

/**
 * Posted by PostProgressListener on success: it shows the success toast, finishes the post
 * activity and then dismisses the progress dialog.
 */
class PostSuccessTask implements Runnable
{
    final PostProgressListener owner;
    PostSuccessTask(PostProgressListener owner)
    {
        this.owner = owner;
    }
    @Override
    public void run()
    {
        ToastUtils.showToast(owner.activity.mContext, owner.activity.getString(R.string.c4197_lion_toast_community_post_subject_success));
        owner.activity.finish();
        owner.activity.dismissProgressDialog();
    }
}
