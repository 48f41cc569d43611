/*
 * On success, stores the returned AppInfo in the static field of LionMarketDownLayout and passes
 * the same object to the layout.
 */
package com.c4197.syvitec.widget;

import com.syvitec.bean.AppInfo;
import com.c4197.syvitec.core.Pair;
import com.c4197.syvitec.core.RequestListenerAdapter;

/**
 * Request callback for lion market download
 */
class LionMarketDownCallback extends RequestListenerAdapter {
    
    final LionMarketDownLayout layout;
    
    LionMarketDownCallback(LionMarketDownLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void onSuccess(Object result) {
        super.onSuccess(result);
        // Because the field is static, every layout instance shares it, and each reply overwrites
        // it.
        LionMarketDownLayout.appInfo = (AppInfo) ((Pair) result).second;
        layout.setEntitySimpleAppInfoBean(LionMarketDownLayout.appInfo);
    }
}
