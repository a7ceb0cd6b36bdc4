package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import noble.ipcinhindi.DataItem;
import noble.ipcinhindi.R;

/**
 * A row per chapter: its title and subtitle.
 */
public class IndexAdapter extends ArrayAdapter<DataItem> {

	Activity activity;

	public IndexAdapter(Activity activity, ArrayList<DataItem> items) {
		super(activity, R.layout.index_row, items);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.index_row, parent, false);
		DataItem item = getItem(position);
		((TextView) convertView.findViewById(R.id.row_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.row_sub_title)).setText(item.getSubTitle());
		return convertView;
	}
}
