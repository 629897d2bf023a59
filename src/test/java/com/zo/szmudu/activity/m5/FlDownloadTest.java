/*
 * Robolectric tests that drive the update offer, the help-page attachment download and the
 * download centre through real screens. They use the static helpers of FlMineTest for logging in,
 * waiting, clicking and finding rows. Each test logs in first and ends with FlMineTest.closeAll,
 * so no screen built through start or next outlives its test. Files land under
 * Config.ROOT_FILE_DIRECTORY, and download progress is read back from MyApplication.db and
 * MyApplication.dowmloadAppendixDBs. Backend data is changed through store(app) before the screens
 * load it.
 */
package com.zo.szmudu.activity.m5;

import static com.zo.szmudu.activity.m5.FlMineTest.click;
import static com.zo.szmudu.activity.m5.FlMineTest.row;
import static com.zo.szmudu.activity.m5.FlMineTest.rowText;
import static com.zo.szmudu.activity.m5.FlMineTest.start;
import static com.zo.szmudu.activity.m5.FlMineTest.store;
import static com.zo.szmudu.activity.m5.FlMineTest.toast;
import static com.zo.szmudu.activity.m5.FlMineTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.CommonWebDataActivity;
import com.zo.szmudu.activity.DownloadActivity;
import com.zo.szmudu.activity.MainActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.utils.AppendixDownloadUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The FL app update and download centre against the backend stand-in: fetch the APK, download, open, pause, resume, delete. */
@RunWith(RobolectricTestRunner.class)
public class FlDownloadTest {
    @Rule
    public final AppRule app = new AppRule();
    private Intent toMain;

    @Before
    public void logIn() {
        // The directory must exist before the APK and attachment files are written, because their
        // lengths are asserted under it.
        new File(Config.ROOT_FILE_DIRECTORY).mkdirs();
        // Only the intent is kept, so each test builds the main screen itself after any change it
        // makes to the backend data.
        toMain = FlMineTest.login("13800000001", "123456");
    }

    @After
    public void close() {
        FlMineTest.closeAll();
    }

    @Test
    public void offersTheNewVersionAndFetchesTheApkToInstall() {
        MainActivity host = FlMineTest.mine(toMain);
        // The offer dialog comes from the version check the main screen runs, so it has to be
        // awaited rather than asserted at once.
        until("the offer", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, FlMineTest.find(host, R.id.txt_update).getVisibility());
        // Accepting the offer starts the download, and the install intent is awaited below.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("the install", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The whole APK must be on disk: 96 * 1024 = 98304 bytes.
        assertEquals(96 * 1024, new File(Config.ROOT_FILE_DIRECTORY, "muduapp.apk").length());
    }

