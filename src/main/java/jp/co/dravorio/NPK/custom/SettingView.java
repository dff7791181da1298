/*
 * A settings screen that inflates its layout into itself, fills each row from values read through
 * Util, and reacts to taps from its header, list rows and colour swatches. SetDelegate has to run
 * before any tap is handled. It stores the context, makes this view the listener of every child,
 * loads the colour list and selects the stored background colour. A tap on row 0 opens or closes
 * the colour panel, rows 1 to 4 flip a stored setting between 2 and 1 and redraw that row, and
 * rows 5 and 6 and the back button go to the SettingDelegate. Going back calls releaseObj, which
 * detaches the children and drops colors and ctx, so SetDelegate must run again before the view is
 * reused.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

/**
 * Gets callbacks as HeaderDelegate, ListDelegate and ColorButtonDelegate. Each child gets this
 * view as its listener in SetDelegate and loses it in releaseObj.
 */
public class SettingView extends LinearLayout implements HeaderDelegate, ListDelegate, ColorButtonDelegate {

    /**
     * Log tag used by SelectColor.
     */
    public static String TAG_SETTING = "SETTING";

    /**
     * Result of inflate with this view as the root, which Android returns as the root itself. So
     * findViewById and setBackgroundColor on layout act on this SettingView.
     */
    private View layout;
    /**
     * Target for back, purchase and restore events. SelectBack and SelectList cases 5 and 6 call
     * it directly, so it must be set before those taps arrive.
     */
    private SettingDelegate listener = null;
    /**
     * Background colours from Util.GetBGColors, read by index 0 to 9 by the swatches and by
     * SelectColor. It is empty until SetDelegate fills it and is emptied again by releaseObj.
     */
    private List<Integer> colors = new ArrayList<>();

    private Context ctx;

    private boolean isLoading = false;

    /**
     * Every constructor ends in init, so the layout is inflated whichever way the view is built,
     * from code or from XML.
     */
    public SettingView(Context context) {
        super(context);
        init(context);
    }

    public SettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only one SettingDelegate is held; a later call replaces the earlier one.
     */
    public void SetSettingDelegateListener(SettingDelegate l) {
        listener = l;
    }

    /**
     * Clears only the delegate. The child listeners stay attached until releaseObj runs.
     */
    public void RemoveListener() {
        listener = null;
    }

