/*
 * Reads and writes integers in the default shared preferences, where the bookmark and text size
 * live, and builds the name that DescScreen compares with the package name.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import noble.ipcinhindi.DataItem;
import noble.ipcinhindi.DatabaseHelper;
import noble.ipcinhindi.IndexScreen;

public class PrefsHelper {
	public static void saveInt(Context context, String key, Integer value) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		// commit writes synchronously, so a loadInt right after sees the new value.
		editor.commit();
	}

	public static Integer loadInt(Context context, String key,
			Integer defaultValue) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		return prefs.getInt(key, defaultValue);
	}

	// Builds the expected name piece by piece from several classes
	public static String getDbName() {
		// The innermost call runs first: IndexScreen's prefix passes through each append in turn,
		// with FontUtil's applied last.
		return FontUtil.appendNdi(AppUtil.appendSuffix(DatabaseHelper
				.appendPciSuffix(DataItem.appendLeiSuffix(IndexScreen
						.getDbPrefix()))));
	}
}
