/*
 * Queues runnables on the main thread's looper, optionally delayed; each call makes a new Handler,
 * and even a delay of 0 runs later, never inline.
 */
package com.zeus.sdk.ad.tool;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程上执行任务。
 */
public class PluginTools {

    public static void post(Runnable runnable) {
        post(runnable, 0);
    }

    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
