package com.aliyun.alink.linksdk.tools;

import com.aliyun.alink.linksdk.tools.log.ILogDispatcher;
import com.aliyun.alink.linksdk.tools.log.ILogUpload;
import com.aliyun.alink.linksdk.tools.log.LogStrategyType;
import com.aliyun.iot.aep.sdk.log.SdkLogConfig;

/**
 * 日志打印工具
 *
 */
public class IOTLog {

    /**
     * 打印 info 级别日志
     * @param TAG 模块
     * @param message 日志信息
     */
    public static void i(String TAG, String message){
        ALog.i(TAG,message);
    }

    /**
     * 打印 error 级别日志
     * @param TAG 模块
     * @param message 日志信息
     */
    public static void e(String TAG, String message){
        ALog.e(TAG,message);
    }

    /**
     * 打印 error 级别日志
     * @param TAG 模块
     * @param message 日志信息
     * @param t 异常
     */
    public static void e(String TAG, String message, Exception t){
        ALog.e(TAG,message, t);
    }

    /**
     * 打印 error 级别日志
     * @param TAG 模块
     * @param message 日志信息
     * @param t 附加信息
     */
    public static void e(String TAG, String message, String t){
        ALog.e(TAG,message, t);
    }

    /**
     * 打印 debug 级别日志
     * @param TAG 模块
     * @param message 日志信息
     */
    public static void d(String TAG, String message){
        ALog.d(TAG,message);
    }

    /**
     * 打印 warn 级别日志
     * @param TAG 模块
     * @param message 日志信息
     */
    public static void w(String TAG, String message){
        ALog.w(TAG,message);
    }

    /**
     * 日志初始化
     * @param logDispatcher 日志输出接口实现
     * @param logUpload 日志上传接口实现
     */
    public static void init(ILogDispatcher logDispatcher, ILogUpload logUpload) {
        // SdkLogConfig and ALog each get their own level, so both are set to 1; ALog's level is
        // applied last, after its strategy, upload and dispatcher.
        SdkLogConfig.setLevel((byte) 1);
        SdkLogConfig.setLogCloud(new LogCloud());
        ALog.setLogStrategyType(LogStrategyType.REALTIME_STRATEGY);

        // A null upload or dispatcher is skipped, so whatever ALog already holds stays in place
        // rather than being cleared.
        if (logUpload != null) {
            ALog.setLogUpload(logUpload);
        }

        if (logDispatcher != null) {
            ALog.setLogDispatcher(logDispatcher);
        }

        ALog.setLevel((byte) 1);
    }

    /**
     * 设置日志输出方式
     * @param iLogDispatcher 日志输出接口实现
     */
    public static void setLogDispatcher(ILogDispatcher iLogDispatcher) {
        // Unlike init, null is passed straight through to ALog here.
        ALog.setLogDispatcher(iLogDispatcher);
    }

    /**
     * 设置日志上传方式
     * @param iLogUpload 日志上传接口实现
     */
    public static void setLogUpload(ILogUpload iLogUpload) {
        ALog.setLogUpload(iLogUpload);
    }
}
