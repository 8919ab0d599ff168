/*
 * Relays privacy-policy results to the single most recently registered listener; with none
 * registered, agree and deny are dropped silently.
 */
package com.welvatra.sgs.pp;

import com.welvatra.sgs.pp.listener.IPrivacyPolicyListener;

class Postman {
    private static IPrivacyPolicyListener _ppListener;

    static void register(IPrivacyPolicyListener ppListener) {
        _ppListener = ppListener;
    }

    static void agreePrivacyPolicy() {
        if (_ppListener == null) {
            return;
        }
        _ppListener.agree();
    }

    static void denyPrivacyPolicy() {
        if (_ppListener == null) {
            return;
        }
        _ppListener.deny();
    }
}
