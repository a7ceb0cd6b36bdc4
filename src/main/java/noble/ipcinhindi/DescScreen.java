/*
 * Shows one numbered entry at a time, starting from the index left in AppState.bookmarkIndex and
 * using its own DatabaseHelper. showPage loads that index's items into AppState.descItems, sets
 * title and header from the all-items list, and installs a fresh adapter. The button listener
 * steps the index within 1 to 26, toggles the single stored bookmark, changes the shared text size
 * in steps of 2 and saves it, or shares a store link. A ScreenTracker follows pause, resume and
 * destroy, and Back hands an IndexScreen intent to it.
 */
package noble.ipcinhindi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.AppState;
import app.util.AppUtil;
import app.util.PrefsHelper;
import adapter.DescAdapter;
import tracking.ScreenTracker;

import java.util.ArrayList;

public class DescScreen extends BaseActivity {

	DatabaseHelper dbHelper;
	TextView titleText;
	TextView headerTitle;
	ImageView titleImage;
	ImageView prevButton;
	ImageView nextButton;
	ImageView zoomInButton;
	ImageView zoomOutButton;
	ImageView shareButton;
	ImageView favButton;
	ListView listView;
	DescAdapter adapter;
	ArrayList<DataItem> allItems;
	ArrayList<DataItem> pages;
	View headerView;
	int position;

	ScreenTracker tracker;

	// True when the assembled name matches the installed package name
	public static boolean isDataValid() {
		// The package name is stored in PlashScreen.onCreate; until then getAppPackage returns
		// null and this is false.
		return PrefsHelper.getDbName().equals(PlashScreen.getAppPackage());
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desc_screen);

		dbHelper = new DatabaseHelper(this);
		// Copy-then-open is the same order IndexScreen and HomeScreen use before reading items.
		dbHelper.copyDatabaseIfMissing();
		dbHelper.openDatabase();

		bindViews();

		// showPage reads this list at position - 1, so index 1 maps to the first item.
		allItems = dbHelper.loadAllItems();

		titleImage.setVisibility(View.VISIBLE);
		favButton.setOnClickListener(createClickListener());
		prevButton.setOnClickListener(createClickListener());
		nextButton.setOnClickListener(createClickListener());
		zoomInButton.setOnClickListener(createClickListener());
		zoomOutButton.setOnClickListener(createClickListener());
		shareButton.setOnClickListener(createClickListener());

		// headerTitle must exist before updateTextSize and showPage below write to it.
		headerView = getLayoutInflater().inflate(R.layout.view_desc_title, null);
		headerTitle = (TextView) headerView.findViewById(R.id.desc_txt_title);
		// Restores the saved size, 21 when nothing is stored, into the shared value the zoom
		// buttons change.
		AppState.textSize = PrefsHelper.loadInt(getActivity(), "textsize", 21);
		updateTextSize();

		// The header is added before showPage sets the first adapter, which older Android versions
		// require.
		listView.addHeaderView(headerView);

		// A value of 0 would make showPage read allItems at -1; HomeScreen opens this screen only
		// with a nonzero bookmark.
		position = AppState.bookmarkIndex;

