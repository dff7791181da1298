/*
 * Shrinks the font once, at first layout, until the current text fits the view's width on one
 * line.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FontFitTextView extends TextView {

	private static final float MIN_TEXT_SIZE = 4F;
	/**
	 * Set after the first resize, so later layouts and text changes keep the fitted size.
	 */
	private boolean isInit = false;
	
    public FontFitTextView(Context context) {
        super(context);
    }
    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(!isInit) {
        	resize();
        }
    }
    /**
     * テキストのサイズを再セットします。
     */
    private void resize() {
    	Paint paint = new Paint();
    	int width = getWidth();
    	float fontScale = getResources().getConfiguration().fontScale;
		// A system font scale above 1 is divided out. For example, 39px text at scale 1.3 starts
		// at 30px.
		float textSize = fontScale > 1 ? getTextSize() / fontScale : getTextSize();
    	paint.setTextSize(textSize);
    	// Measured with a new Paint that has only the size set, not this view's typeface. Empty
    	// text measures 0 and keeps the starting size.
    	float textWidth = paint.measureText(getText().toString());

    	// Steps down 1px at a time. Once the size reaches 4 or less it is clamped to 4 and the
    	// loop stops, even if the text still overflows.
    	while (width < textWidth) {
    		if (MIN_TEXT_SIZE >= textSize) {
    			textSize = MIN_TEXT_SIZE;
    			break;
    		}
    		textSize = textSize - 1;
    		paint.setTextSize(textSize);
    		textWidth = paint.measureText(getText().toString());
    	}

    	// テキストサイズを再設定
    	setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    	isInit = true;
    }
}
