/*
 * Drives HorizonSplashAdActivity under Robolectric. With a "splashid" extra, the activity shows
 * one ad, swallows Back, then empties its container and finishes after a 5 s countdown. Without
 * the extra, it finishes once background work has drained. It requests landscape or portrait only
 * when the real display shape disagrees with the configuration qualifier.
 */
package com.meltevia.module.platform.xiaomi.XiaoMiAD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.meltevia.module.platform.xiaomi.R;
import com.xiaomi.ad.common.util.e;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class HorizonSplashAdActivityTest {

    /**
     * Builds a new instance, takes it through create, start and resume, and returns it.
     */
    private static HorizonSplashAdActivity start(Intent intent) {
        return Robolectric.buildActivity(HorizonSplashAdActivity.class, intent).setup().get();
    }

    @Test
    public void showsAdSwallowsBackAndFinishesAfterCountdown() {
        HorizonSplashAdActivity activity = start(new Intent().putExtra("splashid", "pos"));
        ViewGroup container = activity.findViewById(R.id.splash_ad_container);
        assertEquals(1, container.getChildCount());
        // Returning true means the activity consumed Back, and it must not begin finishing.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        // Advances the main looper clock by 5 s so the posted countdown callbacks run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container.getChildCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingSplashidFinishes() throws InterruptedException {
        HorizonSplashAdActivity activity = start(new Intent());
        CountDownLatch done = new CountDownLatch(1);
        // e.b runs tasks one at a time in order, so this countDown runs only after every task
        // queued on e.b earlier; idling the main looper then runs anything those tasks posted
        // back.
        e.b.execute(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotatesToTheDisplayWhenTheConfigurationDiffers() {
        // The configuration says portrait but the display is 1920 x 1080, wider than tall, so
        // landscape must be requested.
        RuntimeEnvironment.setQualifiers("port");
        setDisplay(1920, 1080);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, start(new Intent()).getRequestedOrientation());

        // The reverse case: the qualifier is landscape and the display is 1080 x 1920, so portrait
        // must be requested.
        RuntimeEnvironment.setQualifiers("land");
        setDisplay(1080, 1920);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, start(new Intent()).getRequestedOrientation());

        // The qualifier and the display now agree, so no orientation is forced.
        setDisplay(1920, 1080);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, start(new Intent()).getRequestedOrientation());
    }

    /**
     * Sets the real size of the default display, which is the size Display.getRealSize reports.
     */
    private static void setDisplay(int width, int height) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRealWidth(width);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRealHeight(height);
    }
}
