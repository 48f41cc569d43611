/*
 * Sets the post dialog to 1 when the post task starts, so progress shows before the first update.
 */
package com.c4197.syvitec.app.community;

class ProgressStartTask implements Runnable
{
    final PostProgressListener owner;
    ProgressStartTask(PostProgressListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.activity.setDlgPostProgress(1);
    }
}
