package com.renvonor.sea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.xo.libs.AppStartedTest;

public class AppActivityTest extends AppStartedTest {
    @Test
    public void startStartsAdsAndAnalytics() {
        assertEquals("init appId=YOUR_PANGLE_APP_ID appName=Sea", log("TTAdSdk").get(0));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner container is expected to be the content view's last child, after the engine's
        // FrameLayout.
        FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) content.getChildAt(content.getChildCount() - 1).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertTrue(log("TTAdNative").contains("load reward video codeId=YOUR_VIDEO_CODE_ID"));
        assertTrue(log("TTAdNative").contains("load fullscreen video codeId=YOUR_VIDEO_CODE_ID"));
        // deviceType=1 is UMConfigure.DEVICE_TYPE_PHONE.
        assertEquals("init appKey=YOUR_UMENG_APP_KEY channel=official deviceType=1", log("UMConfigure").get(0));
    }
}
