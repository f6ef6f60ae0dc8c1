// Stand-in for the com.qq.e ad SDK (an ad service served by no registry here): splash ad events.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADTick(long millisUntilFinished);

    void onNoAD(AdError error);

    void onADDismissed();

    void onADPresent();

    void onADClicked();
}
