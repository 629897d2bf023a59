/*
 * Robolectric tests of the interaction tab and the screens it opens: events, QR check-in, help
 * questions and answers, online voting and media accounts. logIn runs before every test and keeps
 * the intent that the login screen started. tab4 builds the main screen from that intent and taps
 * the fourth bottom-bar tab, and close destroys it afterwards. Taps only record the screens they
 * start, so next builds each one from the recorded intent, and results are delivered back by hand
 * with receiveResult. Helpers wait on conditions with AppRule.idleUntil; settle instead advances
 * the clock by one second.
 */
package com.zo.szmudu.activity.m4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.BigImageActivity;
import com.zo.szmudu.activity.LoginActivity;
import com.zo.szmudu.activity.MainActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.fragment.Tab4Fragment;
import com.zo.szmudu.utils.zxing.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The FL interaction tab (互动) against the backend stand-in: events, QR check-in, Q&A, voting, new media. */
@RunWith(RobolectricTestRunner.class)
public class FlInteractionTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Set afresh for each test; only tab4 uses it, while tests that build screens directly rely on
     * the session that logIn saved.
     */
    private Intent toMain;
    /**
     * Stays null in tests that never call tab4, which is why close checks it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void logIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        ((android.widget.CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The login completes asynchronously; the screen finishing itself marks its end, and only
        // then is the started intent recorded.
        AppRule.idleUntil("login", login::isFinishing);
        toMain = shadowOf(login).getNextStartedActivity();
    }

    @After
    public void close() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    /** The main screen the login starts, its 互动 tab tapped in the bottom bar. */
    private MainActivity tab4() {
        main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        ((ViewGroup) main.get().findViewById(R.id.bbl)).getChildAt(3).performClick();
        return main.get();
    }

    /** A view of the screen; in the main screen, of the 互动 tab (the other tabs hold the same ids). */
    private static <T extends View> T find(Activity a, int id) {
        // In the main screen the first Tab4Fragment's view is searched, so an id that several tabs
        // share resolves to this tab; any other activity, or a main screen without that fragment,
        // falls back to the activity's findViewById.
        if (a instanceof MainActivity) {
            for (Fragment f : ((MainActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof Tab4Fragment) {
                    return f.getView().findViewById(id);
                }
            }
        }
        return a.findViewById(id);
    }

    /** Lets the list's pending look for a next page finish, as it has by the time a user acts. */
    private static void settle() {
        // idleFor advances the looper clock and runs the delayed posts that come due within one
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        click(find(a, id));
    }

    /** Row i of the list once it has come, with the list holding rows in all. */
    private static View row(RecyclerView rv, int i, int rows) {
        // The condition runs repeatedly, and it scrolls only once the data count has reached the
        // expected total while the holder is still unbound. It passes only when both hold, so a
        // partial load never satisfies it: row(list, 2, 3) waits for 3 items, then scrolls to
        // position 2.
        AppRule.idleUntil("row " + i, () -> {
            if (count(rv) == rows && rv.findViewHolderForAdapterPosition(i) == null) {
                rv.scrollToPosition(i);
            }
            return rv.findViewHolderForAdapterPosition(i) != null && count(rv) == rows;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int count(RecyclerView rv) {
        // Counts the data items only, without the adapter's extra rows.
        return ((XRecyclerViewAdapter<?>) rv.getAdapter()).getDataLists().size();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent, so each call sees the start after the one
        // before.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The activity class comes from the recorded intent; an unchecked cast means a wrong
            // expected type fails with ClassCastException at the caller's assignment.
            return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void toast(String text) {
        AppRule.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The scanner was started from the screen: it "reads" the code and its result goes back. */
    private static void scan(Activity from, String code) {
        // The start must have been for a result. A CaptureActivity gets the code under
        // Config.DECODED_CONTENT_KEY, and the result code and intent it sets are delivered back to
        // the screen that started it.
        Intent start = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), start.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(start).putExtra(Config.DECODED_CONTENT_KEY, code)).setup().get();
        shadowOf(from).receiveResult(start, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void browsesRecentAllRegisteredAndAttendedEvents() {
        FragmentActivity host = tab4();
        RecyclerView recent = find(host, R.id.recyclerView);
        // The recent-events list on the tab holds 2 events.
        assertEquals("女性健康知识讲座", text(row(recent, 1, 2), R.id.txt_item_title));
        assertEquals("地点：木渎镇妇女儿童之家", text(row(recent, 0, 2), R.id.txt_address));

        click(host, R.id.txt_event_more);
        EventViewPageActivity events = next(host);
        ViewPager pager = events.findViewById(R.id.viewPager);
        // For each pager page this gives the expected first and last titles and the row counts 4,
        // 2 and 1.
        String[][] titles = {{"“巾帼心向党”亲子阅读会", "三八妇女节插花体验"}, {"巾帼志愿者环保行动", "三八妇女节插花体验"}, {"三八妇女节插花体验"}};
        int[] rows = {4, 2, 1};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page);
            // Idling after the page switch lets that page's fragment attach and start its load.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerView);
            assertEquals(titles[page][0], text(row(list, 0, rows[page]), R.id.txt_item_title));
            // The last row is at rows - 1, for example at 3 on page 0.
            assertEquals(titles[page][titles[page].length - 1], text(row(list, rows[page] - 1, rows[page]), R.id.txt_item_title));
        }
    }

    @Test
    public void signsUpForAnEventAndSeesWhoSignedUp() {
        FragmentActivity host = tab4();
        click(row(find(host, R.id.recyclerView), 0, 2));
        EventDetailActivity detail = next(host);
        // The detail loads asynchronously, so a non-empty title marks its arrival.
        AppRule.idleUntil("the detail", () -> text(detail, R.id.txt_title).length() > 0);
        assertEquals("2025-06-14 09:00", text(detail, R.id.txt_time_begin_att));
        // Two people are registered before the sign-up.
        assertEquals("2", text(detail, R.id.txt_count_reg));

        click(detail, R.id.btn_submit);
        toast("报名成功");
        assertEquals("已报名", text(detail, R.id.btn_submit));

        click(detail, R.id.ll_more_people);
        EventPeopleListActivity people = next(detail);
        // After the sign-up the people list holds 3, with the user last at index 2 and not yet
        // checked in.
        View me = row(people.findViewById(R.id.recyclerView), 2, 3);
        assertEquals("王芳", text(me, R.id.txt_name));
        assertEquals("未签到", text(me, R.id.txt_is_sign));
    }

    @Test
    public void aFullEventTakesNoMoreSignUps() {
        // Built directly with an event id, which here selects a full event.
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("EventId", "302")).setup().get();
        AppRule.idleUntil("the detail", () -> "报名人数已满".equals(text(detail, R.id.btn_submit)));
        // reset clears earlier toasts, so a null later means that the tap produced none.
        ShadowToast.reset();
        click(detail, R.id.btn_submit);
        // settle gives any request the tap might send time to return before no toast is asserted.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("报名人数已满", text(detail, R.id.btn_submit));
    }

    @Test
    public void anEventsDetailNeedsALogin() {
        // Only the token is replaced; the rest of the session saved by logIn stays.
        XPreferencesUtils.put(Config.PREFERENCES_TOKEN, "expired");
        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("EventId", "301")).setup().get();
        AppRule.idleUntil("the login", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The refused session resets the saved login flag to 0.
        assertEquals("0", XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN, ""));
    }

    @Test
    public void checksInByScanningTheEventsQrCode() {
        FragmentActivity host = tab4();
        click(host, R.id.img_bar_right);
        // Scanning the event's code from the tab checks the user in; scanning the same code again
        // from that event's detail is refused as a repeat.
        scan(host, "MDFL-EVENT-303");
        toast("“巾帼志愿者环保行动”签到成功");

        EventDetailActivity detail = Robolectric.buildActivity(EventDetailActivity.class,
                new Intent().putExtra("EventId", "303")).setup().get();
        click(detail, R.id.img_bar_right);
        scan(detail, "MDFL-EVENT-303");
        toast("您已签到，请勿重复签到");
    }

    @Test
    public void checkInRefusesAnUnknownCodeAndAnEventNotSignedUpFor() {
        FragmentActivity host = tab4();
        click(host, R.id.img_bar_right);
        // A code outside the event format is refused as invalid, while a valid code for an event
        // the user did not sign up for gets its own refusal.
        scan(host, "http://example.com/not-an-event");
        toast("无效的签到二维码");
        click(host, R.id.img_bar_right);
        scan(host, "MDFL-EVENT-301");
        toast("您未报名该活动，不能签到");
    }

    @Test
    public void browsesQuestionsAndAnswersOne() {
        FragmentActivity host = tab4();
        // Tapping this label shows the second list, recyclerView2, with the latest questions.
        click(host, R.id.txt_hzwd);
        RecyclerView latest = find(host, R.id.recyclerView2);
        assertEquals(View.VISIBLE, latest.getVisibility());
        assertEquals("周敏", text(row(latest, 0, 3), R.id.txt_name_other));

        click(host, R.id.img_hzwd);
        HelpQAActivity questions = next(host);
        click(row(questions.findViewById(R.id.recyclerView), 0, 3));
        HelpQaDetailActivity detail = next(questions);
        assertEquals("2回答", text(detail, R.id.txt_count));
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        assertEquals("多鼓励少批评，把大任务拆成小目标。", text(row(answers, 1, 2), R.id.txt_answer));

        // Lets the answers list's pending page request finish before the submit.
        settle();
        click(detail, R.id.txt_submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.edt_reply)).setText("每天睡前一起读半小时书，效果不错。");
        click(detail, R.id.txt_submit);
        toast("回答成功");
        // The new answer is listed first, and the screen sets result code 2 for the question list.
        assertEquals("每天睡前一起读半小时书，效果不错。", text(row(answers, 0, 3), R.id.txt_answer));
        assertEquals("王芳", text(row(answers, 0, 3), R.id.txt_name_other));
        assertEquals(2, shadowOf(detail).getResultCode());

        // Delivering result 2 makes the question list reload, and the first question's count rises
        // from 2 to 3.
        shadowOf(questions).receiveResult(new Intent(questions, HelpQaDetailActivity.class), 2, null);
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the new count", () -> "3回答".equals(text(row(list, 0, 3), R.id.txt_count)));
    }

    @Test
    public void asksAQuestion() {
        HelpQAActivity questions = Robolectric.setupActivity(HelpQAActivity.class);
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        // Waits for all 3 questions and their pending page request before the add screen is
        // opened.
        row(list, 2, 3);
        settle();
        click(questions, R.id.img_bar_right);
        HelpQuestionAddActivity ask = next(questions);
        click(ask, R.id.btn_submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());

        ((EditText) ask.findViewById(R.id.edt_content)).setText("  妇女儿童之家周末开放吗？ ");
        click(ask, R.id.btn_submit);
        AppRule.idleUntil("the question", ask::isFinishing);
        assertEquals(2, shadowOf(ask).getResultCode());
        shadowOf(questions).receiveResult(new Intent(questions, HelpQuestionAddActivity.class), 2, null);
        // The count and the first question are checked together, so the old list of 3 never
        // passes.
        AppRule.idleUntil("the new question", () -> count(list) == 4
                && "妇女儿童之家周末开放吗？".equals(text(row(list, 0, 4), R.id.txt_question)));
        assertEquals("王芳", text(row(list, 0, 4), R.id.txt_name_me));
        assertEquals("0回答", text(row(list, 0, 4), R.id.txt_count));
    }

    private static void pick(RecyclerView options, int i) {
        // Takes the expected total from the adapter's item count; row compares it with the data
        // count, so this only ends when the options list has no extra rows.
        row(options, i, options.getAdapter().getItemCount()).findViewById(R.id.img_vote).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void votesInAnOnlineSelection() {
        FragmentActivity host = tab4();
        click(host, R.id.img_zxpx);
        OnlineSelectionActivity selections = next(host);
        RecyclerView list = selections.findViewById(R.id.recyclerView);
        // Row 2 is a selection that has already ended.
        assertEquals("已结束", text(row(list, 2, 3), R.id.txt_click));
        settle();
        click(row(list, 0, 3));
        OnlineSelectionDetailActivity vote = next(selections);
        // The submit button becomes visible once the options have loaded.
        AppRule.idleUntil("the options", () -> vote.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        assertEquals("2025年度木渎镇“最美家庭”评选(最多投2票)", text(vote, R.id.txt_context));

        RecyclerView options = vote.findViewById(R.id.recyclerView);
        // Two options are picked, which is within the limit of 2, so the vote succeeds and the
        // screen closes.
        pick(options, 0);
        pick(options, 2);
        click(vote, R.id.btn_submit);
        toast("投票成功");
        assertTrue(vote.isFinishing());

        shadowOf(selections).receiveResult(new Intent(selections, OnlineSelectionDetailActivity.class), 2, null);
        // After result 2 the list reloads, and row 0 shows that the user has taken part.
        AppRule.idleUntil("the list again", () -> "已参加评选".equals(text(row(list, 0, 3), R.id.txt_click)));
        // Reopening selection 601 shows the counts with submit hidden; options 0 and 2 are the
        // ones the user voted for.
        OnlineSelectionDetailActivity again = Robolectric.buildActivity(OnlineSelectionDetailActivity.class,
                new Intent().putExtra("VoteQuesId", "601")).setup().get();
        RecyclerView counted = again.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the votes", () -> "42".equals(text(row(counted, 2, 3), R.id.txt_count)));
        assertEquals("37", text(row(counted, 0, 3), R.id.txt_count));
        assertEquals("28", text(row(counted, 1, 3), R.id.txt_count));
        assertEquals(View.GONE, again.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void aVoteTakesTheNumberOfChoicesItsTypeAsksFor() {
        OnlineSelectionDetailActivity upTo2 = Robolectric.buildActivity(OnlineSelectionDetailActivity.class,
                new Intent().putExtra("VoteQuesId", "601")).setup().get();
        RecyclerView options = upTo2.findViewById(R.id.recyclerView);
        row(options, 2, 3);
        // Submitting with nothing picked is refused, and three picks then exceed the limit of 2.
        click(upTo2, R.id.btn_submit);
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            pick(options, i);
        }
        click(upTo2, R.id.btn_submit);
        assertEquals("不多于2个", ShadowToast.getTextOfLatestToast());

        OnlineSelectionDetailActivity exactly1 = Robolectric.buildActivity(OnlineSelectionDetailActivity.class,
                new Intent().putExtra("VoteQuesId", "602")).setup().get();
        row(exactly1.findViewById(R.id.recyclerView), 1, 2);
        // Selection 602 requires exactly one choice, so submitting with none is refused; neither
        // screen closes.
        click(exactly1, R.id.btn_submit);
        assertEquals("您必须选1个", ShadowToast.getTextOfLatestToast());
        assertFalse(upTo2.isFinishing() || exactly1.isFinishing());
    }

    @Test
    public void showsTheNewMediaAccountsAndTheirQrCodes() {
        FragmentActivity host = tab4();
        click(host, R.id.img_xmtjz);
        NewMediaActivity media = next(host);
        RecyclerView list = media.findViewById(R.id.recyclerView);
        assertEquals("抖音", text(row(list, 2, 3), R.id.txt_type));
        // Row 1's QR icon opens the big-image screen, with the account name as its title and the
        // image address in the Url extra.
        click(row(list, 1, 3).findViewById(R.id.img_qr_code));
        BigImageActivity qr = next(media);
        assertEquals("木渎巾帼", text(qr, R.id.txt_bar_title));
        assertEquals("http://api.example/upload/qr_wb.png", qr.getIntent().getStringExtra("Url"));
    }
}
