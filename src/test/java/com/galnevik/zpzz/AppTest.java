package com.galnevik.zpzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.net.Uri;
import android.os.Looper;

import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.util.WeChatUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.IOException;
import java.time.Duration;
import java.util.Scanner;

import javax.imageio.ImageIO;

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
        return signIn(mobile, "");
    }

    /** Signs in as above; a new user who enters an invite code makes its owner the inviter. */
    protected static String signIn(String mobile, String inviteCode) {
        call("GET", "user/captcha", null);
        call("GET", "user/send_code?captcha=" + server.state().lastCaptcha() + "&mobile=" + mobile, null);
        String body = "{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + server.state().lastSmsCode(mobile)
                + "\",\"inviteCode\":\"" + inviteCode + "\"}";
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

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> launched = new java.util.ArrayList<>();

    /** Starts an activity as the system would and lets its bindings and posted work run. */
    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        idle(300);
        return controller.get();
    }

    /** Screens a test opened are closed after it, so their view models stop listening to the app's buses. */
    @After
    public void closeScreens() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (!launched.get(i).get().isDestroyed()) {
                launched.get(i).destroy();
            }
        }
        launched.clear();
    }

    /** The next activity that the given one started, as a class name. */
    protected static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Answers the PhotoUtil chooser that the activity shows as the user and the system would: picks
     * "从相册选择", the gallery hands back a small image file, and PhotoUtil's crop step runs when
     * PhotoUtil starts it (request code 100).
     */
    protected static void pickPhoto(Activity activity) throws Exception {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        File image = new File(activity.getCacheDir(), "gallery.png");
        ImageIO.write(new BufferedImage(90, 40, BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        if (next == null) return;
        Intent crop = next.intent;
        Activity cropper = Robolectric.buildActivity(PhotoUtil.CropActivity.class, crop).setup().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * Plays WeChat installed on the phone: its package, signed with the certificate that the SDK checks
     * (read from the SDK's class), with the SDK level and pay screen it declares. The app's WeChat
     * client, a singleton that outlives Robolectric's reset, starts over on this test's application.
     */
    protected static void installWeChat() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        String sdk = new String(IWXAPI.class.getResourceAsStream("WXApiImplComm.class").readAllBytes(),
                StandardCharsets.ISO_8859_1);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(sdk.replaceAll("(?s).*(308202eb[0-9a-f]+).*", "$1"))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.PayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(wx);
        WeChatUtil.INSTANCE.init(app);
    }

    /** Plays WeChat answering the app: it opens the app's callback activity with the SDK's response. */
    protected static Activity weChatAnswers(Class<? extends Activity> callback, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = callback.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!callback.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        Activity activity = Robolectric.buildActivity(callback, intent).setup().get();
        idle(300);
        return activity;
    }
}
