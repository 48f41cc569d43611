/*
 * Lists local videos, each a BannerItem, showing a name, a formatted start time and a cached
 * thumbnail. When no thumbnail file exists in the cache directory and the adapter is not offline,
 * the item is queued on ThumbnailWorker; the image is displayed from the file path either way. At
 * most one row is selected at a time, tracked by selectedPosition, and the selected row shows its
 * menu. Click listeners created on each bind route select, post, play and delete actions to
 * LocalVideoListener.
 */
package com.c4197.syvitec.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitec.bean.BannerItem;
import com.c4197.syvitec.app.ThumbnailWorker;
import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.DateFormatter;
import com.c4197.syvitec.utils.ImageUtils;
import com.c4197.syvitec.utils.TextFormatter;
import com.c4197.syvitec.utils.ViewInflater;

import java.io.File;
import java.util.List;

public class LocalVideoAdapter extends BaseListAdapter {

    private ThumbnailWorker downloader;
    LocalVideoListener listener;
    /**
     * A value of -1 means no row is selected. Any other value is the position whose menu is shown.
     * Package-private so the click listeners can change it.
     */
    int selectedPosition = -1;

    public LocalVideoAdapter(Context context, List list, LocalVideoListener listener, ThumbnailWorker downloader) {
        super(context, list);
        this.listener = listener;
        this.downloader = downloader;
    }

    @Override
    public View newView(Context context, int position, View convertView) {
        return ViewInflater.inflate(mContext, R.layout.c4197_lion_activity_user_local_video_item);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        BannerItem item = (BannerItem) data.get(position);
        ImageView iconIV = (ImageView) view.findViewById(R.id.c4197_lion_activity_user_local_video_item_icon);
        TextView nameTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_local_video_item_name);
        TextView timeTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_local_video_item_desc);
        ImageView arrowIV = (ImageView) view.findViewById(R.id.c4197_lion_activity_user_local_video_item_arrow);
        TextView postTV = (TextView) view.findViewById(R.id.c4197_lion_activity_user_local_video_item_post);

        nameTV.setText(TextFormatter.formatName(item.title));
        timeTV.setText(DateFormatter.format(item.startTime));
        iconIV.setTag(position);
        // Stores the icon view and position on the item, so whoever receives the item, such as the
        // thumbnail queue below, gets them along with it.
        item.iconView = iconIV;
        item.position = position;
        // The thumbnail path is the item's subtitle resolved inside the app's cache directory.
        File thumbnailFile = new File(mContext.getCacheDir(), item.subtitle);
        // Request a thumbnail when none is cached yet
        if (!thumbnailFile.exists() && !offline) {
            downloader.enqueue(item);
        }
        // Displays from the file URI even while the file is still missing. Uri.decode turns the
        // percent-escapes added by fromFile back into plain characters.
        ImageUtils.displayImage(Uri.decode(Uri.fromFile(thumbnailFile).toString()), iconIV,
                ImageUtils.defaultOptions());
        View menu = view.findViewById(R.id.c4197_lion_activity_user_local_video_item_menu);
        // Menu visibility and arrow state come only from selectedPosition, so a recycled row
        // always shows the right state.
        menu.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        arrowIV.setSelected(selectedPosition == position);

        view.findViewById(R.id.c4197_lion_activity_user_local_video_item_content).setOnClickListener(new LocalVideoSelectListener(this, position));
        postTV.setOnClickListener(new LocalVideoPostListener(this,item));
        iconIV.setOnClickListener(new LocalVideoIconClickListener(this,item));
        menu.setOnClickListener(new LocalVideoMenuClickListener(this,item));
    }

    /**
     * Returns true only when a selection existed and was cleared, and in that case redraws every
     * row.
     */
    @Override
    public boolean clearSelection() {
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