		showPage();
		// The tracker is created last, and onPause, onResume, onDestroy and Back all use it.
		initTracker();
	}

	void initTracker() {
		tracker = new ScreenTracker(this, "DescScreen", ScreenTracker.descScreenKey);
	}

	void bindViews() {
		titleText = (TextView) findViewById(R.id.txt_title);
		titleImage = (ImageView) findViewById(R.id.img_title);
		prevButton = (ImageView) findViewById(R.id.prev);
		nextButton = (ImageView) findViewById(R.id.next);
		zoomInButton = (ImageView) findViewById(R.id.zoomin);
		zoomOutButton = (ImageView) findViewById(R.id.zoomout);
		shareButton = (ImageView) findViewById(R.id.share);
		favButton = (ImageView) findViewById(R.id.fav);
		listView = (ListView) findViewById(R.id.desc_lv);
	}

	/**
	 * Each page change replaces the adapter rather than updating the old one.
	 */
	void showPage() {
		pages = dbHelper.loadItemsByCategory(position);
		AppState.descItems = pages;
		titleText.setText(allItems.get(position - 1).getTitle());
		headerTitle.setText(allItems.get(position - 1).getSubTitle()
				.replace("- ", ""));
		adapter = new DescAdapter(getActivity());
		listView.setAdapter(adapter);
		// The bookmark preference holds one index, with 0 meaning none, so the icon is filled only
		// on that entry.
		if (PrefsHelper.loadInt(getActivity(), "bookmark", 0) == position)
			showBookmarked();
		else
			showNotBookmarked();
	}

	/**
	 * Every call returns a new listener; one switch on the view id serves all six buttons.
	 */
	View.OnClickListener createClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {

				case R.id.prev:
					// At position 2 prev moves to 1; at 1 it shows the disabled icon and the
					// first-entry message.
					if (position > 1) {
						position--;
						showPage();
						// Having moved back, a later entry exists, so next is shown enabled again.
						showNextEnabled();
					} else {
						showPrevDisabled();
						AppUtil.showMessage(getActivity(), getResources()
								.getString(R.string.first));
					}
					break;

				case R.id.next:
					// 26 is the fixed last index: from 25 next moves to 26, at 26 it shows the
					// last-entry message.
					if (position < 26) {
						position++;
						showPage();
						showPrevEnabled();
					} else {
						showNextDisabled();
						AppUtil.showMessage(getActivity(), getResources()
								.getString(R.string.last));
					}
					break;

				case R.id.fav:
					// Tapping on the bookmarked entry clears it by storing 0; otherwise this index
					// replaces any earlier bookmark.
					if (PrefsHelper
							.loadInt(getActivity(), "bookmark", 0) == position) {
						PrefsHelper.saveInt(getActivity(), "bookmark", 0);
						AppUtil.showMessage(getActivity(), getResources()
								.getString(R.string.remove_bookmark));
						showNotBookmarked();
					} else {
						PrefsHelper.saveInt(getActivity(), "bookmark", position);
						AppUtil.showMessage(getActivity(), getResources()
								.getString(R.string.set_bookmark));
						showBookmarked();
					}
					break;

				case R.id.zoomin:
					// From the default 21, sizes run 23, 25 up to 31, where 31 < 31 fails and zoom
					// in turns disabled.
					if (AppState.textSize < 31) {
						AppState.textSize += 2;
						updateTextSize();
						// The list rows are redrawn so they pick up the changed shared size.
						adapter.notifyDataSetChanged();
						PrefsHelper.saveInt(getActivity(), "textsize", AppState.textSize);
						showZoomOutEnabled();
					} else {
						showZoomInDisabled();
					}
					break;

				case R.id.zoomout:
					// Zoom out mirrors zoom in: 21 goes to 19, and at 19 the button turns
					// disabled.
					if (AppState.textSize > 19) {
						AppState.textSize -= 2;
						updateTextSize();
						adapter.notifyDataSetChanged();
						PrefsHelper.saveInt(getActivity(), "textsize", AppState.textSize);
						showZoomInEnabled();
					} else {
						showZoomOutDisabled();
					}
					break;

				case R.id.share:
					AppUtil.shareText(
							getActivity(),
							"https://play.google.com/store/apps/details?id=noble.ipcinhindi");
					break;
				}
			}
		};
	}

	/**
	 * Screen changes go through the tracker rather than startActivity directly.
	 */
	void openIntent(Intent intent) {
		tracker.trackIntent(intent);
	}

	void updateTextSize() {
		// The header is two units above the shared size, for example 23 when it is 21.
		headerTitle.setTextSize(AppState.textSize + 2);
	}

	@Override
	public void onBackPressed() {
		// Back does not finish this screen itself; the IndexScreen intent is handed to the
		// tracker.
		Intent i = new Intent(getActivity(), IndexScreen.class);
		openIntent(i);
	}

	void showNotBookmarked() {
		favButton.setImageDrawable(getResources().getDrawable(R.drawable.fav));
	}

	void showBookmarked() {
		favButton.setImageDrawable(getResources().getDrawable(R.drawable.v_fav));
	}

	void showPrevEnabled() {
		prevButton.setImageDrawable(getResources().getDrawable(R.drawable.prev));
	}

	void showPrevDisabled() {
		prevButton.setImageDrawable(getResources().getDrawable(
				R.drawable.v_prev));
	}

	void showNextEnabled() {
		nextButton.setImageDrawable(getResources().getDrawable(R.drawable.next));
	}

	void showNextDisabled() {
		nextButton.setImageDrawable(getResources().getDrawable(
				R.drawable.v_next));
	}

	void showZoomInEnabled() {
		zoomInButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomin));
	}

	void showZoomInDisabled() {
		zoomInButton.setImageDrawable(getResources().getDrawable(
				R.drawable.v_zoomin));
	}

	void showZoomOutEnabled() {
		zoomOutButton.setImageDrawable(getResources().getDrawable(
				R.drawable.zoomout));
	}

	void showZoomOutDisabled() {
		zoomOutButton.setImageDrawable(getResources().getDrawable(
				R.drawable.v_zoomout));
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
		// Closes the database opened by this screen's own helper in onCreate.
		dbHelper.database.close();
		super.onDestroy();
	}
}
