/*
 * Declares three no-argument void operations, so callers get no result back.
 */
package com.meltevia.module.platform.xiaomi.AdBase;

/**
 * An ad that the game loads, shows and hides.
 */
public interface InstanceAD {
    void loadAD();

    void showAD();

    void hideAD();
}
