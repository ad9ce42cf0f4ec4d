// Stand-in for the Pangle ad SDK's ad loader; the SDK is not served by any registry. It fetches
// nothing: each request with a code id is answered at once, on the caller's thread, with
// placeholder ads; a request without one gets onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Every ad is a local placeholder coloured by its kind, while the SDK's loader requests its ads
 * from the network.
 */
public class TTAdNative {
    private static final int BANNER_COLOUR = Color.rgb(0x15, 0x65, 0xC0);
    private static final int INTERSTITIAL_COLOUR = Color.rgb(0xEF, 0x6C, 0x00);
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd("banner", slot, listener, BANNER_COLOUR);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd("interstitial", slot, listener, INTERSTITIAL_COLOUR);
    }

    private void loadExpressAd(String kind, AdSlot slot, NativeExpressAdListener listener, int colour) {
        if (!requested(kind, slot)) {
            listener.onError(TTAdConstant.ERROR_NO_ID, "no code id");
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(context, slot, colour));
        }
        listener.onNativeExpressAdLoad(ads);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!requested("reward video", slot)) {
            listener.onError(TTAdConstant.ERROR_NO_ID, "no code id");
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot);
        listener.onRewardVideoAdLoad(ad);
        // Both cached callbacks fire right after the load, as if the video had already been
        // downloaded, whereas the SDK calls them only once the video file is cached.
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!requested("fullscreen video", slot)) {
            listener.onError(TTAdConstant.ERROR_NO_ID, "no code id");
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    /** Logs the request and tells whether it names a code id. */
    private static boolean requested(String kind, AdSlot slot) {
        Log.i("TTAdNative", "load " + kind + " codeId=" + slot.codeId);
        return !slot.codeId.isEmpty();
    }
}
