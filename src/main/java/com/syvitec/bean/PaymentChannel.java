/*
 * Plain mutable holder for one payment channel's id, texts, pay URL, remark and extra data.
 */
package com.syvitec.bean;

public class PaymentChannel {
    public int channelId;
    public String channelName;
    public String tipText;
    public String subtitle;
    public String payUrl;
    public String remark;
    public String extra;
}
