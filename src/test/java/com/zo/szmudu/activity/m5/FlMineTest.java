/*
 * Robolectric tests of the my-centre tab and its screens, plus the static helpers that
 * FlDownloadTest and FlMallTest import. login drives the login screen and returns the intent it
 * started, and mine builds the main screen from that intent and taps the fifth tab. start, next
 * and open build screens and record their controllers in the static screens list, which closeAll
 * destroys and clears after each test. click, until, toast and row keep in step with the main
 * looper, either by idling it or by polling through AppRule.idleUntil. store and storedFile reach
 * the backend's data by reflection to check what each screen sent.
 */
package com.zo.szmudu.activity.m5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.CommonWebDataActivity;
import com.zo.szmudu.activity.DownloadActivity;
import com.zo.szmudu.activity.LoginActivity;
import com.zo.szmudu.activity.MainActivity;
import com.zo.szmudu.activity.SplashActivity;
import com.zo.szmudu.activity.m1.SubOrgListActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.fragment.Tab5Fragment;
import com.zo.szmudu.stub.Backend;
import com.zo.szmudu.stub.Store;
import com.zo.szmudu.utils.AppendixDownloadUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The FL my-centre tab against the backend stand-in: header and profile, password, department, sign-in, logs, mailbox, messages, help, log out. */
@RunWith(RobolectricTestRunner.class)
public class FlMineTest {
    /**
     * A new rule instance per test; store and storedFile read the server it exposes.
     */
    @Rule
    public final AppRule app = new AppRule();

    private Intent toMain;

    @Before
    public void logIn() {
        // The root directory is created before any test writes files into it, such as the avatar
        // picked below.
        new File(Config.ROOT_FILE_DIRECTORY).mkdirs();
        toMain = login("13800000001", "123456");
    }

    @After
    public void close() {
        closeAll();
    }

