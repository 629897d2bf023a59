package com.zo.szmudu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;

import com.zo.szmudu.application.Config;
import com.zo.szmudu.application.MyApplication;
import com.zo.szmudu.stub.StubServer;

import org.junit.rules.ExternalResource;
import org.xutils.x;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The test harness: starts the backend stand-in once (on a free port, reached through the JVM's
 * http.proxyHost/http.proxyPort), resets its data before each test, points the app's folder on
 * /mnt/sdcard at Robolectric's external storage, and after each test clears the
 * static state that Robolectric would carry into the next one (xUtils' app and open databases, the
 * local broadcast manager with the receivers of earlier tests' screens, and ButterKnife's click
 * debounce, which only the main looper releases).
 */
public final class AppRule extends ExternalResource {
    /**
     * Static, so one server serves the whole JVM. The first test starts it, and later tests only
     * reset its data.
     */
    private static StubServer server;
    /**
     * Read at class load, before any test changes them, so after() can restore the original paths.
     */
    private static final String ROOT = Config.ROOT_FILE_DIRECTORY;
    private static final String SD = Config.SD_PATH;

    public StubServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        if (server == null) {
            // Port 0 picks a free port. The app reaches the server through the JVM proxy
            // properties, so the app's own URLs stay unchanged.
            server = StubServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", Integer.toString(server.port()));
        }
        server.reset();
        // the app's folder on /mnt/sdcard is the external storage of a device: here Robolectric's
        File sdcard = new File(Environment.getExternalStorageDirectory(), "MuduDq");
        // These Config paths are static, which is why after() puts them back.
        Config.ROOT_FILE_DIRECTORY = sdcard.getPath();
        Config.SD_PATH = sdcard.getPath() + "/";
        // FileProvider keeps the path rules for each authority in the static sCache. Clearing it
        // makes Uris be built against this test's storage folder.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    @Override
    protected void after() {
        // Pending main-looper work runs first, which releases ButterKnife's click debounce before
        // the next test.
        shadowOf(Looper.getMainLooper()).idle();
        Config.ROOT_FILE_DIRECTORY = ROOT;
        Config.SD_PATH = SD;
        try {
            if (MyApplication.db != null) {
                MyApplication.db.close();
            }
            if (MyApplication.dbpb != null) {
                MyApplication.dbpb.close();
            }
            // Clearing x.Ext.app lets xUtils initialise again with the next test's application.
            Field app = x.Ext.class.getDeclaredField("app");
            app.setAccessible(true);
            app.set(null, null);
            // Dropping the LocalBroadcastManager singleton also drops the receivers registered by
            // this test's screens.
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (Exception e) {
            throw new AssertionError("could not reset xUtils", e);
        }
    }

    /** Runs the main looper until the condition holds (the stand-in's answers arrive on it), or fails. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        // The limit is 20 s of real time. Each round moves the main looper's clock 100 ms and
        // sleeps 10 ms, so the network threads can post their answers.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        // Pending work runs before the first check, so a condition that is already met returns
        // without waiting.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
