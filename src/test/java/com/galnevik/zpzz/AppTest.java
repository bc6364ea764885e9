package com.galnevik.zpzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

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

    /**
     * Signs the phone in as the login screen does (captcha, SMS code, login) and stores the token as
     * the app does, so a test starts behind the login.
     */
    protected static String signIn(String mobile) {
        call("GET", "user/captcha", null);
        call("GET", "user/send_code?captcha=" + server.state().lastCaptcha() + "&mobile=" + mobile, null);
        String body = "{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + server.state().lastSmsCode(mobile) + "\"}";
        String token = call("POST", "user/login", body).replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        SpUtil.getInstance().put("tokens", token);
        return token;
    }

    /** One request to the stand-in server's API, with the stored token; returns the body. */
    protected static String call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "v1/api-app/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("token", SpUtil.getInstance().getString("tokens"));
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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
