/*
 * Tests the GQT youth-voice and mine tabs, starting each test from the seed login with
 * GqtScreens.main and reading the tab views through GqtScreens.fragment. Questions and answers are
 * asked, answered and deleted through the screens, and the result is checked both in the lists and
 * in the tables of the server held by the rule. When a child screen finishes, the back helper
 * passes its result to the main screen, and the voice list reloads from that. The avatar change,
 * the app-update offer and package download, feedback, about, help, logout and switching app each
 * go through the control the user would tap.
 */
package com.zo.szmudu.gqtApp;

import static com.zo.szmudu.gqtApp.GqtScreens.fragment;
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
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.SplashActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.GqtMainActivity;
import com.zo.szmudu.gqtApp.activity.m3.GqtVoiceAddActivity;
import com.zo.szmudu.gqtApp.activity.m3.GqtYouthVoiceDetailActivity;
import com.zo.szmudu.gqtApp.activity.m4.FeedBackActivity;
import com.zo.szmudu.gqtApp.activity.m4.GqtAboutActivity;
import com.zo.szmudu.gqtApp.activity.m4.GqtHelpActivity;
import com.zo.szmudu.gqtApp.activity.m4.GqtPersonalDataActivity;
import com.zo.szmudu.gqtApp.fragment.GqtTab3Fragment;
import com.zo.szmudu.gqtApp.fragment.GqtTab4Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The GQT youth voice and mine tabs: Q&A, profile and avatar, feedback, about, help, update, logout, switch app. */
@RunWith(RobolectricTestRunner.class)
public class GqtVoiceMineTest {
    @Rule
    public final AppRule app = new AppRule();

    /**
     * Waits until the latest toast shows this exact text, for toasts that follow a server reply.
     */
    private static void toast(String text) {
        AppRule.idleUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Robolectric does not return results by itself, so the result code and data of the finished
     * screen are passed to the screen that started it, matched by the intent it was started with.
     */
    private static void back(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void questionsAreAskedAnsweredAndDeleted() {
        GqtMainActivity main = GqtScreens.main();
        View voice = fragment(main, GqtTab3Fragment.class);
        RecyclerView list = rows(voice, R.id.recyclerView, 3);
        // The first question shows its answer count and the answer text, while the second
        // question, which has no answer, hides the answer area.
        assertEquals("2回答", text(row(list, 0), R.id.txt_count));
        assertEquals("也可以先联系镇团委，线下帮你办理。", text(row(list, 0), R.id.txt_answer));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_answer).getVisibility());
        // the row with the user's own answer, recycled for the unanswered question
        RecyclerView.ViewHolder recycled = list.getChildViewHolder(row(list, 0));
        // The holder of the answered question is bound again to the unanswered one, so any answer
        // view it still shows would come from the earlier row and not from the data.
        list.getAdapter().bindViewHolder(recycled, 1);
        assertFalse("answer shown: " + text(recycled.itemView, R.id.txt_answer), recycled.itemView.findViewById(R.id.txt_answer).isShown());
        assertFalse(recycled.itemView.findViewById(R.id.img_delete2).isShown());

        voice.findViewById(R.id.img_bar_right).performClick();
        GqtVoiceAddActivity ask = next(main, GqtVoiceAddActivity.class);
        // Submitting an empty question is refused with a toast before anything is sent.
        ask.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(ask, R.id.edt_content, "团员证丢了怎么补办？");
        // Idling the looper lets the button take a second click.
        shadowOf(Looper.getMainLooper()).idle();
        ask.findViewById(R.id.btn_submit).performClick();
        AppRule.idleUntil("the question", ask::isFinishing);
        // Passing the ask screen's result back makes the voice tab reload, which then shows four
        // questions with the new one first.
        back(ask, main);
        assertEquals("团员证丢了怎么补办？", text(row(rows(voice, R.id.recyclerView, 4), 0), R.id.txt_question));

        row(list, 1).performClick();
        GqtYouthVoiceDetailActivity detail = next(main, GqtYouthVoiceDetailActivity.class);
        // The detail screen starts with two answers; posting a reply raises that to three, and
        // deleting row 1 brings it back to two.
        RecyclerView answers = rows(detail.findViewById(android.R.id.content), R.id.recyclerView, 2);
        type(detail, R.id.edt_reply, "可以在智慧团建里补办电子团员证。");
        detail.findViewById(R.id.txt_submit).performClick();
        rows(detail.findViewById(android.R.id.content), R.id.recyclerView, 3);
        // Index 3 of quizAnswers is the fourth stored answer, which is the reply just posted.
        assertEquals("可以在智慧团建里补办电子团员证。", app.server().gqt.table("quizAnswers").getJSONObject(3).getString("content"));
        row(answers, 1).findViewById(R.id.img_delete).performClick();
        rows(detail.findViewById(android.R.id.content), R.id.recyclerView, 2);

        // Deleting the user's own question on row 0 leaves three questions, both in the list and
        // in the server's table.
        row(list, 0).findViewById(R.id.img_delete).performClick();
        rows(voice, R.id.recyclerView, 3);
        assertEquals(3, app.server().gqt.table("quizQuestions").size());
    }

