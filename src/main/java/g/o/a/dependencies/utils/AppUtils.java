/*
 * Static helpers for an app built on the BFY library: opening system settings, deciding on ads
 * from server state and the pro flag, building the ad id JSON, showing toasts, formatting dates,
 * and refreshing remote parameters. checkUpdate chains two asynchronous requests: it fetches a
 * server timestamp first and then fetches the parameters using it.
 */
package g.o.a.dependencies.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.request.BFYRequestListener;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
    /**
     * 跳转到通知栏设置页
     */
    public static void openNotificationSettings(Activity context) {
        // The banAd flag is stored before any settings screen is opened, so it is set even when
        // the launch fails and the fallback runs.
        PreferenceUtil.put("banAd", true);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Intent intent = null;
        try {
            // From API 21, opens the app's notification settings, passing the package under both
            // the platform and the literal extra names, and the uid under the literal one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent = new Intent();
                 intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
                context.startActivityForResult(intent, 0);
            } else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT){
                // 适配4.4
                Intent intent2 = new Intent();
                // Opens the app's details page, with the app chosen through a package: URI.
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.addCategory("android.intent.category.DEFAULT");
                intent2.setData(Uri.parse("package:" + pkg));
                context.startActivityForResult(intent2, 0);
            }else{
                context.startActivityForResult(new Intent(Settings.ACTION_SETTINGS) , 0);
            }
        } catch (Exception e) {
            // Any exception, such as no activity able to handle the intent, falls back to the
            // general settings screen.
            context.startActivityForResult(new Intent(Settings.ACTION_SETTINGS) , 0);
        }
    }

    /**
     * Ads are shown outside the review state when the server enables them.
     */
    public static boolean shouldShowAd() {
        return !BFYMethod.isReviewState() && BFYMethod.isShowAdState();
    }

    /**
     * True when ads are not shown or the user is a pro user.
     */
    public static boolean isAdFree() {
        // The pro flag only matters while ads would otherwise be shown. With ads off, this returns
        // true without reading it.
        return !shouldShowAd() || PreferenceUtil.getBoolean("isPro", false);
    }

    public static String getAdConfig(){
        // The ids are joined into JSON by string concatenation with no escaping, so they must not
        // contain quotes or backslashes.
        return "{\"gdt_id\":\"" + "YOUR_GDT_APP_ID" + "\",\"tt_id\":\"" + "YOUR_TT_APP_ID" + "\"}";
    }

    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    /**
     * 格式化时间
     */
    public static String formatDate(long timeStamp) {
        Date date = new Date(timeStamp);
        // A new formatter is built on each call, and it uses the default time zone. For example, 0
        // gives "1970-01-01" when that zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public static void checkUpdate(ResultCallback callback) {
        // Read before the requests start, so the check reflects the parameters held before this
        // refresh.
        boolean updateVersionEmpty = BFYConfig.getOtherParamsForKey("update_version", "").equals("");
        BFYRequest.getTimeStamp(new BFYRequestListener.TimeStampResult() {
            @Override
            public void onResult(boolean success, String timeStamp) {
                if (success) {
                    BFYRequest.getParams(timeStamp, BFYConfig.getLastUpdateTime(),
                            new BFYRequestListener.GetParamsResult() {
                                @Override
                                public void onResult(boolean success) {
                                    Log.e("asfafa0", "asd= " + BFYConfig.getOtherParamsForKey("isNeedAmend", ""));
                                    // The callback runs before isAudit is cleared, so code inside
                                    // it still sees the previous isAudit value.
                                    callback.onResult(success);
                                    if (updateVersionEmpty) {
                                        PreferenceUtil.put("isAudit", false);
                                    }
                                }
                            });
                } else {
                    BFYRequest.getParams(String.valueOf(System.currentTimeMillis() / 1000), BFYConfig.getLastUpdateTime(),
                            new BFYRequestListener.GetParamsResult() {
                                @Override
                                public void onResult(boolean success) {
                                    callback.onResult(success);
                                    if (updateVersionEmpty) {
                                        PreferenceUtil.put("isAudit", false);
                                    }
                                }
                            });

                }
            }
        });
    }

    public interface ResultCallback {
        void onResult(boolean isSuccess);
    }
}
