/*
 * Two-method callback: implementers react to agree() or deny() for a choice.
 */
package com.welvatra.sgs.pp.listener;

public interface IPrivacyPolicyListener {
    public void agree();
    public void deny();
}
