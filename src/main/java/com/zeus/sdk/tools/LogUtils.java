/*
 * Thin static wrappers over android.util.Log for debug and error lines, used by
 * ChannelCallbackHelper.
 */
package com.zeus.sdk.tools;

import android.util.Log;

/**
 * 日志工具，写入 android.util.Log。
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
