/*
 * Carries out a storage permission request for the watermark feature by handing it to
 * PermissionHelper with request code 101. A grant calls the callback's onSuccess. A refusal shows
 * a short toast on the held fragment's activity asking the user to turn on storage permission in
 * system settings, and the callback is not called.
 */
package g.o.a.dependencies.permission;

import android.util.Log;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import core.feature.watermark.permission.StoragePermissionRequester;
import core.feature.watermark.permission.StoragePermissionCallback;
import g.o.a.dependencies.utils.PermissionHelper;

public class StoragePermissionHandler implements StoragePermissionRequester {
    public final WatermarkFragment fragment;

    public StoragePermissionHandler(WatermarkFragment watermarkFragment) {
            fragment = watermarkFragment;
    }

    @Override
    public void requestPermission(BFYBaseActivity bfyBaseActivity, String perTip, String shutDownPerTip, String[] permission, final StoragePermissionCallback callback) {
        // An error-level log line is written on every request, before the permission prompt.
        Log.e("2131`32", "onApply: ");
        PermissionHelper.request(bfyBaseActivity, perTip, 101, shutDownPerTip, permission, new PermissionHelper.PermissionResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    callback.onSuccess();
                }else {
                    // requireActivity throws if the fragment has been detached by the time the
                    // result arrives.
                    Toast.makeText(fragment.requireActivity(), "请到系统设置开启存储权限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
