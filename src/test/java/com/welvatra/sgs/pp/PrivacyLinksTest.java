/*
 * Checks that each consent phrase opens its page in the browser while the consent fragment is
 * hidden, and that taps within a second of an open are ignored. With Config.useTestPrivacyPolicy
 * off, the URL comes from InnerSharedPrefs instead.
 */
package com.welvatra.sgs.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.WelvaTra.Magic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyLinksTest {

    @Test
    public void eachPhraseOpensItsPageOverTheConsentScreenAtMostOnceASecond() throws Exception {
        ConsentScreen screen = new ConsentScreen();
        screen.tap(R.string.sgs_privacy_policy_desc_user_agreement);
        assertEquals("https://patch.example/docs/UserAgreement.html", shadowOf(screen.webView()).getLastLoadedUrl());
        assertTrue(screen.container.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment").isHidden());

        screen.container.onBackPressed();
        ConsentScreen.idle();
        assertNull(screen.browser());
        screen.tap(R.string.sgs_privacy_policy_desc_privacy_policy);
        assertNull("a tap within a second of an open is ignored", screen.browser());

        // Waits out the one-second gap, so the next tap is accepted.
        Thread.sleep(1000);
        screen.tap(R.string.sgs_privacy_policy_desc_privacy_policy);
        assertEquals("https://patch.example/docs/UserPrivacyPolicy.html", shadowOf(screen.webView()).getLastLoadedUrl());

        screen.container.onBackPressed();
        Config.useTestPrivacyPolicy = false;
        // Once the flag is off, the stored URL for the user agreement replaces the test one.
        InnerSharedPrefs.getInstance().put("sgs_key_user_protocol_url", "https://server.example/user.html");
        Thread.sleep(1000);
        screen.tap(R.string.sgs_privacy_policy_desc_user_agreement);
        assertEquals("https://server.example/user.html", shadowOf(screen.webView()).getLastLoadedUrl());
    }
}
