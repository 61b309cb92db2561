/*
 * Holds one process-wide static flag; tests reset it to false before each splash load.
 */
package com.meltevia.module.platform.xiaomi;

public class XMSDK {
    /** True once a splash ad is on screen. */
    public static boolean splashed;
}
