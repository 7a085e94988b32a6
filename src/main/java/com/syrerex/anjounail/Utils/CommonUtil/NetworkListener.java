/*
 * Watches connectivity broadcasts and tells a listener when the network becomes available. The
 * constructor records the current state, onResume registers the receiver for Wi-Fi and
 * connectivity actions and onPause unregisters it. The last known state is a static field shared
 * by every instance, and the listener is called with true only on a change from unavailable to
 * available.
 */
package com.syrerex.anjounail.Utils.CommonUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.android.commonbase.Utils.Utils.NetworkUtils;

public class NetworkListener {


	public NetworkListener(Context context) {
		super();
		this.context = context;
		registerReceiver = new NetBroadcastReceiver();
		isNetworkOk = NetworkUtils.isNetworkAvailable(context);
	}

	private static boolean isNetworkOk;
	private Context context;
	private NetBroadcastReceiver registerReceiver;

	public void onPause() {
		try {
			// Unregistering a receiver that is not registered throws; the catch makes an onPause
			// without a matching onResume harmless.
			context.unregisterReceiver(registerReceiver);
		} catch (Exception e) {
			CommonUtil.saveException(e);
		}
	}

	public void onResume() {

		IntentFilter intentFilter = new IntentFilter();

		intentFilter.addAction("android.net.wifi.STATE_CHANGE");
		intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		context.registerReceiver(registerReceiver, intentFilter);
	}

	public class NetBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			boolean isOk = NetworkUtils.isNetworkAvailable(context);
			if(isNetworkOk != isOk ){
				isNetworkOk = isOk ;
				if(isNetworkOk){
					if(listener != null){
						listener.onNetworkStateChange(true);
					}
				}

			}
	 
		}
	}

	private INetworkStatusListener listener;

	public void setListener(INetworkStatusListener listener) {
		this.listener = listener;
	}


	public interface INetworkStatusListener{
		public void onNetworkStateChange(boolean isNetWorkOk);
	}
}
