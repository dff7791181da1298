/*
 * Shows a screen of nine technique buttons with headings and info texts, and reports the user's
 * choice to a TechListDelegate. After construction inflates the layout, the host sets the listener
 * and calls SetDelegate. SetDelegate fills the labels and icons, registers this view as listener
 * of the header and every button, and resizes the heading and info texts against the system font
 * scale. A button tap or the header's back runs releaseObj to detach those listeners, then
 * forwards the button's index or the back request to the host.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class TechListView extends LinearLayout implements HeaderDelegate, ListDelegate
{
    public static String TAG_TECH_LIST = "TECH_LIST";
    private Context ctx;
    private View layout;
    /**
     * SelectBack and SelectList call it without a null check, so it must be set before the user
     * can tap; releaseObj keeps it.
     */
    private TechListDelegate listener = null;

    public TechListView(Context context) {
        super(context);
        init(context);
    }

    public TechListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TechListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void SetTechListDelegateListener(TechListDelegate listener)
    {
        this.listener = listener;
    }
    public void RemoveListener()
    {
        this.listener = null;
    }

    /**
     * Call once after construction; until it runs, the header and buttons have no listener and
     * show none of the texts set here.
     */
    public void SetDelegate()
    {
        //ヘッダ
        ((Header)layout.findViewById(R.id.techlist_header)).SetHeaderListener(this);
        ((Header)layout.findViewById(R.id.techlist_header)).SetTitle(StUtil.getLocalizeText(StUtil.STRING_TECH_TITLE));

        // テキスト
        ((ListButton) layout.findViewById(R.id.tech01)).SetData(0, StUtil.getLocalizeText(StUtil.STRING_FULL_HOUSE),           "star_border_black");
        ((ListButton) layout.findViewById(R.id.tech02)).SetData(1, StUtil.getLocalizeText(StUtil.STRING_HIDDEN_SINGLE),        "star_border_black");
        ((ListButton) layout.findViewById(R.id.tech03)).SetData(2, StUtil.getLocalizeText(StUtil.STRING_NAKED_SINGLE),         "star_border_black");
        ((ListButton) layout.findViewById(R.id.tech04)).SetData(3, StUtil.getLocalizeText(StUtil.STRING_LOCKED_CANDIDATES),    "star_half_black");
        ((ListButton) layout.findViewById(R.id.tech05)).SetData(4, StUtil.getLocalizeText(StUtil.STRING_HIDDEN_PAIRS),         "star_half_black");
        ((ListButton) layout.findViewById(R.id.tech06)).SetData(5, StUtil.getLocalizeText(StUtil.STRING_NAKED_PAIRS),          "star_half_black");
        ((ListButton) layout.findViewById(R.id.tech07)).SetData(6, StUtil.getLocalizeText(StUtil.STRING_NAKED_TRIPLES),        "star_black");
        ((ListButton) layout.findViewById(R.id.tech08)).SetData(7, StUtil.getLocalizeText(StUtil.STRING_HIDDEN_TRIPLES),       "star_black");
        ((ListButton) layout.findViewById(R.id.tech09)).SetData(8, StUtil.getLocalizeText(StUtil.STRING_X_WING),               "star_black");

        // ボタン
        ((ListButton) layout.findViewById(R.id.tech01)).SetListListener(this);
        ((ListButton) layout.findViewById(R.id.tech02)).SetListListener(this);
        ((ListButton) layout.findViewById(R.id.tech03)).SetListListener(this);
        ((ListButton) layout.findViewById(R.id.tech04)).SetListListener(this);
        ((ListButton) layout.findViewById(R.id.tech05)).SetListListener(this);
        ((ListButton) layout.findViewById(R.id.tech06)).SetListListener(this);
        ((ListButton) layout.findViewById(R.id.tech07)).SetListListener(this);
        ((ListButton) layout.findViewById(R.id.tech08)).SetListListener(this);
        ((ListButton) layout.findViewById(R.id.tech09)).SetListListener(this);

        ((TextView) layout.findViewById(R.id.info01)).setText( StUtil.getLocalizeText(StUtil.STRING_TECH_INFO)  );
        ((TextView) layout.findViewById(R.id.info02)).setText( StUtil.getLocalizeText(StUtil.STRING_TECH_INFO02)  );

        ((TextView) layout.findViewById(R.id.techlist_t01)).setText( StUtil.getLocalizeText(StUtil.STRING_TECH_KIHON)  );
        ((TextView) layout.findViewById(R.id.techlist_t02)).setText( StUtil.getLocalizeText(StUtil.STRING_TECH_CHUKYU)  );
        ((TextView) layout.findViewById(R.id.techlist_t03)).setText( StUtil.getLocalizeText(StUtil.STRING_TECH_JOUKYU)  );

        //------------------------------
        // 文字のサイズを端末設定が変えられていたら戻す
        //------------------------------
        float scale = getResources().getConfiguration().fontScale;
        // The size comes from techlist_t01 alone and is applied to all five texts, so info01 and
        // info02 end up the heading's size. With a 48 px heading at scale 1.2 all five become 40
        // px; at scale 1.0 or below the heading's size is reused unchanged.
        float textSize = 0.00f;
        if ( scale > 1.0 )
        {
            textSize = ((TextView)layout.findViewById(R.id.techlist_t01)).getTextSize() / scale;
        }else
        {
            textSize = ((TextView)layout.findViewById(R.id.techlist_t01)).getTextSize();
        }
        ((TextView)layout.findViewById(R.id.techlist_t01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ((TextView)layout.findViewById(R.id.techlist_t02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ((TextView)layout.findViewById(R.id.techlist_t03)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ((TextView)layout.findViewById(R.id.info01)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        ((TextView)layout.findViewById(R.id.info02)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Detaches the header and all nine buttons and drops ctx; listener is left set, because both
     * callers use it right after.
     */
    private void releaseObj()
    {
        ((Header)layout.findViewById(R.id.techlist_header)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.tech01)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.tech02)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.tech03)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.tech04)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.tech05)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.tech06)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.tech07)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.tech08)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.tech09)).RemoveListener();
        ctx = null;
    }

    private void init(Context context)
    {
        // Inflating with this as root attaches the layout, so layout is this view and findViewById
        // searches its children.
        ctx    = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.techlist, this);
        layout.setBackgroundColor( Util.GetSettingColor(ctx) );
    }

    //-----------------------------------------------------------------------------
    ///Headerのデリゲート
    //-----------------------------------------------------------------------------
    @Override
    public void SelectHeaderMenu()
    {

    }

    @Override
    public void SelectHeaderClose() {

    }

    @Override
    public void SelectBack()
    {
        // Listeners are detached before the host is told of the back request.
        releaseObj();
        listener.SelectBack_TechList();
    }
    //-----------------------------------------------------------------------------
    ///ListButtonのデリゲート
    //-----------------------------------------------------------------------------
    @Override
    public void SelectList(int index)
    {
        // The index is the value given to SetData: 0 for tech01 through 8 for tech09.
        releaseObj();
        listener.SelectTech(index);
    }
}
