/*
 * Draws a row of page dots. SetControll creates the given number of dot ImageViews and marks the
 * first one selected, and SetPosition later moves the selected mark. SetControll must run with a
 * count of at least 1 before SetPosition is called.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.dravorio.NPK.R;

public class PageControlView extends LinearLayout {

    private ImageView[] imageViews;
    private int itemC = 0;

    public PageControlView(Context context) {
        this(context, null);
    }

    public PageControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PageControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void SetControll(int itemC)
    {
        // Counts below 1 are ignored, leaving itemC and any existing dots unchanged.
        if (itemC < 1) return;

        this.itemC=itemC;

        this.createPageControl(itemC);
    }

    public void SetPosition(int position)
    {
        // Resets every dot to the default shape, then marks one; position must lie in 0..itemC-1.
        for (int i=0; i<this.itemC; i++) {
            this.imageViews[i].setImageResource(R.drawable.shape_page_control_default);
        }

        this.imageViews[position].setImageResource(R.drawable.shape_page_control_selected);
    }

    private void createPageControl(int count)
    {
        this.imageViews = new ImageView[count];
        for (int i = 0; i < this.imageViews.length; i++) {
            this.imageViews[i] = new ImageView(getContext());
            this.imageViews[i].setImageResource(R.drawable.shape_page_control_default);

            // Each dot is 20 by 20 pixels with 10 pixels on each side, so one dot takes 40 pixels
            // of width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(10, 0, 10, 0);
            this.imageViews[i].setLayoutParams(params);

            addView(this.imageViews[i]);
        }

        this.imageViews[0].setImageResource(R.drawable.shape_page_control_selected);
    }
}
