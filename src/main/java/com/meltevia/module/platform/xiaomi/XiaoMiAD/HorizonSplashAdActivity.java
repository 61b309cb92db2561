/*
 * Full-screen activity that loads a splash ad for the id passed as the "splashid" intent extra,
 * shows it in its own container, and closes itself when the ad ends or fails. onCreate sets the
 * orientation, builds the config and starts the load. The load callback passes the first ad to
 * showSplashAd. Load errors, show errors and dismissal all go through dismissContainer, which
 * hides the container and finishes the activity. While the container is visible the back key is
 * swallowed, so the user cannot leave mid-ad.
 */
package com.meltevia.module.platform.xiaomi.XiaoMiAD;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.layagame.modulebase.Utils.WindowHelper;
import com.meltevia.module.platform.xiaomi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.splashad.MMSplashAd;

import java.util.List;

public class HorizonSplashAdActivity extends Activity {
  private static final String TAG =HorizonSplashAdActivity.class.getSimpleName();

  private ViewGroup mContainer;
  private MMAdSplash mAdSplash;
  private MMSplashAd mCachedAd;
  private String splashid;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_ad);
    mContainer = findViewById(R.id.splash_ad_container);
    splashid = getIntent().getStringExtra("splashid");
    // Requests the orientation WindowHelper reports for this activity, so the ad is laid out the
    // same way as the game.
    changeScreenOrientation(WindowHelper.isLandscape(this));
    Log.d(TAG,"onCreate: "+splashid);
    MMAdConfig adConfig = new MMAdConfig();
    adConfig.supportDeeplink = true;

    adConfig.imageHeight = 980;
    adConfig.imageWidth = 450;

    adConfig.viewHeight = 980;
    adConfig.viewWidth = 450;

    adConfig.splashAdTimeOut = 1000;
    // 设置开屏广告启动的Activity 实例
    adConfig.setSplashActivity(this);
    // Unlike the decor-view variant, the ad is drawn into the layout's own container, whose
    // visibility also drives the back-key block.
    adConfig.setSplashContainer(mContainer);
    mAdSplash = new MMAdSplash(this, splashid);
    mAdSplash.onCreate();
    mAdSplash.load(adConfig, new MMAdSplash.SplashAdLoadListener() {
      @Override
      public void onSplashAdLoaded(List<MMSplashAd> ads) {
        if (ads != null && !ads.isEmpty()) {
          // 缓存开屏对象并立即展示
          mCachedAd = ads.get(0);
          showSplashAd();
        }
      }

      @Override
      public void onSplashAdLoadError(MMAdError error) {
        Log.d(TAG, "onSplashAdLoadError: " + error.errorCode + "======" + error.errorMessage);
        dismissContainer();
      }
    });
  }

  private void dismissContainer() {
    // Posted to the UI thread so the view change and finish happen there, whichever thread the SDK
    // callback runs on.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        mContainer.setVisibility(View.GONE);
        finish();
      }
    });

  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // 广告展示期间屏蔽返回键
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainer.getVisibility() == View.VISIBLE) {
      return true;
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  protected void onDestroy() {
    // An exception from the superclass teardown is logged instead of propagating out of onDestroy.
    try {
      super.onDestroy();
    } catch (Exception e) {
      Log.e(TAG, "onDestroy " + "Exception:" + e.getMessage());
    }
  }

  public void showSplashAd() {
    // Same one-shot guard as the load path: mAdSplash is cleared after showAd, so a second call
    // shows nothing.
    if (mAdSplash == null) {
      return;
    }
    mCachedAd.showAd(new MMSplashAd.SplashAdInteractionListener() {

      @Override
      public void onAdShow() {
      }

      @Override
      public void onError(MMAdError error) {
        Log.d(TAG, "onSplashAdLoadError: " + error.errorCode + "======" + error.errorMessage);
        dismissContainer();
      }

      @Override
      public void onAdClicked() {

      }

      @Override
      public void onAdDismissed() {
        dismissContainer();
      }
    });
    mAdSplash = null;
  }

  /**
   * Changes the requested orientation only when the current one disagrees with hor. For example, a
   * portrait configuration with hor true requests landscape, while a matching or undefined
   * orientation leaves the request unchanged.
   */
  private void changeScreenOrientation(boolean hor) {
    int orientation = getResources().getConfiguration().orientation;
    if (orientation == Configuration.ORIENTATION_LANDSCAPE && !hor) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else if (orientation == Configuration.ORIENTATION_PORTRAIT && hor) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }
}
