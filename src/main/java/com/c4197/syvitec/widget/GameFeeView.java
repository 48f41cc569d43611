/*
 * Inflates a two-field form for a game name and an amount spent, validates the pair and joins it
 * into one string. validateInput accepts the form when both fields are blank or both are filled,
 * and otherwise shows a toast about the missing field. getContent returns null unless both fields
 * are filled. Calling validateInput first lets a half-filled form be reported, because getContent
 * alone just returns null for it.
 */
package com.c4197.syvitec.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ToastUtils;

public class GameFeeView extends LinearLayout {
    private EditText gameNameInput;
    private EditText gameFeeInput;

    public GameFeeView(Context context) {
        super(context);
        init();
    }

    public GameFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates into this view itself, so both EditTexts become children that findViewById can
     * reach; both constructors share this setup.
     */
    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.c4197_lion_layout_game_fee, this);
        gameNameInput = (EditText) findViewById(R.id.c4197_lion_layout_game_fee_game_name);
        gameFeeInput = (EditText) findViewById(R.id.c4197_lion_layout_game_fee_game_fee);
    }

    public boolean validateInput() {
        // Values are trimmed, so input made only of whitespace counts as empty.
        String gameName = gameNameInput.getText().toString().trim();
        String gameFee = gameFeeInput.getText().toString().trim();
        // Both fields blank counts as valid, which makes the fee section optional.
        if (TextUtils.isEmpty(gameName) && TextUtils.isEmpty(gameFee)) {
            return true;
        } else if (TextUtils.isEmpty(gameName)) {
            ToastUtils.showToast(getContext(), "\u8bf7\u8f93\u5165\u6d88\u8d39\u7684\u6e38\u620f\u540d\u79f0");
            return false;
        } else if (TextUtils.isEmpty(gameFee)) {
            // This message embeds the game name the user entered.
            ToastUtils.showToast(getContext(), "\u8bf7\u8f93\u5165" + gameName + " \u7684\u6d88\u8d39\u91d1\u989d");
            return false;
        } else {
            return true;
        }
    }

    public String getContent() {
        String gameName = gameNameInput.getText().toString().trim();
        String gameFee = gameFeeInput.getText().toString().trim();
        if (TextUtils.isEmpty(gameName) || TextUtils.isEmpty(gameFee)) {
            return null;
        } else {
            // Joins name, fee and a fixed suffix with no separator; for example, name "A" and fee
            // "30" give "A30" followed by the suffix.
            return gameName + gameFee + "\u5143";
        }
    }
}
