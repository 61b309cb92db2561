// Stand-in for the ad mediation SDK: what an adapter is given to load one splash ad.
package com.xiaomi.ad.mediation.internal.loader;

import android.app.Activity;
import android.view.ViewGroup;

public class AdInternalConfig {
    public final String adPositionId;
    public final int splashAdTimeOut;
    public final ViewGroup splashContainer;
    private final Activity mSplashActivity;

    public AdInternalConfig(String adPositionId, int splashAdTimeOut, Activity splashActivity, ViewGroup splashContainer) {
        this.adPositionId = adPositionId;
        this.splashAdTimeOut = splashAdTimeOut;
        this.mSplashActivity = splashActivity;
        this.splashContainer = splashContainer;
    }

    public Activity getSplashActivity() {
        return mSplashActivity;
    }
}
