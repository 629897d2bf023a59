/*
 * Drives the study tab end to end under Robolectric: before each test, logIn types the
 * credentials, waits for the login screen to finish itself, builds MainActivity from the intent it
 * started and taps the study tab in the bottom bar. The helpers look views up inside the tab's
 * fragment rather than the whole activity, idle the main looper before each tap, and use
 * AppRule.idleUntil to wait for paged lists to fill before reading rows. A screen opened from
 * another is built from the last intent its opener started. Robolectric does not pass results
 * between activities, so each test hands the result back with receiveResult. That lets the opener
 * refresh, as the tests then check. The main and host fields are set in logIn and torn down in
 * close, so every test starts from a freshly logged-in main screen.
 */
package com.zo.szmudu.activity.m2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.ninegrid.NineGridView;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.LoginActivity;
import com.zo.szmudu.activity.MainActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.bean.m2.DailyAnswerBean;
import com.zo.szmudu.event.AutoScrollEvent;
import com.zo.szmudu.fragment.Tab2Fragment;
import com.zo.szmudu.utils.autoscroll.AutoScrollView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * FL study tab against the backend stand-in, logged in as 13800000001 (王芳): the daily quiz, the study
 * records, learning materials, the study ranking and experience posts. The tab is opened as a user
 * opens it: in the main screen the login starts, through the bottom bar (pager page 1, beside four other tabs).
 */
@RunWith(RobolectricTestRunner.class)
public class FlStudyTest {
    /**
     * Every wait in this class goes through AppRule.idleUntil, which keeps the looper running
     * until its condition holds.
     */
    @Rule
    public final AppRule app = new AppRule();
    /**
     * The controller is kept so that close can drive the main screen through the rest of its
     * lifecycle.
     */
    private ActivityController<MainActivity> main;
    /**
     * The running main screen; find narrows lookups on it to the study tab's fragment.
     */
    private MainActivity host;

    @Before
    public void logIn() {
        // The tests write photos and downloaded attachments under external storage, so it has to
        // read as mounted before any screen starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        // The click starts an asynchronous login, which is finished only when the login screen
        // finishes itself, so the next line polls for that.
        login.findViewById(R.id.btn_login).performClick();
        AppRule.idleUntil("login", login::isFinishing);
        // The main screen is built from the very intent the login started, so it receives whatever
        // extras the login passed on.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        host = main.get();
        ((ViewGroup) host.findViewById(R.id.bbl)).getChildAt(1).performClick();
        // Idling here lets the tab run its first layout and post its first requests before any
        // test body looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen goes, and its tabs with it (the study tab stays on the EventBus until then). */
    @After
    public void close() {
        // The calls follow Android's own lifecycle order, and the controller needs it: pause
        // before stop, stop before destroy.
        main.pause().stop().destroy();
    }

    /** A view of the screen; in the main screen, of the study tab (the other tabs hold the same ids). */
    private static <T extends View> T find(Activity a, int id) {
        // If no Tab2Fragment is attached, the loop falls through and the whole activity is
        // searched instead.
        if (a instanceof MainActivity) {
            for (Fragment f : ((MainActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof Tab2Fragment) {
                    // Several tabs reuse the same ids, so searching the fragment's own view is
                    // what keeps lookups inside the study tab.
                    return f.getView().findViewById(id);
                }
            }
        }
        return a.findViewById(id);
    }

    private static void click(Activity a, int id) {
        // Pending posts are run first so the target view is laid out and its listener is set
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        find(a, id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) find(a, id)).getText().toString();
    }

    /** Opens the screen the activity started last. */
    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Peeking leaves the intent in place, so a test can also peek it and later hand it back to
        // receiveResult.
        return Robolectric.buildActivity(cls, shadowOf(from).peekNextStartedActivity()).setup().get();
    }

