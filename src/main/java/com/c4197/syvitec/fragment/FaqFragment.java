package com.c4197.syvitec.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.c4197.pay.sdk.help.R;
import com.c4197.syvitec.core.RequestListenerAdapter;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.fragment.base.CouponFragment;
import com.c4197.syvitec.request.FaqListRequest;
import com.syvitec.bean.FaqItem;
import com.syvitec.bean.FaqType;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题：分类 → 问题 → 答案，返回键逐级退回
 */
public class FaqFragment extends CouponFragment implements AdapterView.OnItemClickListener {

    private ListView listView;
    private TextView contentView;
    private TextView emptyView;
    private List<FaqType> faqTypes = new ArrayList<FaqType>();
    private FaqType currentType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.c4197_lion_fragment_faq, container, false);
        listView = (ListView) root.findViewById(R.id.c4197_lion_fragment_faq_list);
        contentView = (TextView) root.findViewById(R.id.c4197_lion_fragment_faq_content);
        emptyView = (TextView) root.findViewById(R.id.c4197_lion_fragment_faq_empty);
        listView.setOnItemClickListener(this);
        showTypes();
        return root;
    }

    @Override
    protected void loadData(Context context) {
        new FaqListRequest(context, new FaqListCallback()).postRequest();
    }

    private void showTypes() {
        currentType = null;
        List<String> names = new ArrayList<String>();
        for (FaqType type : faqTypes) {
            names.add(type.faqTypeName);
        }
        showList(names);
    }

    private void showFaqs(FaqType type) {
        currentType = type;
        List<String> titles = new ArrayList<String>();
        for (Object item : type.faqs) {
            titles.add(((FaqItem) item).title);
        }
        showList(titles);
    }

    private void showList(List<String> lines) {
        if (listView == null) {
            return;
        }
        listView.setAdapter(new ArrayAdapter<String>(listView.getContext(), android.R.layout.simple_list_item_1, lines));
        listView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        emptyView.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (currentType == null) {
            showFaqs(faqTypes.get(position));
        } else {
            FaqItem item = (FaqItem) currentType.faqs.get(position);
            contentView.setText(item.title + "\n\n" + item.content);
            contentView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * 在答案或问题列表时退回上一级并返回 true
     */
    public boolean handleBackPressed() {
        if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
            showFaqs(currentType);
            return true;
        }
        if (currentType != null) {
            showTypes();
            return true;
        }
        return false;
    }

    private class FaqListCallback extends RequestListenerAdapter {
        @Override
        public void onSuccess(Object data) {
            faqTypes = (List<FaqType>) ((Pair) data).second;
            showTypes();
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            if (emptyView != null) {
                emptyView.setText(errMsg);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
