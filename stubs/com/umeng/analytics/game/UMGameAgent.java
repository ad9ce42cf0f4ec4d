// Stand-in for Umeng's game analytics, which no registry serves: logs what it would send and sends
// nothing.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    public static void init(Context context) {
        Log.i("UMGameAgent", "init");
    }

    public static void startLevel(String level) {
        Log.i("UMGameAgent", "startLevel " + level);
    }
}
