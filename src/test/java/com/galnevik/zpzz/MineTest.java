package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.setting.view.QrCodeActivity;
import com.galnevik.zpzz.ui.setting.view.UserInfoActivity;
import com.galnevik.zpzz.util.PhotoUtil;
import com.galnevik.zpzz.widget.CommonSelectionView;
import com.suke.widget.SwitchButton;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.PickerViewItem;
import unnamed.SpUtil;

/** The Me tab: the user's header and each entry. */
public class MineTest extends AppTest {

    @Test
    public void mePageShowsTheUserAndOpensEachEntry() {
        signIn("13800000901");
        call("POST", "user/user/update", "{\"slogan\":\"书写人生\"}");
        String sku = call("POST", "product/vip", null).replaceAll(".*\"skuId\":(\\d+).*", "$1");
        String order = call("POST", "order/generate", "{\"productSkuId\":" + sku + "}").replaceAll(".*\"orderId\":(\\d+).*", "$1");
        server.state().markOrderPaid(Integer.parseInt(order));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        MainActivity main = launch(MainActivity.class, null);
        tap(main, "我的");
        waitFor(() -> find(main, "用户0901") != null);
        assertNotNull(find(main, "书写人生"));
        assertNotNull(find(main, "4008001234"));
        assertEquals(View.VISIBLE, next(find(main, "用户0901")).getVisibility());   // VIP mark
        assertEquals(View.VISIBLE, next(find(main, "消息")).getVisibility());      // unread: the welcome message

        String[][] entries = {{"用户0901", "setting.view.UserInfoActivity"}, {"消息", "mine.view.InformationActivity"},
                {"设置", "setting.view.SettingActivity"}, {"码", "setting.view.QrCodeActivity"},
                {"定制服务", "customization.ui.CustomizationActivity"}, {"我的钱包", "setting.view.WalletActivity"},
                {"我的经历", "mine.view.ExperienceActivity"}, {"邀请有礼", "setting.view.InviteActivity"}};
        for (String[] entry : entries) {
            tap(main, entry[0]);
            assertEquals(entry[0], "com.galnevik.zpzz.ui." + entry[1], nextStarted(main));
        }
        tap(main, "使用指南");
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(server.url() + "h5/help", guide.getStringExtra("webUrl"));
        tap(main, "联系客服");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void profileEditsSaveAndReload() {
        signIn("13800000902");
        UserInfoActivity page = launch(UserInfoActivity.class, null);
        waitFor(() -> "用户0902".equals(right(page, "姓名")));
        type(page, "姓名", "张三");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", SpUtil.getInstance().getString("name"));
        tap(page, "身份证号");
        EditText card = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        card.setText("110105194912310021");
        assertEquals("身份证号码无效", ShadowToast.getTextOfLatestToast());
        card.setText("11010519491231002X");
        tap(page, "确定");
        waitFor(() -> "11010519491231002X".equals(right(page, "身份证号")));
        type(page, "个人留言", "书写人生");
        assertEquals("书写人生", SpUtil.getInstance().getString("slogan"));
        type(page, "职业", "教师");

        pick(page, "性别", 1);
        waitFor(() -> "女".equals(right(page, "性别")));
        pick(page, "学历", 1);
        waitFor(() -> "专科".equals(right(page, "学历")));
        pick(page, "出生日期", 2, 2);
        waitFor(() -> "1972-03-01".equals(right(page, "出生日期")));
        pick(page, "现居地址", 1, 0, 1);
        waitFor(() -> "广东省-广州市-天河区".equals(right(page, "现居地址")));
        pick(page, "家乡地址", 0, 0, 0);
        waitFor(() -> "北京市-北京城区-东城区".equals(right(page, "家乡地址")));
        tap(first(page.getWindow().getDecorView(), SwitchButton.class));
        waitFor(() -> first(page.getWindow().getDecorView(), SwitchButton.class).isChecked());

        // the current address picker opens on the saved district
        tap(page, "现居地址");
        waitFor(() -> wheels(page).size() == 3);
        WheelView areas = wheels(page).get(2);
        assertEquals("天河区", ((PickerViewItem) areas.getAdapter().getItem(areas.getCurrentItem())).getPickerViewText());
    }

    @Test
    public void avatarFromTheCameraOrGalleryIsUploadedAndSaved() throws Exception {
        signIn("13800000903");
        UserInfoActivity page = launch(UserInfoActivity.class, null);
        waitFor(() -> "用户0903".equals(right(page, "姓名")));
        tap(next(find(page, "头像")));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, photo);
        shadowOf(page.getContentResolver()).registerInputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT),
                new ByteArrayInputStream(photo.toByteArray()));
        shadowOf(page).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        Activity cropper = Robolectric.buildActivity(PhotoUtil.CropActivity.class, crop).setup().get();
        shadowOf(page).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitFor(() -> SpUtil.getInstance().getString("imgUrl").contains("upload/user/"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        String first = SpUtil.getInstance().getString("imgUrl");
        tap(next(find(page, "头像")));
        pickPhoto(page);
        waitFor(() -> !first.equals(SpUtil.getInstance().getString("imgUrl")));
    }

    @Test
    public void qrCardIsSavedToTheGalleryAndSharedToWeChat() throws Exception {
        signIn("13800000904");
        call("POST", "user/user/update", "{\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"areaName\":\"西湖区\"}");
        QrCodeActivity card = launch(QrCodeActivity.class, null);
        waitFor(() -> find(card, "用户0904") != null);
        assertNotNull(find(card, "浙江省 - 杭州市 - 西湖区"));

        shadowOf(card.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(card, "保存到相册");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(card.getContentResolver()).getInsertStatements().get(0).getUri());

        installWeChat();
        tap(card, "分享到微信");
        Intent weChat = shadowOf(card.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
        assertEquals(SendMessageToWX.Req.WXSceneSession, weChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    // ---------------------------------------------------------------- the user's hands and eyes

    /** The right-hand text of the row labelled so. */
    static String right(Activity activity, String label) {
        View at = find(activity, label);
        while (at != null && !(at instanceof CommonSelectionView)) at = (View) at.getParent();
        assertNotNull(label, at);
        return ((CommonSelectionView) at).getTvRight().getText().toString();
    }

    /** Taps the row, types into the dialog it opens and confirms; waits for the row to show it. */
    static void type(Activity activity, String row, String text) {
        tap(activity, row);
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(text);
        tap(activity, "确定");
        waitFor(() -> text.equals(right(activity, row)));
    }

    /** Taps the row, turns each wheel of the picker it opens by the given steps and confirms. */
    static void pick(Activity activity, String row, int... steps) {
        tap(activity, row);
        waitFor(() -> !wheels(activity).isEmpty());
        for (int i = 0; i < steps.length; i++) {
            if (steps[i] != 0) spin(wheels(activity).get(i), steps[i]);
        }
        sleep(500); // the pickers drop a second tap within half a second (of the wall clock)
        tap(activity, "确定");
    }

    static List<WheelView> wheels(Activity activity) {
        List<WheelView> wheels = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), WheelView.class, wheels);
        wheels.removeIf(w -> !w.isShown());
        return wheels;
    }

    /** Drags the wheel up item by item, slowly, letting go each time. */
    static void spin(WheelView wheel, int items) {
        float step = wheel.getHeight() / 5f, y = wheel.getHeight() / 2f;
        for (int k = 0; k < 3 * items; k++) {
            long t = SystemClock.uptimeMillis();
            int action = k % 3 == 0 ? MotionEvent.ACTION_DOWN : k % 3 == 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, k % 3 == 0 ? y : y - step, 0));
            idle(300);
        }
    }

    static <T extends View> T first(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found.get(0);
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    /** The view drawn after the given one in its parent (a mark beside a text). */
    static View next(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }

    /** The shown text (or hint of an empty field), in the open dialog first, else on the screen. */
    static TextView find(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            TextView t = (TextView) view;
            if (text.equals(t.getText().toString()) || t.getText().length() == 0 && t.getHint() != null && text.equals(t.getHint().toString())) {
                return t;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tap(Activity activity, String text) {
        View view = find(activity, text);
        assertNotNull(text, view);
        tap(view);
    }

    /** A finger on the view: the clickable view on top under its centre, from the view outwards. */
    static void tap(View view) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            ViewGroup parent = at.getParent() instanceof ViewGroup ? (ViewGroup) at.getParent() : null;
            int index = parent == null ? 0 : parent.indexOfChild(at);
            int x = (at.getLeft() + at.getRight()) / 2, y = (at.getTop() + at.getBottom()) / 2;
            for (int i = parent == null ? -1 : parent.getChildCount() - 1; i >= 0; i--) {
                View c = i == index ? at : parent.getChildAt(i);
                if (c.isClickable() && c.isEnabled() && c.isShown() && x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()) {
                    c.performClick();
                    idle(600);
                    return;
                }
            }
        }
        fail("nothing to tap at " + view);
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ignored) {
        }
    }

    /** Waits, as the user would, until the screen shows what the server answered. */
    static void waitFor(BooleanSupplier shown) {
        for (int i = 0; i < 200 && !shown.getAsBoolean(); i++) {
            sleep(10);
            idle(50);
        }
        assertTrue(shown.getAsBoolean());
    }
}
