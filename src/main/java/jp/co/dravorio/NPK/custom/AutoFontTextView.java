/*
 * Shrinks the text of a TextView until its wrapped lines fit the view height, and does this once,
 * on the first layout pass. onLayout calls resize, which starts from the current size and steps
 * down one pixel at a time. At each size it asks calcTextHeight how tall the text would be, and
 * isInit then stops later layouts from resizing again.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutoFontTextView extends TextView {
    private static final float MIN_TEXT_SIZE = 1.0f;

    /**
     * Set at the end of resize, so the size is fitted only once and later layout passes keep it.
     */
    private boolean isInit = false;

    public AutoFontTextView(Context context) {
        super(context);
    }
    public AutoFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
         if(!isInit)
         {
             resize();
        }
    }
    public void SetFontSize(int width){
    }

    private void resize() {
        int vHeight = getHeight();
        int vWidth = getWidth();
        // テキストサイズの調整
        float fontScale = getResources().getConfiguration().fontScale;
        float currentTextSize;
        // A font scale above 1 is divided out first, so 30px at scale 1.5 starts the search from
        // 20px.
        if(fontScale > 1){
            currentTextSize = getTextSize() / fontScale;
        }else {
            currentTextSize = getTextSize();
        }
        float textHeight = calcTextHeight(currentTextSize, vWidth);
        // Drops 1px while the text is at least as tall as the view, and stops at MIN_TEXT_SIZE
        // even if the text still does not fit.
        while (vHeight <= textHeight) {
            if (MIN_TEXT_SIZE >= currentTextSize) {
                currentTextSize = MIN_TEXT_SIZE;
                break;
            }
            currentTextSize -= 1;
            textHeight = calcTextHeight(currentTextSize, vWidth);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
        isInit = true;
    }

    private float calcTextHeight(float textSize, int targetWidth) {
        Paint mPaint = new Paint();
        mPaint.setTextSize(textSize);
        // getFontMetrics(null) returns the recommended line spacing for this size, which counts as
        // the height of one row.
        float textHeight = mPaint.getFontMetrics(null);
        String[] lines = getText().toString().split("\n");
        int newLines = 0;
        // Each line takes as many rows as it wraps to, and an empty line still takes one. For
        // "a\nb", two lines each one view width wide count 1 + 1 = 2 rows.
        for (int i = 0; i < lines.length; i++) {
            int rows = (int)Math.ceil((double) mPaint.measureText(lines[i]) / targetWidth);
            newLines += rows;
            if (rows == 0) {
                newLines ++;
            }
        }
        return textHeight * newLines;
    }
}
