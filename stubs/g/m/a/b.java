// Stand-in for an unserved notch utility: lets the window draw into a display cutout and reports
// the cutout's bounding rects.
package g.m.a;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final b INSTANCE = new b();

    public interface Callback {
        void a(Result result);
    }

    public static class Result {
        public boolean a;
        public List<Rect> b;
    }

    public static b b() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }

    public void a(Activity activity, Callback callback) {
        View decorView = activity.getWindow().getDecorView();
        decorView.post(() -> {
            Result result = new Result();
            result.a = false;
            result.b = new ArrayList<>();
            WindowInsets insets = decorView.getRootWindowInsets();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    result.a = true;
                    result.b = cutout.getBoundingRects();
                }
            }
            callback.a(result);
        });
    }
}
