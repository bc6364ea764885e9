/*
 * Robolectric tests drive the login flow end to end against the test server held by AppTest. Each
 * test launches an activity, acts through views, dialogs and key events, and then checks started
 * intents, toasts, server state and the values SpUtil stores. Whether a sign-in succeeded is read
 * from the "tokens" key in SpUtil being empty or non-empty. The private helpers at the end model
 * WeChat's reply, binding with captcha and SMS codes, waiting for a captcha picture, pressing
 * back, and catching a process exit. Asynchronous work is awaited by polling with waitFor;
 * pressBack is the one helper that idles for a fixed time.
 */
package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galnevik.zpzz.ui.login.view.LoginActivity;
import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;
import com.galnevik.zpzz.ui.setting.view.BindActivity;
import com.galnevik.zpzz.util.WeChatUtil;
import com.galnevik.zpzz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import unnamed.SpUtil;

/** The agreement, signing in by phone or WeChat, binding a phone, and the main screen. */
public class LoginTest extends AppTest {
    @Test
    public void acceptAgreement() {
        LoginActivity login = launch(LoginActivity.class, null);
        // The first launch must show a dialog straight away, so the latest shadow dialog is taken
        // as the agreement prompt.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_content);
        // The dialog text carries clickable spans: the first must open the user agreement page and
        // the second the privacy page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // A one-element array lets the lambda hand back the intent it read, since a lambda can
        // only capture effectively final locals.
        Intent[] opened = new Intent[1];
        // The click is repeated on every poll until the started intent carries a webUrl extra, and
        // the last intent read is kept in opened[0].
        waitFor(() -> {
            links[0].onClick(content);
            return (opened[0] = shadowOf(login).getNextStartedActivity()).getStringExtra("webUrl") != null;
        });
        Intent page = opened[0];
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("toolbarTitle"));
        // Both expected URLs are built from the test server's base URL, so they follow whatever
        // address the server was given.
        assertEquals(server.url() + "h5/agreement", page.getStringExtra("webUrl"));
        links[1].onClick(content);
        assertEquals(server.url() + "h5/privacy", shadowOf(login).getNextStartedActivity().getStringExtra("webUrl"));

