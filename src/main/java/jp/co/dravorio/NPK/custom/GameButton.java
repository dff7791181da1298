/*
 * Builds one tool button for a game screen from the inflated gamebutton layout, which holds an
 * icon, a text label and a coin count. SetIndex picks one of twelve roles (0 to 11) and fills all
 * three views for that role. SetAcStatus later switches the same role's icon and text colors
 * between a black active look and a gray inactive look. The index saved by SetIndex is the shared
 * state: SetAcStatus picks its case from it, and the click handler passes it to the registered
 * GameButtonDelegate. A caller should therefore set the listener and the index before relying on
 * clicks or on SetAcStatus.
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
import android.widget.TextView;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

/**
 * Icons are looked up by drawable name at run time, so each role relies on a black and gray
 * resource pair such as "edit_black" and "edit_gray" in the app package. A renamed drawable gives
 * no resource id from getIdentifier rather than a compile error.
 */
public class GameButton extends LinearLayout {

    // -------------------------------------------------------------------------------
    // 変数
    // -------------------------------------------------------------------------------
    private View	layout;
    /**
     * Package name passed to every getIdentifier call in SetIndex and SetAcStatus. It is captured
     * once in the two-argument constructor, so those lookups need no Context of their own.
     */
    private String packName;

    /**
     * Receiver of clicks. It is null until SetGameButtonListener is called and becomes null again
     * after RemoveListener.
     */
    private GameButtonDelegate listener = null;

    private ImageView 	img;
    /**
     * Label for the role name. It only receives text when the language code is Japanese; for any
     * other language SetIndex sets it to an empty string.
     */
    private FontFitTextView textLabel;
    /**
     * Shows the user's coin total for role 4 only, and every other role clears it. SetAcStatus
     * still recolors it in every case, so it always matches the label's color.
     */
    private TextView coinLabel;

    // index
    private int idx = 0;

    // color
    private int blackColor = Color.argb(255, 0, 0, 0);
    /**
     * Opaque light gray (192, 192, 192) used for the inactive look; blackColor is its active
     * counterpart.
     */
    private int grayColor = Color.argb(255, 192, 192, 192);

    /**
     * The constructor used when the button is inflated from XML. packName is read before init, so
     * it is ready before any later SetIndex call.
     */
    public GameButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        packName = context.getPackageName();

