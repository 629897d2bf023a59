/*
 * Drives the mine tab of the main screen and the screens it opens under Robolectric, checking
 * views, toasts, dialogs, started intents and stored preferences after each action. logIn() runs
 * before each test and keeps the intent that starts the main screen. mine() reopens the tab from
 * that intent and waits until the profile has filled the header, so tests call it again to see
 * state after a change. Navigation, rows and toast waits come from PbBranchTest's static helpers,
 * and AppRule.idleUntil polls a condition while queued work runs. Static Config paths are
 * redirected into the app's files directory and restored in finally blocks.
 */
package com.zo.szmudu.partyBuildingApp;

import static com.zo.szmudu.partyBuildingApp.PbBranchTest.list;
import static com.zo.szmudu.partyBuildingApp.PbBranchTest.logInAs;
import static com.zo.szmudu.partyBuildingApp.PbBranchTest.next;
import static com.zo.szmudu.partyBuildingApp.PbBranchTest.open;
import static com.zo.szmudu.partyBuildingApp.PbBranchTest.row;
import static com.zo.szmudu.partyBuildingApp.PbBranchTest.rowCount;
import static com.zo.szmudu.partyBuildingApp.PbBranchTest.tab;
import static com.zo.szmudu.partyBuildingApp.PbBranchTest.text;
import static com.zo.szmudu.partyBuildingApp.PbBranchTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.SplashActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.partyBuildingApp.activity.*;
import com.zo.szmudu.partyBuildingApp.bean.DowmloadAppendixDBpb;
import com.zo.szmudu.partyBuildingApp.fragment.EzhibuFragment;
import com.zo.szmudu.partyBuildingApp.fragment.WodeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The PB mine tab against the backend stand-in, logged in as 张明 (第一党支部). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
public class PbMineTest {
    /**
     * JUnit only applies rules held in public fields, so this field must stay public.
     */
    @Rule
    public final AppRule app = new AppRule();
    /**
     * Set anew by logIn() before each test; mine() and the downloads test open tabs of the main
     * screen from it, so nothing may use it before setup has run.
     */
    private Intent toMain;

