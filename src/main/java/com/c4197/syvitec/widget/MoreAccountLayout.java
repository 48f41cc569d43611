package com.c4197.syvitec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c4197.syvitec.utils.LoginCache;
import com.c4197.syvitec.utils.config.UserSession;
import com.syvitec.bean.Account;

import java.util.List;

/**
 * 登录框账号输入下的"更多账号"下拉：本机记住的账号，点选填入账号与记住的密码，可删除
 */
public class MoreAccountLayout extends LinearLayout {

    List accountList;
    AccountActionListener accountActionListener;
    private String currentAccount;

    public MoreAccountLayout(Context context) {
        this(context, null);
    }

    public MoreAccountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        accountList = LoginCache.getInstance().getUserInfoList(context);
        refreshLayout();
    }

    public boolean hasAccounts() {
        return accountList != null && !accountList.isEmpty();
    }

    public void setCurrentAccount(String account) {
        currentAccount = account;
        refreshLayout();
    }

    public void setOnItemSelectAction(AccountActionListener listener) {
        accountActionListener = listener;
    }

    /**
     * 选中一个记住的账号：填入账号与记住的密码
     */
    void switchAccount(String accountName) {
        if (accountActionListener != null) {
            accountActionListener.onAccountAction(accountName, UserSession.getInstance().getSavedPassword(accountName));
        }
    }

    void notifyAccountRemoved(String userName) {
        UserSession.getInstance().removeAccount(userName);
        if (userName.equals(currentAccount) && accountActionListener != null) {
            accountActionListener.onAccountAction("", "");
        }
    }

    void updateEmptyState() {
        if (!hasAccounts()) {
            setVisibility(GONE);
        }
    }

    void refreshLayout() {
        removeAllViews();
        if (accountList == null) {
            return;
        }
        for (Object o : accountList) {
            Account account = (Account) o;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(getContext());
            name.setText(account.getUserName());
            name.setSelected(account.getUserName().equals(currentAccount));
            name.setOnClickListener(new MoreAccountSwitchClickListener(this, account.getUserName()));
            item.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setOnClickListener(new MoreAccountDeleteClickListener(this, account.getUserName()));
            item.addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
