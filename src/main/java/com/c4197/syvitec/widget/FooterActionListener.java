package com.c4197.syvitec.widget;

/**
 * Listener for footer view actions
 */
public interface FooterActionListener {
    /**
     * Called by FooterClickListener on each click, only when this listener is set.
     */
    void onFooterAction();
}
