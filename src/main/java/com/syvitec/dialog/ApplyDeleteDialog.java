package com.syvitec.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.c4197.syvitec.sdk.R;

import java.util.List;

/**
 * 选择注销原因。
 */
public class ApplyDeleteDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    private List<String> reasons;
    private ReasonSelectListener listener;

    public ApplyDeleteDialog(Activity activity, List<String> reasons, ReasonSelectListener listener) {
        super(activity);
        this.reasons = reasons;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_apply_delete;
    }

    @Override
    protected void initViews(View rootView) {
        ListView listView = (ListView) rootView.findViewById(R.id.c4197_lion_dlg_apply_delete_list);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, reasons));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onSelected(reasons.get(position));
        dismiss();
    }
}
