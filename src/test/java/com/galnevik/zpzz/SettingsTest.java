/*
 * Robolectric tests that drive the settings screen and the screens it opens against the test
 * server, and check toasts, started intents and what the server then stores. Each test signs in
 * its own phone number. Most tests reach Settings the way a user does: settings() opens it from
 * Main's profile tab. open() then taps a row, checks which activity the row's intent targets, and
 * launches that activity with the same intent, so the extras the app put on it reach the new
 * screen. call() seeds or reads server data next to the UI. The version test restores the
 * published version in a finally block.
 */
package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.ui.login.view.LoginActivity;
import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;
import com.galnevik.zpzz.ui.setting.view.AddressActivity;
import com.galnevik.zpzz.ui.setting.view.PrivacyManageActivity;
import com.galnevik.zpzz.ui.setting.view.SettingActivity;
import com.galnevik.zpzz.ui.setting.view.ShippingAddressActivity;
import com.galnevik.zpzz.ui.setting.view.UserFeedbackActivity;
import com.galnevik.zpzz.ui.setting.view.VersionsActivity;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.RxBus;
import unnamed.SpUtil;

/** The settings hub and the screens it opens. */
public class SettingsTest extends AppTest {

    /** Signs in, loads the profile as Main does, and opens Settings from the Me tab. */
    private static SettingActivity settings(String mobile) {
        signIn(mobile);
        MainActivity main = launch(MainActivity.class, null);
        // Blocks until Main has stored the service phone in SpUtil, so Settings opens only after
        // the profile data is saved.
        waitFor(() -> !SpUtil.getInstance().getString("serviceMobile").isEmpty());
        tap(main, "我的");
        tap(main, "设置");
        // Launching with the intent Main started, rather than a new one, keeps any extras Main put
        // on it.
        return launch(SettingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Taps the row and opens the screen it starts with the intent it built. */
    private static <A extends Activity> A open(Activity from, String row, Class<A> type) {
        tap(from, row);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails with a class-name mismatch if the row opens a different screen than the caller
        // asked for.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    @Test
    public void shippingAddressesAreAddedEditedAndDeletedAfterConfirming() {
        SettingActivity settings = settings("13800000911");
        ShippingAddressActivity list = open(settings, "收货地址", ShippingAddressActivity.class);
        AddressActivity form = open(list, "新增收货地址", AddressActivity.class);
        // A new address form has no delete action; the edit form opened later from the list does.
        assertNull(find(form, "删除地址"));
        // Saving is refused one field at a time, in this order: receiver, phone, region, detail.
        // Each save below fills one more field and expects the prompt for the next.
        tap(form, "保存");
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) find(form, "请填写收货人")).setText("李四");
        tap(form, "保存");
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        ((EditText) find(form, "请输入电话号码")).setText("13900000000");
        tap(form, "保存");
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        // Picks index 1 in each of the three region wheels; the label that follows joins province,
        // city and district with hyphens.
        pick(form, "请选择区域", 1, 1, 1);
        assertNotNull(find(form, "广东省-深圳市-南山区"));
        tap(form, "保存");
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) find(form, "请输入详细地址")).setText("科技园1号");
        // Turns on the default switch, so the list must later tag this address as default.
        tap(first(form.getWindow().getDecorView(), SwitchButton.class));
        assertTrue(first(form.getWindow().getDecorView(), SwitchButton.class).isChecked());
        tap(form, "保存");
        // The form closes after the server answers, so the success toast is checked only once it
        // is finishing.
        waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // The list reloads by itself after the form closes; seeing the new detail line proves the
        // reload.
        waitFor(() -> find(list, "科技园1号") != null);
        assertNotNull(find(list, "广东省-深圳市-南山区"));
        assertNotNull(find(list, "默认"));
        AddressActivity edit = open(list, "李四", AddressActivity.class);
        ((EditText) find(edit, "科技园1号")).setText("科技园2号");
        // A second tap turns the default switch off again, so after saving, the default tag must
        // be gone from the list.
        tap(first(edit.getWindow().getDecorView(), SwitchButton.class));
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> find(list, "科技园2号") != null);
        assertNull(find(list, "默认"));

        AddressActivity delete = open(list, "李四", AddressActivity.class);
        // The first tap only shows the confirm prompt; the address is deleted after the confirm
        // button is tapped.
        tap(delete, "删除地址");
        assertNotNull(find(delete, "是否删除该地址？"));
        tap(delete, "确定");
        waitFor(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> find(list, "李四") == null);
    }

    @Test
    public void checkoutPicksOneOfTheAddresses() {
        // Both addresses are seeded through the API rather than the form, so this test covers only
        // the list's choice mode.
        signIn("13800000912");
        for (String receiver : new String[]{"王五", "赵六"}) {
            call("POST", "receiving/add", "{\"receiver\":\"" + receiver + "\",\"phone\":\"13900000001\",\"provinceName\":\"北京市\","
                    + "\"cityName\":\"北京城区\",\"areaName\":\"东城区\",\"detailedAddress\":\"" + receiver + "家\"}");
        }
        // These extras start the list in choice mode, and addressId names the address whose row
        // starts checked.
        Intent checkout = new Intent().putExtra("isShowChiose", true).putExtra("ifDelete", true).putExtra("addressId", idOf("王五"));
        ShippingAddressActivity list = launch(ShippingAddressActivity.class, checkout);
        waitFor(() -> find(list, "赵六") != null);
        // In choice mode the add button is not shown.
        assertNull(find(list, "新增收货地址"));
        assertEquals(View.VISIBLE, row(list, "王五").findViewById(R.id.check).getVisibility());
        assertEquals(View.GONE, row(list, "赵六").findViewById(R.id.check).getVisibility());

        List<ReceivingSelectResponse.RecordsDTO> posted = new ArrayList<>();
        // Subscribes before the taps so the record the list posts on confirm is captured; the
        // assertion reads the last captured one.
        RxBus.getDefault().toObservable(ReceivingSelectResponse.RecordsDTO.class).subscribe(posted::add);
        // Tapping another row moves the single check mark to that row.
        tap(row(list, "赵六"));
        assertEquals(View.VISIBLE, row(list, "赵六").findViewById(R.id.check).getVisibility());
        assertEquals(View.GONE, row(list, "王五").findViewById(R.id.check).getVisibility());
        // Confirming finishes the list at once and posts the chosen record on RxBus.
        tap(list, "确定");
        assertTrue(list.isFinishing());
        assertEquals("赵六", posted.get(posted.size() - 1).getReceiver());
    }

    private static View row(Activity list, String receiver) {
        // Climbs parents from the receiver's text until it reaches the view that contains the
        // check icon, which is the whole list row.
        View at = find(list, receiver);
        while (at.findViewById(R.id.check) == null) at = (View) at.getParent();
        return at;
    }

    private static int idOf(String receiver) {
        // Reads up to 50 addresses. The DOTALL regex keeps the digits of the id that comes before
        // this receiver inside the same JSON object, because [^}]* cannot cross a closing brace.
        // For example, {"id":7,...,"receiver":"X"} yields 7. If the receiver is absent, replaceAll
        // returns the whole body and parseInt throws.
        return Integer.parseInt(call("POST", "receiving/select", "{\"pageNum\":1,\"pageSize\":50}")
                .replaceAll("(?s).*\"id\":(\\d+)[^}]*\"receiver\":\"" + receiver + "\".*", "$1"));
    }

    @Test
    public void privacySwitchesAreReadFromAndSavedToTheServer() {
        SettingActivity settings = settings("13800000913");
        // Sets the poster flag off on the server before the screen opens, so the switches must
        // come from the server and not from defaults.
        call("POST", "user/user/privacy/update", "{\"ifPoster\":\"0\"}");
        PrivacyManageActivity privacy = open(settings, "隐私管理", PrivacyManageActivity.class);
        List<SwitchButton> switches = new ArrayList<>();
        collect(privacy.getWindow().getDecorView(), SwitchButton.class, switches);
        // The switches follow the order of keys below: the first starts on and the second starts
        // off, matching the value just set.
        waitFor(() -> switches.get(0).isChecked() && !switches.get(1).isChecked());
        // Tapping every switch flips each one, so afterwards the second is on and the others are
        // off.
        for (SwitchButton s : switches) tap(s);
        String[] keys = {"ifModifyData", "ifPoster", "ifExperience", "ifAutobiography", "ifHome"};
        for (int i = 0; i < keys.length; i++) {
            // The server stores on as 1 and off as 0; for example, after the flips it must hold
            // "ifPoster":1 and "ifHome":0.
            String saved = "\"" + keys[i] + "\":" + (i == 1 ? 1 : 0);
            assertEquals(keys[i], i == 1, switches.get(i).isChecked());
            // Polls the privacy select endpoint until this key's new value shows.
            waitFor(() -> call("GET", "user/user/privacy/select", null).contains(saved));
        }
    }

    @Test
    public void feedbackIsSent() {
        SettingActivity settings = settings("13800000914");
        UserFeedbackActivity feedback = open(settings, "反馈我们", UserFeedbackActivity.class);
        List<EditText> fields = new ArrayList<>();
        // Fields are collected in layout order: the message first, the contact phone second.
        collect(feedback.getWindow().getDecorView(), EditText.class, fields);
        fields.get(0).setText("希望增加相册功能");
        fields.get(1).setText("13800000914");
        tap(feedback, "提交");
        waitFor(() -> toast("反馈成功"));
        // A successful send clears the message field.
        assertEquals("", fields.get(0).getText().toString());
        // server.state() shows what the test server received; the message must be among the stored
        // feedback.
        assertTrue(server.state().feedback().contains("希望增加相册功能"));
    }

    @Test
    public void webPagesOpenWithTheirAddresses() {
        SettingActivity settings = settings("13800000915");
        // Each pair is a row label and the h5 path its page must load under the server's base URL;
        // for example, the agreement page loads server.url() + "h5/agreement".
        String[][] pages = {{"用户协议", "agreement"}, {"隐私政策", "privacy"}, {"关于我们", "aboutUs"}};
        for (String[] page : pages) {
            WebViewActivity web = open(settings, page[0], WebViewActivity.class);
            assertNotNull(find(web, page[0]));
            assertEquals(server.url() + "h5/" + page[1], shadowOf(first(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
            // Clicking R.id.start must finish the page, so the next iteration opens the next page
            // from Settings again.
            web.findViewById(R.id.start).performClick();
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "image_cache.bin");
        // A 4096-byte file in the app cache, written before Settings opens, makes the size the row
        // shows non-zero.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = settings("13800000916");
        // The size carries a K suffix, and 4 KB of cache must not read 0K.
        assertTrue(right(settings, "清除缓存").endsWith("K") && !right(settings, "清除缓存").equals("0K"));
        tap(settings, "清除缓存");
        // After clearing, the row reads 0K and the file itself is deleted.
        assertEquals("0K", right(settings, "清除缓存"));
        assertFalse(cached.exists());
    }

    @Test
    public void logoutAfterConfirmClearsTheUserAndOpensLogin() {
        SettingActivity settings = settings("13800000917");
        tap(settings, "退出登录");
        assertNotNull(find(settings, "确认退出吗？"));
        // The token is still stored while the confirm prompt is open.
        assertFalse(SpUtil.getInstance().getString("tokens").isEmpty());
        tap(settings, "确定");
        assertEquals("", SpUtil.getInstance().getString("tokens"));
        assertEquals("", SpUtil.getInstance().getString("mobile"));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masks the flags so only these two are compared: login must start a new task and clear
        // the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void versionCheckOffersANewVersionOnceTheOperatorPublishesIt() {
        SettingActivity settings = settings("13800000918");
        assertNull(ShadowToast.getTextOfLatestToast()); // the check at start was silent
        // The row shows the installed version name.
        assertEquals("1.0.0", right(settings, "版本更新"));
        VersionsActivity versions = open(settings, "版本更新", VersionsActivity.class);
        tap(versions, "检查更新");
        waitFor(() -> toast("已是最新版本"));
        try {
            // Raises the server's published version to 1.1.0 with release notes; the finally block
            // puts version 1.0.0 back so later tests find no update.
            server.state().publishVersion(2, "1.1.0", "修复了一些问题", false);
            tap(versions, "检查更新");
            waitFor(() -> find(versions, "发现新版本 1.1.0") != null);
            assertNotNull(find(versions, "修复了一些问题"));
            tap(versions, "立即更新");
            assertEquals("正在下载新版本", ShadowToast.getTextOfLatestToast());
            DownloadManager downloads = (DownloadManager) versions.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = null;
            // Searches ids 0 to 99 of the shadow DownloadManager for the first enqueued request,
            // since the test does not know which id was assigned.
            for (long id = 0; request == null && id < 100; id++) request = shadowOf(downloads).getRequest(id);
            // The APK URL is the base URL plus files/app/ and a file name that contains the
            // version name.
            assertEquals(server.url() + "files/app/zpzz-1.1.0.apk", shadowOf(request).getUri().toString());

            // the silent check at start offers it too
            MainActivity main = launch(MainActivity.class, null);
            waitFor(() -> find(main, "发现新版本 1.1.0") != null);
        } finally {
            server.state().publishVersion(1, "1.0.0", "", false);
        }
    }

    @Test
    public void customerServiceIsCalledOnceThePhonePermissionIsGranted() {
        SettingActivity settings = settings("13800000919");
        // The row shows the service number Main stored before Settings opened.
        assertEquals("4008001234", right(settings, "客服电话"));
        tap(settings, "客服电话");
        // The tap first asks for the phone permission; the test answers that request itself, with
        // a denial.
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // idle(100) lets posted work run so the denial toast appears.
        idle(100);
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
        shadowOf(settings).getNextStartedActivity(); // the system's permission prompt
        // No dial intent follows the denial.
        assertNull(shadowOf(settings).getNextStartedActivity());

        // With the permission granted to the application, the next tap dials straight away:
        // ACTION_CALL to tel: plus the number.
        shadowOf(settings.getApplication()).grantPermissions(asked.requestedPermissions);
        tap(settings, "客服电话");
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
