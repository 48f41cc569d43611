package com.c4197.ccsdkbase;

/**
 * @see com.c4197.pay.sdk.lion.R
 */
public final class R {

    public static final class attr {
        public static int c4197_lion_plugin_attr = com.c4197.pay.sdk.lion.R.attr.c4197_lion_plugin_attr;
    }

    public static final class string {
        public static int c4197_lion_text_copy = com.c4197.pay.sdk.lion.R.string.c4197_lion_text_copy;
        public static int c4197_lion_text_sdk_name = com.c4197.pay.sdk.lion.R.string.c4197_lion_text_sdk_name;
    }

    public static final class xml {

        public static int file_paths = com.c4197.pay.sdk.lion.R.xml.file_paths;
    }
}
