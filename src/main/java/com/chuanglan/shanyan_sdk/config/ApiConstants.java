/*
 * Holds string keys, URL paths and endpoint addresses as static fields, with no logic. Members
 * marked static final hold compile-time constants that the compiler copies into each class that
 * reads them, so editing one means recompiling its readers. The plain static fields further down,
 * holding two URLs and a set of field names, are read at run time and may be reassigned by any
 * class.
 */
package com.chuanglan.shanyan_sdk.config;

public class ApiConstants {

    // 接口字段
    public static final String KEY_I1 = "i1";
    public static final String APP_ID = "appId";
    public static final String KEY_I2 = "i2";
    public static final String RANDOMS = "randoms";
    public static final String KEY_I3 = "i3";
    public static final String CLIENT = "client";
    public static final String KEY_I5 = "i5";
    public static final String VERSION = "version";
    public static final String KEY_I6 = "i6";
    public static final String DEVICE = "device";
    public static final String KEY_I7 = "i7";
    public static final String KEY_I8 = "i8";
    public static final String PACKAGE_NAME = "packageName";
    public static final String KEY_I9 = "i9";
    public static final String PACKAGE_SIGN = "packageSign";

    public static final String KEY_A7 = "a7";
    public static final String KEY_A8 = "a8";
    public static final String KEY_AB = "ab";
    public static final String KEY_AC = "ac";

    public static final String KEY_A5 = "a5";

    public static final String KEY_R1 = "r1";

    /**
     * The only int constant here; every other member is a String.
     */
    public static final int DEFAULT_CODE = 0;

    public static final String KEY_R3 = "r3";

    public static final String KEY_R4 = "r4";

    public static final String KEY_R5 = "r5";
    /**
     * Holds the same string as KEY_R5, so either name reads or writes the same map entry.
     */
    public static final String KEY_R5_ALT = "r5";

    public static final String KEY_R6 = "r6";

    public static final String KEY_R7 = "r7";

    public static final String KEY_R8 = "r8";

    public static final String KEY_R9 = "r9";

    public static final String KEY_RA = "ra";

    public static final String KEY_RB = "rb";

    public static final String KEY_RC = "rc";

    public static final String KEY_RD = "rd";

    public static final String KEY_RH = "rh";

    public static final String KEY_RI = "ri";

    public static final String KEY_RJ = "rj";

    public static final String KEY_RK = "rk";

    public static final String KEY_RM = "rm";

    public static final String KEY_RN = "rn";

    public static final String KEY_RO = "ro";

    public static final String KEY_RP = "rp";

    public static final String KEY_RQ = "rq";

    public static final String KEY_RS = "rs";

    public static final String KEY_RT = "rt";

    public static final String KEY_RU = "ru";

    public static final String KEY_RW = "rw";

    public static final String KEY_RX = "rx";

    public static final String KEY_RY = "ry";

    public static final String KEY_RZ = "rz";

    public static final String KEY_SC = "sc";

    public static final String KEY_S1 = "s1";

    public static final String KEY_S2 = "s2";

    /**
     * Paths relative to a host; they are joined to a private base below to form full URLs.
     */
    public static final String PATH_THIN_ACCOUNT_INIT_V3 = "/flash/thin/accountInit/v3";
    public static final String PATH_ACCOUNT_INIT_V4 = "/flash/accountInit/v4";
    /**
     * Both bases are private, so other classes see them only inside the composed URLs.
     */
    private static final String BASE_URL_CL2M = "https://sy.cl2m.cn";
    private static final String BASE_URL_CL2009 = "https://sysdk.cl2009.com";
    /**
     * A concatenation of constants, so it is itself a compile-time constant and cannot be changed
     * at run time.
     */
    public static final String LOG_URL_V3 = BASE_URL_CL2009 + "/log/fdr/v3";

    /**
     * Not final: built once when the class initializes, and a later assignment replaces the
     * address for every subsequent reader.
     */
    public static String urlThinAccountInitV3 = BASE_URL_CL2M + PATH_THIN_ACCOUNT_INIT_V3;
    public static String urlAccountInitV4 = BASE_URL_CL2M + PATH_ACCOUNT_INIT_V4;

    // Token相关字段
    public static String tokenKey = "token";
    /**
     * These names can be reassigned at run time, and readers see whatever value was last stored.
     */
    public static String resultCodeKey = "resultCode";
    public static String descKey = "desc";
    public static String traceIdKey = "traceId";
    public static String innerCodeKey = "innerCode";
    public static String innerDescKey = "innerDesc";
    public static String messageKey = "message";
    public static String resultKey = "result";
    public static String msgKey = "msg";
    public static String dataKey = "data";
    public static String accessCodeKey = "accessCode";
    public static String gwAuthKey = "gwAuth";
    /**
     * Each of these three prefixes includes a trailing comma.
     */
    public static String prefixU = "u,";
    public static String prefixT = "t,";
    public static String prefixM = "m,";
    public static String valueA = "A";

    public static String apKey = "ap";
    public static String tkKey = "tk";
    public static String auKey = "au";
    public static String ddKey = "dd";
    public static String udKey = "ud";
    public static String vsKey = "vs";
    public static String tpKey = "tp";
    public static String nltKey = "nlt";

}
