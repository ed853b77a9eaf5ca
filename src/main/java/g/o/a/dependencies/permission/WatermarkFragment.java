/*
 * Fragment whose single button opens the watermark-removal photo screen. A
 * StoragePermissionHandler bound to this fragment goes with it, so that screen can ask for storage
 * access.
 */
package g.o.a.dependencies.permission;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.bafenyi.watermark_removal.ui.SimplePhotoActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class WatermarkFragment extends BaseFragment {


    @Override
    public void finishCreateView(Bundle state) {
        addClick(new int[]{R.id.tv_to_use}, this::onClicked);
    }

    private void onClicked(View v) {
        // Returns early when isFastClick reports true, so rapid repeated taps do not open the
        // screen more than once.
        if (isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_to_use:
                // The handler keeps this fragment so it can show its refusal toast later.
                SimplePhotoActivity.startActivity(requireActivity(), "YOUR_APP_KEY", new StoragePermissionHandler(this));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_watermark;
    }
}
