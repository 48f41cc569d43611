/*
 * Click handler for one card-type item: it moves the grid's selection to its own fixed position
 * first, then passes that position to the grid's type listener when one is set.
 */
package com.c4197.syvitec.widget.tags;

import android.view.View;

class CardTypeClickListener implements View.OnClickListener {
    final UserRechargeCardTypeGridView gridView;
    final int position;

    CardTypeClickListener(UserRechargeCardTypeGridView gridView, int position) {
        this.gridView = gridView;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        gridView.setSelection(position);
        if (gridView.typeClickListener != null) {
            gridView.typeClickListener.onItemClick(position);
        }
    }
}
