/*
 * Drives the browser fragment's clients by hand. The page title goes to the title view, and the
 * progress bar stays shown until progress reaches 100. http and https links load in the WebView,
 * while other schemes are held back, and SSL errors cancel the load. Back steps through the
 * WebView history before it closes the browser and shows the consent fragment again.
 */
package com.welvatra.sgs.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.WelvaTra.Magic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The WebView engine's part, calling the clients' callbacks, is done here by hand. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Test
    public void browserShowsThePageFiltersLinksAndWalksBackToTheConsentScreen() {
        ConsentScreen screen = new ConsentScreen();
        screen.tap(R.string.sgs_privacy_policy_desc_user_agreement);
        WebView web = screen.webView();
        ShadowWebView shadow = shadowOf(web);
        WebChromeClient chrome = shadow.getWebChromeClient();
        WebViewClient client = shadow.getWebViewClient();

        chrome.onReceivedTitle(web, "用户协议");
        assertEquals("用户协议", ((TextView) screen.view(R.id.sgs_browser_title)).getText().toString());
        ProgressBar progress = screen.view(R.id.sgs_browser_progress_bar);
        chrome.onProgressChanged(web, 60);
        assertEquals(60, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // Returning false lets the WebView load the link itself, while true keeps a link with
        // another scheme out.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://page.example/a"));
        assertFalse(client.shouldOverrideUrlLoading(web, "https://page.example/b"));
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/business"));

        boolean[] cancelled = {false};
        // Only cancel is overridden, to record that the client cancels the load; the SslError
        // passed is null.
        client.onReceivedSslError(web, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);

        // While the WebView can go back, both the back button and the system back call goBack
        // instead of closing, so two goBack calls are counted.
        shadow.setCanGoBack(true);
        screen.view(R.id.sgs_browser_back).performClick();
        screen.container.onBackPressed();
        assertEquals(2, shadow.getGoBackInvocations());
        // With no history left, back closes the browser fragment and unhides the consent fragment
        // underneath it.
        shadow.setCanGoBack(false);
        screen.container.onBackPressed();
        ConsentScreen.idle();
        assertNull(screen.browser());
        assertFalse(screen.container.getSupportFragmentManager().findFragmentByTag("PrivacyPolicyFragment").isHidden());
    }
}
