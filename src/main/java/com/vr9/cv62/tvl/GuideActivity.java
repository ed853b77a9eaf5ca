/*
 * Shows one of two tip panels, chosen by the "position" extra, and forwards that same position to
 * MessageActivity when either "see" button is tapped. The close icon finishes the screen.
 * startActivity is the entry point that sets the extra, and initView reads it back before any
 * click can use it.
 */
package com.vr9.cv62.tvl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class GuideActivity extends BaseActivity {

    /**
     * Callers should pass 0 or 1, because MessageActivity uses the value as an index into its
     * two-entry image array.
     */
    public static void startActivity(Context context, int position) {
        Intent intent = new Intent(context, GuideActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @BindView(R.id.csl_tips_1)
    public ConstraintLayout csl_tips_1;
    @BindView(R.id.csl_tips_2)
    public ConstraintLayout csl_tips_2;
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    public int position = 0;


    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The field's own value, 0, is the default when the extra is absent, so a plain Intent
        // shows the first tip panel.
        position = getIntent().getIntExtra("position", position);
        // Only 0 and 1 change visibility, so any other value leaves both panels as the layout
        // declares them.
        if (position == 0) {
            csl_tips_1.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            csl_tips_2.setVisibility(View.VISIBLE);
        }
        addClick(new int[]{R.id.tv_to_see_1, R.id.tv_to_see_2, R.id.iv_close}, view -> {
            // Repeated taps in quick succession are dropped here, which keeps two MessageActivity
            // instances from opening.
            if (isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_to_see_1:
                case R.id.tv_to_see_2:
                    // Both buttons open the same message, picked by position and not by which
                    // button was tapped.
                    MessageActivity.startActivity(this, position);
                    break;
                case R.id.iv_close:
                    finish();
                    break;
            }
        });
    }

}
