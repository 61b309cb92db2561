/*
 * Checks with Robolectric that SplashADImplA.getInstance(activity, id).loadAD() adds exactly one
 * view to that activity's decor view and raises XMSDK.splashed. It runs the check twice, on two
 * separate activities, because the helper is given whichever activity the game currently has.
 */
package com.meltevia.module.platform.xiaomi.AdBase.Impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.meltevia.module.platform.xiaomi.XMSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashADImplATest {

    @Test
    public void loadADShowsTheAdOverTheGameWindow() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertShowsOver(first.get());

        // The game's activity is recreated: the next splash goes over the new window.
        first.pause().stop().destroy();
        assertShowsOver(Robolectric.setupActivity(Activity.class));
    }

    private static void assertShowsOver(Activity game) {
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        int before = decor.getChildCount();
        // Clear the shared static flag so the final assertion proves this load raised it, not an
        // earlier one.
        XMSDK.splashed = false;

        SplashADImplA.getInstance(game, "pos").loadAD();
        // Run the tasks queued on the main looper, so work that loadAD posted there has finished
        // before the views are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, decor.getChildCount());
        assertTrue(XMSDK.splashed);
    }
}
