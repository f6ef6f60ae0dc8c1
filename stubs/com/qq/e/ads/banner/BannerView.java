// Stand-in for the com.qq.e ad SDK (an ad service served by no registry here): the banner, a blue
// strip that reports its clicks, with a close control when asked for one.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StubService;

public class BannerView extends FrameLayout {
    private final String mAppId;
    private final String mPosId;
    private AbstractBannerADListener mListener;
    private int mRefreshSeconds;
    private boolean mDestroyed;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        mAppId = appId;
        mPosId = posId;
        setBackgroundColor(Color.rgb(0x20, 0x60, 0xC0));
        setOnClickListener(v -> {
            StubService.log("banner clicked");
            mListener.onADClicked();
        });
    }

    public void setRefresh(int seconds) {
        mRefreshSeconds = seconds;
    }

    public void setShowClose(boolean show) {
        if (show) {
            Button close = new Button(getContext());
            close.setText("Close");
            close.setOnClickListener(v -> {
                setVisibility(GONE);
                StubService.log("banner closed");
                mListener.onADClosed();
            });
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        }
    }

    public void setADListener(AbstractBannerADListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        StubService.request(mAppId, mPosId, () -> {
            if (!mDestroyed) {
                setVisibility(VISIBLE);
                StubService.log("banner shown");
                mListener.onADReceiv();
                mListener.onADExposure();
                if (mRefreshSeconds > 0) {
                    StubService.later(() -> {
                        if (getVisibility() == VISIBLE) {
                            loadAD();
                        }
                    }, mRefreshSeconds * 1000L);
                }
            }
        }, error -> {
            if (!mDestroyed) {
                mListener.onNoAD(error);
            }
        });
    }

    public void destroy() {
        mDestroyed = true;
    }
}
