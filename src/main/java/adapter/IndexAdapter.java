/*
 * Turns a caller-supplied list of chapter items into index_row rows, each showing the item's title
 * and subtitle. Unlike the section adapter, it does not read shared state.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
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

	public IndexAdapter(Activity activity, ArrayList<DataItem> items) {
		super(activity, R.layout.index_row, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and a new one is inflated only when none is handed back. Both
		// text views are overwritten every time, so no old text stays.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.index_row, parent, false);
		DataItem item = getItem(position);
		((TextView) convertView.findViewById(R.id.row_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.row_sub_title)).setText(item.getSubTitle());
		return convertView;
	}
}