    @Test
    public void profileAndAvatar() throws Exception {
        GqtMainActivity main = GqtScreens.main();
        View mine = fragment(main, GqtTab4Fragment.class);
        // The mine tab fills in the name only after its profile request returns, so the test waits
        // for it.
        AppRule.idleUntil("the profile", () -> "李青".equals(text(mine, R.id.txt_name)));
        mine.findViewById(R.id.ll_personal_data).performClick();
        GqtPersonalDataActivity data = next(main, GqtPersonalDataActivity.class);
        AppRule.idleUntil("the data", () -> "13900000001".equals(text(data.getWindow().getDecorView(), R.id.txt_phone)));
        assertEquals("木渎镇团委", text(data.getWindow().getDecorView(), R.id.txt_unit));

        // Tapping the avatar opens a select dialog; item 1 of its list starts a picker for a
        // result.
        data.findViewById(R.id.ll_head).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog)).performItemClick(null, 1, 1);
        Intent gallery = shadowOf(data).getNextStartedActivityForResult().intent;
        // A three-byte temporary file stands in for the chosen picture and is returned as an OK
        // result with its file URI.
        File photo = File.createTempFile("avatar", ".png");
        Files.write(photo.toPath(), new byte[]{7, 7, 7});
        shadowOf(data).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        toast("头像修改成功");
        // After the upload the user's record points to a file under /upload/avatar/ whose name
        // starts with the user id u1.
        assertTrue(app.server().gqt.table("users").getJSONObject(0).getString("fileURL").contains("/upload/avatar/u1-"));
        // The data screen sets result code 2 for its caller after the avatar has changed.
        assertEquals(2, shadowOf(data).getResultCode());
    }

    @Test
    public void feedbackAboutAndHelp() {
        GqtMainActivity main = GqtScreens.main();
        View mine = fragment(main, GqtTab4Fragment.class);
        mine.findViewById(R.id.ll_feed_back).performClick();
        FeedBackActivity feedback = next(main, FeedBackActivity.class);
        // Empty feedback is refused with a toast before anything is sent.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edt_content, "希望增加活动提醒功能");
        feedback.findViewById(R.id.btn_submit).performClick();
        AppRule.idleUntil("the feedback", feedback::isFinishing);
        assertEquals("希望增加活动提醒功能", app.server().gqt.table("opinions").getJSONObject(0).getString("content"));

        mine.findViewById(R.id.ll_about_us).performClick();
        GqtAboutActivity about = next(main, GqtAboutActivity.class);
        WebView page = about.findViewById(R.id.webView);
        // The about page is loaded with loadDataWithBaseURL once its content has arrived, so the
        // test waits until that call has been made.
        AppRule.idleUntil("about us", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("移动服务平台"));
        assertEquals("v 1.0", text(about.getWindow().getDecorView(), R.id.txt_version));

        mine.findViewById(R.id.ll_help).performClick();
        GqtHelpActivity help = next(main, GqtHelpActivity.class);
        // The help screen loads the fixed help URL from Config.
        assertEquals(Config.urlGqtcontenthelp, shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageFetched() throws Exception {
        File apk = new File(Config.ROOT_FILE_DIRECTORY, "muduapp.apk");
        // The package file is deleted first so that the length check below can only pass for a
        // package fetched in this test; a file that does not exist has length 0.
        apk.delete();
        GqtMainActivity main = GqtScreens.main();
        // The update offer is an AlertDialog among the dialogs shown after login, found by its
        // type rather than as the latest dialog.
        AppRule.idleUntil("the update offer", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));
        AlertDialog offer = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).findFirst().get();
        assertEquals("有新版本 v2.0.0", ((android.widget.TextView) offer.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // Accepting the offer starts the download into the app's root file directory.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the package lands where the app keeps its files; installing it (FileProvider over external storage) is left to a device
        AppRule.idleUntil("the package", () -> apk.length() > 0);
        assertTrue(new String(Files.readAllBytes(apk.toPath()), java.nio.charset.StandardCharsets.UTF_8).contains("木渎共青团"));

        // Setting the server's version number to 1 means the next check finds nothing newer, so
        // the manual update check answers with a toast.
        app.server().gqt.table("versions").getJSONObject(0).put("versionNumber", 1);
        fragment(main, GqtTab4Fragment.class).findViewById(R.id.ll_update).performClick();
        toast("当前已是最新版本");
    }

    @Test
    public void logOutAndSwitchApp() {
        GqtMainActivity main = GqtScreens.main();
        // Logging out finishes the main screen and clears both the GQT token and the selected app.
        fragment(main, GqtTab4Fragment.class).findViewById(R.id.txt_exit).performClick();
        assertTrue(main.isFinishing());
        assertEquals("", XPreferencesUtils.get(Config.PREFERENCES_GQT_TOKEN, ""));
        assertEquals("", XPreferencesUtils.get(Config.PREFERENCES_APP_SELECT, ""));

        // A second login is needed because the first session was ended just above.
        main = GqtScreens.main();
        fragment(main, GqtTab4Fragment.class).findViewById(R.id.ll_app_exchange).performClick();
        assertTrue(main.isFinishing());
        // Switching app finishes the main screen, goes back to the launcher screen and leaves the
        // login flag at "0".
        assertEquals(SplashActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("0", XPreferencesUtils.get(Config.PREFERENCES_IS_LOGIN, "0"));
    }
}
