/*
 * Checks the deny path. A first deny only shows the warning toast. A second deny moves the task to
 * the back and finishes the entry without starting the game. It then kills the process and calls
 * System.exit(0).
 */
package com.welvatra.sgs.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.widget.TextView;

import com.WelvaTra.Magic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DenyTest {

    @Test
    @SuppressWarnings("removal")
    public void firstDenyWarnsSecondLeavesTheGameUnstartedAndEndsTheProcess() {
        ConsentScreen screen = new ConsentScreen();
        screen.view(R.id.sgs_privacy_policy_deny).performClick();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.welvatra.sgs.common.R.id.sgs_toast_common_content);
        assertEquals(screen.container.getString(R.string.sgs_privacy_policy_waring_toast), toast.getText().toString());

        List<Integer> exits = new ArrayList<>();
        // The SecurityManager catches System.exit: checkExit records the status and throws, so the
        // JVM running the test keeps going. checkPermission is left empty, so nothing else is
        // blocked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            screen.view(R.id.sgs_privacy_policy_deny).performClick();
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(shadowOf(screen.container).isTaskMovedToBack());
        assertTrue(screen.entry.isFinishing());
        assertNull(shadowOf(screen.entry).getNextStartedActivity());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(List.of(0), exits);
    }
}
