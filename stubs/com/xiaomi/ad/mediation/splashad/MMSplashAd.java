// Stand-in for the ad mediation SDK: a loaded splash ad that tells its listener what happens to it.
package com.xiaomi.ad.mediation.splashad;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;

public abstract class MMSplashAd {
    protected SplashAdInteractionListener mInteractionListener;
    private int mWeight;

    public abstract void showAd(SplashAdInteractionListener listener);

    public void setWeight(int weight) {
        mWeight = weight;
    }

    public void notifyAdShow() {
        mInteractionListener.onAdShow();
    }

    public void notifyAdClicked() {
        mInteractionListener.onAdClicked();
    }

    public void notifyAdDismissed() {
        mInteractionListener.onAdDismissed();
    }

    public void notifyAdSkip() {
        MLog.d("MMSplashAd", "skipped, weight " + mWeight);
    }

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onError(MMAdError error);

        void onAdClicked();

        void onAdDismissed();
    }
}
