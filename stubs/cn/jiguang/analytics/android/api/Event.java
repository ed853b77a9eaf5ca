// Plain stand-in for the analytics library: an event id with its key-value pairs.
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Event {
    final String eventId;
    final Map<String, String> values = new LinkedHashMap<>();

    Event(String eventId) {
        this.eventId = eventId;
    }

    public void addKeyValue(String key, String value) {
        values.put(key, value);
    }
}
