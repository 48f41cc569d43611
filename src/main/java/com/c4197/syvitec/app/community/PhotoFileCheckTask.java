/*
 * Checks a camera output file. While the file is still empty, it adds to the activity's shared
 * cameraState counter and asks the activity to schedule another check, and it gives up with a
 * toast past the limit. Once the file has data, it opens the photo screen with request code 11.
 */
package com.c4197.syvitec.app.community;

import com.c4197.syvitec.utils.ToastUtils;
import com.c4197.syvitec.utils.navigation.CommunityNavigator;
import com.c4197.pay.sdk.community.R;

import java.io.File;

class PhotoFileCheckTask implements Runnable
{
    final CommunityChoicePhotoActivity activity;
    final File photoFile;
    PhotoFileCheckTask(CommunityChoicePhotoActivity activity, File photoFile)
    {
        this.activity = activity;
        this.photoFile = photoFile;
    }
    @Override
    public void run()
    {
        if (0 == photoFile.length())
        {
            // The counter lives on the activity, and this task never resets it.
            ++activity.cameraState;
            // give up after more than 10 checks of an empty file
            if (activity.cameraState > 10) {
                // If cameraState starts at 0, the eleventh empty check raises it to 11 and ends
                // the retries.
                activity.closeDlgLoading();
                ToastUtils.showToast(activity.mContext, activity.getString(R.string.c4197_lion_toast_community_create_file_fail));
            } else {
                activity.scheduleCameraResult(photoFile);
            }
        } else {
            // A missing file also counts as empty, since File.length returns 0 for it.
            CommunityNavigator.openPhoto(activity, photoFile.getAbsolutePath(), 11);
        }
    }
}
