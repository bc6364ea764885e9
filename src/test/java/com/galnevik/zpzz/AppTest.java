package com.galnevik.zpzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;
import unnamed.SpUtil;

/**
 * Base of the app's tests: the stand-in server runs once per test JVM on a free loopback port, and
 * the app's server setting points at it before the app's network client is built.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer server = StubServer.start(0);

    static {
        System.setProperty("zpzz.server", server.url());
    }

    /** The app's stores are singletons that outlive Robolectric's reset between tests: start each test logged out. */
    @Before
    public void clearStore() {
        SpUtil.getInstance().clear();
    }

    /** Runs the main looper for the given time, as the user would wait. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts an activity as the system would and lets its bindings and posted work run. */
    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    /** The next activity that the given one started, as a class name. */
    protected static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
