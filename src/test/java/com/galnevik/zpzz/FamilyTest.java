/*
 * Robolectric tests for the genealogy features. They cover the tree list on the main tab, creating
 * a tree with a head image and template, deleting it, and the surname directory. They also cover
 * turning the tree's cover and recentring it, searching members, and adding, viewing, editing,
 * deleting and inviting members. Data is seeded through the server API by family(), which stores
 * the new tree's id in familyId. openTree() opens that tree the way a user does and keeps its
 * ActivityController in treeScreen, so tests can stop and restart the tree around child screens.
 * node(), member() and tapNode() read the tree's loaded model, so they need openTree() to have run
 * first.
 */
package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.treemap.GysoTreeView;
import com.galnevik.treemap.model.NodeModel;
import com.galnevik.zpzz.bean.FamilyDetailsResponse;
import com.galnevik.zpzz.ui.family.view.FamilyAddActivity;
import com.galnevik.zpzz.ui.family.view.FamilyDetailsActivity;
import com.galnevik.zpzz.ui.family.view.FamilyDetailsAddActivity;
import com.galnevik.zpzz.ui.family.view.FamilyNameActivity;
import com.galnevik.zpzz.ui.family.view.FamilyNameDetailsActivity;
import com.galnevik.zpzz.ui.family.view.FamilyNextActivity;
import com.galnevik.zpzz.ui.family.view.FamilySearchActivity;
import com.galnevik.zpzz.ui.family.view.FamilyUserDetailsActivity;
import com.galnevik.zpzz.ui.family.view.FamilyUserDetailsEditActivity;
import com.galnevik.zpzz.ui.family.viewModel.FamilyDetailsAddViewModel;
import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.main.view.WebViewActivity;
import com.galnevik.zpzz.widget.bookPage.Pager;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

public class FamilyTest extends AppTest {

    @Test
    public void listTreesWithEmptyViewAndRefresh() {
        signIn("13912000001");
        MainActivity main = launch(MainActivity.class, null);
        tap(main, "族谱");
        // A fresh account has no trees, so the empty view shows first. The tree is then created
        // over the API, behind the UI's back.
        waitFor(() -> find(main, "还没有族谱，点击创建") != null);
        call("POST", "family/add", "{\"familyName\":\"王氏族谱\",\"familyDesc\":\"太原\"}");
        // The refresh layout is found by walking up from the empty view's text, and a refresh
        // picks up the tree created over the API.
        refreshLayout(find(main, "还没有族谱，点击创建")).startRefresh();
        waitFor(() -> find(main, "王氏族谱") != null);
        assertNotNull(find(main, "太原"));
        assertNull(find(main, "还没有族谱，点击创建"));
        tap(main, "王氏族谱");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FamilyDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("王氏族谱", open.getStringExtra("familyName"));
        // The details intent carries the tree's server id (positive) and an absolute image URL
        // besides the name.
        assertTrue(open.getIntExtra("familyId", 0) > 0 && open.getStringExtra("familyImgUrl").startsWith("http"));
    }

    @Test
    public void createTreeWithHeadImageAndTemplate() throws Exception {
        signIn("13912000002");
        MainActivity main = launch(MainActivity.class, null);
        tap(main, "族谱");
        tap(main, "创建族谱");
        FamilyAddActivity add = launch(FamilyAddActivity.class, shadowOf(main).getNextStartedActivity());
        // "下一步" without a name only toasts and starts nothing.
        tap(add, "下一步");
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
        type(add, "请输入族谱名称", "李氏族谱");
        type(add, "请输入族谱简介", "陇西堂");
        tap(add.findViewById(R.id.family_add_head));
        pickPhoto(add);
        // A one-element array lets the lambda hand the started intent out of waitFor.
        Intent[] next = new Intent[1];
        // The head image uploads asynchronously. "下一步" is retried until the started intent carries
        // familyHeadUrl, which it lacks before the upload ends.
        waitFor(() -> {
            tap(add, "下一步");
            next[0] = shadowOf(add).getNextStartedActivity();
            return next[0].getStringExtra("familyHeadUrl") != null;
        });
        FamilyNextActivity templates = launch(FamilyNextActivity.class, next[0]);
        RecyclerView list = first(templates.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> list.getChildCount() == 3);
        // The second of the three templates is chosen; the stored tree is then expected to name
        // template_1_2.
        list.getChildAt(1).performClick();
        tap(templates, "创建");
        waitFor(templates::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(templates));
        waitFor(() -> find(main, "李氏族谱") != null);
        String mine = call("POST", "family/query", null);
        assertTrue(mine, mine.contains("陇西堂") && mine.contains("upload/family/") && mine.contains("template_1_2"));
    }

