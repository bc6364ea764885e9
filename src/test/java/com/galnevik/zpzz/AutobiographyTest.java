package com.galnevik.zpzz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.autobiography.ui.MessageBoardAddActivity;
import com.galnevik.zpzz.ui.autobiography.ui.MyFamilyAddActivity;
import com.galnevik.zpzz.ui.autobiography.ui.MyFamilyOtherActivity;
import com.galnevik.zpzz.ui.autobiography.ui.MyFamilyUserAddActivity;
import com.galnevik.zpzz.ui.autobiography.ui.PosterFragment;
import com.galnevik.zpzz.ui.customization.ui.CustomizationActivity;
import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;
import com.galnevik.zpzz.ui.mine.view.InformationActivity;
import com.galnevik.zpzz.ui.mine.view.InformationInviteListActivity;
import com.galnevik.zpzz.widget.WeiXinShareWindowDialog;
import com.previewlibrary.GPreviewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import cn.jzvd.Jzvd;
import unnamed.SpUtil;

/** Home page, poster, message board and household, driven from the main screen as a user would. */
public class AutobiographyTest extends AppTest {

    @Test
    public void homeShowsIntroVideoThroughCacheAndExamplesThatOpen() {
        // User 1301 writes an autobiography so the home grid has an example. The later signIn
        // replaces the stored token, so the screen runs as user 1300.
        signIn("13900001301");
        call("POST", "autobiography/add", "{\"context\":\"我的一生\"}");
        server.state().publishIntroVideo(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        signIn("13900001300");
        MainActivity main = launch(MainActivity.class, null);
        View example = see(main.getWindow().getDecorView(), "用户1301");
        assertNotNull(find(main.getWindow().getDecorView(), "我的自传"));
        assertNotNull(find(main.getWindow().getDecorView(), "书写自己的过往，留给家人的记忆"));
        // The example's label sits two levels below the grid, so its grandparent is the
        // RecyclerView whose span count is checked.
        RecyclerView grid = (RecyclerView) example.getParent().getParent();
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Jzvd player = main.findViewById(R.id.home_video_player);
        // The player's address is the server address plus the fixed path of the intro video.
        String url = server.url() + "files/static/intro.mp4";
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());

        tap(example);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The example opens in WebViewActivity, on a person page whose address starts with a param
        // query.
        assertTrue(page.getStringExtra("webUrl").startsWith(server.url() + "h5/person?param="));
    }

    @Test
    public void posterLoadsPageWithTokenAndServesItsBridgeAndFileChooser() throws Exception {
        String token = signIn("13900001310");
        MainActivity main = openTab("海报");
        WebView web = first(main.getWindow().getDecorView(), WebView.class);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The poster page's address carries the token that signIn stored, so the page loads as
        // this user.
        assertEquals(server.url() + "h5/playbill?token=" + token, shadowOf(web).getLastLoadedUrl());

        // The bridge is the object the fragment registered under the name tryJump. Its methods are
        // called directly here, not from page script.
        PosterFragment.JsBridge bridge = (PosterFragment.JsBridge) shadowOf(web).getJavascriptInterface("tryJump");
        bridge.goShop();
        assertEquals(CustomizationActivity.class.getName(), nextStarted(main));
        // shareMsgTest runs on a separate thread, as a script bridge call would. After join,
        // idle(0) runs what it posted to the main looper, and that shows the share dialog.
        Thread bridgeThread = new Thread(() -> bridge.shareMsgTest(server.url() + "h5/person", "用户1310", ""));
        bridgeThread.start();
        bridgeThread.join();
        idle(0);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof WeiXinShareWindowDialog && share.isShowing());
        tap(find(share.getWindow().getDecorView(), "微信好友"));
        assertFalse(share.isShowing());

