/*
 * Shows a splash ad in the given container and relays its events to an ISplashAdListener. The
 * SDK's SplashAD is built inside init and not kept, so constructing this class alone starts the
 * ad, and there is no later load or destroy step.
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zeus.sdk.ad.base.ISplashAdListener;

/**
 * 开屏广告。
 */
public class M4399SplashAd {

    /*** 日志 */
    private static final String TAG = M4399SplashAd.class.getName();

    /*** 开屏广告监听 */
    private ISplashAdListener mListener;

    /**
     * The listener is stored before init so it is in place when SDK callbacks arrive; it may be
     * null, and each callback then does nothing.
     */
    public M4399SplashAd(Activity activity, ViewGroup container, String appId, String splashPosId, ISplashAdListener listener) {
        mListener = listener;
        init(activity, container, appId, splashPosId);
    }

    private void init(Activity activity, ViewGroup container, String appId, String splashPosId) {
        new SplashAD(activity, container, appId, splashPosId, new SplashADListener() {
            @Override
            public void onADTick(long millisUntilFinished) {

            }

            // Only the failure path passes a message, formatted as code=<SDK code>,msg=<SDK
            // message>.
            @Override
            public void onNoAD(AdError adError) {
                if (mListener != null) {
                    // 广告加载失败 adError错误码、错误信息
                    mListener.onAdFailed("code=" + adError.getErrorCode() + ",msg=" + adError.getErrorMsg());
                }
            }

            @Override
            public void onADDismissed() {
                if (mListener != null) {
                    mListener.onAdClose();
                }
            }

            @Override
            public void onADPresent() {
                if (mListener != null) {
                    mListener.onAdShow();
                }
            }

            @Override
            public void onADClicked() {
                if (mListener != null) {
                    mListener.onAdClick();
                }
            }
        }, 3000);
    }
}
