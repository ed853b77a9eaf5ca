/*
 * Supplies the shared setup for this app's fragments: the library base calls getBaseLayoutId,
 * onCreateView inflates that layout, and initBaseView hands control to the subclass's
 * finishCreateView. A fragment receives EventBus events only after createEventBus registers it,
 * and onDestroy unregisters it. Each event is then passed to the single stored listener on the
 * main thread. It also offers the same debounce, click-with-scale and notch-height helpers as the
 * activity base, and shares the "screenTopH" preference with it.
 */
package com.vr9.cv62.tvl.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bafenyi.zh.bafenyilib.base.BFYBaseFragment;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import g.b.a.a.SizeUtil;
import com.smarx.notchlib.NotchScreenManager;
import com.app.core.dependencies.utils.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends BFYBaseFragment {

    /**
     * 防止快速点击
     * 在你的OnClick响应中加入代码：if(BaseFragment.isFastClick()) {  return;  }
     */
    public static long lastClickTime = 0;
    /**
     * Holds its own static timestamp, separate from BaseActivity's, so fragment clicks and
     * activity clicks are debounced independently, with the same 500 ms rule.
     */
    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (Math.abs(currentTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 通过EventBus发送消息
     */
    public static void postEventBus(int type, Object o) {
        EventBus.getDefault().post(new MessageEvent(type, o));
    }

    /**
     * 点击事件的监听接口
     */
    public interface ClickListener {
        void onClick(View view);
    }

    /**
     * 给点击事件添加监听，并在点击时缩放动画
     * @param ids 要监听的控件的id
     * @param clickListener 回调监听
     */
    public void addClick(@IdRes final int[] ids, ClickListener clickListener) {
        // Views are found through the host activity rather than the fragment's own view, so this
        // works only once the fragment's layout is attached to the activity. Each view gets the
        // press-scale animation before its click listener.
        for (int i : ids) {
            View viewById = requireActivity().findViewById(i);
            addScaleTouch(viewById);
            viewById.setOnClickListener(clickListener::onClick);
        }
    }

    /**
     * 给控件添加触摸缩放动画
     * @param view 要添加动画的view
     */
    public void addScaleTouch(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The restore is skipped once the fragment has been detached, so a
                            // view that is gone is not animated.
                            if (!isAdded()) return;
                            v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        }
                    }, 500);
                }
                // Not consuming the touch lets the click listener set in addClick still fire.
                return false;
            }
        });
    }

    /***
     * 创建EventBus事件
     * @param onEventBusListener EventBuS接收后的回调处理
     */
    public void createEventBus(OnEventBusListener onEventBusListener) {
        // The listener is stored only on the first successful registration. A later call while
        // still registered keeps the earlier listener and ignores the new one.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            this.onEventBusListener = onEventBusListener;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public OnEventBusListener onEventBusListener;

    public abstract void finishCreateView(Bundle savedInstanceState);

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    //===============EventBus事件=============================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // This runs only while the fragment is registered, and registration always sets the
        // listener first.
        onEventBusListener.onMessageEvent(event);
    }


    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and the container handles attachment.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 设置控件根据顶部状态栏高度决定高度
     * @param view 传入的控件
     */
    public void setStatusHeight(View view) {
        // Uses the height cached by either base class. When none is cached, the notch query uses
        // the host activity, so the fragment must be attached when this is called.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            view.setLayoutParams(layoutParams);
        } else {
            NotchScreenManager.getInstance().setDisplayInNotch(requireActivity());
            NotchScreenManager.getInstance().getNotchInfo(requireActivity(), result -> {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // With a notch, the bottom of the first notch rectangle becomes the height.
                // Without one, 10 dp converted to pixels is used. Either value is cached for later
                // calls.
                if (result.hasNotch && result.notchRects.size() > 0) {
                    Rect rect = result.notchRects.get(0);
                    PreferenceUtil.put("screenTopH", rect.bottom);
                    layoutParams.height = rect.bottom;
                } else {
                    PreferenceUtil.put("screenTopH", SizeUtil.dp2px(10f));
                    layoutParams.height = SizeUtil.dp2px(10f);
                }
                view.setLayoutParams(layoutParams);
            });
        }
    }

}
