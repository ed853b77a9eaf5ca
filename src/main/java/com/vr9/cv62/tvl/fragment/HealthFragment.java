/*
 * The health screen fragment: after its layout is bound, it compares the remote update version
 * with the installed version code to set the app-wide hasNewVersion flag and show a "new" badge.
 * It then fits the top view to the status bar height and wires six tiles to the settings,
 * watermark tab, eye care, medicine and sleep guides, and heart-rate screens. refreshPrivacyTag
 * can be called later to show a marker when the stored privacy policy value differs from the
 * configured one, but only when no update badge is showing.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bafenyi.color_blindness.ColorBlindnessActivity;
import com.bafenyi.heartrate.ui.HeartRateActivity;
import com.bafenyi.settings.ui.SettingActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.GuideActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseFragment;

import g.o.a.dependencies.DependencyList;
import g.o.a.dependencies.permission.CameraPermissionHandler;

@SuppressLint("NonConstantResourceId")
public class HealthFragment extends BaseFragment {
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.viewTag)
    public View viewTag;

    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    @Override
    public int getLayoutId() { return R.layout.fragment_health; }



    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // Both values are parsed as decimal ints, so a non-numeric string throws
        // NumberFormatException. For example, an update version of "12" against a code of "11"
        // sets the flag, and "11" against "11" clears it.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode()))
            App.hasNewVersion = true;
        else
            App.hasNewVersion = false;

        // 显示<新>标签
        if (App.hasNewVersion) {
            showNewUpdateBadge();
        }
        // Run after the badge check so the top view is sized once the views are bound.
        setStatusHeight(iv_screen);
        setupClicks();
    }

    /**
     * 设置各个模块的点击事件
     */
    public final void setupClicks() {
        addClick(new int[]{R.id.iv_setting, R.id.iv_watermark, R.id.iv_eyes, R.id.iv_heart_rate, R.id.iv_sleep, R.id.iv_medicine}, (view -> {
            // All six tiles share a single 500 ms debounce window with every other BaseFragment
            // click.
            if (isFastClick()) return;

            switch (view.getId()) {
                case R.id.iv_setting: // 进入设置

                    SettingActivity.startActivity(requireActivity(), "YOUR_APP_KEY", R.mipmap.ic_launcher_round, R.color.color_f6f6f6_100, "保活文案", DependencyList.DEPENDENCIES);
                    break;
                case R.id.iv_watermark:

                    ((MainActivity) requireActivity()).selectWatermarkTab();
                    break;
                case R.id.iv_eyes:
                    // 进入护眼
                    ColorBlindnessActivity.startActivity(requireActivity(), "YOUR_APP_KEY");
                    break;
                case R.id.iv_medicine:
                    // 药水查询引导

                    GuideActivity.startActivity(requireActivity(), 1);
                    break;
                case R.id.iv_sleep:
                    // 睡眠引导

                    GuideActivity.startActivity(requireActivity(), 0);
                    break;
                case R.id.iv_heart_rate:
                    // 心率测量

                    CameraPermissionHandler cameraPermissionHandler = new CameraPermissionHandler(HealthFragment.this);
                    HeartRateActivity.startActivity(requireContext(), "YOUR_APP_KEY", cameraPermissionHandler);
                    break;
            }

        }));
    }

    public void refreshPrivacyTag() {
        // Returns early when detached, so it can be called from outside without touching views
        // that may be gone.
        if (!isAdded()) return;
        if (!App.hasNewVersion) {
            // Equal policy strings hide the marker and different ones show it. An unset stored
            // value ("") matches only an empty configured value.
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 显示新版本标签
     */
    public final void showNewUpdateBadge() {
        // INVISIBLE keeps the privacy marker's space, and because refreshPrivacyTag does nothing
        // while hasNewVersion is true, the update badge wins.
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

}
