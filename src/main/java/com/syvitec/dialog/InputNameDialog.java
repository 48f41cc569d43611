package com.syvitec.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.c4197.syvitec.sdk.R;

/**
 * 添加小号：输入小号名称
 */
public class InputNameDialog extends BaseDialog {

    private String defaultName;
    NameInputListener listener;
    EditText nameEdit;

    public InputNameDialog(Context context, String defaultName, NameInputListener listener) {
        super(context);
        this.defaultName = defaultName;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_input_name;
    }

    @Override
    protected void initViews(View rootView) {
        nameEdit = (EditText) rootView.findViewById(R.id.c4197_lion_dlg_input_name);
        nameEdit.setText(defaultName);
        rootView.findViewById(R.id.c4197_lion_dlg_close).setOnClickListener(new InputNameCloseListener(this));
        rootView.findViewById(R.id.c4197_lion_dlg_sure).setOnClickListener(new InputNameSureListener(this));
    }

    final void submit() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            name = defaultName;
        }
        dismiss();
        if (listener != null) {
            listener.onNameInput(name);
        }
    }
}
