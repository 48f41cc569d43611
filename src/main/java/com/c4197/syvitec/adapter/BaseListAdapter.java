/*
 * Base for list adapters that split row creation from row binding. getView inflates a row through
 * newView only when no recycled view is given, and it always calls bindView afterwards, so
 * subclasses must set every piece of row state in bindView. Holds the backing list, the context
 * and an offline flag that subclasses read. release drops both the context and the list.
 */
package com.c4197.syvitec.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.c4197.syvitec.utils.ActivityUtils;

import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter {

    protected boolean offline;
    protected List data;
    protected Context mContext;

    public BaseListAdapter(Context context, List list) {
        this.data = list;
        mContext = context;
    }

    public abstract View newView(Context context, int position, View convertView);

    public abstract void bindView(Context context, int position, View view);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(mContext, position, convertView);
        }
        bindView(mContext, position, convertView);

        return convertView;
    }

    /**
     * Empties the caller's list itself, not a copy, and sets data to null, so the adapter must not
     * be asked for rows afterwards.
     */
    public void release() {
        mContext = null;
        if (data != null) {
            data.clear();
            data = null;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /**
     * The default has no selection to clear and reports false. LocalVideoAdapter overrides it.
     */
    public boolean clearSelection() {
        return false;
    }

    public boolean isFinishing() {
        return ActivityUtils.isFinishing(mContext);
    }
}
