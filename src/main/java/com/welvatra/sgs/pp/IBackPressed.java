/*
 * Single-method callback the container calls on a system back press; BaseFragment exposes one per
 * fragment.
 */
package com.welvatra.sgs.pp;

interface IBackPressed {
    void onBackPressed();
}
