// Stand-in for the Cocos2d-x bridge into the game script. There is no JS engine here: the script is
// logged under this class's name, which shows what the game script was asked to run.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
