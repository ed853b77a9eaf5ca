/*
 * Callback with separate methods for a successful outcome and a failed one.
 */
package g.o.a.dependencies.utils;

public interface PermissionResultListener {
    void onSuccess();
    void onFailure();
}
