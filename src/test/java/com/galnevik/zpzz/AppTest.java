package com.galnevik.zpzz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.os.Bundle;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.util.WeChatUtil;
import com.galnevik.zpzz.widget.CommonSelectionView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stubserver.StubServer;
import unnamed.SpUtil;

/**
 * Base of the app's tests: the stand-in server runs once per test JVM on a free loopback port, and
 * the app's server and map settings point at it before the app's network client is built.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer server = StubServer.start(0);

    static {
        System.setProperty("zpzz.server", server.url());
        System.setProperty("zpzz.map", server.url());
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

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Starts an activity as the system would and lets its bindings and posted work run. */
    protected static <A extends Activity> A launch(Class<A> type, Intent intent) {
        return launchController(type, intent).get();
    }

    /** As launch(), handing back the controller, for a test that takes the screen away and back. */
    protected static <A extends Activity> ActivityController<A> launchController(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        idle(300);
        return controller;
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

    // ---------------------------------------------------------------- the user's eyes, hands and patience

    /** Lets real time pass: the app's network threads work, and its tap guards count the wall clock. */
    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A moment of real time for the app's threads, then as long on the main looper, where their answers land. */
    protected static void pause() {
        sleep(50);
        idle(50);
    }

    /** Waits as the user does, up to 15 s, while the app talks to the server, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        boolean done = condition.getAsBoolean();
        for (int i = 0; i < 300 && !done; i++) {
            pause();
            done = condition.getAsBoolean();
        }
        assertTrue("timed out", done);
    }

    /** Whether the latest toast shows the text. */
    protected static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The first shown view under root that shows the label: as its text, as the hint of an empty field,
     * or as its description; a label "…x" is a text that ends with x. Null when none does.
     */
    protected static View find(View root, String label) {
        return find(root, label, false);
    }

    /** As find(root, label); when tappable, only a view that a tap reaches. */
    protected static View find(View root, String label, boolean tappable) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (shows(root, label) && root.isShown() && (!tappable || tapTarget(root) != null)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label, tappable);
                if (found != null) return found;
            }
        return null;
    }

    private static boolean shows(View view, String label) {
        if (label.equals(String.valueOf(view.getContentDescription()))) return true;
        if (!(view instanceof TextView)) return false;
        String text = ((TextView) view).getText().toString();
        CharSequence hint = ((TextView) view).getHint();
        return text.equals(label) || label.startsWith("…") && text.endsWith(label.substring(1))
                || text.isEmpty() && hint != null && label.equals(hint.toString());
    }

    /** The view that shows the label in the open dialog, else on the screen; or null. */
    protected static View find(Activity activity, String label) {
        return find(activity, label, false);
    }

    private static View find(Activity activity, String label, boolean tappable) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), label, tappable) : null;
        return found != null ? found : find(activity.getWindow().getDecorView(), label, tappable);
    }

    /** Waits until the open dialog or the screen shows the label; returns the view that shows it. */
    protected static View see(Activity activity, String label) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(activity, label)) != null);
        return found[0];
    }

    /** Waits until the view shows the label somewhere inside; returns the view that shows it. */
    protected static View see(View root, String label) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, label)) != null);
        return found[0];
    }

    /** Waits until a view that shows the label can be tapped, in the open dialog or on the screen, and taps it. */
    protected static void tap(Activity activity, String label) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(activity, label, true)) != null);
        tap(found[0]);
    }

    /** Waits until a view inside root that shows the label can be tapped, and taps it. */
    protected static void tap(View root, String label) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, label, true)) != null);
        tap(found[0]);
    }

    /** A finger on the view: clicks what the tap reaches and lets the app answer. */
    protected static void tap(View view) {
        View target = tapTarget(view);
        assertNotNull("nothing to tap at " + view, target);
        target.performClick();
        idle(600);
    }

    /**
     * What a tap on the view reaches: the top clickable view over it, from the view outwards (a row's
     * command sits on the parent of its text, a picture's on the badge over it); or null.
     */
    private static View tapTarget(View view) {
        for (View at = view; at.getParent() instanceof ViewGroup; at = (View) at.getParent()) {
            ViewGroup parent = (ViewGroup) at.getParent();
            Rect area = new Rect(), other = new Rect();
            at.getHitRect(area);
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                View child = parent.getChildAt(i);
                child.getHitRect(other);
                if (child.isClickable() && child.isEnabled() && child.isShown()
                        && (child == at || Rect.intersects(area, other))) return child;
            }
        }
        return null;
    }

    /** The field with this hint on the screen, shown or not. */
    protected static EditText field(Activity activity, String hint) {
        List<EditText> fields = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), EditText.class, fields);
        for (EditText field : fields) if (hint.contentEquals(field.getHint())) return field;
        throw new AssertionError("no field " + hint);
    }

    /** Types the text into the field with this hint. */
    protected static void type(Activity activity, String hint, String text) {
        field(activity, hint).setText(text);
        idle(50);
    }

    /** Types into the input dialog that is open and confirms. */
    protected static void input(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle(300);
    }

    /** The first view of the type under root, or null. */
    protected static <V extends View> V first(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        collect(root, type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds every view of the type under root, the root included. */
    protected static <V extends View> void collect(View root, Class<V> type, List<V> into) {
        if (type.isInstance(root)) into.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), type, into);
    }

    /** The right-hand text of the row labelled so. */
    protected static String right(Activity activity, String label) {
        View at = find(activity, label);
        while (at != null && !(at instanceof CommonSelectionView)) at = (View) at.getParent();
        assertNotNull(label, at);
        return ((CommonSelectionView) at).getTvRight().getText().toString();
    }

    /** Taps the row, turns each wheel of the picker it opens by the given steps and confirms. */
    protected static void pick(Activity activity, String row, int... steps) {
        tap(activity, row);
        waitFor(() -> !wheels(activity).isEmpty());
        for (int i = 0; i < steps.length; i++) {
            if (steps[i] != 0) spin(wheels(activity).get(i), steps[i]);
        }
        sleep(500); // the pickers drop a second tap within half a second (of the wall clock)
        tap(activity, "确定");
    }

    protected static List<WheelView> wheels(Activity activity) {
        List<WheelView> wheels = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), WheelView.class, wheels);
        wheels.removeIf(w -> !w.isShown());
        return wheels;
    }

    /** Drags the wheel up item by item, slowly, letting go each time. */
    private static void spin(WheelView wheel, int items) {
        float step = wheel.getHeight() / 5f, y = wheel.getHeight() / 2f;
        for (int k = 0; k < 3 * items; k++) {
            long t = SystemClock.uptimeMillis();
            int action = k % 3 == 0 ? MotionEvent.ACTION_DOWN : k % 3 == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, k % 3 == 0 ? y : y - step, 0));
            idle(300);
        }
    }
}
