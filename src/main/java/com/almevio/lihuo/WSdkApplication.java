/*
 * Application class whose onCreate only runs BRApplication's onCreate.
 */
package com.almevio.lihuo;

import com.brsdk.android.BRApplication;

public class WSdkApplication extends BRApplication {
	
	@Override 
	public void onCreate() {
		super.onCreate();
	}
	 
	 

}
