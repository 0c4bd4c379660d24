package com.almevio.lihuo.a;

import android.content.Context;

/**
 * Looks up the app's resources by type and name, in the context's package.
 */
public class ResourceUtil {

	/**
	 * @return the resource id, or 0 when the app has no such resource
	 */
	public static int getId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
