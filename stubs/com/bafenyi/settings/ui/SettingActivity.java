// Plain stand-in for the settings feature module: a screen built in code showing the values it
// was started with; opening it marks the configured privacy policy as read.
package com.bafenyi.settings.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class SettingActivity extends BFYBaseActivity {
    public static final String EXTRA_APP_KEY = "appKey";
    public static final String EXTRA_ICON_RES = "iconRes";
    public static final String EXTRA_COLOR_RES = "colorRes";
    public static final String EXTRA_KEEP_ALIVE_TEXT = "keepAliveText";
    public static final String EXTRA_DEPENDENCIES = "dependencies";

    public static void startActivity(Activity activity, String appKey, int iconRes, int colorRes, String keepAliveText, String[] dependencies) {
        Intent intent = new Intent(activity, SettingActivity.class);
        intent.putExtra(EXTRA_APP_KEY, appKey);
        intent.putExtra(EXTRA_ICON_RES, iconRes);
        intent.putExtra(EXTRA_COLOR_RES, colorRes);
        intent.putExtra(EXTRA_KEEP_ALIVE_TEXT, keepAliveText);
        intent.putExtra(EXTRA_DEPENDENCIES, dependencies);
        activity.startActivity(intent);
    }

    @Override
    public int getBaseLayout() {
        return 0;
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
        Intent intent = getIntent();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        root.setBackgroundColor(ContextCompat.getColor(this, intent.getIntExtra(EXTRA_COLOR_RES, 0)));
        TextView title = new TextView(this);
        title.setText("Settings (stand-in)");
        title.setTextSize(20);
        root.addView(title);
        ImageView icon = new ImageView(this);
        icon.setImageResource(intent.getIntExtra(EXTRA_ICON_RES, 0));
        root.addView(icon);
        TextView keepAlive = new TextView(this);
        keepAlive.setText(intent.getStringExtra(EXTRA_KEEP_ALIVE_TEXT));
        root.addView(keepAlive);
        TextView dependencies = new TextView(this);
        dependencies.setText(String.join("\n", intent.getStringArrayExtra(EXTRA_DEPENDENCIES)));
        root.addView(dependencies);
        setContentView(root);
    }
}
