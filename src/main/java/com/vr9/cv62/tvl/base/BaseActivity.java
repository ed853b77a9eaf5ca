/*
 * Supplies the shared setup for this app's activities: after the library base class asks for the
 * layout, initBaseView turns off swipe-back, keeps the screen on, runs the subclass's initView,
 * makes the status bar transparent, and registers with the default EventBus. Every MessageEvent
 * posted through postEventBus reaches onMessageEvent on the main thread and is handed to each
 * listener added with createEventBus. A listener added in initBaseView closes every non-splash
 * activity when an event of type 1 arrives. Helpers for debounced clicks, press-scale animation
 * and notch-aware status bar height are also included, and the height is cached in preferences.
 */
package com.vr9.cv62.tvl.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.SplashActivity;

import g.b.a.a.SizeUtil;
import g.g.a.StatusBarUtil;
import com.smarx.notchlib.NotchScreenManager;
import com.app.core.dependencies.utils.event.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * 防止快速点击
     * 在你的OnClick响应中加入代码：if(BaseActivity.isFastClick()) {  return;  }
     */
    public static long lastClickTime = 0;
    /**
     * The timestamp is static, so a single 500 ms window is shared by every activity, and a
     * blocked click does not move the window. For example, a click at 1000 ms is allowed and
     * stored, one at 1300 ms is blocked (gap 300), and one at 1600 ms is allowed (gap 600).
     * Math.abs also blocks clicks while the clock reads up to 500 ms before the stored time.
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
     * 点击事件的监听接口
     */
    public interface ClickListener {
        void onClick(View view);
    }


    /**
     * 给点击事件添加监听
     * @param ids 要监听的控件的id
     * @param clickListener 回调监听
     */
    public void addClick(@IdRes final int[] ids, ClickListener clickListener) {
        // Each id must resolve to a view in this activity's content view before the listener is
        // attached. Unlike the fragment version, no press-scale animation is added here.
        for (int i : ids) {
            View viewById = findViewById(i);
            viewById.setOnClickListener(clickListener::onClick);
        }
    }

    /**
     * 给控件添加触摸缩放动画
     * @param view 要添加动画的view
     */
    public void addScaleTouch(View view) {
        // The view shrinks to 92% on ACTION_DOWN and is restored 500 ms later by a timer, whether
        // or not the finger has lifted by then.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.animate().scaleX(0.92f).scaleY(0.92f).setDuration(50).start();
                    // The Handler is built on the thread delivering the touch event, so the
                    // restore animation runs on that looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                        }
                    }, 500);
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs after the animation starts.
                return false;
            }
        });
    }



    /**
     * 创建EventBus事件
     * @param listener EventBuS接收后的回调处理
     */
    public void createEventBus(OnEventBusListener listener) {
        // Registration happens only once per activity, but every call appends its listener, so
        // adding the same listener twice makes it run twice per event.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        onEventBusListeners.add(listener);
    }

    /**
     * Listeners are called in the order they were added, and none are removed before the activity
     * is destroyed.
     */
    public ArrayList<OnEventBusListener> onEventBusListeners = new ArrayList<>();


    @LayoutRes
    public abstract int getLayout();
    public abstract void initView(Bundle savedInstanceState);

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false); //是否禁用滑动返回
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //开启防息屏
        // The subclass's initView runs before the status bar is made transparent and before the
        // EventBus registration below, so events posted during initView are not delivered to this
        // activity.
        initView(savedInstanceState);

        getSwipeBackLayout();
        StatusBarUtil.setTransparent(getWindow());

        // This listener is added after initView, so any listener the subclass added in initView
        // runs before it.
        createEventBus(message -> {
            if (message.getType() == 1) {
                if (!(this instanceof SplashActivity)) {
                    finish();
                }
            }
        });
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }

    @Override
    public void initAnylayerShow() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events reaching an activity that is being destroyed. The
        // listener list itself is not cleared.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 通过EventBus发送消息
     * @param type 消息类型
     * @param o 消息内容
     */
    public void postEventBus(int type, Object o) {
        EventBus.getDefault().post(new MessageEvent(type, o));
    }

    //===============EventBus事件=============================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // An index loop is used, so a listener added while events are being delivered is also
        // called for the same event.
        for (int i = 0; i < onEventBusListeners.size(); i++) {
            onEventBusListeners.get(i).onMessageEvent(event);
        }
    }


    /**
     * 设置控件根据顶部状态栏高度决定高度
     * @param view 传入的控件
     */
    public void setStatusHeight(View view) {
        // A positive cached "screenTopH" is applied right away. Otherwise the notch is queried and
        // the height is set later in the callback. A cached value of 0 therefore causes a new
        // query each time.
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = PreferenceUtil.getInt("screenTopH", 0);
            view.setLayoutParams(layoutParams);
        } else {
            NotchScreenManager.getInstance().setDisplayInNotch(this);
            NotchScreenManager.getInstance().getNotchInfo(this, result -> {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Only the first notch rectangle is used. With a notch whose bottom edge is at 80
                // px, the view becomes 80 px tall and 80 is cached. Without a notch, 10 dp
                // converted to pixels is used and cached instead.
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
