// Plain stand-in for the analytics library: events are only written to the log.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

    public static void init(Context context) {
        Log.i("JAnalytics", "init");
    }

    public static void onEvent(Context context, Event event) {
        Log.i("JAnalytics", "event " + event.eventId + " " + event.values);
    }
}
