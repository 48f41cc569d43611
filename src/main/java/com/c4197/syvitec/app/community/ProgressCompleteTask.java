/*
 * Sets the post dialog to 99 when the post task finishes, the same top that ProgressUpdateTask
 * scales to.
 */
package com.c4197.syvitec.app.community;

class ProgressCompleteTask implements Runnable
{
    final PostProgressListener owner;
    ProgressCompleteTask(PostProgressListener owner)
    {
        this.owner = owner;
    }
    @Override
    public void run()
    {
        owner.activity.setDlgPostProgress(99);
    }
}
