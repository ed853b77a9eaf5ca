package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.anti_candid_shooting.ui.AntiCandidShootingPosterView;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import g.a.a.a.c_2;
import g.a.a.a.d_2;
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

        // The host activity must be a BFYBaseActivity, or the cast throws.
        antiCandidShootingPosterView.a((BFYBaseActivity) requireActivity(), "YOUR_APP_KEY", new c_2() {
            @Override
            public void a(BFYBaseActivity activity, String appkey, String adslotId, String[] bfyList, d_2 permissionHelperCallBack) {

                // Request code 1011. onSuccess runs only when permission is granted; a denial just
                // shows a toast and leaves the callback uncalled.
                PermissionHelper.request(activity, appkey, 1011, adslotId, bfyList, new PermissionHelper.PermissionResultCallback() {
                    @Override
                    public void onResult(boolean checkPermission) {
                        if (checkPermission) {
                            permissionHelperCallBack.onSuccess();
                        } else {
                            AppUtils.showToast(requireContext(), "请到设置-应用-权限管理中开启位置权限");

                        }
                    }
                });
            }
        });
    }

}
