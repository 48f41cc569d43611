/* Stand-in for QuickSDK's com.quicksdk.utility.AppConfig: the channel's settings that QuickSDK packs into the game. */
package com.quicksdk.utility;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private final Map<String, String> values = new HashMap<String, String>();
    private String channelCode = "game4197";
    private int channelType;
    private String productCode = "";

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getConfigValue(String key) {
        return values.get(key);
    }

    public void setConfigValue(String key, String value) {
        values.put(key, value);
    }

    /** The folder of the channel's adapters: com.quicksdk.apiadapter.<channelCode> */
    public String getChannelCode() {
        return channelCode;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProduct(String productCode, int channelType) {
        this.productCode = productCode;
        this.channelType = channelType;
    }
}
