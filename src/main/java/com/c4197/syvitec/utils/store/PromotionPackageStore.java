package com.c4197.syvitec.utils.store;

/**
 * 配置下发的推广平台包（promotion_platform_package），本次运行内保存
 */
public class PromotionPackageStore {

    private static PromotionPackageStore mIns;
    private String promotionPackage = "";

    public static synchronized PromotionPackageStore getInstance() {
        if (mIns == null) {
            mIns = new PromotionPackageStore();
        }
        return mIns;
    }

    public void setPromotionPackage(String promotionPackage) {
        this.promotionPackage = promotionPackage == null ? "" : promotionPackage;
    }
}
