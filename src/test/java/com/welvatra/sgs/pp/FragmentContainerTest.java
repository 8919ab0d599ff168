/*
 * Checks that a back press on the container runs each registered handler once, newest first, and
 * leaves the activity running.
 */
package com.welvatra.sgs.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentContainerTest {

    @Test
    public void backCallsEveryHandlerOnceNewestFirstAndKeepsTheActivity() {
        FragmentContainer container = Robolectric.buildActivity(FragmentContainer.class).setup().get();
        List<String> calls = new ArrayList<>();
        IBackPressed older = () -> calls.add("older");
        IBackPressed newer = () -> calls.add("newer");
        container.register(older);
        container.register(newer);
        // Registering older a second time must neither add a second call nor move it ahead of
        // newer.
        container.register(older);

        container.onBackPressed();

        assertEquals(List.of("newer", "older"), calls);
        assertFalse(container.isFinishing());
    }
}