    /**
     * Makes this view the listener of every child and loads each row from stored settings. It must
     * run before any tap is handled, and again after releaseObj. The rows are filled in the order
     * of their SetData indexes, 0 to 6.
     */
    public void SetDelegate() {
        // releaseObj clears ctx, so a view set up again takes it back first.
        ctx = getContext();
        //オブジェクトにリスナーとテキストをセット

        //ヘッダー
        ((Header) layout.findViewById(R.id.setting_header)).SetHeaderListener(this);
        ((Header) layout.findViewById(R.id.setting_header)).SetTitle(StUtil.getLocalizeText(StUtil.STRING_TOP_SETTING));

        //01
        //get
        int bckGnd = Util.getSetting(ctx, Util.SETTING_BACKGROUND_COLOR_ID);
        // getSettingString turns the stored index into the row label. Row 0 passes an empty icon
        // name, while rows 1 to 4 take theirs from getResource.
        String strBckGnd = Util.getSettingString(Util.SETTING_BACKGROUND_COLOR_ID, bckGnd);
        //set
        ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetData(0, strBckGnd, "");
        ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetData(0, strBckGnd, "");
        ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetListListener(this);
        ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetListListener(this);
        //color
        ((ColorButton) layout.findViewById(R.id.setting_color01)).SetColorListener(this);
        ((ColorButton) layout.findViewById(R.id.setting_color02)).SetColorListener(this);
        ((ColorButton) layout.findViewById(R.id.setting_color03)).SetColorListener(this);
        ((ColorButton) layout.findViewById(R.id.setting_color04)).SetColorListener(this);
        ((ColorButton) layout.findViewById(R.id.setting_color05)).SetColorListener(this);
        ((ColorButton) layout.findViewById(R.id.setting_color06)).SetColorListener(this);
        ((ColorButton) layout.findViewById(R.id.setting_color07)).SetColorListener(this);
        ((ColorButton) layout.findViewById(R.id.setting_color08)).SetColorListener(this);
        ((ColorButton) layout.findViewById(R.id.setting_color09)).SetColorListener(this);
        ((ColorButton) layout.findViewById(R.id.setting_color10)).SetColorListener(this);
        // Loaded before the swatches are filled and before SelectColor reads colors.get(index).
        // Each swatch's first SetData argument is the same index that SelectColor switches on.
        colors = Util.GetBGColors();
        ((ColorButton) layout.findViewById(R.id.setting_color01)).SetData(0, colors.get(0));
        ((ColorButton) layout.findViewById(R.id.setting_color02)).SetData(1, colors.get(1));
        ((ColorButton) layout.findViewById(R.id.setting_color03)).SetData(2, colors.get(2));
        ((ColorButton) layout.findViewById(R.id.setting_color04)).SetData(3, colors.get(3));
        ((ColorButton) layout.findViewById(R.id.setting_color05)).SetData(4, colors.get(4));
        ((ColorButton) layout.findViewById(R.id.setting_color06)).SetData(5, colors.get(5));
        ((ColorButton) layout.findViewById(R.id.setting_color07)).SetData(6, colors.get(6));
        ((ColorButton) layout.findViewById(R.id.setting_color08)).SetData(7, colors.get(7));
        ((ColorButton) layout.findViewById(R.id.setting_color09)).SetData(8, colors.get(8));
        ((ColorButton) layout.findViewById(R.id.setting_color10)).SetData(9, colors.get(9));
        // This writes the stored index back to the setting and runs SelectList(0), which leaves
        // the colour panel VISIBLE until the last lines of this method hide it again. Those lines
        // must stay after this call or the screen opens with the panel expanded.
        SelectColor(bckGnd);

        //02
        //get
        int se = Util.getSetting(ctx, Util.SETTING_SE_ID);
        // The first SetData argument, 1 here, is the case number SelectList uses for the
        // SETTING_SE_ID row. Rows 03 to 05 follow the same pattern with 2 to 4. A stored 2 shows
        // volume_off, and any other value shows volume_up.
        String strSe = Util.getSettingString(Util.SETTING_SE_ID, se);
        //set
        ((ListButton) layout.findViewById(R.id.setting_list02)).SetData(1, strSe, getResource(Util.SETTING_SE_ID, se));
        ((ListButton) layout.findViewById(R.id.setting_list02)).SetListListener(this);

        //03
        //get
        int s_num = Util.getSetting(ctx, Util.SETTING_SELECT_NUMBER_ID);
        // Same load pattern as the row above. getResource maps a stored 2 to check_box_outline and
        // any other value to check_box.
        String strS_num = Util.getSettingString(Util.SETTING_SELECT_NUMBER_ID, s_num);
        //set
        ((ListButton) layout.findViewById(R.id.setting_list03)).SetData(2, strS_num, getResource(Util.SETTING_SELECT_NUMBER_ID, s_num));
        ((ListButton) layout.findViewById(R.id.setting_list03)).SetListListener(this);

        //04
        //get
        int emphasis = Util.getSetting(ctx, Util.SETTING_AREA_EMPHASIS_ID);
        // Row index 3. Its icon mapping matches the select-number row exactly.
        String Stremphasis = Util.getSettingString(Util.SETTING_AREA_EMPHASIS_ID, emphasis);
        //set
        ((ListButton) layout.findViewById(R.id.setting_list04)).SetData(3, Stremphasis, getResource(Util.SETTING_AREA_EMPHASIS_ID, emphasis));
        ((ListButton) layout.findViewById(R.id.setting_list04)).SetListListener(this);

        //05
        //get
        int dispKey = Util.getSetting(ctx, Util.SETTING_NUMBER_KEY_POSITION_ID);
        // Row index 4. A stored 2 shows key_calc, and any other value shows key_phone.
        String strDispKey = Util.getSettingString(Util.SETTING_NUMBER_KEY_POSITION_ID, dispKey);
        //set
        ((ListButton) layout.findViewById(R.id.setting_list05)).SetData(4, strDispKey, getResource(Util.SETTING_NUMBER_KEY_POSITION_ID, dispKey));
        ((ListButton) layout.findViewById(R.id.setting_list05)).SetListListener(this);

        //06
        ((ListButton) layout.findViewById(R.id.setting_list06)).SetData(5, StUtil.getLocalizeText(StUtil.STRING_HIDE_ADS), "");
        ((ListButton) layout.findViewById(R.id.setting_list06)).SetListListener(this);

        //07
        ((ListButton) layout.findViewById(R.id.setting_list07)).SetData(6, StUtil.getLocalizeText(StUtil.STRING_RESTORE), "");
        ((ListButton) layout.findViewById(R.id.setting_list07)).SetListListener(this);

        // Collapsed starting state: panel hidden, list01_b shown and list01_a hidden. Both
        // variants carry the same label and colour, and they swap whenever the panel opens or
        // closes, so exactly one of them is visible.
        layout.findViewById(R.id.setting_colorview).setVisibility(INVISIBLE);
        ((ListButton) layout.findViewById(R.id.setting_list01_a)).setVisibility(INVISIBLE);
        ((ListButton) layout.findViewById(R.id.setting_list01_b)).setVisibility(VISIBLE);
    }


