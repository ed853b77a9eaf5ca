/*
 * Shows a splash ad in the given container through BFYAdMethod, with the ad server, "adJson"
 * (default empty) and "splashAd" (default "one") taken from BFYConfig. New-user analytics events
 * are logged before the request and when an ad shows. Errors and clicks are ignored, and the
 * skipNextPager signal is passed on to the caller's listener.
 */
package g.o.a.dependencies.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class SplashAdHelper {
    public static void showSplashAd(Activity activity, ViewGroup adContainer, boolean isRegister, PagerSkipListener pagerSkipListener) {
        // A finishing activity gets no ad and no analytics event, and its listener is never
        // called.
        if (activity.isFinishing()) {
            return;
        }
        Analytics.logEventIfNewUser("004-1.30600.0-new4");
        BFYAdMethod.showSplashAd(activity, adContainer, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), isRegister, BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {


            @Override
            public void OnShow(boolean isGDT) {
                Analytics.logEventIfNewUser("005-1.30600.0-new5");
            }

            @Override
            public void OnError(boolean isGDT, String msg, int code) {

            }

            @Override
            public void skipNextPager() {
                pagerSkipListener.skipNextPager();
            }

            @Override
            public void OnClick() {

            }
        });
    }
}
