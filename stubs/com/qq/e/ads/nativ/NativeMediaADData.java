// Stand-in for the com.qq.e ad SDK (an ad service served by no registry here): one video ad. A
// click on its bound MediaView toggles full screen.
package com.qq.e.ads.nativ;

import android.graphics.Color;

import com.qq.e.comm.util.StubService;

public class NativeMediaADData {
    /*** The stand-in's ads are all videos. */
    private static final int NATIVE_VIDEO = 2;

    private final NativeMediaAD.NativeMediaADListener mListener;
    private MediaListener mMediaListener;
    private MediaView mMediaView;
    private boolean mFullScreen;

    NativeMediaADData(NativeMediaAD.NativeMediaADListener listener) {
        mListener = listener;
    }

    public int getAdPatternType() {
        return NATIVE_VIDEO;
    }

    public boolean isVideoAD() {
        return getAdPatternType() == NATIVE_VIDEO;
    }

    public void preLoadVideo() {
        StubService.later(() -> mListener.onADVideoLoaded(this), 0);
    }

    /*** Plays on play(); autoPlay is left to the caller. */
    public void bindView(MediaView view, boolean autoPlay) {
        mMediaView = view;
        view.setOnClickListener(v -> {
            mFullScreen = !mFullScreen;
            StubService.log("video full screen: " + mFullScreen);
            if (mMediaListener != null) {
                mMediaListener.onFullScreenChanged(mFullScreen);
            }
        });
    }

    public void play() {
        mMediaView.setBackgroundColor(Color.BLACK);
        StubService.log("video playing");
    }

    public void setMediaListener(MediaListener listener) {
        mMediaListener = listener;
    }

    public void setVolumeOn(boolean on) {
        StubService.log("video sound " + (on ? "on" : "off"));
    }

    public void destroy() {
        if (mMediaView != null) {
            mMediaView.setOnClickListener(null);
        }
    }
}
