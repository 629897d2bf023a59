/*
 * Chooses the first activity from the start.activity system property. As long as the current
 * screen is finishing, it builds each activity that screen started, letting the main looper run
 * for two wall-clock seconds after each one. The last screen's decor view is drawn into a bitmap.
 * If a dialog is still showing, it is drawn centred over a dimmed copy, and its texts are listed
 * after the activity's. AppRule provides the server and the storage setup for this single run.
 */
package com.zo.szmudu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zo.szmudu.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start (./start [activity class]): the backend stand-in and the app under Robolectric.
 * Launches the launcher (or the named activity), follows the screens it forwards to, writes a PNG of
 * what the screen shows to target/start/ and prints the screen's visible texts. Not a test: surefire
 * runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void start() throws Exception {
        // An empty property means SplashActivity. Otherwise the property must hold a fully
        // qualified Activity class name, or asSubclass throws.
        String name = System.getProperty("start.activity", "");
        Class<? extends Activity> cls = name.isEmpty() ? SplashActivity.class : Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls).setup().get();
        idle(2000);
        Intent next;
        // A started screen is followed only while the current one is finishing. A screen that
        // opens another but stays open is the one captured.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && activity.isFinishing()) {
            // The started Intent is passed along so that its extras reach the next screen.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(2000);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog may come from any earlier screen, so the dialog is used only while it is
        // still showing.
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        if (screen != activity.getWindow().getDecorView()) {
            texts.append("-- dialog --\n");
            collect(screen, texts);
        }
        File out = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the qualifiers
        // w360dp-h640dp-xhdpi make 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (screen != root) {
            // An alpha of 0x80 dims the activity by half. The dialog view is then drawn centred in
            // the bitmap, whatever its window gravity.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - screen.getWidth()) / 2f, (root.getHeight() - screen.getHeight()) / 2f);
            screen.draw(canvas);
        }
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + activity.getClass().getName() + "\npicture: " + out.getAbsolutePath() + "\n" + texts);
    }

    /**
     * Waits in real time: idleUntil steps the looper in 100 ms slices until the time has passed,
     * which gives network answers time to arrive.
     */
    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        AppRule.idleUntil("the screen", () -> System.currentTimeMillis() > end);
    }

    /**
     * Walks the tree depth first and skips a view that is not VISIBLE together with its children.
     * A view's text wins over its hint, and a hint is printed in brackets, so an empty field with
     * hint X prints [X].
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                texts.append('[').append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
