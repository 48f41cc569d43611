/*
 * Grid of photo options where position 0 is always a camera tile and every later position is an
 * OptionItem photo. The base getView calls newView, which picks the layout by view type, and
 * bindView fills photo rows with a check mark and an image loaded asynchronously. Every row, the
 * camera tile included, reports clicks by position to ChoicePhotoListener. Positions index the
 * list directly, so list element 0 sits under the camera tile and is never drawn as a photo.
 */
package com.c4197.syvitec.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.c4197.syvitec.R;
import com.syvitec.bean.OptionItem;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.ViewInflater;

import java.util.List;

public class ChoicePhotoAdapter extends BaseListAdapter {

    /**
     * Package-private so ChoicePhotoClickListener can read it. release sets it to null.
     */
    ChoicePhotoListener listener;
    private boolean showCheck = true;

    public ChoicePhotoAdapter(Context context, List list, ChoicePhotoListener listener) {
        super(context, list);
        this.listener = listener;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ChoicePhotoAdapter setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        return this;
    }

    @Override
    public View newView(Context context, int position, View convertView) {
        // Type 0 (position 0) uses the camera layout. Any other type uses the photo item layout.
        switch (getItemViewType(position)) {
            case 0:
                return ViewInflater.inflate(mContext, R.layout.c4197_lion_activity_choice_photo_camera);
        }
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_activity_choice_photo_item);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                break;
            default:
                bindPhoto(context, position, view);
        }
        // A new listener on each bind ties the click to this row's current position, because
        // recycled views move between positions.
        view.setOnClickListener(new ChoicePhotoClickListener(this,position));
    }

    private void bindPhoto(Context context, int position, View view) {
        OptionItem item = (OptionItem) data.get(position);
        ImageView checkIV = (ImageView) view.findViewById(R.id.c4197_lion_activity_community_choice_photo_item_check);
        if (showCheck) {
            checkIV.setImageResource(R.drawable.c4197_lion_common_tick_selector);
            checkIV.setVisibility(View.VISIBLE);
            checkIV.setSelected(item.selected);
        } else {
            checkIV.setVisibility(View.GONE);
        }
        ImageView iconIV = (ImageView) view.findViewById(R.id.c4197_lion_activity_community_choice_photo_item_icon);
        // Tagging the icon with the item key lets ChoicePhotoImageListener ignore load results for
        // an image this recycled view no longer shows.
        iconIV.setTag(item.key);
        ImageUtils.loadImage(mContext, item.key, new ChoicePhotoImageListener(this,iconIV));
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 0 gives 0 and positions 1, 2 and onward give 1. This matches
        // getViewTypeCount of 2, so the list keeps the camera tile and the photos in separate
        // recycle pools.
        if (position > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public void release() {
        super.release();
        listener = null;
    }
}