        init();
    }

    public GameButton(Context context) {
        // Forwards null attributes so that code creating the view directly goes through the same
        // packName and init path as XML inflation.
        this(context, null);
    }

    private void init()
    {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout. That is why the plain findViewById calls below can reach the button and
        // labels.
        layout = LayoutInflater.from(getContext()).inflate(R.layout.gamebutton, this);

        Button btn = (Button) findViewById(R.id.button);
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // idx is read when the tap happens, not when the handler is made, so a later
                // SetIndex changes the index reported. listener is called without a null check, so
                // a delegate must be registered before the button can be tapped.
                listener.SelectGBItem(idx);
            }
        });

        // These references are cached once here. SetIndex and SetAcStatus write to them and depend
        // on init having run, which every constructor ensures.
        img = (ImageView)findViewById(R.id.icon);
        textLabel = (FontFitTextView)findViewById(R.id.text);
        coinLabel = (TextView)findViewById(R.id.coin_label);
    }

    //-------------------------------------------------
    // リスナーの登録/解除
    //-------------------------------------------------
    public void SetGameButtonListener(GameButtonDelegate r){
        // Only one delegate is kept, and registering another replaces the previous one.
        listener = r;
    }
    public void RemoveListener(){
        listener = null;
    }

    /**
     * Stores the role and fills the icon, label and coin text for it. The context argument is only
     * used by role 4, to read the stored coin total. An index outside 0 to 11 matches no case: idx
     * still changes, but the views keep whatever they showed before. The icon set here is always
     * the black variant, so a newly set button looks active until SetAcStatus(false) is called.
     */
    public void SetIndex(Context context, int index)
    {
        idx = index;

        // Each case follows the same three steps (icon by name, label text by language, coin
        // text), so adding a role means adding a case here and a matching case in SetAcStatus.
        switch (index) {
            case 0:	// Setting
            {
                int nResId = getResources().getIdentifier("settings_black", "drawable", packName);
                img.setImageResource(nResId);

                // The language is checked on every call, so calling SetIndex again after a
                // language change updates the label.
                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_TOP_SETTING));
                }
                else{
                    textLabel.setText("");
                }

                // Cleared explicitly so that a button moved to another role does not keep a coin
                // count left over from role 4.
                coinLabel.setText("");
            }
            break;
            case 1:	// ヒント書き込みモード
            {
                int nResId = getResources().getIdentifier("edit_black", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_KOUHO_MEMO));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
            case 2:	// チェック
            {
                int nResId = getResources().getIdentifier("check_black", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_CHECK));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
            case 3:	// ヒント
            {
                int nResId = getResources().getIdentifier("hint_black", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_HINT));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
            case 4:	// コイン
            {
                int nResId = getResources().getIdentifier("circle_outline_black", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_TOP_COIN));
                }
                else{
                    textLabel.setText("");
                }

                // The total is read only here and is not refreshed on its own, so the number shown
                // changes only when SetIndex(context, 4) runs again. For example, a stored total
                // of 250 becomes the text "250" through the string concatenation on the next line.
                int coin = Util.GetUserCoin(context);
                String coin_txt= coin+"";
                coinLabel.setText(coin_txt);
            }
            break;
            case 5:	// 候補 自動表示
            {
                // Roles 5 and 10 use drawable names without the "_black" suffix; their inactive
                // variants in SetAcStatus are "candidate_gray" and "del_candidate_gray".
                int nResId = getResources().getIdentifier("candidate", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_JIDO_KOUHO));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
            case 6:	// 最初から
            {
                int nResId = getResources().getIdentifier("restart_black", "drawable", packName);
                img.setImageResource(nResId);
                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_SAISHO));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
            case 7:	// アプリ終了
            {
                int nResId = getResources().getIdentifier("power_black", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_APP_FINISH));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
            case 8:	// アンドゥ
            {
                int nResId = getResources().getIdentifier("undo_black", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_MODOSU));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
            case 9:	// リドゥ
            {
                int nResId = getResources().getIdentifier("redo_black", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_YARINAOSHI));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
            case 10:	// 候補 選択削除
            {
                int nResId = getResources().getIdentifier("del_candidate", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_KOUHO_DEL));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
            case 11:	// 消しゴム
            {
                int nResId = getResources().getIdentifier("erase_black", "drawable", packName);
                img.setImageResource(nResId);

                if ( Util.GetLanguagesCode() == Util.LANG_ID_JP ){
                    textLabel.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_DEL));
                }
                else{
                    textLabel.setText("");
                }

                coinLabel.setText("");
            }
            break;
        }
    }

    /**
     * Switches the current role between active (ac true: black icon and black text) and inactive
     * (ac false: gray icon and gray text). It only restyles the views: label text, coin count and
     * click handling stay as they are, so a grayed button still reports its index when tapped.
     */
    public void SetAcStatus(boolean ac)
    {
        // Branches on the stored idx, so this must follow SetIndex. Before any SetIndex call idx
        // is 0 and the Setting icons are used, and an idx outside 0 to 11 changes nothing.
        switch (idx) {
            case 0:	// Setting
            {
                if ( ac ) {
                    // The active icon name in each case must match the one SetIndex used for the
                    // same role, or switching back to active would show a different icon from the
                    // first one.
                    int nResId = getResources().getIdentifier("settings_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("settings_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 1:	// ヒント書き込みモード
            {
                if ( ac ) {
                    int nResId = getResources().getIdentifier("edit_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("edit_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 2:	// チェック
            {
                if ( ac ) {
                    int nResId = getResources().getIdentifier("check_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("check_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 3:	// ヒント
            {
                if ( ac ) {
                    int nResId = getResources().getIdentifier("hint_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("hint_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 4:	// コイン
            {
                if ( ac ) {
                    int nResId = getResources().getIdentifier("circle_outline_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    // The coin number keeps its value while grayed; only its color changes.
                    int nResId = getResources().getIdentifier("circle_outline_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 5:	// 候補 自動表示
            {
                if ( ac ) {
                    int nResId = getResources().getIdentifier("candidate", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("candidate_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 6:	// 最初から
            {
                if ( ac ) {
                    int nResId = getResources().getIdentifier("restart_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("restart_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 7:	// アプリ終了
            {
                if ( ac ) {
                    int nResId = getResources().getIdentifier("power_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("power_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 8:	// アンドゥ
            {
                // Example: after SetIndex(ctx, 8), SetAcStatus(false) loads "undo_gray" and paints
                // both labels grayColor, and SetAcStatus(true) restores "undo_black" and
                // blackColor.
                if ( ac ) {
                    int nResId = getResources().getIdentifier("undo_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("undo_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 9:	// リドゥ
            {
                if ( ac ) {
                    int nResId = getResources().getIdentifier("redo_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("redo_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 10:	// 候補 選択削除
            {
                if ( ac ) {
                    int nResId = getResources().getIdentifier("del_candidate", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("del_candidate_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
            case 11:	// 消しゴム
            {
                // The last role; with the ac flag, twelve roles give twenty-four icon names that
                // must all exist as drawables.
                if ( ac ) {
                    int nResId = getResources().getIdentifier("erase_black", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(blackColor);
                    coinLabel.setTextColor(blackColor);
                }
                else{
                    int nResId = getResources().getIdentifier("erase_gray", "drawable", packName);
                    img.setImageResource(nResId);

                    textLabel.setTextColor(grayColor);
                    coinLabel.setTextColor(grayColor);
                }
            }
            break;
        }
    }
}
