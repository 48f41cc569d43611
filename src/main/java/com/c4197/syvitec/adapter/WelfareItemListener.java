/*
 * Receives the position of a tapped reward card. Only receivable cards report taps.
 */
package com.c4197.syvitec.adapter;

public interface WelfareItemListener {
    void onItemClick(int position);
}
