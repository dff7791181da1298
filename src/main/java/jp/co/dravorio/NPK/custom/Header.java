/*
 * Inflates the header layout with a title and back, menu and close buttons, and forwards each tap
 * to one HeaderDelegate. The menu and close buttons take turns in one spot: tapping menu hides it
 * and shows close before SelectHeaderMenu is called, and tapping close reverses that before
 * SelectHeaderClose is called. MenuButton and CloseButton set the same two visibilities with
 * opposite meanings for their flag.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.dravorio.NPK.R;

public class Header extends LinearLayout {

    // -------------------------------------------------------------------------------
    // 変数
    // -------------------------------------------------------------------------------
    private View	layout;

    private HeaderDelegate listener = null;

    public Header(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    public Header(Context context) {
        this(context, null);
    }

    private void init()
    {
        layout = LayoutInflater.from(getContext()).inflate(R.layout.header, this);

        Button btnBack = (Button) layout.findViewById(R.id.back);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the other two handlers, this calls listener without a null check, so
                // SetHeaderListener must run before any button is tapped.
                listener.SelectBack();
            }
        });

        Button btnMenu = (Button) layout.findViewById(R.id.menu);
        btnMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility is switched before the delegate is told, so the delegate sees close
                // already showing and can change it with MenuButton or CloseButton.
                CloseButton(true);
                listener.SelectHeaderMenu();
            }
        });

        Button btnClose = (Button) layout.findViewById(R.id.close);
        btnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // MenuButton(true) and CloseButton(false) both leave menu visible and close
                // hidden.
                MenuButton(true);
                CloseButton(false);
                listener.SelectHeaderClose();
            }
        });
    }

    /**
     * Looks up the title view on every call; passing an empty string leaves the title blank.
     */
    public void SetTitle(String txt)
    {
        TextView text = (TextView) layout.findViewById(R.id.header_title);
        text.setText(txt);
    }

    /**
     * ac true shows menu and hides close, and false does the opposite, so MenuButton(x) has the
     * same effect as CloseButton(!x). INVISIBLE keeps the hidden button's space, so the header
     * layout does not shift.
     */
    public void MenuButton(boolean ac)
    {
        if ( ac ){
            Button btnMenu = (Button) layout.findViewById(R.id.menu);
            btnMenu.setVisibility(View.VISIBLE);
            Button btnClose = (Button) layout.findViewById(R.id.close);
            btnClose.setVisibility(View.INVISIBLE);
        }
        else{
            Button btnMenu = (Button) layout.findViewById(R.id.menu);
            btnMenu.setVisibility(View.INVISIBLE);
            Button btnClose = (Button) layout.findViewById(R.id.close);
            btnClose.setVisibility(View.VISIBLE);
        }
    }

    public void CloseButton(boolean ac)
    {
        if ( !ac ){
            Button btnMenu = (Button) layout.findViewById(R.id.menu);
            btnMenu.setVisibility(View.VISIBLE);
            Button btnClose = (Button) layout.findViewById(R.id.close);
            btnClose.setVisibility(View.INVISIBLE);

        }
        else{
            Button btnMenu = (Button) layout.findViewById(R.id.menu);
            btnMenu.setVisibility(View.INVISIBLE);
            Button btnClose = (Button) layout.findViewById(R.id.close);
            btnClose.setVisibility(View.VISIBLE);
        }
    }
    //-------------------------------------------------
    // リスナーの登録/解除
    //-------------------------------------------------
    public void SetHeaderListener(HeaderDelegate r){
        // Only one delegate is kept, and registering another replaces the previous one.
        listener = r;
    }
    public void RemoveListener(){
        listener = null;
    }
}
