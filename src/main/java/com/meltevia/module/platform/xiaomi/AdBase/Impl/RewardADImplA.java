/*
 * An empty class that holds no state and defines no behavior.
 */
package com.meltevia.module.platform.xiaomi.AdBase.Impl;

public class RewardADImplA {
}
