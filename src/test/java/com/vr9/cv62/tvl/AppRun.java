package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Test helper: the server parameters the app fetches, and the launcher's path through the app.
 */
public final class AppRun {
    /** Parameters with ads on. */
    public static final String ADS_ON = "{\"showAd\":\"true\",\"adJson\":\"{}\"}";

    /** Writes the parameters the stand-in request reads; null means the server can't be reached. */
    public static void params(String json) throws Exception {
        BaseActivity.lastClickTime = 0;
        BaseFragment.lastClickTime = 0;
        if (json == null) {
            System.clearProperty("bfy.params.file");
            return;
        }
        File file = File.createTempFile("params", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("bfy.params.file", file.getPath());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Builds the activity that from started last, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    /** The launcher's part: the splash screen, then whatever it hands over to. */
    public static MainActivity launch(Intent intent) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(2000);
        return next(splash, MainActivity.class);
    }

    public static MainActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }
}
