/*
 * Static helpers the screens call for small platform tasks: part of the database name, short
 * toasts, sharing text, checking connectivity and opening a link in whichever app handles it.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public class AppUtil {

	/**
	 * Middle step of the name built in PrefsHelper.getDbName.
	 */
	public static String appendSuffix(String s) {
		// Returns a new string with a fixed tail added; the argument itself is left as it is.
		return s.concat("nhi");
	}

	public static void showMessage(Activity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static void shareText(Activity activity, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivity(Intent.createChooser(intent, null));
	}

	public static boolean isOnline(Activity activity) {
		ConnectivityManager manager = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// With no active network the manager gives null, so having no connection reads as offline
		// rather than failing.
		return info != null && info.isConnected();
	}

	public static void openLink(Activity activity, String link) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
