// Stand-in for the ad mediation SDK: how an adapter reports its load.
package com.xiaomi.ad.mediation.internal.loader.load;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.List;

public interface AdLoadListener<T> {
    void onAdLoadSuccess(List<T> ads);

    void onAdLoadError(MMAdError error);
}
