// Stand-in for the com.qq.e ad SDK (an ad service served by no registry here): where a video plays.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
