/*
 * Walks the study tab of the main screen under Robolectric: topic switching, articles, the study
 * plan, footprints, materials with their quizzes, monthly tests, experiences and rankings. The
 * setup logs in, starts MainActivity, opens the tab and waits for its counts; open() taps a module
 * there and returns the screen it started, while page() and list() reach the views of a screen's
 * fragments. Tests read the static lists in Xuexi that the study home fills, and use store(app) to
 * change server tables before acting or to count stored records afterwards. answer() ticks quiz
 * options on whichever control each question shows.
 */
package com.zo.szmudu.partyBuildingApp;

import static com.zo.szmudu.partyBuildingApp.PbHomeTest.count;
import static com.zo.szmudu.partyBuildingApp.PbHomeTest.fetch;
import static com.zo.szmudu.partyBuildingApp.PbHomeTest.login;
import static com.zo.szmudu.partyBuildingApp.PbHomeTest.next;
import static com.zo.szmudu.partyBuildingApp.PbHomeTest.pick;
import static com.zo.szmudu.partyBuildingApp.PbHomeTest.row;
import static com.zo.szmudu.partyBuildingApp.PbHomeTest.store;
import static com.zo.szmudu.partyBuildingApp.PbHomeTest.tap;
import static com.zo.szmudu.partyBuildingApp.PbHomeTest.text;
import static com.zo.szmudu.partyBuildingApp.PbHomeTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.FabuxindeActivity;
import com.zo.szmudu.partyBuildingApp.activity.MainActivity;
import com.zo.szmudu.partyBuildingApp.activity.OnlineTest2Activity;
import com.zo.szmudu.partyBuildingApp.activity.OnlineTestActivity;
import com.zo.szmudu.partyBuildingApp.activity.OnlineTestXuexiActivity;
import com.zo.szmudu.partyBuildingApp.activity.ShangjijingshenActivity;
import com.zo.szmudu.partyBuildingApp.activity.ShangjijingshenDetailActivity;
import com.zo.szmudu.partyBuildingApp.activity.StudyExperienceDetailActivity;
import com.zo.szmudu.partyBuildingApp.activity.StudyPlanActivity;
import com.zo.szmudu.partyBuildingApp.activity.StudyRecordActivity;
import com.zo.szmudu.partyBuildingApp.activity.TopicReportActivity;
import com.zo.szmudu.partyBuildingApp.activity.TopicReportDetailActivity;
import com.zo.szmudu.partyBuildingApp.activity.XuexipaihangActivity;
import com.zo.szmudu.partyBuildingApp.activity.XuexixindeActivity;
import com.zo.szmudu.partyBuildingApp.activity.XuexiziliaoActivity;
import com.zo.szmudu.partyBuildingApp.activity.XuexizujiActivity;
import com.zo.szmudu.partyBuildingApp.activity.ZhuantiListActivity;
import com.zo.szmudu.partyBuildingApp.bean.Xuexi;
import com.zo.szmudu.partyBuildingApp.fragment.GerenpaihangFragment;
import com.zo.szmudu.partyBuildingApp.fragment.GerenzujiFragment;
import com.zo.szmudu.partyBuildingApp.fragment.JituanxindeFragment;
import com.zo.szmudu.partyBuildingApp.fragment.JituanzujiFragment;
import com.zo.szmudu.partyBuildingApp.fragment.ZhibupaihangFragment;
import com.zo.szmudu.partyBuildingApp.fragment.ZhibuxindeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** PB study tab against the backend stand-in: topics, articles, plan, footprints, materials and quizzes, tests, experiences, rankings. */
@RunWith(RobolectricTestRunner.class)
public class PbStudyTest {
    /**
     * JUnit only applies rules held in public fields, so this field must stay public.
     */
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Built in the setup; open() taps modules on it and takes the screens it starts.
     */
    private MainActivity main;

