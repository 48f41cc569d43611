/*
 * Single image slot for a form: it shows a placeholder until an image is chosen, then a preview
 * with a delete badge. setImage decodes a file into the preview and records its absolute path, and
 * updatePreview switches the visible views by that path. hasImage depends only on imagePath.
 * imageRealPath is a separate value that only its setter changes, and clear leaves it as is. The
 * placeholder and delete badge get listener objects built with this view, while the callbacks set
 * through the two setters are kept in package-visible fields.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.c4197.syvitec.sdk.R;

import java.io.File;

public class AddImageView extends RelativeLayout {
    /**
     * Null or the absolute path of the last file passed to setImage; it decides hasImage and which
     * views show.
     */
    private String imagePath;
    /**
     * Kept apart from imagePath; neither setImage nor clear touches it.
     */
    private String imageRealPath;


    private ImageView imageView;
    private ImageView deleteView;
    private ImageView defaultView;

    public AddImageView(Context context) {
        super(context);

        init();
    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        // Inflates with this view as parent and attaches the result, so the lookups below search
        // its children.
        LayoutInflater.from(getContext()).inflate(R.layout.c4197_lion_layout_add_image, this);

        imageView = (ImageView)this.findViewById(R.id.c4197_lion_layout_add_image_img);
        deleteView = (ImageView)this.findViewById(R.id.c4197_lion_layout_add_image_delete);
        defaultView = (ImageView)this.findViewById(R.id.c4197_lion_layout_add_image_default);

        deleteView.setOnClickListener(new AddImageClickListener(this));

        defaultView.setOnClickListener(new AddImageActionClickListener(this));

    }

    private void updatePreview() {
        // TextUtils.isEmpty is true for both null and "", so after clear() only the placeholder
        // shows.
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setVisibility(GONE);
            deleteView.setVisibility(GONE);

            defaultView.setVisibility(VISIBLE);

        } else {

            defaultView.setVisibility(GONE);

            imageView.setVisibility(VISIBLE);
            deleteView.setVisibility(VISIBLE);
        }
    }

    public void clear() {
        setImage(null);
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(imagePath);
    }

    public String getImageRealPath() {
        return imageRealPath;
    }

    public void setImageRealPath(String imageRealPath) {
        this.imageRealPath = imageRealPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImage(File avatorFile) {

        if (avatorFile == null) {

            imageView.setImageDrawable(null);
            imagePath = null;

        } else {

            // decodeFile returns null for a file it cannot decode. The preview is then empty while
            // imagePath is still set, so hasImage reports true.
            imageView.setImageBitmap(BitmapFactory.decodeFile(avatorFile.getAbsolutePath()));
            imagePath = avatorFile.getAbsolutePath();

        }

        // Runs after the path is updated, so visibility matches the new state.
        updatePreview();


    }

    View.OnClickListener deleteClickListener;
    public void setOnDeleteClickListener(View.OnClickListener deleteClickListener) {

        this.deleteClickListener = deleteClickListener;
    }
    View.OnClickListener addClickListener;
    public void setOnAddClickListener(OnClickListener addClickListener) {

        this.addClickListener = addClickListener;
    }

}
