// Stand-in for the maker's SDK config reader: answers from the parameters last fetched by
// BFYRequest.getParams, kept as one JSON object string in preference "bfy_params".
package com.bafenyi.zh.bafenyilib.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BFYConfig {

    public static String getOtherParamsForKey(String key, String def) {
        String params = PreferenceUtil.getString("bfy_params", "");
        if (params.isEmpty()) {
            return def;
        }
        try {
            return new JSONObject(params).optString(key, def);
        } catch (JSONException e) {
            return def;
        }
    }

    public static String getUpdateVersion() {
        String version = getOtherParamsForKey("update_version", "");
        return version.isEmpty() ? getAppVersionCode() : version;
    }

    public static String getAppVersionCode() {
        Context context = PreferenceUtil.getContext();
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }

    public static String getLastUpdateTime() {
        return PreferenceUtil.getString("bfy_last_update_time", "0");
    }
}