        Uri[][] chosen = new Uri[1][];
        // The chooser callback stores the picked URIs in chosen[0]. The app answers by starting a
        // chooser intent, and the result handed back must reach the callback as a one-element
        // array.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri picked = Uri.fromFile(picture(main));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, chosen[0]);
    }

    @Test
    public void boardShowsPostsTwentyAPageWithInlineVideo() {
        signIn("13900001320");
        // Twenty-five text posts and one video post are seeded. The total is read back because
        // earlier tests in the same server run add posts too.
        for (int i = 0; i < 25; i++) call("POST", "comments/add", "{\"content\":\"第" + i + "条\"}");
        call("POST", "comments/add", "{\"content\":\"一段视频\",\"mediaType\":\"2\",\"url\":\"upload/comments/v.mp4\"}");
        int total = Integer.parseInt(call("POST", "comments/query", "{\"pageNum\":1,\"pageSize\":1}")
                .replaceAll(".*\"total\":(\\d+).*", "$1"));
        MainActivity main = openTab("寄哀思");
        RecyclerView list = first(board(main), RecyclerView.class);
        // The first page holds 20 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        View row = (View) see(list, "一段视频").getParent();
        Jzvd player = row.findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        // A video post's relative url is played from the server's files path.
        assertEquals(server.url() + "files/upload/comments/v.mp4", player.jzDataSource.getCurrentUrl().toString());

        first(board(main), com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout.class).startLoadMore();
        // Loading more brings the list to 40 rows, or to the total when fewer posts exist.
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(40, total));
    }

    @Test
    public void postWithHeadImageNameTextAndVideoIsCompressedUploadedAndListed() throws Exception {
        signIn("13900001330");
        MainActivity main = openTab("寄哀思");
        RecyclerView list = first(board(main), RecyclerView.class);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        tap(find(board(main), "留言"));
        // Tapping 留言 only starts the form. launch then builds the form from that intent.
        MessageBoardAddActivity add = launch(MessageBoardAddActivity.class, shadowOf(main).getNextStartedActivity());
        View screen = add.getWindow().getDecorView();
        assertNotNull(find(screen, "添加"));
        // The header image goes through the photo chooser, and PhotoUtil's crop result returns to
        // the form.
        tap(find(screen, "更换题头图片"));
        pickPhoto(add);
        field(add, "请输入署名").setText("小明");
        field(add, "请输入内容").setText("永远怀念");
        // an image is previewed full size, then swapped for a video
        tap(add.findViewById(R.id.message_image));
        pickPhoto(add);
        // With an image already picked, the same tap opens the full-size preview instead of the
        // chooser.
        tap(add.findViewById(R.id.message_image));
        assertEquals(GPreviewActivity.class.getName(), nextStarted(add));
        tap(first((ViewGroup) add.findViewById(R.id.bg), android.widget.ImageView.class));
        tap(add.findViewById(R.id.message_video_add));
        // A clip of 300999 ms is accepted here, while 301000 ms is rejected in the next test, so
        // the length limit falls between the two.
        pickVideo(add, "video/mp4", "300999");
        assertEquals(View.VISIBLE, add.findViewById(R.id.videoplayer).getVisibility());

        tap(find(screen, "提交"));
        waitFor(add::isFinishing);
        String posted = call("POST", "comments/query", "{\"pageNum\":1,\"pageSize\":5}");
        // The stored post must carry the name, an uploaded png header, the text, media type 2 and
        // an uploaded mp4, in this field order.
        assertTrue(posted, posted.matches(".*\"authorName\":\"小明\",\"authorImgUrl\":\"[^\"]+/upload/comments/\\w+\\.png\","
                + "\"content\":\"永远怀念\",\"mediaType\":2,\"url\":\"[^\"]+/upload/comments/\\w+\\.mp4\".*"));
        // The board list shows the new post without the tab being reopened.
        see(list, "永远怀念");
    }

    @Test
    public void postNeedsContentOrMediaAndAShortVideo() throws Exception {
        signIn("13900001340");
        MessageBoardAddActivity add = launch(MessageBoardAddActivity.class, null);
        tap(find(add.getWindow().getDecorView(), "提交"));
        // With no text and no media, submitting shows a toast and the form stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        tap(add.findViewById(R.id.message_video_add));
        // A picked file whose reported type is not video is refused with its own toast.
        pickVideo(add, "image/png", "1000");
        assertEquals("请选择视频文件", ShadowToast.getTextOfLatestToast());
        tap(add.findViewById(R.id.message_video_add));
        pickVideo(add, "video/mp4", "301000");
        // A 301000 ms clip is refused and the player stays hidden.
        assertEquals("视频需要小于5分钟", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, add.findViewById(R.id.videoplayer).getVisibility());
    }

    @Test
    public void ownPostOpensForEditAndSaves() {
        signIn("13900001351");
        call("POST", "comments/add", "{\"content\":\"别人的留言\"}");
        signIn("13900001350");
        call("POST", "comments/add", "{\"content\":\"旧的留言\"}");
        MainActivity main = openTab("寄哀思");
        // After a tap on the board's header line, the other user's post is not on the board and no
        // screen has been started.
        tap(see(board(main), "文明留言，寄托哀思。"));
        assertNull(find(board(main), "别人的留言"));
        assertNull(nextStarted(main));
        tap(see(board(main), "旧的留言"));
        // The signed-in user's own post opens the form in edit mode, with its text filled in.
        MessageBoardAddActivity edit = launch(MessageBoardAddActivity.class, shadowOf(main).getNextStartedActivity());
        View screen = edit.getWindow().getDecorView();
        assertNotNull(find(screen, "编辑"));
        EditText content = field(edit, "请输入内容");
        assertEquals("旧的留言", content.getText().toString());
        content.setText("新的留言");
        tap(find(screen, "提交"));
        waitFor(edit::isFinishing);
        assertTrue(call("POST", "comments/query", "{\"pageNum\":1,\"pageSize\":50}").contains("新的留言"));
        see(board(main), "新的留言");
        // The edited post replaces the old one in the list; it is not added beside it.
        assertNull(find(board(main), "旧的留言"));
    }

    @Test
    public void memberIsAddedWithAvatarNameAndRelation() throws Exception {
        signIn("13900001360");
        MainActivity main = openTab("家庭");
        tap(see(household(main), "添加家庭成员"));
        MyFamilyAddActivity family = launch(MyFamilyAddActivity.class, shadowOf(main).getNextStartedActivity());
        see(family.getWindow().getDecorView(), "用户1360");
        tap(find(family.getWindow().getDecorView(), "父亲"));
        MyFamilyUserAddActivity form = launch(MyFamilyUserAddActivity.class, shadowOf(family).getNextStartedActivity());
        View screen = form.getWindow().getDecorView();
        assertNotNull(find(screen, "添加成员"));
        tap(find(screen, "保存"));
        // Save checks the fields in turn (avatar, then name, then relation), each with its own
        // toast.
        assertEquals("请选择头像图片", ShadowToast.getTextOfLatestToast());
        tap(find(screen, "头像"));
        pickPhoto(form);
        // The picked avatar may take some time to register, so save is tapped again until its
        // toast no longer reports a missing avatar.
        waitFor(() -> {
            tap(find(screen, "保存"));
            return !toast("请选择头像图片");
        });
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        tap(find(screen, "姓名"));
        input("张大山");
        tap(find(screen, "保存"));
        assertEquals("请选择关系", ShadowToast.getTextOfLatestToast());
        tap(find(screen, "关系"));
        tap(form.findViewById(R.id.iv_lift));
        assertNotNull(find(screen, "父亲"));
        tap(find(screen, "保存"));
        waitFor(form::isFinishing);
        see(household(main), "张大山");
        // These tests read the signed-in user's household with appUserId=0. The new member must
        // appear there with an uploaded png avatar.
        assertTrue(call("GET", "home/select?appUserId=0", null).matches(".*\"name\":\"张大山\",\"imgUrl\":\"[^\"]+/upload/user/\\w+\\.png\".*"));
    }

    @Test
    public void householdWithOnlyAChildShowsTheChild() {
        signIn("13900001365");
        // A household holding only a child member, with relation 3 and position 0, must still show
        // that child.
        call("POST", "home/add", "{\"name\":\"张小宝\",\"relations\":\"3\",\"position\":\"0\",\"imgUrl\":\"upload/user/c.png\"}");
        see(household(openTab("家庭")), "张小宝");
    }

    @Test
    public void memberFieldsSaveAsTheyChangeAndMemberIsDeleted() {
        signIn("13900001370");
        call("POST", "home/add", "{\"name\":\"李秀英\",\"relations\":\"2\",\"imgUrl\":\"upload/user/m.png\"}");
        MainActivity main = openTab("家庭");
        see(household(main), "李秀英");
        tap(find(household(main), "母亲"));
        MyFamilyUserAddActivity form = launch(MyFamilyUserAddActivity.class, shadowOf(main).getNextStartedActivity());
        View screen = form.getWindow().getDecorView();
        assertNotNull(find(screen, "个人信息"));
        tap(find(screen, "姓名"));
        // An empty name is refused with a toast, and the old name stays on screen.
        input("");
        waitFor(() -> toast("请输入姓名"));
        assertNotNull(find(screen, "李秀英"));
        tap(find(screen, "姓名"));
        input("李秀兰");
        // A changed name is saved at once. Both the form and the household page show it without
        // save being pressed.
        see(screen, "李秀兰");
        see(household(main), "李秀兰");

        tap(find(screen, "删除成员"));
        assertTrue(dialogShows("是否删除当前成员。"));
        // Confirming the dialog deletes the member. The form closes, the server no longer lists
        // the member and the household page drops it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(form::isFinishing);
        assertFalse(call("GET", "home/select?appUserId=0", null).contains("李秀兰"));
        waitFor(() -> find(household(main), "李秀兰") == null);
    }

    @Test
    public void memberIsLinkedToARegisteredUserAndUnlinked() {
        // The relative signs in first and keeps a token. The second signIn makes this user's token
        // the stored one.
        String relative = signIn("13900001381");
        String me = signIn("13900001380");
        call("POST", "home/add", "{\"name\":\"王父\",\"relations\":\"1\",\"phone\":\"13900001389\",\"imgUrl\":\"upload/user/f.png\"}");
        call("POST", "home/add", "{\"name\":\"王母\",\"relations\":\"2\",\"phone\":\"13900001381\",\"imgUrl\":\"upload/user/m.png\"}");
        MyFamilyAddActivity family = launch(MyFamilyAddActivity.class, null);
        View father = openMember(family, "王父", "父亲");
        // The father's phone belongs to no registered user, so linking shows the not-registered
        // dialog.
        tap(find(father, "关联用户"));
        waitFor(() -> dialogShows("该手机号或身份证成员没有注册APP，无法关联成员"));
        View mother = openMember(family, "王母", "母亲");
        tap(find(mother, "关联用户"));
        waitFor(() -> dialogShows("邀请关联"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> toast("消息已发送"));

        // Swapping the stored token acts as the relative without a new sign-in. The token is set
        // back before the unlink.
        SpUtil.getInstance().put("tokens", relative);
        InformationActivity messages = launch(InformationActivity.class, null);
        tap(see(messages, "邀请消息"));
        InformationInviteListActivity invites = launch(InformationInviteListActivity.class, shadowOf(messages).getNextStartedActivity());
        tap(see(invites, "同意"));
        see(invites, "已同意");
        SpUtil.getInstance().put("tokens", me);
        View linked = openMember(launch(MyFamilyAddActivity.class, null), "王母", "母亲");
        tap(find(linked, "解除关联"));
        assertTrue(dialogShows("是否与当前成员解除关联绑定。"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> toast("已解除关联"));
        assertNotNull(find(linked, "关联用户"));
        // After unlinking, the mother's record has ifBind 0 and appUserId 0 again.
        assertTrue(call("GET", "home/select?appUserId=0", null).matches(".*\"ifBind\":0,\"appUserId\":0,[^}]*\"name\":\"王母\".*"));
    }

    @Test
    public void linkedRelativeShowsTheirHousehold() {
        String relative = signIn("13900001391");
        call("POST", "home/add", "{\"name\":\"王妻\",\"relations\":\"6\",\"imgUrl\":\"upload/user/w.png\"}");
        String me = signIn("13900001390");
        call("POST", "home/add", "{\"name\":\"王母\",\"relations\":\"2\",\"imgUrl\":\"upload/user/m.png\"}");
        // The member id and the relative's user id are cut from the JSON with regular expressions.
        // The link request is then sent straight to the API.
        String id = call("GET", "home/select?appUserId=0", null).replaceAll(".*\"id\":(\\d+),[^{]*\"name\":\"王母\".*", "$1");
        String other = call("GET", "home/appUserId/find?phone=13900001391", null).replaceAll(".*\"id\":(\\d+).*", "$1");
        call("POST", "home/bind/launch", "{\"appUserId\":" + other + ",\"homeId\":" + id + ",\"relations\":2}");
        SpUtil.getInstance().put("tokens", relative);
        // Acting on their own token, the relative takes the messageId from the type-2 message list
        // and accepts that invite.
        String message = call("GET", "message/list?pageNum=1&pageSize=20&type=2", null).replaceAll(".*\"messageId\":(\\d+).*", "$1");
        call("POST", "home/ifBind", "{\"messageId\":" + message + ",\"ifBind\":1}");
        SpUtil.getInstance().put("tokens", me);

        MainActivity main = openTab("家庭");
        see(household(main), "王母");
        tap(find(household(main), "母亲"));
        Intent open = shadowOf(main).getNextStartedActivity();
        // A linked member opens MyFamilyOtherActivity, the relative's household, instead of the
        // member form.
        assertEquals(MyFamilyOtherActivity.class.getName(), open.getComponent().getClassName());
        MyFamilyOtherActivity others = launch(MyFamilyOtherActivity.class, open);
        see(others.getWindow().getDecorView(), "王妻");
        assertNotNull(find(others.getWindow().getDecorView(), "用户1391"));
        tap(find(others.getWindow().getDecorView(), "返回我的家庭"));
        assertTrue(others.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** The system's media store answering for a picked clip: its type. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the value set by pickVideo is what getType returns to the app.
         */
        static String type;
        @Override public boolean onCreate() { return true; }
        /**
         * Every URI gets the type of the current pick. The provider's other operations return null
         * or 0.
         */
        @Override public String getType(Uri uri) { return type; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Counts picks, so each clip gets a new content URI: media/1, then media/2, and so on.
     */
    private static int clips;

    /** Opens the main screen, its Autobiography tab and one of that tab's pages. */
    private static MainActivity openTab(String page) {
        MainActivity main = launch(MainActivity.class, null);
        // The Autobiography tab and then the page are found and tapped by their labels.
        tap(find(main.getWindow().getDecorView(), "自传"));
        tap(find(main.getWindow().getDecorView(), page));
        return main;
    }

    private static View board(MainActivity main) {
        return page(main, com.galnevik.zpzz.ui.autobiography.ui.MessageBoardFragment.class);
    }

    private static View household(MainActivity main) {
        return page(main, com.galnevik.zpzz.ui.autobiography.ui.FamilyMyFragment.class);
    }

    private static View page(MainActivity main, Class<? extends Fragment> type) {
        // Returns the root view of the first attached fragment of the type. A missing page fails
        // the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type);
    }

    /** Waits for the member's name on the household screen, taps its slot and opens the member form it asks for. */
    private static View openMember(Activity family, String name, String slot) {
        see(family.getWindow().getDecorView(), name);
        tap(find(family.getWindow().getDecorView(), slot));
        // The form is built from the intent that the household screen started.
        return launch(MyFamilyUserAddActivity.class, shadowOf(family).getNextStartedActivity()).getWindow().getDecorView();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // True only when the latest dialog is showing and contains the text.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /** A small picture file, as the camera or gallery would hand over. */
    private static File picture(Activity activity) throws Exception {
        // A 60 by 40 red picture, written to the app's files directory as a full-quality PNG.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getFilesDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Plays the gallery answering a video pick with a clip of that type and length, as the media framework reads it. */
    private static void pickVideo(Activity activity, String type, String millis) {
        Uri uri = Uri.parse("content://media/external/video/media/" + ++clips);
        Media.type = type;
        // Registering under the media authority lets the app's type lookup reach Media.
        ShadowContentResolver.registerProviderInternal("media", new Media());
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(new byte[64]) {
            @Override
            public void close() {
                // When the app closes the 64-byte stream, every file in the cache directory is
                // given the clip's duration and a 640 by 360 unrotated size. A copy written there
                // therefore reads back with the length under test.
                for (File f : activity.getCacheDir().listFiles()) {
                    ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
                    ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
                    ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
                    ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
                }
            }
        });
        // The intent the app started for the video pick is answered with the URI, and 100 ms of
        // looper time lets the app handle the result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
        idle(100);
    }
}
