/*
 * A hint panel, built from the hintview layout, that shows a progress line and a message text. It
 * passes taps on four buttons (previous, next, close and the "Kaiho" one) to a HintViewDelegate.
 * The child-view fields are null until SetDelegate runs, so callers must call it after
 * construction and before SetProgress, SetText, SetBefore or SetNext. SetBefore and SetNext only
 * restyle a label and its arrow image. They leave the buttons clickable, so taps still reach the
 * delegate.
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
import jp.co.dravorio.NPK.util.QuestInfo;

public class HintView extends LinearLayout {
	private Context ctx;
	private View layout;
	private TextView current_label, msg_label;
	private Button prev_button, next_button, close_button, tech_button;
	private TextView prev_label, close_label, next_label, tech_label;
	private ImageView prev_img, next_img;

	private QuestInfo gameInfo;
	private String packName;

	/**
	 * Opaque gray used for a navigation label whose direction is off. blackColor is used when it
	 * is on. Both are set in init, so they exist before any setter runs.
	 */
	private int disable_color;
	private int blackColor;


	public HintView(Context context) {
		super(context);
		init(context);
	}

	public HintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HintView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

    /**
     * The click handlers from SetDelegate read this field at tap time. A listener set or replaced
     * after SetDelegate therefore still gets the events.
     */
    private HintViewDelegate listener = null;

    public void SetHintViewDelegateListener(HintViewDelegate listener) {
        this.listener = listener;
    }

    public void RemoveListener() {
        this.listener = null;
    }

    public void SetProgress(String progress_text) {
		current_label.setText(progress_text);
	}

	public void SetText(String msg) {
		msg_label.setText(msg);
	}

	/**
	 * true gives a black label and the navigate_before_black drawable; false gives the gray color
	 * and navigate_before_gray. The drawable is looked up by name in this app's own package, and
	 * getIdentifier returns 0 when no drawable has that name.
	 */
	public void SetBefore(boolean status) {
		if (status) {

			prev_label.setTextColor(blackColor);

			int resId = getResources().getIdentifier("navigate_before_black", "drawable", packName);
			prev_img.setImageResource(resId);

		} else {

			prev_label.setTextColor(disable_color);

			int resId = getResources().getIdentifier("navigate_before_gray", "drawable", packName);
			prev_img.setImageResource(resId);
		}
	}

	/**
	 * Works the same way as SetBefore, but for the next label and the navigate_next_black /
	 * navigate_next_gray drawables.
	 */
	public void SetNext(boolean status) {
		if (status) {

			next_label.setTextColor(blackColor);

			int resId = getResources().getIdentifier("navigate_next_black", "drawable", packName);
			next_img.setImageResource(resId);

		} else {

			next_label.setTextColor(disable_color);

			int resId = getResources().getIdentifier("navigate_next_gray", "drawable", packName);
			next_img.setImageResource(resId);

		}
	}

	/**
	 * All child lookups happen here, not in init. A second call finds the same views again and
	 * replaces the four click listeners, so each button still fires one callback per tap.
	 */
	public void SetDelegate() {
		current_label = (TextView) layout.findViewById(R.id.current_label);
		msg_label = (TextView) layout.findViewById(R.id.msg_label);

		prev_button = (Button) layout.findViewById(R.id.prev_button);
		next_button = (Button) layout.findViewById(R.id.next_button);
		close_button = (Button) layout.findViewById(R.id.close_button);
		tech_button = (Button) layout.findViewById(R.id.tech_button);

		next_label = (TextView) layout.findViewById(R.id.next_label);
		close_label = (TextView) layout.findViewById(R.id.close_label);
		tech_label = (TextView) layout.findViewById(R.id.tech_label);
		prev_label = (TextView) layout.findViewById(R.id.prev_label);

		prev_img = (ImageView) layout.findViewById(R.id.prev_img);
		next_img = (ImageView) layout.findViewById(R.id.next_img);

		prev_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.SelectHintBack();
			}
		});
		next_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.SelectHintNext();
			}
		});
		close_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.SelectHintClose();
			}
		});
		tech_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.SelectHintKaiho();
			}
		});
	}

	/**
	 * Every constructor runs this first. It fixes the two label colors and the package name that
	 * SetBefore and SetNext rely on.
	 */
	private void init(Context context) {
		ctx = context;
		disable_color = Color.argb(255, 192, 192, 192);
		blackColor = Color.argb(255, 0, 0, 0);

		// Because `this` is given as the root, the inflated children are attached to this
		// LinearLayout, and the returned `layout` is this view itself.
		layout = LayoutInflater.from(ctx).inflate(R.layout.hintview, this);

		packName = ctx.getPackageName();
	}

	private void releaseObj() {
	}
}
