/*
 * Callback receiving the grid position of a tapped card-type item.
 */
package com.c4197.syvitec.widget.tags;

public interface OnTypeItemClickListener {
    void onItemClick(int index);
}
