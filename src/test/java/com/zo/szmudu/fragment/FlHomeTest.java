/*
 * Exercises the home tab and the screens it leads to, each test building the screens it needs
 * itself: main() logs in and opens MainActivity from the intent the login starts, and tabs()
 * builds TabViewPagerActivity with one string as both title and fromWhere. Expected values are
 * mostly read from the server's tables through FlHome.table(app.server(), ...), so assertions
 * follow the seeded data; tests also read server counters and prepend a row before a refresh.
 * Helpers wait with AppRule.idleUntil for asynchronous pages, consume started intents with
 * getNextStartedActivity and check each intent's target class before building it. The qualifiers
 * fix one screen size for every test.
 */
package com.zo.szmudu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.AppendixListOpenAcitvity;
import com.zo.szmudu.activity.BigImageActivity;
import com.zo.szmudu.activity.FileDisplayActivity;
import com.zo.szmudu.activity.LoginActivity;
import com.zo.szmudu.activity.MainActivity;
import com.zo.szmudu.activity.TabViewPagerActivity;
import com.zo.szmudu.activity.m1.Option1Activity;
import com.zo.szmudu.activity.m1.Option3Activity;
import com.zo.szmudu.activity.m1.Option4Activity;
import com.zo.szmudu.activity.m1.RecruitDetailActivity;
import com.zo.szmudu.activity.m1.SubOrgDetailActivity;
import com.zo.szmudu.activity.m1.SubOrgListActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.fragment.m1.Option21Fragment;
import com.zo.szmudu.fragment.m1.Option22Fragment;
import com.zo.szmudu.fragment.m1.Option23Fragment;
import com.zo.szmudu.fragment.m1.Option51Fragment;
import com.zo.szmudu.fragment.m1.Option61Fragment;
import com.zo.szmudu.fragment.m1.Option62Fragment;
import com.zo.szmudu.fragment.m1.Option71Fragment;
import com.zo.szmudu.fragment.m1.Option72Fragment;
import com.zo.szmudu.fragment.m1.Option73Fragment;
import com.zo.szmudu.fragment.m1.Option81Fragment;
import com.zo.szmudu.stub.FlHome;
import com.zo.szmudu.utils.AppendixDownloadUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