    /** Logs in through the login screen; returns what it starts (the main screen). */
    static Intent login(String phone, String password) {
        // setupActivity creates, starts and resumes the login screen, so its views can be typed
        // into.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, password);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The screen is polled until it is finishing, since the login completes only after the
        // server replies.
        AppRule.idleUntil("login", login::isFinishing);
        // The main screen is returned as an intent rather than built, so each caller can build it
        // once its data is ready.
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** The main screen the login started, its 我的 tab tapped in the bottom bar. */
    static MainActivity mine(Intent toMain) {
        MainActivity main = start(MainActivity.class, toMain);
        // Each call pops one started intent, so the empty loop drains them all and later next and
        // open calls see only what the test taps.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission request: not a screen of the app
        }
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4).performClick();
        return main;
    }

    /** A view of the screen; in the main screen, of the 我的 tab (the other tabs hold the same ids). */
    static <T extends View> T find(Activity a, int id) {
        // The search is confined to the Tab5Fragment's view only for the main screen; with no such
        // fragment, or for any other screen, the activity's own findViewById is used.
        if (a instanceof MainActivity) {
            for (Fragment f : ((MainActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof Tab5Fragment) {
                    return f.getView().findViewById(id);
                }
            }
        }
        return a.findViewById(id);
    }

    static void type(Object screen, int id, String text) {
        // A screen that is neither an Activity nor a Dialog fails with a ClassCastException.
        EditText edit = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        edit.setText(text);
    }

    static String text(Activity a, int id) {
        // Because this goes through find, main-screen text is read from the my-centre tab.
        return ((TextView) find(a, id)).getText().toString();
    }

    /** A click after the main looper idled (ButterKnife lets one click through per idle). */
    static void click(View v) {
        // Idling also runs any pending main-thread work before the tap, so the view reflects what
        // earlier calls queued.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    static void until(String what, BooleanSupplier condition) {
        AppRule.idleUntil(what, condition);
    }

    static void toast(String text) {
        // Only the latest toast is compared, so a toast already replaced by a later one is never
        // matched.
        until("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The list is static, so it spans tests; closeAll must run after each test to empty it.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the screen through create, start and resume, and the controller is kept so
        // that closeAll can destroy it.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** Destroys the screens a test started, so that none stays registered on the (static) EventBus. */
    static void closeAll() {
        for (ActivityController<?> screen : screens) {
            try {
                // A screen that already finished or was destroyed can throw here; the exception is
                // swallowed so the remaining screens still get destroyed.
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        screens.clear();
    }

    /** The started intent, built into its screen. */
    static Activity next(Activity from) {
        // The intent is consumed, so a second call sees the next started screen; with none
        // started, the call fails on the null intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class is taken from the intent's component name and must be an Activity.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // A missing class fails the test, so callers need not handle the checked exception.
            throw new AssertionError(e);
        }
    }

    /** Taps the view of the host: the screen it started. */
    static Activity open(Activity host, int id) {
        click(find(host, id));
        return next(host);
    }

    /**
     * Row i of a list once the list holds at least n rows (the load-more row not counted) and the
     * load-more row's next check (Config.TIME_HANDLER_DELAY later) has run, as a user would wait.
     */
    static View row(Activity a, int listId, int i, int n) {
        RecyclerView list = a.findViewById(listId);
        until(n + " rows", () -> {
            // The count must exceed n because the load-more row is counted: row(a, id, 0, 1) waits
            // for 2 items.
            if (list.getAdapter().getItemCount() <= n) {
                return false;
            }
            // Scrolling lays out row i, so a view holder exists for it even if it was off screen.
            list.scrollToPosition(i);
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        // Idling 100 ms past Config.TIME_HANDLER_DELAY ensures the delayed check has run and not
        // merely been posted; the holder is then fetched again.
        shadowOf(Looper.getMainLooper()).idleFor(Config.TIME_HANDLER_DELAY + 100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The FL stand-in's data (package-private in the stand-in). */
    static Store store(AppRule app) {
        try {
            // The field is read by reflection from app.server().fl, the Backend instance this
            // rule's server holds.
            Field f = Backend.class.getDeclaredField("store");
            f.setAccessible(true);
            return (Store) f.get(app.server().fl);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    static byte[] storedFile(AppRule app, String path) throws ReflectiveOperationException {
        Field f = Store.class.getDeclaredField("files");
        f.setAccessible(true);
        // Files are keyed by their server path, and an unknown path yields null.
        return ((Map<String, byte[]>) f.get(store(app))).get(path);
    }

    JSONObject me() {
        return store(app).find("users", "UId", "1");
    }

    /** The last dialog shown that holds the view (the loading dialog of each call comes after the others). */
    static Dialog dialog(int id) {
        // Searching from the newest shown dialog picks the latest one that holds the view, passing
        // over later dialogs that lack it; if none holds it, the test fails.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.findViewById(id) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog holds " + id);
    }

    @Test
    public void headerAndProfileThenANewAvatar() throws Exception {
        MainActivity host = mine(toMain);
        // The header fills in only after the tab's data loads, so it is awaited.
        until("the header", () -> text(host, R.id.txt_name).equals("王芳"));
        assertEquals("120", text(host, R.id.txt_points));
        PersonalDataActivity profile = (PersonalDataActivity) open(host, R.id.img_head);
        until("the profile", () -> text(profile, R.id.txt_unit).equals("木渎镇妇联"));
        assertEquals("13800000001", text(profile, R.id.txt_phone));

        click(profile.findViewById(R.id.ll_head));
        ListView choices = dialog(R.id.lv_select_dialog).findViewById(R.id.lv_select_dialog);
        // Choice 1 of the select dialog starts a pick intent, checked as ACTION_PICK below.
        choices.performItemClick(null, 1, 1);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(Config.ROOT_FILE_DIRECTORY, "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Seven bytes are written, so the upload can be checked by the stored file's length
            // below.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // The pick result is handed back by hand, carrying the file's URI.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until("the upload", () -> me().getString("PortraitNetPath").contains("/upload/portrait/1-"));
        toast("头像修改成功");
        // The profile sets result code 2 after the new avatar is saved.
        assertEquals(2, shadowOf(profile).getResultCode());
        // Stripping the server prefix from the stored URL leaves the path under which the Store
        // keeps the file.
        String path = me().getString("PortraitNetPath").substring("http://api.example".length());
        // All seven bytes reached the server.
        assertEquals(7, storedFile(app, path).length);
    }

    @Test
    public void changesThePasswordOnlyWithTheOldOneAndTwoEqualNewOnes() {
        PersonalDataActivity profile = start(PersonalDataActivity.class);
        click(profile.findViewById(R.id.ll_password));
        Dialog d = dialog(R.id.btnOK);
        d.findViewById(R.id.btnOK).performClick();
        // The empty-field and mismatch toasts are asserted at once, while the wrong old password
        // needs toast to wait for the reply.
        assertEquals("请输入原始密码", ShadowToast.getTextOfLatestToast());
        type(d, R.id.edt_old, "123456");
        type(d, R.id.edt_new, "abc888");
        type(d, R.id.edt_new2, "abc889");
        d.findViewById(R.id.btnOK).performClick();
        assertEquals("您输入的两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(d, R.id.edt_old, "654321");
        type(d, R.id.edt_new2, "abc888");
        d.findViewById(R.id.btnOK).performClick();
        toast("原密码错误");

        // The dialog is reopened, and dialog again picks the newest one that holds the OK button.
        click(profile.findViewById(R.id.ll_password));
        d = dialog(R.id.btnOK);
        type(d, R.id.edt_old, "123456");
        type(d, R.id.edt_new, "abc888");
        type(d, R.id.edt_new2, "abc888");
        d.findViewById(R.id.btnOK).performClick();
        toast("密码修改成功");
        // Logging in again with the new password proves the change was stored.
        login("13800000001", "abc888");
    }

    @Test
    public void changesTheDepartment() {
        PersonalDataActivity profile = start(PersonalDataActivity.class);
        click(profile.findViewById(R.id.ll_modify_department));
        ModifyDepartmentActivity modify = (ModifyDepartmentActivity) next(profile);
        click(modify.findViewById(R.id.btn_submit));
        // Submitting with no department chosen is refused.
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());

        click(modify.findViewById(R.id.ll_modify_department));
        Activity towns = next(modify);
        // Row 0 of the towns list, then row 1 of the units list, each awaited until more than 1
        // and more than 3 items are listed.
        click(row(towns, R.id.recyclerView, 0, 1));
        Activity units = next(towns);
        click(row(units, R.id.recyclerView, 1, 3));
        // The unit screen's result intent is read and handed to the department screen with code 2,
        // since these separately built screens do not pass results to each other.
        Intent picked = shadowOf(units).getResultIntent();
        shadowOf(modify).receiveResult(new Intent(modify, SubOrgListActivity.class), 2, picked);
        assertEquals("金山村妇联", text(modify, R.id.txt_department));
        click(modify.findViewById(R.id.btn_submit));
        until("the change", modify::isFinishing);
        // The department screen also returns code 2, which the profile is given below so that it
        // reloads its unit.
        assertEquals(2, shadowOf(modify).getResultCode());
        assertEquals("金山村妇联", me().getString("DepName"));

        shadowOf(profile).receiveResult(new Intent(profile, ModifyDepartmentActivity.class), 2, null);
        until("the reload", () -> text(profile, R.id.txt_unit).equals("金山村妇联"));
    }

    @Test
    public void signsInOnceADayForFlowers() {
        MainActivity host = mine(toMain);
        SignActivity sign = (SignActivity) open(host, R.id.ll_qd);
        until("the days", () -> text(sign, R.id.txt_sign).equals("签到领鲜花"));
        // The sixth day shows a reward of 2 flowers.
        assertEquals("+2", text(sign, R.id.txt_date6_count));
        click(sign.findViewById(R.id.txt_sign));
        until("the sign-in", sign::isFinishing);
        toast("签到成功，获得2朵鲜花");
        // After signing in, the user's flower total in the Store is 10.
        assertEquals(10, me().getIntValue("FlowerTotalCount"));

        SignActivity again = (SignActivity) open(host, R.id.ll_qd);
        until("today signed", () -> text(again, R.id.txt_sign).equals("今日已签到"));
        // A second tap on the same day only repeats the toast and keeps the screen open.
        click(again.findViewById(R.id.txt_sign));
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        FlowersManageActivity flowers = (FlowersManageActivity) open(host, R.id.ll_xhgl);
        // The first flowers entry is today's sign-in for 2.
        View first = row(flowers, R.id.recyclerView, 0, 5);
        assertEquals("每日签到", rowText(first, R.id.txt_name));
        assertEquals("+2", rowText(first, R.id.txt_count));
    }

    @Test
    public void pointsLogAndRanking() {
        MainActivity host = mine(toMain);
        PointManageActivity points = (PointManageActivity) open(host, R.id.ll_jfgl);
        // Row 0 of the points log is an exchange of 30 points, while the header shows the total of
        // 120.
        View first = row(points, R.id.recyclerView, 0, 4);
        assertEquals("积分兑换：环保帆布袋", rowText(first, R.id.txt_name));
        assertEquals("-30", rowText(first, R.id.txt_count));
        assertEquals("120", text(points, R.id.txt_flowers_count));

        PointRankActivity rank = (PointRankActivity) open(host, R.id.ll_jfph);
        assertEquals("积分排行", text(rank, R.id.txt_bar_title));
        assertEquals("李秀英", rowText(row(rank, R.id.recyclerView, 0, 5), R.id.txt_name));
        // The user's own rank is filled in separately from the list, so it is awaited.
        until("my rank", () -> text(rank, R.id.txt_rank).equals("排名：3"));
        assertEquals("4", rowText(row(rank, R.id.recyclerView, 3, 5), R.id.txt_rank));
    }

    @Test
    public void writesToTheChairmansMailbox() {
        MainActivity host = mine(toMain);
        ChairmanMailboxAddActivity mail = (ChairmanMailboxAddActivity) open(host, R.id.ll_zxxx);
        click(mail.findViewById(R.id.btn_submit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(mail, R.id.edt_content, "希望增加周末亲子活动。");
        click(mail.findViewById(R.id.btn_submit));
        until("the letter", mail::isFinishing);
        // Entry 1 of the mailbox table, after the one already stored, is the letter just sent,
        // tied to user 1.
        JSONObject last = store(app).table("mailbox").getJSONObject(1);
        assertEquals("希望增加周末亲子活动。", last.getString("BodyTxt"));
        assertEquals("1", last.getString("UId"));
    }

    @Test
    public void readsAMessageAndMarksItRead() {
        MainActivity host = mine(toMain);
        MessageCenterActivity messages = (MessageCenterActivity) open(host, R.id.ll_xxzx);
        // Row 1, of more than 3 items, is an unread message.
        View second = row(messages, R.id.recyclerView, 1, 3);
        assertEquals("未读", rowText(second, R.id.txt_is_read));
        click(second);
        // Tapping the row opens a dialog showing the message's title.
        assertEquals("母亲节亲子手工活动报名开始", ((TextView) dialog(R.id.txt_dialog_title).findViewById(R.id.txt_dialog_title)).getText().toString());
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // The holder is read directly on each poll, since row would first wait and idle again.
        until("read", () -> rowText(list.findViewHolderForAdapterPosition(1).itemView, R.id.txt_is_read).equals("已读"));
        // Reopening the message centre reloads the list, which shows that the read mark was
        // stored.
        assertEquals("已读", rowText(row((MessageCenterActivity) open(host, R.id.ll_xxzx), R.id.recyclerView, 1, 3), R.id.txt_is_read));
    }

    @Test
    public void usageHelpByCategoryAndAboutUs() {
        MainActivity host = mine(toMain);
        UseGuideActivity guide = (UseGuideActivity) open(host, R.id.ll_sybz);
        View accounts = row(guide, R.id.recyclerView, 0, 3);
        assertEquals("账号与登录", rowText(accounts, R.id.txt_title));
        RecyclerView entries = accounts.findViewById(R.id.recyclerView);
        // The category shows 3 entries inline.
        assertEquals(3, entries.getAdapter().getItemCount());
        click(accounts.findViewById(R.id.ll_more));
        Activity all = next(guide);
        // The more link passes the category as TypeNum 1.
        assertEquals(1, all.getIntent().getIntExtra("TypeNum", 0));
        click(row(all, R.id.recyclerView, 3, 4));
        Intent page = shadowOf(all).getNextStartedActivity();
        assertEquals(CommonWebDataActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("如何更换头像", page.getStringExtra("title"));
        // The help entry opens the web page screen with its title and page address.
        assertEquals("http://api.example/StaticPage/help/h4.html", page.getStringExtra("url"));

        AboutActivity about = (AboutActivity) open(host, R.id.ll_gywm);
        until("about", () -> text(about, R.id.tvContent).startsWith("木渎妇联是"));
        assertEquals("v 1.0", text(about, R.id.txt_version));
    }

    @Test
    public void logsOutKeepingOnlyThePhone() throws Exception {
        MainActivity host = mine(toMain);
        String url = "http://api.example/upload/help/faq.docx";
        // A finished download record is seeded so that logging out can be shown to clear it.
        MyApplication.db.save(new DowmloadAppendixDB("常见问题汇总.docx", url, 3, Config.ROOT_FILE_DIRECTORY + "/appendix/a.docx", null, 0L, 0L));
        click(find(host, R.id.ll_exit));
        assertTrue(host.isFinishing());
        // Logout resets the login flag and the token but keeps the phone, and it removes the root
        // directory.
        assertEquals("0", XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN, "0"));
        assertEquals("", XPreferencesUtils.get(Config.PREFERENCES_TOKEN, ""));
        assertEquals("13800000001", XPreferencesUtils.get(Config.PREFERENCES_PHONE, ""));
        assertFalse(new File(Config.ROOT_FILE_DIRECTORY).exists());
        DownloadActivity downloads = start(DownloadActivity.class);
        // The download centre is empty after logout.
        assertEquals(0, ((RecyclerView) downloads.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        AppendixDownloadUtils.download(downloads, "常见问题汇总.docx", url);
        // A new download still completes after the root directory was removed; its row is looked
        // up afresh on each poll.
        until("a download after logging out", () -> rowText(row(downloads, R.id.recyclerView, 0, 0), R.id.tv_item_state).equals("下载完成"));
    }

    @Test
    public void switchesAppToTheChooser() {
        MainActivity host = mine(toMain);
        click(find(host, R.id.ll_app_exchange));
        assertTrue(host.isFinishing());
        // Switching the app finishes the main screen, returns to the splash screen and clears both
        // the app choice and the login flag.
        assertEquals(SplashActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, ""));
        assertEquals("0", XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN, "0"));
    }
}
