// Stand-in for the maker's SDK base activity: layout, ButterKnife binding and the setup hooks.
// The swipe-back gesture is not rebuilt: only its flag is kept.
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BFYBaseActivity extends FragmentActivity {
    private boolean swipeBackEnable = true;

    public abstract int getBaseLayout();

    public abstract void onPrepareCreate();

    public abstract void initBaseView(Bundle savedInstanceState);

    public void initAnylayerShow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        if (getBaseLayout() != 0) {
            setContentView(getBaseLayout());
            ButterKnife.bind(this);
        }
        initBaseView(savedInstanceState);
        getWindow().getDecorView().post(this::initAnylayerShow);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public View getSwipeBackLayout() {
        return getWindow().getDecorView();
    }
}
