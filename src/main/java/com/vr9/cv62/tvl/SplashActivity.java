/*
 * Launch screen. It records whether this is the first launch and marks a notification start in
 * App.launchType. It then waits for AppUtils.checkUpdate's callback and either opens MainActivity
 * at once or shows a splash ad in fl_ad whose completion calls goMain. goMain is the only exit.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import g.o.a.dependencies.utils.AppUtils;
import g.o.a.dependencies.utils.SplashAdHelper;

public class SplashActivity extends BaseActivity {
    /**
     * 通知点击启动时 Intent 带上此标记
     */
    public static final String EXTRA_FROM_NOTIFY = "fromNotify";

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only the first launch counts as a new user.
        PreferenceUtil.put("newUser", !PreferenceUtil.getBoolean("launched", false));
        PreferenceUtil.put("launched", true);
        if (getIntent().getBooleanExtra(EXTRA_FROM_NOTIFY, false)) {
            // This only ever sets 1; nothing in this class resets it to 0.
            App.launchType = 1;
        }
        // isSuccess is ignored, so the ad decision runs whether or not the check succeeded.
        AppUtils.checkUpdate(isSuccess -> {
            if (AppUtils.isAdFree()) {
                goMain();
            } else {
                SplashAdHelper.showSplashAd(this, findViewById(R.id.fl_ad), false, this::goMain);
            }
        });
    }

    /**
     * Finishing here removes the splash from the back stack, so back on MainActivity does not
     * return to it.
     */
    public final void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
