/*
 * Gets one position fix per request. The listener registered in the constructor stops the client
 * on the first reply and hands it to whichever callback startLocation stored last. The constructor
 * also passes the context to BaiduSearch, whose search needs it.
 */
package com.android.commonbase.Utils.Baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * One-shot position request; one instance can be asked again later.
 */
public class BaiduLocation {

    public interface LocationCallback {
        void onSuccess(BDLocation location);

        void onFailed();
    }

    private final LocationClient client;
    private LocationCallback callback;

    public BaiduLocation(Context context) {
        client = new LocationClient(context.getApplicationContext());
        BaiduSearch.init(context);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping on each reply is what makes a request one-shot; a later startLocation
                // starts the client again.
                client.stop();
                if (callback == null) {
                    return;
                }
                if (location != null) {
                    callback.onSuccess(location);
                } else {
                    callback.onFailed();
                }
            }
        });
    }

    public void startLocation(LocationCallback callback) {
        // Set before start so the reply finds it; calling again replaces the earlier callback.
        this.callback = callback;
        client.start();
    }
}
