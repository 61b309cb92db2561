// Stand-in for the ad mediation SDK's executors.
package com.xiaomi.ad.common.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class e {
    /** Runs tasks one after another on a background thread. */
    public static final Executor b = Executors.newSingleThreadExecutor();
}
