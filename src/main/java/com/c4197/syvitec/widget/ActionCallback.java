package com.c4197.syvitec.widget;

/**
 * Action callback
 */
public interface ActionCallback {
    
    /** Called when action is confirmed */
    void onConfirm();
}
