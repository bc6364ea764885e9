package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.mine.view.ExperienceActivity;
import com.galnevik.zpzz.ui.mine.view.ExperienceAddActivity;
import com.galnevik.zpzz.ui.mine.view.ExperienceDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.ExperienceBinding;

public class ExperienceTest extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens of one test must not hear the next test's messages. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        idle(300);
        return c;
    }

    private static void add(int age, String text) {
        call("POST", "experience/add", "{\"age\":\"" + age + "\",\"experienceContent\":\"" + text + "\",\"imgUrl\":\"\"}");
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private static View find(View root, String label) {
        return find(root, label, false);
    }

    /** The shown view whose text, hint or description is the label (that a tap reaches), or null. */
    private static View find(View root, String label, boolean tappable) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if ((label.equals(String.valueOf(root.getContentDescription())) || root instanceof TextView
                && (label.equals(((TextView) root).getText().toString()) || label.equals(String.valueOf(((TextView) root).getHint()))))
                && (!tappable || clickable(root) != null))
            return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), label, tappable);
                if (v != null) return v;
            }
        return null;
    }

    /** The view or parent that takes the tap: a row's command sits on the parent of its text. */
    private static View clickable(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v.hasOnClickListeners() ? v : null;
    }

    private static View see(Activity a, String label) {
        View[] v = new View[1];
        waitFor(() -> (v[0] = find(a.getWindow().getDecorView(), label)) != null);
        return v[0];
    }

    private static void tap(Activity a, String label) {
        View[] v = new View[1];
        waitFor(() -> (v[0] = find(a.getWindow().getDecorView(), label, true)) != null);
        tap(v[0]);
    }

    private static void tap(View v) {
        clickable(v).performClick();
        idle(100);
    }

    private static void type(Activity a, String hint, String text) {
        ((EditText) see(a, hint)).setText(text);
    }

    /** What row i of a list shows once scrolled to. */
    private static String row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        idle(100);
        ViewGroup item = (ViewGroup) list.findViewHolderForAdapterPosition(i).itemView;
        return ((TextView) item.getChildAt(item.getChildCount() - 1)).getText().toString();
    }

    private static ExperienceBinding binding(Activity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void listMyExperiencesByAgeWithRefreshAndLoadMore() {
        signIn("13700000001");
        for (int age = 51; age >= 1; age--) add(age, "经历" + age);
        ExperienceBinding list = binding(open(ExperienceActivity.class, null).get());
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 50);
        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals("1岁", row(list.recyclerView, 0));
        assertEquals("50岁", row(list.recyclerView, 49));
        list.refreshLayout.startLoadMore();
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 51);
        assertEquals("51岁", row(list.recyclerView, 50));
        assertTrue(toast("没有更多数据了"));
        list.refreshLayout.startRefresh();
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 50);
        assertEquals("1岁", row(list.recyclerView, 0));
    }

    @Test
    public void addExperienceNeedsPictureAgeAndText() throws Exception {
        signIn("13700000002");
        Activity form = open(ExperienceAddActivity.class, null).get();
        tap(form, "提交");
        assertTrue(toast("请添加图片"));
        tap(form, "添加图片");
        pickPhoto(form);
        waitFor(() -> {
            tap(form, "提交");
            return toast("请输入年龄");
        });
        type(form, "请输入年龄", "6");
        tap(form, "提交");
        assertTrue(toast("请输入你的经历"));
        type(form, "请输入你的经历", "第一天上学");
        tap(form, "提交");
        waitFor(form::isFinishing);
        assertTrue(toast("添加成功"));
        String mine = call("POST", "experience/list", "{\"pageNum\":1,\"pageSize\":50}");
        assertTrue(mine, mine.contains("第一天上学") && mine.contains("upload/experience/"));
    }

    @Test
    public void editPictureAgeAndTextThenDelete() throws Exception {
        signIn("13700000003");
        add(7, "上小学");
        ActivityController<ExperienceActivity> screen = open(ExperienceActivity.class, null);
        tap(screen.get(), "7岁");
        Activity details = open(ExperienceDetailsActivity.class, shadowOf(screen.get()).getNextStartedActivity()).get();
        see(details, "上小学");
        tap(details, "更换图片");
        pickPhoto(details);
        waitFor(() -> toast("保存成功"));
        assertFalse(details.isFinishing());
        assertTrue(call("POST", "experience/list", "{\"pageNum\":1,\"pageSize\":50}").contains("upload/experience/"));
        type(details, "请输入年龄", "8");
        type(details, "请输入你的经历", "上二年级");
        tap(details, "保存");
        waitFor(details::isFinishing);
        screen.pause().resume();
        tap(screen.get(), "8岁");
        details = open(ExperienceDetailsActivity.class, shadowOf(screen.get()).getNextStartedActivity()).get();
        see(details, "上二年级");
        tap(details, "删除");
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否删除？"));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor(details::isFinishing);
        assertTrue(toast("删除成功"));
        screen.pause().resume();
        see(screen.get(), "还没有经历，点右上角添加");
        assertEquals(0, binding(screen.get()).recyclerView.getAdapter().getItemCount());
    }

    /** More than one page of experiences: the book reloads from the first page when one changes. */
    @Test
    public void readExperiencesAsABook() {
        signIn("13700000004");
        for (int age = 51; age >= 1; age--) add(age, "经历" + age);
        Activity main = open(MainActivity.class, null).get();
        tap(main, "自传");
        tap(main, "经历");
        see(main, "1/51");
        see(main, "经历1");
        assertNull(find(main.getWindow().getDecorView(), "经历5"));
        tap(main, "目录");
        tap(main, "5岁");
        see(main, "5/51");
        see(main, "经历5");
        tap(main, "编辑");
        Activity details = open(ExperienceDetailsActivity.class, shadowOf(main).getNextStartedActivity()).get();
        type(details, "请输入年龄", "60");
        tap(details, "保存");
        waitFor(details::isFinishing);
        see(main, "51/51");
        see(main, "60岁");
    }
}