    /** The list's row view once its page has come (and holds at least n rows). */
    private static View row(Activity a, int n, int i) {
        RecyclerView rv = find(a, R.id.recyclerView);
        // Both conditions must hold: the adapter's data list has at least n entries, and row i is
        // bound to a view holder (it is on screen). Otherwise the row could be read before its
        // page arrives.
        AppRule.idleUntil(n + " rows", () -> ((XRecyclerViewAdapter<?>) rv.getAdapter()).getDataLists().size() >= n
                && rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rowText(Activity a, int n, int i, int id) {
        return ((TextView) row(a, n, i).findViewById(id)).getText().toString();
    }

    private static int count(Activity a) {
        // This counts the adapter's data list rather than getItemCount, so it reflects only the
        // items the screen has loaded.
        return ((XRecyclerViewAdapter<?>) ((RecyclerView) find(a, R.id.recyclerView)).getAdapter()).getDataLists().size();
    }

    /**
     * Option i of a question maps to CB[i] for multiple choice and RB[i] for single choice, so the
     * loops handle at most five options.
     */
    private static final int[] CB = {R.id.cb1, R.id.cb2, R.id.cb3, R.id.cb4, R.id.cb5};
    private static final int[] RB = {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5};

    @Test
    public void answersTheDailyQuestionAfterAWrongTry() {
        // Waits until the card for today's unanswered question is shown before tapping into it.
        AppRule.idleUntil("the question", () -> find(host, R.id.ll_question_qdt).getVisibility() == View.VISIBLE);
        click(host, R.id.img_problems2);
        // The intent is peeked before open so its JSON extra can be parsed here and the same
        // intent returned through receiveResult later.
        Intent start = shadowOf(host).peekNextStartedActivity();
        DailyAnswerActivity quiz = open(host, DailyAnswerActivity.class);
        // Expected values come from the same JSON the quiz screen is given, so the test follows
        // whatever question the server returns.
        DailyAnswerBean.StudyFulianChoiceQuesInfoForOneDayForApiBean q = JSON.parseObject(start.getStringExtra("DailyAnswer"),
                DailyAnswerBean.StudyFulianChoiceQuesInfoForOneDayForApiBean.class);
        assertEquals(q.getQuestion(), text(quiz, R.id.txt_context));
        List<DailyAnswerBean.StudyFulianChoiceQuesInfoForOneDayForApiBean.BaseStudyCommonChoiceOptInfoForApiListBean> opts = q.getBaseStudyCommonChoiceOptInfoForApiList();
        boolean multi = q.getIsMultipleChoice() == 1;
        // Wrong: every box of a multiple choice ticked, or each wrong option of a single choice in turn.
        for (int i = 0; i < opts.size(); i++) {
            // For a single choice whose option 2 is right out of four, options 0, 1 and 3 are
            // clicked in turn, so option 3, a wrong one, ends up selected. For a multiple choice
            // every box is ticked, which is wrong unless all options are right.
            if (multi || opts.get(i).getIsRight() == 0) {
                click(quiz, multi ? CB[i] : RB[i]);
            }
        }
        click(quiz, R.id.btn_submit);
        // A wrong answer only toasts, and the screen stays open for another try.
        assertEquals("答错了", ShadowToast.getTextOfLatestToast());
        assertFalse(quiz.isFinishing());
        for (int i = 0; i < opts.size(); i++) {
            boolean right = opts.get(i).getIsRight() == 1;
            // Clicking a ticked box unticks it. In the multiple-choice case, flipping only the
            // wrong ones therefore leaves exactly the right options ticked; in the single-choice
            // case the right radio button is selected.
            if (multi ? !right : right) {
                click(quiz, multi ? CB[i] : RB[i]);
            }
        }
        click(quiz, R.id.btn_submit);
        // The quiz finishing is the sign that the answer was accepted.
        AppRule.idleUntil("the answer recorded", quiz::isFinishing);
        // The quiz's own result code is handed back to the tab, which then reloads to show the
        // answered card.
        shadowOf(host).receiveResult(start, shadowOf(quiz).getResultCode(), null);
        AppRule.idleUntil("the answered card", () -> find(host, R.id.ll_question_ydt).getVisibility() == View.VISIBLE);
        // The answered card shows the right option marks taken from the same question JSON.
        assertEquals(q.getRightChoiceOptMarks(), text(host, R.id.txt_answer));

        // Answered today: the question opens again without its submit button.
        click(host, R.id.img_problems);
        // The second tap uses the other question button; once today's answer exists, the quiz
        // opens read-only.
        assertEquals(View.GONE, open(host, DailyAnswerActivity.class).findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void tickerScrollsTheStudyRecordsAndTheFullListShowsThem() {
        // The tab's record list is waited on until it holds exactly 15 items before the ticker is
        // started.
        AppRule.idleUntil("the records", () -> ((RecyclerView) find(host, R.id.recyclerView)).getAdapter().getItemCount() == 15);
        AutoScrollView ticker = find(host, R.id.auto_scrollview);
        // Posting AutoScrollEvent(true) on the default bus is what starts the ticker, and a scroll
        // offset past 20 pixels shows that it moved.
        EventBus.getDefault().post(new AutoScrollEvent(true));
        AppRule.idleUntil("the ticker to scroll", () -> ticker.getScrollY() > 20);

        // The tab's view goes and comes back, as a pager may do: its new ticker scrolls too.
        Fragment tab = host.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Tab2Fragment).findFirst().get();
        // Detaching and attaching with commitNow destroys and rebuilds the fragment's view at
        // once, so the next find returns a new AutoScrollView, not the old one.
        host.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        AutoScrollView again = find(host, R.id.auto_scrollview);
        // The same event is posted again to check that the rebuilt ticker, not only the first one,
        // reacts to it.
        EventBus.getDefault().post(new AutoScrollEvent(true));
        AppRule.idleUntil("the new ticker to scroll", () -> again.getScrollY() > 20);

        click(host, R.id.ll_study_record);
        StudyRecordActivity records = open(host, StudyRecordActivity.class);
        // The \s+ in the pattern accepts any run of whitespace between the name, the verb and the
        // title, however the row lays them out.
        assertTrue(rowText(records, 3, 0, R.id.txt_content).matches("陈美玲\\s+学习了\\s+学习贯彻妇女权益保障法"));
        assertEquals("05-21 08:15", rowText(records, 3, 2, R.id.txt_time));
        // Three rows are all the study records the full list holds at this point.
        assertEquals(3, count(records));
    }

    /** The study timer ticks only in a window Robolectric shows as visible, as it does in NATIVE graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readsAMaterialForItsTimeDownloadsAnAttachmentAndIsRecorded() {
        // Opens the learning materials list from the tab's tile.
        click(host, R.id.ll_xxzl);
        LearningMetratalsActivity list = open(host, LearningMetratalsActivity.class);
        ImageView done = row(list, 3, 0).findViewById(R.id.img_type);
        // The first material starts out showing the not-finished icon; the test later waits for it
        // to turn into the finished one.
        assertEquals(R.mipmap.icon_xx_xxzl_wwc, shadowOf(done.getDrawable()).getCreatedFromResId());
        row(list, 3, 0).performClick();
        Intent start = shadowOf(list).peekNextStartedActivity();
        LearningMetraDetailActivity detail = open(list, LearningMetraDetailActivity.class);
        assertEquals("学习贯彻妇女权益保障法", text(detail, R.id.txt_bar_title));

        // The bar's option button lists the material's attachments in an AlertDialog.
        click(detail, R.id.txt_bar_option);
        AppRule.idleUntil("the attachments", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog attachments = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, attachments.getListView().getCount());
        shadowOf(attachments).clickOnItem(0);
        File pdf = new File(Config.ROOT_FILE_DIRECTORY, "appendix/妇女权益保障法全文.pdf");
        // The download completes asynchronously; its toast is awaited before the file's size is
        // checked.
        AppRule.idleUntil("the download", () -> "下载完成，请前往下载中心查看".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pdf.length() > 0);

        // 30 seconds are required: nothing is recorded before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(detail).getResultCode());
        // Once the rest of the 30 seconds passes, the detail screen sets result code 2.
        AppRule.idleUntil("the reading recorded", () -> shadowOf(detail).getResultCode() == 2);
        assertEquals("学习完成，积分+2", ShadowToast.getTextOfLatestToast());
        // The list is given result 2 back, as the detail screen would give it, and reloads to show
        // the material as finished.
        shadowOf(list).receiveResult(start, 2, null);
        AppRule.idleUntil("the material done", () -> shadowOf(((ImageView) row(list, 3, 0).findViewById(R.id.img_type))
                .getDrawable()).getCreatedFromResId() == R.mipmap.icon_xx_xxzl_ywc);

        // A fresh records screen now holds four rows, one more than the three seen before, and the
        // logged-in user's new record is first.
        StudyRecordActivity records = Robolectric.setupActivity(StudyRecordActivity.class);
        assertTrue(rowText(records, 4, 0, R.id.txt_content).matches("王芳\\s+学习了\\s+学习贯彻妇女权益保障法"));
        StudyRankingActivity rank = Robolectric.setupActivity(StudyRankingActivity.class);
        // The row wait only makes sure the ranking page has loaded before the header is read.
        row(rank, 5, 0);
        // 14 points: the 12 the ranking shows before any reading, plus the 2 this material awards.
        assertEquals("积分：14", text(rank, R.id.txt_points));
    }

    @Test
    public void rankingShowsMyPlaceAndSharedPlaces() {
        click(host, R.id.ll_xxph);
        StudyRankingActivity rank = open(host, StudyRankingActivity.class);
        // Row 0 holds the top scorer, while the header outside the list shows the logged-in user's
        // own place and points.
        assertEquals("李秀英", rowText(rank, 5, 0, R.id.txt_name));
        assertEquals("42", rowText(rank, 5, 0, R.id.txt_points));
        assertEquals("排名：5", text(rank, R.id.txt_rank));
        assertEquals("王芳", text(rank, R.id.txt_name));
        assertEquals("积分：12", text(rank, R.id.txt_points));
        // Equal points share a place (both wear the second medal, with no number); the next place counts both.
        for (int i = 1; i <= 2; i++) {
            TextView medal = row(rank, 5, i).findViewById(R.id.txt_rank);
            assertEquals("", medal.getText().toString());
            assertEquals(R.mipmap.icon_xx_xxph_2, shadowOf(medal.getBackground()).getCreatedFromResId());
        }
        assertEquals("4", rowText(rank, 5, 3, R.id.txt_rank));
    }

    /** Picks item i of the photo picker the add screen shows and returns the intent it starts. */
    private static Intent pick(Activity add, int i) {
        // The add button opens a picker dialog in which item 0 starts the camera and item 1 the
        // album.
        click(add, R.id.img_add);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView names = picker.findViewById(R.id.lv_select_dialog);
        assertEquals("相册", names.getAdapter().getItem(1));
        names.performItemClick(null, i, i);
        // Choosing an item has to close the picker before the intent is read.
        assertFalse(picker.isShowing());
        // The started intent is consumed, so each later pick reads only the intent its own choice
        // started.
        return shadowOf(add).getNextStartedActivity();
    }

    private static File photo(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        try (OutputStream os = new FileOutputStream(f)) {
            // Each photo holds its own file name as bytes, so every file's content is different.
            os.write(name.getBytes());
        }
        return f;
    }

    @Test
    public void postsAnExperienceWithPhotosFromCameraAndAlbum() throws Exception {
        click(host, R.id.ll_xdth);
        ExperienceActivity list = open(host, ExperienceActivity.class);
        // The third post is opened first to check that an existing post shows its two photos.
        row(list, 3, 2).performClick();
        ExperienceDetailActivity detail = open(list, ExperienceDetailActivity.class);
        AppRule.idleUntil("the post", () -> text(detail, R.id.txt_title).equals("学习家庭教育促进法的体会"));
        assertEquals(2, ((NineGridView) detail.findViewById(R.id.nineGrid)).getChildCount());

        click(list, R.id.img_add);
        // The add screen's intent is kept so the list can be handed its result after posting.
        Intent start = shadowOf(list).peekNextStartedActivity();
        ExperienceAddActivity add = open(list, ExperienceAddActivity.class);
        click(add, R.id.txt_bar_option);
        // Submitting with no title only toasts a refusal and leaves the screen open.
        AppRule.idleUntil("an empty title refused", () -> "请输入标题".equals(ShadowToast.getTextOfLatestToast()));

        Intent camera = pick(add, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera writes the picture where the FileProvider address (external-path ".") points.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Config.FILE_PROVIDER, out.getAuthority());
        // Dropping the leading "/external/" maps the content URI path back to a file under
        // external storage; for example "/external/x.jpg" becomes the file x.jpg there.
        try (OutputStream os = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")))) {
            os.write("camera".getBytes());
        }
        // No result data is passed, because the camera's output place was fixed in advance by the
        // intent.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // Nine album photos after the camera one make ten, one more than a post allows.
        for (int i = 0; i < 9; i++) {
            Intent album = pick(add, 1);
            assertEquals(Intent.ACTION_PICK, album.getAction());
            shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("album" + i + ".jpg"))));
        }
        ((EditText) add.findViewById(R.id.edt_title)).setText("参加家风讲座的收获");
        ((EditText) add.findViewById(R.id.edt_content)).setText("好家风是一个家庭最宝贵的财富。");
        click(add, R.id.txt_bar_option);
        // Ten photos are refused on submit with the nine-photo limit toast.
        assertEquals("最多选9张图片", ShadowToast.getTextOfLatestToast());
        // Deleting row 1, the first album photo, leaves nine; row 0, the camera photo, stays
        // first.
        row(add, 10, 1).findViewById(R.id.iv_delete).performClick();
        assertEquals(9, add.mFilePath.size());
        click(add, R.id.txt_bar_option);
        AppRule.idleUntil("the post sent", add::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());

        shadowOf(list).receiveResult(start, shadowOf(add).getResultCode(), null);
        // After the list receives the add screen's result it reloads: four posts, with the new one
        // at the top.
        AppRule.idleUntil("the new post on top", () -> count(list) == 4 && rowText(list, 4, 0, R.id.txt_title).equals("参加家风讲座的收获"));
        List<String> shown = new ArrayList<>();
        // This loader records each photo URL instead of loading the image, so the test can fetch
        // the first one itself.
        NineGridView.setImageLoader(new NineGridView.ImageLoader() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url, int type) {
                shown.add(url);
            }

            @Override
            public Bitmap getCacheImage(String url) {
                return null;
            }
        });
        row(list, 4, 0).performClick();
        ExperienceDetailActivity mine = open(list, ExperienceDetailActivity.class);
        // All nine remaining photos have to reach the detail's grid.
        AppRule.idleUntil("its photos", () -> ((NineGridView) mine.findViewById(R.id.nineGrid)).getChildCount() == 9);
        assertEquals("好家风是一个家庭最宝贵的财富。", text(mine, R.id.txt_content));
        // Fetching the first URL and finding the bytes "camera" shows that the camera photo was
        // uploaded and kept first.
        try (InputStream in = new URL(shown.get(0)).openStream()) {
            assertEquals("camera", new String(in.readAllBytes()));
        }
    }

    @Test
    public void deletesOneOfMyExperiences() {
        click(host, R.id.ll_xdth);
        ExperienceActivity list = open(host, ExperienceActivity.class);
        // The list is waited on first so its bar button is tapped on a loaded screen.
        row(list, 3, 0);
        click(list, R.id.img_bar_right);
        // The personal list's intent is kept so the main list can later be handed the personal
        // list's result.
        Intent start = shadowOf(list).peekNextStartedActivity();
        ExperiencePersonalActivity mine = open(list, ExperiencePersonalActivity.class);
        assertEquals("妇女权益保障法学习笔记", rowText(mine, 1, 0, R.id.txt_title));
        // One more second of idling must not bring further rows: the personal list holds only this
        // one post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, count(mine));
        row(mine, 1, 0).findViewById(R.id.img_delete).performClick();
        // Deleting the post empties the personal list.
        AppRule.idleUntil("the post deleted", () -> count(mine) == 0);

        shadowOf(list).receiveResult(start, shadowOf(mine).getResultCode(), null);
        // Given the personal list's result, the main list reloads with two posts instead of three.
        AppRule.idleUntil("the list without it", () -> count(list) == 2);
        assertEquals("巾帼志愿服务心得", rowText(list, 2, 0, R.id.txt_title));
    }
}
