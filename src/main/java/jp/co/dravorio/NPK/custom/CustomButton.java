/*
 * Compound menu button that inflates an icon, a text label and a badge image into itself, and
 * reports its index to a CustomButtonDelegate on click. SetIndex picks the icon and localized
 * label for one of eight fixed entries and hides the badge. SetBatch loads a numbered badge
 * drawable by name and shows it. Because SetIndex hides the badge, SetBatch has to be called after
 * it for the badge to stay visible. All drawables are looked up by name at run time against this
 * app's package.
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
import jp.co.dravorio.NPK.util.StUtil;

public class CustomButton extends LinearLayout {

    private CustomButtonDelegate listener = null;

    private View layout;
    /**
     * Menu entry index sent back through SelectItem; it is 0 until SetIndex is called.
     */
    private int idx = 0;
    /**
     * Package name needed by getIdentifier for the name-based drawable lookups.
     */
    private String packName;

    public CustomButton(Context context) {
        this(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        packName = context.getPackageName();
        init();
    }

    private void init() {

        layout = LayoutInflater.from(getContext()).inflate(R.layout.custombutton, this);

        Button btn = findViewById(R.id.button);
        btn.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The listener is read at click time, so SetCustomButtonListener must be called
                // before the first click.
                listener.SelectItem(idx);
            }
        });
    }

    public void SetBatch(String str)
    {
        // Builds the drawable name from the text, so "3" gives "num3_circle"; getIdentifier
        // returns 0 when no drawable has that name.
        String img_name ="num" + str + "_circle";
        int img_id=getResources().getIdentifier(img_name, "drawable", packName);
        ((ImageView) layout.findViewById(R.id.batch)).setImageResource(img_id);
        ((ImageView) layout.findViewById(R.id.batch)).setVisibility(VISIBLE);
    }

    public void SetCustomButtonListener(CustomButtonDelegate l)
    {
        listener = l;
    }

    public void RemoveListener()
    {
        listener = null;
    }

    public void SetIndex(int idx)
    {
        // The index is stored before the switch, so clicks report the new value even when no case
        // below matches.
        this.idx = idx;
        // Values 0 through 7 each set their own icon and label text and hide the badge. Any other
        // value only stores the index and leaves the current icon, text and badge as they were.
        switch (idx){
            case 0: {
                // Case 0 uses the mail drawable with the top-news label; each later case repeats
                // the same four steps with a different drawable name and string key.
                int img_id = getResources().getIdentifier("mail", "drawable", packName);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(img_id);
                ((FontFitTextView) layout.findViewById(R.id.text)).setText(StUtil.getLocalizeText(StUtil.STRING_TOP_NEWS));
                ((ImageView) layout.findViewById(R.id.batch)).setVisibility(INVISIBLE);
                break;
            }
            case 1: {
                int img_id = getResources().getIdentifier("report_black", "drawable", packName);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(img_id);
                ((FontFitTextView) layout.findViewById(R.id.text)).setText(StUtil.getLocalizeText(StUtil.STRING_TOP_MONDAI));
                ((ImageView) layout.findViewById(R.id.batch)).setVisibility(INVISIBLE);
                break;
            }
            case 2: {
                int img_id = getResources().getIdentifier("apps", "drawable", packName);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(img_id);
                ((FontFitTextView) layout.findViewById(R.id.text)).setText(StUtil.getLocalizeText(StUtil.STRING_TOP_OTHERAPP));
                ((ImageView) layout.findViewById(R.id.batch)).setVisibility(INVISIBLE);
                break;
            }
            case 3: {
                int img_id = getResources().getIdentifier("circle_outline_black", "drawable", packName);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(img_id);
                ((FontFitTextView) layout.findViewById(R.id.text)).setText(StUtil.getLocalizeText(StUtil.STRING_TOP_COIN));
                ((ImageView) layout.findViewById(R.id.batch)).setVisibility(INVISIBLE);
                break;
            }
            case 4: {
                int img_id = getResources().getIdentifier("star_black", "drawable", packName);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(img_id);
                ((FontFitTextView) layout.findViewById(R.id.text)).setText(StUtil.getLocalizeText(StUtil.STRING_TOP_REVIEW));
                ((ImageView) layout.findViewById(R.id.batch)).setVisibility(INVISIBLE);
                break;
            }
            case 5: {
                int img_id = getResources().getIdentifier("settings_black", "drawable", packName);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(img_id);
                ((FontFitTextView) layout.findViewById(R.id.text)).setText(StUtil.getLocalizeText(StUtil.STRING_TOP_SETTING));
                ((ImageView) layout.findViewById(R.id.batch)).setVisibility(INVISIBLE);
                break;
            }
            case 6: {
                int img_id = getResources().getIdentifier("help_outline_black", "drawable", packName);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(img_id);
                ((FontFitTextView) layout.findViewById(R.id.text)).setText(StUtil.getLocalizeText(StUtil.STRING_TOP_HOWTO));
                ((ImageView) layout.findViewById(R.id.batch)).setVisibility(INVISIBLE);
                break;
            }
            case 7: {
                int img_id = getResources().getIdentifier("list_black", "drawable", packName);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(img_id);
                ((FontFitTextView) layout.findViewById(R.id.text)).setText(StUtil.getLocalizeText(StUtil.STRING_TOP_KAISETSU));
                ((ImageView) layout.findViewById(R.id.batch)).setVisibility(INVISIBLE);
                break;
            }
        }
    }

}
