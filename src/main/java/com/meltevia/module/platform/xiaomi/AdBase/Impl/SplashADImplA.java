/*
 * Loads a Xiaomi mediation splash ad into the passed activity's decor view and shows it as soon as
 * it arrives. The constructor builds one MMAdConfig that every later load reuses. getInstance
 * hands out the shared object, and loadAD creates a fresh MMAdSplash and requests an ad. The load
 * callback caches the first returned ad and passes it to showSplashAd, which sets XMSDK.splashed
 * to true once the ad is on screen.
 */
package com.meltevia.module.platform.xiaomi.AdBase.Impl;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.meltevia.module.platform.xiaomi.AdBase.InstanceAD;
import com.meltevia.module.platform.xiaomi.XMSDK;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.splashad.MMSplashAd;

import java.util.List;

public class SplashADImplA implements InstanceAD {

    String TAG="SplashAD";
    private Activity mactivity;
    private String ADID;
    private static volatile SplashADImplA splashADImplA = null;
    private MMAdSplash mAdSplash;
    private MMSplashAd mCachedAd;
    private MMAdConfig adConfig;


    /**
     * The config is built once here, so every loadAD on this instance uses the same 1080 by 1920
     * image size and the same activity and container; a different activity needs a new instance,
     * which getInstance provides.
     */
    public SplashADImplA(Activity context, String splashADID) {
        this.mactivity = context;
        this.ADID = splashADID;

        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        //给图片设置固定的宽高
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        //广告布局使用窗口的根视图
        adConfig.setSplashContainer((ViewGroup) context.getWindow().getDecorView());
        // 设置开屏广告启动的Activity 实例
        adConfig.setSplashActivity(context);
    }

    /**
     * Lazy singleton with a double check on the volatile field. It is made again when called from
     * another activity (e.g. the first one was recreated); otherwise later arguments are ignored.
     */
    public static SplashADImplA getInstance(Activity context, String splashADID) {
        if (splashADImplA == null || splashADImplA.mactivity != context) {
            synchronized (RewardADImplA.class) {
                if (splashADImplA == null || splashADImplA.mactivity != context) {
                    splashADImplA = new SplashADImplA(context, splashADID);
                }
            }
        }
        return splashADImplA;
    }

    @Override
    public void loadAD() {
        // A new MMAdSplash replaces any earlier one on each call, which re-arms the non-null guard
        // in showSplashAd for exactly one show per load.
        mAdSplash = new MMAdSplash(mactivity, ADID);
        mAdSplash.onCreate();
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdLoadListener() {
            @Override
            public void onSplashAdLoaded(List<MMSplashAd> ads) {
                // A null or empty result does nothing: no ad is cached, none is shown and nothing
                // is logged.
                if (ads != null && !ads.isEmpty()) {
                    // 缓存开屏对象并立即展示
                    mCachedAd = ads.get(0);
                    showSplashAd();
                }
            }


            @Override
            public void onSplashAdLoadError(MMAdError mmAdError) {
            }
        });
    }


    @Override
    public void showAD() {
    }

    @Override
    public void hideAD() {

    }


    public void showSplashAd() {
        // mAdSplash works as a one-shot guard: it is cleared after showAd below, so a repeated
        // call before the next loadAD returns here instead of showing the cached ad again.
        if (mAdSplash == null) {
            return;
        }
        mCachedAd.showAd(new MMSplashAd.SplashAdInteractionListener() {
            @Override
            public void onAdShow() {
                // Records globally that a splash has been displayed; apart from logging errors,
                // this is the only effect of the interaction callbacks.
                XMSDK.splashed = true;
            }

            @Override
            public void onError(MMAdError error) {
                Log.d(TAG, "onSplashAdLoadError: " + error.errorCode + "======" + error.errorMessage);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
            }
        });
        mAdSplash = null;
    }
}
