/*
 * Builds the notification that DataBridgeService passes to startForeground. On API 26 and later
 * buildNotification first makes sure a low-importance channel with channelId exists, creating it
 * only when the manager has none, with lights, vibration and badge off. The notification itself
 * has the launcher icon, empty title and text, no timestamp and public visibility. The builder
 * from the latest build is kept and, with the manager, exposed to package code.
 */
package com.syrerex.data_bridge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

class NotificationHelper {

    /**
     * The id startForeground uses; posting through getNotificationManager with the same id
     * replaces this notification instead of adding one.
     */
    static final int NOTIFICATION_ID = 1001;

    private Context context;
    private final DataBridgeService service;
    private final NotificationManager notificationManager;
    /**
     * Shared by createChannel and the builder, so both must use this one value for the
     * notification to land in the channel.
     */
    private final String channelId = "com.android.data.bridge.CHANNEL_ID";
    private final int requestCode = 100;

    private NotificationCompat.Builder builder;

    NotificationHelper(@NonNull DataBridgeService service) {
        this.service = service;
        this.notificationManager = (NotificationManager) service
          .getSystemService(Context.NOTIFICATION_SERVICE);

        context = service.getBaseContext();
    }

    /**
     * api26以上的通知channel
     */
    @RequiresApi(26)
    private void createChannel() {

        NotificationChannel notificationChannel = notificationManager
          .getNotificationChannel(channelId);
        // An existing channel is left untouched, so changes made to it after creation are not
        // overwritten.
        if (notificationChannel == null) {
            //设置通知渠道的id和名称（用户可见）
            notificationChannel = new NotificationChannel(channelId, "data_bridge"
              , NotificationManager.IMPORTANCE_LOW);
            //设置通知显示的描述（用户可见）
            notificationChannel.setDescription("data_bridge");
            //关闭指示灯
            notificationChannel.enableLights(false);
            //关闭振动
            notificationChannel.enableVibration(false);
            //不显示角标
            notificationChannel.setShowBadge(false);

            // 向通知管理器：创建/修改 通知渠道
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Each call replaces the stored builder, so getBuilder returns the one from the latest call
     * and null before the first.
     */
    Notification buildNotification() {
        builder = new NotificationCompat.Builder(this.service
          , channelId);

        // Channels exist only from API 26; on older releases the builder's channel id goes unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        builder.setShowWhen(false).setSmallIcon(R.mipmap.ic_launcher)
          .setContentTitle("")
          .setContentText("")
          .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        return builder.build();
    }

    final NotificationCompat.Builder getBuilder() {
        return builder;
    }

    final NotificationManager getNotificationManager() {
        return notificationManager;
    }
}