    @Test
    public void deleteTree() {
        family("13912000003", "赵氏族谱");
        MainActivity main = launch(MainActivity.class, null);
        tap(main, "族谱");
        waitFor(() -> find(main, "赵氏族谱") != null);
        tap(main, "删除");
        waitFor(() -> toast("删除成功"));
        assertNull(find(main, "赵氏族谱"));
        assertNotNull(find(main, "还没有族谱，点击创建"));
        // The tree must be gone from the server as well as from the list.
        assertEquals(-1, call("POST", "family/query", null).indexOf("赵氏族谱"));
    }

    @Test
    public void browseSurnamesSearchAndOrigin() {
        signIn("13912000004");
        MainActivity main = launch(MainActivity.class, null);
        tap(main, "族谱");
        tap(main, "姓氏起源");
        FamilyNameActivity names = launch(FamilyNameActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> find(names, "王") != null);
        // The directory holds six surnames in all; load more toasts at once because nothing is
        // left.
        assertEquals(6, first(names.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount());
        refreshLayout(find(names, "王")).startLoadMore();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        type(names, "请输入姓氏", "李");
        tap(names, "搜索");
        View surnames = first(names.getWindow().getDecorView(), RecyclerView.class); // the field shows "李" too
        // The search is done once the list no longer shows 王 but shows 李.
        waitFor(() -> find(surnames, "王") == null && find(surnames, "李") != null);
        tap(surnames, "李");
        FamilyNameDetailsActivity origin = launch(FamilyNameDetailsActivity.class, shadowOf(names).getNextStartedActivity());
        assertNotNull(find(origin, "李氏起源"));
        assertNotNull(find(origin, "以陇西、赵郡为郡望，唐代国姓。"));
        // Clearing empties the field and brings back the full list.
        tap(names, "清除");
        waitFor(() -> find(names, "王") != null);
        assertEquals("", field(names, "请输入姓氏").getText().toString());
    }

    @Test
    public void openTreeShowsCoverThenTreeAndRecentres() {
        FamilyDetailsActivity tree = openTree("13912000005", "钱氏族谱");
        waitFor(() -> first(tree.getWindow().getDecorView(), Pager.class) != null);
        Pager pager = first(tree.getWindow().getDecorView(), Pager.class);
        assertNotNull(find(tree, "钱氏族谱"));
        int w = pager.getWidth();
        // Dragging from the right edge to the left edge turns the cover. A new press at the right
        // edge is then not handled, while a left-to-right drag turns back to the cover.
        touch(pager, MotionEvent.ACTION_DOWN, w - 5);
        touch(pager, MotionEvent.ACTION_MOVE, 5);
        touch(pager, MotionEvent.ACTION_UP, 5);
        assertFalse("the cover is turned", touch(pager, MotionEvent.ACTION_DOWN, w - 5));
        touch(pager, MotionEvent.ACTION_DOWN, 5);
        touch(pager, MotionEvent.ACTION_MOVE, w - 5);
        touch(pager, MotionEvent.ACTION_UP, w - 5);
        assertTrue("back on the cover, it turns again", touch(pager, MotionEvent.ACTION_DOWN, w - 5));
        // The cover is turned once more so the tree view underneath can be inspected.
        touch(pager, MotionEvent.ACTION_MOVE, 5);
        touch(pager, MotionEvent.ACTION_UP, 5);
        GysoTreeView view = first(tree.getWindow().getDecorView(), GysoTreeView.class);
        assertNotNull(find(view, "用户0005", false));
        View content = view.getChildAt(0);
        float centre = content.getTranslationX();
        // The content is shifted 300 px off centre, and "居中" must restore the original translation
        // within half a pixel.
        content.setTranslationX(centre + 300);
        tap(tree, "居中");
        assertEquals(centre, content.getTranslationX(), 0.5f);
    }

    @Test
    public void searchMembersByName() {
        FamilyDetailsActivity tree = openTree("13912000006", "孙氏族谱", "孙大山");
        tap(tree, "搜索族人");
        Intent intent = shadowOf(tree).getNextStartedActivity();
        FamilySearchActivity search = launch(FamilySearchActivity.class, intent);
        EditText box = field(search, "请输入族人姓名");
        box.setText("大山");
        // The search is started by the keyboard's search action, not a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(search, "孙大山") != null);
        // The query "大山" matches the son but not the node named 用户0006.
        assertNull(find(search, "用户0006"));
        tap(search, "孙大山");
        assertEquals(FamilyUserDetailsActivity.class.getName(), nextStarted(search));
    }

    @Test
    public void addRelativeWithEveryFieldFromTheTree() throws Exception {
        signIn("13912000017");
        // Account 13912000017 is prepared with a name, job and birthday so the form can later
        // offer to sync them. The tree itself belongs to 13912000007.
        call("POST", "user/user/update", "{\"name\":\"周文\",\"job\":\"教师\",\"birthday\":\"1990-05-01\"}");
        FamilyDetailsActivity tree = openTree("13912000007", "周氏族谱");
        View menu = tapNode(tree, "用户0007").getWindow().getDecorView();
        assertNotNull(find(menu, "性别:男", false));
        for (String relation : new String[]{"父亲", "母亲", "儿子", "女儿", "姐妹", "妻子", "兄弟"}) assertNotNull(find(menu, "添加" + relation, true));
        tap(menu, "添加儿子");
        Intent intent = shadowOf(tree).getNextStartedActivity();
        // Relation type "3" is the son relation, the same value family() uses to seed sons.
        assertEquals("3", intent.getStringExtra("relationType"));
        // The tree screen is paused and stopped while the form runs, as when a user leaves it; it
        // is restarted after saving.
        treeScreen.pause().stop();
        FamilyDetailsAddActivity form = launch(FamilyDetailsAddActivity.class, intent);
        ImageView avatar = form.findViewById(R.id.member_avatar);
        assertEquals(R.mipmap.ic_avatar_default, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        tap(form, "保存");
        // Saving with no name toasts and keeps the form open.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        tap(form, "手机号");
        // Entering a registered mobile number prompts to sync that user's data. Confirming fills
        // in the name and job set at the start of the test.
        input("13912000017");
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否同步当前用户个人的信息", false) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertNotNull(find(form, "周文"));
        assertNotNull(find(form, "教师"));
        tap(form, "姓名");
        input("周小文");
        tap(form, "身份证号");
        input("11010519491231002X");
        tap(avatar);
        pickPhoto(form);
        // getCreatedFromResId is -1 once the drawable no longer comes from a resource, which marks
        // the uploaded photo replacing the default avatar.
        waitFor(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);
        tap(form, "出生日期");
        pick(form, 100);
        tap(form, "学历");
        pick(form, 2);
        tap(form, "现居地址");
        // The address picker appears asynchronously, so its confirm button is awaited before the
        // wheel is turned.
        waitFor(() -> form.findViewById(R.id.iv_submit) != null);
        pick(form, 1);
        tap(form, "家乡地址");
        waitFor(() -> form.findViewById(R.id.iv_submit) != null);
        pick(form, 0);
        tap(form.findViewById(R.id.switch_button));
        assertNotNull(find(form, "广东省-广州市-越秀区"));
        assertNotNull(find(form, "本科"));
        idle(1000);
        tap(form, "保存");
        waitFor(form::isFinishing);
        assertEquals(form.getString(R.string.add_succeed), ShadowToast.getTextOfLatestToast());
        treeScreen.restart().resume();
        // The restarted tree must reload from the server to show the new son under 用户0007.
        waitFor(() -> find(tree, "周小文") != null);
        NodeModel<FamilyDetailsResponse.UserItemDTO> son = node(tree, "周小文");
        assertEquals("用户0007", son.getParentNode().getValue().getName());
        String member = member(tree, "周小文");
        // Each field chosen in the form is checked in the member's server record. The switch is
        // checked as "ifAlive":0 and the education wheel item 2 as "education":3.
        for (String field : new String[]{"11010519491231002X", "教师", "13912000017", "upload/user/", "\"birthday\":\"2000-05-01\"",
                "\"education\":3", "\"cityName\":\"广州市\"", "\"scAreaName\":\"东城区\"", "\"ifAlive\":0"}) {
            assertTrue(field + " in " + member, member.contains(field));
        }
    }

    @Test
    public void viewAndEditMember() {
        FamilyDetailsActivity tree = openTree("13912000008", "吴氏族谱", "吴大山");
        tap(tapNode(tree, "吴大山").getWindow().getDecorView(), "查看详情");
        FamilyUserDetailsActivity details = launch(FamilyUserDetailsActivity.class, shadowOf(tree).getNextStartedActivity());
        waitFor(() -> find(details, "吴大山") != null);
        // The details screen is read-only, with no save button.
        assertNull(find(details, "保存"));
        tap(tapNode(tree, "吴大山").getWindow().getDecorView(), "编辑资料");
        treeScreen.pause().stop();
        // The tree is stopped while the edit screen is open, so its model keeps the old name.
        FamilyUserDetailsEditActivity edit = launch(FamilyUserDetailsEditActivity.class, shadowOf(tree).getNextStartedActivity());
        waitFor(() -> find(edit, "吴大山") != null);
        tap(edit, "职业");
        input("木匠");
        // Each field is saved as soon as it is entered, with no save button. member() finds the
        // record by the name still held in the stopped tree, so 吴大山 works even after the rename.
        waitFor(() -> member(tree, "吴大山").contains("木匠"));
        tap(edit, "姓名");
        input("吴山");
        waitFor(() -> member(tree, "吴大山").contains("吴山"));
        treeScreen.restart().resume();
        // The new name only appears once the tree is restarted and reloads.
        waitFor(() -> find(tree, "吴山") != null);
    }

    @Test
    public void viewOwnPersonalPage() {
        FamilyDetailsActivity tree = openTree("13912000009", "郑氏族谱");
        tap(tapNode(tree, "用户0009").getWindow().getDecorView(), "查看详情");
        FamilyUserDetailsActivity details = launch(FamilyUserDetailsActivity.class, shadowOf(tree).getNextStartedActivity());
        // The home-page entry is tapped only once the view model has loaded the person; the page
        // link depends on that data.
        waitFor(() -> find(details.getWindow().getDecorView(), "主页", true) != null
                && new ViewModelProvider(details).get(FamilyDetailsAddViewModel.class).person != null);
        tap(details, "主页");
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("个人动态信息", page.getStringExtra("toolbarTitle"));
        assertTrue(page.getStringExtra("webUrl"), page.getStringExtra("webUrl").startsWith(server.url() + "h5/person?param=ey"));
        String param = Uri.parse(page.getStringExtra("webUrl")).getQueryParameter("param");
        // The param query value is Base64 of JSON, and for one's own node it marks ifSelf true.
        assertTrue(param, new String(Base64.getDecoder().decode(param)).contains("\"ifSelf\":true"));
    }

    @Test
    public void deleteMember() {
        FamilyDetailsActivity tree = openTree("13912000010", "冯氏族谱", "冯大山");
        tap(tapNode(tree, "冯大山").getWindow().getDecorView(), "删除族人");
        waitFor(() -> toast("删除成功"));
        idle(300);
        assertNull(find(tree, "冯大山"));
        assertNotNull(find(tree, "用户0010"));
        // The member is gone from the server record of the tree, while the node named 用户0010
        // remains.
        assertEquals(-1, call("POST", "family/user/query", "{\"familyId\":" + familyId + "}").indexOf("冯大山"));
    }

    @Test
    public void inviteMemberToRegisterUnlessBound() throws Exception {
        installWeChat();
        FamilyDetailsActivity tree = openTree("13912000011", "陈氏族谱", "陈大山");
        tap(tapNode(tree, "用户0011").getWindow().getDecorView(), "邀请族人");
        // Inviting the node named 用户0011 only toasts that it is already invited and starts no
        // activity.
        assertEquals("当前族人已经邀请", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(tapNode(tree, "陈大山").getWindow().getDecorView(), "邀请族人");
        Intent[] share = new Intent[1];
        waitFor(() -> (share[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Inviting the unbound son shares a text message through the WeChat SDK, so the started
        // intent targets the com.tencent.mm package.
        assertEquals("com.tencent.mm", share[0].getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(share[0].getExtras());
        String text = ((WXTextObject) req.message.mediaObject).text;
        // The shared text must be a register link with a param query value.
        assertTrue(text, text.matches("http.*/h5/register\\?param=\\w+"));
    }

    // ---- helpers: what a user sees and taps

    private int familyId;
    /**
     * Controller of the tree opened last by openTree(); tests drive its lifecycle around child
     * screens.
     */
    private ActivityController<FamilyDetailsActivity> treeScreen;

    /** Signs in and makes a family tree through the server's API, with a son of the creator for each name. */
    private void family(String mobile, String name, String... sons) {
        signIn(mobile);
        call("POST", "family/add", "{\"familyName\":\"" + name + "\"}");
        // Each test signs in with a fresh number, so the first tree in the query is the one just
        // created.
        familyId = data(call("POST", "family/query", null)).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        // The creator's member id is read from data.parent.male of the tree query and is used as
        // the parent of each seeded son.
        int creator = data(call("POST", "family/user/query", "{\"familyId\":" + familyId + "}")).getAsJsonObject()
                .getAsJsonObject("parent").getAsJsonObject("male").get("familyRelationUserId").getAsInt();
        for (String son : sons) {
            // Sons are added as relation type 3 and alive. Their names are spliced into the JSON
            // unescaped.
            call("POST", "family/user/add", "{\"familyId\":\"" + familyId + "\",\"familyUserId\":\"" + creator
                    + "\",\"relationType\":\"3\",\"name\":\"" + son + "\",\"ifAlive\":\"1\"}");
        }
    }

    private static JsonElement data(String body) {
        // Returns the data member of the server's response envelope.
        return JsonParser.parseString(body).getAsJsonObject().get("data");
    }

    /** Opens the tree from the Genealogy tab as the user does. */
    private FamilyDetailsActivity openTree(String mobile, String name, String... sons) {
        family(mobile, name, sons);
        MainActivity main = launch(MainActivity.class, null);
        tap(main, "族谱");
        waitFor(() -> find(main, name) != null);
        tap(main, name);
        treeScreen = launchController(FamilyDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        FamilyDetailsActivity tree = treeScreen.get();
        GysoTreeView view = first(tree.getWindow().getDecorView(), GysoTreeView.class);
        // The tree view's adapter and model arrive after the network load, so the screen is usable
        // only once both exist.
        waitFor(() -> view.getAdapter() != null && view.getAdapter().getTreeModel() != null);
        idle(500);
        return tree;
    }

    /** Taps the person's card in the tree; the tree's menu for that person opens. */
    private static Dialog tapNode(FamilyDetailsActivity tree, String name) {
        tap(first(tree.getWindow().getDecorView(), GysoTreeView.class), name);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        for (int i = 0; i < 6; i++) pause(); // the user reads the menu while it fetches its links
        // The menu must name the tapped person, which shows it belongs to that node.
        assertNotNull(find(menu.getWindow().getDecorView(), name, false));
        return menu;
    }

    private static NodeModel<FamilyDetailsResponse.UserItemDTO> node(FamilyDetailsActivity tree, String name) {
        List<NodeModel<FamilyDetailsResponse.UserItemDTO>> found = new ArrayList<>();
        // Walks every node of the loaded tree model and keeps the ones whose name equals the given
        // name. get(0) throws if no node matches.
        first(tree.getWindow().getDecorView(), GysoTreeView.class).getAdapter().getTreeModel()
                .doTraversalNodes(n -> { if (name.equals(n.getValue().getName())) found.add(n); });
        return found.get(0);
    }

    /** The member as the server holds it. */
    private static String member(FamilyDetailsActivity tree, String name) {
        // Looks up the member by the relation id held in the tree's node. The result is the
        // server's current record, not what the screen shows.
        return call("GET", "family/user/query/one?familyRelationUserId=" + node(tree, name).getValue().getFamilyRelationUserId(), null);
    }

    /** Turns the first wheel of the picker that is open to the item, and confirms. */
    private static void pick(Activity activity, int item) {
        first(activity.getWindow().getDecorView(), WheelView.class).setCurrentItem(item);
        for (int i = 0; i < 12; i++) pause(); // a picker takes no second tap within half a second
        activity.findViewById(R.id.iv_submit).performClick();
        idle(300);
    }

    /** The pull-to-refresh layout of the page that shows the view. */
    private static TwinklingRefreshLayout refreshLayout(View inside) {
        // Walks up from the view, searching each ancestor's subtree, until a refresh layout is
        // found. The view must therefore sit inside a page that has one.
        for (View v = inside; ; v = (View) v.getParent()) {
            TwinklingRefreshLayout found = first(v, TwinklingRefreshLayout.class);
            if (found != null) return found;
        }
    }

    private static boolean touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // A single event at the view's vertical middle, with the same down and event time. The
        // return value tells whether the view took it, which is how the cover tests tell a
        // turnable page.
        boolean handled = view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
        idle(500);
        return handled;
    }
}
