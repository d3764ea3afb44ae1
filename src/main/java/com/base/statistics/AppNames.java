/*
 * Caches each app's display label by package name, so later lookups return the stored string
 * instead of loading the label again through the package manager.
 */
package com.base.statistics;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Hashtable;

public class AppNames {

	final static Hashtable<String, String> APP_NAME_CACHE = new Hashtable<String, String>();

	public static String getLabel(PackageManager pm, PackageInfo info) {
		if (APP_NAME_CACHE.containsKey(info.packageName)) {
			return APP_NAME_CACHE.get(info.packageName);
		}

		// The label stored for a package is returned for all later calls, regardless of which
		// PackageManager is passed.
		String result = info.applicationInfo.loadLabel(pm).toString();
		APP_NAME_CACHE.put(info.packageName, result);
		return result;
	}

}
