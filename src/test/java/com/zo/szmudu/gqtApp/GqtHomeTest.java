/*
 * Tests the GQT main screen and its home tab by going through the launcher and the seed login with
 * GqtScreens.main, then reading the lists, the carousel and the intents each click starts. The
 * lists are filled asynchronously, so GqtScreens.rows waits until a given number of rows is
 * present and row scrolls to a position until its holder exists. Pages that show an article are
 * checked through the title and URL extras of the intent that was started, or through the URL the
 * WebView last loaded. The start record and the stored answers are read back from the tables of
 * the server held by the rule.
 */
package com.zo.szmudu.gqtApp;

import static com.zo.szmudu.gqtApp.GqtScreens.fragment;
import static com.zo.szmudu.gqtApp.GqtScreens.next;
import static com.zo.szmudu.gqtApp.GqtScreens.row;
import static com.zo.szmudu.gqtApp.GqtScreens.rows;
import static com.zo.szmudu.gqtApp.GqtScreens.started;
import static com.zo.szmudu.gqtApp.GqtScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.FileDisplayActivity;
import com.zo.szmudu.gqtApp.activity.GqtMainActivity;
import com.zo.szmudu.gqtApp.activity.GqtWebViewActivity;
import com.zo.szmudu.gqtApp.activity.m1.GqtHeadlinesActivity;
import com.zo.szmudu.gqtApp.fragment.GqtTab1Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The GQT main screen and home tab: start record, exit dialog, carousel, organisations, role models, headlines. */
@RunWith(RobolectricTestRunner.class)
public class GqtHomeTest {
    /**
     * Each article URL is this prefix followed by the item id, for example "e2" for the second
     * role model and "h2" for the second carousel entry.
     */
    private static final String ARTICLE = "http://gqt-server.example:8082/mdcyl/content/article?id=";

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void mainScreenRecordsTheStartAsksPermissionsAndConfirmsExit() {
        GqtMainActivity main = GqtScreens.main();
        // The start record is written by a request made after the main screen opens, so the test
        // waits until the bootRecords table holds an entry.
        AppRule.idleUntil("the start record", () -> !app.server().gqt.table("bootRecords").isEmpty());
        JSONObject record = app.server().gqt.table("bootRecords").getJSONObject(0);
        assertEquals("u1", record.getString("userId"));
        assertTrue(record.getString("platform").startsWith("Android"));
        // The main screen asks for permissions when it starts, and the camera permission has to be
        // among them.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        // The main screen's ViewPager holds one page for each of its four tabs.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter().getCount());

        // Back opens a confirmation dialog instead of closing the screen at once: cancel keeps the
        // screen open, and ok finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsCarouselOrganisationsAndRoleModelsEachOpeningItsPage() {
        GqtMainActivity main = GqtScreens.main();
        View home = fragment(main, GqtTab1Fragment.class);
        // The banner view keeps its ViewPager as its first child, and the carousel pages are read
        // from it.
        ViewPager carousel = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Two rows are expected, counting headers, before the load-more row.
        RecyclerView orgs = rows(home, R.id.recyclerView_org, 2);
        assertEquals("金山村团支部", text(row(orgs, 1), R.id.txt_title));
        RecyclerView people = rows(home, R.id.recyclerView, 4);
        assertEquals("陈晓雯", text(row(people, 1), R.id.txt_name));
        assertEquals("青年岗位能手", text(row(people, 2), R.id.txt_sign));

        // A role model's row opens the article page with the section title and that entry's URL as
        // extras.
        row(people, 2).performClick();
        Intent page = started(main);
        assertEquals("青年榜样", page.getStringExtra("title"));
        assertEquals(ARTICLE + "e2", page.getStringExtra("urlOrHtml"));

        people.scrollToPosition(0);
        // The carousel's adapter is filled by its own request, so the test waits until it reports
        // three pages.
        AppRule.idleUntil("the carousel", () -> carousel.getAdapter() != null && carousel.getAdapter().getCount() == 3);
        // Until the pager has been laid out its width is 0 and no page can be found by position,
        // so the test waits for page 1 to appear.
        AppRule.idleUntil("page 2 laid out", () -> page(carousel, 1) != null);
        page(carousel, 1).performClick();
        page = started(main);
        assertEquals(ARTICLE + "h2", page.getStringExtra("urlOrHtml"));
        assertEquals("loadUrl", page.getStringExtra("type"));
    }

    /** The carousel's picture of that page: ViewPager lays page i out at i page widths. */
    private static View page(ViewPager pager, int i) {
        // Page i sits at i times the pager width: with a width of 1080, page 1 has its left edge
        // at 1080. While the width is still 0, every page would match position 0, so the width
        // check rules that case out.
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (pager.getWidth() > 0 && pager.getChildAt(c).getLeft() == i * pager.getWidth()) {
                return pager.getChildAt(c);
            }
        }
        return null;
    }

    @Test
    public void headlinesAndDynamicsListTheirOwnArticlesAndAnArticleOffersItsAttachment() {
        GqtMainActivity main = GqtScreens.main();
        View home = fragment(main, GqtTab1Fragment.class);
        // This entry opens the headlines screen for the dynamics section; the entry at ll_qtt
        // opens the same activity for the headlines section.
        home.findViewById(R.id.ll_qdt).performClick();
        GqtHeadlinesActivity dynamics = next(main, GqtHeadlinesActivity.class);
        assertEquals("青动态", text(dynamics.getWindow().getDecorView(), R.id.txt_bar_title));
        // The source shown on a dynamics row checks that this screen loaded the dynamics section
        // and not the headlines.
        assertEquals("木渎中学团委", text(row(rows(dynamics.findViewById(android.R.id.content), R.id.recyclerView, 2), 1), R.id.txt_source));

        home.findViewById(R.id.ll_qtt).performClick();
        GqtHeadlinesActivity headlines = next(main, GqtHeadlinesActivity.class);
        RecyclerView list = rows(headlines.findViewById(android.R.id.content), R.id.recyclerView, 3);
        // A headline without a picture hides its image view rather than leaving it empty.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.img_item).getVisibility());
        row(list, 0).performClick();
        GqtWebViewActivity article = next(headlines, GqtWebViewActivity.class);
        WebView web = article.findViewById(R.id.webView);
        // Opening a headline loads the article URL for that item, here "h1".
        assertEquals(ARTICLE + "h1", shadowOf(web).getLastLoadedUrl());
        assertEquals("青头条", text(article.getWindow().getDecorView(), R.id.txt_bar_title));

        String file = "http://gqt-server.example:8082/mdcyl/upload/files/tuanri-plan.txt";
        // The download listener is called directly, as if the page had linked to a file; the user
        // agent and content disposition are empty and the length is 0.
        shadowOf(web).getDownloadListener().onDownloadStart(file, "", "", "text/plain", 0);
        // A downloaded file is handed to FileDisplayActivity, with its URL in the "path" extra.
        Intent download = started(article);
        assertEquals(FileDisplayActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(file, download.getStringExtra("path"));
    }

    @Test
    public void pagesWithoutWhatTheyShowCloseAtOnce() {
        // Opened with no extras, these screens have nothing to show and finish while being set up.
        assertTrue(Robolectric.setupActivity(GqtHeadlinesActivity.class).isFinishing());
        assertTrue(Robolectric.setupActivity(GqtWebViewActivity.class).isFinishing());
    }
}
