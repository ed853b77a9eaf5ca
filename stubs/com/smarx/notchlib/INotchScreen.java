// Stand-in for NotchScreenTool's INotchScreen (not served by Maven Central): the notch answer and
// its callback.
package com.smarx.notchlib;

import android.graphics.Rect;

import java.util.List;

public interface INotchScreen {
    interface NotchScreenCallback {
        void onResult(NotchScreenInfo notchScreenInfo);
    }

    class NotchScreenInfo {
        public boolean hasNotch;
        public List<Rect> notchRects;
    }
}
