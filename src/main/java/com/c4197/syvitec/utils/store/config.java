package com.c4197.syvitec.utils.store;

import com.c4197.syvitec.utils.shanyan.ShanyanLoginHelper;
import com.syvitec.bean.FlashLoginInfo;

/**
 * 绑定手机后服务端返回的本机号码与运营商协议，更新一键登录缓存的本机号信息
 */
public class config {

    private static config mIns;

    public static synchronized config getInstance() {
        if (mIns == null) {
            mIns = new config();
        }
        return mIns;
    }

    private FlashLoginInfo info() {
        FlashLoginInfo info = ShanyanLoginHelper.getInstance().getCachedPhoneInfo();
        return info != null ? info : new FlashLoginInfo();
    }

    public void setPhone(String phone) {
        info().phone = phone;
    }

    public void setProtocolName(String protocolName) {
        info().protocolName = protocolName;
    }

    public void setPhoneOperator(String phoneOperator) {
        info().phoneOperator = phoneOperator;
    }

    public void setProtocolDesc(String protocolDesc) {
        info().protocolDesc = protocolDesc;
    }

    public void setProtocolUrl(String protocolUrl) {
        info().protocolUrl = protocolUrl;
    }
}
