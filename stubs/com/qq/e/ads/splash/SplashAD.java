// Stand-in for Tencent's ad SDK: a splash ad with no network behind it. Any non-empty position id
// gets a placeholder ad, a solid block reading "AD" with a Skip button, that counts down 5 s.
package com.qq.e.ads.splash;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private static final long SHOW_MS = 5000;
    private static final long TICK_MS = 1000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final String mPosId;
    private final SplashADListener mListener;

    /**
     * This stub ignores fetchDelay and answers on the next main-looper turn, unlike Tencent's SDK,
     * where it bounds how long fetching may take.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        mActivity = activity;
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAdOnly() {
        mHandler.post(() -> {
            if (TextUtils.isEmpty(mPosId)) {
                mListener.onNoAD(new AdError(4001, "no position id"));
            } else {
                mListener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            }
        });
    }

    /** No bid price. */
    public int getECPM() {
        return -1;
    }

    public void showAd(ViewGroup container) {
        FrameLayout adView = new FrameLayout(mActivity);
        TextView ad = new TextView(mActivity);
        ad.setText("AD");
        ad.setTextSize(48);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> mListener.onADClicked());
        Button skip = new Button(mActivity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> dismiss(container, adView));
        adView.addView(ad, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        adView.addView(skip, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(adView, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        mListener.onADPresent();
        mListener.onADExposure();
        tick(container, adView, SHOW_MS);
    }

    private void tick(ViewGroup container, FrameLayout adView, long left) {
        mListener.onADTick(left);
        if (left > 0) {
            mHandler.postDelayed(() -> tick(container, adView, left - TICK_MS), TICK_MS);
        } else {
            dismiss(container, adView);
        }
    }

    private void dismiss(ViewGroup container, FrameLayout adView) {
        mHandler.removeCallbacksAndMessages(null);
        container.removeView(adView);
        mListener.onADDismissed();
    }
}
