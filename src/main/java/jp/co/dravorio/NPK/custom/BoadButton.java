/*
 * Draws one cell of a puzzle board: a button that reports its Squire data to a BoadButtonDelegate
 * when clicked, a large label for the cell's number, and a grid of small memo text views. Each
 * memo view's string tag, parsed as an integer, picks the Memo entry it shows. Init binds the data
 * and sets sizes and base colors, SetNumber and setCurrentNumber update the text, and SameNumber,
 * AreaNumber, ResetNumber, WrongNumber and ResetAll recolor the cell. Most methods cache the last
 * color or string they applied in a field and touch the view only when the new value differs, so
 * these caches must match what is on screen.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.Squire;

public class BoadButton extends LinearLayout {
    /**
     * Set through SetBoardButtonListener and cleared by RemoveListener; the click handler calls it
     * directly, so it must be set before the cell is clicked.
     */
    private BoadButtonDelegate listener = null;
    //選択時の背景色
    private int current_back  = Color.argb(255, 144, 199, 222);
    //入力された文字色
    private int input_number = Color.argb(255, 0, 128, 0);
    //選択範囲の背景色
    private int select_area = Color.argb(255, 203, 240, 184);
    //同じ数字が選ばれている場合背景色
    private int same_number_backcolor = Color.argb(255, 236, 217, 19);
    //ミス時の色
    private int wrong_number = Color.argb(255, 211, 70, 70);
    //初期数字の通常時色黒に近い
    private int default_number = Color.argb(255, 51, 51, 51);
    //本来の背景色
    private int default_backcolor;
    //本来の背景色
    private int gray_color = Color.argb(255, 230, 230, 230);
    //本来の背景色
    private int white_color = Color.argb(255,  255, 255, 255);
    //透明な背景
    private int clear_color = Color.argb(0,  255, 255, 255);

    /**
     * Text color last applied to textLabel, compared before each setTextColor call so that an
     * unchanged color is not reapplied.
     */
    private int current_number_text = 0;
    private int current_number_bg = 0;
    /**
     * Starts at 0, which equals none of the named colors, so the first change to the memo grid
     * background always applies.
     */
    private int current_memo_bg = 0;
    /**
     * Background color last applied to each memo text view, indexed by its tag; an entry other
     * than clear_color marks a highlight that the next reset pass clears.
     */
    private int[] current_memo_number_bg = new int[9];
    /**
     * Both flags come from Init or ReloadSetting and decide whether AreaNumber and SameNumber
     * paint highlights when sub is false.
     */
    private boolean isAreaPaint = true;
    private boolean isNumberEmp = true;
    /**
     * Cell data bound by Init or SetNumber; most methods dereference it, so one of those must run
     * before them.
     */
    private Squire data;

    private String current_number_stg = "";
    /**
     * Last text shown by each memo view, indexed by tag. Its entries start as null and
     * setCurrentNumber calls equals on them, so Init must fill them with empty strings before memo
     * text is refreshed.
     */
    private String[] current_memo_number_stg = new String[9];

    private View layout;
    private ScaleFitTextView textLabel;
    private LinearLayout MemoView;

    public BoadButton(Context context){
        this(context, null);
    }
    public BoadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    private void init(){
        // Inflating with this as the root attaches the boardbutton layout directly to this
        // LinearLayout.
        layout = LayoutInflater.from(getContext())
                .inflate(R.layout.boardbutton, this);
        ((Button) findViewById(R.id.button))
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                // Hands over whichever Squire was bound last by Init or SetNumber.
                listener.SelectBoad(data);
            }
        });
        textLabel = (ScaleFitTextView)findViewById(R.id.text_label);
        // MemoView holds rows of LinearLayouts whose children are the memo text views.
        MemoView = (LinearLayout)findViewById(R.id.memoview);
    }

    /* フォントの設定 */
    public void SetFontStyle(Typeface tf){
        textLabel.setTypeface(tf);
    }
    /* ボードボタンリスナー */
    public void SetBoardButtonListener(BoadButtonDelegate l){
        listener  = l;
    }
    public void RemoveListener(){
        listener = null;
    }
    /* 設定を現在にする */
    public void ReloadSetting(boolean area, boolean number){
        isAreaPaint = area;
        isNumberEmp = number;
    }

    public void Init(Squire d, boolean area, boolean number, float dencity){
        isAreaPaint = area;
        isNumberEmp = number;
        float dp_size = 60;
        float dp_memo = 20;
        // A density of 1 or more keeps sizes 60 and 20, while a lower density scales both, so 0.75
        // gives 45 for the number and 15 for memos; setTextSize(float) treats them as sp.
        if (dencity >= 1.0){
            dp_size = 60;
            dp_memo = 20;
        }else {
            dp_size = 60 * dencity;
            dp_memo = 20 * dencity;
        }

        int[] memobgtemp = new int[9];
        String[] memotemp = new String[9];
        // Each tag is parsed as an index into 9-element arrays, so tags must be integers from 0 to
        // 8 or the writes below throw.
        for(int i2 = 0; i2 < MemoView.getChildCount(); i2++ )
        {
            LinearLayout subl = (LinearLayout)MemoView.getChildAt(i2);
            for(int i3 = 0; i3 < subl.getChildCount(); i3++ )
            {
                //まず数字取得
                int tagnum = Integer.parseInt((String)subl.getChildAt(i3).getTag());
                //背景色とか
                TextView text = (TextView)subl.getChildAt(i3);
                text.setText("");
                text.setTextSize(dp_memo);
                text.setBackgroundColor(clear_color);
                memobgtemp[tagnum] = clear_color;
                memotemp[tagnum] = "";
            }
        }
        // Fresh arrays replace the caches; any index no child is tagged with keeps 0 in memobgtemp
        // and null in memotemp.
        current_memo_number_bg = memobgtemp;
        current_memo_number_stg = memotemp;

        data = d;
        // Blocks 0, 2, 4, 6 and 8 get the gray base color and every other block gets white.
        if(data.block == 0 || data.block == 2 || data.block == 4 || data.block == 6 || data.block == 8){
            default_backcolor = gray_color;
        }else {
            default_backcolor = white_color;
        }
        current_number_stg = "";
        textLabel.setTextSize(dp_size);
        textLabel.setText("");
        textLabel.setBackgroundColor(default_backcolor);
        current_number_bg = default_backcolor;
        current_number_text = default_number;
        // Refreshes the text from the new data, with the caches just reset to empty so any
        // positive number is written.
        setCurrentNumber();
    }

    /* ナンバーの作成 */
    public void SetNumber(Squire d){
        // Switches the memo grid between VISIBLE and INVISIBLE to match data.isMemo, and a grid in
        // any other state is left alone. Only the text is refreshed here; colors are left to the
        // other methods.
        data = d;
        if (data.isMemo) {
            if (MemoView.getVisibility() == View.INVISIBLE) {
                MemoView.setVisibility(View.VISIBLE);
            }
        } else {
            if(MemoView.getVisibility() == View.VISIBLE){
                MemoView.setVisibility(View.INVISIBLE);
            }
        }
        setCurrentNumber();
    }
    /* 同じ番号を選択した場合の描画 */
    public void SameNumber(int i, boolean sub){
        // i is a 1-based number: Memo entry i - 1 and the view tagged i - 1 are used, so i = 5
        // highlights the memo view tagged 4.
        if(data.isMemo){
            // Without sub, the memo grid background goes back to the base color before the memo
            // views are handled.
            if(!sub){
                //サブがなく背景が違う場合
                if(current_memo_bg != default_backcolor){
                    MemoView.setBackgroundColor(default_backcolor);
                    current_memo_bg = default_backcolor;
                }
            }

                // Every existing memo highlight is cleared before the matching one is painted, so
                // at most one memo view stays highlighted.
                int[] memobgtemp = new int[9];
                for (int i2 = 0; i2 < MemoView.getChildCount(); i2++) {
                    LinearLayout subl = (LinearLayout) MemoView.getChildAt(i2);
                    for (int i3 = 0; i3 < subl.getChildCount(); i3++) {
                        AutoFontTextView text = (AutoFontTextView) subl.getChildAt(i3);
                        //まず数字取得
                        int tagnum = Integer.parseInt((String) subl.getChildAt(i3).getTag());
                        if (current_memo_number_bg[tagnum] != clear_color) {
                            text.setBackgroundColor(clear_color);
                            memobgtemp[tagnum] = clear_color;
                        } else {
                            memobgtemp[tagnum] = current_memo_number_bg[tagnum];
                        }
                    }
                }
                current_memo_number_bg = memobgtemp;

                //色を変更するかどうか
                if (isNumberEmp || sub) {
                    // Highlighting happens only when isNumberEmp is on or sub is set, and only
                    // when the cell has a positive Memo entry for i.
                    if (data.Memo.get(i - 1) > 0) {
                        int[] samebgtemp = new int[9];
                        for (int i2 = 0; i2 < MemoView.getChildCount(); i2++) {
                            LinearLayout subl = (LinearLayout) MemoView.getChildAt(i2);
                            for (int i3 = 0; i3 < subl.getChildCount(); i3++) {
                                //まず数字取得
                                int tagnum = Integer.parseInt((String) subl.getChildAt(i3).getTag());
                                if (tagnum == (i - 1)) {
                                    AutoFontTextView text = (AutoFontTextView) subl.getChildAt(i3);
                                    //色変更
                                    if (current_memo_number_bg[tagnum] != same_number_backcolor) {
                                        text.setBackgroundColor(same_number_backcolor);
                                        samebgtemp[tagnum] = same_number_backcolor;
                                    } else {
                                        samebgtemp[tagnum] = current_memo_number_bg[tagnum];
                                    }
                                }
                            }
                        }
                        // samebgtemp holds only the matched index. Every other entry becomes 0, which
                        // differs from clear_color and so triggers a reset on the next pass.
                        current_memo_number_bg = samebgtemp;
                    }
                }

        }
        else
        {
            //セルは一つなのでとっとと色変更
            if (!isNumberEmp && !sub) {
                //サブがなく背景が違う場合
                if(current_number_bg != default_backcolor){
                    // Reached only when isNumberEmp and sub are both false. The label's number is
                    // never compared with i, so when either flag is set the else branch highlights
                    // the label.
                    textLabel.setBackgroundColor(default_backcolor);
                    current_number_bg = default_backcolor;
                }
            }else{
                //色変更
                if(current_number_bg != same_number_backcolor){
                    textLabel.setBackgroundColor(same_number_backcolor);
                    current_number_bg = same_number_backcolor;
                }
            }
        }
    }
    /* 現在番号の文字だけ編集 */
    public void setCurrentNumber(){
        // A non-memo cell shows CurrentNumber, or nothing when it is 0 or below, and setText runs
        // only when the string differs from current_number_stg.
        if (!data.isMemo) {
            if (data.CurrentNumber > 0) {
                if(!current_number_stg.equals("" + data.CurrentNumber)){
                    textLabel.setText("" + data.CurrentNumber);
                    current_number_stg = "" + data.CurrentNumber;
                }
                // Cells with isQuestion set get input_number; others keep their current text color
                // here.
                if (data.isQuestion) {
                    if (current_number_text != input_number) {
                        textLabel.setTextColor(input_number);
                        current_number_text = input_number;
                    }
                }
            } else {
                if(!current_number_stg.equals("")){
                    textLabel.setText("");
                    current_number_stg = "";
                }
            }
        }
        else{
            // Rebuilt on each pass: for each tag, the cached string is kept when the shown text
            // already matches, and otherwise the view text is replaced, so a Memo entry of 3 at
            // tag 2 shows "3".
            String[] strtemp = new String[9];
            for(int i2 = 0; i2 < MemoView.getChildCount(); i2++ )
            {
                LinearLayout subl = (LinearLayout)MemoView.getChildAt(i2);
                for(int i3 = 0; i3 < subl.getChildCount(); i3++ )
                {
                    //まず数字取得
                    int tagnum = Integer.parseInt((String)subl.getChildAt(i3).getTag());
                    //メモがあれば数字を表示する
                    if(data.Memo.get(tagnum) > 0)
                    {
                        TextView text = (TextView)subl.getChildAt(i3);
                        if(!current_memo_number_stg[tagnum].equals("" + data.Memo.get(tagnum))){
                            text.setText("" + data.Memo.get(tagnum));
                            strtemp[tagnum] = "" + data.Memo.get(tagnum);
                        }else {
                            strtemp[tagnum] = current_memo_number_stg[tagnum];
                        }
                    }else{
                        TextView text = (TextView)subl.getChildAt(i3);
                        if(!current_memo_number_stg[tagnum].equals("")){
                            text.setText("");
                            strtemp[tagnum] = "";

                        }else {
                            strtemp[tagnum] = current_memo_number_stg[tagnum];
                        }
                    }
                }
            }
            current_memo_number_stg = strtemp;
        }
    }
    /* 選択範囲の描画 */
    public void AreaNumber( boolean action, boolean sub)
    {
        //背景色をカレントに
        if(action)
        {
            // When action is true the cell is painted as the current one: the memo grid for a memo
            // cell, or the label only when sub is false.
            if(data.isMemo)
            {
                if(current_memo_bg != current_back){
                    MemoView.setBackgroundColor(current_back);
                    current_memo_bg = current_back;
                }
            }
            else
            {
                if(!sub){
                    if(current_number_bg != current_back){
                        textLabel.setBackgroundColor(current_back);
                        current_number_bg = current_back;
                    }
                }
            }
        }
        else
        {
            //色変更しない場合。元の戻すのみ
            if (!isAreaPaint && !sub) {
                // With area painting off and no sub, the cell returns to its base colors and any
                // memo highlights are cleared.
                if(data.isMemo)
                {
                    if(current_memo_bg != default_backcolor){
                        //サブがなく背景が違う場合
                        MemoView.setBackgroundColor(default_backcolor);
                        current_memo_bg = default_backcolor;
                    }
                    int[] memobgtemp = new int[9];
                    for(int i2 = 0; i2 < MemoView.getChildCount(); i2++ )
                    {
                        LinearLayout subl = (LinearLayout)MemoView.getChildAt(i2);
                        for(int i3 = 0; i3 < subl.getChildCount(); i3++ )
                        {
                            TextView text = (TextView)subl.getChildAt(i3);
                            //まず数字取得
                            int tagnum = Integer.parseInt((String)subl.getChildAt(i3).getTag());
                            if(current_memo_number_bg[tagnum] != clear_color)
                            {
                                text.setBackgroundColor(clear_color);
                                memobgtemp[tagnum] = clear_color;
                            }
                            else
                            {
                                memobgtemp[tagnum] = current_memo_number_bg[tagnum];
                            }
                        }
                    }
                    current_memo_number_bg = memobgtemp;
                }
                else{
                    if(current_number_bg != default_backcolor){
                        textLabel.setBackgroundColor(default_backcolor);
                        current_number_bg = default_backcolor;
                    }
                }
            }
            else {
                // Otherwise the cell takes select_area. A memo cell colors its grid, and clears
                // memo highlights, only while the grid is VISIBLE; if the grid is hidden, the
                // label is colored instead.
                if(data.isMemo)
                {
                    if(MemoView.getVisibility() == View.VISIBLE){
                        if(current_memo_bg != select_area){
                            MemoView.setBackgroundColor(select_area);
                            current_memo_bg = select_area;
                        }
                        int[] memobgtemp = new int[9];
                        for(int i2 = 0; i2 < MemoView.getChildCount(); i2++ )
                        {
                            LinearLayout subl = (LinearLayout)MemoView.getChildAt(i2);
                            for(int i3 = 0; i3 < subl.getChildCount(); i3++ )
                            {
                                TextView text = (TextView)subl.getChildAt(i3);
                                //まず数字取得
                                int tagnum = Integer.parseInt((String)subl.getChildAt(i3).getTag());
                                if(current_memo_number_bg[tagnum] != clear_color)
                                {
                                    text.setBackgroundColor(clear_color);
                                    memobgtemp[tagnum] = clear_color;
                                }
                                else
                                {
                                    memobgtemp[tagnum] = current_memo_number_bg[tagnum];
                                }
                            }
                        }
                        current_memo_number_bg = memobgtemp;
                    }else{
                        if(current_number_bg != select_area){
                            textLabel.setBackgroundColor(select_area);
                            current_number_bg = select_area;
                        }
                    }

                }
                else{
                    if(current_number_bg != select_area){
                        textLabel.setBackgroundColor(select_area);
                        current_number_bg = select_area;
                    }
                }
            }
        }
    }
    /* リセット */
    public void ResetNumber(){
        //数字戻す
        if(data != null){
            // Text color goes back to input_number for isQuestion cells and to default_number for
            // the rest, which undoes WrongNumber. The backgrounds below then return to the base
            // color and memo highlights are cleared.
            if(data.isQuestion){
                if(current_number_text != input_number){
                    textLabel.setTextColor(input_number);
                    current_number_text = input_number;
                }
            }
            else{
                if(current_number_text != default_number){
                    textLabel.setTextColor(default_number);
                    current_number_text = default_number;
                }
            }
        }
        //背景色も戻す
        if(current_number_bg != default_backcolor){
            textLabel.setBackgroundColor(default_backcolor);
            current_number_bg = default_backcolor;
        }
        if(data.isMemo){
            if(current_memo_bg != default_backcolor){
                MemoView.setBackgroundColor(default_backcolor);
                current_memo_bg = default_backcolor;
            }
            int[] memobgtemp = new int[9];
            for(int i2 = 0; i2 < MemoView.getChildCount(); i2++ )
            {
                LinearLayout subl = (LinearLayout)MemoView.getChildAt(i2);
                for(int i3 = 0; i3 < subl.getChildCount(); i3++ )
                {
                    TextView text = (TextView)subl.getChildAt(i3);
                    //まず数字取得
                    int tagnum = Integer.parseInt((String)subl.getChildAt(i3).getTag());
                    if(current_memo_number_bg[tagnum] != clear_color)
                    {
                        text.setBackgroundColor(clear_color);
                        memobgtemp[tagnum] = clear_color;
                    }
                    else
                    {
                        memobgtemp[tagnum] = current_memo_number_bg[tagnum];
                    }
                }
            }
            current_memo_number_bg = memobgtemp;
        }
    }


    /* 不穏な数 */
    public void WrongNumber(){
        // Colors only the label text; ResetNumber or ResetAll brings the normal color back.
        if(current_number_text != wrong_number){
            textLabel.setTextColor(wrong_number);
            current_number_text = wrong_number;
        }
    }
    //全リセット
    public void ResetAll(){
        // Runs before the memo caches are cleared, so memo text is compared against the old
        // strings; the loop below then blanks every memo view anyway.
        setCurrentNumber();

        // The memo grid is hidden here, and SetNumber shows it again for a memo cell.
        if (MemoView.getVisibility() == View.VISIBLE) {
            MemoView.setVisibility(View.INVISIBLE);
        }
        for(int i2 = 0; i2 < MemoView.getChildCount(); i2++ )
        {
            LinearLayout subl = (LinearLayout)MemoView.getChildAt(i2);
            for(int i3 = 0; i3 < subl.getChildCount(); i3++ )
            {
                //まず数字取得
                int tagnum = Integer.parseInt((String)subl.getChildAt(i3).getTag());
                //背景色とか
                TextView text = (TextView)subl.getChildAt(i3);
                text.setText("");
                text.setBackgroundColor(clear_color);
                // The caches are overwritten in place rather than replaced, so only the tagged
                // indexes change.
                current_memo_number_bg[tagnum] = clear_color;
                current_memo_number_stg[tagnum] = "";
            }
        }


        // The label colors are set directly without checking the caches, so the label and its
        // caches agree afterward.
        textLabel.setTextColor(default_number);
        textLabel.setBackgroundColor(default_backcolor);
        current_number_bg = default_backcolor;
        current_number_text = default_number;
    }
}
