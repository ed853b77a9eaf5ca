/*
 * Robolectric tests of the main screen. They check the bottom tabs and the entries that open other
 * screens, and the permission prompts of the heart-rate, watermark and snapshot features. They
 * also check the update and privacy badges, the status-height spacer on the info screens, and the
 * translation and date helpers. Taps go through tap(), which resets both fast-click guards so
 * every tap is accepted. Screens are opened with AppRun.next, which consumes each started intent.
 */
package com.vr9.cv62.tvl;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bafenyi.anti_candid_shooting.ui.AntiCandidShootingPosterView;
import com.bafenyi.color_blindness.ColorBlindnessActivity;
import com.bafenyi.heartrate.ui.HeartRateActivity;
import com.bafenyi.settings.ui.SettingActivity;
import com.bafenyi.watermark_removal.ui.SimplePhotoActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import g.b.a.a.SizeUtil;
import g.k.translation.TranslationHelper;
import g.o.a.dependencies.DependencyList;
import g.o.a.dependencies.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** A tap well after the last one: the fast-click guards read the wall clock. */
    private static void tap(Activity activity, int id) {
        // Both guards are static and compare against the wall clock, so a zero makes any tap count
        // as the first.
        BaseActivity.lastClickTime = 0;
        BaseFragment.lastClickTime = 0;
        activity.findViewById(id).performClick();
        // Lets fragment transactions and posts caused by the tap complete before the caller
        // asserts.
        AppRun.idle(500);
    }

    @Test
    public void bottomTabsSwitchFragments() throws Exception {
        AppRun.params(null);
        MainActivity main = AppRun.launch();
        // The health tab is selected and shown on launch.
        assertTrue(main.rbt_main_health.isChecked());
        assertTrue(main.healthFragment.isVisible());

        // Switching tabs hides the previous fragment instead of removing it, so its state
        // survives.
        tap(main, R.id.rl_main_watermark);
        assertTrue(main.watermarkFragment.isVisible());
        assertTrue(main.healthFragment.isHidden());
        assertTrue(main.rbt_main_watermark.isChecked());
        assertFalse(main.rbt_main_health.isChecked());

        tap(main, R.id.rl_main_health);
        tap(main, R.id.rl_main_watermark);
        assertTrue(main.watermarkFragment.isVisible());
        // Going back and forth reuses the existing fragments: health and watermark, with none
        // created twice.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());

        // Snapshot becomes visible while watermark, the previous tab, is hidden.
        tap(main, R.id.rl_main_snapshot);
        assertTrue(main.snapshotFragment.isVisible());
        assertTrue(main.watermarkFragment.isHidden());
        assertTrue(main.rbt_main_snapshot.isChecked());
        assertFalse(main.rbt_main_watermark.isChecked());
    }

    @Test
    public void healthEntriesOpenTheirScreens() throws Exception {
        AppRun.params(null);
        MainActivity main = AppRun.launch();
        tap(main, R.id.iv_setting);
        // The settings screen receives the app icon, a background colour, keep-alive text and the
        // dependency list as extras.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(R.mipmap.ic_launcher_round, settings.getIntExtra(SettingActivity.EXTRA_ICON_RES, 0));
        assertEquals(R.color.color_f6f6f6_100, settings.getIntExtra(SettingActivity.EXTRA_COLOR_RES, 0));
        assertEquals("保活文案", settings.getStringExtra(SettingActivity.EXTRA_KEEP_ALIVE_TEXT));
        assertArrayEquals(DependencyList.DEPENDENCIES, settings.getStringArrayExtra(SettingActivity.EXTRA_DEPENDENCIES));

        // A second tap within 500 ms is ignored.
        BaseFragment.lastClickTime = 0;
        main.findViewById(R.id.iv_eyes).performClick();
        main.findViewById(R.id.iv_eyes).performClick();
        assertEquals(ColorBlindnessActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Null here proves the second click started nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The health screen's watermark entry switches to the watermark tab; currentTab reads 0
        // after it.
        tap(main, R.id.iv_watermark);
        assertEquals(0, main.currentTab);
        assertTrue(main.rbt_main_watermark.isChecked());
        assertTrue(main.watermarkFragment.isVisible());
    }

    @Test
    public void sleepAndMedicineGuidesOpenTheirMessages() throws Exception {
        AppRun.params(null);
        MainActivity main = AppRun.launch();
        tap(main, R.id.iv_sleep);
        // The sleep entry opens the guide showing the first tips block only.
        GuideActivity guide = AppRun.next(main, GuideActivity.class);
        assertEquals(View.VISIBLE, guide.csl_tips_1.getVisibility());
        assertEquals(View.GONE, guide.csl_tips_2.getVisibility());
        tap(guide, R.id.tv_to_see_1);
        MessageActivity message = AppRun.next(guide, MessageActivity.class);
        // The first message uses a 375:1216 image ratio and the bg_message_1 picture.
        assertEquals("375:1216", ((ConstraintLayout.LayoutParams) message.iv_message.getLayoutParams()).dimensionRatio);
        assertEquals(R.mipmap.bg_message_1, shadowOf(message.iv_message.getDrawable()).getCreatedFromResId());
        tap(message, R.id.iv_back);
        assertTrue(message.isFinishing());
        tap(guide, R.id.iv_close);
        assertTrue(guide.isFinishing());

        // The medicine entry opens the same guide class with the second block shown instead.
        tap(main, R.id.iv_medicine);
        guide = AppRun.next(main, GuideActivity.class);
        assertEquals(View.GONE, guide.csl_tips_1.getVisibility());
        assertEquals(View.VISIBLE, guide.csl_tips_2.getVisibility());
        tap(guide, R.id.tv_to_see_2);
        message = AppRun.next(guide, MessageActivity.class);
        // The second message uses a 375:816 ratio, and its back icon comes from icon_back.
        assertEquals("375:816", ((ConstraintLayout.LayoutParams) message.iv_message.getLayoutParams()).dimensionRatio);
        assertEquals(R.mipmap.icon_back, shadowOf(message.iv_back.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void heartRateAsksForTheCamera() throws Exception {
        AppRun.params(null);
        MainActivity main = AppRun.launch();
        tap(main, R.id.iv_heart_rate);
        HeartRateActivity heartRate = AppRun.next(main, HeartRateActivity.class);
        // Heart rate asks for the camera as soon as it opens.
        assertEquals(Manifest.permission.CAMERA, shadowOf(heartRate).getLastRequestedPermission().requestedPermissions[0]);
        // On denial the screen shows the settings hint and does not start measuring; a fresh
        // screen granted the camera does start.
        AppRun.answer(heartRate, PERMISSION_DENIED);
        assertEquals("请到设置-应用-权限管理中开启相机权限", ShadowToast.getTextOfLatestToast());
        assertFalse(shows(heartRate, "measuring started"));

        tap(main, R.id.iv_heart_rate);
        heartRate = AppRun.next(main, HeartRateActivity.class);
        AppRun.answer(heartRate, PERMISSION_GRANTED);
        assertTrue(shows(heartRate, "measuring started"));
    }

    @Test
    public void watermarkTabAsksForStorage() throws Exception {
        AppRun.params(null);
        MainActivity main = AppRun.launch();
        tap(main, R.id.rl_main_watermark);
        tap(main, R.id.tv_to_use);
        SimplePhotoActivity photo = AppRun.next(main, SimplePhotoActivity.class);
        // A refused storage request shows the system-settings hint as a toast.
        AppRun.answer(photo, PERMISSION_DENIED);
        assertEquals("请到系统设置开启存储权限！", ShadowToast.getTextOfLatestToast());

        // Granted already: the callback runs at once, without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(main, R.id.tv_to_use);
        photo = AppRun.next(main, SimplePhotoActivity.class);
        // Null confirms that no request was made.
        assertNull(shadowOf(photo).getLastRequestedPermission());
        assertTrue(shows(photo, "photo picking open"));
    }

    @Test
    public void snapshotTabAsksForLocation() throws Exception {
        AppRun.params(null);
        MainActivity main = AppRun.launch();
        tap(main, R.id.rl_main_snapshot);
        // The poster view belongs to the snapshot fragment, but the location request is made on
        // main, its host activity.
        AntiCandidShootingPosterView poster = main.snapshotFragment.antiCandidShootingPosterView;
        poster.performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // A denial shows the location hint; a second click that is granted starts scanning.
        AppRun.answer(main, PERMISSION_DENIED);
        assertEquals("请到设置-应用-权限管理中开启位置权限", ShadowToast.getTextOfLatestToast());

        poster.performClick();
        AppRun.answer(main, PERMISSION_GRANTED);
        assertTrue(poster.getText().toString().contains("scanning started"));
    }

    @Test
    public void healthBadges() throws Exception {
        // An update_version higher than the app's own shows the new-update badge and hides the
        // privacy dot.
        AppRun.params("{\"update_version\":\"99\"}");
        MainActivity main = AppRun.launch();
        assertEquals(View.VISIBLE, main.healthFragment.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, main.healthFragment.viewTag.getVisibility());

        // A PrivacyPolicy value shows the privacy dot instead of the update badge.
        AppRun.params("{\"PrivacyPolicy\":\"v2\"}");
        main = AppRun.launch();
        // The controller is saved now because AppRun.next below replaces AppRun.controller with
        // the settings screen's.
        ActivityController<? extends Activity> mainController = AppRun.controller;
        assertEquals(View.GONE, main.healthFragment.iv_new_update.getVisibility());
        assertEquals(View.VISIBLE, main.healthFragment.viewTag.getVisibility());
        tap(main, R.id.iv_setting);
        AppRun.next(main, SettingActivity.class);
        // Returning from settings (pause, then resume) hides the dot, so it clears after one
        // visit.
        mainController.pause().resume();
        assertEquals(View.GONE, main.healthFragment.viewTag.getVisibility());
    }

    @Test
    public void infoScreensTakeStatusHeightAndCloseOnBack() throws Exception {
        AppRun.params(null);
        ContactUsActivity contactUs = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // With no saved height, the screen stores 10 dp in pixels as screenTopH and sizes
        // iv_screen to it.
        AppRun.idle(100);
        assertEquals(SizeUtil.dp2px(10f), PreferenceUtil.getInt("screenTopH", 0));
        assertEquals(SizeUtil.dp2px(10f), contactUs.iv_screen.getLayoutParams().height);
        assertEquals("Copyright © Sample Studio", contactUs.tv_copyright.getText().toString());
        tap(contactUs, R.id.iv_back);
        assertTrue(contactUs.isFinishing());

        // Once screenTopH is saved, later screens reuse it, 77 here, instead of measuring again.
        PreferenceUtil.put("screenTopH", 77);
        PrecautionsActivity precautions = Robolectric.buildActivity(PrecautionsActivity.class).setup().get();
        assertEquals(77, precautions.iv_screen.getLayoutParams().height);
        assertEquals("Copyright © Sample Studio", precautions.tv_copyright.getText().toString());
        tap(precautions, R.id.iv_back);
        assertTrue(precautions.isFinishing());

        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class).setup().get();
        assertEquals(77, rename.iv_screen.getLayoutParams().height);
        tap(rename, R.id.iv_back);
        assertTrue(rename.isFinishing());
    }

    @Test
    public void translationAndDateHelpers() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The helpers set and read the view's own translation values, which come back unchanged.
        TranslationHelper.setTranslationX(view, 12f);
        TranslationHelper.setTranslationY(view, -3f);
        assertEquals(12f, TranslationHelper.getTranslationX(view), 0f);
        assertEquals(-3f, TranslationHelper.getTranslationY(view), 0f);

        TimeZone zone = TimeZone.getDefault();
        // formatDate uses the default time zone, so it is pinned to UTC; the extra hour keeps the
        // instant clear of midnight.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("2021-03-04", AppUtils.formatDate(1614816000000L + 3600000L));
        } finally {
            // Restores the zone so later tests in the same JVM keep the original default.
            TimeZone.setDefault(zone);
        }
    }

    private static boolean shows(Activity activity, String text) {
        // Searches the whole decor tree, so text anywhere on the screen matches.
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search with a substring match that stops at the first TextView containing text;
     * a tree with no TextView returns false.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
