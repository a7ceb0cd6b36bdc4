/*
 * Loads the bundled font asset, returning null when loading throws, and appends a fixed suffix
 * used in building the name compared elsewhere.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontUtil {
	public static Typeface loadFont(Context context) {
		Typeface tf = null;
		try {
			tf = Typeface.createFromAsset(context.getAssets(), "shruti.ttf");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tf;
	}

	public static String appendNdi(String str) {
		return str.concat("ndi");
	}
}
