/*
 * Splash ad outcomes, one method each; a failure arrives only as text.
 */
package com.zeus.sdk.ad.base;

/**
 * 开屏广告监听，由游戏实现。
 */
public interface ISplashAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdFailed(String msg);
}
