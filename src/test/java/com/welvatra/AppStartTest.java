/*
 * Walks a first launch from end to end under Robolectric. The launcher activity, resolved from the
 * manifest, must be GameEntry, which starts FragmentContainer with the consent text. Agreeing
 * records consent, finishes both activities and starts GameActivity, where an init call from
 * script is answered with on_init_success under the Unity log tag. A second launch then goes
 * straight to GameActivity. The framework starts no activities here, so each step reads the next
 * started Intent from the earlier activity's shadow and builds that activity by hand.
 */
package com.welvatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.WelvaTra.Magic.R;
import com.welvatra.sgs.pp.FragmentContainer;
import com.welvatra.sgs.pp.PPSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * The start: launches the app from its launcher as Android would, and prints what started and what
 * was sent to the engine's scripts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void consentGatesTheGameWhichAnswersInit() throws Exception {
        // Echoes every log line to standard output, so the printed trace shows each step of the
        // run.
        ShadowLog.stream = System.out;
        Activity entry = launch();
        assertEquals(GameEntry.class, entry.getClass());

        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(FragmentContainer.class.getName(), next.getComponent().getClassName());
        Activity container = Robolectric.buildActivity(FragmentContainer.class, next).setup().get();
        // Runs the tasks the container posted to the main looper, so that its fragment and the
        // consent text exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started: " + container.getClass().getName());
        TextView desc = container.findViewById(R.id.sgs_privacy_policy_webView);
        String text = desc.getText().toString();
        System.out.println("shows: " + text);
        assertTrue(text.contains(container.getString(R.string.sgs_privacy_policy_desc_user_agreement)));
        assertTrue(text.contains(container.getString(R.string.sgs_privacy_policy_desc_privacy_policy)));
        // Both phrases must be tappable, so exactly two ClickableSpans must cover the description.
        assertEquals(2, ((Spanned) desc.getText()).getSpans(0, text.length(), ClickableSpan.class).length);

        container.findViewById(R.id.sgs_privacy_policy_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PPSdk.userAgreePrivacyPolicy());
        assertTrue(container.isFinishing());
        assertTrue(entry.isFinishing());
        // The game is started from entry, not from container, so the next intent is read from the
        // entry's shadow.
        next = shadowOf(entry).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());

        Activity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        System.out.println("started: " + game.getClass().getName());
        Method callByScript = Class.forName("com.welvatra.sgs.unity.CsharpBridge")
                .getDeclaredMethod("callByScript", String.class, String.class);
        callByScript.setAccessible(true);
        // A static call with a null receiver, which is how the script side reaches the bridge; the
        // answer is the first line under the Unity tag.
        callByScript.invoke(null, "init", "{}");
        assertEquals("SGSNativeBridge.OnMessage({\"k\":\"on_init_success\"})",
                ShadowLog.getLogsForTag("Unity").get(0).msg);

        // Consent is now stored, so this launch must skip the consent screen, start GameActivity
        // straight away and finish itself.
        Activity later = launch();
        next = shadowOf(later).getNextStartedActivity();
        System.out.println("later launch started: " + next.getComponent().getClassName());
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    /**
     * Resolves the launcher activity as Android does, from ACTION_MAIN plus CATEGORY_LAUNCHER in
     * this package, so the test follows the manifest instead of naming the class. The intent
     * carries the resolved component, so the activity sees what a real launch would give it.
     */
    private static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(launcher.packageName, launcher.name);
        System.out.println("launching: " + launcher.name);
        Class<? extends Activity> type = Class.forName(launcher.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
