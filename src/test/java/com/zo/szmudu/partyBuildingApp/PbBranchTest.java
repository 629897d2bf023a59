/*
 * Drives the party-building screens with Robolectric, logged in through the real login screen
 * before each test and then moving screen to screen by building each activity from the intent its
 * parent recorded. Data arrives from the backend asynchronously, so every read of a list, badge,
 * button text or toast is wrapped in AppRule.idleUntil, which runs the main looper until the
 * condition holds. The package-visible static helpers (logInAs, tab, open, list, row, next, scan,
 * settle) carry that pattern and are shared state-free, apart from the intents each activity's
 * shadow has recorded. A test that changes a global value, such as the download root, restores it
 * in a finally block.
 */
package com.zo.szmudu.partyBuildingApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.partyBuildingApp.activity.*;
import com.zo.szmudu.partyBuildingApp.bean.DowmloadAppendixDBpb;
import com.zo.szmudu.partyBuildingApp.fragment.EzhibuFragment;
import com.zo.szmudu.partyBuildingApp.fragment.SpecialFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** PB special topics and the e-branch tab against the backend stand-in, logged in as 张明 (第一党支部); a tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
public class PbBranchTest {
    /**
     * JUnit builds a new test object, and so a new rule, for each test method.
     */
    @Rule
    public final AppRule app = new AppRule();
    /**
     * Created before each test and deleted after it; serves as the download root and as the place
     * for a picked photo.
     */
    @Rule
    public final TemporaryFolder sd = new TemporaryFolder();
    /**
     * The intent the login screen started, set by logIn and turned into a fresh main screen by
     * ebranch in each tab test.
     */
    private Intent toMain;

    /**
     * Runs before every test, so even tests that build MainActivity directly start with a
     * logged-in session.
     */
    @Before
    public void logIn() {
        toMain = logInAs("320506199001011234");
    }

