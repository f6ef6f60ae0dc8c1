/*
 * Loads one native media ad and plays it inside a MediaView placed in the caller's container. The
 * constructor swaps the container's contents for a fresh MediaView and creates the NativeMediaAD
 * with the application context and an inner listener. loadAd requests AD_COUNT ads. The listener
 * keeps the first one and preloads it when it is a video, and mReady turns true only when the SDK
 * reports the video loaded. show and hasVideo both start a new load when nothing is ready;
 * otherwise show binds and plays the ad, then clears mReady.
 */
package com.zeus.sdk.ad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.MediaListener;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeMediaAD;
import com.qq.e.ads.nativ.NativeMediaADData;
import com.qq.e.comm.util.AdError;
import com.zeus.sdk.tools.LogUtils;

import java.util.List;

/**
 * 视频广告。
 */
public class M4399VideoAd {

    /*** 日志 */
    private static final String TAG = M4399VideoAd.class.getName();

    /*** 广告数量 */
    public static final int AD_COUNT = 1;

    /*** 原生广告对象 */
    private NativeMediaAD mNativeMediaAD;
    /*** 是否有广告 */
    private boolean mReady = false;
    /*** 广告对象 */
    private NativeMediaADData mAD;

    /**
     * Holds only mMediaView from construction until destroyAd empties it.
     */
    private ViewGroup mContainer;
    private MediaView mMediaView;

    /*** 为了计量，回调时需要传入的事件等参数 */
    private String mEventType;
    private boolean mState;

    /**
     * The container is emptied first so the MediaView is its only child.
     */
    public M4399VideoAd(Activity activity, String appId, String videoPosId, ViewGroup container) {
        mContainer = container;
        mContainer.removeAllViews();
        mMediaView = new MediaView(activity);
        mContainer.addView(mMediaView);
        // The SDK object gets the application context, while the MediaView is built with the
        // activity.
        init(activity.getApplicationContext(), appId, videoPosId);
    }

    private void init(Context context, String appId, String videoPosId) {
        mNativeMediaAD = new NativeMediaAD(context, appId, videoPosId, new M4399NativeMediaADListener());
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
     * 是否有视频；true ：有，false：没有。
     */
    public boolean hasVideo() {
        // Example: before onADVideoLoaded fires, this returns false and starts a load, so a later
        // call can return true once that load finishes.
        if ((mNativeMediaAD != null) && mReady) {
            LogUtils.d(TAG, "hasVideo:true");
            return true;
        }
        LogUtils.d(TAG, "hasVideo:false");
        // 重新加载新的视频
        loadAd();
        return false;
    }

    /**
     * 加载视频广告。
     */
    public void loadAd() {
        // A ready ad is not replaced by a new request; while no ad is ready, each call issues
        // another request.
        if ((mNativeMediaAD != null) && !mReady) {
            try {
                mNativeMediaAD.loadAD(AD_COUNT);
            } catch (Exception e) {
                LogUtils.d(TAG, "加载广告失败：" + e.getMessage());
            }
        }
    }

    /**
     * 展示广告
     */
    public void show() {
        // When nothing is ready this only loads, so the caller has to call show again after the
        // video arrives.
        if ((mNativeMediaAD != null) && mReady) {
            bindMediaView();
        } else {
            loadAd();
        }
    }

    /**
     * 释放广告，在 Activity 的 onDestroy 中销毁。
     */
    public void destroyAd() {
        if (mContainer != null) {
            mContainer.removeAllViews();
        }

        // Only the last loaded ad is released here.
        if (mAD != null) {
            mAD.destroy();
        }
    }

    private class M4399NativeMediaADListener implements NativeMediaAD.NativeMediaADListener {
        @Override
        public void onADLoaded(List<NativeMediaADData> list) {
            LogUtils.d(TAG, "adList:" + list.size());
            // An empty list leaves mAD and mReady as they were.
            if (list.size() > 0) {
                mAD = list.get(0);
                initADUI();
                // Only pattern type 2 is preloaded; the other types are only logged, and nothing
                // here sets mReady for them.
                if (mAD.getAdPatternType() == 2) {// 视频广告
                    mAD.preLoadVideo();// 提前加载视频广告
                    LogUtils.d(TAG, "getAdPatternType() == AdPatternType.NATIVE_VIDEO：这是一条视频广告");
                } else if (mAD.getAdPatternType() == 1) {// 两图两文广告
                    LogUtils.d(TAG, "getAdPatternType() == AdPatternType.NATIVE_2IMAGE_2TEXT：这是一条两图两文广告");
                } else if (mAD.getAdPatternType() == 3) {// 三小图广告
                    LogUtils.d(TAG, "getAdPatternType() == AdPatternType.NATIVE_3IMAGE：这是一条三小图广告");
                }
            }
        }

        @Override
        public void onNoAD(AdError adError) {
            LogUtils.d(TAG, "广告加载失败，错误码：" + adError.getErrorCode() + "，错误信息：" + adError.getErrorMsg());
            mReady = false;
        }

        @Override
        public void onADStatusChanged(NativeMediaADData nativeMediaADData) {

        }

        @Override
        public void onADError(NativeMediaADData nativeMediaADData, AdError adError) {
            mReady = false;
        }

        @Override
        public void onADVideoLoaded(NativeMediaADData nativeMediaADData) {
            // This is the only place mReady becomes true, so hasVideo and show wait for the video
            // data, not just the ad list.
            mReady = true;
        }

        @Override
        public void onADExposure(NativeMediaADData nativeMediaADData) {

        }

        @Override
        public void onADClicked(NativeMediaADData nativeMediaADData) {

        }
    }

    // 将视频广告和广告容器绑定起来并播放
    private void bindMediaView() {
        // Non-video ads are skipped, yet mReady is still cleared below.
        if (mAD != null && mAD.isVideoAD()) {
            // 视频广告
            final NativeMediaADData playing = mAD;
            mMediaView.setVisibility(View.VISIBLE);
            // The ad is bound into the shared MediaView, which is made visible first, and then
            // played; its media listener is attached after play starts.
            mAD.bindView(mMediaView, true);
            mAD.play();
            mAD.setMediaListener(new MediaListener() {
                @Override
                public void onVideoReady(long duration) {
                    // 当广告视频数据加载完成时
                }

                @Override
                public void onVideoStart() {
                    // 当广告视频开始播放时
                }

                @Override
                public void onVideoPause() {
                    // 当广告视频流暂停时。

                }

                @Override
                public void onVideoComplete() {
                    // 当广告视频播放完成后
                }

                @Override
                public void onVideoError(AdError adError) {
                    //当视频广告发生错误时
                }

                @Override
                public void onReplayButtonClicked() {
                    //开始重新播放

                }

                @Override
                public void onADButtonClicked() {
                    // 广告按钮被点击时。
                }

                @Override
                public void onFullScreenChanged(boolean inFullScreen) {
                    // 当视频广告进入或退出全屏时，进入全屏打开声音，退出全屏关闭声音
                    if (inFullScreen) {
                        // Sound follows full-screen state: on when entering full screen, off when
                        // leaving it, on the ad that is playing even after a new load replaces mAD.
                        playing.setVolumeOn(true);
                    } else {
                        playing.setVolumeOn(false);
                    }
                }
            });


        }
        // Clearing this flag means the next hasVideo or show call issues a fresh load.
        mReady = false;
    }

    private void initADUI() {
        mAD.getAdPatternType();//广告类型
    }
}
