/*
 * Reports game events to Umeng analytics through static methods that share one stored context.
 * Init must run first: it keeps the context and initializes UMConfigure and UMGameAgent with the
 * store channel from NativeUtils. initalAnalyticsUtils repeats that setup with the context already
 * stored. Each single-id event method logs a line and passes its id unchanged to
 * MobclickAgent.onEvent with that context. GameOver sends a map of string attributes, and
 * startLevel goes to UMGameAgent instead of MobclickAgent.
 */
package org.xo.libs;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AnalyticsUtils extends Cocos2dxActivity {
    /**
     * Set only by Init and read by initalAnalyticsUtils and every event method, so Init has to run
     * before any of them.
     */
    static Context act;
    public static void Init(Context context){
    	act=context;
        UMConfigure.init(context,
                "YOUR_UMENG_APP_KEY",
                NativeUtils.getAppStoreChannelID(), UMConfigure.DEVICE_TYPE_PHONE,"");
        UMGameAgent.init(context);

    }
    /**
     * Takes no argument and reuses the context stored by Init, so it only repeats the setup after
     * Init has run.
     */
    public static void initalAnalyticsUtils() {

        Log.e("TAGG","initalAnalyticsUtils");
        UMConfigure.init(act,
                "YOUR_UMENG_APP_KEY",
                NativeUtils.getAppStoreChannelID(), UMConfigure.DEVICE_TYPE_PHONE,"");
        UMGameAgent.init(act);
    }

    /**
     * Queues the script string on the Cocos2d-x GL thread, so it is evaluated there rather than on
     * the calling thread.
     */
    private static void callAnalyticsFunction(final String func) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(func);
            }
        });
    }

    public  static void GetAdsReward(String eventId){
        Log.e("TAGG","得到了广告奖励"+eventId);
        MobclickAgent.onEvent(act, eventId);
    }


    public  static void GetNewShip(String eventId){
        Log.e("TAGG","得到了新船船"+eventId);

        MobclickAgent.onEvent(act, eventId);
    }

    public  static void GetNewPort(String eventId){
        Log.e("TAGG","解放了新港口"+eventId);
        MobclickAgent.onEvent(act, eventId);
    }

    public  static void GetNewFriend(String eventId){
        Log.e("TAGG","得到了新伙伴"+eventId);
        MobclickAgent.onEvent(act, eventId);
    }

    public  static void BattleWithEnemy(String eventId) {
        Log.e("TAGG","发生了一次海盗战斗"+eventId);
        MobclickAgent.onEvent(act, eventId);
    }
    public  static void BattleWithPort(String eventId) {
        Log.e("TAGG","发生了一次港口战斗"+eventId);
        MobclickAgent.onEvent(act, eventId);
    }
    public  static void WonTheBattle(String eventId) {
        Log.e("TAGG","赢得了一次战斗"+eventId);
        MobclickAgent.onEvent(act, eventId);
    }

    public  static void FullUpAnAtttribute(String eventId) {
        Log.e("TAGG","升满了一项属性"+eventId);
        MobclickAgent.onEvent(act, eventId);
    }
    public  static void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }
    /**
     * Sends type as the event id with four string attributes; target goes under the key result,
     * and the ints pass through Integer.toString, so timeInSec 125 and bout 3 become "125" and
     * "3".
     */
    public static void GameOver(String type,String target,String country,int timeInSec,int bout){
        Map<String,String>map=new HashMap<>();
        map.put("result",target);
        map.put("country",country);
        map.put("time",Integer.toString(timeInSec));
        map.put("bout",Integer.toString(bout));
        MobclickAgent.onEvent(act,type, map);
    }
}
