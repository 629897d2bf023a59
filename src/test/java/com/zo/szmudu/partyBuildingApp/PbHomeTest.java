/*
 * Exercises the main screen reached from the splash screen, its home web page with the JavaScript
 * object it exposes, meeting sign-in by QR scan started from that object, and the free-show feed
 * with searching, likes, audio, posting and deleting. Each test reaches screens by building the
 * activity its parent recorded starting, and waits with AppRule.idleUntil for the asynchronous
 * backend replies. What a request wrote is checked in the backend's stored tables, read through
 * reflection by store(). Consent is stored before every test, while login() is called only where a
 * session is needed, and it must come before the screens that use it are built.
 */
package com.zo.szmudu.partyBuildingApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.adapter.XRecyclerViewAdapter;
import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.SplashActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.partyBuildingApp.activity.AddFreeShowActivity;
import com.zo.szmudu.partyBuildingApp.activity.FreeshowActivity;
import com.zo.szmudu.partyBuildingApp.activity.GuideActivity;
import com.zo.szmudu.partyBuildingApp.activity.LoginActivity;
import com.zo.szmudu.partyBuildingApp.activity.MainActivity;
import com.zo.szmudu.partyBuildingApp.activity.PersonalFreeShowActivity;
import com.zo.szmudu.partyBuildingApp.common.WebClick;
import com.zo.szmudu.partyBuildingApp.fragment.ShouyeFragment;
import com.zo.szmudu.stub.Store;
import com.zo.szmudu.utils.zxing.android.CaptureActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** PB main screen, home page and its JS bridge, QR sign-in, and the free show, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PbHomeTest {
    /**
     * The logged-in user's id, which the backend stores as the Uid of sign-ins and in the Praisers
     * of liked posts.
     */
    static final String UID = "320506199001011234";

    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void consentGiven() throws Exception {
        // Set before any activity is created, so the splash and login screens see consent already
        // given.
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, true);
    }

    /** Logs the PB seed user in through the login screen. */
    static void login() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText(UID);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        AppRule.idleUntil("login", login::isFinishing);
    }

    /** The PB stand-in's data, to check what a job stored. */
    static Store store(AppRule app) throws Exception {
        // Reads the private store field of the backend class by reflection; renaming that field
        // breaks every test that calls this.
        java.lang.reflect.Field f = Class.forName("com.zo.szmudu.stub.Backend").getDeclaredField("store");
        f.setAccessible(true);
        return (Store) f.get(app.server().pb);
    }

    /** Starts the activity the given one started last (for a result or not). */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // peek checks the class without consuming; the intent is then taken with
        // getNextStartedActivity, so it is used once.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        // This class has no tall screen qualifier, so the row is scrolled into view before the
        // wait.
        rv.scrollToPosition(i);
        AppRule.idleUntil("row " + i, () -> rv.findViewHolderForAdapterPosition(i) != null
                && rv.findViewHolderForAdapterPosition(i).getItemViewType() == rv.getAdapter().getItemViewType(i));
        return rv.findViewHolderForAdapterPosition(i);
    }

    static void click(RecyclerView rv, int i, int id) {
        tap(row(rv, i).itemView.findViewById(id));
    }

    /** A click, then the main looper idles (ButterKnife takes no second click before). */
    static void tap(View v) {
        v.performClick();
        // Idling after the click lets the handler finish and resets the click guard, so the next
        // tap is accepted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).itemView.findViewById(id)).getText().toString();
    }

    static void toast(String text) {
        AppRule.idleUntil(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static int count(RecyclerView rv) {
        // Counts data rows only; the cast fails for adapters that are not XRecyclerViewAdapter.
        return ((XRecyclerViewAdapter<?>) rv.getAdapter()).getDataLists().size();
    }

    /** Picks an entry of a drop-down list (its popup), once the entries have arrived. */
    static void pick(TextView drop, String name) throws Exception {
        // The drop-down shows nothing until its entries have loaded, so it is clicked again on
        // each pass until a popup is showing.
        AppRule.idleUntil("the entries", () -> {
            drop.performClick();
            ListPopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
            return list != null && list.isShowing();
        });
        ListPopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        // ListPopupWindow has no public getter for its adapter or item listener, so both private
        // fields are read by reflection.
        java.lang.reflect.Field entries = ListPopupWindow.class.getDeclaredField("mAdapter");
        java.lang.reflect.Field click = ListPopupWindow.class.getDeclaredField("mItemClickListener");
        entries.setAccessible(true);
        click.setAccessible(true);
        android.widget.ListAdapter items = (android.widget.ListAdapter) entries.get(list);
        for (int i = 0; i < items.getCount(); i++) {
            // Every entry equal to the name is clicked with its index as position and id; if none
            // matches, the assertion below fails.
            if (name.equals(items.getItem(i))) {
                ((android.widget.AdapterView.OnItemClickListener) click.get(list)).onItemClick(null, null, i, i);
            }
        }
        assertEquals(name, drop.getText().toString());
    }

    private static MainActivity main() {
        // Tapping this splash image starts the party-building main screen, which next() then
        // builds.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.img_dj).performClick();
        return next(splash, MainActivity.class);
    }

    private static WebClick bridge(MainActivity main) {
        // The object the home fragment registered on its WebView under JS_NAME, so tests call its
        // methods as the page's script would.
        return (WebClick) shadowOf((WebView) main.findViewById(R.id.webView)).getJavascriptInterface(ShouyeFragment.JS_NAME);
    }

    static String fetch(String url) throws Exception {
        // Reads the whole response body as UTF-8; try-with-resources closes the stream on success
        // or failure.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void mainShellRecordsTheStartSwitchesTabsShowsDotsAndAsksBeforeExit() throws Exception {
        MainActivity main = main();
        // Starting the main screen stores one start record whose platform begins with "Android".
        JSONArray starts = store(app).table("appStartRecords");
        AppRule.idleUntil("the start record", () -> starts.size() == 1);
        assertTrue(starts.getJSONObject(0).getString("Platform").startsWith("Android"));

        main.findViewById(R.id.ll_xuexi).performClick();
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(1, pager.getCurrentItem());
        // The selected tab's label takes the red font colour from resources.
        assertEquals(main.getResources().getColor(R.color.pb_red_font), ((TextView) main.findViewById(R.id.tv_xuexi)).getCurrentTextColor());

        // Two unread messages light the profile dot and one study reminder lights the study dot;
        // no count is sent for the branch tab, so its dot stays hidden.
        Intent counts = new Intent(Config.READ_MEG_COUNT_LOCAL_BROADCAST).putExtra("ThisUserNotReadMsgCount", 2).putExtra("ThisUserStudyRemindDot", 1);
        LocalBroadcastManager.getInstance(main).sendBroadcast(counts);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_wode_dot).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_xuexi_dot).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_ezhibu_dot).getVisibility());

        // Back with no web history shows the exit dialog; cancel keeps the activity open, and
        // confirm finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tv_cancel).performClick();
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePageLoadsWithTheBridgeAndBackWalksItsHistory() throws Exception {
        MainActivity main = main();
        WebView web = main.findViewById(R.id.webView);
        // The home fragment loads the home page URL, and the page served there calls both bridge
        // methods.
        assertEquals(Config.urlApiShouye, shadowOf(web).getLastLoadedUrl());
        assertNotNull(bridge(main));
        String page = fetch(Config.urlApiShouye);
        assertTrue(page.contains(ShouyeFragment.JS_NAME + ".call()") && page.contains(ShouyeFragment.JS_NAME + ".ScanQR()"));
        String news = "http://web-server.example/app/appindex/news.html?NewsId=2";
        assertTrue(page.contains(news));
        assertTrue(fetch(news).contains("各支部开展“七一”主题党日活动"));

        // A news link opened from the page is loaded in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, news);
        assertEquals(news, shadowOf(web).getLastLoadedUrl());
        // With two history entries the WebView can go back, so the first back press calls goBack
        // and shows no new dialog.
        shadowOf(web).pushEntryToHistory(Config.urlApiShouye); // what the web engine records
        shadowOf(web).pushEntryToHistory(news);
        Dialog before = ShadowDialog.getLatestDialog();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals(before, ShadowDialog.getLatestDialog());
        // After one goBack there is no earlier entry, so this back press shows the exit dialog.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(main.isFinishing());

        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        // The guide screen loads the guide URL, whose page the backend serves.
        assertEquals(Config.urlApiGuide, shadowOf((WebView) guide.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(fetch(Config.urlApiGuide).contains("党组织关系转接"));
    }

    @Test
    public void scanningAMeetingCodeFromTheHomePageSignsIn() throws Exception {
        login();
        MainActivity main = main();
        // Counted before scanning so the test works whatever sign-ins the table already holds.
        int attended = store(app).table("conventionAttendees").size();
        for (String code : new String[]{"HY-0001", "HY-0001", "999"}) {
            // ScanQR starts the scanner for a result; CaptureActivity is built with the code
            // already decoded and its result is relayed back to the main screen.
            bridge(main).ScanQR();
            shadowOf(Looper.getMainLooper()).idle();
            Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
            CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan.putExtra(Config.DECODED_CONTENT_KEY, code)).setup().get();
            shadowOf(main).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            toast(code.equals("999") ? "无效的签到二维码" : store(app).table("conventionAttendees").size() > attended + 1 ? "您已签到，请勿重复签到" : "会议签到成功：12月支部党员大会");
        }
        // Exactly one row was added for the three scans, and it carries the logged-in user's id,
        // so the repeated and invalid codes stored nothing.
        assertEquals(attended + 1, store(app).table("conventionAttendees").size());
        assertEquals(UID, store(app).table("conventionAttendees").getJSONObject(attended).getString("Uid"));
    }

    @Test
    public void freeShowListsSearchesLikesAndPlaysAudio() throws Exception {
        login();
        MainActivity main = main();
        // call() on the bridge opens the free-show feed, which starts with four posts.
        bridge(main).call();
        FreeshowActivity show = next(main, FreeshowActivity.class);
        RecyclerView rv = show.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the posts", () -> count(rv) == 4);
        assertEquals("李华", text(rv, 0, R.id.tv_name));

        TextView keywords = show.findViewById(R.id.dropView);
        // Picking a keyword and searching narrows the feed to that keyword's two posts.
        pick(keywords, "志愿服务");
        tap(show.findViewById(R.id.iv_search));
        AppRule.idleUntil("the search", () -> count(rv) == 2);
        assertEquals("张明", text(rv, 1, R.id.tv_name));
        // Liking the second post shows the liker's name under it; tapping the first post's like
        // removes the existing like and hides its names row.
        click(rv, 1, R.id.iv_dianzan);
        AppRule.idleUntil("the like", () -> "张明".equals(text(rv, 1, R.id.tv_names)));
        click(rv, 0, R.id.iv_dianzan);
        AppRule.idleUntil("the unlike", () -> row(rv, 0).itemView.findViewById(R.id.ll_names).getVisibility() == View.GONE);
        // Praisers is stored as a JSON array of user ids: the user's id for post 104, empty for
        // post 101.
        assertEquals("[\"" + UID + "\"]", store(app).find("freeShows", "FsId", 104).getString("Praisers"));
        assertTrue(store(app).find("freeShows", "FsId", 101).getJSONArray("Praisers").isEmpty());

        pick(keywords, "党史学习");
        tap(show.findViewById(R.id.iv_search));
        AppRule.idleUntil("the search", () -> count(rv) == 1);
        String audio = "http://web-server.example/upload/freeshow/102_1.amr";
        // ShadowMediaPlayer only prepares sources it has been told about; this registers the
        // post's audio URL with an 8000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(8000, 0));
        click(rv, 0, R.id.img_play);
        SeekBar progress = show.findViewById(R.id.seekBar);
        AppRule.idleUntil("playback", () -> progress.getMax() == 8000);
        // the player was given that URL (its 8 s are known for it alone), and the stand-in serves it
        assertTrue(fetch(audio).startsWith("#!AMR\n"));
    }

    @Test
    public void myFreeShowsNeedALoginAndOneCanBeDeleted() throws Exception {
        // Without a login the personal screen starts the login screen; the controller is destroyed
        // so the guest screen does not linger.
        ActivityController<PersonalFreeShowActivity> guest = Robolectric.buildActivity(PersonalFreeShowActivity.class).setup();
        AppRule.idleUntil("the login screen", () -> shadowOf(guest.get()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest.get()).getNextStartedActivity().getComponent().getClassName());
        guest.destroy();

        login();
        FreeshowActivity show = Robolectric.setupActivity(FreeshowActivity.class);
        tap(show.findViewById(R.id.ll_bar_geren));
        // After login the personal bar opens the user's own posts, two of them.
        PersonalFreeShowActivity mine = next(show, PersonalFreeShowActivity.class);
        RecyclerView rv = mine.findViewById(R.id.recyclerView);
        AppRule.idleUntil("my posts", () -> count(rv) == 2);
        assertEquals("和支部党员一起在古镇景区做文明引导志愿者。", text(rv, 1, R.id.tv_content));
        // Deleting the second post removes it from the list and the backend, taking the feed table
        // from four posts to three.
        click(rv, 1, R.id.iv_delete);
        AppRule.idleUntil("the deletion", () -> count(rv) == 1);
        assertEquals(null, store(app).find("freeShows", "FsId", 104));
        assertEquals(3, store(app).table("freeShows").size());
    }

    @Test
    public void postsAFreeShowWithAPhotoAndARecording() throws Exception {
        // Without a login the add screen finishes itself during setup and starts the login screen.
        AddFreeShowActivity guest = Robolectric.setupActivity(AddFreeShowActivity.class);
        assertTrue(guest.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login();
        FreeshowActivity show = Robolectric.setupActivity(FreeshowActivity.class);
        tap(show.findViewById(R.id.iv_fabu));
        Intent opened = shadowOf(show).getNextStartedActivityForResult().intent;
        AddFreeShowActivity add = Robolectric.buildActivity(AddFreeShowActivity.class, opened).setup().get();
        // Submitting with no text is refused with a toast.
        tap(add.findViewById(R.id.ll_submit));
        toast("请输入随手拍内容");
        pick(add.findViewById(R.id.dropView), "红色教育");
        ((EditText) add.findViewById(R.id.et_content)).setText("在木渎古镇参加红色文化讲解志愿活动。");

        tap(add.findViewById(R.id.iv_add));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_dialog)).performItemClick(null, 1, 1);
        Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), "a photo".getBytes());
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        tap(add.findViewById(R.id.img_audio_add));
        Dialog recorder = ShadowDialog.getLatestDialog();
        recorder.findViewById(R.id.llayout_record).performClick();
        // Recording is started, the clock moves 1.5 seconds, and the second tap stops it.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        recorder.findViewById(R.id.llayout_record).performClick();
        // The recording path lives in a private field, so it is read by reflection to write the
        // file the upload will send.
        java.lang.reflect.Field path = AddFreeShowActivity.class.getDeclaredField("myAudioPath");
        path.setAccessible(true);
        Files.write(new File((String) path.get(add)).toPath(), "a voice".getBytes()); // what the microphone records
        recorder.findViewById(R.id.llayout_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting uploads the photo and recording and then the post; the add screen finishes
        // when the backend accepts it.
        tap(add.findViewById(R.id.ll_submit));
        AppRule.idleUntil("the post", add::isFinishing);

        // Relaying the result makes the feed reload, with the new post first among five.
        shadowOf(show).receiveResult(opened, shadowOf(add).getResultCode(), null);
        RecyclerView rv = show.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the new post", () -> count(rv) == 5 && "在木渎古镇参加红色文化讲解志愿活动。".equals(text(rv, 0, R.id.tv_content)));
        JSONObject post = store(app).find("freeShows", "FsContent", "在木渎古镇参加红色文化讲解志愿活动。");
        assertEquals("红色教育", post.getString("KeyWord"));
        // The stored picture and audio URLs serve exactly the bytes written above, which shows
        // both files were uploaded.
        String pic = post.getJSONArray("Pictures").getJSONObject(0).getString("PicNetPath");
        assertEquals("a photo", fetch(pic));
        assertEquals("a voice", fetch(post.getJSONArray("Audios").getJSONObject(0).getString("AudNetPath")));
    }
}
