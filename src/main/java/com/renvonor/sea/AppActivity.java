/*
 * Brings up the game's ad and analytics helpers during the activity's creation, handing each the
 * activity itself.
 */
package com.renvonor.sea;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.xo.libs.AnalyticsUtils;
import org.xo.libs.NativeADUtils;

/**
 * The launcher activity: starts the ad SDK and analytics once the engine activity is up.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs first so that the engine's static context and content view exist before the
        // helpers use them.
        super.onCreate(savedInstanceState);
        NativeADUtils.initAD(this);
        NativeADUtils.initADUtils();
        AnalyticsUtils.Init(this);
    }
}
