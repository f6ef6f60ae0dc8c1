// Stand-in for the com.qq.e ad SDK (an ad service served by no registry here): the splash ad, a
// view in the container for 5 s. It answers at once, so the fetch timeout never runs out.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.StubService;

public class SplashAD {
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener, int fetchDelay) {
        StubService.request(appId, posId, () -> {
            TextView ad = new TextView(activity);
            ad.setText("Splash ad");
            ad.setOnClickListener(v -> {
                StubService.log("splash ad clicked");
                listener.onADClicked();
            });
            container.addView(ad);
            StubService.log("splash ad shown");
            listener.onADPresent();
            StubService.later(() -> {
                container.removeView(ad);
                StubService.log("splash ad closed");
                listener.onADDismissed();
            }, 5000);
        }, listener::onNoAD);
    }
}
