// Small working stand-in for the AnyLayer dialog library, on a platform Dialog: a full-screen
// window dimmed with the background colour, the content centred, click listeners by view id.
package per.goweii.anylayer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnyLayer {
    private final Activity activity;
    private int layoutRes;
    private boolean cancelableOnClickKeyBack = true;
    private int backgroundColor;
    private final Map<Integer, OnLayerClickListener> clicks = new LinkedHashMap<>();
    private Dialog dialog;

    public interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Activity activity) {
        return new AnyLayer(activity);
    }

    public AnyLayer contentView(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer onClick(int viewId, OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    public AnyLayer show() {
        FrameLayout root = new FrameLayout(activity);
        View content = LayoutInflater.from(activity).inflate(layoutRes, root, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.CENTER;
        root.addView(content, params);
        for (Map.Entry<Integer, OnLayerClickListener> entry : clicks.entrySet()) {
            OnLayerClickListener listener = entry.getValue();
            content.findViewById(entry.getKey()).setOnClickListener(v -> listener.onClick(this, v));
        }
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