    @Before
    public void loggedInOnTheStudyTab() throws Exception {
        // Stored before MainActivity is built, so the value is in place when the screen starts.
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, true);
        login();
        main = Robolectric.setupActivity(MainActivity.class);
        tap(main.findViewById(R.id.ll_xuexi));
        TextView materials = main.findViewById(R.id.tv_module05_count);
        // Both conditions are needed: the visible scroll view means the study home is shown, and
        // the materials count of 2 means its data has been filled, which the tests then read
        // without waiting.
        AppRule.idleUntil("the study home", () -> main.findViewById(R.id.sv_xuexi).getVisibility() == View.VISIBLE && "2".contentEquals(materials.getText()));
    }

    /** Opens a module of the study home. */
    private <T extends Activity> T open(int module, Class<T> cls) {
        // The returned activity is whatever the tap started from main, so only modules that start
        // a screen can be opened this way.
        tap(main.findViewById(module));
        return next(main, cls);
    }

    /** The view of the activity's page (fragment) of that class. */
    private static View page(FragmentActivity a, Class<? extends Fragment> page) {
        // Returns the view of the first attached fragment of the given class; a fragment that
        // exists but has no view yet gives null, and a missing fragment fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> page) {
        // Each page keeps its list under the same recyclerView id.
        return page(a, page).findViewById(R.id.recyclerView);
    }

    private static void back(Activity a) {
        // The back key goes straight to onKeyDown, bypassing key dispatch, and the looper is then
        // idled so the work it posts has run before the caller checks isFinishing.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(RecyclerView rv, int question, int... options) {
        // Options 0 to 2 map to a row's three radio buttons or checkboxes; an index of 3 or more
        // throws.
        int[] radios = {R.id.rb_1, R.id.rb_2, R.id.rb_3};
        int[] boxes = {R.id.cb_1, R.id.cb_2, R.id.cb_3};
        // A multiple-choice row shows its checkboxes, so an option's checkbox is clicked when
        // visible and its radio button otherwise; answer(questions, 3, 0, 1) clicks the first two
        // checkboxes of row 3. Row 0 is not a question: the tests answer rows 1 to 3 and submit
        // from row 4.
        View q = row(rv, question).itemView;
        for (int o : options) {
            q.findViewById(q.findViewById(boxes[o]).getVisibility() == View.VISIBLE ? boxes[o] : radios[o]).performClick();
        }
    }

    @Test
    public void studyHomeShowsCountsAndTrendAndSwitchesTopics() throws Exception {
        // Topic 1 has a monthly test, so that count badge is shown; the 18 activity entries and
        // topic 1 in first place come from the study home's response.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_module06_count).getVisibility());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_module06_count)).getText().toString());
        assertEquals(18, Xuexi.xuexiDongtaiList.size());
        assertEquals("王芳", Xuexi.xuexiDongtaiList.get(0).getRealName());
        assertEquals(1, Xuexi.topicInfoForStudyIndexList.get(0).getTopicId());

        // The first topic image switches to topic 2, stored as frontTopicId; there the materials
        // count drops to 1 and the test badge is hidden.
        tap(main.findViewById(R.id.iv_zhuanti01));
        AppRule.idleUntil("topic 2", () -> PreferenceManager.getDefaultSharedPreferences(main).getInt("frontTopicId", 0) == 2);
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_module05_count)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_module06_count).getVisibility());

        // Picking the third topic from the full list closes the list and reloads the home with
        // topic 3 first.
        ZhuantiListActivity topics = open(R.id.tv_zhuanti_more, ZhuantiListActivity.class);
        RecyclerView rv = topics.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the topics", () -> count(rv) == 3);
        assertEquals("廉洁文化建设", text(rv, 2, R.id.tv_zhuanti_title));
        tap(row(rv, 2).itemView);
        assertTrue(topics.isFinishing());
        AppRule.idleUntil("topic 3", () -> Xuexi.topicInfoForStudyIndexList.get(0).getTopicId() == 3);
    }

    @Test
    public void superiorSpiritArticlesAndTopicReportsOpenTheirPages() throws Exception {
        // The second article's detail loads a URL into its WebView; fetch() reads that URL so the
        // page text can be checked.
        ShangjijingshenActivity spirits = open(R.id.ll_model01, ShangjijingshenActivity.class);
        RecyclerView rv = spirits.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the articles", () -> count(rv) == 2);
        tap(row(rv, 1).itemView);
        String page = shadowOf((WebView) next(spirits, ShangjijingshenDetailActivity.class).findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(fetch(page).contains("吴中区基层党组织学习二十大精神工作方案"));

        // Reports work the same way, with the first report checked by its title before it is
        // opened.
        TopicReportActivity reports = open(R.id.ll_model02, TopicReportActivity.class);
        RecyclerView rv2 = reports.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the reports", () -> count(rv2) == 2);
        assertEquals("中国式现代化的理论内涵与实践要求", text(rv2, 0, R.id.tv_title));
        tap(row(rv2, 0).itemView);
        page = shadowOf((WebView) next(reports, TopicReportDetailActivity.class).findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(fetch(page).contains("人口规模巨大的现代化"));
    }

    @Test
    public void studyPlanShowsTheCurrentTopicsPlan() throws Exception {
        // The plan page belongs to the current topic and is read through its loaded URL.
        StudyPlanActivity plan = open(R.id.ll_model03, StudyPlanActivity.class);
        assertTrue(fetch(shadowOf((WebView) plan.findViewById(R.id.webView)).getLastLoadedUrl()).contains("通读二十大报告全文"));

        // With the topic list emptied, a plan screen started directly has no topic, so it finishes
        // at once and shows a toast.
        Xuexi.topicInfoForStudyIndexList.clear();
        assertTrue(Robolectric.setupActivity(StudyPlanActivity.class).isFinishing());
        toast("暂无学习计划");
    }

    @Test
    public void footprintsShowMineAndTheGroups() {
        // My footprints show one entry; switching to the group page loads three, whose times are
        // shown relative to now and end in 前.
        XuexizujiActivity steps = open(R.id.ll_model04, XuexizujiActivity.class);
        RecyclerView mine = list(steps, GerenzujiFragment.class);
        AppRule.idleUntil("my footprints", () -> count(mine) == 1);
        tap(steps.findViewById(R.id.ll_jituan));
        RecyclerView group = list(steps, JituanzujiFragment.class);
        AppRule.idleUntil("the group's footprints", () -> count(group) == 3);
        assertTrue(text(group, 0, R.id.tv_TimeAgo).endsWith("前"));
    }

    @Test
    public void afterAFailedReloadFootprintsAndExperiencesWaitForTheTopics() throws Exception {
        // The empty record added to materialReads makes the reload started by the broadcast fail,
        // and the emptied topic list is the sign that it did.
        store(app).table("materialReads").add(new com.alibaba.fastjson.JSONObject());
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(Config.RELOAD_LOCAL_BROADCAST));
        AppRule.idleUntil("the failed reload", Xuexi.topicInfoForStudyIndexList::isEmpty);
        // With earlier intents cleared, a null next intent proves that neither the footprints
        // module nor the experiences module started a screen while no topics are loaded.
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.ll_model04));
        tap(main.findViewById(R.id.ll_model07));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myFootprintsThatFailedToLoadComeOnAPullToRefresh() throws Exception {
        com.alibaba.fastjson.JSONObject broken = new com.alibaba.fastjson.JSONObject();
        // The same empty record makes my footprints fail, and the list then shows an error row
        // whose second child holds the retry text.
        store(app).table("materialReads").add(broken);
        XuexizujiActivity steps = open(R.id.ll_model04, XuexizujiActivity.class);
        RecyclerView mine = list(steps, GerenzujiFragment.class);
        AppRule.idleUntil("the error", () -> "加载失败，点击重试".contentEquals(((TextView) ((ViewGroup) row(mine, 0).itemView).getChildAt(1)).getText()));
        // Removing the record before the refresh lets the retry succeed.
        store(app).table("materialReads").remove(broken);
        // No pull gesture is simulated, so the listener the layout would call is read from its
        // private mListener field and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page(steps, GerenzujiFragment.class).findViewById(R.id.swipe))).onRefresh();
        AppRule.idleUntil("my footprints", () -> count(mine) == 1);
    }

    @Test
    public void aMaterialReadLongEnoughOpensItsQuizWhichRecordsThePass() throws Exception {
        XuexiziliaoActivity materials = open(R.id.ll_model05, XuexiziliaoActivity.class);
        RecyclerView rv = materials.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the materials", () -> count(rv) == 3);
        // Before any reading, the first material's quiz button is not clickable.
        assertFalse(row(rv, 0).itemView.findViewById(R.id.btn_test).isClickable());

        tap(row(rv, 0).itemView.findViewById(R.id.tv_title));
        StudyRecordActivity reading = next(materials, StudyRecordActivity.class);
        // The first visit lasts 20 seconds of looper time and is closed with back; the second
        // lasts 61 seconds and is opened from the whole row instead of the title.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        back(reading);
        assertTrue(reading.isFinishing());
        tap(row(rv, 0).itemView);
        reading = next(materials, StudyRecordActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        Chronometer clock = reading.findViewById(R.id.chronometer_study);
        clock.getOnChronometerTickListener().onChronometerTick(clock); // the tick a shown chronometer makes (Robolectric shows none)
        AppRule.idleUntil("the quiz unlocked", () -> row(rv, 0).itemView.findViewById(R.id.btn_test).isClickable());
        // After the two visits, two read records exist for material 11 and this user.
        assertEquals(2, store(app).table("materialReads").stream().filter(r -> ((com.alibaba.fastjson.JSONObject) r).getString("Uid").equals(PbHomeTest.UID)
                && ((com.alibaba.fastjson.JSONObject) r).getString("MaterialId").equals("11")).count());

        tap(row(rv, 0).itemView.findViewById(R.id.btn_test));
        OnlineTestActivity quiz = next(materials, OnlineTestActivity.class);
        RecyclerView questions = quiz.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the questions", () -> count(questions) == 3);
        answer(questions, 1, 1);
        answer(questions, 2, 1);
        answer(questions, 3, 0, 1);
        tap(row(questions, 4).itemView.findViewById(R.id.btn_submit));
        TextView result = quiz.findViewById(R.id.tv_content);
        AppRule.idleUntil("a fail", () -> result.getText().toString().startsWith("很遗憾"));
        // The first set of answers fails; btn_pass reloads the questions for a retry, and the
        // second set gets all three right.
        tap(quiz.findViewById(R.id.btn_pass));
        AppRule.idleUntil("the questions again", () -> count(questions) == 3);
        answer(questions, 1, 0);
        answer(questions, 2, 0);
        answer(questions, 3, 0, 1);
        tap(row(questions, 4).itemView.findViewById(R.id.btn_submit));
        AppRule.idleUntil("a pass", () -> result.getText().toString().startsWith("恭喜你，在测试中答对3题"));
        // Any exception from the store lookup is rethrown as an AssertionError, failing the wait.
        AppRule.idleUntil("the material done", () -> {
            try {
                return store(app).table("choiceTestRecords").size() == 3;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aMonthlyTestIsTakenAndItsPassRecorded() throws Exception {
        // Taking the first of the two tests and answering its three questions gives a pass, and
        // exactly one record for test 31 is stored.
        OnlineTestXuexiActivity tests = open(R.id.ll_model06, OnlineTestXuexiActivity.class);
        RecyclerView rv = tests.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the tests", () -> count(rv) == 2);
        assertEquals("2024年7月每月一测", text(rv, 0, R.id.tv_content));
        tap(row(rv, 0).itemView.findViewById(R.id.btn_test));
        OnlineTest2Activity test = next(tests, OnlineTest2Activity.class);
        RecyclerView questions = test.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the questions", () -> count(questions) == 3);
        answer(questions, 1, 0);
        answer(questions, 2, 0, 1);
        answer(questions, 3, 0);
        tap(row(questions, 4).itemView.findViewById(R.id.btn_submit));
        AppRule.idleUntil("the pass", () -> ((TextView) test.findViewById(R.id.tv_content)).getText().toString().startsWith("恭喜你"));
        assertEquals(1, store(app).table("onlineTestRecords").stream().filter(r -> ((com.alibaba.fastjson.JSONObject) r).getString("OtId").equals("31")).count());
    }

    @Test
    public void aMonthlyTestWithoutQuestionsYetFailsWithoutNamingWrongOnes() throws Exception {
        // With test 31's questions emptied, the submit row sits at position 1; submitting then
        // scores 0 against the 2 needed, and the message names no wrong questions.
        store(app).find("onlineTests", "OtId", "31").getJSONArray("Questions").clear();
        OnlineTestXuexiActivity tests = open(R.id.ll_model06, OnlineTestXuexiActivity.class);
        RecyclerView rv = tests.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the tests", () -> count(rv) == 2);
        tap(row(rv, 0).itemView.findViewById(R.id.btn_test));
        OnlineTest2Activity test = next(tests, OnlineTest2Activity.class);
        tap(row(test.findViewById(R.id.recyclerView), 1).itemView.findViewById(R.id.btn_submit));
        TextView result = test.findViewById(R.id.tv_content);
        AppRule.idleUntil("the fail", () -> "很遗憾，你在测试中答对0题（2题以上通过），未通过考核！".contentEquals(result.getText()));
    }

    @Test
    public void experiencesAreReadDeletedOnlyByTheirAuthorAndPostedWithAPhoto() throws Exception {
        // Started directly instead of from the study home, the screen finishes at once.
        assertTrue(Robolectric.setupActivity(XuexixindeActivity.class).isFinishing());
        XuexixindeActivity xinde = open(R.id.ll_model07, XuexixindeActivity.class);
        AppRule.idleUntil("the group's", () -> count(list(xinde, JituanxindeFragment.class)) == 3);
        tap(xinde.findViewById(R.id.ll_zhibu));
        RecyclerView branch = list(xinde, ZhibuxindeFragment.class);
        AppRule.idleUntil("the branch's", () -> count(branch) == 2);
        // Opening the branch's second experience shows its detail title once loaded.
        tap(row(branch, 1).itemView);
        StudyExperienceDetailActivity detail = next(xinde, StudyExperienceDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_detail_title);
        AppRule.idleUntil("the detail", () -> "学习二十大报告的三点体会".contentEquals(title.getText()));

        // Deleting another member's experience is refused with a toast; deleting the first one,
        // the user's own, shrinks the list to one.
        row(branch, 1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        toast("只能删除自己的心得");
        row(branch, 0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        AppRule.idleUntil("the deletion", () -> count(branch) == 1);

        // A post with an empty title is refused; the photo comes from the picker entry at position
        // 1, answered with a temporary file's URI.
        tap(page(xinde, ZhibuxindeFragment.class).findViewById(R.id.btn_fabu));
        FabuxindeActivity post = next(xinde, FabuxindeActivity.class);
        tap(post.findViewById(R.id.btn_submit));
        toast("请输入心得标题");
        ((EditText) post.findViewById(R.id.et_title)).setText("参观陈列馆有感");
        ((EditText) post.findViewById(R.id.et_content)).setText("重温入党誓词，初心更加坚定。");
        tap(post.findViewById(R.id.tv_add_pic));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog)).performItemClick(null, 1, 1);
        Intent album = shadowOf(post).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("xinde", ".jpg");
        Files.write(photo.toPath(), "a photo".getBytes());
        shadowOf(post).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(post.findViewById(R.id.btn_submit));
        AppRule.idleUntil("the post", post::isFinishing);
        AppRule.idleUntil("the branch's reloaded", () -> count(branch) == 2 && "参观陈列馆有感".equals(text(branch, 0, R.id.tv_title)));
        // The stored experience carries the current topic id 1, and its first image URL serves
        // back the bytes written.
        com.alibaba.fastjson.JSONObject stored = store(app).find("experiences", "Title", "参观陈列馆有感");
        assertEquals(1, stored.getIntValue("TopicId"));
        assertEquals("a photo", fetch(stored.getJSONArray("Images").getString(0)));
    }

    @Test
    public void rankingsByYearForPeopleAndBranchesWithTheirDetails() throws Exception {
        XuexipaihangActivity ranks = open(R.id.ll_model08, XuexipaihangActivity.class);
        TextView year = ranks.findViewById(R.id.nice_spinner);
        AppRule.idleUntil("the years", () -> year.getText().length() > 0);
        // The year spinner starts at the current calendar year before 2024 is picked.
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)), year.getText().toString());
        pick(year, "2024");
        RecyclerView people = list(ranks, GerenpaihangFragment.class);
        AppRule.idleUntil("the people", () -> count(people) == 3);
        assertEquals("李华", text(people, 0, R.id.tv_name));
        assertEquals("18分", text(people, 0, R.id.tv_point));
        // Tapping a person opens a dialog whose unit text fills in after the tap, hence the wait.
        tap(row(people, 0).itemView);
        TextView unit = ShadowDialog.getLatestDialog().findViewById(R.id.tv_unit);
        AppRule.idleUntil("the unit", () -> "木渎镇第一党支部".contentEquals(unit.getText()));

        tap(ranks.findViewById(R.id.ll_zhibu));
        RecyclerView branches = list(ranks, ZhibupaihangFragment.class);
        AppRule.idleUntil("the branches", () -> count(branches) == 2);
        assertEquals("木渎镇第一党支部", text(branches, 0, R.id.tv_name));
        assertEquals("30分", text(branches, 0, R.id.tv_point));
        // A branch's dialog shows the branch name together with its member count.
        tap(row(branches, 0).itemView);
        TextView dep = ShadowDialog.getLatestDialog().findViewById(R.id.tv_unit);
        AppRule.idleUntil("the branch", () -> "木渎镇第一党支部（党员4名）".contentEquals(dep.getText()));
    }
}
