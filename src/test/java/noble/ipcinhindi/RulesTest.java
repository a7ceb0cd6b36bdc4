/*
 * Checks three fixed rules under Robolectric: the assembled database name, how hex text with an
 * odd digit count is read, and where item loading stops.
 */
package noble.ipcinhindi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.CryptoUtil;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void assembledNameIsThePackage() {
		assertEquals(RuntimeEnvironment.getApplication().getPackageName(), PrefsHelper.getDbName());
	}

	@Test
	public void hexToBytesDropsAnOddLastDigit() {
		assertArrayEquals(new byte[] { (byte) 0xff, 0x0a }, CryptoUtil.hexToBytes("ff0a1"));
	}

	@Test
	public void rowThatFailsToDecryptEndsTheList() {
		HomeScreen home = ScreensTest.home();
		DatabaseHelper helper = new DatabaseHelper(home);
		helper.copyDatabaseIfMissing();
		helper.openDatabase();
		// Overwriting the third row's title with text that does not decrypt leaves only the two
		// rows before it in the loaded list.
		helper.database.execSQL("update data set title = ? where id = ?", new Object[] { "00", 3 });
		assertEquals(2, helper.loadAllItems().size());
	}
}
