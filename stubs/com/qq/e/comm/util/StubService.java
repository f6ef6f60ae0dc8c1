// Stand-in for the com.qq.e ad SDK (an ad service served by no registry here): the service behind
// its ads. No network: a request with an app id and a position id fills, one without fails, and
// either answer comes later on the main thread. What a device would show goes to the log.
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.function.Consumer;

public class StubService {
    public static final String TAG = "AdSdkStub";
    public static final int NO_AD = 5004;

    public static void request(String appId, String posId, Runnable fill, Consumer<AdError> fail) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            later(() -> fail.accept(new AdError(NO_AD, "no ad for app id '" + appId + "', position id '" + posId + "'")), 0);
        } else {
            later(fill, 0);
        }
    }

    public static void later(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }

    public static void log(String what) {
        Log.i(TAG, what);
    }
}
