// Stand-in for the anti-candid-shooting module's unserved hook through which the app asks for
// permissions.
package g.a.a.a;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public interface c_2 {
    void a(BFYBaseActivity activity, String tip, String deniedTip, String[] permissions, d_2 callback);
}
