/*
 * Carries out a camera permission request for a health feature by handing it to PermissionHelper
 * with request code 1085. On success it calls the callback's onSuccess. On refusal it shows a long
 * toast, through the held fragment's context, pointing the user to the app's permission settings,
 * and the callback is not called.
 */
package g.o.a.dependencies.permission;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.fragment.HealthFragment;

import core.feature.health.permission.CameraPermissionRequester;
import core.feature.health.permission.CameraPermissionCallback;
import g.o.a.dependencies.utils.AppUtils;
import g.o.a.dependencies.utils.PermissionHelper;

public class CameraPermissionHandler implements CameraPermissionRequester {
    public final HealthFragment fragment;

    public CameraPermissionHandler(HealthFragment healthFragment) {

        fragment = healthFragment;
    }

    @Override
    public void requestPermission(BFYBaseActivity bfyBaseActivity, String perTip, String shutDownPerTip, String[] permission, final CameraPermissionCallback callback) {
        PermissionHelper.request(bfyBaseActivity, perTip, 1085, shutDownPerTip, permission, new PermissionHelper.PermissionResultCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    callback.onSuccess();
                }else {
                    // requireContext throws if the fragment is no longer attached when the result
                    // arrives.
                    AppUtils.showToast(fragment.requireContext(),"请到设置-应用-权限管理中开启相机权限");
                }
            }
        });
    }
}
