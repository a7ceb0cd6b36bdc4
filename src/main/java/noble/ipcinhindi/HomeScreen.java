/*
 * Home menu: onCreate sets CryptoUtil.key from a string resource, fills ScreenTracker's static
 * settings from a DataLoader and starts tracking. The browse button sets the mode and runs a
 * one-shot LoadTask that replaces the shared AppState.database helper on a background thread, then
 * starts IndexScreen and finishes. The bookmark button opens DescScreen directly when a bookmark
 * is stored. Rate and more-apps open store links only when online.
 */
package noble.ipcinhindi;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.util.AppState;
import app.util.AppUtil;
import app.util.CryptoUtil;
import app.util.PrefsHelper;
import tracking.DataLoader;
import tracking.ScreenTracker;

public class HomeScreen extends BaseActivity {

	ImageView sanhitaButton, bookButton, rateButton, moreAppButton;
	Animation clickAnimation;
	LoadTask loadTask;
	DatabaseHelper database;
	Intent nextIntent;

	int[] drawableIds = new int[] { R.drawable.back_index_lv, R.drawable.book1,
			R.drawable.book_0, R.drawable.book_1, R.drawable.d_fav,
			R.drawable.d_next, R.drawable.d_prev, R.drawable.d_rate,
			R.drawable.d_share, R.drawable.d_zoomin, R.drawable.d_zoomout,
			R.drawable.home_book, R.drawable.home_ipc,
			R.drawable.home_moreapp, R.drawable.home_rate, R.drawable.v_fav,
			R.drawable.v_next, R.drawable.v_prev, R.drawable.v_share,
			R.drawable.v_zoomin, R.drawable.v_zoomout, R.drawable.fav,
			R.drawable.fav1, R.drawable.next, R.drawable.next1,
			R.drawable.prev, R.drawable.prev1, R.drawable.share,
			R.drawable.share1, R.drawable.zoomin, R.drawable.zoomin1,
			R.drawable.zoomout, R.drawable.zoomout1 };

	DataLoader loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);

		sanhitaButton = (ImageView) findViewById(R.id.home_sanhita);
		bookButton = (ImageView) findViewById(R.id.home_book);
		rateButton = (ImageView) findViewById(R.id.home_rate);
		moreAppButton = (ImageView) findViewById(R.id.home_moreapp);
		// The tapped button fades from opaque to transparent over 300 ms.
		clickAnimation = new AlphaAnimation(1.0f, 0.0f);
		clickAnimation.setDuration(300);
		// An AsyncTask instance can run only once, so this single task is status-checked before
		// execute.
		loadTask = new LoadTask();
		sanhitaButton.setOnClickListener(createClickListener());
		rateButton.setOnClickListener(createClickListener());
		bookButton.setOnClickListener(createClickListener());
		moreAppButton.setOnClickListener(createClickListener());

		// Decryption key is derived from a string resource
		CryptoUtil.key = DatabaseHelper.decodeBase64Layers(getResources()
				.getString(R.string.data));

		loader = new DataLoader();
		initData();
	}

	/**
	 * The static tracker settings are filled before start and before IndexScreen or DescScreen
	 * build trackers from the index and desc keys.
	 */
	void initData() {
		ScreenTracker.appVersion = loader.loadAppVersion();
		ScreenTracker.trackingId = loader.loadTrackingId();
		ScreenTracker.userId = loader.loadUserId();
		ScreenTracker.deviceId = loader.loadDeviceId();
		ScreenTracker.language = loader.loadLanguage();
		ScreenTracker.region = loader.loadRegion();
		ScreenTracker.indexScreenKey = loader.loadIndexKey();
		ScreenTracker.descScreenKey = loader.loadDescKey();
		ScreenTracker.start(getActivity());
	}

	public View.OnClickListener createClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(clickAnimation);
				switch (v.getId()) {

				case R.id.home_sanhita:
					nextIntent = new Intent(getActivity(), IndexScreen.class);
					// nextIntent is set before the task runs because openNextScreen starts it
					// after loading.
					AppState.mode = "sanhita";
					// A tap while the task runs or after it ends starts nothing more.
					if (loadTask.getStatus() == AsyncTask.Status.PENDING)
						loadTask.execute();
					break;
				case R.id.home_book:
					nextIntent = new Intent(getActivity(), DescScreen.class);
					AppState.mode = "fav";
					// 0 means no bookmark, the value DescScreen stores when one is cleared.
					AppState.bookmarkIndex = PrefsHelper.loadInt(getActivity(), "bookmark", 0);
					if (AppState.bookmarkIndex != 0) {
						startActivity(nextIntent);
						// Home is finished so it leaves the back stack once DescScreen opens.
						finish();
					} else
						AppUtil.showMessage(getActivity(), getResources().getString(R.string.no_bookmark));
					break;
				case R.id.home_rate:
					// Without a connection only a message is shown and no link is opened.
					if (AppUtil.isOnline(getActivity()))
						AppUtil.openLink(getActivity(),
								"market://details?id=noble.ipcinhindi");
					else
						AppUtil.showMessage(getActivity(), getResources()
								.getString(R.string.no_internet));
					break;
				case R.id.home_moreapp:
					if (AppUtil.isOnline(getActivity()))
						AppUtil.openLink(getActivity(),
								"market://search?q=pub:Sample+Studio");
					else
						AppUtil.showMessage(getActivity(), getResources()
								.getString(R.string.no_internet));
					break;
				}
			}
		};
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	class LoadTask extends AsyncTask<String, String, String> {

		/**
		 * Looked up when the task is built in onCreate, after setContentView, so the view exists.
		 */
		ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);

		@Override
		protected String doInBackground(String... params) {
			// Runs off the main thread, so the database copy and open do not block the UI.
			return loadDatabase(params);
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs on the main thread once loading ends, where starting an activity is allowed.
			openNextScreen(result);
		}

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onProgressUpdate(String... text) {
			onProgressStep(text);
		}

		protected String loadDatabase(String... params) {
			// The helper from an earlier visit is closed before this one replaces it.
			if (AppState.database != null)
				AppState.database.database.close();
			AppState.database = new DatabaseHelper(getActivity());
			AppState.database.copyDatabaseIfMissing();
			AppState.database.openDatabase();
			// This screen's field points at the same shared helper; the empty result is ignored by
			// openNextScreen.
			database = AppState.database;
			return "";
		}

		protected void onProgressStep(String... text) {
		}

		protected void openNextScreen(String result) {
			getActivity().startActivity(nextIntent);
			getActivity().finish();
			// The bar is hidden after the next screen starts and home finishes.
			progressBar.setVisibility(View.GONE);
		}
	}
}
