// Plain stand-in for the ad library: no ad service is reached; the splash "ad" is a placeholder
// view that moves on after one second, and the video "ad" completes at once.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class BFYAdMethod {
    public static void initAd(Context context, String config) {
        Log.i("BFYAdMethod", "initAd: " + config);
    }

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson, boolean isRegister, String splashMode, SplashAdCallBack cb) {
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad (stand-in)");
        placeholder.setTextSize(24);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cb.OnShow(false);
        container.postDelayed(cb::skipNextPager, 1000);
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback cb) {
        cb.onRewardSuccessShow();
        cb.OnClose();
    }
}