    /**
     * Maps a setting id and its value to an icon name for ListButton. For each of the four handled
     * ids, only value 2 picks the first name in its branch, and 0, 1 or anything else picks the
     * second. This matches SelectList, which treats 0 the same as 1. For example, SETTING_SE_ID
     * with 2 gives volume_off, and with 0 gives volume_up.
     */
    String getResource(int id, int value) {
        if (id == Util.SETTING_SE_ID) {
            if (value == 2) {
                return "volume_off";
            } else {
                return "volume_up";
            }
        }else if (id == Util.SETTING_AREA_EMPHASIS_ID) {
            if (value == 2) {
                return "check_box_outline";
            } else {
                return "check_box";
            }
        }else if (id == Util.SETTING_SELECT_NUMBER_ID) {
            if (value == 2) {
                return "check_box_outline";
            } else {
                return "check_box";
            }
        }else if (id == Util.SETTING_NUMBER_KEY_POSITION_ID) {
            if (value == 2) {
                return "key_calc";
            } else {
                return "key_phone";
            }
        }
        // Any other id, such as SETTING_BACKGROUND_COLOR_ID, has no icon and gets an empty name.
        return "";
    }

    /**
     * Undoes SetDelegate. The header, both list01 variants, the ten swatches and rows 02 to 07 all
     * lose their listener, then colors is emptied and ctx dropped. SetDelegate must run again
     * before SelectColor or SelectList cases 1 to 4 are used, since they need ctx, and SelectColor
     * also needs colors.
     */
    private void releaseObj() {
        //Delegateをクリア
        ((Header) layout.findViewById(R.id.setting_header)).RemoveListener();

        ((ListButton) layout.findViewById(R.id.setting_list01_a)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.setting_list01_b)).RemoveListener();

        ((ColorButton) layout.findViewById(R.id.setting_color01)).RemoveListener();
        ((ColorButton) layout.findViewById(R.id.setting_color02)).RemoveListener();
        ((ColorButton) layout.findViewById(R.id.setting_color03)).RemoveListener();
        ((ColorButton) layout.findViewById(R.id.setting_color04)).RemoveListener();
        ((ColorButton) layout.findViewById(R.id.setting_color05)).RemoveListener();
        ((ColorButton) layout.findViewById(R.id.setting_color06)).RemoveListener();
        ((ColorButton) layout.findViewById(R.id.setting_color07)).RemoveListener();
        ((ColorButton) layout.findViewById(R.id.setting_color08)).RemoveListener();
        ((ColorButton) layout.findViewById(R.id.setting_color09)).RemoveListener();
        ((ColorButton) layout.findViewById(R.id.setting_color10)).RemoveListener();

