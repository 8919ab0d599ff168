/*
 * SharedPrefs subclass stored under a fixed file name; the constructor publishes the newest
 * instance for getInstance, which returns null before any instance is constructed.
 */
package com.welvatra.sgs.pp;

import android.content.Context;

import com.welvatra.sgs.common.SharedPrefs;

class InnerSharedPrefs extends SharedPrefs {
    private static InnerSharedPrefs _instance;

    static InnerSharedPrefs getInstance() {
        return _instance;
    }

    public InnerSharedPrefs(Context context, int mode) {
        super(context, mode);
        _instance = this;
    }

    @Override
    protected String getSharedPrefsName() {
        return "sgsprivacypolicy";
    }
}
