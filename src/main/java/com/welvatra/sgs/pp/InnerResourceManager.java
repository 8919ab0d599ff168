/*
 * Holds one shared ResourceManager built from the constructor's context; getInstance returns null
 * until the first construction, and each later construction replaces it.
 */
package com.welvatra.sgs.pp;

import android.content.Context;

import com.welvatra.sgs.common.ResourceManager;

class InnerResourceManager {
    private static ResourceManager _instance;
    static ResourceManager getInstance(){
        return _instance;
    }
    public InnerResourceManager(Context context) {
        _instance = new ResourceManager(context);
    }
}
