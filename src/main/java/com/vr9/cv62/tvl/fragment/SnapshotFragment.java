/*
 * The snapshot fragment: once its layout is bound, it starts the anti-candid-shooting poster view
 * with the host activity and a location permission requester. The requester forwards each request
 * to PermissionHelper with request code 1011. On a grant it calls the view's callback, and on a
 * refusal it shows a toast telling the user to enable location in system settings and does not
 * call the callback.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.anti_candid_shooting.ui.AntiCandidShootingPosterView;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import core.feature.snapshot.permission.LocationPermissionCallback;
import core.feature.snapshot.permission.LocationPermissionRequester;
import g.o.a.dependencies.utils.AppUtils;
import g.o.a.dependencies.utils.PermissionHelper;

@SuppressLint("NonConstantResourceId")
public class SnapshotFragment extends BaseFragment {


    @BindView(R.id.antiCandidShootingPosterView)
    public AntiCandidShootingPosterView antiCandidShootingPosterView;

    @Override
    public int getLayoutId() { return R.layout.fragment_setting; }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

        // The host activity must be a BFYBaseActivity, or this cast throws ClassCastException.
        antiCandidShootingPosterView.init((BFYBaseActivity) requireActivity(), "YOUR_APP_KEY", new LocationPermissionRequester() {
            @Override
            public void requestPermission(BFYBaseActivity activity, String perTip, String shutDownPerTip, String[] permission, LocationPermissionCallback permissionHelperCallBack) {

                PermissionHelper.request(activity, perTip, 1011, shutDownPerTip, permission, new PermissionHelper.PermissionResultCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            permissionHelperCallBack.onSuccess();
                        } else {
                            // On refusal only the toast is shown, and the callback has no failure
                            // method to call, so the view gets no signal back.
                            AppUtils.showToast(requireContext(), "请到设置-应用-权限管理中开启位置权限");

                        }
                    }
                });
            }
        });
    }

}
