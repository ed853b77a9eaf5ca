/*
 * Asks for a group of runtime permissions and reports one combined result. If all are already
 * granted, the callback runs at once and nothing is shown. Otherwise it shows tip, registers a
 * multiple-permissions launcher on the activity's result registry under a key built from
 * requestCode, and launches it. The system's answer then comes back through the callback. Besides
 * the callback, deniedTip may be shown as a toast.
 */
package g.o.a.dependencies.utils;

import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import java.util.Map;

public class PermissionHelper {

    public interface PermissionResultCallback {
        void onResult(boolean success);
    }

    /**
     * Answers at once when every permission is granted. Otherwise shows tip and asks the system;
     * the answer comes back through the activity's result registry under the request code, so the
     * activity needs no code of its own. deniedTip shows when a permission is refused for good.
     */
    public static void request(BFYBaseActivity activity, String tip, int requestCode, String deniedTip, String[] permissions, PermissionResultCallback callback) {
        // granted starts true, so an empty permissions array counts as granted. &= checks every
        // permission without stopping early.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        AppUtils.showToast(activity, tip);
        // Using the registry directly with an explicit key, rather than registerForActivityResult,
        // lets this be called after onCreate.
        activity.getActivityResultRegistry().register("permission_" + requestCode,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    // An empty result counts as failure. For example, {CAMERA=true, STORAGE=false}
                    // gives false because one value is false.
                    boolean success = !result.isEmpty() && !result.containsValue(false);
                    for (String permission : result.keySet()) {
                        // A refusal for which the system shows no rationale means the permission
                        // was refused for good. The loop breaks after the first toast so deniedTip
                        // appears once.
                        if (!result.get(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            AppUtils.showToast(activity, deniedTip);
                            break;
                        }
                    }
                    callback.onResult(success);
                }).launch(permissions);
    }
}
