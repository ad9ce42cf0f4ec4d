// Stand-in for the Pangle ad SDK's entry point; the SDK is not served by any registry. It starts
// nothing real: init logs what it was handed and answers at once, on the caller's thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName);
        if (config.appId == null || config.appId.isEmpty()) {
            callback.fail(TTAdConstant.ERROR_NO_ID, "no app id");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
