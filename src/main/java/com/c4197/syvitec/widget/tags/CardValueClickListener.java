/*
 * Click handler for one card-value item: it moves the grid's selection to its position, then
 * passes the code of the CardValue it was built with to the grid's value listener, if any.
 */
package com.c4197.syvitec.widget.tags;

import android.view.View;

import com.syvitec.bean.CardValue;

class CardValueClickListener implements View.OnClickListener {
    final UserRechargeCardValueGridView gridView;
    final int position;
    final CardValue cardValue;

    CardValueClickListener(UserRechargeCardValueGridView gridView, int position, CardValue cardValue) {
        this.gridView = gridView;
        this.position = position;
        this.cardValue = cardValue;
    }

    @Override
    public void onClick(View view) {
        gridView.setSelection(position);
        if (gridView.valueClickListener != null) {
            gridView.valueClickListener.onValueSelected(cardValue.code);
        }
    }
}
