// Stand-in for the ad mediation SDK: the settings of one splash load.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageHeight;
    public int imageWidth;
    public int viewHeight;
    public int viewWidth;
    public int splashAdTimeOut;
    private ViewGroup mSplashContainer;
    private Activity mSplashActivity;

    public void setSplashContainer(ViewGroup container) {
        mSplashContainer = container;
    }

    public ViewGroup getSplashContainer() {
        return mSplashContainer;
    }

    public void setSplashActivity(Activity activity) {
        mSplashActivity = activity;
    }

    public Activity getSplashActivity() {
        return mSplashActivity;
    }
}
