/*
 * Tracks the upload of the overseas card images. It shows the loading dialog when uploads start
 * and closes it on error or on finish. After finishing, it submits the name, the ID number and the
 * first two uploaded URLs through the layout. Progress and completion of single files are ignored.
 */
package com.c4197.syvitec.widget;

import com.syvitec.dialog.LoadingDialog;
import com.c4197.syvitec.request.ImageUploadListener;
import com.c4197.syvitec.request.ImageUploader;

import java.util.List;

/**
 * Image upload listener for overseas card images
 */
class OverseasCardListener implements ImageUploadListener {
    
    final UserAuthOverSeasContentLayout layout;
    final LoadingDialog dialog;
    final List cards;
    final String name;
    final String idCard;
    
    OverseasCardListener(UserAuthOverSeasContentLayout layout, LoadingDialog dialog, 
                         List cards, String name, String idCard) {
        this.layout = layout;
        this.dialog = dialog;
        this.cards = cards;
        this.name = name;
        this.idCard = idCard;
    }
    
    @Override
    public void onStart() {
        dialog.show();
    }
    
    @Override
    public void onProgress(String filePath, long uploaded, long total) {
        // Progress update - no action needed
    }
    
    @Override
    public void onItemDone(String imageUrl) {
        // Individual upload success - no action needed
    }
    
    @Override
    public void onError(String error) {
        dialog.dismiss();
    }
    
    @Override
    public void onFinished() {
        dialog.dismiss();
        // The first two URLs from the shared uploader are sent as the two card images, in list
        // order.
        List urls = ImageUploader.getInstance().getUploadedUrls();
        // Submission needs exactly two cards; with any other count, the dialog closes and nothing
        // is submitted.
        if (cards.size() == 2) {
            layout.submitUserInfo(name, idCard, (String) urls.get(0), (String) urls.get(1));
        }
    }
}
