/*
 * Process-wide application object. It publishes itself through the static context, then
 * initialises preferences, analytics and ads in that order. launchType and hasNewVersion are
 * static flags that other screens set and read.
 */
package com.vr9.cv62.tvl.application;

import android.app.Application;
import android.content.Context;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;

import g.o.a.dependencies.utils.AppUtils;

public class App extends Application {
    /**
     * 启动方式：0 正常启动，1 点击通知启动
     */
    public static int launchType = 0;
    public static boolean hasNewVersion = false;
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before any init call, so code those calls run can already use getContext().
        context = this;
        // PreferenceUtil is initialised before the ad setup, whose config comes from AppUtils.
        PreferenceUtil.init(this);
        JAnalyticsInterface.init(this);
        BFYAdMethod.initAd(this, AppUtils.getAdConfig());
    }
}
