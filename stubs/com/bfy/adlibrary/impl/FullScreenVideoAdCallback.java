// Plain stand-in for the ad library: full-screen video ad callbacks.
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {
    void onRewardSuccessShow();

    void OnClose();

    void error(boolean isExpose, String msg, int code);
}
