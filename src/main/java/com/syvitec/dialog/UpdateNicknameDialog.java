/*
 * Collects a new nickname. It prefills the current one, wires clear-icon and focus styling through
 * ClearIconBinder, and shows the keyboard shortly after the views are built.
 * NicknameConfirmListener validates the input and passes it to the listener. NicknameCloseListener
 * calls dismiss, which also drops the listener so no change is reported afterwards.
 */
package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.sdk.R;
import com.c4197.syvitec.utils.ClearIconBinder;

public class UpdateNicknameDialog extends BaseDialog {


    private LinearLayout inputLayout;
    EditText nicknameInput;
    String nickname;
    NicknameChangeListener listener;

    public UpdateNicknameDialog(Context context) {
        super(context);
    }

    public UpdateNicknameDialog setNickname(String nickname) {
        // Null or empty becomes an empty string, so the later trim and comparison in
        // NicknameConfirmListener have a value to work with.
        this.nickname = TextUtils.isEmpty(nickname) ? "" : nickname;
        return this;
    }

    public UpdateNicknameDialog setListener(NicknameChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_update_nickname;
    }

    @Override
    public void initViews(View view) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // Let the soft keyboard show in this dialog.

        this.inputLayout = (LinearLayout) view.findViewById(R.id.c4197_lion_dlg_input_nickname_layout);
        this.nicknameInput = (EditText) view.findViewById(R.id.c4197_lion_dlg_input_nickname);
        ImageView clearIcon = (ImageView) view.findViewById(R.id.c4197_lion_dlg_input_clear);
        ClearIconBinder.bindClearIcon(clearIcon, this.nicknameInput);
        ClearIconBinder.bindClearIconVisibility(clearIcon, this.nicknameInput);
        ClearIconBinder.bindInputStyle((TextView) this.nicknameInput);
        ClearIconBinder.bindFocusLayout(this.nicknameInput, this.inputLayout);

        if (!TextUtils.isEmpty(this.nickname)) {
            this.nicknameInput.setText(this.nickname);
            // Puts the cursor after the last character; for example, a 5-character nickname gets
            // selection 5 to 5.
            this.nicknameInput.setSelection(this.nickname.length(), this.nickname.length());
        }
        // The keyboard is requested 500 ms later through ShowKeyboardRunnable rather than at once.
        postDelayed(new ShowKeyboardRunnable(this), 500);

        view.findViewById(R.id.c4197_lion_dlg_sure).setOnClickListener(new NicknameConfirmListener(this));
        view.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(new NicknameCloseListener(this));
    }

    @Override
    public void dismiss() {
        // Runs the base dismiss first, then drops the listener, so a confirm after closing reaches
        // nobody.
        super.dismiss();
        if (this.listener != null) {
            this.listener = null;
        }
    }

}
