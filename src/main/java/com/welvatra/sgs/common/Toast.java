/*
 * Shows short messages as Android toasts, using a default inflated layout or a caller-supplied
 * view configured through the nested Builder. A call from any thread is routed to the main thread
 * before any view work, and each instance cancels the toast it showed last before showing a new
 * one, so one instance shows at most one toast at a time. All failures while building or showing
 * are logged and swallowed.
 */
package com.welvatra.sgs.common;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class Toast {
    private static final String TAG = "Toast";

    /**
     * Held weakly so a long-lived Toast object doesn't keep an Activity alive.
     */
    private WeakReference<Context> _weakRef;
    /**
     * The last toast shown, kept only so the next call can cancel it.
     */
    private android.widget.Toast _toast;

    public Toast(Context context) {
        _weakRef = new WeakReference<>(context);
    }

    public void toast(final String content) {
        toast(new Builder().toast(content));
    }

    public void toast(final Builder builder) {
        // View and toast work must run on the main thread; calls from other threads are handed to
        // MainThreadExecutor.post.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            toastInternal(builder);
        } else {
            MainThreadExecutor.post(() -> toastInternal(builder));
        }
    }

    private void toastInternal(final Builder builder) {
        if (builder == null) {
            return;
        }

        // Content is required even when a custom view is given, and it is not written into that
        // view.
        if (TextUtils.isEmpty(builder._content)) {
            return;
        }

        // Cancels the previous toast first, even if this one later fails to show.
        reset();

        try {
            initView(builder);

            // initView always sets a view when none was given, so this guards a custom view left
            // null.
            if (builder._view == null) {
                return;
            }

            // If the context has been collected, the failure lands in the catch below and nothing
            // is shown.
            _toast = new android.widget.Toast(_weakRef.get());
            _toast.setView(builder._view);
            _toast.setGravity(builder._gravity, builder._xOffset, builder._yOffset);
            _toast.setDuration(builder._duration);
            _toast.show();
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void initView(Builder builder) {
        if (builder._view == null) {
            // The inflated view is stored on the builder, so reusing the same builder reuses this
            // view and its first text.
            builder._view = View.inflate(_weakRef.get(), R.layout.toast_common, null);
            ((TextView)builder._view.findViewById(R.id.sgs_toast_common_content)).setText(builder._content);
        }
    }

    /**
     * Cancel failures are ignored so they never block a new toast.
     */
    private void reset() {
        try {
            if (_toast != null) {
                _toast.cancel();
            }
        } catch (Throwable e) {

        }
    }

    public static class Builder {
        public Builder() {
            // Defaults: centred, no offset, short duration.
            _gravity = Gravity.CENTER;
            _xOffset = 0;
            _yOffset = 0;
            _duration = android.widget.Toast.LENGTH_SHORT;
        }

        public Builder toast(String content) {
            _content = content;
            return this;
        }

        public Builder view(View view) {
            _view = view;
            return this;
        }

        public Builder gravity(int gravity) {
            _gravity = gravity;
            return this;
        }

        public Builder xOffset(int xOffset) {
            _xOffset = xOffset;
            return this;
        }

        public Builder yOffset(int yOffset) {
            _yOffset = yOffset;
            return this;
        }

        public Builder duration(int duration) {
            // Any value other than LENGTH_LONG or LENGTH_SHORT is ignored and the earlier duration
            // kept.
            if (duration == android.widget.Toast.LENGTH_LONG ||
                    duration == android.widget.Toast.LENGTH_SHORT) {
                _duration = duration;
            }

            return this;
        }

        private View _view;
        private String _content;
        private int _gravity;
        private int _xOffset;
        private int _yOffset;
        private int _duration;
    }
}
