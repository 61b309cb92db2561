/*
 * Adapts the Tencent splash SDK to the Xiaomi mediation splash loader. load creates a Tencent
 * SplashAD with a listener, wraps it in a bt object and calls fetchAdOnly. The listener turns
 * Tencent events into mediation events on that wrapper. A load reports the ad with its eCPM as
 * weight, and no-ad reports an error through an executor. Present, click and tick update the
 * wrapper's b and a fields, which onADDismissed reads to decide whether a dismissal also counts as
 * a skip.
 */
package com.xiaomi.ad.mediation.tencent;

import android.content.Context;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.common.util.e;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.loader.load.AdLoadListener;
import com.xiaomi.ad.mediation.sdk.bt;
import com.xiaomi.ad.mediation.splashad.MMAdSplashLoaderAdapter;
import com.xiaomi.ad.mediation.splashad.MMSplashAd;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class TencentAdSplashLoaderAdapter extends MMAdSplashLoaderAdapter {
    private static final String TAG = TencentAdSplashLoaderAdapter.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;
    private SplashAD mSplashAD;
    private bt mTencentSplashAd;

    public TencentAdSplashLoaderAdapter(Context context, String codeId) {
        super(context, codeId);
    }

    @Override
    public void load(AdInternalConfig config, final AdLoadListener<MMSplashAd> loadListener) {
        // Each method here starts with this PatchProxy check; when the result reports isSupported,
        // the method returns at once without running its own body.
        if (PatchProxy.proxy(new Object[]{config, loadListener}, this, changeQuickRedirect, false, 1113, new Class[]{AdInternalConfig.class, AdLoadListener.class}, Void.TYPE).isSupported) {
            return;
        }
        super.load(config, loadListener);
        MLog.w(TAG, "tencent start load splash ad");

        // Without a usable activity and container, the method returns before any Tencent request
        // is made.
        if (!checkActivityAndContainer(config)) {
            return;
        }

        // The callbacks read the mTencentSplashAd field, which is assigned only after this
        // constructor returns; this is why each callback checks it for null.
        mSplashAD = new SplashAD(mConfig.getSplashActivity(), config.adPositionId, new SplashADListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onADLoaded(long expireTimestamp) {
                if (PatchProxy.proxy(new Object[]{expireTimestamp}, this, changeQuickRedirect, false, 1118, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                MLog.d(TAG, "onADLoaded 执行了");
                if (mTencentSplashAd == null) {
                    return;
                }
                mTencentSplashAd.setWeight(mSplashAD.getECPM()); // 设置该广告的价格
                // The loaded ad is reported upward as a one-element list, then tracked as a
                // successful DSP load with null error fields.
                List<MMSplashAd> mmSplashAds = new ArrayList<>();
                // 交由上层使用
                mmSplashAds.add(mTencentSplashAd);
                notifyLoadSuccess(mmSplashAds); // 回调第三方渠道加载成功事件
                trackDspLoad(mmSplashAds, null, null);
            }

            @Override
            public void onNoAD(final AdError error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 1119, new Class[]{AdError.class}, Void.TYPE).isSupported) {
                    return;
                }
                MLog.d(TAG, "onNoAD 执行了");
                // The error is reported through e.b.execute rather than directly in the Tencent
                // callback. The Tencent error code becomes the MMAdError's string code, with -100
                // as its numeric code.
                e.b.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1125, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        notifyLoadError(new MMAdError(-100, String.valueOf(error.getErrorCode()), error.getErrorMsg()));
                        trackDspLoad(null, String.valueOf(error.getErrorCode()), error.getErrorMsg());
                    }
                });
            }

            @Override
            public void onADPresent() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1120, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MLog.d(TAG, "onADPresent 执行了");
                if (mTencentSplashAd != null) {
                    // Presenting resets b to 1000 and a to false, so a dismissal before any tick
                    // arrives still counts as a skip, since 1000 > 500.
                    mTencentSplashAd.b = 1000;
                    mTencentSplashAd.a = false;
                    mTencentSplashAd.notifyAdShow();
                }
            }

            @Override
            public void onADClicked() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1121, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MLog.d(TAG, "onADClicked 执行了");
                if (mTencentSplashAd != null) {
                    // A click sets a, which stops onADDismissed from reporting a skip.
                    mTencentSplashAd.a = true;
                    mTencentSplashAd.notifyAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1122, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MLog.d(TAG, "onADDismissed 执行了");
                if (mTencentSplashAd == null) {
                    return;
                }
                // 未点击且剩余时间较多时视为跳过
                if (mTencentSplashAd.b > 500 && !mTencentSplashAd.a) {
                    // For example, a dismissal with b at 3000 and no click reports a skip and then
                    // a dismissal. With b at 200, or after a click, only the dismissal is
                    // reported.
                    mTencentSplashAd.notifyAdSkip();
                }
                mTencentSplashAd.notifyAdDismissed();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                if (PatchProxy.proxy(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, 1123, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (mTencentSplashAd != null) {
                    // b keeps the latest remaining-time value from Tencent, and onADDismissed
                    // compares it against 500.
                    mTencentSplashAd.b = millisUntilFinished;
                }
            }

            @Override
            public void onADExposure() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1124, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MLog.d(TAG, "onADExposure 执行了");
            }
        }, config.splashAdTimeOut);

        // The wrapper is created before fetchAdOnly is called, so the fetch's callbacks find it
        // set.
        mTencentSplashAd = new bt(mSplashAD, mContext, config);
        mSplashAD.fetchAdOnly();
    }

    @Override
    public String getDspName() {
        // Fixed name that identifies this adapter's DSP to the mediation layer.
        return "tencent";
    }
}
