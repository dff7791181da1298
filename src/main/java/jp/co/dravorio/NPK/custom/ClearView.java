/*
 * Shows the ClearView overlay for a quest passed to Show, reports button taps to a ClearDelegate
 * as integer action codes, and uses saved preferences to decide whether to show a review panel. A
 * caller constructs it, which inflates the layout. It then calls SetDelegate to bind widgets and
 * handlers, sets the listener, and calls Show for each quest. Show and the two review buttons
 * share three preference values: a finished flag, a reset count and a clear count. The listener
 * must be set before any tap reaches a handler.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.QuestInfo;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class ClearView extends LinearLayout {
    /**
     * Receives every action code; RemoveListener sets it back to null.
     */
    private ClearDelegate listener = null;
    private Context ctx;
    private Button bt01;
    private Button bt02;
    private Button bt03;
    private Button bt04;
    private Button bt05;
    private Button bt_latter;
    private Button bt_ok;
    private Button twitter;
    private LinearLayout backview;
    private Button closebutton;
    private TextView clear_title;
    private TextView sns_text;
    private TextView diff_text;
    private LinearLayout reviewView;
    /**
     * Quest last passed to Show; it is read only inside Show.
     */
    private QuestInfo gameInfo;
    private String packName;

    public ClearView(Context context) {
        super(context);
        init(context);
    }

    public ClearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void SetClearDelegateListener(ClearDelegate listener) {
        this.listener = listener;
    }

    public void RemoveListener() {
        listener = null;
    }

    private View layout;
    /**
     * Binds every widget from the inflated layout, sets the localized button and title texts, and
     * installs the click handlers. It must run after construction and before Show, which reads the
     * fields bound here.
     */
    public void SetDelegate()
    {
        bt01 = (Button)layout.findViewById(R.id.bt01);
        bt02 = (Button)layout.findViewById(R.id.bt02);
        bt03 = (Button)layout.findViewById(R.id.bt03);
        bt04 = (Button)layout.findViewById(R.id.bt04);
        bt05 = (Button)layout.findViewById(R.id.bt05);
        twitter = (Button)layout.findViewById(R.id.twitter_button);
        backview = (LinearLayout)layout.findViewById(R.id.clear_backview);
        closebutton = (Button)layout.findViewById(R.id.clear_close);
        clear_title = (TextView)layout.findViewById(R.id.clear_title);
        sns_text = (TextView)layout.findViewById(R.id.clear_sns_text);
        diff_text = (TextView)layout.findViewById(R.id.diff_text);
        reviewView = (LinearLayout)layout.findViewById(R.id.clear_review);
        bt_latter = (Button)layout.findViewById(R.id.review_button_later);
        bt_ok = (Button)layout.findViewById(R.id.review_button_ok);

        bt01.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_BACK_TOP));
        bt02.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_MONICHI));
        bt03.setText(StUtil.getLocalizeText(StUtil.STRING_TOP_REVIEW));
        bt04.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_SAISHO));
        bt05.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_NEXT02));
        clear_title.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_OMEDETOU));

        // An empty handler makes the review panel clickable, so the panel consumes taps on its
        // area rather than letting them fall through.
        reviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Codes 1 and 2 first detach the handlers and drop the context through releaseObj; codes
        // 3, 4, 5 and 0 leave the view wired so it can be tapped again.
        bt01.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                releaseObj();
                listener.SelectClearAction(1);
            }
        });
        bt02.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                releaseObj();
                listener.SelectClearAction(2);
            }
        });
        bt03.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.SelectClearAction(3);
            }
        });
        bt04.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.SelectClearAction(4);
            }
        });
        bt05.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.SelectClearAction(5);
            }
        });
        twitter.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                listener.SelectClearAction(0);
            }
        });

        // Dismissing with bt_latter counts one more reset and restarts the clear count from 0.
        // Once the reset count reaches 3, Show stops advancing the counter and never shows the
        // panel again.
        bt_latter.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                reviewView.setVisibility(View.INVISIBLE);
                //ClearCountリセットとResetCountUP
                SharedPreferences prefs = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
                int resetCount = prefs.getInt(Util.KEY_REVIEW_RESET, 0);
                // commit writes synchronously, so the values are stored before the next Show reads
                // them.
                prefs.edit().putInt(Util.KEY_REVIEW_RESET, resetCount+1).commit();
                prefs.edit().putInt(Util.KEY_REVIEW_CLEAR_COUNT, 0).commit();
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                //評価をする
                //評価完了FLG
                SharedPreferences prefs = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
                // Flag 1 makes the check in Show fail from then on, so the panel never appears
                // again. Code 3 is then reported, the same code bt03 sends.
                prefs.edit().putInt(Util.KEY_FINISH_REVIEW, 1).commit();
                reviewView.setVisibility(View.INVISIBLE);
                listener.SelectClearAction(3);
            }
        });
        // Hides the title, texts, twitter button and review panel, then reports code 10; the five
        // action buttons keep their current visibility.
        closebutton.setOnClickListener(new OnClickListener(){
            public void onClick(View v){
                backview.setVisibility(View.INVISIBLE);
                reviewView.setVisibility(View.INVISIBLE);
                clear_title.setVisibility(View.INVISIBLE);
                closebutton.setVisibility(View.INVISIBLE);
                sns_text.setVisibility(View.INVISIBLE);
                twitter.setVisibility(View.INVISIBLE);
                diff_text.setVisibility(View.INVISIBLE);
                listener.SelectClearAction(10);
            }
        });

    }
    /**
     * Makes the overlay visible for the given quest, chooses whether bt05 is offered, and advances
     * the review counter.
     */
    public void Show(QuestInfo game) {
        gameInfo = game;
        layout.setVisibility(View.VISIBLE);
        backview.setVisibility(View.VISIBLE);
        clear_title.setVisibility(View.VISIBLE);
        closebutton.setVisibility(View.VISIBLE);
        sns_text.setVisibility(View.VISIBLE);
        twitter.setVisibility(View.VISIBLE);
        // Daily quests show a difficulty label taken from diff - 1, so diff 1 maps to index 0 of
        // the daily names. bt05 is hidden for today's quest.
        if (gameInfo.isDaily) {
            if(Util.GetLanguagesCode()==Util.LANG_ID_JP){
                diff_text.setText("難易度：" + Util.GetDailyDiffName(gameInfo.diff - 1));
            }else{
                diff_text.setText("Diff：" + Util.GetDailyDiffName(gameInfo.diff - 1));
            }
            diff_text.setVisibility(View.VISIBLE);
            if(Util.isTodayQuest(game)) {
                bt05.setVisibility(View.INVISIBLE);
            }else{
                bt05.setVisibility(View.VISIBLE);
            }
        }else{
            diff_text.setVisibility(View.INVISIBLE);
            // For other quests bt05 is hidden only when the quest number equals the pack's max
            // count, for example quest 20 of a pack whose max is 20.
            int maxCount = Util.GetPackMaxCount(gameInfo.diff, gameInfo.pack);
            if (gameInfo.number == maxCount) {
                bt05.setVisibility(View.INVISIBLE);
            } else {
                bt05.setVisibility(View.VISIBLE);
            }
        }

        SharedPreferences prefs = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
        sns_text.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_SNS02));

        //Review確認
        reviewView.setVisibility(View.INVISIBLE);
        int reviewFlg = prefs.getInt(Util.KEY_FINISH_REVIEW, 0);
        int reviewReset = prefs.getInt(Util.KEY_REVIEW_RESET, 0);
        int clearCount = prefs.getInt(Util.KEY_REVIEW_CLEAR_COUNT, 0);
        // The counter moves only while no review is recorded and fewer than 3 resets exist. For
        // example, a stored 28 becomes 29 and is saved. A stored 29 becomes 30, shows the panel
        // and is not saved, so the stored 29 shows the panel again on each later call until
        // bt_latter resets it to 0 or bt_ok sets the flag.
        if (reviewFlg == 0 && reviewReset < 3) {
            clearCount++;
            if (clearCount >= 30) {
                reviewView.setVisibility(View.VISIBLE);
            } else {
                prefs.edit().putInt(Util.KEY_REVIEW_CLEAR_COUNT, clearCount).commit();
            }
        }
    }

    /**
     * Sets sns_text to the same localized text that Show assigns.
     */
    public void GetSNSBonus() {
        sns_text.setText(StUtil.getLocalizeText(StUtil.STRING_GAME_SNS02));
    }

    /**
     * Detaches every click handler set in SetDelegate except the review panel's empty one, and
     * nulls the context reference.
     */
    private void releaseObj() {
        bt01.setOnClickListener(null);
        bt02.setOnClickListener(null);
        bt03.setOnClickListener(null);
        bt04.setOnClickListener(null);
        bt05.setOnClickListener(null);
        bt_latter.setOnClickListener(null);
        bt_ok.setOnClickListener(null);
        twitter.setOnClickListener(null);
        closebutton.setOnClickListener(null);
        ctx = null;
    }

    /**
     * Inflating with this as root attaches the layout's children to this view and returns this. So
     * layout is the view itself, and Show's layout.setVisibility changes this view.
     */
    private void init(Context context) {
        this.ctx = context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        layout = inflater.inflate(R.layout.clearview, this);
        packName = this.ctx.getPackageName();
    }
}
