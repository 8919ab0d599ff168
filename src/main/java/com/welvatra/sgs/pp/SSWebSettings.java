package com.welvatra.sgs.pp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

class SSWebSettings {
    private boolean _enableJs = true;
    private boolean _supportZoom = true;
    private boolean _useWideViewPort = true;
    private boolean _longClickable = true;
    private boolean _domStorageEnabled = true;
    private boolean _allowFileAccess = true;
    private boolean _loadImage = true;
    private boolean _useHardwareAcceleration = true;

    private WeakReference<Context> _weakRef;

    /**
     * Every option starts as true; only hardware acceleration can be changed before apply.
     */
    public static SSWebSettings with(Context context) {
        return new SSWebSettings(context);
    }

    private SSWebSettings(Context context) {
        this._weakRef = new WeakReference<>(context);
    }

    public SSWebSettings enableHardwareAcceleration(boolean use) {
        this._useHardwareAcceleration = use;
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void apply(WebView webView) {
        // The context is held weakly and only checked for liveness; once it has been collected,
        // apply leaves the WebView untouched.
        if (webView == null || this._weakRef.get() == null) {
            // not ready to set
            return;
        }

        WebSettings webSettings = webView.getSettings();

        // Whether you use JavaScript
        try {
            // An exception here is swallowed so the remaining settings are still applied.
            webSettings.setJavaScriptEnabled(_enableJs);
        } catch (Exception e) {
            ;
        }

        // Set scaling
        if (_supportZoom) {
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
        } else {
            webSettings.setSupportZoom(false);
        }

        // Zoom out the content to fit the screen by width
        webSettings.setLoadWithOverviewMode(true);

        // Set whether to enable the wide viewport
        webSettings.setUseWideViewPort(_useWideViewPort);

        // Set up the local cache of DOM Storage
        webSettings.setDomStorageEnabled(_domStorageEnabled);

        // Allow to access local files in the browser
        webSettings.setAllowFileAccess(_allowFileAccess);

        // Whether to block images loaded from the network
        webSettings.setBlockNetworkImage(!_loadImage);

        // Turn hardware acceleration on or off.
        if (!this._useHardwareAcceleration) {
            // Enabling acceleration sets nothing here, so the view keeps whatever layer type it
            // already had.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Disable the long press popup effect
        disableLongClickable(webView, !_longClickable);
    }

    private void disableLongClickable(WebView webView, boolean disable) {
        // This only ever disables; with false the existing listener and long-click state are left
        // as they are.
        if (disable) {
            webView.setOnLongClickListener(null);
            webView.setLongClickable(false);
        }
    }
}
