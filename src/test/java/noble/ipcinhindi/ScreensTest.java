package noble.ipcinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

	@Test
	public void launcherOpensHome() {
		home();
	}
}
