/*
 * Runs a printer data bridge for the life of a foreground service. onCreate hands the bridge the
 * static workspace path, calls setUpBridge(0) and broadcasts the returned int under
 * MAIN_PORT_ACTION with extra "port". It then registers a receiver for REBOOT_ACTION and goes to
 * the foreground with the notification from NotificationHelper. On each reboot broadcast the
 * receiver shuts the bridge down and, 1000 ms later on the handler, sets it up again and
 * broadcasts the new port under SETTINGS_PORT_ACTION instead. onDestroy drops pending posts, shuts
 * the bridge down and unregisters the receiver.
 */
package com.syrerex.data_bridge;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.syrerex.printer.databridge.PrinterDataBridgeApi;

public class DataBridgeService extends Service {
    /**
     * Static and read only in onCreate, so setWorkspacePath has to run before the service is
     * created for a new path to reach setWorkspace; rebuilds do not pass it again.
     */
    public static String workspacePath = "/storage/emulated/0/Sunvalley/Anjou/workspace";

    private PrinterDataBridgeApi printerBridge;
    private DataBridgeReceiver receiver;
    /**
     * Built with no looper argument, so it posts to the thread that constructs the service;
     * onDestroy clears it so no delayed rebuild outlives the service.
     */
    private final Handler handler = new Handler();
    /**
     * Holds whatever setUpBridge last returned; each reboot broadcast overwrites it.
     */
    private int port;
    private final IBinder binder = new LocalBinder();//定义IBinder给Service的交互
    private NotificationHelper notificationHelper = null;

    /** 向主、设置发送端口 */
    public static final String MAIN_PORT_ACTION = "com.project.nailpersonal.receiver.main.port";
    /**
     * Receivers of both actions read the value from the int extra "port"; the main action is sent
     * only once per creation, later rebuilds use this one.
     */
    public static final String SETTINGS_PORT_ACTION = "com.project.nailpersonal.receiver.settings.port";
    /** 桥重置 */
    public static final String REBOOT_ACTION = "com.project.nailpersonal.bridge_reboot";

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("DataBridgeService", "onCreate()");

        // The workspace is set before setUpBridge so the bridge is built with it, and the receiver
        // is registered only after printerBridge is assigned, which sendSettingsPort relies on.
        printerBridge = new PrinterDataBridgeApi();
        printerBridge.setWorkspace(workspacePath);
        port = printerBridge.setUpBridge(0);
        Intent intentPort = new Intent(MAIN_PORT_ACTION);
        intentPort.putExtra("port",port);
        sendBroadcast(intentPort);
        registerRebootReceiver();
        notificationHelper = new NotificationHelper(this);
        startForeground(NotificationHelper.NOTIFICATION_ID, notificationHelper.buildNotification());
    }

    /**
    * 注册桥重启广播
    */
    private void registerRebootReceiver(){
        receiver = new DataBridgeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(REBOOT_ACTION);
        // Not exported, so only broadcasts from this app itself are delivered to the receiver.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
    * 关闭桥接
    */
    private void stopPrinterBridge() {
        if (null != printerBridge) printerBridge.shutdownBridge();
    }

    /**
    * 重新建立桥接并发送端口
    */
    private void sendSettingsPort() {
        port = printerBridge.setUpBridge(0);
        Intent intent = new Intent(SETTINGS_PORT_ACTION);
        intent.putExtra("port",port);
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("DataBridgeService", "onStartCommand()");
        // The system will not recreate the service on its own after killing it; it lives again
        // only when started or bound anew.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d("DataBridgeService", "onTaskRemoved()");
        // Stops the service when the user removes the app's task, which leads to onDestroy and the
        // bridge shutdown.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        Log.d("DataBridgeService", "onDestroy()");
        // Removing queued posts first keeps a pending sendSettingsPort from setting the bridge up
        // again after it has been shut down here.
        handler.removeCallbacksAndMessages(null);
        if (null != printerBridge) printerBridge.shutdownBridge();
        if (receiver != null) unregisterReceiver(receiver);
        notificationHelper = null;
        super.onDestroy();
    }

    /**
     * Handing back the service object directly works only for clients in the same process.
     */
    public class LocalBinder extends Binder {//新建一个Binder子类,对外提供本Service对象
        public DataBridgeService getService() {
            return DataBridgeService.this;//返回这个Service对象，来实现外部访问本Service内的数据资源……
        }
    }

    public static void setWorkspacePath(String workspacePath) {
        DataBridgeService.workspacePath = workspacePath;
    }

    /**
    * 接收重置桥接
    */
    public class DataBridgeReceiver extends BroadcastReceiver {

        /**
         * Each broadcast posts its own delayed rebuild, so two broadcasts within one second give
         * two setUpBridge calls and two port broadcasts.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // 刷新桥命令（先关闭打印桥)
            stopPrinterBridge();
            // 重新设置端口
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendSettingsPort();
                }
            }, 1000);
        }
    }
}
