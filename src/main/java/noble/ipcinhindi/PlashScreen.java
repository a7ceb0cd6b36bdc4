package noble.ipcinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class PlashScreen extends BaseActivity {

	/**
	 * Null until onCreate runs; DescScreen.isDataValid reads it.
	 */
	private static String appPackage;

	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plash_screen);
		appPackage = getPackageName();
		// After 4000 ms opens HomeScreen and finishes, so back never returns here; onDestroy
		// drops the pending open.
		handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(getActivity(), HomeScreen.class));
				finish();
			}
		}, 4000L);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	public static String getAppPackage() {
		return appPackage;
	}
}
