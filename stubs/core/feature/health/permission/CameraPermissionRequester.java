// Stand-in for the heart rate feature module's hook through which the app asks for permissions.
package core.feature.health.permission;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public interface CameraPermissionRequester {
    void requestPermission(BFYBaseActivity activity, String perTip, String shutDownPerTip, String[] permission, CameraPermissionCallback callback);
}
