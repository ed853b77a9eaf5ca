/*
 * Posts a single notification titled with the app name. Tapping it starts SplashActivity with the
 * from-notify extra set. Before posting, it copies the server parameter notifyUrl into preferences
 * so the app can read that address after the tap. On API 26 and up it first creates the "notify"
 * channel, because the channel-based builder needs it.
 */
package app.shared.common.dependencies.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;

public class NotificationHelper {
    public static final String CHANNEL_ID = "notify";

    /**
     * 发送通知：点击经 SplashActivity 启动应用，并打开存下的 notifyUrl
     */
    public static void sendNotification(Context context) {
        // An absent parameter stores "" and overwrites whatever address an earlier send saved.
        PreferenceUtil.put("notifyUrl", BFYConfig.getOtherParamsForKey("notifyUrl", ""));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = context.getString(R.string.app_name);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every send; creating a channel whose id already exists keeps that
            // channel rather than adding a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, SplashActivity.class)
                .putExtra(SplashActivity.EXTRA_FROM_NOTIFY, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every send reuse one PendingIntent and
        // refresh its extras. FLAG_IMMUTABLE is required on API 31 and up.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The fixed id 1 makes each send replace the previous notification instead of adding
        // another.
        manager.notify(1, builder.build());
    }
}
