package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.util.AppState;
import noble.ipcinhindi.DataItem;
import noble.ipcinhindi.R;

/**
 * A row per section of AppState.descItems: its number, heading and text, the text sized from
 * AppState.textSize each time the row is drawn.
 */
public class DescAdapter extends ArrayAdapter<DataItem> {

	public DescAdapter(Activity activity) {
		super(activity, R.layout.desc_row, AppState.descItems);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.desc_row, parent, false);
		DataItem item = getItem(position);
		((TextView) convertView.findViewById(R.id.row_title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.row_sub_title)).setText(item.getSubTitle());
		TextView text = (TextView) convertView.findViewById(R.id.row_text);
		text.setText(item.getText());
		text.setTextSize(AppState.textSize);
		return convertView;
	}
}
