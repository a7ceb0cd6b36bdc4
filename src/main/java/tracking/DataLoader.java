package tracking;

import android.os.Build;

import java.util.Locale;

/**
 * Gives ScreenTracker its settings: from the platform where it has one, else a fixed value of
 * its own. It asks no server.
 */
public class DataLoader {

	public String loadAppVersion() {
		return "1.0";
	}

	public String loadTrackingId() {
		return "ipcinhindi";
	}

	public String loadUserId() {
		return "anonymous";
	}

	public String loadDeviceId() {
		return Build.MODEL;
	}

	public String loadLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public String loadRegion() {
		return Locale.getDefault().getCountry();
	}

	public String loadIndexKey() {
		return "index";
	}

	public String loadDescKey() {
		return "desc";
	}
}
