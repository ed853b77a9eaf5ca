package g.o.a.dependencies.toast;

import android.content.Context;

public class ToastHelper {
    public static void showToast(Context context, String message) {
    }
}
