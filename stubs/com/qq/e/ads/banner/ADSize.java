// Stand-in for the com.qq.e ad SDK (an ad service served by no registry here): banner sizes.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
