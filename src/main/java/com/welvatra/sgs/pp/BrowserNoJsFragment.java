/*
 * Shows a URL in a WebView below a title bar, with a progress bar, a failure panel with a reload
 * button, and a back button that walks back through web history before popping the fragment.
 * onViewCreated binds views by name, sets the back-button margin for the current shape, configures
 * the WebView, wires the listeners and then starts loading. The web clients share two flags with
 * the reload button, _reloading and _loadFinish. These flags decide whether the root container is
 * hidden when a page starts and shown again when it finishes. onDestroyView tears the WebView
 * down.
 */
package com.welvatra.sgs.pp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BrowserNoJsFragment extends BaseFragment {
    /**
     * Set when a load failure is shown; while true, onPageFinished leaves the root container as it
     * is. Cleared by the reload button.
     */
    private boolean _loadFinish = false;
    /**
     * Set by the reload button and cleared only by showLoadFailure; while true, onPageStarted does
     * not hide the root container.
     */
    private boolean _reloading = false;
    private View _vRootContainer;
    private TextView _vTitle;
    private View _vBack;
    private ProgressBar _progressBar;
    private WebView _webView;
    private View _vLoadingFailContainer;
    private View _vLoadingFailReload;
    private String _url;

    /**
     * Must be called before the view is created, because loadData reads it once in onViewCreated;
     * returns this for chaining.
     */
    public BrowserNoJsFragment setUrl(String url) {
        _url = url;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.browser, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _vRootContainer = findViewById(view, "sgs_browser_container");
        fitStatusBar(_vRootContainer);

        _vTitle = (TextView) findViewById(view, "sgs_browser_title");
        _vBack = findViewById(view, "sgs_browser_back");
        _webView = (WebView) findViewById(view, "sgs_browser_web_view");
        _vLoadingFailContainer = findViewById(view, "sgs_browser_loading_fail_container");
        _vLoadingFailReload = findViewById(view, "sgs_browser_loading_fail_reload");
        _progressBar = (ProgressBar) findViewById(view, "sgs_browser_progress_bar");
        // Sets the margin for the current shape once here, because onConfigurationChanged fires
        // only on later changes.
        if (isLandscape()) {
            screenChange2Landscape();
        } else {
            screenChange2Portrait();
        }
        // Clients are installed in initWebView before loadUrl, so the first page's callbacks reach
        // them.
        initData();
        initListener();
        loadData();
    }

    private void initData() {
        initWebView();
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void initListener() {
        _vLoadingFailReload.setOnClickListener(view -> {
            // Flags are set before reload so the restarted page keeps the container visible in
            // onPageStarted and lets onPageFinished show it again.
            _reloading = true;
            _loadFinish = false;
            _webView.reload();
            // Makes the WebView visible again after showLoadFailure hid it, and shows the progress
            // bar until progress reaches 100.
            prepareNewPage();
        });
        _vBack.setOnClickListener(view -> {
            try {
                onBackPressed();
            } catch (Throwable t) {
            }
        });
    }

    protected void loadData() {
        // A null or empty URL loads nothing.
        if (!TextUtils.isEmpty(_url)) {
            _webView.loadUrl(_url);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // All teardown steps share one try, so a failure skips the remaining steps silently;
            // the view is detached from its parent last.
            _webView.stopLoading();
            _webView.clearView();
            _webView.removeAllViews();
            _webView.destroy();
            ViewGroup webParent = (ViewGroup) _webView.getParent();
            if (webParent != null) {
                webParent.removeView(_webView);
            }
        } catch (Throwable t) {
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        SSWebSettings.with(getActivity())
                .enableHardwareAcceleration(true)
                .apply(_webView);
        WebSettings webSettings = _webView.getSettings();
        try {
            webSettings.setJavaScriptEnabled(true);
        } catch (Throwable t) {
        }
        Context context = getContext();
        // Remote WebView debugging is turned on only when the app is debuggable.
        if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        //支持http和https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String ua = _webView.getSettings().getUserAgentString();
        _webView.getSettings().setUserAgentString(ua);
        _webView.setWebViewClient(new WebClient());
        _webView.setWebChromeClient(new ChromeClient());
    }

    @Override
    protected void screenChange2Landscape() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) _vBack.getLayoutParams();
        // The left margin equals the status bar height in pixels, or 0 when the dimension cannot
        // be found.
        lp.leftMargin = getStatusBarHeight();
        _vBack.setLayoutParams(lp);
    }

    @Override
    protected void screenChange2Portrait() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) _vBack.getLayoutParams();
        // The portrait margin is a fixed 12dp converted to pixels.
        lp.leftMargin = dip2Px(12);
        _vBack.setLayoutParams(lp);
    }

    @Override
    protected void onBackPressed() {
        // Reached both from the on-screen back button and, through backPressed, from the
        // container's back dispatch.
        if (_webView != null && _webView.canGoBack()) {
            _webView.goBack();
        } else {
            back();
        }
    }

    private void prepareNewPage() {
        _webView.setVisibility(View.VISIBLE);
        _progressBar.setVisibility(View.VISIBLE);
    }

    private void showLoadFailure() {
        _webView.setVisibility(View.GONE);
        _vLoadingFailContainer.setVisibility(View.VISIBLE);
        _reloading = false;
        _loadFinish = true;
    }

    private void setProgress(int progress) {
        _progressBar.setProgress(progress);
        // The bar is hidden at 100 and shown again only by prepareNewPage.
        if (progress >= 100) {
            _progressBar.setVisibility(View.GONE);
        }
    }

    class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (_vTitle != null && title != null) {
                _vTitle.setText(title);
            }
        }
    }

    class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL starting with "http", which includes "https", loads in the WebView; every
            // other scheme is stopped by returning true, with nothing else done.
            if (url.startsWith("http") || url.startsWith("https")) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // From API 23 on, the request-based overload below reports errors, so this older
            // callback does nothing there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            } else {
                showLoadFailure();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Subresource failures are ignored; only a main-document failure shows the failure
            // panel.
            if (request.isForMainFrame()) {
                showLoadFailure();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling stops the load on any certificate error instead of proceeding.
            handler.cancel();// 证书有误时不继续加载
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After a failure the container is left as is; otherwise it becomes visible once the
            // page finishes.
            if (!_loadFinish) {
                _vRootContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Hides the root container while a new page loads, except during a reload;
            // onPageFinished shows it again.
            if (_vRootContainer.getVisibility() == View.VISIBLE && !_reloading) {
                _vRootContainer.setVisibility(View.GONE);
            }
        }
    }
}