    @Test
    public void saysWhenThereIsNoNewerVersion() {
        // Dropping entry 1 of appVersions before the main screen loads is what leaves no newer
        // version to offer.
        store(app).table("appVersions").remove(1);
        MainActivity host = FlMineTest.mine(toMain);
        // Waiting for the header ensures the tab's data has loaded before the manual check is
        // tapped.
        until("the header", () -> FlMineTest.text(host, R.id.txt_name).equals("王芳"));
        click(FlMineTest.find(host, R.id.ll_zxsj));
        toast("当前已是最新版本");
        assertEquals(View.GONE, FlMineTest.find(host, R.id.txt_update).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void downloadsAHelpAttachmentThenOpensAndDeletesIt() {
        MainActivity host = FlMineTest.mine(toMain);
        UseGuideActivity guide = (UseGuideActivity) FlMineTest.open(host, R.id.ll_sybz);
        // Row 2 is the third help category, awaited until the list holds more than 3 items; the
        // category row holds its own nested list of entries.
        RecyclerView entries = row(guide, R.id.recyclerView, 2, 3).findViewById(R.id.recyclerView);
        until("the entry", () -> entries.findViewHolderForAdapterPosition(0) != null);
        click(entries.findViewHolderForAdapterPosition(0).itemView);
        // The help page is only recorded as started, so it is built explicitly with start below.
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals("附件下载到哪里了", page.getStringExtra("title"));
        CommonWebDataActivity help = start(CommonWebDataActivity.class, page);
        View manual = row(help, R.id.recyclerView, 0, 1);
        assertEquals("木渎妇联APP使用手册.pdf", rowText(manual, R.id.txt_item));
        click(manual);
        toast("下载完成，请前往下载中心查看");
        File file = new File(Config.ROOT_FILE_DIRECTORY, "appendix/木渎妇联APP使用手册.pdf");
        // The attachment is complete at 24 * 1024 = 24576 bytes.
        assertEquals(24 * 1024, file.length());

        DownloadActivity downloads = (DownloadActivity) FlMineTest.open(host, R.id.ll_xzzx);
        // With n of 0 the row is returned as soon as the list holds at least one item.
        View done = row(downloads, R.id.recyclerView, 0, 0);
        assertEquals("下载完成", rowText(done, R.id.tv_item_state));
        click(done);
        Intent open = shadowOf(downloads).getNextStartedActivity();
        assertEquals("application/pdf", open.getType());

        // The long click asks for confirmation, and dialog picks the newest shown dialog that
        // holds the OK view.
        done.performLongClick();
        Dialog sure = FlMineTest.dialog(R.id.tv_ok);
        sure.findViewById(R.id.tv_ok).performClick();
        assertEquals(0, ((RecyclerView) downloads.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertFalse(file.exists());
    }

    @Test
    public void pausesAndResumesADownload() throws Exception {
        String url = "http://api.example/upload/help/faq.docx";
        String path = Config.ROOT_FILE_DIRECTORY + "/appendix/常见问题汇总.docx";
        // The seeded record has isFinish 1, which this test shows displayed as downloading; it
        // becomes 2 after the pause and 3 once complete.
        MyApplication.db.save(new DowmloadAppendixDB("常见问题汇总.docx", url, 1, path, null, 1024L, 4096L));
        MainActivity host = FlMineTest.mine(toMain);
        DownloadActivity downloads = (DownloadActivity) FlMineTest.open(host, R.id.ll_xzzx);
        View running = row(downloads, R.id.recyclerView, 0, 0);
        assertEquals("正在下载中...", rowText(running, R.id.tv_item_state));
        // The same download view toggles: the first tap pauses, and the second tap, below,
        // resumes.
        click(running.findViewById(R.id.llayout_download));
        assertEquals("下载暂停", rowText(running, R.id.tv_item_state));
        assertEquals(2, MyApplication.db.selector(DowmloadAppendixDB.class).findFirst().getIsFinish());

        click(running.findViewById(R.id.llayout_download));
        // The row is looked up again on each poll, since the list may rebind its views when the
        // state changes.
        until("the rest", () -> rowText(row(downloads, R.id.recyclerView, 0, 0), R.id.tv_item_state).equals("下载完成"));
        assertEquals(3, MyApplication.db.selector(DowmloadAppendixDB.class).findFirst().getIsFinish());
        assertEquals(24 * 1024, new File(path).length());
        // The in-progress list is empty once the resumed download has ended.
        assertTrue(MyApplication.dowmloadAppendixDBs.isEmpty());
    }

    @Test
    public void aFailedDownloadIsLeftPausedToResume() {
        MainActivity host = FlMineTest.mine(toMain);
        // The download of this attachment id is expected to fail.
        AppendixDownloadUtils.download(host, "已删除的附件.txt", "http://api.example/api/InfoAttachment/Download?AttachmentId=9999");
        // An empty in-progress list marks the failed download as ended, and its record is then
        // expected in the paused state.
        until("the failure", MyApplication.dowmloadAppendixDBs::isEmpty);
        DownloadActivity downloads = (DownloadActivity) FlMineTest.open(host, R.id.ll_xzzx);
        assertEquals("下载暂停", rowText(row(downloads, R.id.recyclerView, 0, 0), R.id.tv_item_state));
    }
}