    /** Logs in through the login screen, as the app does; returns what it starts (the main screen). */
    static Intent logInAs(String uid) {
        // Stored before the login activity is created, so anything the screen reads from this
        // preference during setup already sees true.
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, true);
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText(uid);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // The click only starts the request; the wait ends when the login screen finishes itself,
        // and only then is its started intent read.
        login.findViewById(R.id.btn_login).performClick();
        // If the login never finishes, idleUntil is the point where the test fails, labelled
        // "login".
        AppRule.idleUntil("login", login::isFinishing);
        // getNextStartedActivity removes the intent from the shadow's record, so a later call on
        // the same login screen would not see it again.
        return shadowOf(login).getNextStartedActivity();
    }

    /** The main screen the login started, the tab of that bottom-bar view tapped: the page shown, which must be that tab's. */
    static View tab(Intent toMain, int bar, Class<? extends Fragment> cls) {
        // Checked before building, so a login that started a different screen fails here rather
        // than building MainActivity from a wrong intent.
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // setup() runs create, start and resume, so the pager and bottom bar exist before the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        main.findViewById(bar).performClick();
        ViewPager pages = main.findViewById(R.id.vp_content);
        // The fragment is looked up at the pager's current index after the tap, so a bar view that
        // switched to a different page fails the isInstance check below.
        Fragment shown = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        assertTrue(cls.isInstance(shown));
        return shown.getView();
    }

    /** Taps the view of a tab (after an idle: ButterKnife takes one click per idle): the screen it starts, of that class. */
    static <T extends Activity> T open(View tab, int id, Class<T> cls) {
        // Needed on every call, not just the first: some tests open two tiles, or the same tile
        // twice, from one tab view.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tab.findViewById(id).performClick();
        // The tab view's context is the hosting main screen, whose recorded intent next()
        // consumes.
        return next((Activity) tab.getContext(), cls);
    }

    /**
     * Each call builds a new MainActivity from the same login intent, so tests that call it get an
     * independent main screen.
     */
    private View ebranch() {
        return tab(toMain, R.id.ll_ezhibu, EzhibuFragment.class);
    }

    /**
     * rows must be at least 1; the wait needs data rows of at least that count and a bound view
     * holder at position rows - 1, e.g. rows 3 waits for position 2 to be laid out, which the tall
     * screen qualifier makes room for.
     */
    static RecyclerView list(View root, int id, int rows) {
        RecyclerView rv = root.findViewById(id);
        // The adapter null check comes first because the list view exists before the fragment or
        // activity has attached its adapter.
        AppRule.idleUntil(rows + " rows", () -> rv.getAdapter() != null && rowCount(rv) >= rows && rv.findViewHolderForAdapterPosition(rows - 1) != null);
        // Run after the rows appear so the delayed load-more request has fired before the test
        // reads or taps anything.
        settle();
        return rv;
    }

    /** The load-more row asks for the next page after Config.TIME_HANDLER_DELAY: lets it. */
    static void settle() {
        // idleFor advances the looper clock, making tasks posted with that delay due; the extra
        // 100 ms leaves a margin past the exact delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Config.TIME_HANDLER_DELAY + 100));
    }

    /** Rows of an XFrame adapter without its header and load-more row. */
    static int rowCount(RecyclerView rv) {
        // The cast fails with ClassCastException if a list uses an adapter that is not an
        // XRecyclerViewAdapter.
        return ((com.youth.xframe.adapter.XRecyclerViewAdapter<?>) rv.getAdapter()).getDataLists().size();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Unlike the helper in PbHomeTest this does not scroll, so the position must already fit on
     * the tall screen.
     */
    static View row(RecyclerView rv, int position) {
        AppRule.idleUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void toast(String text) {
        // Only the latest toast is compared, so the expected text must be the last one shown;
        // earlier toasts with the same text do not count.
        AppRule.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts the screen the activity asked for, with its extras. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The intent is consumed, so started screens are taken one by one in the order they were
        // started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent carries its extras, such as the id of the row that was
        // tapped, into the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static View fragmentView(FragmentActivity a, Class<? extends Fragment> cls) {
        // Returns the first attached fragment of the class; the AssertionError names the class
        // when none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static void scan(Activity a, String code) {
        // Tapping the scan view starts the scanner for a result; the scanner itself never runs.
        a.findViewById(R.id.ll_scan).performClick();
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        // The code comes back under DECODED_CONTENT_KEY with RESULT_OK, the way a successful scan
        // is delivered to the activity.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra(Config.DECODED_CONTENT_KEY, code));
    }

    @Test
    public void specialTopicsOpenATopicItsArticlesAndAnArticle() {
        // Built without the login intent; the special-topics page is found in the fragment manager
        // rather than through the pager.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView topics = list(fragmentView(main, SpecialFragment.class), R.id.recyclerView, 4);
        row(topics, 0).performClick();
        SpecialActivity special = next(main, SpecialActivity.class);
        // Both lists live in the topic screen's window: two rows in the first list and three in
        // the second for the first topic.
        RecyclerView group = list(special.getWindow().getDecorView(), R.id.recyclerView, 2);
        RecyclerView basic = list(special.getWindow().getDecorView(), R.id.recyclerView2, 3);
        assertEquals("第一党支部开展红色教育基地参观", text(row(basic, 1), R.id.tv_title));
        row(group, 1).performClick();
        CommonWebViewActivity page = next(special, CommonWebViewActivity.class);
        // The article title is read from the content root, since the title view sits in the
        // activity layout, not in a list row.
        assertEquals("集团党委召开主题教育动员部署会", text(page.findViewById(android.R.id.content), R.id.tv_title));

        // Tapping the second topic reloads both lists in place, so the RecyclerView references
        // taken above see one row each afterwards.
        special.findViewById(R.id.iv_zhuanti01).performClick();
        AppRule.idleUntil("the second topic", () -> rowCount(basic) == 1 && rowCount(group) == 1);
    }

    @Test
    public void theEbranchHomeShowsTheBranchListsAndCounts() {
        View home = ebranch();
        // The first list on the e-branch home holds the notices; its row 0 is the newest notice.
        assertEquals("关于开展2026年度党员民主评议工作的通知", text(row(list(home, R.id.recyclerView, 3), 0), R.id.tv_content));
        list(home, R.id.recyclerView2, 3);
        list(home, R.id.recyclerView3, 3);
        TextView meetings = home.findViewById(R.id.tv_dot_ezhibu02);
        // Only the meetings badge is waited for; the activities badge is then read directly and
        // expected to show the same count.
        AppRule.idleUntil("the badges", () -> "2".contentEquals(meetings.getText()));
        assertEquals("2", text(home, R.id.tv_dot_ezhibu04));
        // Checked after settle, so three rows means the delayed load-more request added no further
        // notices.
        assertEquals(3, rowCount(home.findViewById(R.id.recyclerView)));
    }

    @Test
    public void aNoticeOpensWithItsAttachmentsWhichDownloadIntoPartyDb() throws Exception {
        // The static download root is pointed at the temporary folder and restored in finally, so
        // later tests in the same JVM see the old value.
        String root = Config.ROOT_FILE_DIRECTORY;
        Config.ROOT_FILE_DIRECTORY = sd.getRoot().getPath();
        try {
            NoticeListActivity notices = open(ebranch(), R.id.ll_ezhibu01, NoticeListActivity.class);
            row(list(notices.getWindow().getDecorView(), R.id.recyclerView, 3), 0).performClick();
            DjAppendixListOpenAcitvity notice = next(notices, DjAppendixListOpenAcitvity.class);
            RecyclerView files = list(notice.getWindow().getDecorView(), R.id.recyclerView, 2);
            // Position 1 is the second attachment of the notice's two.
            assertEquals("民主评议测评表.xlsx", text(row(files, 1), R.id.txt_item));
            row(files, 1).performClick();
            // The download completes within the wait, and the toast reports it.
            toast("下载完成，请前往下载中心查看");
            // The download is recorded in the party database; getIsFinish equal to 3 is what this
            // screen stores for a finished file.
            DowmloadAppendixDBpb saved = MyApplication.dbpb.selector(DowmloadAppendixDBpb.class).findFirst();
            assertEquals(3, saved.getIsFinish());
            // The saved file is read back as UTF-8 and must contain the attachment name, which
            // shows the backend's bytes reached the local path.
            assertTrue(new String(Files.readAllBytes(new File(saved.getLocalPath()).toPath()), "UTF-8").contains("民主评议测评表.xlsx"));
            // Lets the ButterKnife click guard reset so the second tap is handled.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            row(files, 1).performClick();
            // The second tap finds the existing record and reports it instead of downloading
            // again.
            toast("该附件已下载，请前往下载中心查看");
        } finally {
            Config.ROOT_FILE_DIRECTORY = root;
        }
    }

    @Test
    public void remindersAndBranchNewsWithANewsPage() {
        View tab = ebranch();
        // The to-do list and the news list are both opened from the same tab view; open() idles
        // before each tap so both taps are accepted.
        RemindingListActivity todos = open(tab, R.id.ll_more2, RemindingListActivity.class);
        assertEquals("请在12月15日前完成2026年度个人自评", text(row(list(todos.getWindow().getDecorView(), R.id.recyclerView, 3), 0), R.id.tv_content));
        EzhibuDongtaiActivity news = open(tab, R.id.ll_more3, EzhibuDongtaiActivity.class);
        // The second news row opens its detail page, whose title is checked below.
        row(list(news.getWindow().getDecorView(), R.id.recyclerView, 3), 1).performClick();
        Ezhibu3DongtaiActivity page = next(news, Ezhibu3DongtaiActivity.class);
        assertEquals("支部党员走访慰问困难老党员", text(page.findViewById(android.R.id.content), R.id.tv_title));
    }

    @Test
    public void meetingsSignInByScanOnceAndShowWhoAttended() {
        EzhibuHuiyiActivity huiyi = open(ebranch(), R.id.ll_ezhibu02, EzhibuHuiyiActivity.class);
        View root = huiyi.getWindow().getDecorView();
        // The open-meetings page is one fragment of the meeting screen, and starts with two
        // meetings.
        RecyclerView open = list(fragmentView(huiyi, com.zo.szmudu.partyBuildingApp.fragment.EzhibuMetting1Fragment.class), R.id.recyclerView, 2);
        // The first scan of a valid meeting code signs in and reloads the lists, leaving one open
        // meeting.
        scan(huiyi, "HY-0001");
        toast("会议签到成功：12月支部党员大会");
        AppRule.idleUntil("the lists reloaded", () -> rowCount(open) == 1);
        // Scanning the same code again is refused as a repeat, and an unknown code as invalid;
        // neither changes the lists.
        scan(huiyi, "HY-0001");
        toast("您已签到，请勿重复签到");
        scan(huiyi, "NOT-A-CODE");
        toast("无效的签到二维码");

        // The remaining meeting's detail lists four people; rows 2 and 3 check one member who
        // attended and one who did not.
        row(open, 0).performClick();
        EzhibuMeetingDetailActivity detail = next(huiyi, EzhibuMeetingDetailActivity.class);
        RecyclerView people = list(detail.getWindow().getDecorView(), R.id.recyclerView, 4);
        assertEquals("支委会：研究发展党员工作", text(detail.getWindow().getDecorView(), R.id.tv_meeting_title));
        assertEquals("张明", text(row(people, 3), R.id.tv_name));
        assertEquals("未参会", text(row(people, 3), R.id.tv_join));
        assertEquals("李华", text(row(people, 2), R.id.tv_name));
        assertEquals("已参会", text(row(people, 2), R.id.tv_join));
    }

    @Test
    public void developmentStepsAreMarkedDoneInOrder() {
        View tab = ebranch();
        PartyDevelopActivity develop = open(tab, R.id.ll_ezhibu03, PartyDevelopActivity.class);
        // Five development steps; a done step hides its confirm button, as row 1 shows.
        RecyclerView steps = list(develop.getWindow().getDecorView(), R.id.recyclerView, 5);
        assertEquals(View.GONE, row(steps, 1).findViewById(R.id.tv_ok).getVisibility());
        // Confirming step 4 while step 3 is open is refused with a toast naming the step that must
        // come first.
        row(steps, 3).findViewById(R.id.tv_ok).performClick();
        toast("请先完成上一环节：确定为发展对象");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(steps, 2).findViewById(R.id.tv_ok).performClick();
        // Confirming step 3 hides its button once the backend accepts it.
        AppRule.idleUntil("step 3 done", () -> row(steps, 2).findViewById(R.id.tv_ok).getVisibility() == View.GONE);
        // Reopened from the same tab to check the change was stored, not only shown.
        develop = open(tab, R.id.ll_ezhibu03, PartyDevelopActivity.class);
        View done = row(list(develop.getWindow().getDecorView(), R.id.recyclerView, 5), 2);
        assertEquals(View.GONE, done.findViewById(R.id.tv_ok).getVisibility());
        // A done step shows its completion time as 10 characters, the length of a year-month-day
        // date with a four-digit year.
        assertEquals(10, text(done, R.id.tv_time).length());
    }

    @Test
    public void branchActivitiesSignUpAndAttendByScan() {
        View tab = ebranch();
        EzhibuEventActivity events = open(tab, R.id.ll_ezhibu04, EzhibuEventActivity.class);
        // The first page of the activity screen lists all three activities.
        RecyclerView all = list(fragmentView(events, com.zo.szmudu.partyBuildingApp.fragment.Event1Fragment.class), R.id.recyclerView, 3);
        row(all, 0).performClick();
        EventDetailActivity detail = next(events, EventDetailActivity.class);
        TextView register = detail.findViewById(R.id.btn_register);
        // The button text changes from the loading state once the detail arrives; tapping it
        // before that would not register.
        AppRule.idleUntil("the detail", () -> "我要报名".contentEquals(register.getText()));
        register.performClick();
        toast("报名成功");
        // After signing up the button reads as registered, the registration list gains the current
        // user and the count reads one of 30.
        AppRule.idleUntil("signed up", () -> "已报名".contentEquals(register.getText()));
        assertEquals("张明", text(row(list(detail.getWindow().getDecorView(), R.id.recyclerView, 1), 1), R.id.tv_name));
        assertEquals("报名：1/30", text(detail.getWindow().getDecorView(), R.id.tv_event_count));

        // Scanning a code for an activity the user did not register for is refused, while the
        // registered activity's code signs in.
        scan(events, "HD-0002");
        toast("您未报名该活动");
        scan(events, "HD-0001");
        toast("活动签到成功：12月主题党日：重温入党誓词");
        // Reopened so the third bar's page is loaded fresh and lists the activity just attended.
        events = open(tab, R.id.ll_ezhibu04, EzhibuEventActivity.class);
        events.findViewById(R.id.ll_bar3).performClick();
        RecyclerView attended = (RecyclerView) ((android.view.ViewGroup) fragmentView(events, com.zo.szmudu.partyBuildingApp.fragment.Event3Fragment.class)).findViewById(R.id.recyclerView);
        // View.findViewById returns the view itself when the id matches, so passing the
        // RecyclerView as the root to list() yields the same list.
        assertEquals("12月主题党日：重温入党誓词", text(row(list(attended, R.id.recyclerView, 2), 0), R.id.tv_content));
    }

    @Test
    public void aFullOrClosedActivityCannotBeJoined() {
        // One registration by the first user fills activity 2 for the next user.
        detail(2).findViewById(R.id.btn_register).performClick();
        toast("报名成功");
        // The returned intent is not needed; logging in only switches the session for the screens
        // built afterwards.
        logInAs("320506199203034567");
        TextView full = detail(2).findViewById(R.id.btn_register);
        AppRule.idleUntil("full", () -> "名额已满".contentEquals(full.getText()));
        // Activity 3 is past its sign-up deadline, so its button shows the closed text and is
        // disabled.
        TextView closed = detail(3).findViewById(R.id.btn_register);
        AppRule.idleUntil("closed", () -> "报名已截止".contentEquals(closed.getText()));
        assertFalse(closed.isEnabled());
    }

    private static EventDetailActivity detail(int aid) {
        // Built straight from an intent with the AId extra, without going through the activity
        // list.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("AId", aid);
        return Robolectric.buildActivity(EventDetailActivity.class, intent).setup().get();
    }

    @Test
    public void democraticAppraisalByYear() {
        MinzhupingyiActivity appraisal = open(ebranch(), R.id.ll_ezhibu05, MinzhupingyiActivity.class);
        // The year pages are created after the years arrive, so the wait needs at least two
        // fragments before counting them.
        AppRule.idleUntil("the year pages", () -> appraisal.getSupportFragmentManager().getFragments().size() >= 2);
        // One fragment per entry in the static yearsList, which the screen fills.
        assertEquals(appraisal.getSupportFragmentManager().getFragments().size(), com.zo.szmudu.partyBuildingApp.bean.MyScore.yearsList.size());
        View y2026 = yearPage(appraisal, "2026"), y2025 = yearPage(appraisal, "2025");
        // The current year has three appraisal items, still unrated; the previous year below is
        // rated.
        RecyclerView items = list(y2026, R.id.recyclerView, 3);
        assertEquals("1次", text(row(items, 0), R.id.tv_content3));
        assertEquals("6小时", text(row(items, 2), R.id.tv_content3));
        assertEquals("未评", text(y2026, R.id.tv_result));
        assertEquals("5次", text(row(list(y2025, R.id.recyclerView, 3), 0), R.id.tv_content3));
        assertEquals("优秀", text(y2025, R.id.tv_result));
    }

    /** The page of the year (the list of years runs back from the current one). */
    private static View yearPage(FragmentActivity a, String year) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Every fragment is cast to AFragment, whose position indexes yearsList; another
            // fragment type would fail the cast.
            if (com.zo.szmudu.partyBuildingApp.bean.MyScore.yearsList.get(((com.zo.szmudu.partyBuildingApp.fragment.AFragment) f).getPosition()).equals(year)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for " + year);
    }

    @Test
    public void careListDetailAndAddWithATypeAndAPhoto() throws Exception {
        PartyLoveActivity love = open(ebranch(), R.id.ll_ezhibu06, PartyLoveActivity.class);
        // The second care record opens its detail, which lists two entries.
        row(list(love.getWindow().getDecorView(), R.id.recyclerView, 2), 1).performClick();
        PartyLoverDetailActivity detail = next(love, PartyLoverDetailActivity.class);
        list(detail.getWindow().getDecorView(), R.id.recyclerView, 2);
        assertEquals("关爱对象：陈刚", text(detail.getWindow().getDecorView(), R.id.tv_detail_title));

        love.findViewById(R.id.iv_add).performClick();
        // peek leaves the intent recorded, so the result can later be delivered against it with
        // getNextStartedActivityForResult.
        Intent addIntent = shadowOf(love).peekNextStartedActivityForResult().intent;
        PartyLoveAddActivity add = Robolectric.buildActivity(PartyLoveAddActivity.class, addIntent).setup().get();
        // Submitting with no cared person is rejected at once, before any request, so the toast is
        // read without waiting.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入关爱对象", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_cared_man)).setText("赵丽");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the types come from the stand-in: until they have, a tap says there are none and asks again
        AppRule.idleUntil("the care types", () -> {
            add.findViewById(R.id.tv_type).performClick();
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog types = ShadowDialog.getLatestDialog();
        // The type dialog lists four care types; the third is picked and shown in the type field.
        row(list(types.findViewById(R.id.recyclerView), R.id.recyclerView, 4), 2).performClick();
        assertEquals("节日走访", text(add.findViewById(android.R.id.content), R.id.tv_type));
        ((TextView) add.findViewById(R.id.tv_visit_time)).setText("2026-12-10");
        ((EditText) add.findViewById(R.id.et_content)).setText("走访慰问老党员，送去慰问品。");
        File photo = sd.newFile("visit.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Item 1 of the picture dialog opens the album; its result hands back the temporary
        // photo's file URI.
        add.findViewById(R.id.tv_add_pic).performClick();
        ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog)).performItemClick(null, 1, 1);
        Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        // A name that is not a member of the user's branch is refused by the backend.
        toast("本支部没有名为“赵丽”的党员");
        ((EditText) add.findViewById(R.id.et_cared_man)).setText("王芳");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        add.findViewById(R.id.btn_submit).performClick();
        // A valid name is saved and the add screen finishes with its result code.
        AppRule.idleUntil("added", add::isFinishing);
        // The result is passed back to the care list by hand, which makes it reload.
        shadowOf(love).receiveResult(shadowOf(love).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), null);
        RecyclerView cares = love.findViewById(R.id.recyclerView);
        // The new record appears first, raising the list from two to three rows.
        AppRule.idleUntil("the list reloaded", () -> rowCount(cares) == 3);
        row(cares, 0).performClick();
        detail = next(love, PartyLoverDetailActivity.class);
        list(detail.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertEquals("关爱对象：王芳", text(detail.getWindow().getDecorView(), R.id.tv_detail_title));
        // The detail info includes the care type chosen in the dialog.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_detail_info).contains("节日走访"));
    }

    @Test
    public void honoursAndMembersWithTheirPointsAndACall() {
        View tab = ebranch();
        RongyuActivity honours = open(tab, R.id.ll_ezhibu07, RongyuActivity.class);
        // The honours list's first row is the most recent honour.
        assertEquals("2025年度先进基层党组织", text(row(list(honours.getWindow().getDecorView(), R.id.recyclerView, 3), 0), R.id.tv_content));
        ZhibuMemberActivity members = open(tab, R.id.ll_ezhibu08, ZhibuMemberActivity.class);
        RecyclerView rv = list(members.getWindow().getDecorView(), R.id.recyclerView, 4);
        // Tapping a member shows a dialog with their points and a list of point categories.
        row(rv, 1).performClick();
        AppRule.idleUntil("the points dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog points = ShadowDialog.getLatestDialog();
        assertEquals("25", text(points.findViewById(R.id.tv_point).getRootView(), R.id.tv_point));
        assertEquals("组织生活", text(row(list(points.findViewById(R.id.recyclerView), R.id.recyclerView, 2), 1), R.id.tv_item1));
        // Tapping the first member's phone view starts a dial intent whose data is a tel: URI with
        // the number.
        row(rv, 0).findViewById(R.id.tv_tel).performClick();
        Intent dial = shadowOf(members).getNextStartedActivity();
        assertEquals("tel:13700000012", dial.getDataString());
    }
}
