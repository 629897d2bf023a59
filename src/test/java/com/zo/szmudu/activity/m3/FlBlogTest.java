package com.zo.szmudu.activity.m3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.ninegrid.NineGridView;
import com.zo.szmudu.AppRule;
import com.zo.szmudu.R;
import com.zo.szmudu.activity.LoginActivity;
import com.zo.szmudu.activity.MainActivity;
import com.zo.szmudu.application.Config;
import com.zo.szmudu.fragment.Tab3Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

/** FL micro-blog tab (随手拍) against the backend stand-in: feed, like, flower, detail and reply, post, my posts. */
@RunWith(RobolectricTestRunner.class)
public class FlBlogTest {
    @Rule
    public final AppRule app = new AppRule();

    private FragmentActivity main;
    private Tab3Fragment tab3;

    /**
     * Logs in as 王芳 through the login screen, then shows the 随手拍 tab as the main screen's pager does
     * (the main screen itself needs the other tabs' layouts).
     */
    private RecyclerView feed() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        AppRule.idleUntil("login", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        main = Robolectric.setupActivity(FragmentActivity.class);
        tab3 = new Tab3Fragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab3).commitNow();
        return tab3.getView().findViewById(R.id.recyclerView);
    }

    /** Row i of a list once it has come, scrolled into view. */
    private static View row(RecyclerView list, int i) {
        AppRule.idleUntil("row " + i, () -> list.getAdapter().getItemCount() > i + 1);
        list.scrollToPosition(i);
        AppRule.idleUntil("row " + i + " shown", () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void toast(String text) {
        AppRule.idleUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void feedShowsPostsWithTheirPhotoGridsAndOpensAPhoto() {
        RecyclerView feed = feed();
        View first = row(feed, 0);
        assertEquals("李秀英", text(first, R.id.txt_name));
        assertEquals("2", text(first, R.id.txt_reply_count));
        NineGridView grid = first.findViewById(R.id.nineGrid);
        assertEquals(3, grid.getChildCount());
        assertEquals(1, ((NineGridView) row(feed, 1).findViewById(R.id.nineGrid)).getChildCount());
        assertEquals(4, ((NineGridView) row(feed, 2).findViewById(R.id.nineGrid)).getChildCount());
        View last = row(feed, 3);
        assertEquals("母亲节快乐！祝天下的妈妈们健康幸福。", text(last, R.id.txt_content));
        assertEquals(0, ((NineGridView) last.findViewById(R.id.nineGrid)).getChildCount());

        grid = row(feed, 0).findViewById(R.id.nineGrid);
        click(grid.getChildAt(1));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewGroup root = (ViewGroup) preview.findViewById(android.R.id.content);
        assertEquals("2/3", ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
