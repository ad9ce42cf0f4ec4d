// Stand-in for the Pangle ad SDK's manager; the SDK is not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in reads nothing from the device, so it needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
