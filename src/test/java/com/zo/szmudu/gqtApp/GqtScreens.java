package com.zo.szmudu.gqtApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.youth.xframe.utils.XPreferencesUtils;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.SplashActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.gqtApp.activity.GqtLoginActivity;
import com.zo.szmudu.gqtApp.activity.GqtMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** Moving through the GQT screens as a user does: from the launcher, row by row, screen by screen. */
final class GqtScreens {
    private GqtScreens() {
    }

    /** The launcher, the GQT icon, the login with the seed account: the main screen. */
    static GqtMainActivity main() {
        // Set before the splash is set up. PbAccountTest sets the same preference in its @Before
        // and calls it consent; the path below relies on it being true.
        XPreferencesUtils.put(Config.PREFERENCES_LOGIN_POWER, true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.img_gqt).performClick();
        GqtLoginActivity login = next(splash, GqtLoginActivity.class);
        type(login, R.id.edt_phone, "13900000001");
        type(login, R.id.edt_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // next() reads only intents already queued, so the login must have finished, and started
        // the main screen, before it is called.
        AppRule.idleUntil("login", login::isFinishing);
        GqtMainActivity main = next(login, GqtMainActivity.class);
        // Each call takes one intent queued on the application. The loop drains them all, so later
        // started(null) calls see only new starts.
        while (started(null) != null) {
            // the permission request: not a screen of the app
        }
        return main;
    }

    /** The window shown to the user, as a device reports it to the views (Robolectric does not: timers wait for it). */
    static <T extends Activity> T shown(T activity) {
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return activity;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The activity the given one started last (or the app, when null), built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // This consumes the intent, so a second next() for the same start finds null and fails
        // with a NullPointerException on getComponent().
        Intent intent = started(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The activity is built with the started intent, so the extras the caller put in reach it.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent started(Activity from) {
        return from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
    }

    /** The view of the host's fragment of that class. */
    static View fragment(FragmentActivity host, Class<? extends Fragment> cls) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The list once it holds that many rows before its load-more row (headers counted), scrolled down as a user would. */
    static RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        // scrolled() is always true, but each poll scrolls to the last row so the load-more row
        // gets bound. The count must match exactly: a list that skips past it waits until the
        // timeout.
        AppRule.idleUntil(count + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0
                && scrolled(rv) && dataRows(rv) == count);
        // the load-more row's own request for the next page, which the first page set off
        shadowOf(Looper.getMainLooper()).idleFor(Config.TIME_HANDLER_DELAY + 100, TimeUnit.MILLISECONDS);
        return rv;
    }

    /** Rows before the load-more row (view type -3000 in XRecyclerViewAdapter), if any. */
    static int dataRows(RecyclerView rv) {
        int n = rv.getAdapter().getItemCount();
        // The n > 0 guard keeps getItemViewType(-1) from being called. For example, 4 items whose
        // last is of type -3000 give 3.
        return n > 0 && rv.getAdapter().getItemViewType(n - 1) == -3000 ? n - 1 : n;
    }

    private static boolean scrolled(RecyclerView rv) {
        // itemCount - 1 is at least 0 here, because the caller's getItemCount() > 0 check
        // short-circuits before this call.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        return true;
    }

    static View row(RecyclerView rv, int position) {
        // A holder exists only once its position is laid out, so scroll first and then wait for
        // the bind.
        rv.scrollToPosition(position);
        AppRule.idleUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
