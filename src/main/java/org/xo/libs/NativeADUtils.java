/*
 * Drives banner, interstitial, reward video and fullscreen video ads through the ByteDance open ad
 * SDK for a Cocos2d-x game and reports outcomes back to JavaScript. initAD(Activity) must store
 * the activity first; initADUtils then sets the slot ids on the UI thread, computes the screen
 * width in dp, starts the SDK and attaches a bottom-centered banner container. All state is
 * static: loaded ad objects, cached flags and the banner visibility flag are shared between the
 * public show methods and the SDK callbacks. Reward and fullscreen videos are loaded after SDK
 * init and loaded again after each show or close, while banners and interstitials are requested
 * only when shown. Results go to JavaScript through callNativeFunction on the GL thread.
 */
package org.xo.libs;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvonor.sea.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeADUtils {
    private static final int AD_TIME_OUT = 5000;
    /**
     * Slot ids stay empty until initPosID fills them; showBannerAD does nothing while bannerId is
     * empty.
     */
    private static String splashVideoId = "";
    private static String bannerId = "";
    private static String interstitialId = "";
    private static String videoId = "";
    private static String fullscreenVideoId = "";
    private static String GDTvideoId = "";
    private static String appId = "";
    /**
     * Set true by onRewardVideoCached and set false after a show or a close; showVideoAD plays
     * only when this is true and an ad object is present.
     */
    static boolean rewardVideoIsLoaded;
    static boolean fullscreenVideoIsLoaded;
    private static String PACKAGE_ID = "PACKAGE_ID";
    /**
     * Used for SDK calls, UI-thread posting and view attachment; set only by initAD(Activity), so
     * that call must come before initADUtils and every show method.
     */
    private static Activity activity;

    private static FrameLayout mSplashContainer;
    /**
     * Created and added in initAD and still null before that, so banner callbacks and
     * showBannerAD(false) depend on init having run.
     */
    private static FrameLayout bannerViewContainer;
    /**
     * Holds the latest loaded reward video; showVideoAD sets it to null as soon as it is shown, so
     * a non-null value is an ad that has not been shown yet.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Holds the latest loaded fullscreen video; only onAdClose clears it, not showing it.
     */
    private static TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Holds the last loaded interstitial; the render listener shows the ad through this field
     * rather than through its own argument.
     */
    private static TTNativeExpressAd mttInteractionAd;
    /**
     * Holds the last value passed to showBannerAD. Rendering finishes later than the request, so
     * onRenderSuccess reads this at that moment to pick the banner's visibility.
     */
    static boolean showBannerFlag;


    /**
     * Screen width in density-independent pixels, used to size express ads; it stays 0 until
     * initAD computes it.
     */
    private static int screenWidth;

    /**
     * Only stores the activity and starts nothing.
     */
    public static void initAD(Activity act) {
        activity = act;
    }

    /**
     * Posts to the UI thread because initAD creates and adds a view. Ids are set before initAD so
     * that TTAdConfig reads the filled appId. The same video code id goes to both the fullscreen
     * and reward slots, while the splash and interstitial ids are empty.
     */
    public static void initADUtils() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeADUtils.initPosID("YOUR_PANGLE_APP_ID", "", "YOUR_BANNER_CODE_ID", "", "YOUR_VIDEO_CODE_ID", "YOUR_VIDEO_CODE_ID", "");
                NativeADUtils.initAD();
            }
        });
    }

    /**
     * Only copies the arguments; fullscreenVideoId comes before videoId in the parameter order,
     * which is the reverse of the assignments below.
     */
    private static void initPosID(String appId, String splashId, String bannerId, String interstitialId, String fullscreenVideoId, String videoId, String gdtVideoId) {
        NativeADUtils.appId = appId;
        NativeADUtils.splashVideoId = splashId;
        NativeADUtils.bannerId = bannerId;
        NativeADUtils.interstitialId = interstitialId;
        NativeADUtils.videoId = videoId;
        NativeADUtils.fullscreenVideoId = fullscreenVideoId;
        NativeADUtils.GDTvideoId = gdtVideoId;
    }

    /**
     * Reads screen metrics, starts the SDK asynchronously and adds the banner container. The first
     * reward video and the first fullscreen video are requested only from the init success
     * callback.
     */
    private static void initAD() {
        //获取屏幕宽度
        WindowManager wm = (WindowManager)  activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int SCREEN_WIDTH = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts physical pixels to dp, so 1080 px at density 3.0 gives 360, which the banner
        // and interstitial sizes use.
        screenWidth = (int) (SCREEN_WIDTH / density);
        // With asyncInit the call returns before success runs, so other SDK calls below may run
        // before init completes; the first videos are requested only from the callback.
        TTAdSdk.init(activity,
                new TTAdConfig.Builder()
                        .appId(NativeADUtils.appId)
                        .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName(activity.getString(R.string.app_name))
                        .titleBarTheme(1)   //落地页的主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(false)  //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程
                        .asyncInit(true) //是否异步调用穿山甲初始化，部分穿山甲功能需要TTAdSdk.InitCallback回调之后才能进行调用。
                        .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                loadVideoAD();
                loadFullscreenAD();
            }

            // On failure nothing is loaded and nothing retries, so rewardVideoIsLoaded stays false
            // and showVideoAD keeps reporting noVideoToShow.
            @Override
            public void fail(int code, String msg) {
            }

        });

        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(activity);
        // Lets the SDK ask, through the activity, for any permissions it needs.
        mTTAdManager.requestPermissionIfNecessary(activity);
        // WRAP_CONTENT anchored bottom-center, and addContentView layers the container over the
        // existing content instead of replacing it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        bannerViewContainer = new FrameLayout(activity);
        activity.addContentView(bannerViewContainer, params);
    }

    /**
     * Requests banners at screen width with a 640:100 aspect, so 360 dp wide gives 360*100/640 =
     * 56 dp after integer division. Three ads are asked for, but only the first returned one is
     * used.
     */
    private static void loadBanner() {
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(activity);


        //step4:创建广告请求参数AdSlot,具体参数含义参考文档

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(NativeADUtils.bannerId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(screenWidth, screenWidth * 100 / 640)
                .setImageAcceptedSize(640, 100)
                .setAdCount(3)
                .build();

        //step5:请求广告，对请求回调的广告作渲染处理

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Clears any earlier banner so no stale one stays on screen after a failed reload.
                NativeADUtils.bannerViewContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // Sets a 30 000 ms slide interval on the chosen ad.
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                // Rendering is asynchronous; the view reaches the container only in
                // onRenderSuccess, which is why the listener is bound first.
                mTTAd.render();
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Replaces whatever banner was shown, then applies showBannerFlag as it is now, so
                // a hide requested while the render was pending leaves the new banner GONE.
                NativeADUtils.bannerViewContainer.removeAllViews();
                NativeADUtils.bannerViewContainer.addView(view);
                if (showBannerFlag) {
                    NativeADUtils.bannerViewContainer.setVisibility(View.VISIBLE);
                } else {
                    NativeADUtils.bannerViewContainer.setVisibility(View.GONE);
                }

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }
        });
        bindDislike(ad);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /**
     * When the user picks a dislike reason the banner views are removed; the container keeps its
     * visibility but stays empty until the next load.
     */
    private static void bindDislike(TTNativeExpressAd ad) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                NativeADUtils.bannerViewContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The flag is recorded at once on the calling thread so a render that finishes later sees it.
     * Showing requests a new banner on every call; hiding clears the views and sets the container
     * to GONE. Both do nothing while bannerId is empty.
     */
    public static void showBannerAD(boolean flag) {
        NativeADUtils.showBannerFlag = flag;

        if (!"".equalsIgnoreCase(NativeADUtils.bannerId)) {
            if (flag) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NativeADUtils.loadBanner();
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NativeADUtils.bannerViewContainer.removeAllViews();
                        NativeADUtils.bannerViewContainer.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    //新涉的展示与免cd展示
    public static void showNoCooldownInterstitialAD() {
        // Behaves the same as showInterstitialAD: both request and show an interstitial for
        // interstitialId on the UI thread, and no cooldown is tracked in this class.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeADUtils.showLocalInterstitialAD(NativeADUtils.interstitialId);
            }
        });
    }

    /**
     * Nothing is loaded in advance: each call requests a new interstitial, and it appears only
     * after the load and render complete.
     */
    public static void showInterstitialAD() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NativeADUtils.showLocalInterstitialAD(NativeADUtils.interstitialId);
            }
        });
    }

    /**
     * Loads and shows in one step for any slot id; the two wrappers above call it on the UI
     * thread.
     */
    public static void showLocalInterstitialAD(String posId) {
        NativeADUtils.loadInteractionAd(posId);
    }

    /**
     * Asks for one express interstitial at screen width and 1.5 times that height, so 360 dp gives
     * 360 x 540.
     */
    private static void loadInteractionAd(String posId) {
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        final TTAdNative mTTAdNative = mTTAdManager.createAdNative(activity);

        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(screenWidth, (float) (screenWidth * 1.5))
                .setImageAcceptedSize(600, 900)
                .build();

        //step5:请求广告，调用插屏广告请求接口
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A failed load is dropped with no JavaScript callback.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Stored in the static field because the render listener shows it through that
                // field.
                mttInteractionAd = ads.get(0);
                bindInteractAdListener(mttInteractionAd);
                mttInteractionAd.render();
            }
        });
    }

    private static void bindInteractAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Shows the ad as soon as rendering completes, so no separate show call is needed.
                mttInteractionAd.showInteractionExpressAd(activity);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {

            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
    }

    /**
     * Requests a vertical reward video. The ad object and the cache notice arrive in separate
     * callbacks, and showVideoAD needs both.
     */
    private static void loadVideoAD() {
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(activity);

        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(videoId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080.0f, 1920.0f)
                .setRewardName("REWARD_VIDEO") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("REWARD_VIDEO")//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediaExtra("media_extra") //用户透传的信息，可不传
                .build();

        //step5:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            public void onRewardVideoCached() {
                // Marks the video as playable from local storage; until this fires, showVideoAD
                // reports noVideoToShow even when an ad object exists.
                NativeADUtils.rewardVideoIsLoaded = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any earlier ad, and the listener is attached before the ad can be
                // shown.
                NativeADUtils.mttRewardVideoAd = ad;
                NativeADUtils.mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Unless the video requested at show time has loaded meanwhile, clears
                        // state and requests the next video so that one is ready for the
                        // following show.
                        if (NativeADUtils.mttRewardVideoAd == null) {
                            NativeADUtils.rewardVideoIsLoaded = false;
                            NativeADUtils.loadVideoAD();
                        }
                    }
                    //奖励验证回调

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // A reward reaches JavaScript only when the SDK verifies it; skipped,
                        // failed or merely completed videos send no callback.
                        if (rewardVerify) {
                            NativeADUtils.videoHasPlayed();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {

                    }
                });
            }


            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

        });

    }

    /**
     * Runs on the UI thread and either shows the ad or calls noVideoToShow in JavaScript; the
     * reward callback comes later, from onRewardVerify.
     */
    public static void showVideoAD() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (NativeADUtils.mttRewardVideoAd != null && NativeADUtils.rewardVideoIsLoaded) {
                    Log.e("TAGG","不空");
                    NativeADUtils.mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // The reference is dropped right after showing so the same ad is never shown
                    // twice. A new one is requested at once, and onAdClose of the shown ad
                    // requests another only if that one has not loaded by then.
                    NativeADUtils.mttRewardVideoAd = null;
                    NativeADUtils.rewardVideoIsLoaded = false;
                    NativeADUtils.loadVideoAD();
                    Log.e("TAGG","已经展示了激励视频");
                } else {
                    // Sent whenever the ad is missing or not yet cached; the log below marks only
                    // the not-cached case.
                    NativeADUtils.callNativeFunction("cc.xo.adUtils.noVideoToShow()");
                    if(NativeADUtils.mttRewardVideoAd!=null&&!NativeADUtils.rewardVideoIsLoaded) {
                        Log.e("TAGG","穿山甲广告还没有缓存到本地");
                    }
                }
            }
        });
    }

    /**
     * Passes a verified reward on to the game's showVideoCallBack.
     */
    private static void videoHasPlayed() {
        callNativeFunction("cc.xo.adUtils.showVideoCallBack()");
    }

    /**
     * Requests a horizontal fullscreen video at 1920 x 1080; unlike the reward video, showing it
     * does not check a cached flag.
     */
    private static void loadFullscreenAD() {
        if (NativeADUtils.fullscreenVideoId == "") {
            return;
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(NativeADUtils.fullscreenVideoId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .setExpressViewAcceptedSize(1920, 1080)
                .setOrientation(TTAdConstant.HORIZONTAL)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();


        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stored at once, so showFullscreenVideo can show it before
                // onFullScreenVideoCached fires.
                NativeADUtils.mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Clears and reloads before notifying JavaScript, so the next request is
                        // already running when the game resumes. The callback fires on close
                        // whether the video was watched to the end or skipped.
                        NativeADUtils.mttFullVideoAd = null;
                        NativeADUtils.fullscreenVideoIsLoaded = false;
                        NativeADUtils.loadFullscreenAD();
                        NativeADUtils.callNativeFunction("cc.xo.adUtils.showFullscreenVideoCallBack()");
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }


            @Override
            public void onFullScreenVideoCached() {
                NativeADUtils.fullscreenVideoIsLoaded = true;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }

        });

    }

    /**
     * Does nothing and reports nothing to JavaScript when no ad is loaded; the reference is
     * cleared only in onAdClose.
     */
    public static void showFullscreenVideo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (NativeADUtils.mttFullVideoAd != null) {
                    NativeADUtils.mttFullVideoAd.showFullScreenVideoAd(activity);
                }
            }
        });
    }

    /**
     * Posts to the Cocos2d-x GL thread so the script is evaluated there rather than on the UI
     * thread or an SDK callback thread.
     */
    private static void callNativeFunction(final String func) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(func);
            }
        });
    }
}
