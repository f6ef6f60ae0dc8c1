/*
 * Shows a banner ad inside a container the caller supplies and reports each of its events to
 * ChannelCallbackHelper. The constructor empties the container, builds the BannerView, attaches
 * the listener and adds the view. loadAd then requests content, and destroyAd empties the
 * container and releases the view. Every callback tags its report with AdType.BANNER plus the
 * event type and state from setParams, read when the callback fires, so setParams must come before
 * loadAd for the reports to carry them.
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.plugin.ChannelCallbackHelper;
import com.zeus.sdk.tools.LogUtils;

/**
 * 横幅广告，该广告横贯在app一侧。
 *
 */
public class M4399BannerAd {

    /*** 日志 */
    private static final String TAG = M4399BannerAd.class.getName();

    /*** 广告容器 */
    private ViewGroup mContainer;
    /*** 广告对象 */
    private BannerView mBannerAd;

    /*** 为了计量，回调时需要传入的事件等参数 */
    private String mEventType;
    /**
     * Passed unchanged with every callback; it is false until setParams is called, just as
     * mEventType is null until then.
     */
    private boolean mState;

    public M4399BannerAd(Activity activity, ViewGroup container, String appId, String bannerPosId) {
        init(activity, container, appId, bannerPosId);
    }

    private void init(Activity activity, ViewGroup container, String appId, String bannerPosId) {
        mContainer = container;
        // Clears whatever the container held, so after construction the banner is its only child.
        mContainer.removeAllViews();
        mBannerAd = new BannerView(activity, ADSize.BANNER, appId, bannerPosId);
        mBannerAd.setRefresh(30);
        mBannerAd.setShowClose(true); // 设置广告是否有关闭按钮

        mBannerAd.setADListener(new AbstractBannerADListener() {
            @Override
            public void onADReceiv() {// 广告数据准备完毕，广告条即将展示
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.READY_AD, 0, "banner ad ready.", AdType.BANNER, mEventType, mState);
            }

            @Override
            public void onADExposure() {
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.SHOW_AD, 0, "banner ad show.", AdType.BANNER, mEventType, mState);
            }

            @Override
            public void onNoAD(AdError error) {// 广告数据失败
                // Failures are reported under the fixed code 1302; the SDK's own error code and
                // message travel only inside the message string.
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.ERROR_AD, 1302, "banner ad error,code="
                        + error.getErrorCode() + ",msg=" + error.getErrorMsg(), AdType.BANNER, mEventType, mState);
            }

            @Override
            public void onADClicked() {
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.CLICK_AD, 0, "banner ad click.", AdType.BANNER, mEventType, mState);
            }

            @Override
            public void onADClosed() {
                ChannelCallbackHelper.getInstance().onAdCallback(AdCallbackType.CLOSE_AD, 0, "banner ad close.", AdType.BANNER, mEventType, mState);
            }

        });

        // Added only after the listener is set, so the view is attached with its callbacks already
        // wired.
        mContainer.addView(mBannerAd);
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
     * 加载广告。
     */
    public void loadAd() {
        // After destroyAd the view is null and loading does nothing.
        if (mBannerAd != null) {
            LogUtils.d(TAG, "load banner.");
            mBannerAd.loadAD();
        }
    }

    /**
     * 释放广告，在 Activity 的 onDestroy 中销毁。
     */
    public void destroyAd() {
        if (mContainer != null) {
            mContainer.removeAllViews();
        }
        // Nulling the view turns later loadAd and destroyAd calls into no-ops.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
