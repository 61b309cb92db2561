// Stand-in for the ad mediation SDK: loads a splash ad through the Tencent adapter.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.loader.load.AdLoadListener;
import com.xiaomi.ad.mediation.tencent.TencentAdSplashLoaderAdapter;

import java.util.List;

public class MMAdSplash {
    private final Context mContext;
    private final String mTagId;

    public MMAdSplash(Context context, String tagId) {
        mContext = context;
        mTagId = tagId;
    }

    /** Nothing to set up in this stand-in. */
    public void onCreate() {
    }

    public void load(MMAdConfig config, final SplashAdLoadListener listener) {
        AdInternalConfig internalConfig = new AdInternalConfig(mTagId, config.splashAdTimeOut,
                config.getSplashActivity(), config.getSplashContainer());
        new TencentAdSplashLoaderAdapter(mContext, mTagId).load(internalConfig, new AdLoadListener<MMSplashAd>() {
            @Override
            public void onAdLoadSuccess(List<MMSplashAd> ads) {
                listener.onSplashAdLoaded(ads);
            }

            @Override
            public void onAdLoadError(MMAdError error) {
                listener.onSplashAdLoadError(error);
            }
        });
    }

    public interface SplashAdLoadListener {
        void onSplashAdLoaded(List<MMSplashAd> ads);

        void onSplashAdLoadError(MMAdError error);
    }
}
