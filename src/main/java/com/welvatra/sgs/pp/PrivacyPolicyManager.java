/*
 * Opens the user agreement or privacy policy page in a BrowserNoJsFragment navigated from the
 * given fragment, taking the address either from built-in test constants or from values stored in
 * shared preferences. Both openers share one timestamp, so an open within 1000 ms of the last
 * accepted one is dropped even when it targets the other page. The remaining getters read
 * server-provided settings from preferences, and the permission tip texts fall back to bundled
 * resource strings.
 */
package com.welvatra.sgs.pp;

class PrivacyPolicyManager {

    /**
     * Zero lets the first open through, since the current time is far more than one second past
     * it.
     */
    private static long _lastOpenTime = 0;
    private static final int _intervalTime = 1000;

    public static void openUserProtocol(BaseFragment from) {
        if (openedRecently()) {
            return;
        }
        String url = null;
        // Test mode uses the constants in conf; otherwise the stored server URL is used, which is
        // null when none has been saved.
        if (Config.useTestPrivacyPolicy) {
            url = conf.userProtocol;
        } else {
            url = getServerUserProtocolUrl();
        }
        BrowserNoJsFragment browserNoJsFragment = new BrowserNoJsFragment().setUrl(url);
        Controller.getInstance().navigation(from, browserNoJsFragment);
    }

    public static void openPrivacyProtocol(BaseFragment from) {
        if (openedRecently()) {
            return;
        }

        String url = null;
        if (Config.useTestPrivacyPolicy) {
            url = conf.privacyProtocol;
        } else {
            url = getServerPrivacyProtocolUrl();
        }
        BrowserNoJsFragment browserNoJsFragment = new BrowserNoJsFragment().setUrl(url);
        Controller.getInstance().navigation(from, browserNoJsFragment);
    }


    public static String getServerUserProtocolUrl() {
        return InnerSharedPrefs.getInstance().getString("sgs_key_user_protocol_url", null);
    }

    public static String getServerPrivacyProtocolUrl() {
        return InnerSharedPrefs.getInstance().getString("sgs_key_privacy_protocol_url", null);
    }

    public static boolean getIsNewPersonalProtectProtocol(){
        return InnerSharedPrefs.getInstance().getBoolean("sgs_key_is_new_personal_protect_protocol", false);
    }

    public static String getPermissionPhoneStateTipText(){
        // The resource default is looked up on every call, even when a stored text exists.
        return InnerSharedPrefs.getInstance().getString("sgs_key_permission_phone_state_tip_text", InnerResourceManager.getInstance().getString("sgs_permission_phone_state_tip"));
    }

    public static String getPermissionExternalStorageTipText(){
        return InnerSharedPrefs.getInstance().getString("sgs_key_permission_external_storage_tip_text", InnerResourceManager.getInstance().getString("sgs_permission_external_storage_tip"));
    }

    public static String getPermissionLocationTipText(){
        return InnerSharedPrefs.getInstance().getString("sgs_key_permission_location_tip_text", InnerResourceManager.getInstance().getString("sgs_permission_location_tip"));
    }

    // Returns true while the last open is still within the interval, so the caller skips opening.
    private static boolean openedRecently(){
        // Example: with the last accepted open at 5000 ms, a tap at 5600 gives 600 < 1000 and is
        // skipped without moving the timestamp; a tap at 6200 gives 1200, so it opens and records
        // 6200.
        if (System.currentTimeMillis() - _lastOpenTime < _intervalTime) {
            return true;
        } else {
            _lastOpenTime = System.currentTimeMillis();
            return false;
        }
    }

    private static final class conf {
        private static final String userProtocol = "https://patch.example/docs/UserAgreement.html";
        private static final String privacyProtocol = "https://patch.example/docs/UserPrivacyPolicy.html";
    }
}
