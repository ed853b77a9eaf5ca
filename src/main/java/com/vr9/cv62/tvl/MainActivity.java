/*
 * Hosts three tab fragments in container R.id.tb and switches between them with hide and show, so
 * each fragment keeps its state after its first add. initView sets a new-version flag, shows the
 * health tab, follows the launch path given by App.launchType, and registers for MessageEvents.
 * Event type 3 starts a repeating notification runnable on the shared handler, while event type 2
 * and onDestroy remove it. The back key needs two presses within 2000 ms to exit.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.HealthFragment;
import com.vr9.cv62.tvl.fragment.SnapshotFragment;

import g.o.a.dependencies.permission.WatermarkFragment;
import g.o.a.dependencies.toast.ToastHelper;
import g.o.a.dependencies.utils.AppUtils;
import app.shared.common.dependencies.utils.NotificationHelper;
import g.o.a.dependencies.utils.UpdateDialogHelper;
import g.o.a.dependencies.utils.Analytics;
import com.app.core.dependencies.utils.event.MessageEvent;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.rbt_main_watermark)
    public RadioButton rbt_main_watermark;
    @BindView(R.id.rbt_main_health)
    public RadioButton rbt_main_health;
    @BindView(R.id.rbt_main_snapshot)
    public RadioButton rbt_main_snapshot;


    /**
     * The three fragments are created once per activity, so switching tabs reuses the same
     * instances.
     */
    public final WatermarkFragment watermarkFragment = new WatermarkFragment();
    public final HealthFragment healthFragment = new HealthFragment();
    public final SnapshotFragment snapshotFragment = new SnapshotFragment();

    public FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;
    /**
     * Starts at 1 so the health tab is shown first. Tab clicks and switchFragment keep it as the
     * index of the visible fragment.
     */
    public int currentTab = 1;
    public long lastBackPressTime;
    public Handler handler = new Handler();

    public boolean notifyChecked = false;
    /**
     * Each run posts itself again 40 s later, so notifications repeat until removeCallbacks is
     * called. In this class only event type 3 starts the loop.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotificationHelper.sendNotification(MainActivity.this);
            handler.postDelayed(notifyRunnable, 40 * 1000);
        }
    };

    /**
     * List order defines the tab indexes used everywhere else: 0 watermark, 1 health, 2 snapshot.
     */
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(watermarkFragment);
        fragments.add(healthFragment);
        fragments.add(snapshotFragment);
        return fragments;
    }

    /**
     * Must run before switchFragment, which dereferences both fragments and fragmentManager set
     * here.
     */
    public final void showDefaultFragment() {
        fragments = getFragments();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace leaves only the current tab in the container. switchFragment later adds the
        // other tabs on first use, because isAdded is false for them.
        fragmentTransaction.replace(R.id.tb, fragments.get(currentTab));
        fragmentTransaction.commit();

        // The hard-coded checks match currentTab's initial value of 1.
        setTabChecked(false, true, false);
    }

    /**
     * App.launchType selects the launch path: 0 for a normal start with an ad, 1 for a start from
     * a notification, which opens the saved notifyUrl.
     */
    public final void handleLaunchIntent() {
        if (App.launchType == 0) {
            Log.e("hhc", "用户正常启动进入");
            showFullScreenAd();
        } else if (App.launchType == 1) {
            Log.e("hhc", "用户点击通知进入");
            String notifyUrl = PreferenceUtil.getString("notifyUrl", "");
            openUrl(notifyUrl);
        }
        // Resetting to 0 makes a later call take the normal path, so the notification URL is
        // opened only once.
        App.launchType = 0;
    }

    public final void requestNotifyPermission() {
        // The flag limits the check to once per activity instance, even if initAnylayerShow runs
        // again.
        if (notifyChecked) {
            return;
        }
        notifyChecked = true;
        boolean allowNotify = PreferenceUtil.getBoolean("allowNotify", true);
        if (!allowNotify) {
            return;
        }
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // Storing false before the dialog means later launches return early, so the dialog
            // appears once for as long as the preference is kept.
            PreferenceUtil.put("allowNotify", false);
            UpdateDialogHelper.showUpdateDialog(this);
        }
    }

    /**
     * The full-screen ad and its analytics event are skipped when isAdFree() is true.
     */
    public final void showFullScreenAd() {
        if (!AppUtils.isAdFree()) {
            Analytics.logEventIfNewUser("006-1.30600.0-new2");
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void onRewardSuccessShow() {
                    Analytics.logEventIfNewUser("007-1.30600.0-new3");
                }

                @Override
                public void OnClose() {

                }

                @Override
                public void error(boolean isExpose, String msg, int code) {

                }
            });
        }
    }


    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // The permission check runs 300 ms after the overlay setup, on a fresh main-thread
        // Handler.
        new Handler().postDelayed(this::requestNotifyPermission, 300);
    }

    /**
     * Both version strings must parse as integers, or parseInt throws. For example, an update
     * version of 12 against an app version code of 11 sets App.hasNewVersion to true.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //检测更新
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) {
            App.hasNewVersion = true;
        } else {
            App.hasNewVersion = false;
        }
        showDefaultFragment();
        // The default fragment is committed before any ad or URL screen is launched over this
        // activity.
        handleLaunchIntent();
        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes the pending runnable so no notification is posted after the activity is
            // gone.
            handler.removeCallbacks(notifyRunnable);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            // lastBackPressTime starts at 0, so the first press always shows the toast. Presses at
            // 0 and 1500 ms exit, while presses at 0 and 2500 ms only show the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {  //距上次按下超过2000毫秒，提示再按一次退出
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                ToastHelper.showToast(this, "finish");
                finish();
            }
            // Returning true consumes the back key, so the default finish-on-back does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (healthFragment != null) {
            // The privacy tag is refreshed on every resume, so it also updates after returning
            // from other screens.
            healthFragment.refreshPrivacyTag();
        }
    }

    @OnClick({R.id.rl_main_watermark, R.id.rl_main_health, R.id.rl_main_snapshot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_watermark:  //水印
                // switchFragment hides fragments.get(currentTab) before it changes that value, so
                // it hides the previously shown tab.
                switchFragment(0);
                setTabChecked(true, false, false);
                currentTab = 0;
                break;
            case R.id.rl_main_health:
                switchFragment(1);
                setTabChecked(false, true, false);
                currentTab = 1;
                break;
            case R.id.rl_main_snapshot:   //截屏
                switchFragment(2);
                setTabChecked(false, false, true);
                currentTab = 2;
                break;
        }
    }

    /**
     * Does the same as a tap on the watermark tab, for callers outside the click handler.
     */
    public void selectWatermarkTab() {
        switchFragment(0);
        setTabChecked(true, false, false);
        currentTab = 0;
    }

    public final void registerEventBus() {
        // The listener is created here during initView. What registration does is decided by
        // BaseActivity.createEventBus.
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 2 stops the repeating notification. Type 3 restarts it after 5 s, unless
                // isAdFree() is true.
                if (event.getType() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getType() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!AppUtils.isAdFree()) {
                            handler.postDelayed(notifyRunnable, 5 * 1000);
                        }
                    }
                }
            }
        });
    }

    public final void setTabChecked(boolean watermark, boolean health, boolean snapshot) {
        rbt_main_watermark.setChecked(watermark);
        rbt_main_health.setChecked(health);
        rbt_main_snapshot.setChecked(snapshot);
    }

    /**
     * The next fragment is added on first use and shown afterwards. For example, from tab 1 to tab
     * 0, health is hidden and watermark is added, and later visits only hide and show.
     * commitAllowingStateLoss lets the switch commit even after the activity state was saved.
     */
    public final void switchFragment(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment nextFragment = fragments.get(index);
        if (nextFragment.isAdded()) {
            fragmentTransaction.hide(fragments.get(currentTab)).show(nextFragment);
        } else {
            fragmentTransaction.hide(fragments.get(currentTab)).add(R.id.tb, nextFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        currentTab = index;
    }

    /**
     * An empty URL does nothing. Otherwise the URL is handed over through the "myUrl" preference,
     * because the Intent carries no extra.
     */
    public final void openUrl(String url) {
        if (isFinishing()) {
            return;
        }
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            //前往网页
            Intent intent = new Intent(this, UrlActivity.class);
            startActivity(intent);
        }
    }
}