        // Confirming dismisses the dialog; a second launch must not show a new one, so the latest
        // dialog stays the same instance, which shows the acceptance is remembered.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        launch(LoginActivity.class, null);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void declineAgreementExits() {
        launch(LoginActivity.class, null);
        // Declining must end the process with status 0, which assertExits intercepts instead of
        // letting the JVM stop.
        View decline = ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel);
        assertExits(decline::performClick);
    }

    @Test
    public void signInWithPhoneCaptchaAndSmsCode() {
        signIn("13608080001");
        // Clearing SpUtil drops everything the app stored, so the login screen opens as on a fresh
        // install while the mobile used by signIn is already known to the server.
        SpUtil.getInstance().clear();
        LoginActivity login = launch(LoginActivity.class, null);
        // The first call waits for any captcha; tapping the image must then load a different
        // picture, and its text is what gets typed later.
        readCaptcha(login, null);
        ImageView captcha = login.findViewById(R.id.captcha_image);
        Drawable shown = captcha.getDrawable();
        captcha.performClick();
        String code = readCaptcha(login, shown);

        // The optional invite field shows at first and must hide once a mobile the server already
        // knows is typed.
        View invite = field(login, "邀请码（选填）");
        assertTrue(invite.isShown());
        type(login, "请输入手机号", "13608080001");
        waitFor(() -> !invite.isShown());

        type(login, "请输入图形验证码", code);
        TextView send = login.findViewById(R.id.send_code);
        send.performClick();
        // After a successful send the button turns into a countdown, for example 59 followed by
        // the seconds character, and stays disabled.
        waitFor(() -> send.getText().toString().matches("5[0-9]秒"));
        assertFalse(send.isEnabled());

        // The SMS code is read from what the server recorded as sent to this mobile.
        type(login, "请输入短信验证码", server.state().lastSmsCode("13608080001"));
        find(login, "登录").performClick();
        // Success finishes the login screen, starts MainActivity and leaves a non-empty token in
        // SpUtil.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertFalse(SpUtil.getInstance().getString("tokens").isEmpty());
    }

    @Test
    public void getCodeRefusesEmptyCaptcha() {
        LoginActivity login = launch(LoginActivity.class, null);
        // With no captcha typed, sending is refused locally: a toast asks for the captcha, the
        // server records no SMS and the button keeps its original label.
        type(login, "请输入手机号", "13608080002");
        TextView send = login.findViewById(R.id.send_code);
        send.performClick();
        assertEquals("请输入图形验证码", ShadowToast.getTextOfLatestToast());
        assertNull(server.state().lastSmsCode("13608080002"));
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void wrongSmsCodeShowsServerMessage() {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, "请输入手机号", "13608080003");
        type(login, "请输入图形验证码", readCaptcha(login, null));
        login.findViewById(R.id.send_code).performClick();
        waitFor(() -> server.state().lastSmsCode("13608080003") != null);
        // Picks a code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(login, "请输入短信验证码", server.state().lastSmsCode("13608080003").equals("000000") ? "111111" : "000000");
        find(login, "登录").performClick();
        // The server's error text appears as a toast, the screen stays open and no token is
        // stored.
        waitFor(() -> toast("短信验证码错误"));
        assertFalse(login.isFinishing());
        assertTrue(SpUtil.getInstance().getString("tokens").isEmpty());
    }

    @Test
    public void signInWithWeChatThenBindPhone() throws Exception {
        // WeChatUtil is initialised with the application before the screen is launched, ahead of
        // any WeChat click.
        WeChatUtil.INSTANCE.init(RuntimeEnvironment.getApplication());
        LoginActivity login = launch(LoginActivity.class, null);
        // The WeChat button is taken as the first child of the parent of the WeChat label.
        View weChat = ((ViewGroup) find(login, "微信").getParent()).getChildAt(0);
        weChat.performClick();
        // Without WeChat installed the click only shows a toast; after installWeChat the same
        // click sends an auth request to the WeChat package with state zzkj_login, which
        // weChatGrants echoes back.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        installWeChat();
        weChat.performClick();
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("zzkj_login", request.getStringExtra("_wxapi_sendauth_req_state"));

        // This sign-in yields an account without a mobile, so login finishes into BindActivity
        // with mandatory binding instead of MainActivity.
        weChatGrants("h8-wechat-signin");
        waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(BindActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isMandatoryBinding", false));

        BindActivity bind = launch(BindActivity.class, next);
        assertTrue(find(bind, "为了您的账号安全，请先绑定手机号").isShown());
        assertTrue(field(bind, "邀请码（选填）").isShown());
        // Binding checks its inputs in order, the mobile first and then the code, each with its
        // own toast.
        find(bind, "立即绑定").performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, "请输入手机号", "13608080004");
        find(bind, "立即绑定").performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        bindWithCodes(bind, "13608080004");
        assertEquals(MainActivity.class.getName(), nextStarted(bind));
        assertFalse(SpUtil.getInstance().getString("tokens").isEmpty());

        // A second WeChat sign-in with the same code now goes straight to MainActivity, since the
        // account has a mobile.
        LoginActivity again = launch(LoginActivity.class, null);
        weChatGrants("h8-wechat-signin");
        waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(again));
    }

    @Test
    public void bindPhoneFromSettings() {
        String oldToken = signIn("13608080005");
        // Opened from settings, binding is optional and the invite field stays hidden; a
        // successful bind stores the new mobile and replaces the token.
        Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), BindActivity.class).putExtra("isMandatoryBinding", false);
        BindActivity bind = launch(BindActivity.class, fromSettings);
        assertFalse(field(bind, "邀请码（选填）").isShown());
        type(bind, "请输入手机号", "13608080006");
        bindWithCodes(bind, "13608080006");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13608080006", SpUtil.getInstance().getString("mobile"));
        assertNotEquals(oldToken, SpUtil.getInstance().getString("tokens"));
    }

    @Test
    public void mainScreenLoadsUserSwitchesTabsAndExitsOnSecondBack() {
        signIn("13608080007");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off so the main screen shows its reminder dialog.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = launch(MainActivity.class, null);
        // The main screen loads the user: the stored name is the prefix plus the mobile's last
        // four digits, 0007 here, and the client id is marked bound.
        waitFor(() -> "13608080007".equals(SpUtil.getInstance().getString("mobile")));
        assertEquals("用户0007", SpUtil.getInstance().getString("name"));
        assertTrue(SpUtil.getInstance().getBoolean("clientId_bind"));
        // No screen is started, since this user has a mobile and needs no binding.
        assertNull(nextStarted(main));
        View reminder = null;
        // Several dialogs may have been shown; the reminder view is taken from the first one still
        // showing that contains the reminder text, and its root holds the button that opens the
        // app's notification settings.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (reminder == null && d.isShowing()) reminder = find(d.getWindow().getDecorView(), "要获得通知推送，需要设置通知权限。");
        find(reminder.getRootView(), "去开启").performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        ViewPager pager = main.findViewById(R.id.id_vp);
        ViewGroup tabs = main.findViewById(R.id.bn_main);
        // Tapping tabs 1, 2, 3 and then 0 makes every tap change the pager's page and gives each
        // page's fragment a view, which the next check relies on.
        for (int i : new int[]{1, 2, 3, 0}) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
        }
        List<String> opened = new ArrayList<>();
        for (Fragment page : main.getSupportFragmentManager().getFragments())
            if (page.getView() != null) opened.add(page.getClass().getSimpleName());
        assertTrue(opened.containsAll(List.of("HomeFragment", "AutobiographyFragment", "FamilyFragment", "MineFragment")));
        for (String subTab : new String[]{"海报", "寄哀思", "经历", "家庭"}) assertNotNull(find(main, subTab));
        // The first back press only shows a toast; the second ends the process with status 0.
        pressBack(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertExits(() -> pressBack(main));
    }

    @Test
    public void mainForcesPhoneBindingWithoutMobileAndResetSignsOut() {
        signIn("13608080008");
        // The server drops the mobile after sign-in, so the main screen must redirect to
        // BindActivity with mandatory binding.
        server.state().dropMobile("13608080008");
        MainActivity main = launch(MainActivity.class, null);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(BindActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isMandatoryBinding", false));

        BindActivity bind = launch(BindActivity.class, next[0]);
        // During mandatory binding, neither back nor the view with id start leaves the screen;
        // only the return-to-login button does, starting LoginActivity and clearing the token.
        pressBack(bind);
        bind.findViewById(R.id.start).performClick();
        assertFalse(bind.isFinishing());
        find(bind, "返回登录").performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(bind));
        assertTrue(SpUtil.getInstance().getString("tokens").isEmpty());
    }

    // ---------------------------------------------------------------- as the user and WeChat act

    /** WeChat grants the sign-in and returns to the app's callback screen. */
    private static void weChatGrants(String code) {
        // Builds the auth reply WeChat would deliver, carrying the same state the request sent,
        // and hands it to WXEntryActivity, which must finish once it has handled the reply.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "zzkj_login";
        assertTrue(weChatAnswers(WXEntryActivity.class, resp).isFinishing());
    }

    /** Fills the captcha and the SMS code that the mobile receives, binds, and waits for the screen to close. */
    private static void bindWithCodes(BindActivity bind, String mobile) {
        type(bind, "请输入图形验证码", readCaptcha(bind, null));
        bind.findViewById(R.id.send_code).performClick();
        // The SMS code is typed only after the server has recorded one for this mobile, because
        // that record is where it is read from.
        waitFor(() -> server.state().lastSmsCode(mobile) != null);
        type(bind, "请输入短信验证码", server.state().lastSmsCode(mobile));
        find(bind, "立即绑定").performClick();
        waitFor(bind::isFinishing);
    }

    /** Waits until a captcha picture other than the given drawable shows; returns its text. */
    private static String readCaptcha(Activity activity, Drawable old) {
        ImageView image = activity.findViewById(R.id.captcha_image);
        // A picture counts as loaded when it is not old, is a bitmap and is more than twice as
        // wide as tall, so 100 by 40 passes and 80 by 40 does not; passing null accepts the first
        // such picture. The returned text is the server's latest captcha, so it matches only if no
        // other captcha was requested since.
        waitFor(() -> image.getDrawable() != old && image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 2 * ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight());
        return server.state().lastCaptcha();
    }

    private static void pressBack(Activity activity) {
        // A full down and up pair is dispatched, then idle(50) lets posted work run before the
        // caller checks the outcome.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(50);
    }

    /** The action ends the process (System.exit(0)); the exit is stopped here. */
    private static void assertExits(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // A security manager that permits everything but throws on checkExit turns System.exit
        // into an exception carrying the status, and the previous manager is restored in the
        // finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // fail throws AssertionError, which this catch does not take, so an action that
            // returns normally fails the test.
            fail("did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
    }
}
