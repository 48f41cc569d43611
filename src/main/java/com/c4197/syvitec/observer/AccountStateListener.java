package com.c4197.syvitec.observer;

import com.syvitec.bean.AccountInfo;

/**
 * 当前小号变化。
 */
public interface AccountStateListener {

    void onSubsidiaryChanged(AccountInfo subsidiary);
}
