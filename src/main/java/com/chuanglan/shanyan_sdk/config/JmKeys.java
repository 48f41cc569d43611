/*
 * Holds string names as static fields; apart from SECURITY_PHONE, each value is its constant's
 * name in lower case. The lettered entries form groups A to F, each numbered from 1, and two
 * unnumbered names follow them. Nothing here holds logic or refers to another member, so values
 * can be changed one at a time.
 */
package com.chuanglan.shanyan_sdk.config;

public class JmKeys {
    /**
     * Only this one is not final, so it can be reassigned at run time, while every other name is a
     * compile-time constant copied into the classes that read it.
     */
    public static String CL_JM_A1 = "cl_jm_a1";
    public static final String CL_JM_A2 = "cl_jm_a2";
    public static final String CL_JM_A3 = "cl_jm_a3";
    public static final String CL_JM_A4 = "cl_jm_a4";
    public static final String CL_JM_A5 = "cl_jm_a5";
    public static final String CL_JM_A6 = "cl_jm_a6";
    public static final String CL_JM_A7 = "cl_jm_a7";
    public static final String CL_JM_A8 = "cl_jm_a8";
    public static final String CL_JM_A9 = "cl_jm_a9";

    /**
     * Groups A through E each run from 1 to 9 with no gaps.
     */
    public static final String CL_JM_B1 = "cl_jm_b1";
    public static final String CL_JM_B2 = "cl_jm_b2";
    public static final String CL_JM_B3 = "cl_jm_b3";
    public static final String CL_JM_B4 = "cl_jm_b4";
    public static final String CL_JM_B5 = "cl_jm_b5";
    public static final String CL_JM_B6 = "cl_jm_b6";
    public static final String CL_JM_B7 = "cl_jm_b7";
    public static final String CL_JM_B8 = "cl_jm_b8";
    public static final String CL_JM_B9 = "cl_jm_b9";

    public static final String CL_JM_C1 = "cl_jm_c1";
    public static final String CL_JM_C2 = "cl_jm_c2";
    public static final String CL_JM_C3 = "cl_jm_c3";
    public static final String CL_JM_C4 = "cl_jm_c4";
    public static final String CL_JM_C5 = "cl_jm_c5";
    public static final String CL_JM_C6 = "cl_jm_c6";
    public static final String CL_JM_C7 = "cl_jm_c7";
    public static final String CL_JM_C8 = "cl_jm_c8";
    public static final String CL_JM_C9 = "cl_jm_c9";

    public static final String CL_JM_D1 = "cl_jm_d1";
    public static final String CL_JM_D2 = "cl_jm_d2";
    public static final String CL_JM_D3 = "cl_jm_d3";
    public static final String CL_JM_D4 = "cl_jm_d4";
    public static final String CL_JM_D5 = "cl_jm_d5";
    public static final String CL_JM_D6 = "cl_jm_d6";
    public static final String CL_JM_D7 = "cl_jm_d7";
    public static final String CL_JM_D8 = "cl_jm_d8";
    public static final String CL_JM_D9 = "cl_jm_d9";

    public static final String CL_JM_E1 = "cl_jm_e1";
    public static final String CL_JM_E2 = "cl_jm_e2";
    public static final String CL_JM_E3 = "cl_jm_e3";
    public static final String CL_JM_E4 = "cl_jm_e4";
    public static final String CL_JM_E5 = "cl_jm_e5";
    public static final String CL_JM_E6 = "cl_jm_e6";
    public static final String CL_JM_E7 = "cl_jm_e7";
    public static final String CL_JM_E8 = "cl_jm_e8";
    public static final String CL_JM_E9 = "cl_jm_e9";

    /**
     * Group F has eight members, one fewer than the groups above.
     */
    public static final String CL_JM_F1 = "cl_jm_f1";
    public static final String CL_JM_F2 = "cl_jm_f2";
    public static final String CL_JM_F3 = "cl_jm_f3";
    public static final String CL_JM_F4 = "cl_jm_f4";
    public static final String CL_JM_F5 = "cl_jm_f5";
    public static final String CL_JM_F6 = "cl_jm_f6";
    public static final String CL_JM_F7 = "cl_jm_f7";
    public static final String CL_JM_F8 = "cl_jm_f8";


    /**
     * Breaks the lettered pattern: it carries no group letter or digit.
     */
    public static final String CL_JM_FILE = "cl_jm_file";

    /**
     * Its value has no underscore, unlike every other value in this class.
     */
    public static final String SECURITY_PHONE = "securityphone";

}
