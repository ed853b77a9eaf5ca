/*
 * Sends count events to JAnalytics and mirrors each key to the log. The new-user variant sends an
 * event only while the newUser preference is true, and an unset preference counts as false.
 */
package g.o.a.dependencies.utils;

import android.util.Log;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

public class Analytics {

    public static void logEvent(String eventKey) {
        Event event = new CountEvent(eventKey);
        // The event key serves as the event id and also as both the key and the value of its one
        // attribute.
        event.addKeyValue(eventKey, eventKey);
        JAnalyticsInterface.onEvent(App.getContext(), event);
        Log.e("adfwz", eventKey);
    }

    // Only users flagged as new are tracked.
    public static void logEventIfNewUser(String eventKey) {
        if (!PreferenceUtil.getBoolean("newUser", false)) return;
        logEvent(eventKey);
    }
}
