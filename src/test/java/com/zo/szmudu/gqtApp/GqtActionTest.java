/*
 * Robolectric tests drive the GQT tab screens through their views against the fake server reached
 * through AppRule, and check both the shown rows and that server's tables. Each test opens a
 * screen from a main-screen tile, clicks rows and buttons, and waits with AppRule.idleUntil for
 * asynchronous work before asserting. Robolectric does not pass results between screens by itself,
 * so back() hands a finished screen's result to the screen that started it; scan() and pick() use
 * the same step for the scanner and the gallery. Row counts such as three courses or two contest
 * themes come from the server's data.
 */
package com.zo.szmudu.gqtApp;

import static com.zo.szmudu.gqtApp.GqtScreens.next;
import static com.zo.szmudu.gqtApp.GqtScreens.row;
import static com.zo.szmudu.gqtApp.GqtScreens.rows;
import static com.zo.szmudu.gqtApp.GqtScreens.started;
import static com.zo.szmudu.gqtApp.GqtScreens.text;
import static com.zo.szmudu.gqtApp.GqtScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.gqtApp.activity.GqtMainActivity;
import com.zo.szmudu.gqtApp.activity.GqtWebViewActivity;
import com.zo.szmudu.gqtApp.activity.m2.*;
import com.zo.szmudu.gqtApp.fragment.GqtTab2Fragment;
import com.zo.szmudu.gqtApp.fragment.GqtTab4Fragment;
import com.zo.szmudu.gqtApp.fragment.m2.GqtEventFragment;
import com.zo.szmudu.utils.zxing.android.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The GQT second tab: micro-courses and tests, knowledge contest, volunteer events, notes, posts, appraisal. */
@RunWith(RobolectricTestRunner.class)
public class GqtActionTest {
    /**
     * Gives each test the fake server whose gqt tables the tests read, count and clear.
     */
    @Rule
    public final AppRule app = new AppRule();

    /** The main screen's second tab, its entry tile clicked: the screen it opens. */
    private static <T extends Activity> T open(int tile, Class<T> cls) {
        GqtMainActivity main = GqtScreens.main();
        // The tile is looked up in the view of the second tab's fragment, so only that tab's tiles
        // can be opened here.
        GqtScreens.fragment(main, GqtTab2Fragment.class).findViewById(tile).performClick();
        return next(main, cls);
    }

    private static RecyclerView list(Activity a, int count) {
        // Looks for R.id.recyclerView inside the screen's content view and passes the caller's
        // expected row count on to rows.
        return rows(a.findViewById(android.R.id.content), R.id.recyclerView, count);
    }

