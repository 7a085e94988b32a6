/*
 * Builds Retrofit service proxies with Gson conversion and RxJava 2 call adapters, mostly over one
 * shared OkHttp client. Base URLs come from static settings made through setBaseUrl and
 * setAppHost, or, for the proxy and Mi services, from ConstantService's current host code and
 * local server. getCachedService and getCachedLongTimeoutService keep one proxy per class in a
 * shared map, while the create methods build a new proxy on each call. Every entry point first
 * records the application context, which buildClient hands to SslUtils when a client is built.
 * Cached proxies keep the base URL they were built with until clearCache empties the map.
 */
package com.android.commonbase.Utils.Net.Retrofit;

import android.content.Context;

import com.android.commonbase.Api.vava.RequestImpl.ConstantService;
import com.android.commonbase.Utils.Utils.SslUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * Last application context passed to any entry point, overwritten on each call, including with
     * null; buildClient reads it for the SSL socket factory.
     */
    private static Context context;

    /**
     * Keyed by class name. getCachedService and getCachedLongTimeoutService share this map, and
     * the long-timeout getter uses its own key so each keeps its own client and timeout.
     */
    private static HashMap<String, Object> serviceCache = new HashMap<>();

    // 添加防止多线程对缓存操作的原子锁
    private static final Object lock = new Object();
    /**
     * 清空缓存中的Service对象
     *
     * 当{@link Retrofit.Builder#baseUrl(String)}发生变化时可调用此方法恢复原始状态用于重新构建Service对象
     */
    public static void clearCache() {
        // Only the cached proxies are dropped; the shared httpClient and the URL settings stay, so
        // the next cached call rebuilds its proxy with the current baseUrl.
        synchronized (lock) {
            serviceCache.clear();
        }

    }


    /**
     * All three start empty until their setters run; h5Host is only stored and returned by this
     * class.
     */
    private static String baseUrl = "";
    private static String h5Host = "";
    private static String appHost = "";

    /**
     * Shared 30-second client, built lazily by getDefaultClient and used by every service except
     * the long-timeout ones.
     */
    private static OkHttpClient httpClient = null;

    /**
     * Builds a new, uncached service on every call. The base URL is chosen from
     * ConstantService.sCurrentHost, and unlisted values keep the first assignment; a local server
     * set through ConstantService replaces it.
     */
    public static <T> T createProxyService(Context context, Class<T> clazz) {
        RetrofitManager.context = appContext(context);
        String mBaseUrl = "https://env-proxy-uat.backend.example";
        // Codes 1001 and 1009 select the -dev host, 1006 and 1010 the -uat host, which is also the
        // default, and 1007 and 1011 the host with no suffix.
        switch (ConstantService.sCurrentHost) {
            case 1001:
                mBaseUrl = "https://env-proxy-dev.backend.example";
                break;
            case 1006:
                mBaseUrl = "https://env-proxy-uat.backend.example";
                break;
            case 1007:
                mBaseUrl = "https://env-proxy.backend.example";
                break;
            case 1009:
                mBaseUrl = "https://env-proxy-dev.backend.example";
                break;
            case 1010:
                mBaseUrl = "https://env-proxy-uat.backend.example";
                break;
            case 1011:
                mBaseUrl = "https://env-proxy.backend.example";
                break;

        }
        // A non-null local server overrides the host code whatever its value.
        if (ConstantService.getLocalServer() != null) {
            mBaseUrl = ConstantService.getLocalServer();
        }
        Logger.log("HTTP_VAVA_HOST = " + mBaseUrl, LogLevel.HTTP);
        synchronized (lock) {
            return new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(getDefaultClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(clazz);
        }

    }


    /**
     * Builds a new, uncached proxy on the current baseUrl at each call, reusing the shared client.
     */
    public static <T> T createService(Context context, Class<T> clazz) {
        Logger.log("HTTP_VAVA_HOST = " + baseUrl, LogLevel.HTTP);
        RetrofitManager.context = appContext(context);
        synchronized (lock) {
            return new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getDefaultClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(clazz);
        }
    }


    /**
     * Update checks: a new, uncached service on the app (OTA) host set by ConstantService.
     */
    public static <T> T createUpdateService(Context context, Class<T> clazz) {
        RetrofitManager.context = appContext(context);
        Logger.log("HTTP_VAVA_HOST = " + appHost, LogLevel.HTTP);
        synchronized (lock) {
            return new Retrofit.Builder()
                    .baseUrl(appHost)
                    .client(getDefaultClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(clazz);
        }
    }

    /**
     * Keeps only the application-level context in the static field; a null context stays null.
     */
    private static Context appContext(Context context) {
        return context == null ? null : context.getApplicationContext();
    }

    /**
     * Each call makes a new client. timeOutSecond sets the read and write timeouts, while the
     * connect timeout keeps OkHttp's default. NetworkInterceptor runs on each network request, and
     * TLS uses the socket factory, trust manager and hostname verifier from SslUtils.
     */
    private static OkHttpClient buildClient(int timeOutSecond) {

        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetworkInterceptor())
                .sslSocketFactory(SslUtils.getSslSocketFactory(context), SslUtils.getTrustManager())
                .hostnameVerifier(SslUtils.getHostnameVerifier())


                .readTimeout(timeOutSecond, TimeUnit.SECONDS)
                .writeTimeout(timeOutSecond, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 获取30秒超时的默认客户端
     */
    private static OkHttpClient getDefaultClient() {
        // Every caller in this class holds lock here, which keeps this lazy check from building
        // two clients on concurrent first calls.
        if (httpClient == null) {
            httpClient = buildClient(30);
        }
        return httpClient;
    }

    /**
     * Returns the proxy cached under the class name, building it on the first request with baseUrl
     * and the default client. A later setBaseUrl does not reach a proxy that is already cached
     * until clearCache runs.
     */
    public static <T> T getCachedService(Context context, Class<T> clazz) {
        Logger.log("HTTP_VAVA_HOST = " + baseUrl, LogLevel.HTTP);

        RetrofitManager.context = appContext(context);
        // Read and put under the lock so only one service is built per class.
        Object service;
        synchronized (lock) {
            service = serviceCache.get(clazz.getName());
            if (service == null) {
                service = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(getDefaultClient())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(clazz);
                serviceCache.put(clazz.getName(), service);
            }
        }

        // The unchecked cast holds because only a proxy created for this class is stored under its
        // name.
        return (T) service;
    }

    /**
     * Caches like getCachedService, under the class name plus "#long", but each first build gets
     * its own new client, so every class cached here has a separate client.
     */
    public static <T> T getCachedLongTimeoutService(Context context, Class<T> clazz) {
        RetrofitManager.context = appContext(context);
        Object service;
        synchronized (lock) {
            service = serviceCache.get(clazz.getName() + "#long");
            if (service == null) {
                service = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(buildClient(4 * 60 + 10))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(clazz);
                serviceCache.put(clazz.getName() + "#long", service);
            }
        }
        return (T) service;
    }


    /*
     * 米服务, 地址按当前环境选择
     * */
    public static <T> T createMiService(Context context, Class<T> clazz) {
        // Host selection follows createProxyService with the mi-api hosts: 1001 and 1009 give
        // -dev-k8s, 1006 and 1010 give -uat, which is also the default, and 1007 and 1011 give the
        // unsuffixed host; a non-null local server overrides all of them.
        RetrofitManager.context = appContext(context);
        String mBaseUrl = "https://mi-api-uat.backend.example/";
        switch (ConstantService.sCurrentHost) {
            case 1001:
                mBaseUrl = "https://mi-api-dev-k8s.backend.example/";
                break;
            case 1006:
                mBaseUrl = "https://mi-api-uat.backend.example/";
                break;
            case 1007:
                mBaseUrl = "https://mi-api.backend.example/";
                break;
            case 1009:
                mBaseUrl = "https://mi-api-dev-k8s.backend.example/";
                break;
            case 1010:
                mBaseUrl = "https://mi-api-uat.backend.example/";
                break;
            case 1011:
                mBaseUrl = "https://mi-api.backend.example/";
                break;
        }
        if (ConstantService.getLocalServer() != null) {
            mBaseUrl = ConstantService.getLocalServer();
        }
        Logger.log("HTTP_VAVA_HOST = " + mBaseUrl, LogLevel.HTTP);
        synchronized (lock) {
            return new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(getDefaultClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(clazz);
        }
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Takes effect on createService and on proxies cached afterwards; proxies already cached keep
     * the old URL until clearCache.
     */
    public static void setBaseUrl(String baseUrl) {
        RetrofitManager.baseUrl = baseUrl;
    }

    public static String getH5Host() {
        return h5Host;
    }

    public static void setH5Host(String h5Host) {
        RetrofitManager.h5Host = h5Host;
    }

    public static String getAppHost() {
        return appHost;
    }

    /**
     * createUpdateService reads this at each call, so a change applies to the next update service
     * built.
     */
    public static void setAppHost(String appHost) {
        RetrofitManager.appHost = appHost;
    }
}
