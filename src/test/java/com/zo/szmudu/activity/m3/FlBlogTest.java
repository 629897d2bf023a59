/*
 * Robolectric tests that drive the micro-blog tab end to end through real screens. Most tests log
 * in through the login screen, build the main activity from the intent that login started, tap the
 * third bottom-bar tab and then act on its feed list. One test seeds the preferences directly
 * instead of logging in. Screens that a tap opens are only recorded as started, so each test
 * builds them by hand from the recorded intent, and result codes are handed back with
 * receiveResult. Helpers wait on conditions with AppRule.idleUntil rather than fixed delays. The
 * shell, main and tab3 fields are set by tab3 and used by open and by close, which tears the main
 * activity down after each test.
 */
package com.zo.szmudu.activity.m3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.ninegrid.NineGridView;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.LoginActivity;
import com.zo.szmudu.activity.MainActivity;
import com.zo.szmudu.activity.m5.FlowersManageActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.fragment.Tab3Fragment;
import com.zo.szmudu.fragment.m3.MicroBlogDetailFlowerFragment;
import com.zo.szmudu.fragment.m3.MicroBlogDetailPraiseFragment;
import com.zo.szmudu.fragment.m3.MicroBlogDetailReplyFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** FL micro-blog tab (随手拍) against the backend stand-in: feed, like, flower, detail and reply, post, my posts. */
@RunWith(RobolectricTestRunner.class)
public class FlBlogTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Set only by tab3, so it stays null in tests that never build the main screen; close checks
     * for that.
     */
    private ActivityController<MainActivity> shell;
    private MainActivity main;
    private Tab3Fragment tab3;

    /** Logs in as 王芳 through the login screen, then opens the 随手拍 tab in the main screen it starts. */
    private RecyclerView feed() {
        // The login must succeed first, because tab3 builds the main screen from the intent that
        // login returns.
        return tab3(login());
    }

    /** The main screen, its 随手拍 tab tapped in the bottom bar (all five tabs load at once). */
    private RecyclerView tab3(Intent start) {
        // setup() runs the activity through create, start and resume, so the tab fragments are
        // attached before the bottom-bar click.
        shell = Robolectric.buildActivity(MainActivity.class, start).setup();
        main = shell.get();
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(2).performClick();
        tab3 = (Tab3Fragment) fragment(main, Tab3Fragment.class);
        // The list is looked up in the tab fragment's own view rather than in the whole activity.
        return tab3.getView().findViewById(R.id.recyclerView);
    }

    @After
    public void close() {
        if (shell != null) {
            // The lifecycle is ended in order so that no resumed main screen outlives its test.
            shell.pause().stop().destroy();
        }
    }

    private static Intent login() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // The login request completes asynchronously, so the test idles until the screen finishes
        // itself before it reads the next started activity.
        login.findViewById(R.id.btn_login).performClick();
        AppRule.idleUntil("login", login::isFinishing);
        // getNextStartedActivity consumes the recorded intent; the assertion fails at once if
        // login went anywhere but the main screen.
        Intent start = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        return start;
    }

    /** Row i of a list once it has come, scrolled into view. */
    private static View row(RecyclerView list, int i) {
        // Waits for more than i+1 adapter items, so for i = 0 at least two must exist; this leaves
        // room for the extra load-more row the adapter holds beyond the data.
        AppRule.idleUntil("row " + i, () -> list.getAdapter().getItemCount() > i + 1);
        // Scrolling lets the list bind the holder, and findViewHolderForAdapterPosition returns
        // null for positions that are not laid out, hence the second wait.
        list.scrollToPosition(i);
        AppRule.idleUntil("row " + i + " shown", () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int rows(RecyclerView list) {
        // Counts the data items only, leaving out extra adapter rows, so assertions compare
        // against the real number of entries.
        return ((XRecyclerViewAdapter<?>) list.getAdapter()).getDataLists().size();
    }

    private static Fragment fragment(FragmentActivity a, Class<?> cls) {
        // Returns the first attached fragment of the class; with none, the AssertionError fails
        // the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + cls);
    }

    /** The list of the detail screen's tab that shows the fragment of the class. */
    private static RecyclerView tab(FragmentActivity detail, Class<?> page) {
        return fragment(detail, page).getView().findViewById(R.id.recyclerView);
    }

    /** Opens a post from the feed, as a tap on its row does. */
    private MicroBlogDetailViewPagerActivity open(RecyclerView feed, int i) {
        click(row(feed, i));
        // The row tap only records a start intent, so the detail screen is built and set up from
        // that intent.
        return Robolectric.buildActivity(MicroBlogDetailViewPagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted before the caller asserts on its
        // effects.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void toast(String text) {
        // Polls because the toast follows an asynchronous response; only the latest toast is
        // compared, so an earlier toast with other text keeps it waiting.
        AppRule.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedShowsPostsWithTheirPhotoGridsAndOpensAPhoto() {
        RecyclerView feed = feed();
        View first = row(feed, 0);
        assertEquals("李秀英", text(first, R.id.txt_name));
        assertEquals("2", text(first, R.id.txt_reply_count));
        NineGridView grid = first.findViewById(R.id.nineGrid);
        // The nine-grid child counts equal the photo counts: 3, 1, 4 and 0 for rows 0 to 3.
        assertEquals(3, grid.getChildCount());
        assertEquals(1, ((NineGridView) row(feed, 1).findViewById(R.id.nineGrid)).getChildCount());
        assertEquals(4, ((NineGridView) row(feed, 2).findViewById(R.id.nineGrid)).getChildCount());
        View last = row(feed, 3);
        assertEquals("母亲节快乐！祝天下的妈妈们健康幸福。", text(last, R.id.txt_content));
        assertEquals(0, ((NineGridView) last.findViewById(R.id.nineGrid)).getChildCount());
        // The delete icon is hidden on a post by another user; the my-posts test shows it visible
        // on the user's own post.
        assertEquals(View.GONE, last.findViewById(R.id.img_delete).getVisibility());

        // Row 0 is fetched again because reading row 3 scrolled the list, and the earlier holder
        // may have been recycled.
        grid = row(feed, 0).findViewById(R.id.nineGrid);
        // Tapping the photo at index 1 of 3 opens a preview whose indicator reads position over
        // total, that is 2/3.
        click(grid.getChildAt(1));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // The indicator text is read as the second child of the first child of the dialog's
        // content view.
        ViewGroup root = (ViewGroup) preview.findViewById(android.R.id.content);
        assertEquals("2/3", ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void feedSendsAUserWhoseLoginHasExpiredToTheLoginScreen() {
        // Seeds the preferences the main screen reads on start, skipping the login screen; the
        // token value marks the session as expired.
        XPreferencesUtils.put(Config.PREFERENCES_APP_SELECT, "FL");
        XPreferencesUtils.put(Config.PREFERENCES_UID, "1");
        XPreferencesUtils.put(Config.PREFERENCES_TOKEN, "expired");
        // A bare intent is used because no login screen started this main screen.
        RecyclerView feed = tab3(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppRule.idleUntil("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The refused load adds no rows, so the feed stays empty.
        assertEquals(0, rows(feed));
    }

    @Test
    public void likesAndUnlikesPosts() {
        RecyclerView feed = feed();
        // Post 0 starts liked by the user, so the first tap is an unlike that drops its count to
        // 1; post 2 starts unliked and rises to 2.
        click(row(feed, 0).findViewById(R.id.ll_praise));
        AppRule.idleUntil("the unlike", () -> "1".equals(text(row(feed, 0), R.id.txt_praise_count)));
        ImageView icon = row(feed, 0).findViewById(R.id.img_praise);
        // getCreatedFromResId tells which drawable the icon shows: the plain one after the unlike,
        // the pressed one after the like.
        assertEquals(R.mipmap.icon_ssp_dz, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(row(feed, 2).findViewById(R.id.ll_praise));
        AppRule.idleUntil("the like", () -> "2".equals(text(row(feed, 2), R.id.txt_praise_count)));
        icon = row(feed, 2).findViewById(R.id.img_praise);
        assertEquals(R.mipmap.icon_ssp_dz_pressed, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Opening the detail screens checks that the server kept both taps: the user heads post
        // 2's like list of 2 and is gone from post 0's list, leaving 1.
        RecyclerView likes = tab(open(feed, 2), MicroBlogDetailPraiseFragment.class);
        assertEquals("王芳", text(row(likes, 0), R.id.txt_name));
        assertEquals(2, rows(likes));
        likes = tab(open(feed, 0), MicroBlogDetailPraiseFragment.class);
        assertEquals("陈美玲", text(row(likes, 0), R.id.txt_name));
        assertEquals(1, rows(likes));
    }

    @Test
    public void givesFlowersWithTheAnimationUntilTheUserHasNoneLeft() {
        RecyclerView feed = feed();
        // The flower image belongs to the tab's layout, not to a row, and is the one that is
        // animated when a flower is given.
        ImageView flower = tab3.getView().findViewById(R.id.img_flowers);
        click(row(feed, 0).findViewById(R.id.ll_flowers));
        // One flower on post 0 raises its count to 3 and starts exactly one animation on that
        // image.
        AppRule.idleUntil("the flower", () -> "3".equals(text(row(feed, 0), R.id.txt_flowers_count)));
        assertEquals(1, shadowOf(flower).getAnimations().size());
        // The image hides itself when the animation ends, so GONE marks its end.
        AppRule.idleUntil("the animation's end", () -> flower.getVisibility() == View.GONE);
        RecyclerView givers = tab(open(feed, 0), MicroBlogDetailFlowerFragment.class);
        assertEquals("王芳", text(row(givers, 0), R.id.txt_name));
        assertEquals(3, rows(givers));

        // 王芳 earned 8 flowers by signing in: 7 are left for the next post, then none
        for (int n = 1; n <= 7; n++) {
            // Each tap is awaited before the next, which keeps count n tied to tap n; n runs to 7,
            // the flowers left after post 0.
            String count = String.valueOf(n);
            click(row(feed, 1).findViewById(R.id.ll_flowers));
            AppRule.idleUntil("flower " + n, () -> count.equals(text(row(feed, 1), R.id.txt_flowers_count)));
        }
        // The eighth tap finds the balance at zero, so it shows the shortage toast and the count
        // stays at 7.
        click(row(feed, 1).findViewById(R.id.ll_flowers));
        toast("您的鲜花不足，签到可获得鲜花");
        assertEquals("7", text(row(feed, 1), R.id.txt_flowers_count));

        // 鲜花管理 logs each flower given, newest first; its 12 rows (4 seeded) add up to the balance: none
        RecyclerView log = Robolectric.setupActivity(FlowersManageActivity.class).findViewById(R.id.recyclerView);
        assertEquals("赠送鲜花", text(row(log, 0), R.id.txt_name));
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            // Scrolling to the last adapter position each pass brings the load-more row into view,
            // so the log grows a page at a time until row i exists.
            log.scrollToPosition(log.getAdapter().getItemCount() - 1); // its load-more row asks for the next page
            // The counts are summed as signed integers; 12 rows summing to 0 shows that every
            // earned flower was given away.
            sum += Integer.parseInt(text(row(log, i), R.id.txt_count));
        }
        assertEquals(12, rows(log));
        assertEquals(0, sum);
    }

    @Test
    public void opensAPostWithItsRepliesFlowersAndLikesAndReplies() {
        MicroBlogDetailViewPagerActivity detail = open(feed(), 0);
        // The post header lies outside the tabs, so the window's decor view is searched.
        assertEquals("李秀英", text(detail.getWindow().getDecorView(), R.id.txt_name));
        assertEquals(3, ((NineGridView) detail.findViewById(R.id.nineGrid)).getChildCount());
        RecyclerView replies = tab(detail, MicroBlogDetailReplyFragment.class);
        assertEquals("插得真好看，下次我们村也办一场！", text(row(replies, 0), R.id.txt_content));
        assertEquals(2, rows(replies));
        assertEquals(2, rows(tab(detail, MicroBlogDetailFlowerFragment.class)));
        assertEquals(2, rows(tab(detail, MicroBlogDetailPraiseFragment.class)));

        // a reader takes a moment: the lists have asked for their last page by then
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
        EditText reply = detail.findViewById(R.id.edt_reply);
        // Whitespace-only input is refused before any request, so the toast is read at once
        // without waiting.
        reply.setText("  ");
        click(detail.findViewById(R.id.txt_submit));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        reply.setText("下次活动我也报名参加！");
        click(detail.findViewById(R.id.txt_submit));
        toast("回复成功");
        // A successful reply clears the input box.
        assertEquals("", reply.getText().toString());
        // The reply list reloads from the server and grows from 2 to 3, with the new reply first.
        AppRule.idleUntil("the reply listed", () -> rows(replies) == 3);
        assertEquals("下次活动我也报名参加！", text(row(replies, 0), R.id.txt_content));
        assertEquals("王芳", text(row(replies, 0), R.id.txt_name));

        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        // On another page than the replies tab, the bottom reply bar is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom_reply).getVisibility());
    }

    /** Taps the add screen's picture button and the picker's item; returns what it started. */
    private static Intent pick(MicroBlogAddActivity add, int item) {
        // The picker dialog lists the camera at item 0 and the album at item 1, as the started
        // actions asserted in the tests show.
        click(add.findViewById(R.id.img_add));
        ListView names = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog);
        // performItemClick needs the child view at that position, so the dialog's list must
        // already have laid out its rows.
        names.performItemClick(names.getChildAt(item), item, item);
        return shadowOf(add).getNextStartedActivity();
    }

    private static File photo(String name, String bytes) throws Exception {
        // Files go under the external storage directory, where the add screen can read them back
        // by path.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        // The platform charset is used both here and in the later byte comparison, so the two
        // agree.
        Files.write(f.toPath(), bytes.getBytes());
        return f;
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response body; try-with-resources closes the stream even if the read
        // fails.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void postsAMicroBlogWithACameraAndAnAlbumPhoto() throws Exception {
        RecyclerView feed = feed();
        // Waiting for row 0 ensures the first feed load has finished, so the later growth to 5
        // rows comes from a fresh reload.
        row(feed, 0);
        click(tab3.getView().findViewById(R.id.img_add));
        Intent toAdd = shadowOf(main).getNextStartedActivity();
        MicroBlogAddActivity add = Robolectric.buildActivity(MicroBlogAddActivity.class, toAdd).setup().get();
        // A post with neither text nor photo is refused, and the screen stays open.
        click(add.findViewById(R.id.txt_bar_option));
        toast("请输入内容或添加图片");
        assertFalse(add.isFinishing());

        // Storage is marked mounted before the camera is picked, because the capture target lies
        // under external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent camera = pick(add, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes the camera's output file itself, at the path named in EXTRA_OUTPUT and
        // with known bytes, then reports RESULT_OK with no data.
        photo("MuduDq/" + out.getLastPathSegment(), "camera picture");
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        Intent album = pick(add, 1);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The album result carries the picked file's URI as its data.
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("album.jpg", "album picture"))));
        assertEquals(2, add.mMicroBlogFilePath.size());

        ((EditText) add.findViewById(R.id.edt_content)).setText("木渎古镇的荷花开了，欢迎大家来赏花。");
        click(add.findViewById(R.id.txt_bar_option));
        AppRule.idleUntil("the post", add::isFinishing);
        // Result code 2 is what the main screen reloads on, and the test hands it to the main
        // screen itself.
        assertEquals(2, shadowOf(add).getResultCode());
        shadowOf(main).receiveResult(toAdd, 2, null);
        // The feed grows from 4 to 5 posts, with the new post at the top.
        AppRule.idleUntil("the feed reloaded", () -> rows(feed) == 5);
        View first = row(feed, 0);
        assertEquals("木渎古镇的荷花开了，欢迎大家来赏花。", text(first, R.id.txt_content));
        assertEquals(2, ((NineGridView) first.findViewById(R.id.nineGrid)).getChildCount());

        // the photos are served back as they were sent
        click(first);
        // The row tap passes the post as JSON in an extra; its photo list holds the server paths
        // that fetch reads back.
        JSONArray photos = JSON.parseObject(shadowOf(main).getNextStartedActivity().getStringExtra("CommonMicroBlogForApiListBean"))
                .getJSONArray("baseMicroBlogCommonPhotoInfoForSayListForApiList");
        assertArrayEquals("camera picture".getBytes(), fetch(photos.getJSONObject(0).getString("photoNetPath")));
        assertArrayEquals("album picture".getBytes(), fetch(photos.getJSONObject(1).getString("photoNetPath")));
    }

    @Test
    public void refusesMoreThanNinePhotosUntilOneIsRemoved() throws Exception {
        // Only the session saved by the login is needed here; the main screen is never built.
        login();
        MicroBlogAddActivity add = Robolectric.setupActivity(MicroBlogAddActivity.class);
        // Ten album picks give files 0.jpg to 9.jpg, one more than the limit of nine.
        for (int i = 0; i < 10; i++) {
            Intent album = pick(add, 1);
            shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo(i + ".jpg", "picture " + i))));
        }
        click(add.findViewById(R.id.txt_bar_option));
        assertEquals("最多选9张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Deleting row 0 removes 0.jpg, the first picked photo, and leaves 9 paths, within the
        // limit, so the next post goes through.
        click(row(add.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_delete));
        assertEquals(9, add.mMicroBlogFilePath.size());
        assertFalse(add.mMicroBlogFilePath.get(0).endsWith("/0.jpg"));
        click(add.findViewById(R.id.txt_bar_option));
        AppRule.idleUntil("the post", add::isFinishing);
    }

    @Test
    public void listsMyMicroBlogsAndDeletesOne() {
        RecyclerView feed = feed();
        // Waiting for row 3 ensures that all four feed posts have loaded before the screen is
        // left.
        row(feed, 3);
        click(tab3.getView().findViewById(R.id.img_bar_right));
        Intent toMine = shadowOf(main).getNextStartedActivity();
        MicroBlogMyActivity my = Robolectric.buildActivity(MicroBlogMyActivity.class, toMine).setup().get();
        RecyclerView mine = my.findViewById(R.id.recyclerView);
        View first = row(mine, 0);
        assertEquals("香溪边的志愿者清洁行动，为美丽木渎出一份力。", text(first, R.id.txt_content));
        // The delete icon is shown on the user's own posts.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_delete).getVisibility());
        assertEquals("母亲节快乐！祝天下的妈妈们健康幸福。", text(row(mine, 1), R.id.txt_content));
        assertEquals(2, rows(mine));

        click(first.findViewById(R.id.img_delete));
        // The deletion removes the row in place, taking the list from 2 rows to 1.
        AppRule.idleUntil("the delete", () -> rows(mine) == 1);
        assertEquals("母亲节快乐！祝天下的妈妈们健康幸福。", text(row(mine, 0), R.id.txt_content));
        // Result code 2 is handed to the main screen, which reloads the feed from 4 posts to 3.
        assertEquals(2, shadowOf(my).getResultCode());
        shadowOf(main).receiveResult(toMine, 2, null);
        AppRule.idleUntil("the feed reloaded", () -> rows(feed) == 3);
        // Row 1's author is checked to confirm that the feed was rebuilt without the deleted post.
        assertEquals("张丽华", text(row(feed, 1), R.id.txt_name));
    }
}
