/*
 * A single process-wide relay for ad events: each onAdCallback call writes one debug line and
 * then, if a listener is set, passes the same arguments on unchanged. The listener is one mutable
 * field, so each setAdCallbackListener call replaces the one before it. Passing null stops the
 * forwarding while the logging goes on.
 */
package com.zeus.sdk.ad.plugin;

import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.tools.LogUtils;

/**
 * 渠道广告回调：记录每个事件，并交给游戏设置的监听。
 */
public class ChannelCallbackHelper {

    /*** 日志 */
    private static final String TAG = ChannelCallbackHelper.class.getName();

    private static final ChannelCallbackHelper INSTANCE = new ChannelCallbackHelper();

    private IAdCallbackListener mListener;

    public static ChannelCallbackHelper getInstance() {
        return INSTANCE;
    }

    public void setAdCallbackListener(IAdCallbackListener listener) {
        mListener = listener;
    }

    public void onAdCallback(AdCallbackType type, int code, String msg, AdType adType, String eventType, boolean state) {
        LogUtils.d(TAG, adType + " " + type + " code=" + code + " msg=" + msg + " eventType=" + eventType + " state=" + state);
        if (mListener != null) {
            mListener.onAdCallback(type, code, msg, adType, eventType, state);
        }
    }
}
