/*
 * Shows a full-screen AnyLayer dialog that the back key cannot dismiss, over a background colour
 * taken from resources. The update button calls AppUtils.openNotificationSettings, which also
 * stores the banAd flag, and then dismisses the dialog. The close icon only dismisses it.
 */
package g.o.a.dependencies.utils;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.vr9.cv62.tvl.R;

import per.goweii.anylayer.AnyLayer;

public class UpdateDialogHelper {
    public static void showUpdateDialog(Activity activity) {
        AnyLayer.with(activity)
                .contentView(R.layout.dialog_jupsh_layout)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(ContextCompat.getColor(activity, R.color.cl_90000))
                .onClick(R.id.btn_update,
                        (layer, v) -> {
                            // The settings screen is launched first, and the dialog is dismissed
                            // right after, without waiting for a result.
                            AppUtils.openNotificationSettings(activity);
                            layer.dismiss();
                        })
                .onClick(R.id.iv_data_error_close,
                        (layer, v) -> {
                            layer.dismiss();
                        })
                .show();
    }
}
