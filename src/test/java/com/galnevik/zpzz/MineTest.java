/*
 * Robolectric tests cover the Me tab and the screens it leads to, using the same test server as
 * the other AppTest tests. Each test signs in, seeds server data with direct API calls, then
 * drives the UI and checks started intents, toasts, values stored in SpUtil and the text shown in
 * rows. The profile tests change rows through dialogs and wheel pickers. The avatar test answers
 * both the camera and the crop step itself. The two static helpers at the end find a row's edit
 * dialog and a view's following sibling.
 */
package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.setting.view.QrCodeActivity;
import com.galnevik.zpzz.ui.setting.view.UserInfoActivity;
import com.galnevik.zpzz.util.PhotoUtil;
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

import unnamed.PickerViewItem;
import unnamed.SpUtil;

/** The Me tab: the user's header and each entry. */
public class MineTest extends AppTest {

    @Test
    public void mePageShowsTheUserAndOpensEachEntry() {
        signIn("13800000901");
        // Seeds the account: sets a slogan, pulls the skuId out of the raw VIP product JSON with a
        // regex, orders that sku and marks the order paid so the header shows the VIP mark. For a
        // body such as {"skuId":12} the replacement leaves just "12".
        call("POST", "user/user/update", "{\"slogan\":\"书写人生\"}");
        String sku = call("POST", "product/vip", null).replaceAll(".*\"skuId\":(\\d+).*", "$1");
        String order = call("POST", "order/generate", "{\"productSkuId\":" + sku + "}").replaceAll(".*\"orderId\":(\\d+).*", "$1");
        server.state().markOrderPaid(Integer.parseInt(order));
        // CALL_PHONE is granted so the customer service entry can start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        MainActivity main = launch(MainActivity.class, null);
        tap(main, "我的");
        waitFor(() -> find(main, "用户0901") != null);
        assertNotNull(find(main, "书写人生"));
        assertNotNull(find(main, "4008001234"));
        assertEquals(View.VISIBLE, next(find(main, "用户0901")).getVisibility());   // VIP mark
        assertEquals(View.VISIBLE, next(find(main, "消息")).getVisibility());      // unread: the welcome message

        // Each pair maps a label to the class name under com.galnevik.zpzz.ui that tapping it must
        // start; the label is also the assertion message.
        String[][] entries = {{"用户0901", "setting.view.UserInfoActivity"}, {"消息", "mine.view.InformationActivity"},
                {"设置", "setting.view.SettingActivity"}, {"码", "setting.view.QrCodeActivity"},
                {"定制服务", "customization.ui.CustomizationActivity"}, {"我的钱包", "setting.view.WalletActivity"},
                {"我的经历", "mine.view.ExperienceActivity"}, {"邀请有礼", "setting.view.InviteActivity"}};
        for (String[] entry : entries) {
            tap(main, entry[0]);
            assertEquals(entry[0], "com.galnevik.zpzz.ui." + entry[1], nextStarted(main));
        }
        // The guide entry is checked by the web page URL it passes, built from the server's base
        // URL, and the service entry by the number it dials.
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
        // Waits for the profile to load before editing; each edit is then checked through the
        // toast, the stored value and the row text.
        waitFor(() -> "用户0902".equals(right(page, "姓名")));
        typeIntoRow(page, "姓名", "张三");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", SpUtil.getInstance().getString("name"));
        tap(page, "身份证号");
        // The ID dialog validates as the text changes, so the invalid number shows its toast
        // without confirming; the corrected number ending in X is accepted on confirm.
        EditText card = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
        card.setText("110105194912310021");
        assertEquals("身份证号码无效", ShadowToast.getTextOfLatestToast());
        card.setText("11010519491231002X");
        tap(page, "确定");
        waitFor(() -> "11010519491231002X".equals(right(page, "身份证号")));
        typeIntoRow(page, "个人留言", "书写人生");
        assertEquals("书写人生", SpUtil.getInstance().getString("slogan"));
        typeIntoRow(page, "职业", "教师");

        // The indexes given to pick set wheel positions, and each expected text is what those
        // positions give with the server's region and option data, for example 1, 0, 1 for the
        // current address.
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
        // The first switch button on the page is tapped and must end up checked.
        tap(first(page.getWindow().getDecorView(), SwitchButton.class));
        waitFor(() -> first(page.getWindow().getDecorView(), SwitchButton.class).isChecked());

        // the current address picker opens on the saved district
        tap(page, "现居地址");
        // Reopening waits for all three wheels; the third must sit on the saved district.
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
        // The chooser's first item takes a photo: a 60 by 40 PNG is served at the output URI the
        // camera intent names, RESULT_OK is returned, then the real crop activity runs and its
        // result is fed back.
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
        // The upload is done once the stored image URL points under upload/user/.
        waitFor(() -> SpUtil.getInstance().getString("imgUrl").contains("upload/user/"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        String first = SpUtil.getInstance().getString("imgUrl");
        tap(next(find(page, "头像")));
        // The second source is the gallery; any change of the stored URL shows the new upload
        // replaced the first.
        pickPhoto(page);
        waitFor(() -> !first.equals(SpUtil.getInstance().getString("imgUrl")));
    }

    @Test
    public void qrCardIsSavedToTheGalleryAndSharedToWeChat() throws Exception {
        signIn("13800000904");
        // The address is seeded through the API, and the card joins its three parts with spaced
        // dashes.
        call("POST", "user/user/update", "{\"provinceName\":\"浙江省\",\"cityName\":\"杭州市\",\"areaName\":\"西湖区\"}");
        QrCodeActivity card = launch(QrCodeActivity.class, null);
        waitFor(() -> find(card, "用户0904") != null);
        assertNotNull(find(card, "浙江省 - 杭州市 - 西湖区"));

        // Storage permissions are granted so saving goes straight to MediaStore, and the first
        // insert must target external images.
        shadowOf(card.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(card, "保存到相册");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(card.getContentResolver()).getInsertStatements().get(0).getUri());

        // With WeChat installed, sharing sends a request to the WeChat package for the chat
        // session scene.
        installWeChat();
        tap(card, "分享到微信");
        Intent weChat = shadowOf(card.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
        assertEquals(SendMessageToWX.Req.WXSceneSession, weChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
    }

    // ---------------------------------------------------------------- the user's hands and eyes

    /** Taps the row, types into the dialog it opens and confirms; waits for the row to show it. */
    static void typeIntoRow(Activity activity, String row, String text) {
        tap(activity, row);
        // The text goes into the first EditText of the latest dialog, which must be the one this
        // row opened; the wait ends only when the row shows exactly that text.
        first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(text);
        tap(activity, "确定");
        waitFor(() -> text.equals(right(activity, row)));
    }

    /** The view drawn after the given one in its parent (a mark beside a text). */
    static View next(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // Returns the sibling at the next index; for the last child getChildAt gives null.
        return parent.getChildAt(parent.indexOfChild(view) + 1);
    }
}
