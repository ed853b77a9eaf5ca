// Stand-in for the maker's SDK requests: the maker's server can't be had, so the parameters are
// read, synchronously, as a flat JSON object from the local file named by the system property
// "bfy.params.file".
package com.bafenyi.zh.bafenyilib.request;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BFYRequest {

    private static File paramsFile() {
        String path = System.getProperty("bfy.params.file");
        return path == null ? null : new File(path);
    }

    public static void getTimeStamp(BFYRequestListener.TimeStampResult cb) {
        File file = paramsFile();
        if (file != null && file.exists()) {
            cb.onResult(true, String.valueOf(System.currentTimeMillis() / 1000));
        } else {
            cb.onResult(false, "");
        }
    }

    public static void getParams(String timeStamp, String lastUpdateTime, BFYRequestListener.GetParamsResult cb) {
        File file = paramsFile();
        JSONObject json = null;
        if (file != null) {
            try {
                json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                json = null;
            }
        }
        if (json == null) {
            cb.onResult(false);
            return;
        }
        PreferenceUtil.put("bfy_params", json.toString());
        PreferenceUtil.put("isAudit", json.optBoolean("isAudit", false));
        PreferenceUtil.put("bfy_last_update_time", timeStamp);
        cb.onResult(true);
    }
}
