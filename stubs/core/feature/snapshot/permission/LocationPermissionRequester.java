// Stand-in for the anti-candid-shooting feature module's hook through which the app asks for
// permissions.
package core.feature.snapshot.permission;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public interface LocationPermissionRequester {
    void requestPermission(BFYBaseActivity activity, String perTip, String shutDownPerTip, String[] permission, LocationPermissionCallback callback);
}