    private static void toast(String text) {
        // The expected text is both the wait's label and the condition, which compares it with the
        // latest toast under Robolectric's toast shadow.
        AppRule.idleUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void back(Activity from, Activity to) {
        // The finished screen's own starting intent is passed as the request intent, together with
        // its result code and result intent, so the starter's result handling runs and it can
        // refresh.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Submits the answers: the result opens once the server has them. */
    private static void submit(Activity quiz) {
        quiz.findViewById(R.id.btn_submit).performClick();
        // peekNextStartedActivity leaves the started screen queued, so the caller's following
        // next() can still take it.
        AppRule.idleUntil("the answers saved", () -> shadowOf(quiz).peekNextStartedActivity() != null);
    }

    private static void answer(RecyclerView questions, int question, int... options) {
        // Each question row holds its own nested list of options.
        RecyclerView opts = row(questions, question).findViewById(R.id.recyclerView);
        for (int o : options) {
            // Options are clicked in the given order, so several indices tick several options of a
            // multiple-choice question; answer(questions, 2, 0, 1) clicks the first two options of
            // the third question.
            row(opts, o).performClick();
        }
    }

    @Test
    public void watchingACourseLongEnoughRecordsItsStudy() {
        GqtCourseActivity courses = open(R.id.ll_wtk, GqtCourseActivity.class);
        RecyclerView list = list(courses, 3);
        assertEquals("未完成", text(row(list, 0), R.id.txt_state));
        // Two visits: 10 seconds, short of the 30 the screen is given, then 31 seconds, which is
        // past it, so only one study record is expected.
        for (int seconds : new int[]{10, 31}) {
            row(list, 0).performClick();
            GqtCourseDetailActivity watch = GqtScreens.shown(next(courses, GqtCourseDetailActivity.class));
            assertEquals(30, watch.getIntent().getIntExtra("SecondStudyDuration", 0));
            // Moves the main looper's clock forward so the screen's timed callbacks run as if that
            // time had passed.
            shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
            watch.findViewById(R.id.img_bar_back).performClick();
            // Without handing back the result the course list would keep its old state label.
            back(watch, courses);
        }
        AppRule.idleUntil("the study recorded", () -> "已完成".equals(text(row(list, 0), R.id.txt_state)));
        assertEquals(1, app.server().gqt.table("studyRecords").size());
        int watched = app.server().gqt.table("studyRecords").getJSONObject(0).getIntValue("duration");
        // Accepts 30 or 31 seconds as the recorded duration of the second visit.
        assertTrue("watched " + watched, watched >= 30 && watched <= 31);
    }

    @Test
    public void aCourseTestFailedThenRetakenAndPassed() {
        GqtCourseActivity courses = open(R.id.ll_wtk, GqtCourseActivity.class);
        row(list(courses, 3), 0).findViewById(R.id.txt_test).performClick();
        GqtCourseTestChoiceQuestionActivity test = next(null, GqtCourseTestChoiceQuestionActivity.class);
        RecyclerView questions = list(test, 3);
        // Only the first question is answered, with its second option, and the result then reads
        // as a failed test.
        answer(questions, 0, 1);
        submit(test);
        GqtCourseTestFinishActivity result = next(test, GqtCourseTestFinishActivity.class);
        assertTrue(text(result.getWindow().getDecorView(), R.id.txt_content).contains("未通过测试"));
        // Its button closes the result without opening anything, which leaves the same test screen
        // open for the retake.
        result.findViewById(R.id.btn_submit).performClick();
        assertTrue(result.isFinishing());
        assertEquals(null, started(result));

        // The questions are read again from the still-open test screen.
        questions = list(test, 3);
        // These answers cover all three questions, and the result then reports three right.
        answer(questions, 0, 0);
        answer(questions, 1, 1);
        answer(questions, 2, 0, 1);
        submit(test);
        result = next(test, GqtCourseTestFinishActivity.class);
        assertTrue(text(result.getWindow().getDecorView(), R.id.txt_content).contains("答对3题"));
        // The pass reaches the server asynchronously, after the result screen is already shown.
        AppRule.idleUntil("the pass", () -> app.server().gqt.table("coursePasses").size() == 1);
        result.findViewById(R.id.img_bar_back).performClick();
        GqtCourseActivity again = next(result, GqtCourseActivity.class);
        // The back arrow opens the course list with FLAG_ACTIVITY_CLEAR_TOP instead of simply
        // finishing.
        assertTrue((again.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("测试通过", text(row(list(again, 3), 0), R.id.txt_test));
    }

    @Test
    public void aContestIsAnsweredScoredAndSubmittedWhenTimeRunsOut() {
        GqtKnowledgeContestActivity themes = open(R.id.ll_zsjs, GqtKnowledgeContestActivity.class);
        RecyclerView list = list(themes, 2);
        // The first theme has no score yet, so its score view is hidden, while the second already
        // shows 50.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.txt_score).getVisibility());
        assertEquals("成绩:50分", text(row(list, 1), R.id.txt_score));
        row(list, 0).performClick();
        GqtKnowledgeContestChoiceQuestionActivity quiz = next(themes, GqtKnowledgeContestChoiceQuestionActivity.class);
        RecyclerView questions = list(quiz, 2);
        answer(questions, 0, 0);
        answer(questions, 1, 0, 1, 2);
        submit(quiz);
        GqtKnowledgeContestFinishActivity result = next(quiz, GqtKnowledgeContestFinishActivity.class);
        // Both questions right gives 100, so each counts 50 here.
        assertEquals("在本次答题中，您共答对2题，得分：100分", text(result.getWindow().getDecorView(), R.id.txt_content));
        // The contest records table is expected to reach two rows once the new record is saved.
        AppRule.idleUntil("the record", () -> app.server().gqt.table("contestRecords").size() == 2);
        result.findViewById(R.id.btn_submit).performClick();
        themes = next(result, GqtKnowledgeContestActivity.class);
        assertEquals("成绩:100分", text(row(list(themes, 2), 0), R.id.txt_score));

        row(list(themes, 2), 1).performClick();
        quiz = GqtScreens.shown(next(themes, GqtKnowledgeContestChoiceQuestionActivity.class));
        list(quiz, 2);
        // One second past five minutes with nothing answered, the quiz submits on its own and
        // scores zero.
        shadowOf(Looper.getMainLooper()).idleFor(301, TimeUnit.SECONDS);
        // The lambda below needs an effectively final variable, and quiz is reassigned above.
        GqtKnowledgeContestChoiceQuestionActivity timedOut = quiz;
        AppRule.idleUntil("the answers saved", () -> shadowOf(timedOut).peekNextStartedActivity() != null);
        assertEquals("在本次答题中，您共答对0题，得分：0分", text(next(quiz, GqtKnowledgeContestFinishActivity.class).getWindow().getDecorView(), R.id.txt_content));
    }

    @Test
    public void answersTheServerNoLongerTakesOpenNoResult() {
        GqtMainActivity main = GqtScreens.main();
        // The tab's view is kept so both the course and the contest flows start from the same main
        // screen.
        View tiles = GqtScreens.fragment(main, GqtTab2Fragment.class);
        tiles.findViewById(R.id.ll_wtk).performClick();
        GqtCourseActivity courses = next(main, GqtCourseActivity.class);
        row(list(courses, 3), 0).findViewById(R.id.txt_test).performClick();
        GqtCourseTestChoiceQuestionActivity test = next(null, GqtCourseTestChoiceQuestionActivity.class);
        RecyclerView questions = list(test, 3);
        answer(questions, 0, 0);
        answer(questions, 1, 1);
        answer(questions, 2, 0, 1);
        // Clearing the course data after the questions loaded makes the submit fail on the server,
        // so an error toast shows and no result screen starts.
        app.server().gqt.table("materials").clear();
        test.findViewById(R.id.btn_submit).performClick();
        toast("测试不存在");
        assertEquals(null, started(test));

        tiles.findViewById(R.id.ll_zsjs).performClick();
        GqtKnowledgeContestActivity themes = next(main, GqtKnowledgeContestActivity.class);
        row(list(themes, 2), 0).performClick();
        GqtKnowledgeContestChoiceQuestionActivity quiz = next(themes, GqtKnowledgeContestChoiceQuestionActivity.class);
        list(quiz, 2);
        // Same check for the contest: its themes are cleared between loading and submitting.
        app.server().gqt.table("contestThemes").clear();
        quiz.findViewById(R.id.btn_submit).performClick();
        toast("竞赛不存在");
        assertEquals(null, started(quiz));
    }

    /** Scans at the screen: its scanner opened, the code typed in, the scanner's result handed back. */
    private static void scan(Activity a, String code) {
        a.findViewById(R.id.img_bar_right).performClick();
        CaptureActivity scanner = next(a, CaptureActivity.class);
        // The code is typed into the scanner's text field in place of a camera scan.
        type(scanner, R.id.edt_code_content, code);
        scanner.findViewById(R.id.btn_code_ok).performClick();
        back(scanner, a);
    }

    @Test
    public void volunteerEventSignUpCancelParticipantsAndCheckIn() {
        GqtEventActivity events = open(R.id.ll_zyhd, GqtEventActivity.class);
        View all = GqtScreens.fragment(events, GqtEventFragment.class);
        RecyclerView list = rows(all, R.id.recyclerView, 3);
        // The first event starts with one of twenty places taken; signing up raises this to two.
        assertEquals("报名：1/20", text(row(list, 0), R.id.txt_sign));
        row(list, 0).performClick();
        GqtEventDetailActivity detail = next(null, GqtEventDetailActivity.class);
        assertEquals("报名", text(detail.getWindow().getDecorView(), R.id.btn_submit));
        detail.findViewById(R.id.btn_submit).performClick();
        toast("报名成功");
        AppRule.idleUntil("the list refreshed", () -> "报名：2/20".equals(text(row(list, 0), R.id.txt_sign)));
        // The same button toggles: this click cancels the sign-up and the next signs up again.
        detail.findViewById(R.id.btn_submit).performClick();
        toast("已取消报名");
        detail.findViewById(R.id.btn_submit).performClick();
        AppRule.idleUntil("signed again", () -> "取消报名".equals(text(detail.getWindow().getDecorView(), R.id.btn_submit)));

        detail.findViewById(R.id.ll_more_people).performClick();
        GqtEventDetailPeopleActivity people = next(detail, GqtEventDetailPeopleActivity.class);
        // The second row of the participants screen is expected to show this name.
        assertEquals("李青", text(row(list(people, 2), 1), R.id.txt_name));

        // An unknown code is rejected with a toast before the valid one checks in.
        scan(events, "nope");
        toast("无效的签到二维码");
        scan(events, "a1");
        toast("签到成功");
        // The fifth sign-up record on the server is the one the valid scan marks as checked in.
        assertEquals("1", app.server().gqt.table("activitySigns").getJSONObject(4).getString("isCheckIn"));

        row(list, 2).performClick();
        // The third event's detail shows its button as closed for sign-up.
        assertEquals("不可报名", text(next(null, GqtEventDetailActivity.class).getWindow().getDecorView(), R.id.btn_submit));
    }

    /** Picks a picture for an add screen through its photo dialog's album entry. */
    private static void pick(Activity add) throws Exception {
        add.findViewById(R.id.img_add).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog)).performItemClick(null, 1, 1);
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        // A real temporary file backs the returned Uri so the screen has something to read.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void notesAreLikedDeletedAndAddedWithPhotos() throws Exception {
        GqtBlogActivity notes = open(R.id.ll_qtz, GqtBlogActivity.class);
        RecyclerView list = list(notes, 3);
        // The likers text starts with a space before the first name.
        assertEquals(" 赵磊", text(row(list, 0), R.id.txt_names));
        row(list, 0).findViewById(R.id.iv_dianzan).performClick();
        // Liking adds the current user's name to the row, and the server note then holds two
        // likes.
        AppRule.idleUntil("the like", () -> text(row(list, 0), R.id.txt_names).contains("李青"));
        assertEquals(2, app.server().gqt.table("notes").getJSONObject(0).getJSONArray("likes").size());

        // The bar's right button opens a second list screen that shows only the user's own notes,
        // one here.
        notes.findViewById(R.id.img_bar_right).performClick();
        GqtBlogActivity mine = next(notes, GqtBlogActivity.class);
        row(list(mine, 1), 0).findViewById(R.id.img_delete).performClick();
        toast("删除成功");
        // After the delete the list is checked for zero rows.
        list(mine, 0);

        mine.findViewById(R.id.img_add).performClick();
        GqtBlogAddActivity add = next(mine, GqtBlogAddActivity.class);
        // Sending with no text and no picture is refused with a toast.
        add.findViewById(R.id.txt_bar_option).performClick();
        toast("请输入内容或选择图片");
        pick(add);
        type(add, R.id.edt_content, "团日活动合影");
        // Lets queued main-thread work from the picked photo and typed text finish before sending.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.txt_bar_option).performClick();
        AppRule.idleUntil("the note", add::isFinishing);
        back(add, mine);
        // The new note is shown on the first row of the user's list after the result is handed
        // back.
        assertEquals("团日活动合影", text(row(list(mine, 1), 0), R.id.txt_content));
        JSONObject note = app.server().gqt.table("notes").getJSONObject(0);
        // The one picked photo is stored as one file URL on the server note.
        assertEquals(1, note.getJSONArray("fileUrls").size());

        // the new note, without likes, takes the top row that showed a liked note's likers
        back(mine, notes);
        AppRule.idleUntil("the new note", () -> "团日活动合影".equals(text(row(list, 0), R.id.txt_content)));
        // The row is checked through isShown.
        assertFalse("likers shown: " + text(row(list, 0), R.id.txt_names), row(list, 0).findViewById(R.id.txt_names).isShown());
    }

    @Test
    public void postsAreReadAnsweredByAddingWithTitleAndPhotos() throws Exception {
        GqtSayActivity posts = open(R.id.ll_gxgy, GqtSayActivity.class);
        row(list(posts, 2), 0).performClick();
        GqtSayDetailActivity detail = next(posts, GqtSayDetailActivity.class);
        // The post's text loads asynchronously after the detail screen opens.
        AppRule.idleUntil("the post", () -> text(detail.getWindow().getDecorView(), R.id.txt_content).startsWith("节假日游客多"));
        list(detail, 1);

        posts.findViewById(R.id.img_add).performClick();
        GqtSayAddActivity add = next(posts, GqtSayAddActivity.class);
        type(add, R.id.edt_content, "建议开设青年夜校");
        // A post needs a title as well as content; without one a toast asks for both.
        add.findViewById(R.id.txt_bar_option).performClick();
        toast("请输入标题和内容");
        type(add, R.id.edt_title, "青年夜校");
        pick(add);
        // Lets the photo's handling finish before the post is sent.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.txt_bar_option).performClick();
        AppRule.idleUntil("the post", add::isFinishing);
        back(add, posts);
        // The list grows from two to three posts, with the new one's title on the first row.
        assertEquals("青年夜校", text(row(list(posts, 3), 0), R.id.txt_title));
    }

    @Test
    public void appraisalEntriesShowTheirReviewState() {
        GqtMainActivity main = GqtScreens.main();
        // Appraisal is reached from the fourth tab's fragment, not the second.
        GqtScreens.fragment(main, GqtTab4Fragment.class).findViewById(R.id.ll_shps).performClick();
        GqtExamineActivity entries = next(main, GqtExamineActivity.class);
        RecyclerView list = list(entries, 3);
        // The state icon is checked through the resource id the drawable was created from.
        assertEquals(R.mipmap.gqt_icon_qpb_dsh, shadowOf(((android.widget.ImageView) row(list, 0).findViewById(R.id.img_state)).getDrawable()).getCreatedFromResId());
        row(list, 2).performClick();
        GqtWebViewActivity page = next(entries, GqtWebViewActivity.class);
        // The third entry opens the web page screen with the appraisal address for its id in the
        // urlOrHtml extra.
        assertEquals("http://gqt-server.example:8082/mdcyl/content/appraisal?id=p3", page.getIntent().getStringExtra("urlOrHtml"));
    }
}