/** FL home tab against the backend stand-in: the shell, the news, info lists and details, attachments, federation pages, legal advice, jobs. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class FlHomeTest {
    /**
     * Every wait in this class goes through AppRule.idleUntil, which keeps the looper running
     * until its condition holds.
     */
    @Rule
    public final AppRule app = new AppRule();
    private static void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView rv, int position) {
        // Waits until the row is bound to a view holder; a row scrolled out of view would never
        // satisfy this.
        AppRule.idleUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list under root once it holds that many rows (and its load-more row). */
    private static RecyclerView rows(View root, int count) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // The adapter counts one extra load-more row, so count data rows means count + 1 items.
        // The check is for equality, so a page with more rows also times out.
        AppRule.idleUntil(count + " rows", () -> rv.getAdapter().getItemCount() == count + 1);
        return rv;
    }

    /** The list's first row's title once its first page has come. */
    private static String first(View root) {
        RecyclerView rv = root.findViewById(R.id.recyclerView);
        // More than one item means at least one data row beyond the load-more row.
        AppRule.idleUntil("the first page", () -> rv.getAdapter().getItemCount() > 1);
        return text(row(rv, 0), R.id.txt_title);
    }

    private JSONObject info(String id) {
        // Scans the infos table in order for a matching InfoId and fails with that id as the
        // message if there is none.
        for (Object o : FlHome.table(app.server(), "infos")) {
            if (id.equals(((JSONObject) o).getString("InfoId"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(id);
    }

    private String title(String id) {
        return info(id).getString("Title");
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Checking the target class first makes a wrong navigation fail with both class names,
        // before anything is built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent next(Activity a) {
        // Consuming the intent means the next call on the same activity sees only intents started
        // after it.
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls, int nth) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Because of &&, nth is decremented only for matching fragments, so it counts matches:
            // with nth 1 the second instance of cls is returned, whatever other fragments lie
            // between.
            if (cls.isInstance(f) && nth-- == 0) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getName());
    }

    private static TabViewPagerActivity tabs(String fromWhere) {
        // The one fromWhere string picks which pages the tab screen builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabViewPagerActivity.class)
                .putExtra("title", fromWhere).putExtra("fromWhere", fromWhere);
        return Robolectric.buildActivity(TabViewPagerActivity.class, intent).setup().get();
    }

    /** Logs in through the login screen and opens the main screen it goes to. */
    private static MainActivity main() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // Login is asynchronous; the login screen finishing marks that it has started the main
        // screen.
        AppRule.idleUntil("login", login::isFinishing);
        return open(MainActivity.class, next(login));
    }

    @Test
    public void mainShellRecordsTheStartAndAsksBeforeLeaving() {
        MainActivity main = main();
        // Exactly one start record is awaited; a second record would make the wait time out.
        AppRule.idleUntil("the start record", () -> FlHome.table(app.server(), "appStartRecords").size() == 1);
        JSONObject record = FlHome.table(app.server(), "appStartRecords").getJSONObject(0);
        // The record carries the logged-in user's id.
        assertEquals("1", record.getString("UId"));
        assertTrue(new File(Config.ROOT_FILE_DIRECTORY).isDirectory());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The new array is all zeros, which is PERMISSION_GRANTED, so only the first requested
        // permission is refused.
        int[] refused = new int[asked.requestedPermissions.length];
        refused[0] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // a refusal brings up the tips
        ShadowDialog.getLatestDialog().dismiss();

        ViewGroup bar = main.findViewById(R.id.bbl);
        ViewPager pager = main.findViewById(R.id.vp_content);
        // The pager holds five pages; tapping bar child 2 has to select page 2.
        assertEquals(5, pager.getAdapter().getCount());
        bar.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());

        // Back only asks first: cancel closes the dialog and keeps the screen, and only ok
        // finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTheHeadlinesAndPagesAndRefreshesTheNews() throws Exception {
        MainActivity main = main();
        View home = fragment(main, Tab1Fragment.class, 0).getView();
        ViewGroup banner = home.findViewById(R.id.banner);
        // The banner's first child is its inner container; the headlines are there once it has
        // child views.
        AppRule.idleUntil("the headlines", () -> ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent headline = next(main);
        assertEquals("107", headline.getStringExtra("InfoId"));
        assertEquals("妇联头条", headline.getStringExtra("fromWhere"));

        RecyclerView rv = home.findViewById(R.id.recyclerView);
        // 1 + 4 + 1 is the header row, four news rows and the load-more row, so data rows sit at
        // positions 1 to 4.
        AppRule.idleUntil("the first page", () -> rv.getAdapter().getItemCount() == 1 + 4 + 1);
        assertEquals(title("101"), text(row(rv, 1), R.id.txt_title));
        assertEquals("木渎镇妇联", text(row(rv, 1), R.id.txt_source));
        row(rv, 1).performClick();
        Intent news = next(main);
        assertEquals(AppendixListOpenAcitvity.class.getName(), news.getComponent().getClassName());
        assertEquals("巾帼心向党", news.getStringExtra("fromWhere"));
        assertEquals(2, news.getIntExtra("AttachmentCount", 0));

        rv.scrollToPosition(5);
        // Scrolling to the load-more row fetches page two: six news rows in all, the last of them
        // at position 6.
        AppRule.idleUntil("the second page", () -> rv.getAdapter().getItemCount() == 1 + 6 + 1);
        rv.scrollToPosition(7);
        assertEquals(title("106"), text(row(rv, 6), R.id.txt_title));
        // Row 7 is now the load-more row, and its second child says that no more data follows.
        AppRule.idleUntil("the end of the list", () -> "没有更多数据了".equals(
                ((TextView) ((ViewGroup) row(rv, 7)).getChildAt(1)).getText().toString()));

        // A copy of the first info, given a new id and title and put first in the table, has to
        // appear at the top after the refresh.
        JSONObject fresh = FlHome.table(app.server(), "infos").getJSONObject(0).clone();
        fresh.put("InfoId", "100");
        fresh.put("Title", "木渎镇妇联举办“最美巾帼”故事分享会");
        FlHome.table(app.server(), "infos").add(0, fresh);
        rv.scrollToPosition(0);
        idle();
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // on it directly does what a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.swipe))).onRefresh();
        // The refresh brings the list back to the first page only, 1 + 4 + 1 items, with the new
        // info in row 1.
        AppRule.idleUntil("the refreshed page", () -> rv.getAdapter().getItemCount() == 1 + 4 + 1);
        assertEquals(fresh.getString("Title"), text(row(rv, 1), R.id.txt_title));
    }

    private String firstTitle(String category) {
        // Returns the first title of that category in table order, which is the order the server
        // lists it in.
        for (Object o : FlHome.table(app.server(), "infos")) {
            if (category.equals(((JSONObject) o).getString("Category"))) {
                return ((JSONObject) o).getString("Title");
            }
        }
        throw new AssertionError(category);
    }

    /** Taps a tile of the home header and opens the screen it starts. */
    private static <T extends Activity> T tile(MainActivity main, int id, Class<T> cls) {
        // Taps the tile on the home fragment's view and builds the screen whose class the started
        // intent must name.
        fragment(main, Tab1Fragment.class, 0).getView().findViewById(id).performClick();
        return open(cls, next(main));
    }

    private void assertFirst(String category, View list) {
        // Compares the list's first row with the first info of that category in the server table.
        assertEquals(firstTitle(category), first(list));
    }

    @Test
    public void everyTileListsItsCategoriesAndTheDetailCountsTheVisitAndListsAttachments() {
        MainActivity main = main();
        assertEquals("走进妇联", text(tile(main, R.id.ll_zjfl, TabViewPagerActivity.class).getWindow().getDecorView(), R.id.txt_bar_title));
        assertFirst("InfoBasicStyle", tile(main, R.id.ll_jcfc, Option3Activity.class).getWindow().getDecorView());
        Option4Activity families = tile(main, R.id.ll_zmjt, Option4Activity.class);
        assertFirst("InfoPerfectFamily", families.getWindow().getDecorView());
        // The families list shows each info's FlowerCount from the table in its count field.
        assertEquals(info("115").getString("FlowerCount"), text(row(families.findViewById(R.id.recyclerView), 0), R.id.txt_count));
        TabViewPagerActivity style = tile(main, R.id.ll_jgfc, TabViewPagerActivity.class);
        String[] styles = {"InfoDoBestPosition", "InfoVolunteer", "InfoCaringMama"};
        // The three Option51Fragment instances take the three categories in the order the pager
        // creates them.
        for (int i = 0; i < 3; i++) {
            assertFirst(styles[i], fragment(style, Option51Fragment.class, i).getView());
        }
        assertFirst("InfoLegalKnowledge", fragment(tile(main, R.id.ll_wqga, TabViewPagerActivity.class), Option61Fragment.class, 0).getView());
        TabViewPagerActivity business = tile(main, R.id.ll_cxcy, TabViewPagerActivity.class);
        assertFirst("InfoSkillTraining", fragment(business, Option71Fragment.class, 0).getView());
        assertEquals("家政服务", text(row(fragment(business, Option71Fragment.class, 0).getView().findViewById(R.id.recyclerView), 0), R.id.txt_type));
        // The business tab holds two Option72Fragment instances, the first for loans and the
        // second for entrepreneurship.
        assertFirst("InfoPettyLoan", fragment(business, Option72Fragment.class, 0).getView());
        assertFirst("InfoEntrepreneurship", fragment(business, Option72Fragment.class, 1).getView());
        TabViewPagerActivity places = tile(main, R.id.ll_zdpt, TabViewPagerActivity.class);
        String[] kinds = {"InfoParentSchool", "InfoActivityCenter", "InfoActivityHome", "InfoChildrenHome"};
        for (int i = 0; i < 4; i++) {
            assertFirst(kinds[i], fragment(places, Option81Fragment.class, i).getView());
        }

        Option1Activity headlines = tile(main, R.id.ll_fltt, Option1Activity.class);
        assertFirst("InfoWomenHeadline", headlines.getWindow().getDecorView());
        row(headlines.findViewById(R.id.recyclerView), 0).performClick();
        // The count is read before the detail opens, so the next wait measures exactly the one
        // visit the detail adds.
        int visits = info("107").getIntValue("MobileVisitCount");
        AppendixListOpenAcitvity detail = open(AppendixListOpenAcitvity.class, next(headlines));
        assertEquals(title("107"), ((TextView) detail.findViewById(R.id.txt_bar_title)).getText().toString());
        assertEquals("http://api.example/api/InfoPage/Detail?InfoId=107", shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        // The detail screen reports the visit to the server, which raises that info's count by
        // one.
        AppRule.idleUntil("the visit", () -> info("107").getIntValue("MobileVisitCount") == visits + 1);
        RecyclerView files = detail.findViewById(R.id.recyclerView);
        // Info 107 has one attachment, and its row makes the attachment section visible.
        AppRule.idleUntil("the attachments", () -> files.getAdapter().getItemCount() == 1);
        assertEquals("2024年度重点工作任务清单.txt", text(row(files, 0), R.id.txt_item));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_appendix).getVisibility());
    }

    @Test
    public void downloadsAnAttachmentIntoTheDownloadTableAndOpensIt() throws Exception {
        // Builds the detail screen's intent directly with the extras a list would pass, without
        // going through the home tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppendixListOpenAcitvity.class)
                .putExtra("InfoId", "101").putExtra("type", "loadUrl").putExtra("title", title("101"))
                .putExtra("url", "http://api.example/api/InfoPage/Detail?InfoId=101").putExtra("fromWhere", "巾帼心向党")
                .putExtra("AttachmentCount", 2).putExtra("VisitTypeNum", 1);
        AppendixListOpenAcitvity detail = open(AppendixListOpenAcitvity.class, intent);
        RecyclerView files = detail.findViewById(R.id.recyclerView);
        AppRule.idleUntil("the attachments", () -> files.getAdapter().getItemCount() == 2);
        assertEquals("宣讲安排表.txt", text(row(files, 1), R.id.txt_item));
        // The name saved for row 0's download differs from the name row 1 shows; each row
        // downloads its own file.
        row(files, 0).performClick();
        AppRule.idleUntil("the download", () -> "下载完成，请前往下载中心查看".equals(ShadowToast.getTextOfLatestToast()));
        List<DowmloadAppendixDB> rows = MyApplication.db.selector(DowmloadAppendixDB.class).findAll();
        // A single row in the download table shows that the download was stored once.
        assertEquals(1, rows.size());
        DowmloadAppendixDB saved = rows.get(0);
        assertEquals(3, saved.getIsFinish());
        File file = new File(Config.ROOT_FILE_DIRECTORY + "/appendix/宣讲会学习材料.txt");
        assertEquals(file.getPath(), saved.getLocalPath());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("巾帼心向党"));
        // The stored total has to equal the number of bytes written to disk.
        assertEquals(file.length(), saved.getTotal());
        // The list of downloads in progress is empty once the download finishes.
        assertTrue(MyApplication.dowmloadAppendixDBs.isEmpty());
        idle();
        // A second tap on the same row only toasts that it is already downloaded, and nothing is
        // fetched again.
        row(files, 0).performClick();
        assertEquals("已下载，请前往下载中心查看", ShadowToast.getTextOfLatestToast());

        FileDisplayActivity.openActivityFile(detail, file.getPath());
        FileDisplayActivity display = open(FileDisplayActivity.class, next(detail));
        // tbssdk 44286's reader refuses to be built: the file goes to another app, through the FileProvider
        assertTrue(display.isFinishing());
        Intent view = next(display);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file leaves through a content URI of the FileProvider's external root; decoding it
        // makes the Chinese file name comparable.
        assertEquals("content://" + Config.FILE_PROVIDER + "/external/MuduDq/appendix/" + file.getName(), Uri.decode(view.getData().toString()));

        // A remote attachment is fetched first, saved under MuduDq with the given name, and then
        // handed on the same way.
        FileDisplayActivity.openActivity(detail, "http://api.example/api/InfoAttachment/Download?AttachmentId=5002", "安排表.txt");
        FileDisplayActivity fetched = open(FileDisplayActivity.class, next(detail));
        AppRule.idleUntil("the fetched file", fetched::isFinishing);
        assertTrue(Uri.decode(next(fetched).getData().toString()).endsWith("/MuduDq/安排表.txt"));
        // An address of a single space is refused with a toast before any download starts.
        AppendixDownloadUtils.download(detail, "空白.txt", " ");
        assertEquals("附件地址为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void styleTabsStillListTheirItemsOnceTheScreenIsRecreated() {
        ActivityController<TabViewPagerActivity> style = Robolectric.buildActivity(TabViewPagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TabViewPagerActivity.class).putExtra("title", "巾帼风采").putExtra("fromWhere", "巾帼风采")).setup();
        // recreate destroys the screen and builds it again, so its fragments come back from saved
        // state and must load their lists again.
        style.recreate();
        assertFirst("InfoDoBestPosition", fragment(style.get(), Option51Fragment.class, 0).getView());
    }

    @Test
    public void federationShowsItsIntroSubOrganisationsAndHotlines() {
        TabViewPagerActivity federation = tabs("走进妇联");
        WebView intro = fragment(federation, Option21Fragment.class, 0).getView().findViewById(R.id.webView);
        // Waits until the intro page has called loadDataWithBaseURL, then checks that the loaded
        // HTML has the duties heading.
        AppRule.idleUntil("the intro", () -> shadowOf(intro).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("<h3>主要职能</h3>"));

        // The sub-organisation tab lists one town; tapping it opens that town's three units, and
        // row 1 opens its detail.
        RecyclerView orgs = rows(fragment(federation, Option22Fragment.class, 0).getView(), 1);
        assertEquals("木渎镇", text(row(orgs, 0), R.id.txt_name));
        row(orgs, 0).performClick();
        SubOrgListActivity town = open(SubOrgListActivity.class, next(federation));
        RecyclerView units = rows(town.getWindow().getDecorView(), 3);
        row(units, 1).performClick();
        SubOrgDetailActivity unit = open(SubOrgDetailActivity.class, next(town));
        assertEquals("金山村妇联", text(unit.getWindow().getDecorView(), R.id.txt_title));
        assertEquals("金山村妇女之家", text(unit.getWindow().getDecorView(), R.id.txt_content));

        // The hotline tab lists three numbers; tapping row 1 starts a dial, not a call.
        RecyclerView lines = rows(fragment(federation, Option23Fragment.class, 0).getView(), 3);
        assertEquals("12338", text(row(lines, 0), R.id.txt_phone));
        // The dialer needs no call permission, which this user never gave.
        row(lines, 1).performClick();
        Intent dial = next(federation);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number as a tel: URI.
        assertEquals("tel:0512-66251234", dial.getDataString());
    }

    @Test
    public void legalAdvisersAndJobAdsWithTheirDetail() {
        // The legal advice tab shows the advisers' names and phone numbers in their rows.
        RecyclerView lawyers = rows(fragment(tabs("维权关爱"), Option62Fragment.class, 0).getView(), 3);
        assertEquals("周丽华", text(row(lawyers, 0), R.id.txt_name));
        assertEquals("联系电话：13962100002", text(row(lawyers, 1), R.id.txt_phone));

        TabViewPagerActivity business = tabs("创新创业");
        RecyclerView jobs = rows(fragment(business, Option73Fragment.class, 0).getView(), 3);
        // Row 1's salary text appears as written; tapping it opens that job's detail, which loads
        // asynchronously.
        assertEquals("4500-6000元/月", text(row(jobs, 1), R.id.txt_price));
        row(jobs, 1).performClick();
        RecruitDetailActivity job = open(RecruitDetailActivity.class, next(business));
        View page = job.getWindow().getDecorView();
        AppRule.idleUntil("the job", () -> "电商客服".equals(text(page, R.id.txt_title)));
        assertEquals("木渎镇金山路12号", text(page, R.id.txt_address));
        assertTrue(shadowOf((WebView) job.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("可居家办公"));

        // A ContentId the server does not know brings only a refusal toast.
        open(RecruitDetailActivity.class, new Intent(job, RecruitDetailActivity.class).putExtra("ContentId", "209"));
        AppRule.idleUntil("the refusal", () -> "招聘信息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bigImageShowsThePictureUnderItsTitle() {
        BigImageActivity big = open(BigImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                .putExtra("Title", "木渎妇联公众号").putExtra("Url", "http://api.example/upload/qr/wx.png"));
        // The title given in the intent goes to the bar title.
        assertEquals("木渎妇联公众号", text(big.getWindow().getDecorView(), R.id.txt_bar_title));
        ImageView image = big.findViewById(R.id.img_big);
        // xUtils' drawable of a downloaded picture (its loading and failure pictures are plain BitmapDrawables)
        AppRule.idleUntil("the picture", () -> "ReusableBitmapDrawable".equals(image.getDrawable().getClass().getSimpleName()));
    }
}
