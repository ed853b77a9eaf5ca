// Plain stand-in for the ad library: splash ad callbacks.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnShow(boolean isGDT);

    void OnError(boolean isGDT, String msg, int code);

    void skipNextPager();

    void OnClick();
}
