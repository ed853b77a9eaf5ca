// Stand-in for the anti-candid-shooting module's unserved permission callback.
package g.a.a.a;

public interface d_2 {
    void onSuccess();
}
