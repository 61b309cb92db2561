// Stand-in for the ad mediation SDK: the base of an ad network's splash adapter.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.loader.load.AdLoadListener;

import java.util.List;

public abstract class MMAdSplashLoaderAdapter {
    protected Context mContext;
    protected AdInternalConfig mConfig;
    private AdLoadListener<MMSplashAd> mLoadListener;

    public MMAdSplashLoaderAdapter(Context context, String codeId) {
        mContext = context;
    }

    public void load(AdInternalConfig config, AdLoadListener<MMSplashAd> loadListener) {
        mConfig = config;
        mLoadListener = loadListener;
    }

    protected boolean checkActivityAndContainer(AdInternalConfig config) {
        if (config.getSplashActivity() != null && config.splashContainer != null) {
            return true;
        }
        notifyLoadError(new MMAdError(-1, null, "splash activity or container is missing"));
        return false;
    }

    protected void notifyLoadSuccess(List<MMSplashAd> ads) {
        mLoadListener.onAdLoadSuccess(ads);
    }

    protected void notifyLoadError(MMAdError error) {
        mLoadListener.onAdLoadError(error);
    }

    protected void trackDspLoad(List<MMSplashAd> ads, String errorCode, String errorMessage) {
        MLog.d(getDspName(), ads != null ? "loaded " + ads.size() : "load error " + errorCode + ": " + errorMessage);
    }

    public abstract String getDspName();
}
