// Stand-in for the ad mediation SDK: the splash ad that the Tencent adapter hands on.
package com.xiaomi.ad.mediation.sdk;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.splashad.MMSplashAd;

public class bt extends MMSplashAd {
    /** Whether the ad was clicked. */
    public boolean a;
    /** The ms left on the ad's countdown. */
    public long b;
    private final SplashAD mSplashAD;
    private final AdInternalConfig mConfig;

    public bt(SplashAD splashAD, Context context, AdInternalConfig config) {
        mSplashAD = splashAD;
        mConfig = config;
    }

    @Override
    public void showAd(SplashAdInteractionListener listener) {
        mInteractionListener = listener;
        if (mConfig.getSplashActivity().isFinishing()) {
            listener.onError(new MMAdError(-1, null, "splash activity is finishing"));
            return;
        }
        mSplashAD.showAd(mConfig.splashContainer);
    }
}
