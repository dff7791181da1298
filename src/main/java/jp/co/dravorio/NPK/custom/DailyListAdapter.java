/*
 * Feeds a list of CalendarData to an AdapterView and builds one cell per item from a given layout
 * resource. getView reuses a recycled view when one is passed in and fills in the day number. It
 * always hides the graph and its frame, shows the star only for cleared days, and forces every
 * cell to 80 by 80 pixels.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.CalendarData;

public class DailyListAdapter extends BaseAdapter {

	private int mResource;
	private List<CalendarData> mItems;
	private LayoutInflater mInflater;
	
	public DailyListAdapter(Context context, int resource, List<CalendarData> objects){
		this.mResource = resource;
		this.mItems = objects;
		this.mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		return this.mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are just positions, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the layout file's own root size does not apply; the
			// explicit params set below give the size instead.
			convertView = this.mInflater.inflate(this.mResource, null);
		}

		CalendarData item = this.mItems.get(position);
		
		TextView dayLabel = (TextView)convertView.findViewById(R.id.day_label);
		dayLabel.setText( "" + item.index );
		
		ImageView per = (ImageView)convertView.findViewById(R.id.per);
		// Hidden on every call, recycled views included, so no earlier graph state carries over.
		per.setVisibility(View.INVISIBLE);
		
		ImageView perFrame = (ImageView)convertView.findViewById(R.id.per_frame);
		perFrame.setVisibility(View.INVISIBLE);
		
		// Star visibility is set in both cases so that a recycled cell from a cleared day does not
		// keep its star.
		if(item.isclear){
			ImageView star = (ImageView)convertView.findViewById(R.id.star);
			star.setVisibility(View.VISIBLE);
		}
		else {
			ImageView star = (ImageView)convertView.findViewById(R.id.star);
			star.setVisibility(View.INVISIBLE);
		}
		
		
		// These values are pixels, not density-independent units.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(80,80);
		convertView.setLayoutParams(layoutParams);
		
		return convertView;
	}

}
