package com.syvitec.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.pay.sdk.user.R;
import com.syvitec.bean.CardType;
import com.syvitec.bean.CardValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏卡支付：选择卡的类型（firstLevel 为 -1），或某类卡的面值
 */
public class CardSelectDialog extends BaseDialog implements AdapterView.OnItemClickListener {

    private final List<String> mNames = new ArrayList<String>();
    private CharSequence mTitle;
    private OnPickerSelectListener mListener;

    public CardSelectDialog(Context context) {
        super(context);
    }

    public void setData(List cards, int firstLevel) {
        mNames.clear();
        if (firstLevel < 0) {
            for (Object card : cards) {
                mNames.add(((CardType) card).name);
            }
        } else if (firstLevel < cards.size()) {
            for (Object value : ((CardType) cards.get(firstLevel)).numbers) {
                mNames.add(((CardValue) value).name);
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setOnSelectListener(OnPickerSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c4197_lion_dlg_card_select;
    }

    @Override
    protected void initViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.c4197_lion_dlg_card_select_title)).setText(mTitle);
        ListView listView = (ListView) rootView.findViewById(R.id.c4197_lion_dlg_card_select_list);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mNames));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mListener != null) {
            mListener.onSelect(position);
        }
    }
}
