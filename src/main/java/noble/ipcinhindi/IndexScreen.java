/*
 * Lists every item from its own DatabaseHelper and publishes the list in AppState.indexItems. A
 * tap stores the item's id in AppState.bookmarkIndex, which DescScreen reads as its starting
 * index, and opens DescScreen through the ScreenTracker; Back routes a HomeScreen intent through
 * the tracker the same way. The tracker follows pause, resume and destroy, and the database is
 * closed on destroy.
 */
package noble.ipcinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.AppState;
import adapter.IndexAdapter;
import tracking.ScreenTracker;

import java.util.ArrayList;

public class IndexScreen extends BaseActivity {

	DatabaseHelper database;
	TextView titleText;
	ImageView titleImage;
	ListView listView;
	IndexAdapter adapter;
	ArrayList<DataItem> items;

	ScreenTracker tracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_screen);

		database = new DatabaseHelper(this);
		database.copyDatabaseIfMissing();
		database.openDatabase();
		bindViews();
		items = database.loadAllItems();
		AppState.indexItems = items;
		titleImage.setVisibility(View.VISIBLE);

		adapter = new IndexAdapter(getActivity(), items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), DescScreen.class);
				// The item's id, not its list position, is stored; DescScreen uses it as the
				// category and, minus one, as an index into all items.
				AppState.bookmarkIndex = items.get(position).getId();
				openIntent(intent);
			}
		});

		initTracker();
	}

	void initTracker() {
		tracker = new ScreenTracker(this, "IndexScreen", ScreenTracker.indexScreenKey);
	}

	void bindViews() {
		titleText = (TextView) findViewById(R.id.txt_title);
		titleImage = (ImageView) findViewById(R.id.img_title);
		listView = (ListView) findViewById(R.id.index_lv);
	}

	void openIntent(Intent i) {
		// Opening DescScreen and returning home use two different tracker calls.
		tracker.trackIntentTo(i);
	}

	void openHome(Intent i) {
		tracker.trackIntent(i);
	}

	@Override
	public void onBackPressed() {
		Intent i = new Intent(getActivity(), HomeScreen.class);
		openHome(i);
	}

	/**
	 * The first piece of the name PrefsHelper.getDbName assembles.
	 */
	public static String getDbPrefix() {
		return "nob";
	}

	@Override
	protected void onPause() {
		tracker.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		tracker.resume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		tracker.destroy();
		// Closes the database this screen opened in onCreate.
		database.database.close();
		super.onDestroy();
	}
}
