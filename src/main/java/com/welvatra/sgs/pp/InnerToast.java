/*
 * Holds one shared Toast helper; each construction replaces it, and getInstance returns null
 * before the first.
 */
package com.welvatra.sgs.pp;

import android.content.Context;

import com.welvatra.sgs.common.Toast;

class InnerToast {
    private static Toast _instance;

    static Toast getInstance() {
        return _instance;
    }

    public InnerToast(Context context) {
        _instance = new Toast(context);
    }
}
