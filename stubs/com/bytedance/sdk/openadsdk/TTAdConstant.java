// Stand-in for the Pangle ad SDK's constants; the SDK is not served by any registry.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int NETWORK_STATE_WIFI = 4;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    static final int ERROR_NO_ID = 40001;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
