/*
 * Shows one full-width message image chosen by the "position" extra. The same index picks the
 * drawable from imageResIds and the width:height ratio from imageRatios, and the ratio is applied
 * to iv_message's ConstraintLayout params before the image is set. A tap on the back icon finishes
 * the screen.
 */
package com.vr9.cv62.tvl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.vr9.cv62.tvl.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    public static void startActivity(Context context, int position) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * Only two images exist, so position must be 0 or 1. Any other value throws
     * ArrayIndexOutOfBoundsException in initView.
     */
    public static int[] imageResIds = {R.mipmap.bg_message_1, R.mipmap.bg_message_2};
    /**
     * Indexed with the same position as imageResIds. For example, position 1 gives "375:816" with
     * bg_message_2.
     */
    public static String[] imageRatios = {"375:1216", "375:816", "375:2260", "375:812"};

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_message)
    public ImageView iv_message;

    public int position = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        position = getIntent().getIntExtra("position", position);
        if (position == 1) {
            // Position 1 also swaps the back icon. Position 0 keeps the layout's icon.
            iv_back.setImageResource(R.mipmap.icon_back);
        }
        // The cast requires iv_message's parent to be a ConstraintLayout. Otherwise it throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_message.getLayoutParams();
        layoutParams.dimensionRatio = imageRatios[position];
        // Setting the params back is what makes the view apply the changed ratio.
        iv_message.setLayoutParams(layoutParams);
        iv_message.setImageDrawable(ContextCompat.getDrawable(MessageActivity.this, imageResIds[position]));
        addClick(new int[]{R.id.iv_back}, view -> finish());
    }


}
