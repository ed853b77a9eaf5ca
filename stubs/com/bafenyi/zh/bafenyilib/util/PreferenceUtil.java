// Stand-in for the maker's SDK preference store: one SharedPreferences file ("bfy_prefs")
// behind static getters and a typed put.
package com.bafenyi.zh.bafenyilib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    private static SharedPreferences prefs() {
        return context.getSharedPreferences("bfy_prefs", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        }
        editor.apply();
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }
}
