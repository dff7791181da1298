/*
 * A number key made of a button, two text views showing the same number (a normal one and a memo
 * one, only one visible at a time) and an orange frame overlay. SetNumber resets it to its
 * enabled, non-continuous, non-memo state. SetStatus sets availability and repaints. SetContinuous
 * picks the continuous target number, which gets the frame. Both methods branch on which text view
 * is visible: in memo mode they only move the frame. A tap forwards the number to the
 * NumberButtonDelegate unless the normal number is showing and the key is unavailable. Colors last
 * applied are cached so repaints skip calls that would change nothing.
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

import jp.co.dravorio.NPK.R;

public class NumberButton extends LinearLayout {

    /**
     * The value this key reports on tap; set only by SetNumber.
     */
    int number;
    /**
     * Target number for continuous input; the frame is drawn when it equals number, and it is
     * reset to 0 when continuous mode is turned off.
     */
    int Cnumber;
    boolean isContinuous;
    private ImageView orange_frame;
    private AutoFontTextView Number;
    private AutoFontTextView MemoNumber;
    private View layout;

    private NumberButtonDelegate listener = null;
    public void SetNumberButtonListener(NumberButtonDelegate listener){
        this.listener = listener;
    }

    public void RemoveListener(){
        this.listener = null;
    }

    /**
     * These two mirror the colors last applied to the normal number view and must be updated
     * together with each setTextColor or setBackgroundColor call, or the skip checks go stale.
     */
    private int current_number_text = 0;
    private int current_number_bg = 0;
    /**
     * Background for an enabled key, background of the memo view, text color when disabled, and
     * background when disabled, in that order.
     */
    private int default_color = Color.argb(0xff,0x90,0xc7,0xde);
    private int memo_color = Color.argb(0xff,0xb7,0xdc,0xa4);
    private int disable_color = Color.argb(0xff,0xc0,0xc0,0xc0);
    private int blackColor = Color.argb(0xff,0x00,0x00,0x00);
    private int darkgrayColor = Color.argb(0xff,0x80,0x80,0x80);

    private boolean isAvailable;

    public NumberButton(Context context) {
        // Passes null attributes to the two-argument constructor, so init runs once for either
        // form.
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        layout = LayoutInflater.from(getContext()).inflate(R.layout.numberbutton, this);
        ((Button)findViewById(R.id.button)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Taps are blocked only when the normal number is visible and unavailable; in memo
                // mode every tap is forwarded.
                if(Number.getVisibility()==View.VISIBLE && !isAvailable)return;
                // A listener must be set before the first tap, since it is called without a null
                // check.
                listener.InputNumber(number);
            }
        });
        orange_frame = (ImageView) findViewById(R.id.orange_frame);
        Number = (AutoFontTextView)findViewById(R.id.number);
        MemoNumber = (AutoFontTextView)findViewById(R.id.memo_number);
    }

    /**
     * Resets colors, hides the frame and turns availability on and continuous and memo off;
     * Cnumber keeps its old value.
     */
    public void SetNumber(int Num){
        number = Num;
        Number.setText("" + number);
        MemoNumber.setText("" + number);
        Number.setBackgroundColor(default_color);
        MemoNumber.setBackgroundColor(memo_color);
        Number.setTextColor(blackColor);
        orange_frame.setVisibility(View.INVISIBLE);
        current_number_bg = default_color;
        current_number_text = blackColor;
        isAvailable = true;
        isContinuous = false;
        SetMemoStatus(false);
    }

    public boolean isAvailable(){
        return isAvailable;
    }

    /**
     * Only visibility changes here; switching back to the normal view does not repaint it, so its
     * colors stay as last set until SetStatus or SetContinuous runs.
     */
    public void SetMemoStatus(boolean isMemo){
        if(isMemo){
            MemoNumber.setVisibility(View.VISIBLE);
            Number.setVisibility(View.INVISIBLE);
        }
        else{
            MemoNumber.setVisibility(View.INVISIBLE);
            Number.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The three enabled branches differ only in the frame, e.g. with continuous target 5, key 5
     * gets the frame and key 3 does not, and both get the enabled colors.
     */
    public void SetStatus(boolean enabled){
        isAvailable = enabled;
        if(Number.getVisibility()==View.VISIBLE) {
            if (enabled) {
                if (isContinuous && Cnumber == number) {
                    if (orange_frame.getVisibility() != View.VISIBLE) {
                        orange_frame.setVisibility(View.VISIBLE);
                    }
                    if (current_number_text != blackColor) {
                        Number.setTextColor(blackColor);
                        current_number_text = blackColor;
                    }
                    if (current_number_bg != default_color) {
                        Number.setBackgroundColor(default_color);
                        current_number_bg = default_color;
                    }
                } else if (isContinuous) {
                    if (orange_frame.getVisibility() == View.VISIBLE) {
                        orange_frame.setVisibility(View.INVISIBLE);
                    }
                    if (current_number_text != blackColor) {
                        Number.setTextColor(blackColor);
                        current_number_text = blackColor;
                    }
                    if (current_number_bg != default_color) {
                        Number.setBackgroundColor(default_color);
                        current_number_bg = default_color;
                    }

                } else {
                    if (orange_frame.getVisibility() == View.VISIBLE) {
                        orange_frame.setVisibility(View.INVISIBLE);
                    }
                    if (current_number_text != blackColor) {
                        Number.setTextColor(blackColor);
                        current_number_text = blackColor;
                    }
                    if (current_number_bg != default_color) {
                        Number.setBackgroundColor(default_color);
                        current_number_bg = default_color;
                    }

                }
            } else {
                // A disabled key loses the frame even if it is the continuous target, and gets the
                // disabled text and background pair.
                if (orange_frame.getVisibility() == View.VISIBLE) {
                    orange_frame.setVisibility(View.INVISIBLE);
                }
                if (current_number_text != disable_color) {
                    Number.setTextColor(disable_color);
                    current_number_text = disable_color;
                }
                if (current_number_bg != darkgrayColor) {
                    Number.setBackgroundColor(darkgrayColor);
                    current_number_bg = darkgrayColor;
                }
            }
        }
        else{
            // In memo mode availability is recorded but not drawn; only the frame follows the
            // continuous target.
            if(isContinuous && Cnumber==number){
                orange_frame.setVisibility(View.VISIBLE);
            }
            else{
                if (orange_frame.getVisibility() == View.VISIBLE) {
                    orange_frame.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The parameter number is the target and shadows the field; this.number is the key's own
     * value.
     */
    public void SetContinuous(int number,boolean isContinuous){
        this.isContinuous = isContinuous;
        this.Cnumber = number;
        if(Number.getVisibility()==View.VISIBLE){
            if(this.isContinuous){
                // The frame goes only on an available key; an unavailable key that matches the
                // target falls through and keeps whatever look it had.
                if(number==this.number&&isAvailable){
                    if(orange_frame.getVisibility()!=View.VISIBLE){
                        orange_frame.setVisibility(View.VISIBLE);
                    }
                    if(current_number_text!=blackColor){
                        Number.setTextColor(blackColor);
                        current_number_text=blackColor;
                    }
                    if(current_number_bg!=default_color){
                        Number.setBackgroundColor(default_color);
                        current_number_bg=default_color;
                    }
                }
                else{
                    // An unavailable key that is not the target is also left unchanged while
                    // continuous mode is on.
                    if(isAvailable){
                        if(orange_frame.getVisibility()==View.VISIBLE){
                            orange_frame.setVisibility(View.INVISIBLE);
                        }
                        if(current_number_text!=blackColor){
                            Number.setTextColor(blackColor);
                            current_number_text=blackColor;
                        }
                        if(current_number_bg!=default_color){
                            Number.setBackgroundColor(default_color);
                            current_number_bg=default_color;
                        }
                    }
                }
            }
            else{
                // With continuous mode off, the key is always repainted from isAvailable, unlike
                // the continuous branch, which leaves unavailable keys as they are.
                this.Cnumber = 0;

                if(isAvailable){
                    if(orange_frame.getVisibility()==View.VISIBLE){
                        orange_frame.setVisibility(View.INVISIBLE);
                    }
                    if(current_number_text!=blackColor){
                        Number.setTextColor(blackColor);
                        current_number_text=blackColor;
                    }
                    if(current_number_bg!=default_color){
                        Number.setBackgroundColor(default_color);
                        current_number_bg=default_color;
                    }
                }
                else{
                    if(orange_frame.getVisibility()==View.VISIBLE){
                        orange_frame.setVisibility(View.INVISIBLE);
                    }
                    if(current_number_text!=disable_color){
                        Number.setTextColor(disable_color);
                        current_number_text=disable_color;
                    }
                    if(current_number_bg!=darkgrayColor){
                        Number.setBackgroundColor(darkgrayColor);
                        current_number_bg=darkgrayColor;
                    }
                }
            }
        }
        else{
            // In memo mode the frame follows the target whatever the key's availability.
            if(this.isContinuous){
                if(number==this.number){
                    if(orange_frame.getVisibility()!=View.VISIBLE){
                        orange_frame.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    if(orange_frame.getVisibility()==View.VISIBLE){
                        orange_frame.setVisibility(View.INVISIBLE);
                    }
                }
            }
            else{
                this.Cnumber = 0;

                if(orange_frame.getVisibility()==View.VISIBLE){
                    orange_frame.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
