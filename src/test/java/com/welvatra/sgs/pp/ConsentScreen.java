/*
 * Test helper that builds GameEntry, follows the Intent it starts into FragmentContainer and lets
 * the consent fragment appear. It then offers view lookup, taps on link phrases and access to the
 * browser fragment and its WebView.
 */
package com.welvatra.sgs.pp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.WelvaTra.Magic.R;
import com.welvatra.GameEntry;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A first launch of the app, up to its consent screen, as the start shows it. */
final class ConsentScreen {
    final Activity entry;
    final ActivityController<FragmentContainer> controller;
    final FragmentContainer container;

    ConsentScreen() {
        entry = Robolectric.buildActivity(GameEntry.class).setup().get();
        Intent next = shadowOf(entry).getNextStartedActivity();
        controller = Robolectric.buildActivity(FragmentContainer.class, next).setup();
        container = controller.get();
        // Posted fragment work must run before any view of the consent screen is looked up.
        idle();
    }

    /**
     * Advances the main looper by one second, so tasks delayed within that time run along with
     * those already pending.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    <T extends View> T view(int id) {
        return container.findViewById(id);
    }

    /** Taps the link phrase of the description with this string id, as LinkMovementMethod does. */
    void tap(int phraseId) {
        TextView desc = view(R.id.sgs_privacy_policy_webView);
        // Finds the first character of the phrase in the shown description; the ClickableSpan
        // covering it is the one a touch there would trigger.
        int at = desc.getText().toString().indexOf(container.getString(phraseId));
        ((Spanned) desc.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(desc);
        idle();
    }

    /**
     * Returns null when no browser fragment is attached, which the tests use to tell that the
     * browser was closed.
     */
    BrowserNoJsFragment browser() {
        return (BrowserNoJsFragment) container.getSupportFragmentManager()
                .findFragmentByTag(BrowserNoJsFragment.class.getSimpleName());
    }

    WebView webView() {
        return browser().getView().findViewById(R.id.sgs_browser_web_view);
    }
}
