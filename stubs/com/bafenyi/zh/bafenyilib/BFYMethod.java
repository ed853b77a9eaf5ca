// Stand-in for the maker's SDK state checks: review state and ad switch, from the stored
// parameters.
package com.bafenyi.zh.bafenyilib;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class BFYMethod {

    public static boolean isReviewState() {
        return PreferenceUtil.getBoolean("isAudit", false);
    }

    public static boolean isShowAdState() {
        return "true".equals(BFYConfig.getOtherParamsForKey("showAd", "false"));
    }
}
