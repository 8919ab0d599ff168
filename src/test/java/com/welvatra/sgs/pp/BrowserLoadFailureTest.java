/*
 * Checks that the browser opened from the consent screen switches to its reload view only when the
 * main frame fails. It also checks that a reload that succeeds shows the page again. The client
 * callbacks are fired by hand in load order: started, error, finished.
 */
package com.welvatra.sgs.pp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.WelvaTra.Magic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The WebView engine's part, calling the client's callbacks, is done here by hand. */
@RunWith(RobolectricTestRunner.class)
public class BrowserLoadFailureTest {

    @Test
    public void aFailedPageShowsTheReloadViewAndAGoodReloadShowsThePage() {
        ConsentScreen screen = new ConsentScreen();
        screen.tap(R.string.sgs_privacy_policy_desc_privacy_policy);
        WebView web = screen.webView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        View page = screen.view(R.id.sgs_browser_container);
        View failure = screen.view(R.id.sgs_browser_loading_fail_container);
        String url = shadowOf(web).getLastLoadedUrl();

        client.onPageStarted(web, url, null);
        // An error for a subresource, where isForMainFrame is false, must not mark the page as
        // failed.
        client.onReceivedError(web, request(url, false), error());
        assertEquals("a subresource error is ignored", View.GONE, failure.getVisibility());
        client.onReceivedError(web, request(url, true), error());
        // After a main-frame error, the failure view is shown and the page is hidden once the load
        // finishes.
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, failure.getVisibility());
        assertEquals(View.GONE, page.getVisibility());

        // The reload button must call WebView.reload exactly once, and the clean load that
        // follows, with no error, brings the page back.
        screen.view(R.id.sgs_browser_loading_fail_reload).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /**
     * A minimal request in which only the URL and the main-frame flag vary, the two things that
     * decide whether an error counts.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * A host lookup failure, one kind of network error that a page load can hit.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }
}
