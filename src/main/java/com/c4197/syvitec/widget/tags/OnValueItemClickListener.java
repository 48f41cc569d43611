/*
 * Callback receiving the code of a tapped or preselected card value.
 */
package com.c4197.syvitec.widget.tags;

public interface OnValueItemClickListener {
    void onValueSelected(String value);
}
