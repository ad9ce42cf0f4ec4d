/*
 * Looks up the store channel in the application's manifest meta-data through the engine's static
 * context.
 */
package org.xo.libs;

import android.content.Context;
import android.content.pm.PackageManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class NativeUtils {
    /**
     * The store channel that AndroidManifest.xml declares as the application's UMENG_CHANNEL
     * meta-data, read through the running activity.
     */
    public static String getAppStoreChannelID() {
        Context context = Cocos2dxActivity.getContext();
        try {
            // When the application declares no meta-data at all, metaData is null and this throws;
            // a missing key alone returns null.
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
