/*
 * Shared values: the 200 success code plus mutable user and location strings, initially empty.
 */
package com.taltevan.recruitment.base;

public class RecruitmentConstant {
    public static final int NETWORK_YES = 200;

    public static String JOB_USER_ID    = "";
    public static String LATITUDE       = "";
    public static String LONGITUDE      = "";
}
