/*
 * Shared helpers for the Robolectric tests. params controls the server parameters the app reads
 * for a test. idle advances the paused main looper. next and launch walk the screen chain the way
 * the launcher would, each building the activity that was just started. answer replies to the last
 * permission request, and controller keeps the latest built activity's controller for lifecycle
 * calls.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/**
 * Test helper: the server parameters the app fetches, and the launcher's path through the app.
 */
public final class AppRun {
    /** Parameters with ads on. */
    public static final String ADS_ON = "{\"showAd\":\"true\",\"adJson\":\"{}\"}";

    /** Writes the parameters the stand-in request reads; null means the server can't be reached. */
    public static void params(String json) throws Exception {
        // Clearing the property leaves the parameter fetch with no source, which the tests use for
        // the unreachable case.
        if (json == null) {
            System.clearProperty("bfy.params.file");
            return;
        }
        // A new temp file per call keeps earlier calls' files from leaking into later ones; each
        // file is deleted when the JVM exits.
        File file = File.createTempFile("params", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        System.setProperty("bfy.params.file", file.getPath());
    }

    /** The controller of the activity that next built last. */
    public static ActivityController<? extends Activity> controller;

    public static void idle(long millis) {
        // Advancing the main looper's clock runs every task due within that span, which is how
        // delayed posts and ad timers fire in tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Builds the activity that from started last, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so calling this twice in a row moves on to
        // the next start, or gets null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start, resume and visible.
        ActivityController<T> built = Robolectric.buildActivity(type, intent).setup();
        controller = built;
        // Gives work posted during setup 500 ms to run before the caller inspects the screen.
        idle(500);
        return built.get();
    }

    /** Answers the permission request that activity made last, as the user would. */
    public static void answer(Activity activity, int grantResult) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission gets the same result, for example all DENIED.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grantResult);
        // Calls the activity's callback directly, as the framework would after the user answers
        // the dialog.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The launcher's part: the splash screen, then whatever it hands over to. */
    public static MainActivity launch(Intent intent) {
        // The 2000 ms idle gives the splash time to finish any ad and start MainActivity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(2000);
        return next(splash, MainActivity.class);
    }

    public static MainActivity launch() {
        // A plain ACTION_MAIN intent carries no from-notify extra, so SplashActivity leaves
        // App.launchType alone.
        return launch(new Intent(Intent.ACTION_MAIN));
    }
}
