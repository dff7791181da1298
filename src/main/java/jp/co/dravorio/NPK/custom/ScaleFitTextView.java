/*
 * Cancels the system font scale once: at its first layout, a text size enlarged by a font scale
 * above 1 is divided back, e.g. 30 px at scale 1.5 becomes 20 px.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class ScaleFitTextView extends TextView {

    // 既に実行済みか管理するフラグ
    private boolean isInit = false;

    public ScaleFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleFitTextView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!isInit) {
            resize();
        }
    }

    private void resize() {
        float scale = getResources().getConfiguration().fontScale;
        float size = getTextSize();

        if (scale > 1.0) {
            size = size / scale;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Set so later layouts, including any that setTextSize causes, do not shrink the text
        // again.
        isInit = true;
    }
}
