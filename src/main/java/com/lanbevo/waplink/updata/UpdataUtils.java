/*
 * Entry points for the update check, which is delegated to UpdataManager, and for this package's
 * versionName, which is an empty string when the package lookup fails.
 */
package com.lanbevo.waplink.updata;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class UpdataUtils {

	public static void checkUpdate(Activity activity) {
		UpdataManager.newInstance(activity).checkUpdate();
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

}
