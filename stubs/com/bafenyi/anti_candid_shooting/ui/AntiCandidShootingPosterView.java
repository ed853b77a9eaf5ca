// Plain stand-in for the anti-candid-shooting feature module's poster view: a tap asks the app
// for the location permission and shows the outcome; nothing is scanned.
package com.bafenyi.anti_candid_shooting.ui;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import core.feature.snapshot.permission.LocationPermissionRequester;

public class AntiCandidShootingPosterView extends TextView {
    public AntiCandidShootingPosterView(Context context) {
        this(context, null);
    }

    public AntiCandidShootingPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Anti-candid-shooting scan (stand-in): tap to start");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setGravity(Gravity.CENTER);
        setPadding(48, 48, 48, 48);
    }

    public void init(BFYBaseActivity activity, String appKey, LocationPermissionRequester requester) {
        setOnClickListener(v -> requester.requestPermission(activity, "Scanning for hidden cameras needs the location permission",
                "The location permission was refused, so the scan cannot start",
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                () -> setText("Anti-candid-shooting scan (stand-in): scanning started")));
    }
}
