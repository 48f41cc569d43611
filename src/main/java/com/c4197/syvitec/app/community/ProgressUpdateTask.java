/*
 * Scales one post progress update into the dialog's 0 to 99 range.
 */
package com.c4197.syvitec.app.community;

class ProgressUpdateTask implements Runnable
{
    final PostProgressListener owner;
    final int index;
    final int total;
    ProgressUpdateTask(PostProgressListener owner,
                       int index, int total)
    {
        this.owner = owner;
        this.index = index;
        this.total = total;
    }

    @Override
    public void run()
    {
        // For example, index 3 of total 6 gives 297 / 6 = 49 with integer division; total 0 throws
        // ArithmeticException.
        owner.activity.setDlgPostProgress(index * 99 / total);
    }
}
