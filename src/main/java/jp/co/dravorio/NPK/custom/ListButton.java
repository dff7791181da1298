/*
 * A list row, built from the listbutton layout, with two modes. SetData shows a title and an
 * optional icon. SetNews shows a title, a date and an optional background image. A tap on the
 * row's button reports the row's idx to a ListDelegate.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.dravorio.NPK.R;

public class ListButton extends LinearLayout {
	private View layout;
	private String packName;

	/**
	 * The index reported on tap. It is 0 until SetData or SetNews sets it.
	 */
	int idx;

	public ListButton(Context context) {
		this(context, null);
	}

	public ListButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		idx = 0;
		packName = context.getPackageName();
		init();
	}

	private void init() {
		LayoutInflater mInflater = LayoutInflater.from(getContext());
		layout = mInflater.inflate(R.layout.listbutton, this);

		Button btn = (Button)layout.findViewById(R.id.list_button);
		// idx and listener are read at tap time, so a later SetData or SetNews changes the
		// reported index.
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.SelectList(idx);
			}
		});
	}

	public void SetData(int _idx, String title, String iconName) {
		idx = _idx;
		((TextView) layout.findViewById(R.id.list_title_label)).setText(title);

		// A null or empty name leaves whatever icon the row already shows.
		if (iconName != null && !iconName.equals("")) {
			int resId = getResources().getIdentifier(iconName, "drawable", packName);
			((ImageView)layout.findViewById(R.id.list_icon)).setImageResource(resId);
		}

		((TextView)layout.findViewById(R.id.news_label)).setVisibility(View.INVISIBLE);
		((TextView)layout.findViewById(R.id.news_date_label)).setVisibility(View.INVISIBLE);
	}

	/**
	 * Neither mode makes hidden views visible again. Once a row has shown news, a later SetData
	 * leaves its title and icon hidden.
	 */
	public void SetNews(int _idx, String title, String date, String bgName) {
		idx = _idx;
		((TextView) layout.findViewById(R.id.list_title_label)).setVisibility(View.INVISIBLE);
		((ImageView)layout.findViewById(R.id.list_icon)).setVisibility(View.INVISIBLE);

		((TextView)layout.findViewById(R.id.news_label)).setText(title);
		((TextView)layout.findViewById(R.id.news_date_label)).setText(date);

		if (bgName != null && !bgName.equals("")) {
			int resId = getResources().getIdentifier(bgName, "drawable", packName);
			((ImageView)layout.findViewById(R.id.list_bg)).setImageResource(resId);
		}
	}


	private ListDelegate listener = null;

	public void SetListListener(ListDelegate listener) {
		this.listener = listener;
	}

	/**
	 * Fills the icon's background with the given color, behind its drawable.
	 */
	public void SetColor(int color) {
		((ImageView)layout.findViewById(R.id.list_icon)).setBackgroundColor(color);
	}

	public void RemoveListener() {
		this.listener = null;
	}
}
