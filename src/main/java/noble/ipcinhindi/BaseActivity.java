/*
 * Base for the app's screens; getActivity returns the instance itself so anonymous listeners can
 * use it.
 */
package noble.ipcinhindi;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public Activity getActivity() {
		return this;
	}
}
