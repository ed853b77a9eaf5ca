// Stand-in for the heart rate feature module's permission callback.
package core.feature.health.permission;

public interface CameraPermissionCallback {
    void onSuccess();
}
