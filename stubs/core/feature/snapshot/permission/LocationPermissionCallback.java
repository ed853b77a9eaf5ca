// Stand-in for the anti-candid-shooting feature module's permission callback.
package core.feature.snapshot.permission;

public interface LocationPermissionCallback {
    void onSuccess();
}
