/*
 * Checks that once the user has agreed and the first container is destroyed, a new
 * PPSdk.showPrivacyPolicy call opens a fresh FragmentContainer holding the policy fragment.
 * Agreeing there must report agree to the new listener exactly once.
 */
package com.welvatra.sgs.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.WelvaTra.Magic.R;
import com.welvatra.sgs.pp.listener.IPrivacyPolicyListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ControllerTest {

    @Test
    public void aSecondShowAfterAgreeingPutsThePolicyInTheNewContainer() {
        ConsentScreen screen = new ConsentScreen();
        screen.view(R.id.sgs_privacy_policy_agree).performClick();
        ConsentScreen.idle();
        // The first container is taken down, so the second show cannot reuse it.
        screen.controller.pause().stop().destroy();

        List<String> results = new ArrayList<>();
        PPSdk.showPrivacyPolicy(new IPrivacyPolicyListener() {
            @Override
            public void agree() {
                results.add("agree");
            }

            @Override
            public void deny() {
                results.add("deny");
            }
        });
        shadowOf(screen.entry).getNextStartedActivity(); // the game, started by the first agreement
        // The second intent that entry started is the new container for this show.
        FragmentContainer again = Robolectric.buildActivity(FragmentContainer.class,
                shadowOf(screen.entry).getNextStartedActivity()).setup().get();
        ConsentScreen.idle();
        assertNotNull(again.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment"));
        again.findViewById(R.id.sgs_privacy_policy_agree).performClick();
        ConsentScreen.idle();
        // There is exactly one agree, so the listener is told only once and the first agreement
        // did not reach it.
        assertEquals(List.of("agree"), results);
    }
}
