/*
 * Checks SplashActivity's start. Setup alone creates the download tables in both databases, and a
 * consent dialog holds the screen until it is answered. Agreeing stores PREFERENCES_LOGIN_POWER
 * true and shows the sub-app chooser, while refusing stores false and finishes. When consent is
 * already stored, the splash goes straight to the main screen of the sub-app saved in
 * PREFERENCES_APP_SELECT. A link in the consent text opens CommonWebDataActivity, and the page it
 * loads is fetched from the local server to check its title.
 */
package com.zo.szmudu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.bean.DowmloadAppendixDB;
import com.zo.szmudu.gqtApp.activity.GqtLoginActivity;
import com.zo.szmudu.partyBuildingApp.bean.DowmloadAppendixDBpb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.text.Spanned;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** App start, first-run consent and the launcher chooser. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void appStartsAndAsksForConsentOnFirstRun() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNotNull(MyApplication.db.getTable(DowmloadAppendixDB.class));
        assertNotNull(MyApplication.dbpb.getTable(DowmloadAppendixDBpb.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
        // Nothing starts while the consent question is unanswered.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingStoresConsentAndShowsTheChooser() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // After agreeing, the splash stays open and shows the chooser instead of moving on.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
        assertEquals(true, XPreferencesUtils.get(Config.PREFERENCES_LOGIN_POWER, false));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Choosing a sub-app starts that sub-app's login screen and finishes the splash.
        splash.findViewById(R.id.img_gqt).performClick();
        assertEquals(GqtLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingStoresTheRefusalAndCloses() {
        // Leaves a stored false, so the splash shows the consent dialog as it does on a first run.
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, true);
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_refuse).performClick();
        // The default of true makes this check fail if no value was stored.
        assertEquals(false, XPreferencesUtils.get(Config.PREFERENCES_LOGIN_POWER, true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentLinksOpenThePagesInTheWebScreen() throws Exception {
        Robolectric.setupActivity(SplashActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.txt_content);
        Spanned text = (Spanned) content.getText();
        // The consent text carries exactly two clickable spans, and index 1 leads to the privacy
        // page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(content);
        // The span starts the web screen through the application, so the Intent is read from the
        // application's shadow.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://portal.example/StaticPage/privacy/zasprivacy2.0.html", intent.getStringExtra("url"));

        // The web screen is built from that Intent so that it receives the url extra.
        CommonWebDataActivity web = Robolectric.buildActivity(CommonWebDataActivity.class, intent).setup().get();
        assertFalse(web.isFinishing());
        // the page the web view loads is served (Robolectric's web view fetches nothing itself)
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // A plain URL connection goes through the http proxy that AppRule points at the local
        // server, so this reads the page the server serves.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>隐私政策</title>"));
        }
    }

    @Test
    public void opensTheSubAppRecordedAtItsLogin() {
        // With consent stored, the chooser is skipped and the saved sub-app decides which screen
        // opens.
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, true);
        XPreferencesUtils.put(Config.PREFERENCES_APP_SELECT, "DJ");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(com.zo.szmudu.partyBuildingApp.activity.MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // FL with the is-login flag "1" opens the FL MainActivity.
        XPreferencesUtils.put(Config.PREFERENCES_APP_SELECT, "FL");
        XPreferencesUtils.put(Config.PREFERENCES_IS_LOGIN, "1");
        splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
