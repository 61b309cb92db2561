// Stand-in for the hot-patch framework: whether a patch took the call.
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxyResult {
    public boolean isSupported;
}
