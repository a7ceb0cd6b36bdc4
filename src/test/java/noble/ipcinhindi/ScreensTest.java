/*
 * Drives the app end to end under Robolectric, from the launcher intent through the intents each
 * screen really starts. The helpers chain: home() runs the splash screen, index() taps through
 * from home, and page() opens a chapter row. Each step uses next() to check that the old screen
 * finished and to build the one it launched. Several tests read AppState directly, so values a
 * screen leaves there are what they compare against.
 */
package noble.ipcinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AppState;

/**
 * Runs the app as its users do: from the launcher, through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Takes the next intent this screen started, checks its target class and that the screen is
	 * finishing, then builds and resumes that class with the same intent, so its extras reach the
	 * new screen.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		assertTrue(from.isFinishing());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static HomeScreen home() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("noble.ipcinhindi");
		assertEquals(PlashScreen.class.getName(), launch.getComponent().getClassName());
		PlashScreen plash = Robolectric.buildActivity(PlashScreen.class, launch).setup().get();
		// Moves the main looper 4 seconds ahead, so the splash screen's hand-off to home runs
		// without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		return next(plash, HomeScreen.class);
	}

	static IndexScreen index() throws InterruptedException {
		HomeScreen home = home();
		// The second tap comes while the database is still loading.
		tap(home, R.id.home_sanhita, 2);
		assertEquals(View.VISIBLE, home.findViewById(R.id.progressBar1).getVisibility());
		// Waits for the load by sleeping 10 ms and then running queued main-thread work, for up to
		// 500 rounds (about 5 seconds), and stops once home is finishing; if it never finishes,
		// next() fails.
		for (int i = 0; i < 500 && !home.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return next(home, IndexScreen.class);
	}

	static DescScreen page(int id) throws InterruptedException {
		IndexScreen index = index();
		ListView list = (ListView) index.findViewById(R.id.index_lv);
		// Chapters are counted from 1 here, so chapter 18 is clicked at position 17, and that same
		// value is passed as the row id.
		list.performItemClick(null, id - 1, id - 1);
		return next(index, DescScreen.class);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static int image(Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static void tap(Activity activity, int id, int times) {
		for (int i = 0; i < times; i++)
			activity.findViewById(id).performClick();
	}

	static void assertToast(Activity activity, int id) {
		assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
	}

	static String title(Activity activity) {
		return text(activity.getWindow().getDecorView(), R.id.txt_title);
	}

	@Test
	public void launcherOpensHome() {
		home();
	}

	@Test
	public void sanhitaListsTheChapters() throws InterruptedException {
		ListView list = (ListView) index().findViewById(R.id.index_lv);
		// There are 26 chapters, so position 25 is the last row; it is built straight from the
		// adapter rather than read off the screen.
		assertEquals(26, list.getCount());
		View row = list.getAdapter().getView(25, null, list);
		assertTrue(text(row, R.id.row_title).startsWith("अध्याय "));
		assertTrue(text(row, R.id.row_sub_title).startsWith("- "));
	}

	@Test
	public void indexRowOpensItsChapter() throws InterruptedException {
		DescScreen desc = page(18);
		assertEquals(AppState.indexItems.get(17).getTitle(), title(desc));
		ListView list = (ListView) desc.findViewById(R.id.desc_lv);
		String header = text(list.getAdapter().getView(0, null, list), R.id.desc_txt_title);
		assertTrue(header.length() > 0 && !header.contains("- "));
		// Row 0 is the chapter header, so the count is one header plus this chapter's three
		// sections, and section rows start at position 1.
		assertEquals(1 + 3, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertTrue(text(row, R.id.row_title).startsWith("धारा "));
		assertTrue(text(row, R.id.row_text).endsWith("।"));
	}

	@Test
	public void prevAndNextStopAtTheEnds() throws InterruptedException {
		DescScreen desc = page(1);
		// On the first chapter, prev does not move: its icon turns to v_prev and the first-page
		// toast shows.
		tap(desc, R.id.prev, 1);
		assertEquals(R.drawable.v_prev, image(desc, R.id.prev));
		assertToast(desc, R.string.first);
		// 25 steps from chapter 1 reach chapter 26, index 25, the last one, and prev shows its
		// normal icon again.
		tap(desc, R.id.next, 25);
		assertEquals(R.drawable.prev, image(desc, R.id.prev));
		assertEquals(AppState.indexItems.get(25).getTitle(), title(desc));
		tap(desc, R.id.next, 1);
		assertEquals(R.drawable.v_next, image(desc, R.id.next));
		assertToast(desc, R.string.last);
	}

	@Test
	public void bookmarkOpensFromHomeAfterGoingBack() throws InterruptedException {
		HomeScreen home = home();
		tap(home, R.id.home_book, 1);
		assertToast(home, R.string.no_bookmark);
		DescScreen desc = page(5);
		tap(desc, R.id.fav, 1);
		assertEquals(R.drawable.v_fav, image(desc, R.id.fav));
		assertToast(desc, R.string.set_bookmark);
		// Going back from a chapter returns to the index, and from there to home, with each step
		// finishing the screen it leaves.
		desc.onBackPressed();
		IndexScreen index = next(desc, IndexScreen.class);
		index.onBackPressed();
		home = next(index, HomeScreen.class);
		tap(home, R.id.home_book, 1);
		// The bookmark button now opens the saved chapter, index 4 for chapter 5, with fav already
		// marked; tapping fav again clears the bookmark.
		desc = next(home, DescScreen.class);
		assertEquals(AppState.indexItems.get(4).getTitle(), title(desc));
		assertEquals(R.drawable.v_fav, image(desc, R.id.fav));
		tap(desc, R.id.fav, 1);
		assertEquals(R.drawable.fav, image(desc, R.id.fav));
		assertToast(desc, R.string.remove_bookmark);
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void zoomStepsBetweenLimitsAndIsKept() throws InterruptedException {
		DescScreen desc = page(1);
		ListView list = (ListView) desc.findViewById(R.id.desc_lv);
		// Six zoom-in taps reach the upper limit, shown by v_zoomin; at that point the header
		// reads 33 and a section's text reads 31.
		tap(desc, R.id.zoomin, 6);
		assertEquals(R.drawable.v_zoomin, image(desc, R.id.zoomin));
		assertEquals(33f, ((TextView) list.getAdapter().getView(0, null, list)).getTextSize(), 0);
		assertEquals(31f, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.row_text)).getTextSize(), 0);
		// Seven zoom-out taps reach the lower limit, which restores the zoom-in icon and marks
		// zoom-out with v_zoomout.
		tap(desc, R.id.zoomout, 7);
		assertEquals(R.drawable.zoomin, image(desc, R.id.zoomin));
		assertEquals(R.drawable.v_zoomout, image(desc, R.id.zoomout));
		// Setting the shared size before a new page opens shows that the page takes its size from
		// AppState.textSize.
		AppState.textSize = 21;
		desc = page(1);
		list = (ListView) desc.findViewById(R.id.desc_lv);
		assertEquals(21f, ((TextView) list.getAdapter().getView(0, null, list)).getTextSize(), 0);
	}

	@Test
	public void shareSendsThePageLink() throws InterruptedException {
		DescScreen desc = page(1);
		tap(desc, R.id.share, 1);
		// Sharing goes through a chooser, so the send intent carrying the text sits inside it
		// under EXTRA_INTENT.
		Intent chooser = shadowOf(desc).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=noble.ipcinhindi",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateAndMoreAppsOpenLinksOnlyOnline() {
		HomeScreen home = home();
		tap(home, R.id.home_rate, 1);
		assertEquals("market://details?id=noble.ipcinhindi", shadowOf(home).getNextStartedActivity().getDataString());
		tap(home, R.id.home_moreapp, 1);
		Intent more = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("market://search?q=pub:Sample+Studio", more.getDataString());
		// Clearing the active network makes the connectivity check report offline, so the same
		// rate tap now only shows the no-internet toast.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(home, R.id.home_rate, 1);
		assertToast(home, R.string.no_internet);
	}
}
