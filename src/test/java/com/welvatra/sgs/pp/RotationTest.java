/*
 * Checks that turning the consent screen to landscape gives its content the landscape width, and
 * that agreeing afterwards still makes the entry start GameActivity.
 */
package com.welvatra.sgs.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.WelvaTra.Magic.R;
import com.welvatra.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RotationTest {

    @Test
    public void theTurnedConsentScreenTakesTheLandscapeSizesAndAgreeingStillStartsTheGame() {
        ConsentScreen screen = new ConsentScreen();
        // The landscape qualifier is added before configurationChange, so the views built after it
        // pick up the land dimensions.
        RuntimeEnvironment.setQualifiers("+land");
        screen.controller.configurationChange();
        ConsentScreen.idle();
        // After the change the controller can hold a new activity, so the container is fetched
        // again from the controller.
        FragmentContainer container = screen.controller.get();
        assertEquals(container.getResources().getDimensionPixelSize(R.dimen.land_privacy_policy_container_width),
                container.findViewById(R.id.sgs_privacy_policy_content).getLayoutParams().width);

        container.findViewById(R.id.sgs_privacy_policy_agree).performClick();
        ConsentScreen.idle();
        Intent next = shadowOf(screen.entry).getNextStartedActivity();
        assertNotNull("agreeing started nothing", next);
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
    }
}
