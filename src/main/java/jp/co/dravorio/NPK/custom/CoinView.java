/*
 * Shows the coin count and a reward button, waits one minute after each granted reward, and sends
 * the coin value through API. A caller builds it, sets the CoinViewDelegate, then calls
 * SetDelegate, which reads the last reward time from preferences and starts a countdown or a
 * polling loop. A Timer ticks each second on its own thread and posts each tick to the view's
 * thread. There it counts down and then asks the delegate through SetReward whether a reward is
 * ready. FinishReward adds 3 coins and restarts a 60-second countdown. isLoading pauses ticks
 * during the upload, and a failed upload opens a retry dialog.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.API;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class CoinView extends LinearLayout implements HeaderDelegate, DialogViewDelegate {
    private CoinViewDelegate listener = null;
    /**
     * Log tag for the upload messages.
     */
    public static String TAG_COIN= "COIN";
    private Context ctx;
    private View layout;
    /**
     * True from the start of sendCoinData until its response arrives. Ticks do nothing meanwhile,
     * so the countdown pauses.
     */
    private boolean isLoading = false;

    /**
     * Seconds left in the countdown, decremented once per tick only while isWaitingReward is
     * false.
     */
    private int seconds = 0;
    private Timer timer;
    private TimerUpdateTask timerTask;
    /**
     * Created on the constructing thread, so Runnables posted from the timer thread run there and
     * can update the views.
     */
    private Handler handler = new Handler();
    /**
     * When true, each tick skips the countdown and asks the delegate through SetReward instead.
     */
    private boolean isWaitingReward = false;

    public CoinView(Context context) {
        super(context);
        init(context);
    }
    public CoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public CoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public void SetCoinViewDelegateListener(CoinViewDelegate listener) {
        this.listener = listener;
    }
    public void RemoveListener() {
        this.listener = null;
    }

    /**
     * Replaces any running timer with a new one whose first tick runs at once and then every 1000
     * ms. Cancelling first keeps two timers from ticking the same fields.
     */
    private void TimerReset() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        timer = new Timer();
        timerTask = new TimerUpdateTask();
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Does nothing until a listener is set. When CheckReward is true, it stops the timer and shows
     * the on image with an empty label, which ends the loop. Otherwise it shows the off image and
     * the loading text and leaves the timer running, so the next waiting tick asks again.
     */
    private void SetReward() {
        //▽起動時にも処理が一緒▽
        if (listener != null) {
            //リワードの状態で表示を考える
            if(listener.CheckReward()){
                if (this.timer != null) {
                    this.timer.cancel();
                    this.timer = null;
                }
                isWaitingReward = false;
                ((ImageView)layout.findViewById(R.id.reward_on)).setVisibility(View.VISIBLE);
                ((ImageView)layout.findViewById(R.id.reward_off)).setVisibility(View.INVISIBLE);
                ((TextView) layout.findViewById(R.id.reward_loading_label)).setText("");
            }else{
                ((ImageView)layout.findViewById(R.id.reward_on)).setVisibility(View.INVISIBLE);
                ((ImageView)layout.findViewById(R.id.reward_off)).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.reward_loading_label)).setText(StUtil.getLocalizeText(StUtil.STRING_COIN_LOADING));
            }
        }
    }
    /**
     * Handles the outcome of a reward; a false result changes nothing. On success it saves the
     * current time for SetDelegate's cooldown check and adds 3 coins, so 5 becomes 8 and the label
     * shows 8 in place of "%s". It then switches to the off image, restarts the countdown and
     * uploads the coin data.
     */
    public void FinishReward(boolean result) {
        if (result) {
            SharedPreferences prefs = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
            Date today = new Date();
            String date = Util.getNowTimeString(today);
            //prefsに日付を登録
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(Util.KEY_REWARD_WATCH_DATE, date);
            editor.apply();
            //コイン数を増やす
            int count = Util.GetUserCoin(ctx);
            count+=3;
            Util.SetUserCoin(ctx, count);
            String coinCountString = StUtil.getLocalizeText(StUtil.STRING_COIN_HASCOIN).replace("%s", count + "");
            ((TextView) layout.findViewById(R.id.coincountlabel)).setText(coinCountString);
            //リワードの状態で表示を考える
            isWaitingReward = false;
            ((ImageView)layout.findViewById(R.id.reward_on)).setVisibility(View.INVISIBLE);
            ((ImageView)layout.findViewById(R.id.reward_off)).setVisibility(View.VISIBLE);
            ((TextView) layout.findViewById(R.id.reward_loading_label)).setText(StUtil.getLocalizeText(StUtil.STRING_COIN_LOADING));
            // With the immediate first tick, the label shows 59 at once, and the delegate is asked
            // about a reward about 59 seconds later.
            seconds = 60;
            TimerReset();

            SharedPreferences sharedPref = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
            // The upload sends the stored user id and the value under KEY_COIN_DATA, each
            // defaulting to 0 when absent.
            int newUser = sharedPref.getInt(Util.KEY_NEW_USER_ID, 0);
            int coin = sharedPref.getInt(Util.KEY_COIN_DATA, 0);
            //コイン情報をPostする。
            sendCoinData(newUser, coin);
        }
    }

    /**
     * Wires the header and dialog callbacks, shows the coin count, picks the reward images for the
     * current language, and starts the timer in the mode the last reward time requires. The
     * listener must already be set, since the cooldown branch calls CheckReward.
     */
    public void SetDelegate() {
        ((Header)layout.findViewById(R.id.coin_header)).SetHeaderListener(this);
        ((Header)layout.findViewById(R.id.coin_header)).SetTitle(StUtil.getLocalizeText(StUtil.STRING_TOP_COIN));
        ((DialogView)layout.findViewById(R.id.dialog)).SetDialogViewDelegateListener(this);
        ((DialogView)layout.findViewById(R.id.dialog)).SetDelegate();

        //現在のコイン枚数を読み込む
        int count = Util.GetUserCoin(ctx);
        String coinCountString = StUtil.getLocalizeText(StUtil.STRING_COIN_HASCOIN).replace("%s", count + "");
        ((TextView) layout.findViewById(R.id.coincountlabel)).setText(coinCountString);

        ((TextView) layout.findViewById(R.id.coin_info_label)).setText(StUtil.getLocalizeText(StUtil.STRING_COIN_INFO02));

        ((Button)layout.findViewById(R.id.reward_button)).setOnClickListener(new OnClickListener(){
            // Taps count only while the on image is showing, which SetReward sets only after
            // CheckReward returned true.
            public void onClick(View v) {
                //もし、その瞬間がoffなら表示しない
                if (((ImageView)layout.findViewById(R.id.reward_on)).getVisibility() == View.VISIBLE) {
                    listener.Select_Reward_Coin();
                }
            }
        });
        //ドローアブルから読み込み変更
        String packName = ctx.getPackageName();
        // Each language loads its own pair of drawables by name, the normal image for on and the
        // pushed image for off; any other language uses the en pair.
        if(Util.GetLanguagesCode()==Util.LANG_ID_JP){
            int id = getResources().getIdentifier("reward", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }else if(Util.GetLanguagesCode()==Util.LANG_ID_EN){
            int id = getResources().getIdentifier("reward_en", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed_en", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }else if(Util.GetLanguagesCode()==Util.LANG_ID_KO){
            int id = getResources().getIdentifier("reward_kr", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed_kr", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }else if(Util.GetLanguagesCode()==Util.LANG_ID_CN){
            int id = getResources().getIdentifier("reward_cn", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed_cn", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }else if(Util.GetLanguagesCode()==Util.LANG_ID_TW){
            int id = getResources().getIdentifier("reward_tw", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed_tw", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }else if(Util.GetLanguagesCode()==Util.LANG_ID_DE){
            int id = getResources().getIdentifier("reward_de", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed_de", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }else if(Util.GetLanguagesCode()==Util.LANG_ID_ES){
            int id = getResources().getIdentifier("reward_es", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed_es", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }else if(Util.GetLanguagesCode()==Util.LANG_ID_FR){
            int id = getResources().getIdentifier("reward_fr", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed_fr", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }else if(Util.GetLanguagesCode()==Util.LANG_ID_PT){
            int id = getResources().getIdentifier("reward_pt", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed_pt", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }else{
            int id = getResources().getIdentifier("reward_en", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_on)).setImageResource(id);
            id = getResources().getIdentifier("reward_pushed_en", "drawable", packName);
            ((ImageView)layout.findViewById(R.id.reward_off)).setImageResource(id);
        }

        ((ImageView)layout.findViewById(R.id.reward_off)).setVisibility(View.VISIBLE);
        ((ImageView)layout.findViewById(R.id.reward_on)).setVisibility(View.INVISIBLE);
        //前回の視聴日時を読む
        SharedPreferences prefs = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
        // No saved time means no reward has been granted yet, so the view goes straight to waiting
        // mode.
        String lastDate = prefs.getString(Util.KEY_REWARD_WATCH_DATE, null);
        if (lastDate != null) {
            //前回の視聴から1分後を次回の視聴可能時刻とする
            Date last = Util.getDateFromString(lastDate);
            Calendar c = Calendar.getInstance();
            c.setTime(last);
            c.add(Calendar.MINUTE,1);
            Date nextTime = c.getTime();
            Date now_ = new Date();
            // Date.compareTo returns -1, 0 or 1, so a result below 1 means the one-minute mark is
            // now or has already passed.
            if (nextTime.compareTo(now_) < 1) {
                if (this.timer != null) {
                    this.timer.cancel();
                    this.timer = null;
                }
                ((TextView) layout.findViewById(R.id.reward_loading_label)).setText("");
                //リワードの状態で表示を考える
                if(listener.CheckReward()){
                    SetReward();
                }else{
                    // Not ready yet, so waiting mode makes each tick call SetReward until the
                    // delegate reports a reward. seconds is not counted down while this mode
                    // lasts.
                    isWaitingReward = true;
                    seconds = 999;
                    TimerReset();
                }
            } else {
                isWaitingReward = false;
                // Remaining wait in whole seconds, truncated. For example, a reward saved 20.5 s
                // ago leaves 39.5 s, which gives 39.
                long t = (nextTime.getTime() - now_.getTime()) / 1000;
                seconds = (int) t;
                TimerReset();
            }
        } else {
            isWaitingReward = true;
            seconds = 999;
            TimerReset();
        }
    }

    /**
     * Runs on the timer's thread and only posts the real work, so every read and write of seconds
     * and the flags happens on the handler's thread.
     */
    class TimerUpdateTask extends TimerTask {
        @Override
        public void run() {
            handler.post( new Runnable() {
                public void run() {
                    if (isLoading) return;
                    if (isWaitingReward) {
                        //リワードチェック
                        SetReward();
                        return;
                    }
                    //まだリワード取得の時間ではない、テキストを表示する
                    seconds -=1;
                    // At zero it switches to polling: each later tick checks until an ad is ready.
                    if (seconds <= 0) {
                        //リワードチェック
                        isWaitingReward = true;
                        SetReward();
                    } else {
                        // Between ticks the label shows the remaining seconds in place of "%s" in
                        // the localized text.
                        String label = StUtil.getLocalizeText(StUtil.STRING_COIN_AD_YUKOU).replace("%s", seconds + "");
                        ((TextView) layout.findViewById(R.id.reward_loading_label)).setText(label);
                    }
                }
            });
        }
    }
    /**
     * Stops the timer, detaches the header, dialog and reward-button callbacks, zeroes seconds and
     * drops the context. SelectBack calls it before reporting back.
     */
    private void releaseObj() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        ((Header)layout.findViewById(R.id.coin_header)).RemoveListener();
        ((DialogView)layout.findViewById(R.id.dialog)).RemoveListener();
        ((Button)layout.findViewById(R.id.reward_button)).setOnClickListener(null);
        seconds = 0;
        ctx = null;
    }

    /**
     * Stops the timer when the view leaves the window by any route, not only the header's back.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    /**
     * Inflating into this view makes layout refer to the view itself, so the background color is
     * set on the CoinView.
     */
    private void init(Context context) {
        this.ctx = context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        layout = inflater.inflate(R.layout.coinview, this);
        layout.setBackgroundColor(Util.GetSettingColor(ctx));
    }

    /**
     * On the header's back tap, it releases everything first and then tells the delegate.
     */
    @Override
    public void SelectBack() {
        releaseObj();
        listener.SelectBack_Coin();
    }
    /**
     * Header menu taps have no effect on this screen.
     */
    @Override
    public void SelectHeaderMenu() {
    }
    /**
     * Header close taps have no effect on this screen.
     */
    @Override
    public void SelectHeaderClose() {
    }

    /**
     * Handles only the network-error dialog's action 1, which hides the dialog and re-sends the
     * currently stored user id and coin value. Any other action or id is ignored here.
     */
    @Override
    public void SelectDialog(int action, int id) {
        if (id == DL_NETWORK_ERROR) {
            if (action == 1) {
                ((DialogView)layout.findViewById(R.id.dialog)).setVisibility(View.INVISIBLE);

                //再送信
                SharedPreferences sharedPref = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
                int newUser = sharedPref.getInt(Util.KEY_NEW_USER_ID, 0);
                int coin = sharedPref.getInt(Util.KEY_COIN_DATA, 0);
                //コイン情報をPostする。
                sendCoinData(newUser, coin);
            }
        }
    }

    /**
     * The local listener here is the API response callback and shadows the delegate field. Both
     * outcomes clear isLoading so ticks resume, and a failure opens the retry dialog.
     */
    private void sendCoinData(int user, int coin) {
        Log.d(TAG_COIN, "sendCoinData");
        isLoading = true;
        API api = new API();
        API.ResponseListener listener = new API.ResponseListener() {
            @Override
            public void receivedata(boolean result, Object data, Object op) {
                if(result){
                    isLoading = false;
                    Log.d(TAG_COIN, "receivedata");
                }else{
                    isLoading = false;
                    //ネットワークエラー発生
                    ShowDialog(DL_NETWORK_ERROR);
                }
            }
        };
        api.sendCoinData(user, coin, listener);
    }
    /**
     * Makes the dialog visible. For the network-error type it fills the dialog with an English
     * message, or a Japanese one when the language is JP, and tags it with the type so
     * SelectDialog can match it.
     */
    private void ShowDialog(int type) {
        ((DialogView)layout.findViewById(R.id.dialog)).setVisibility(View.VISIBLE);
        if(type==DL_NETWORK_ERROR) {
            String msg = "Network Error.";
            if(Util.GetLanguagesCode()==Util.LANG_ID_JP) {
                msg = "ネットワークに接続できませんでした。\n電波状況をご確認ください。";
            }
            ((DialogView)layout.findViewById(R.id.dialog)).SetValue(DialogView.DIALOG_TYPE_C, msg, type);
        }
    }
    /**
     * Id passed to the dialog in ShowDialog and matched in SelectDialog.
     */
    public static int DL_NETWORK_ERROR = 8001;
}
