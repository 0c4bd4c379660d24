package com.brsdk.android;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the BRSdk channel SDK's Application (the real SDK can't be had here): it only logs its start.
 */
public class BRApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("BRSdk", "BRApplication.onCreate");
	}
}
