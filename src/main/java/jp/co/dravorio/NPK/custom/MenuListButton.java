/*
 * A menu row, built from the menu_listbutton layout, that sends its idx to a MenuListDelegate on
 * tap. The status flag starts false and is set true by SetData, and the click handler ignores taps
 * while it is false. SetStatus controls only the look: title color and icon.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.dravorio.NPK.R;

public class MenuListButton extends LinearLayout {
	private View layout;
	private String packName;
	/**
	 * Gates the click handler. The only place that sets it true is SetData.
	 */
	private boolean status;

	private int idx;

	private int disable_color, blackColor;

	public MenuListButton(Context context) {
		this(context, null);
	}

	public MenuListButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		idx = 0;
		status = false;

		disable_color = Color.argb(255, 192, 192, 192);
		blackColor = Color.argb(255, 0, 0, 0);

		packName = context.getPackageName();
		init();
	}

	private void init() {
		LayoutInflater mInflater = LayoutInflater.from(getContext());
		layout = mInflater.inflate(R.layout.menu_listbutton, this);

		Button btn = (Button)layout.findViewById(R.id.list_button);
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (status) {
					listener.SelectMenuList(idx);
				}
			}
		});

	}

	/**
	 * Sets the index and title, then the enabled look, in one call.
	 */
	public void SetData(int _idx, String title, String iconName) {
		idx = _idx;
		((TextView) layout.findViewById(R.id.list_title_label)).setText(title);
		status = true;

		SetStatus(true, iconName);
	}

	/**
	 * _status chooses a black or gray title. The icon is replaced only when a name is passed.
	 */
	public void SetStatus(boolean _status, String iconName) {
		if (_status) {
			((TextView) layout.findViewById(R.id.list_title_label)).setTextColor(blackColor);
		} else {
			((TextView) layout.findViewById(R.id.list_title_label)).setTextColor(disable_color);
		}

		if (iconName != "" && iconName != null) {
			int resId = getResources().getIdentifier(iconName, "drawable", packName);
			((ImageView)layout.findViewById(R.id.list_icon)).setImageResource(resId);
		}
	}

	private MenuListDelegate listener = null;
	public void SetListListener(MenuListDelegate listener) {
		this.listener = listener;
	}
	public void RemoveListener() {
		this.listener = null;
	}
}