        ((ListButton) layout.findViewById(R.id.setting_list02)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.setting_list03)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.setting_list04)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.setting_list05)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.setting_list06)).RemoveListener();
        ((ListButton) layout.findViewById(R.id.setting_list07)).RemoveListener();

        // SetDelegate replaces this list with a fresh GetBGColors result. SelectColor must not run
        // before that, or colors.get would find an empty list.
        colors.clear();
        ctx = null;
    }


    //Viewと紐づける
    private void init(final Context context) {

        // Kept for the Util setting reads and writes. releaseObj clears it; SetDelegate sets it again.
        ctx = context;

        //xml指定
        layout = LayoutInflater.from(context).inflate(R.layout.setting, this);
    }


    //Headerで戻るボタンタップ
    @Override
    public void SelectBack() {
        // releaseObj runs before the delegate is told. By the time SelectBack_Setting runs, the
        // children no longer call back into this view.
        releaseObj();
        // Requires SetSettingDelegateListener to have been called with a delegate.
        listener.SelectBack_Setting();
    }

    /**
     * Header close and menu taps do nothing on this screen.
     */
    @Override
    public void SelectHeaderClose() {
    }

    @Override
    public void SelectHeaderMenu() {
    }

    /**
     * Handles a tap on a row, using the index given to that row's SetData. Index 0 toggles the
     * colour panel, and 1 to 4 flip a stored setting and redraw that row. Indexes 5 and 6 go to
     * the delegate, and any other index does nothing.
     */
    @Override
    public void SelectList(int index) {

        int value;

        switch (index) {
            case 0:
                // An INVISIBLE panel is opened: panel and list01_a shown, list01_b hidden. The
                // second branch closes only a VISIBLE panel. A panel that is GONE matches neither
                // branch and is left as it is.
                if (layout.findViewById(R.id.setting_colorview).getVisibility() == INVISIBLE) {
                    layout.findViewById(R.id.setting_colorview).setVisibility(VISIBLE);
                    ((ListButton) layout.findViewById(R.id.setting_list01_a)).setVisibility(VISIBLE);
                    ((ListButton) layout.findViewById(R.id.setting_list01_b)).setVisibility(INVISIBLE);
                } else if (index == 0 && layout.findViewById(R.id.setting_colorview).getVisibility() == VISIBLE) {
                    layout.findViewById(R.id.setting_colorview).setVisibility(INVISIBLE);
                    ((ListButton) layout.findViewById(R.id.setting_list01_a)).setVisibility(INVISIBLE);
                    ((ListButton) layout.findViewById(R.id.setting_list01_b)).setVisibility(VISIBLE);
                }
                break;
            case 1:
                // Example of the flip below: a stored 0 becomes 2 and shows volume_off. The next
                // tap reads 2, stores 1 and shows volume_up, and the tap after that stores 2
                // again. So 0 never comes back from this toggle.
                value = Util.getSetting(ctx, Util.SETTING_SE_ID);
                //0か1なら2へ、それ以外は1へ切り替え
                value = ((value == 0) || (value == 1)) ? 2 : 1;

                // The new value is stored first, and the row is redrawn from that local value
                // rather than read back.
                Util.setSetting(ctx, Util.SETTING_SE_ID, value);
                ((ListButton) layout.findViewById(R.id.setting_list02)).SetData(1, Util.getSettingString(Util.SETTING_SE_ID, value), getResource(Util.SETTING_SE_ID, value));
                break;
            case 2:
                // Same flip as case 1. A new value of 2 shows check_box_outline, and 1 shows
                // check_box.
                value = Util.getSetting(ctx, Util.SETTING_SELECT_NUMBER_ID);
                value = ((value == 0) || (value == 1)) ? 2 : 1;

                Util.setSetting(ctx, Util.SETTING_SELECT_NUMBER_ID, value);
                ((ListButton) layout.findViewById(R.id.setting_list03)).SetData(2, Util.getSettingString(Util.SETTING_SELECT_NUMBER_ID, value), getResource(Util.SETTING_SELECT_NUMBER_ID, value));
                break;
            case 3:

                // Same flip and the same icon mapping as the select-number row.
                value = Util.getSetting(ctx, Util.SETTING_AREA_EMPHASIS_ID);
                value = ((value == 0) || (value == 1)) ? 2 : 1;

                Util.setSetting(ctx, Util.SETTING_AREA_EMPHASIS_ID, value);
                ((ListButton) layout.findViewById(R.id.setting_list04)).SetData(3, Util.getSettingString(Util.SETTING_AREA_EMPHASIS_ID, value), getResource(Util.SETTING_AREA_EMPHASIS_ID, value));
                break;

            case 4:
                // Same flip. A new value of 2 shows key_calc, and 1 shows key_phone.
                value = Util.getSetting(ctx, Util.SETTING_NUMBER_KEY_POSITION_ID);
                value = ((value == 0) || (value == 1)) ? 2 : 1;

                Util.setSetting(ctx, Util.SETTING_NUMBER_KEY_POSITION_ID, value);
                ((ListButton) layout.findViewById(R.id.setting_list05)).SetData(4, Util.getSettingString(Util.SETTING_NUMBER_KEY_POSITION_ID, value), getResource(Util.SETTING_NUMBER_KEY_POSITION_ID, value));
                break;

            case 5:
                // Purchase and restore are only passed on. Nothing is stored or redrawn here.
                listener.SelectPurchase();
                break;

            case 6:
                listener.SelectRestore();
                break;
        }
    }

    /**
     * Called by a swatch tap and by SetDelegate with the stored index. It stores the index, then
     * for 0 to 9 marks only the matching swatch and applies colors.get(index) to this view and to
     * both list01 rows. For any other index, the store, label update and panel toggle still run,
     * but no swatch or colour changes.
     */
    @Override
    public void SelectColor(int index) {

        // Stored before the switch, so even an index outside 0 to 9 is saved.
        Util.setSetting(ctx, Util.SETTING_BACKGROUND_COLOR_ID, index);

        // Logs every index received, including ones the switch below ignores.
        Log.d(TAG_SETTING, "SelectColor:" + index);
        switch (index) {
            case 0:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(true);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(false);
                // Only reached for index 0-9, so colors.get(index) needs GetBGColors to return at
                // least ten entries. The SetData calls in SetDelegate read the same range.
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
            // Each case differs only in which swatch gets true: case n marks swatch n+1, so case 1
            // marks setting_color02. Every other swatch is set false, so exactly one stays
            // selected.
            case 1:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(true);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(false);
                // The colour applied here comes from the same list position the swatch was given
                // in SetDelegate.
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
            case 2:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(true);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(false);
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
            case 3:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(true);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(false);
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
            case 4:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(true);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(false);
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
            case 5:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(true);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(false);
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
            case 6:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(true);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(false);
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
            case 7:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(true);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(false);
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
            case 8:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(true);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(false);
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
            // Last valid index: setting_color10 and colors.get(9).
            case 9:
                ((ColorButton) layout.findViewById(R.id.setting_color01)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color02)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color03)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color04)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color05)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color06)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color07)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color08)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color09)).SetStatus(false);
                ((ColorButton) layout.findViewById(R.id.setting_color10)).SetStatus(true);
                layout.setBackgroundColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetColor(colors.get(index));
                ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetColor(colors.get(index));
                break;
        }

        // The label for the chosen index is given to both row variants, so they agree whichever
        // one is visible.
        String settingString = Util.getSettingString(Util.SETTING_BACKGROUND_COLOR_ID, index);
        ((ListButton) layout.findViewById(R.id.setting_list01_a)).SetData(0, settingString, "");
        ((ListButton) layout.findViewById(R.id.setting_list01_b)).SetData(0, settingString, "");
        // Runs the same toggle as a tap on row 0. A VISIBLE panel is closed and list01_b shown
        // again, and an INVISIBLE panel is opened.
        SelectList(0);

    }
}
