/*
 * Callback for taps on the photo grid. Position 0 is the camera tile.
 */
package com.c4197.syvitec.adapter;

public interface ChoicePhotoListener {
    void onItemClick(int position);
}
