/*
 * Exercises TencentAdSplashLoaderAdapter through MMAdSplash together with the Tencent SplashAD
 * stub. An empty position id must fail with mediation code -100 carrying Tencent's code "4001".
 * Pressing Skip right after the ad appears must be logged as a skip. Clicking the ad before
 * closing it, or waiting out the 5 s countdown, must not be logged as a skip. Each load idles the
 * main looper so that posted callbacks arrive before the assertions run. Skips are read from log
 * lines tagged MMSplashAd.
 */
package com.xiaomi.ad.mediation.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.splashad.MMSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TencentAdSplashLoaderAdapterTest {
    /**
     * JUnit creates a new test-class instance for every test, so each test gets its own activity,
     * container, events and results.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final FrameLayout container = new FrameLayout(activity);
    private final List<String> events = new ArrayList<>();
    /**
     * Set by onSplashAdLoaded; stays null if the load fails.
     */
    private MMSplashAd loaded;
    private MMAdError error;

    /**
     * Loads into container for positionId. The latch is counted down only on error, so callers
     * that expect success pass null.
     */
    private void load(String positionId, CountDownLatch done) {
        MMAdConfig config = new MMAdConfig();
        config.setSplashActivity(activity);
        config.setSplashContainer(container);
        new MMAdSplash(activity, positionId).load(config, new MMAdSplash.SplashAdLoadListener() {
            @Override
            public void onSplashAdLoaded(List<MMSplashAd> ads) {
                loaded = ads.get(0);
            }

            @Override
            public void onSplashAdLoadError(MMAdError mmAdError) {
                error = mmAdError;
                done.countDown();
            }
        });
        // Drains the main looper so callbacks posted there during the load have run before this
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loads "pos", shows the ad, and returns the view it added. In the stub's layout, child 0 is
     * the ad body and child 1 is the Skip button.
     */
    private ViewGroup show() {
        load("pos", null);
        loaded.showAd(new MMSplashAd.SplashAdInteractionListener() {
            public void onAdShow() { events.add("show"); }
            public void onError(MMAdError e) { events.add("error"); }
            public void onAdClicked() { events.add("click"); }
            public void onAdDismissed() { events.add("dismiss"); }
        });
        return (ViewGroup) container.getChildAt(0);
    }

    /**
     * ShadowLog keeps every log line of the current test, so any skip logged earlier in the same
     * test also counts.
     */
    private static boolean skipped() {
        return ShadowLog.getLogsForTag("MMSplashAd").stream().anyMatch(log -> log.msg.startsWith("skipped"));
    }

    @Test
    public void noAdReportsMinus100WithTencentsCode() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        load("", done);
        // The 5 s bound makes a lost error fail the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(-100, error.errorCode);
        assertEquals("4001", error.dspErrorCode);
    }

    @Test
    public void skipRightAfterPresentReportsASkip() {
        // Pressing Skip as soon as the ad appears must give show then dismiss, plus a skip log.
        show().getChildAt(1).performClick();
        assertEquals(List.of("show", "dismiss"), events);
        assertTrue(skipped());
    }

    @Test
    public void clickOrFullCountdownReportsNoSkip() {
        ViewGroup ad = show();
        // Clicking the ad body first and then Skip must report show, click and dismiss, with no
        // skip.
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        assertEquals(List.of("show", "click", "dismiss"), events);
        assertFalse(skipped());

        events.clear();
        show();
        // The stub ticks 5000, 4000, 3000, 2000, 1000 and then 0 ms, one tick per second; at 0 it
        // dismisses itself and removes its view, leaving the container empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("show", "dismiss"), events);
        assertEquals(0, container.getChildCount());
        assertFalse(skipped());
    }
}
