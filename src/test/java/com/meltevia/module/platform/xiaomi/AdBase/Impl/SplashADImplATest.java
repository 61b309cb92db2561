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

@RunWith(RobolectricTestRunner.class)
public class SplashADImplATest {

    @Test
    public void loadADShowsTheAdOverTheGameWindow() {
        Activity game = Robolectric.setupActivity(Activity.class);
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        int before = decor.getChildCount();

        SplashADImplA.getInstance(game, "pos").loadAD();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, decor.getChildCount());
        assertTrue(XMSDK.splashed);
    }
}
