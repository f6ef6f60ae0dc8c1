package com.zeus.sdk.ad;

import android.app.Activity;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.ad.tool.PluginTools;
import com.zeus.sdk.tools.LogUtils;

/**
 * 插屏广告。
 */
public class M4399InterstitialAd {

    /*** 日志 */
    private static final String TAG = M4399InterstitialAd.class.getName();

    /*** 插屏广告对象 */
    private InterstitialAD mInterstitialAd;

    /*** 广告是否已准备好 */
    private boolean mReady = false;
    /*** 当前需要展示插屏，在广告加载成功后，展示广告。 */
    private boolean mNowShow = true;
    /*** 只加载，不展示广告。 */
    private boolean mCache = true;

    /*** 为了计量，回调时需要传入的事件等参数 */
    private String mEventType;
    private boolean mState;

    public M4399InterstitialAd(Activity activity, String appId, String interstitialPosId) {
        init(activity, appId, interstitialPosId);
    }

    private void init(Activity activity, String appId, String interstitialPosId) {
        mInterstitialAd = new InterstitialAD(activity, appId, interstitialPosId);

        mInterstitialAd.setADListener(new AbstractInterstitialADListener() {
            @Override
            public void onADReceive() {// 广告加载成功
                // mReady marks a loaded ad that has not been shown yet; exposure and show clear
                // it.
                mReady = true;
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.READY_AD, 0, "interstitial ad ready.", AdType.INTERSTITIAL, mEventType, mState);
                // mNowShow 表示是否马上显示广告，
                // mCache 是否缓存广告
                if (mNowShow) {
                    // An ad loaded for caching (mCache) is only stored; for a waiting show request
                    // this calls loadAd(), which shows the ad because mReady is already true.
                    if (!mCache) {
                        // 直接展示
                        loadAd();
                        // Cleared after the auto-show; the next show request sets it again.
                        mNowShow = false;
                    }
                }
            }

            @Override
            public void onADExposure() {// 广告展示成功
                mReady = false;
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.SHOW_AD, 0, "interstitial ad show.", AdType.INTERSTITIAL, mEventType, mState);
            }

            @Override
            public void onNoAD(AdError error) {// 广告加载失败
                // After a failure, the next successful load shows at once if a show request is
                // waiting (mCache false).
                mNowShow = true; // 加载失败后，下次加载成功时展示广告。
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.ERROR_AD, 1302, "interstitial ad error,code="
                        + error.getErrorCode() + ",msg=" + error.getErrorMsg(), AdType.INTERSTITIAL, mEventType, mState);
            }

            @Override
            public void onADClicked() {// 广告点击
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.CLICK_AD, 0, "interstitial ad click.", AdType.INTERSTITIAL, mEventType, mState);
            }

            @Override
            public void onADClosed() {// 插屏关闭
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.CLOSE_AD, 0, "interstitial ad close.", AdType.INTERSTITIAL, mEventType, mState);
                // Two seconds after closing, another ad is cached in the background, so
                // hasInterstitial can be true next time.
                PluginTools.post(new Runnable() {
                    @Override
                    public void run() {
                        loadAd(true); // 重新缓存广告
                    }
                }, 2000);
            }
        });
    }

    /**
     * 设置参数：事件类型和状态。
     * @param eventType 事件类型。
     * @param state 状态。
     */
    public void setParams(String eventType, boolean state) {
        mEventType = eventType;
        mState = state;
    }

    /**
     * 是否有插屏；true ：有，false：没有。
     */
    public boolean hasInterstitial() {
        // A false result also starts a background cache load, so calling this keeps refilling the
        // ad.
        if ((mInterstitialAd != null) && mReady) {
            LogUtils.d(TAG, "hasInterstitial:true");
            return true;
        }
        LogUtils.d(TAG, "hasInterstitial:false");
        // 重新缓存新的插屏
        PluginTools.post(new Runnable() {
            @Override
            public void run() {
                loadAd(true);
            }
        });
        return false;
    }

    /**
     * 加载并展示插屏广告。在点击的时候，可直接调用。
     */
    public void loadAd() {
        loadAd(false);
    }

    /**
     * @param isCache ： true，表示只缓存插屏，不展示插屏。 false：表示展示插屏
     */
    public void loadAd(boolean isCache) {
        // A show request stays waiting (mCache false) until an ad is shown, so a cache request
        // made while its load is pending does not cancel it.
        mCache = isCache && mCache;
        mNowShow = mNowShow || !isCache;
        if (mInterstitialAd != null) {
            if (mReady && !isCache) {
                // 直接展示
                mInterstitialAd.show();
                mReady = false;
                mCache = true;
            } else {
                // 加载广告
                mInterstitialAd.loadAD();
                // The request event is reported only when a network load is started, not when a
                // cached ad is shown.
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.REQUEST_AD, 0, "interstitial ad request.", AdType.INTERSTITIAL, mEventType, mState);
            }
        }
    }

    /**
     * 释放广告，在 Activity 的 onDestroy 中销毁。
     */
    public void destroyAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }
    }
}
