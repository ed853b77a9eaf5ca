// Stand-in for the watermark removal feature module's permission callback.
package core.feature.watermark.permission;

public interface StoragePermissionCallback {
    void onSuccess();
}
