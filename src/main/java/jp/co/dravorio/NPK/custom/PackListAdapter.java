/*
 * Binds PackData items to list rows, reusing recycled rows. Each row is sized from the parent's
 * width and shows the item's diff and number, either a lock icon or a line depending on islock,
 * and a clear count out of max.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.PackData;

public class PackListAdapter extends ArrayAdapter<PackData> {
	private int mResource;
	private List<PackData> mItems;
	private LayoutInflater mInflater;

	public PackListAdapter(Context context, int resource, List<PackData> items) {
		super(context, resource, items);

		mResource = resource;
		mItems = items;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so explicit params are set; a parent 1000 wide gives rows
			// 109 high, the cast truncating the product.
			convertView = mInflater.inflate(mResource, null);
			int w = parent.getWidth();
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(w,
					(int) (w * 0.109F));
			convertView.setLayoutParams(params);
		}

		PackData item = mItems.get(position);
		
		// Two spaces separate the fields, e.g. diff "A" and number 3 give "A  3".
		String packNumber = item.diff + "  " + item.number;
        ((TextView)convertView.findViewById(R.id.pack_name)).setText(packNumber);
		
		// Both branches set both views, since a recycled row keeps the visibility from its
		// previous item.
		if(item.islock){
			((ImageView)convertView.findViewById(R.id.lock_icon)).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.pack_line).setVisibility(View.INVISIBLE);
		}
		else{
			((ImageView)convertView.findViewById(R.id.lock_icon)).setVisibility(View.INVISIBLE);
			convertView.findViewById(R.id.pack_line).setVisibility(View.VISIBLE);
		}

		// e.g. clearcount 4 and max 10 show "4 / 10".
		String clearcount = item.clearcount + " / " + item.max;
        ((TextView)convertView.findViewById(R.id.clear_count)).setText(clearcount);

		return convertView;
	}
}
