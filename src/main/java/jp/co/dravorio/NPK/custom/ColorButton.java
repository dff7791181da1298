/*
 * Compound view that inflates a color swatch layout into itself and paints its background with a
 * color. When the inner button is clicked, it reports its stored index to a ColorButtonDelegate.
 * SetData sets the index and the color, SetStatus shows or hides a selection frame, and the
 * listener is attached or cleared separately.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.dravorio.NPK.R;

public class ColorButton extends LinearLayout {
    private ColorButtonDelegate listener = null;

    private View layout;

    /**
     * Index passed back through SelectColor; it stays 0 until SetData is called.
     */
    int idx = 0;

    public ColorButton(Context context) {
        this(context, null);
    }

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        layout = LayoutInflater.from(getContext()).inflate(R.layout.colorbutton, this);

        Button btn = (Button)layout.findViewById(R.id.color_button);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so SetColorListener must be called before
                // the first click arrives.
                listener.SelectColor(idx);
            }
        });
    }

    public void SetData(int index, int color)
    {
        idx=index;
        layout.setBackgroundColor(color);
    }

    public void SetStatus(boolean select)
    {
        if(select) {
            ((ImageView) layout.findViewById(R.id.color_frame)).setVisibility(VISIBLE);
        }
        else{
            ((ImageView) layout.findViewById(R.id.color_frame)).setVisibility(INVISIBLE);
        }
    }

    public void SetColorListener(ColorButtonDelegate l)
    {
        listener = l;
    }

    public void RemoveListener()
    {
        listener = null;
    }
}
