/*
 * Single callback that receives a GiftBean through onBeanLoaded.
 */
package com.c4197.syvitec.callback;

import com.syvitec.bean.GiftBean;

public interface BeanListener {
    void onBeanLoaded(GiftBean bean);
}
