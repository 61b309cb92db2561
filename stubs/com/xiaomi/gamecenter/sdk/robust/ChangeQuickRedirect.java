// Stand-in for the hot-patch framework: a patch that takes over a method. No patch ships.
package com.xiaomi.gamecenter.sdk.robust;

public interface ChangeQuickRedirect {
}