    /**
     * Runs before each test: it logs in again, then clears FileProvider's cached roots so that
     * file URIs are built from this test's folders.
     */
    @Before
    public void logIn() throws Exception {
        toMain = logInAs("320506199001011234");
        // FileProvider keeps the roots it found (the last test's data folder) in a static cache
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so reflection has to unlock it and read it with a
        // null receiver; without the clear, URIs for the downloaded PDF or the fetched APK would
        // be resolved against roots found in an earlier test.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Runs the tasks already queued on the main looper without moving its clock, so work posted by
     * the previous step has finished before the next click or dialog lookup.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mine tab of the main screen the login started, once its profile has come. */
    private View mine() {
        View mine = tab(toMain, R.id.ll_wode, WodeFragment.class);
        // The points field reading 23 is the sign that the profile response has been applied; the
        // tests then read the other header fields right away, relying on that same response having
        // filled them.
        AppRule.idleUntil("the profile", () -> "23".contentEquals(((TextView) mine.findViewById(R.id.tv_wodejifen)).getText()));
        return mine;
    }

    /** Types into the edit dialog the screen shows and confirms it. */
    private static void edit(String input) {
        // Works on whichever dialog was shown last, so it must follow the click that opens an edit
        // dialog; when the screen rejects the input and shows no new dialog, a second call types
        // into the same one, as the phone check relies on.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(input);
        d.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void theHeaderShowsPointsRanksAndUnreadMailAndTheBadgeLightsUp() {
        View mine = mine();
        assertEquals("张明", text(mine, R.id.tv_name));
        assertEquals("2", text(mine, R.id.tv_zhibupaiming));
        assertEquals("2", text(mine, R.id.tv_jituanpaiming));
        // The unread dot is not covered by mine()'s wait, so it is polled on its own.
        AppRule.idleUntil("the unread dot", () -> mine.findViewById(R.id.tv_message_dot).getVisibility() == View.VISIBLE);
        View badge = mine.findViewById(R.id.iv_huizhang);
        // A badge that can still be lit is clickable; after the click its clickability goes off
        // once the work it starts is done, and the tab reopened through mine() shows it off as
        // well.
        assertTrue(badge.isClickable());
        badge.performClick();
        AppRule.idleUntil("lit", () -> !badge.isClickable());
        assertFalse(mine().findViewById(R.id.iv_huizhang).isClickable());

        View header = mine.findViewById(R.id.ll_my_info);
        idle();
        header.performClick();
        // getNextStartedActivity removes and returns the oldest intent the hosting activity
        // started, so the header's intent must be the first one not yet taken.
        assertEquals(PersonalDataActivity.class.getName(), shadowOf((Activity) header.getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalDataChangesPhoneSignaturePasswordAndPortrait() throws Exception {
        View mine = mine();
        XPreferencesUtils.put("Telephone", ""); // the tab stored it: the wait below is then for the screen's own fetch
        PersonalDataActivity data = open(mine, R.id.ll_gerenziliao, PersonalDataActivity.class);
        TextView phone = data.findViewById(R.id.tv_phone);
        AppRule.idleUntil("the data", () -> "13700000001".contentEquals(phone.getText()));
        data.findViewById(R.id.ll_phone).performClick();
        // Seven digits are refused with a toast and the dialog stays open; the eleven-digit retry
        // is saved, and the label only changes after the request returns, hence the wait.
        edit("1390000");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        edit("13912345678");
        AppRule.idleUntil("the new phone", () -> "13912345678".contentEquals(phone.getText()));
        idle();
        data.findViewById(R.id.ll_signature).performClick();
        edit("立足岗位 服务群众");
        TextView signature = data.findViewById(R.id.tv_signature);
        AppRule.idleUntil("the new signature", () -> "立足岗位 服务群众".contentEquals(signature.getText()));

        idle();
        data.findViewById(R.id.ll_password).performClick();
        // The first attempt gives a wrong old password and is refused with a toast; the second
        // gives the correct one and changes it to abc123, which the login at the end of the test
        // confirms.
        Dialog pw = ShadowDialog.getLatestDialog();
        ((EditText) pw.findViewById(R.id.edt_old)).setText("654321");
        ((EditText) pw.findViewById(R.id.edt_new)).setText("abc123");
        ((EditText) pw.findViewById(R.id.edt_new2)).setText("abc123");
        pw.findViewById(R.id.btnOK).performClick();
        toast("原密码错误");
        idle();
        data.findViewById(R.id.ll_password).performClick();
        pw = ShadowDialog.getLatestDialog();
        ((EditText) pw.findViewById(R.id.edt_old)).setText("123456");
        ((EditText) pw.findViewById(R.id.edt_new)).setText("abc123");
        ((EditText) pw.findViewById(R.id.edt_new2)).setText("abc123");
        pw.findViewById(R.id.btnOK).performClick();
        toast("密码修改成功");

        idle();
        // The picked photo is a three-byte file in the app's files directory, handed over as a
        // file URI.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "head.jpg");
        Files.write(photo.toPath(), new byte[]{7, 7, 7});
        // The second entry (position 1) of the choice dialog starts a picker for a result; the
        // test answers that request itself with RESULT_OK and the photo's URI, as a gallery app
        // would.
        data.findViewById(R.id.ll_head).performClick();
        ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog)).performItemClick(null, 1, 1);
        Intent album = shadowOf(data).getNextStartedActivityForResult().intent;
        shadowOf(data).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The upload counts as done once the Touxiang preference holds a server path containing
        // /upload/portrait/.
        AppRule.idleUntil("the new portrait", () -> XPreferencesUtils.get("Touxiang", "").toString().contains("/upload/portrait/"));

        // A fresh login screen finishes only after a successful login, so logging in with abc123
        // proves the server kept the new password.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText("320506199001011234");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        AppRule.idleUntil("a login with the new password", login::isFinishing);
    }

    @Test
    public void aLargePortraitUploadLeavesTheUsersPhotoUntouched() throws Exception {
        PersonalDataActivity data = open(mine(), R.id.ll_gerenziliao, PersonalDataActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "big.jpg");
        // 3 * 1024 * 1024 gives 3,145,728 zero bytes; after the upload the file is read back and
        // compared byte for byte, so the upload path must not rewrite the picked file in place.
        byte[] taken = new byte[3 * 1024 * 1024];
        Files.write(photo.toPath(), taken);
        idle();
        data.findViewById(R.id.ll_head).performClick();
        ((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog)).performItemClick(null, 1, 1);
        Intent album = shadowOf(data).getNextStartedActivityForResult().intent;
        shadowOf(data).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        AppRule.idleUntil("the new portrait", () -> XPreferencesUtils.get("Touxiang", "").toString().contains("/upload/portrait/"));
        assertTrue(java.util.Arrays.equals(taken, Files.readAllBytes(photo.toPath())));
    }

    @Test
    public void honoursAreAddedEditedAndDeleted() {
        View mine = mine();
        PersonalHonorActivity honours = open(mine, R.id.ll_gerenrongyu, PersonalHonorActivity.class);
        // The honours list starts with two entries.
        RecyclerView rv = list(honours.getWindow().getDecorView(), R.id.recyclerView, 2);
        honours.findViewById(R.id.ll_add).performClick();
        Intent addIntent = shadowOf(honours).getNextStartedActivityForResult().intent;
        AddPersonalHonorActivity add = Robolectric.buildActivity(AddPersonalHonorActivity.class, addIntent).setup().get();
        // Submitting with no time set is refused with an immediate toast; the time field is a
        // TextView, so the test sets its text directly instead of going through a date picker.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择获得时间", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tv_achieve_time)).setText("2026-07-01");
        ((EditText) add.findViewById(R.id.et_content)).setText("优秀党务工作者");
        idle();
        add.findViewById(R.id.btn_submit).performClick();
        AppRule.idleUntil("saved", add::isFinishing);
        // Robolectric does not return a finished screen's result on its own, so the test delivers
        // the add screen's result code to the honours screen, which then reloads to three rows.
        shadowOf(honours).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        AppRule.idleUntil("three honours", () -> rowCount(rv) == 3);
        PbBranchTest.settle();
        // The new honour is shown in the first row, ahead of the two the list started with.
        assertEquals("优秀党务工作者", text(row(rv, 0), R.id.tv_content));

        row(rv, 1).findViewById(R.id.iv_xiugai).performClick();
        Intent editIntent = shadowOf(honours).getNextStartedActivityForResult().intent;
        // The edit screen is the same activity as the add screen, filled from the row's intent, so
        // its content field already holds the second row's honour.
        AddPersonalHonorActivity edit = Robolectric.buildActivity(AddPersonalHonorActivity.class, editIntent).setup().get();
        assertEquals("木渎镇优秀共产党员", ((EditText) edit.findViewById(R.id.et_content)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_content)).setText("苏州市优秀共产党员");
        edit.findViewById(R.id.btn_submit).performClick();
        AppRule.idleUntil("edited", edit::isFinishing);
        shadowOf(honours).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        // The count staying at three while row 1 shows the new text proves the edit replaced the
        // honour instead of adding one.
        AppRule.idleUntil("the edit shown", () -> rowCount(rv) == 3 && "苏州市优秀共产党员".equals(text(row(rv, 1), R.id.tv_content)));
        PbBranchTest.settle();

        idle();
        // After the third row is deleted, reopening the screen and finding two rows shows the
        // deletion reached the server and not only the adapter.
        row(rv, 2).findViewById(R.id.iv_shanchu).performClick();
        AppRule.idleUntil("deleted", () -> rowCount(rv) == 2);
        honours = open(mine, R.id.ll_gerenrongyu, PersonalHonorActivity.class);
        assertEquals(2, rowCount(list(honours.getWindow().getDecorView(), R.id.recyclerView, 2)));
    }

    @Test
    public void relationshipTransferByBranchCodeThenBreak() {
        View mine = mine();
        RelationshipTransferActivity transfer = open(mine, R.id.ll_guanxizhuanyi, RelationshipTransferActivity.class);
        // The transfer record list starts with one entry.
        RecyclerView records = list(transfer.getWindow().getDecorView(), R.id.recyclerView, 1);
        // Three submits walk the checks in order: an empty code is refused at once (its toast is
        // read without waiting), an unknown code is refused after a lookup, and a known code
        // raises a confirmation dialog.
        transfer.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入支部串码", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.et_dep_serial)).setText("NOSUCH");
        idle();
        transfer.findViewById(R.id.btn_submit).performClick();
        toast("支部串码不存在");
        ((EditText) transfer.findViewById(R.id.et_dep_serial)).setText("DZB002");
        idle();
        transfer.findViewById(R.id.btn_submit).performClick();
        AppRule.idleUntil("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmed transfer, the current-branch label names the new branch and a second
        // record is listed.
        toast("转移成功");
        assertEquals("当前支部：木渎镇第二党支部", text(transfer.getWindow().getDecorView(), R.id.tv_dep_now));
        AppRule.idleUntil("the new record", () -> rowCount(records) == 2);

        // The leaving screen also refuses an empty reason first; after the confirmation it
        // finishes, and the tab, reopened through mine(), shows that no branch is assigned.
        RelationshipBreakActivity leave = open(mine, R.id.ll_guanxidiaoli, RelationshipBreakActivity.class);
        leave.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入调离原因", ShadowToast.getTextOfLatestToast());
        ((EditText) leave.findViewById(R.id.et_content)).setText("工作调动，离开木渎");
        idle();
        leave.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRule.idleUntil("left", leave::isFinishing);
        assertEquals("未分配支部", text(mine(), R.id.tv_unit));
    }

    @Test
    public void readingAMessageMarksItRead() {
        View mine = mine();
        InboxActivity inbox = open(mine, R.id.ll_shoujianxiang, InboxActivity.class);
        RecyclerView rv = list(inbox.getWindow().getDecorView(), R.id.recyclerView, 3);
        // Three messages are listed, and the first starts unread.
        assertEquals("(未读)", text(row(rv, 0), R.id.tv_read));
        // Tapping opens the message in a dialog; its text is read through the root view of the
        // dialog's content view, because text() takes a parent view and an id.
        row(rv, 0).performClick();
        Dialog message = ShadowDialog.getLatestDialog();
        assertEquals("请各位党员于12月15日前登录“智慧党建”完成个人自评。", text(message.findViewById(R.id.tv_content).getRootView(), R.id.tv_content));
        AppRule.idleUntil("read", () -> "(已读)".equals(text(row(rv, 0), R.id.tv_read)));
        // A fresh inbox shows the read state was stored for the opened message only: the second
        // message is still unread.
        inbox = open(mine, R.id.ll_shoujianxiang, InboxActivity.class);
        RecyclerView again = list(inbox.getWindow().getDecorView(), R.id.recyclerView, 3);
        assertEquals("(已读)", text(row(again, 0), R.id.tv_read));
        assertEquals("(未读)", text(row(again, 1), R.id.tv_read));
    }

    @Test
    public void myPointsByYearAndTheBranchAndGroupRankings() {
        View me = mine();
        MyScoreActivity score = open(me, R.id.ll_wodejifen, MyScoreActivity.class);
        android.support.design.widget.TabLayout tabs = score.findViewById(R.id.tab_layout);
        // The year tabs come with the response, so their count is polled before any tab is read.
        AppRule.idleUntil("the years", () -> tabs.getTabCount() == 2);
        assertEquals("2026年", tabs.getTabAt(0).getText().toString());
        // The pager's first child is the first year's page; the first row of its list carries the
        // total 23 (the same value mine() waits for), and the next row a +5 entry.
        RecyclerView thisYear = (RecyclerView) ((android.view.ViewGroup) score.findViewById(R.id.vp_content)).getChildAt(0).findViewById(R.id.recyclerView);
        list(thisYear, R.id.recyclerView, 3);
        assertEquals("23", text(row(thisYear, 0), R.id.tv_total_all));
        assertEquals("+5", text(row(thisYear, 1), R.id.tv_score));

        // The branch ranking shows the user's own rank as 2, matching the header; first place is
        // shown in a podium view, and the list below it holds one row.
        PointRankActivity rank = open(me, R.id.ll_zhibupaiming, PointRankActivity.class);
        TextView mine = rank.findViewById(R.id.tv_rank_0);
        AppRule.idleUntil("the ranking", () -> "排名：2".contentEquals(mine.getText()));
        assertEquals("李华", text(rank.getWindow().getDecorView(), R.id.tv_name_1));
        assertEquals("陈刚", text(row(list(rank.getWindow().getDecorView(), R.id.recyclerView, 1), 0), R.id.tv_name));

        // The same screen, opened from the group ranking entry, shows a different third place, so
        // what it loads depends on the entry that opened it.
        rank = open(me, R.id.ll_jituanpaiming, PointRankActivity.class);
        TextView third = rank.findViewById(R.id.tv_name_3);
        AppRule.idleUntil("the group ranking", () -> "赵丽".contentEquals(third.getText()));
    }

    @Test
    public void aBranchOfTwoHasNoThirdPlaceToOpen() {
        // 赵丽's branch (第二党支部) has two members: the third-place head stays empty
        View me = tab(logInAs("320506197906065678"), R.id.ll_wode, WodeFragment.class);
        PointRankActivity rank = open(me, R.id.ll_zhibupaiming, PointRankActivity.class);
        TextView second = rank.findViewById(R.id.tv_name_2);
        // Waiting for second place makes sure the ranking has loaded before the empty third head
        // is tapped.
        AppRule.idleUntil("the ranking", () -> second.getText().length() > 0);
        // Taking the latest dialog before the tap and expecting the very same object after it
        // shows the tap opened nothing; this also holds when no dialog existed, since both values
        // are then null.
        Dialog before = ShadowDialog.getLatestDialog();
        rank.findViewById(R.id.iv_head_3).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDownloadsCentreOpensAndDeletesAndTheCacheClears() throws Exception {
        // The download root is redirected into the app's files directory and restored in finally,
        // because the field is static and later tests read it.
        String root = Config.ROOT_FILE_DIRECTORY;
        Config.ROOT_FILE_DIRECTORY = new File(RuntimeEnvironment.getApplication().getFilesDir(), "MuduDq").getPath();
        try {
            // The attachment is downloaded from the other tab: the second notice, then that
            // notice's only attachment.
            NoticeListActivity notices = open(tab(toMain, R.id.ll_ezhibu, EzhibuFragment.class), R.id.ll_more, NoticeListActivity.class);
            row(list(notices.getWindow().getDecorView(), R.id.recyclerView, 3), 1).performClick();
            DjAppendixListOpenAcitvity notice = next(notices, DjAppendixListOpenAcitvity.class);
            row(list(notice.getWindow().getDecorView(), R.id.recyclerView, 1), 0).performClick();
            toast("下载完成，请前往下载中心查看");
            // The download is recorded in the local database, and the path stored there is where
            // the file was written.
            File pdf = new File(MyApplication.dbpb.selector(DowmloadAppendixDBpb.class).findFirst().getLocalPath());
            assertTrue(pdf.exists());

            DownloadActivity downloads = open(mine(), R.id.ll_xiazai, DownloadActivity.class);
            RecyclerView rv = list(downloads.getWindow().getDecorView(), R.id.recyclerView, 1);
            assertEquals("下载完成", text(row(rv, 0), R.id.tv_item_state));
            row(rv, 0).performClick();
            // Tapping a finished download starts a viewer intent typed as application/pdf.
            Intent open = shadowOf(downloads).getNextStartedActivity();
            assertEquals("application/pdf", open.getType());
            // A long click followed by the dialog's confirm removes both the row and the file on
            // disk.
            row(rv, 0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            assertEquals(0, rowCount(rv));
            assertFalse(pdf.exists());
        } finally {
            Config.ROOT_FILE_DIRECTORY = root;
        }

        // The cache file is written before mine() so that the tab measures it: 2048 / 1024 = 2.00,
        // shown as 2.00KB, which holds only while the cache directory holds nothing else; cleaning
        // then shows 0B and removes the file.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        View mine = mine();
        assertEquals("2.00KB", text(mine, R.id.tv_data));
        mine.findViewById(R.id.ll_clean).performClick();
        assertEquals("0B", text(mine, R.id.tv_data));
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackIsSentAndTheGuideAndAboutPagesShow() {
        View mine = mine();
        FeedBackActivity feedback = open(mine, R.id.ll_yijianfankui, FeedBackActivity.class);
        // An empty title is refused at once; with a title and content set, the screen sends the
        // feedback, finishes and shows a thank-you toast.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_title)).setText("学习材料");
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加视频学习材料。");
        idle();
        feedback.findViewById(R.id.btn_submit).performClick();
        AppRule.idleUntil("sent", feedback::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());

        GuideActivity guide = open(mine, R.id.ll_banshizhinan, GuideActivity.class);
        // The guide page loads the configured guide URL, while the about page gets its HTML
        // through loadDataWithBaseURL, so that page is polled until such a call exists before its
        // text is checked.
        assertEquals(Config.urlApiGuide, shadowOf((android.webkit.WebView) guide.findViewById(R.id.webView)).getLastLoadedUrl());
        AboutUsActivity about = open(mine, R.id.ll_guanyuwomen, AboutUsActivity.class);
        android.webkit.WebView page = about.findViewById(R.id.webView);
        AppRule.idleUntil("about us", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("木渎镇党委"));
    }

    @Test
    public void anOlderInstallIsOfferedTheUpdateAndFetchesTheApk() {
        // The APK folder is redirected under the app's files directory and restored in finally.
        String sd = Config.SD_PATH;
        Config.SD_PATH = RuntimeEnvironment.getApplication().getFilesDir().getPath() + "/MuduDq/";
        try {
            mine().findViewById(R.id.ll_banbenshengji).performClick();
            toast("当前为最新版本");
            // With the installed version code set to 0, the server's version is newer; reopening
            // the tab then offers the update in an AlertDialog without any click.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
            View mine = mine();
            AppRule.idleUntil("the update offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Activity main = (Activity) mine.getContext();
            // Each poll removes the next started intent, so the loop steps past earlier intents
            // until it reaches the installer's, which is typed as an Android package archive.
            AppRule.idleUntil("the installer", () -> {
                Intent started = shadowOf(main).getNextStartedActivity(); // (the permission request comes first)
                return started != null && "application/vnd.android.package-archive".equals(started.getType());
            });
            assertTrue(new File(Config.SD_PATH, "apk/party.apk").exists());
        } finally {
            Config.SD_PATH = sd;
        }
    }

    @Test
    public void logOutAndSwitchApp() {
        View mine = mine();
        Activity main = (Activity) mine.getContext();
        // Switching apps starts the splash screen, clears the stored app choice and finishes the
        // main screen.
        mine.findViewById(R.id.ll_app_exchange).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, ""));
        assertTrue(main.isFinishing());

        // A new login gives a new main screen, and the exit button finishes it.
        logInAs("320506199001011234");
        mine = mine();
        mine.findViewById(R.id.ll_exit).performClick();
        assertTrue(((Activity) mine.getContext()).isFinishing());
        // The default "x" makes these asserts fail if the key is missing, so Token and uid must be
        // stored as empty strings rather than removed.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(main).getString("Token", "x"));
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(main).getString("uid", "x"));
    }
}
