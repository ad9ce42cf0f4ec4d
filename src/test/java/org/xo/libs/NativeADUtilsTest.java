package org.xo.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class NativeADUtilsTest extends AppStartedTest {
    private static final String SCRIPT = "Cocos2dxJavascriptJavaBridge";

    private ViewGroup bannerContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerShowsAndHides() {
        NativeADUtils.showBannerAD(true);
        assertEquals(1, bannerContainer().getChildCount());
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());
        NativeADUtils.showBannerAD(false);
        assertEquals(0, bannerContainer().getChildCount());
        assertEquals(View.GONE, bannerContainer().getVisibility());
    }

    @Test
    public void dislikeRemovesBanner() {
        NativeADUtils.showBannerAD(true);
        bannerContainer().getChildAt(0).performLongClick();
        assertEquals(0, bannerContainer().getChildCount());
    }

    @Test
    public void localInterstitialShowsOnRender() {
        NativeADUtils.showLocalInterstitialAD("local_interstitial");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void configuredInterstitialIdIsEmptySoNothingShows() {
        NativeADUtils.showInterstitialAD();
        NativeADUtils.showNoCooldownInterstitialAD();
        assertEquals(2, log("TTAdNative").stream().filter("load interstitial codeId="::equals).count());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardVideoRewardsScriptAndNextOneIsReady() {
        NativeADUtils.showVideoAD();
        NativeADUtils.showVideoAD();
        shadowOf(Looper.getMainLooper()).idle();
        // Two callbacks for two shows means a new reward video was ready after the first one was
        // used.
        assertEquals(List.of("cc.xo.adUtils.showVideoCallBack()", "cc.xo.adUtils.showVideoCallBack()"), log(SCRIPT));
    }

    @Test
    public void rewardVideoNotCachedTellsScriptThereIsNone() {
        // With the loaded flag cleared, showVideoAD should report that there is no video and never
        // reach the ad's show, which would log under TTRewardVideoAd.
        NativeADUtils.rewardVideoIsLoaded = false;
        NativeADUtils.showVideoAD();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("cc.xo.adUtils.noVideoToShow()"), log(SCRIPT));
        assertEquals(List.of(), log("TTRewardVideoAd"));
    }

    @Test
    public void fullscreenVideoShowsAndCallsBackOnClose() {
        NativeADUtils.showFullscreenVideo();
        NativeADUtils.showFullscreenVideo();
        shadowOf(Looper.getMainLooper()).idle();
        // Two show logs mean a fullscreen video was ready for the second call too.
        assertEquals(2, log("TTFullScreenVideoAd").size());
        assertEquals(List.of("cc.xo.adUtils.showFullscreenVideoCallBack()", "cc.xo.adUtils.showFullscreenVideoCallBack()"),
                log(SCRIPT));
    }
}
