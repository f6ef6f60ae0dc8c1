// Stand-in for the com.qq.e ad SDK (an ad service served by no registry here): the interstitial,
// a dialog that stands for the ad; a filled ad shows once.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.qq.e.comm.util.StubService;

public class InterstitialAD {
    private final Activity mActivity;
    private final String mAppId;
    private final String mPosId;
    private AbstractInterstitialADListener mListener;
    private boolean mFilled;
    private boolean mDestroyed;
    private Dialog mDialog;

    public InterstitialAD(Activity activity, String appId, String posId) {
        mActivity = activity;
        mAppId = appId;
        mPosId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        mListener = listener;
    }

    public void loadAD() {
        StubService.request(mAppId, mPosId, () -> {
            if (!mDestroyed) {
                mFilled = true;
                mListener.onADReceive();
            }
        }, error -> {
            if (!mDestroyed) {
                mListener.onNoAD(error);
            }
        });
    }

    public void show() {
        if (!mFilled || mDestroyed) {
            return;
        }
        mFilled = false;
        TextView ad = new TextView(mActivity);
        ad.setText("Interstitial ad");
        ad.setOnClickListener(v -> {
            StubService.log("interstitial clicked");
            mListener.onADClicked();
        });
        mDialog = new Dialog(mActivity);
        mDialog.setContentView(ad);
        mDialog.setOnDismissListener(d -> {
            if (!mDestroyed) {
                StubService.log("interstitial closed");
                mListener.onADClosed();
            }
        });
        mDialog.show();
        StubService.log("interstitial shown");
        mListener.onADExposure();
    }

    public void destroy() {
        mDestroyed = true;
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
