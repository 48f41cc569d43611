/*
 * Receives the validated new nickname once the confirm button accepts it.
 */
package com.syvitec.dialog;

public interface NicknameChangeListener {
    void onNicknameChanged(String newNickname);
}
