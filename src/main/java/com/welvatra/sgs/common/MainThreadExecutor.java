/*
 * Static helpers that run tasks on the Android main thread through one Handler bound to the main
 * Looper.
 */
package com.welvatra.sgs.common;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor {

    private static final Handler _handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        _handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        _handler.postDelayed(task, delayMillis);
    }

    /**
     * Cancels only pending posts of this same Runnable object; a task that is already running is
     * not stopped.
     */
    public static void remove(Runnable task) {
        _handler.removeCallbacks(task);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
