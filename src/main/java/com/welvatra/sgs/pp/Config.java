/*
 * Process-wide static settings; PPSdk.init copies useTestPrivacyPolicy from the caller's config.
 */
package com.welvatra.sgs.pp;

class Config {
    public static boolean useTestPrivacyPolicy;
    public static String appName;
    public static String appCompanyName;
    public static String appCompanyRegisterAddress;
    public static String appPrivacyValidTime;
    public static String appPrivacyUpdateTime;
}
