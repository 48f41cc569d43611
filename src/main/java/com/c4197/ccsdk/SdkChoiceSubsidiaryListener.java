/*
 * Single callback that receives the SdkUser after a choice is made.
 */
package com.c4197.ccsdk;

/**
 * 选择子账号回调
 */
public interface SdkChoiceSubsidiaryListener {

    void onChoice(SdkUser user);
}
