package com.c4197.syvitec.widget;

/**
 * Interface for text change listening
 */
public interface TextChangeListener {
    /**
     * Called when text content changes
     * @param text The current text content
     * @param isEmpty Flag passed along with the text
     */
    void onTextChanged(String text, boolean isEmpty);
}
