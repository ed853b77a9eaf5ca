// Stand-in for an unserved size utility: dp to px.
package g.b.a.a;

import android.content.res.Resources;

public class SizeUtil {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
