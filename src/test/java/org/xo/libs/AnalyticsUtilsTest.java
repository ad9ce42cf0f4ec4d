package org.xo.libs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class AnalyticsUtilsTest extends AppStartedTest {
    @Test
    public void initalAnalyticsUtilsConfiguresUmengAgain() {
        // Clearing the log drops the launch-time set-up records, so only the repeated
        // configuration is left to compare.
        ShadowLog.clear();
        AnalyticsUtils.initalAnalyticsUtils();
        assertEquals(List.of("init appKey=YOUR_UMENG_APP_KEY channel=official deviceType=1"), log("UMConfigure"));
        assertEquals(List.of("init"), log("UMGameAgent"));
    }

    @Test
    public void eventsAreSentUnderTheirIds() {
        AnalyticsUtils.GetAdsReward("ads_reward");
        AnalyticsUtils.GetNewShip("new_ship");
        AnalyticsUtils.BattleWithPort("port_battle");
        AnalyticsUtils.FullUpAnAtttribute("full_attribute");
        assertEquals(List.of("onEvent ads_reward", "onEvent new_ship", "onEvent port_battle", "onEvent full_attribute"),
                log("MobclickAgent"));
    }

    @Test
    public void startLevelReachesGameAgent() {
        AnalyticsUtils.startLevel("3");
        // Index 1, because entry 0 is the UMGameAgent init logged when the app launched.
        assertEquals("startLevel 3", log("UMGameAgent").get(1));
    }

    @Test
    public void gameOverSendsResultCountryTimeAndBout() {
        AnalyticsUtils.GameOver("pirate_battle", "win", "Spain", 75, 4);
        assertEquals(List.of("onEvent pirate_battle {bout=4, country=Spain, result=win, time=75}"), log("MobclickAgent"));
    }
}
