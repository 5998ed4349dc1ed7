/*
 * One shared instance is kept, and each getInstance call replaces its ConnectivityManager, so
 * isOnline must come after getInstance.
 */
package com.mellato;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, through ConnectivityManager.
 */
public class AppStatus_ASB {

	private static AppStatus_ASB instance = new AppStatus_ASB();
	ConnectivityManager connectivityManager;

	public static AppStatus_ASB getInstance(Context context) {
		instance.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return instance;
	}

	public boolean isOnline() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return networkInfo != null && networkInfo.isConnected();
	}
}
