// Stand-in for the com.qq.e ad SDK (an ad service served by no registry here): native media ads;
// a fill holds as many video ads as asked for.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StubService;

import java.util.ArrayList;
import java.util.List;

public class NativeMediaAD {
    private final String mAppId;
    private final String mPosId;
    private final NativeMediaADListener mListener;

    public NativeMediaAD(Context context, String appId, String posId, NativeMediaADListener listener) {
        mAppId = appId;
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD(int count) {
        StubService.request(mAppId, mPosId, () -> {
            List<NativeMediaADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeMediaADData(mListener));
            }
            mListener.onADLoaded(ads);
        }, mListener::onNoAD);
    }

    public interface NativeMediaADListener {
        void onADLoaded(List<NativeMediaADData> list);

        void onNoAD(AdError error);

        void onADStatusChanged(NativeMediaADData ad);

        void onADError(NativeMediaADData ad, AdError error);

        void onADVideoLoaded(NativeMediaADData ad);

        void onADExposure(NativeMediaADData ad);

        void onADClicked(NativeMediaADData ad);
    }
}
