/*
 * One method takes every ad event, so a listener tells events apart by type and adType.
 */
package com.zeus.sdk.ad.base;

/**
 * 广告事件监听，由游戏实现，设置到 ChannelCallbackHelper。
 */
public interface IAdCallbackListener {
    void onAdCallback(AdCallbackType type, int code, String msg, AdType adType, String eventType, boolean state);
}
