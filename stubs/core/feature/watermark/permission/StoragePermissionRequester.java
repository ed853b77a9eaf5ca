// Stand-in for the watermark removal feature module's hook through which the app asks for
// permissions.
package core.feature.watermark.permission;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public interface StoragePermissionRequester {
    void requestPermission(BFYBaseActivity activity, String perTip, String shutDownPerTip, String[] permission, StoragePermissionCallback callback);
}
