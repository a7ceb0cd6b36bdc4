package tracking;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the analytics service behind the screens: what it would send goes to
 * android.util.Log, and nothing leaves the device. The moves between screens are real.
 */
public class ScreenTracker {

	static final String TAG = "ScreenTracker";

	public static String appVersion;
	public static String trackingId;
	public static String userId;
	public static String deviceId;
	public static String language;
	public static String region;
	public static String indexScreenKey;
	public static String descScreenKey;

	Activity activity;
	String screenName;
	String key;

	public static void start(Activity activity) {
		Log.i(TAG, "start " + trackingId + " " + appVersion + " user " + userId
				+ " device " + deviceId + " " + language + "_" + region + " at "
				+ activity.getClass().getSimpleName());
	}

	public ScreenTracker(Activity activity, String screenName, String key) {
		this.activity = activity;
		this.screenName = screenName;
		this.key = key;
		send("open");
	}

	/**
	 * Records a move back, opens that screen and finishes this one.
	 */
	public void trackIntent(Intent intent) {
		move("back to ", intent);
	}

	/**
	 * Records a move forward, opens that screen and finishes this one.
	 */
	public void trackIntentTo(Intent intent) {
		move("to ", intent);
	}

	void move(String how, Intent intent) {
		send(how + intent.getComponent().getShortClassName());
		activity.startActivity(intent);
		activity.finish();
	}

	public void pause() {
		send("pause");
	}

	public void resume() {
		send("resume");
	}

	public void destroy() {
		send("destroy");
	}

	void send(String event) {
		Log.i(TAG, key + " " + screenName + " " + event);
	}
}
