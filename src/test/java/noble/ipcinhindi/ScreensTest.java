package noble.ipcinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppState;

/**
 * Runs the app as its users do: from the launcher, through the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		return next(plash, HomeScreen.class);
	}

	static IndexScreen index() throws InterruptedException {
		HomeScreen home = home();
		home.findViewById(R.id.home_sanhita).performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.progressBar1).getVisibility());
		for (int i = 0; i < 500 && !home.isFinishing(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return next(home, IndexScreen.class);
	}

	static DescScreen page(int id) throws InterruptedException {
		IndexScreen index = index();
		ListView list = (ListView) index.findViewById(R.id.index_lv);
		list.performItemClick(null, id - 1, id - 1);
		return next(index, DescScreen.class);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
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
		assertEquals(1 + 3, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertTrue(text(row, R.id.row_title).startsWith("धारा "));
		assertTrue(text(row, R.id.row_text).endsWith("।"));
	}
}
