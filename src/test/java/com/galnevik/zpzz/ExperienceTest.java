/*
 * Robolectric tests that drive the experience screens and check them against the server reached
 * through the inherited call helper. The flow is the list, the add form, the details screen for
 * editing and deleting, and the book view inside the main activity. Each test signs in with its
 * own mobile number, seeds data over the API, then taps, types and waits on the UI. Results are
 * checked both on screen and, where they must persist, by querying the server again.
 */
package com.galnevik.zpzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevik.zpzz.ui.main.view.MainActivity;
import com.galnevik.zpzz.ui.mine.view.ExperienceActivity;
import com.galnevik.zpzz.ui.mine.view.ExperienceAddActivity;
import com.galnevik.zpzz.ui.mine.view.ExperienceDetailsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ExperienceBinding;

public class ExperienceTest extends AppTest {
    private static void add(int age, String text) {
        // The text is spliced into the JSON body unescaped, so it must not contain quotes or
        // backslashes. imgUrl is sent empty, so seeded experiences have no picture.
        call("POST", "experience/add", "{\"age\":\"" + age + "\",\"experienceContent\":\"" + text + "\",\"imgUrl\":\"\"}");
    }

    /** What row i of a list shows once scrolled to. */
    private static String row(RecyclerView list, int i) {
        // A RecyclerView only has a view holder for laid-out positions, so the row is scrolled
        // into view and the looper idled before the lookup; without this,
        // findViewHolderForAdapterPosition returns null for off-screen rows.
        list.scrollToPosition(i);
        idle(100);
        ViewGroup item = (ViewGroup) list.findViewHolderForAdapterPosition(i).itemView;
        // The age label ("1岁" and so on) is read from the item's last child.
        return ((TextView) item.getChildAt(item.getChildCount() - 1)).getText().toString();
    }

    private static ExperienceBinding binding(Activity a) {
        // The data-bound root is the first child of the content frame; getBinding gives null if
        // that view was not inflated through data binding.
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void listMyExperiencesByAgeWithRefreshAndLoadMore() {
        signIn("13700000001");
        // The 51 experiences are added from age 51 down to 1, yet row 0 shows 1岁 and row 49 shows
        // 50岁. This proves the list is sorted by age rather than by insertion order, and that a
        // page holds 50 rows.
        for (int age = 51; age >= 1; age--) add(age, "经历" + age);
        ExperienceBinding list = binding(launch(ExperienceActivity.class, null));
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 50);
        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals("1岁", row(list.recyclerView, 0));
        assertEquals("50岁", row(list.recyclerView, 49));
        // The second page holds the single remaining row (51岁), and the end of data is reported by
        // toast.
        list.refreshLayout.startLoadMore();
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 51);
        assertEquals("51岁", row(list.recyclerView, 50));
        assertTrue(toast("没有更多数据了"));
        // A refresh drops the loaded second page and shows only the first 50 rows again.
        list.refreshLayout.startRefresh();
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 50);
        assertEquals("1岁", row(list.recyclerView, 0));
    }

    @Test
    public void addExperienceNeedsPictureAgeAndText() throws Exception {
        signIn("13700000002");
        Activity form = launch(ExperienceAddActivity.class, null);
        // Validation runs in a fixed order: picture, then age, then text. Each toast is checked
        // before the next field is filled.
        tap(form, "提交");
        assertTrue(toast("请添加图片"));
        tap(form, "添加图片");
        pickPhoto(form);
        // The picked photo is uploaded asynchronously, so submit keeps asking for a picture until
        // the upload finishes. Tapping inside waitFor retries until the age prompt appears
        // instead.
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
        // The stored record must hold both the text and a server upload path, which shows the
        // picture went through the upload endpoint.
        assertTrue(mine, mine.contains("第一天上学") && mine.contains("upload/experience/"));
    }

    @Test
    public void editPictureAgeAndTextThenDelete() throws Exception {
        signIn("13700000003");
        add(7, "上小学");
        ActivityController<ExperienceActivity> screen = launchController(ExperienceActivity.class, null);
        tap(screen.get(), "7岁");
        Activity details = launch(ExperienceDetailsActivity.class, shadowOf(screen.get()).getNextStartedActivity());
        see(details, "上小学");
        tap(details, "更换图片");
        pickPhoto(details);
        // Changing the picture saves on its own and keeps the screen open, unlike the save button,
        // which finishes it.
        waitFor(() -> toast("保存成功"));
        assertFalse(details.isFinishing());
        assertTrue(call("POST", "experience/list", "{\"pageNum\":1,\"pageSize\":50}").contains("upload/experience/"));
        type(details, "请输入年龄", "8");
        type(details, "请输入你的经历", "上二年级");
        tap(details, "保存");
        waitFor(details::isFinishing);
        // The list is expected to show the new age after it resumes; 8岁 is tapped to reopen the
        // edited item.
        screen.pause().resume();
        tap(screen.get(), "8岁");
        details = launch(ExperienceDetailsActivity.class, shadowOf(screen.get()).getNextStartedActivity());
        see(details, "上二年级");
        tap(details, "删除");
        // Deletion is confirmed through a dialog, and only the confirm button removes the item.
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
        Activity main = launch(MainActivity.class, null);
        tap(main, "自传");
        tap(main, "经历");
        see(main, "1/51");
        see(main, "经历1");
        // Only the current page is rendered, so the text of page 5 is absent while page 1 shows.
        assertNull(find(main.getWindow().getDecorView(), "经历5"));
        tap(main, "目录");
        tap(main, "5岁");
        see(main, "5/51");
        see(main, "经历5");
        tap(main, "编辑");
        Activity details = launch(ExperienceDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        type(details, "请输入年龄", "60");
        tap(details, "保存");
        waitFor(details::isFinishing);
        // Ages 1–4, 6–51 and 60 sort with 60 last, so the edited entry becomes page 51 of 51.
        // Reaching it needs the second server page, which shows the book reloaded after the edit.
        see(main, "51/51");
        see(main, "60岁");
    }
}
