/*
 * End-to-end Robolectric tests of start-up and the main screen's messages. They cover the splash
 * with and without ads, the repeating notification started and stopped by EventBus types 3 and 2,
 * and the review flag. They also cover new-user logging, back-twice exit, the one-time
 * notification-settings dialog, and type 1 closing screens. Each test sets server parameters
 * through AppRun.params before launching.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.app.core.dependencies.utils.event.MessageEvent;
import com.vr9.cv62.tvl.application.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsSplashAdThenMain() throws Exception {
        AppRun.params(AppRun.ADS_ON);
        // Built without the launcher chain so the splash can be checked before it hands over.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup adContainer = splash.findViewById(R.id.fl_ad);
        // fl_ad holds one child from the layout; the ad adds a second, as the ad-free test's count
        // of 1 shows.
        assertEquals(2, adContainer.getChildCount());
        // Nothing has started yet because goMain waits for the ad to finish.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRun.idle(2000);
        // After 2000 ms the ad has finished, and goMain has started main and finished the splash.
        assertTrue(splash.isFinishing());
        AppRun.next(splash, MainActivity.class);
    }

    @Test
    public void adFreeLaunchGoesStraightToMain() throws Exception {
        // With no parameters, the app runs ad-free.
        AppRun.params(null);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes during setup, so the checkUpdate callback ran before setup returned.
        assertTrue(splash.isFinishing());
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.fl_ad)).getChildCount());
        AppRun.next(splash, MainActivity.class);
    }

    @Test
    public void messagesStartAndStopRepeatingNotification() throws Exception {
        // notifyUrl here is what NotificationHelper copies into preferences on each send.
        AppRun.params("{\"showAd\":\"true\",\"notifyUrl\":\"http://localhost/notice\"}");
        MainActivity main = AppRun.launch();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Type 3 starts the repeating notification.
        EventBus.getDefault().post(new MessageEvent(3, null));
        AppRun.idle(4000);
        // Nothing is posted after 4 s, and one notification exists after 5 s, so the first arrives
        // between those two points.
        assertEquals(0, shadowOf(manager).size());
        AppRun.idle(1000);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(main.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        // The runnable is still scheduled after posting, so it repeats.
        assertTrue(main.handler.hasCallbacks(main.notifyRunnable));
        EventBus.getDefault().post(new MessageEvent(2, null));
        // Type 2 removes the pending runnable at once, without waiting for the looper.
        assertFalse(main.handler.hasCallbacks(main.notifyRunnable));
        EventBus.getDefault().post(new MessageEvent(3, null));
        // Restarting with type 3 and then destroying must also remove the runnable, so a destroyed
        // screen stops posting.
        main.onDestroy();
        assertFalse(main.handler.hasCallbacks(main.notifyRunnable));

        // A tap on the notification starts the app again and opens the saved address.
        MainActivity fromNotification = AppRun.launch(shadowOf(notification.contentIntent).getSavedIntent());
        // A notification start takes main on to UrlActivity with the saved address.
        UrlActivity url = AppRun.next(fromNotification, UrlActivity.class);
        WebView webView = url.findViewById(R.id.web_view);
        assertEquals("http://localhost/notice", shadowOf(webView).getLastLoadedUrl());
        // launchType is back to 0 once the address has opened, so a notification start is acted on
        // once.
        assertEquals(0, App.launchType);
        url.findViewById(R.id.iv_back).performClick();
        assertTrue(url.isFinishing());
    }

    @Test
    public void reviewFlagHoldsOnlyOnceUpdateVersionWasFetched() throws Exception {
        // isAudit sets the review flag, and update_version "1" is the first version value this run
        // has seen.
        AppRun.params("{\"showAd\":\"true\",\"isAudit\":true,\"update_version\":\"1\"}");
        // First fetch: no update_version was known before it, so the review flag is cleared once
        // the splash has its answer, and the main screen's full-screen ad shows.
        AppRun.launch();
        assertFalse(BFYMethod.isReviewState());
        // The event string is matched exactly as the app logs it under the adfwz tag.
        assertTrue(logged("006-1.30600.0-new2"));
        // Later fetches keep the flag.
        AppRun.launch();
        // On the second launch update_version is already known, so the flag stays set.
        assertTrue(BFYMethod.isReviewState());
    }

    @Test
    public void fullScreenAdLogsNewUserOnlyWhenAdsAreOn() throws Exception {
        AppRun.params(AppRun.ADS_ON);
        AppRun.launch();
        // With ads on, a launch logs both full-screen ad events.
        assertTrue(logged("006-1.30600.0-new2"));
        assertTrue(logged("007-1.30600.0-new3"));

        // Logs build up across launches within a test, so they are cleared before the ad-free run
        // is checked.
        ShadowLog.reset();
        AppRun.params(null);
        AppRun.launch();
        assertFalse(logged("006-1.30600.0-new2"));
    }

    @Test
    public void newUserEventsOnlyOnFirstLaunch() throws Exception {
        AppRun.params(AppRun.ADS_ON);
        AppRun.launch();
        ShadowLog.reset();
        // The second launch is not a first launch, so SplashActivity stores newUser false.
        AppRun.launch();
        // The new-user event must not be logged again on this launch.
        assertFalse(logged("004-1.30600.0-new4"));
        // Default true makes the assertion fail if the key were never written.
        assertFalse(PreferenceUtil.getBoolean("newUser", true));
    }

    /**
     * Compares whole messages, so a longer message that merely contains event does not count.
     */
    private static boolean logged(String event) {
        return ShadowLog.getLogsForTag("adfwz").stream().anyMatch(log -> log.msg.equals(event));
    }

    @Test
    public void backTwiceExits() throws Exception {
        AppRun.params(null);
        MainActivity main = AppRun.launch();
        // The same key event is sent twice; the second press within the exit window finishes main.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (true) and only shows the hint toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("finish", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void notificationDialogShownOnceWhenNotificationsOff() throws Exception {
        AppRun.params(null);
        Context context = RuntimeEnvironment.getApplication();
        // With notifications turned off, main offers a dialog that leads to the app's notification
        // settings.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = AppRun.launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's button uses the id btn_update.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The intent opens app-level notification settings, identified by package name and uid,
        // with no channel id, so no single channel is targeted.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(context.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(context.getApplicationInfo().uid, settings.getIntExtra("app_uid", -1));
        assertFalse(settings.hasExtra(Settings.EXTRA_CHANNEL_ID));

        // After the reset, a second launch that opens no dialog proves the dialog is shown only
        // once.
        ShadowDialog.reset();
        AppRun.launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void messageOneClosesAllButSplash() throws Exception {
        AppRun.params(AppRun.ADS_ON);
        MainActivity main = AppRun.launch();
        // A fresh splash built after main tests the "all but splash" exception.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Type 1 finishes every open activity except SplashActivity.
        EventBus.getDefault().post(new MessageEvent(1, null));
        assertTrue(main.isFinishing());
        assertFalse(splash.isFinishing());
    }
}
