package com.c4197.syvitec.adapter;

import android.view.View;

class ScreenShotItemClickListener implements View.OnClickListener {
    final ScreenShotAdapter adapter;
    final int position;

    ScreenShotItemClickListener(ScreenShotAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition != position) {
            adapter.selectedPosition = this.position;
        } else {
            adapter.selectedPosition = -1;
        }
        adapter.notifyDataSetChanged();

        if (adapter.listener != null) {
            adapter.listener.onItemClick(this.position);
        }
    }
}
