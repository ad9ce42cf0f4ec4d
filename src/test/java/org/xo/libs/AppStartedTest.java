/*
 * Shared Robolectric base: its @Before gives each test a newly created activity, and its helper
 * turns a log tag into that tag's messages, in order.
 */
package org.xo.libs;

import com.renvonor.sea.AppActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Launches AppActivity as the launcher does; the stand-ins' log shows what each part was handed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppStartedTest {
    protected AppActivity activity;

    @Before
    public void startApp() {
        // setup() drives the activity through create, start, resume and visible, so the
        // launch-time ad and analytics set-up has finished before any test body runs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    protected static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
