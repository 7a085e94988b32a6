/*
 * Sends the device screen's server requests (bind, delete, list and rename) and manages a local
 * gRPC service connection. Each request builds a body and subscribes with a ResponseSubscriber
 * tied to the view's activity. On an access-token timeout, each request calls the same method
 * again with the same arguments. Results return through the caller's callback. The gRPC side uses
 * the shared GrpcManager singleton: startService initialises it with a host and port, and
 * stopService releases it. Device reachability checks are handed straight to OKHttpUtil.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.ResponseData;
import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.Utils.Net.Retrofit.ApiException;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.ABody.BodyDeviceBind;
import com.syrerex.anjounail.Api.ABody.BodyDeviceDelete;
import com.syrerex.anjounail.Api.ABody.BodyDeviceRename;
import com.syrerex.anjounail.Api.Home.BodyPage;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.OKHttpUtil;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import app.bridge.handler.GrpcManager;
import com.android.commonbase.preference.SharedPrefs;

import java.util.List;

import retrofit2.HttpException;

public class DevicePresenter<T extends MBaseImpl> extends MBasePresenter {

    /**
     * Loopback address, so by default the gRPC service is reached on this device itself.
     */
    public static final String HOST = "127.0.0.1";
    protected String host;
    /**
     * Used when no port has been saved under sp_grpc_service_local_port.
     */
    public static final int PORT = 52996;
    protected int port;

    public DevicePresenter(MvpView impl) {
        super(impl);
    }

    /**
     * Binds the device with this serial number, passing null as the body's second field. Success
     * reports an empty string. On failure, an ApiException gives its stateCode and message, an
     * HTTP error gives its status code as text and its message, and any other error gives "-1".
     */
    public void bindDevice(String sn, ResultCallback<String> callback){
        AnjouRequestFactory.bindDevice(new BodyDeviceBind(sn,null))
                .subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (callback!=null)callback.onSuccess("");
                    }
                    @Override
                    public void onAccessTokenTimeout() {
                        // Sends the request again after a token timeout; only the new request will
                        // call the callback.
                        bindDevice(sn,callback);
                    }
                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) { // 接口错误
                            ApiException error = (ApiException) t;
                            String errorMessage = error.getMessage();
                            if (callback!=null)callback.onFailed(error.stateCode,errorMessage);
                        } else if (t instanceof HttpException) { // 服务器错误
                            HttpException httpException = (HttpException) t;
                            if (callback!=null)callback.onFailed(String.valueOf(httpException.code()),httpException.message());
                        } else { // 未知错误
                            if (callback!=null)callback.onFailed("-1","undefine error");
                        }
                    }
                });
    }

    /**
     * Only success reaches the callback; errors fall through to the base subscriber's own
     * handling.
     */
    public void deleteDevices(List<String> deviceIds,SuccessCallback<String> callback){
        AnjouRequestFactory.deleteDevice(new BodyDeviceDelete(deviceIds))
                .subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (callback!=null)callback.onSuccess("");
                    }
                    @Override
                    public void onAccessTokenTimeout() {
                        deleteDevices(deviceIds,callback);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Requests one page by number and size and hands the response's data list to the callback.
     * That list may itself be null, and a null response skips the callback.
     */
    public void loadMyDevices(int pageNum,int pageSize,ResultCallback<List<Device>> callback){
        AnjouRequestFactory.myDevice(new BodyPage(pageNum,pageSize))
                .subscribe(new ResponseSubscriber<ResponseData<List<Device>>>(mImpl.getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseData<List<Device>> myDevice) {

                        if (callback!=null && myDevice!=null){
                            callback.onSuccess(myDevice.data);
                        }

                    }
                    @Override
                    public void onAccessTokenTimeout() {
                        loadMyDevices(pageNum,pageSize,callback);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    public void stopService() {
        // Releases the shared GrpcManager instance rather than a per-presenter one.
        GrpcManager.getInstance().release();
    }

    public void startService(Context context, GrpcManager.GrpcCallbackAdapter callback) {
        // The host keeps its value across calls and falls back to HOST only while empty. The port
        // is read from shared preferences on each start, so with nothing saved it is 52996.
        if (TextUtils.isEmpty(host)){
            host = HOST;
        }
        this.port = SharedPrefs.getInstance(mImpl.getActivity()).getInt("sp_grpc_service_local_port", PORT);
        GrpcManager.getInstance().init(context, host, port, callback);
    }

    public void renameDevice(String deviceId,String deviceName,SuccessCallback<String> callback){
        // Renames the given device. Success reports an empty string, a token timeout sends the
        // request again with the same arguments, and other errors go to the base subscriber.
        AnjouRequestFactory.renameDevice(new BodyDeviceRename(deviceId,deviceName)).subscribe(new ResponseSubscriber<BaseResponse>(mImpl.getActivity(),false) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (callback!=null)callback.onSuccess("");
            }
            @Override
            public void onAccessTokenTimeout() {
                renameDevice(deviceId,deviceName,callback);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    public void tryToConnectDevice(List<Device> mDataList, OKHttpUtil.OnResultListener listener) {
        // Passes the device list and listener straight to OKHttpUtil, which reports the outcome
        // through the listener.
        OKHttpUtil.tryToConnectDevice(mDataList,listener);
    }
}
