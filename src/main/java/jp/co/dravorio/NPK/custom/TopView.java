/*
 * Builds the top menu: eight difficulty buttons, daily challenge, continue, six menu buttons, a
 * version and user-number line, an unread-news badge and a login-bonus dialog. setScale must come
 * before SetDelegate, which reads the difficulty names, scales their text and binds every
 * listener. Each action that leaves the screen calls releaseObj first and then the
 * TopViewDelegate, so the view is unbound when the delegate takes over; web links leave it bound.
 * GetNoticeList fills the badge from a given list or from an API request, while isLoading and
 * isNewsLoaded hold back the menu buttons until news has been handled.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.API;
import jp.co.dravorio.NPK.util.NewsData;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class TopView extends LinearLayout implements CustomButtonDelegate, DialogViewDelegate {
    public static String TAG_TOP = "TOP";

    /**
     * Dialog id passed to DialogView in ShowDialog and matched again in SelectDialog when the
     * dialog reports a result.
     */
    public static int DL_LOGIN_BONUS = 3001;
    private Context ctx;
    private View layout;

    /**
     * releaseObj does not clear this, so click handlers still reach it after releasing; only
     * RemoveListener drops it.
     */
    private TopViewDelegate listener = null;

    /**
     * Filled by SetDelegate from Util.GetDiffList, which must return at least eight names because
     * indices 0 to 7 are read.
     */
    private String[] diffLst = {};
    /**
     * True while an API news request is in flight; SelectItem ignores every menu button while it
     * is set.
     */
    private boolean isLoading = false;
    /**
     * Set once either path of GetNoticeList has handled news; the news button does nothing before
     * that.
     */
    private boolean isNewsLoaded = false;

    //スケール
    private float scale;

    public TopView(Context context) {
        super(context);
        init(context);
    }
    public TopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public TopView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void SetTopDelegateListener(TopViewDelegate listener){
        this.listener = listener;
    }

    public void RemoveListener(){
        this.listener = null;
    }

    /**
     * Stays 0 until called; SetDelegate sets each difficulty text to scale * 25 in sp, so 0.8
     * gives 20sp.
     */
    public void setScale(float _scale){
        this.scale = _scale;
    }

    //リスナー登録ほか各種メソッド呼び出し等
    public void SetDelegate(){
        //難易度のセット
        diffLst = Util.GetDiffList();

        ((DialogView)layout.findViewById(R.id.dialog)).SetDelegate();
        ((DialogView)layout.findViewById(R.id.dialog)).SetDialogViewDelegateListener(this);
        ((CustomButton)layout.findViewById(R.id.news)).SetIndex(0);
        ((CustomButton)layout.findViewById(R.id.news)).SetCustomButtonListener(this);
        ((CustomButton)layout.findViewById(R.id.probrem)).SetIndex(1);
        ((CustomButton)layout.findViewById(R.id.probrem)).SetCustomButtonListener(this);
        ((CustomButton)layout.findViewById(R.id.other)).SetIndex(2);
        ((CustomButton)layout.findViewById(R.id.other)).SetCustomButtonListener(this);
        ((CustomButton)layout.findViewById(R.id.setting)).SetIndex(5);
        ((CustomButton)layout.findViewById(R.id.setting)).SetCustomButtonListener(this);
        ((CustomButton)layout.findViewById(R.id.howto)).SetIndex(6);
        ((CustomButton)layout.findViewById(R.id.howto)).SetCustomButtonListener(this);
        ((CustomButton)layout.findViewById(R.id.techlist)).SetIndex(7);
        ((CustomButton)layout.findViewById(R.id.techlist)).SetCustomButtonListener(this);

        ((Button)layout.findViewById(R.id.diff01)).setText(diffLst[0]);
        ((Button)layout.findViewById(R.id.diff02)).setText(diffLst[1]);
        ((Button)layout.findViewById(R.id.diff03)).setText(diffLst[2]);
        ((Button)layout.findViewById(R.id.diff04)).setText(diffLst[3]);
        ((Button)layout.findViewById(R.id.diff05)).setText(diffLst[4]);
        ((Button)layout.findViewById(R.id.diff06)).setText(diffLst[5]);
        ((Button)layout.findViewById(R.id.diff07)).setText(diffLst[6]);
        ((Button)layout.findViewById(R.id.diff08)).setText(diffLst[7]);

        ((Button)layout.findViewById(R.id.diff01)).setTextSize(scale * 25);
        ((Button)layout.findViewById(R.id.diff02)).setTextSize(scale * 25);
        ((Button)layout.findViewById(R.id.diff03)).setTextSize(scale * 25);
        ((Button)layout.findViewById(R.id.diff04)).setTextSize(scale * 25);
        ((Button)layout.findViewById(R.id.diff05)).setTextSize(scale * 25);
        ((Button)layout.findViewById(R.id.diff06)).setTextSize(scale * 25);
        ((Button)layout.findViewById(R.id.diff07)).setTextSize(scale * 25);
        ((Button)layout.findViewById(R.id.diff08)).setTextSize(scale * 25);

        // Debug output only: the pixel size, then that size divided by scaledDensity, which gives
        // back the sp value; with scaledDensity 3, 25sp logs 75 and then 25.
        Log.d(TAG_TOP, "size:"+ ((Button)layout.findViewById(R.id.diff01)).getTextSize());
        float size = ((Button)layout.findViewById(R.id.diff01)).getTextSize()/Resources.getSystem().getDisplayMetrics().scaledDensity;
        Log.d(TAG_TOP, "size2:"+ size);

        ((AutoFontTextView)layout.findViewById(R.id.daily_label)).setText(StUtil.getLocalizeText(StUtil.STRING_DAILY_CHALLENGE));
        ((TextView)layout.findViewById(R.id.continue_label)).setText(StUtil.getLocalizeText(StUtil.STRING_TOP_TSUDUKI));

        //IDとバージョンを表示
        SharedPreferences pref = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
        // Defaults to 0 when no user id has been stored.
        int user_id = pref.getInt(Util.KEY_NEW_USER_ID, 0);
        // Reads as "version <name> (<label>:<id>)".
        String info =  "version " + Util.getVersionName(ctx) + " (" +
                StUtil.getLocalizeText(StUtil.STRING_TOP_USERNUMBER) + ":" + user_id + ")";
        ((TextView) layout.findViewById(R.id.top_info)).setText(info);

        //難易度
        ((Button)layout.findViewById(R.id.diff01)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unbinds every control before handing off; the index passed is the button's
                // position, 0 for diff01 through 7 for diff08.
                releaseObj();
                listener.Go_PackList(0);
            }
        });

        ((Button)layout.findViewById(R.id.diff02)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseObj();
                listener.Go_PackList(1);
            }
        });

        ((Button)layout.findViewById(R.id.diff03)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseObj();
                listener.Go_PackList(2);
            }
        });

        ((Button)layout.findViewById(R.id.diff04)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseObj();
                listener.Go_PackList(3);
            }
        });

        ((Button)layout.findViewById(R.id.diff05)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseObj();
                listener.Go_PackList(4);
            }
        });

        ((Button)layout.findViewById(R.id.diff06)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseObj();
                listener.Go_PackList(5);
            }
        });

        ((Button)layout.findViewById(R.id.diff07)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseObj();
                listener.Go_PackList(6);
            }
        });

        ((Button)layout.findViewById(R.id.diff08)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseObj();
                listener.Go_PackList(7);
            }
        });

        //デイリーチャレンジ
        ((Button)layout.findViewById(R.id.daily)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseObj();
                listener.Select_DailyChallenge();
            }
        });
        //続きから
        ((Button)layout.findViewById(R.id.conti)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the delegate reports nothing to continue, the tap is ignored and the screen
                // stays bound.
                if(listener.CheckContinue()) {
                    releaseObj();
                    listener.Select_Continue();
                }
            }
        });
    }

    //不用になったリソースを開放
    private void releaseObj(){
        ((CustomButton)layout.findViewById(R.id.news)).RemoveListener();
        ((CustomButton)layout.findViewById(R.id.probrem)).RemoveListener();
        ((CustomButton)layout.findViewById(R.id.other)).RemoveListener();
        ((CustomButton)layout.findViewById(R.id.setting)).RemoveListener();
        ((CustomButton)layout.findViewById(R.id.howto)).RemoveListener();
        ((CustomButton)layout.findViewById(R.id.techlist)).RemoveListener();
        ((Button)layout.findViewById(R.id.diff01)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.diff02)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.diff03)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.diff04)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.diff05)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.diff06)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.diff07)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.diff08)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.daily)).setOnClickListener(null);
        ((Button)layout.findViewById(R.id.conti)).setOnClickListener(null);
        ((DialogView)layout.findViewById(R.id.dialog)).RemoveListener();
        // Dropped together with the listeners; the next SetDelegate refills diffLst.
        diffLst = null;
        ctx = null;
    }

    //ニュースを取得
    public void GetNoticeList(boolean isFirstCall, List<NewsData> _list){
        //初回呼び出しのみの処理
        if(isFirstCall){
            // A null or empty list skips the badge and the delegate but still marks news as
            // loaded.
            if(_list != null && _list.size() > 0) {
                List<String> ids = Util.getReadIds(ctx);
                // Counts items whose id is not among the stored read ids.
                int count = 0;
                for (int i = 0; i < _list.size(); i++) {
                    if (!ids.contains(_list.get(i).id)) {
                        count++;
                    }
                }

                // The badge is capped at "10": 14 unread shows 10, 3 shows 3, and 0 leaves the
                // badge as it was.
                if (count > 10) {
                    ((CustomButton) layout.findViewById(R.id.news)).SetBatch("10");
                } else if (count > 0) {
                    ((CustomButton) layout.findViewById(R.id.news)).SetBatch("" + count);
                }
                listener.Set_NewsList(_list);
            }
            isNewsLoaded = true;
            return;
        }

        // Asynchronous. The callback runs after this method returns, and isNewsLoaded stays false
        // until it arrives; isLoading blocks the header buttons until then.
        isLoading = true;
        new API().getNews(new API.ResponseListener() {
            @Override
            public void receivedata(boolean success, Object data, Object extra) {
                if(success){
                    if(data != null){
                        // The response data is cast unchecked to a list of NewsData.
                        List<NewsData> newsList = (List<NewsData>) data;
                        if(newsList != null) {
                            if (newsList.size() > 0) {
                                // getContext, as releaseObj may have cleared ctx before the reply came.
                                List<String> ids = Util.getReadIds(getContext());
                                int count = 0;
                                for (int i = 0; i < newsList.size(); i++) {
                                    if (!ids.contains(newsList.get(i).id)) {
                                        count++;
                                    }
                                }

                                // Same unread count and cap of 10 as the first-call path.
                                if (count > 10) {
                                    ((CustomButton) layout.findViewById(R.id.news)).SetBatch("10");
                                } else if (count > 0) {
                                    ((CustomButton) layout.findViewById(R.id.news)).SetBatch("" + count);
                                }

                                //呼び出し元に送る
                                if(listener != null && newsList != null) {
                                    // Reached only while a listener is registered, since
                                    // RemoveListener may run during the request.
                                    listener.Set_NewsList(newsList);
                                }
                            }
                            // Cleared on every received list, empty or not. The failure branch
                            // clears it too.
                            isLoading = false;
                            isNewsLoaded = true;
                        }
                    }
                }
                else{
                    //呼び出し中フラグを戻す
                    isLoading = false;
                    // A failed request also sets isNewsLoaded, so the news button then depends
                    // only on the delegate's CheckFirstLoad.
                    isNewsLoaded = true;
                }
            }
        });
    }

    //初期化処理（このコンポーネントのidとレイアウトを紐づける）
    private void init(Context context){

        ctx = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root, inflate attaches the layout and returns this view, so layout and this
        // are the same object.
        layout = inflater.inflate(R.layout.topview, this);
        layout.setBackgroundColor(Util.GetSettingColor(ctx));
    }

    @Override
    public void SelectItem(int Index) {
        // Every index is ignored while a news request is pending, the web links included.
        if(isLoading){
            return;
        }

        // Indices come from SetDelegate: news 0, probrem 1, other 2, setting 5, howto 6, techlist
        // 7; no button sends 3 or 4.
        if(Index == 0){
            // Opens news only after GetNoticeList has finished and CheckFirstLoad agrees;
            // otherwise nothing is released.
            if(isNewsLoaded && listener.CheckFirstLoad()) {
                releaseObj();
                listener.Go_NewsList();
            }
        }
        else if(Index == 1){
            // Opens the URL through the delegate without releaseObj, so the top screen keeps its
            // listeners.
            listener.OpenWeb_From_Top(Util.URL_REPORT);
        }
        else if(Index == 2){
            listener.OpenWeb_From_Top(Util.URL_APPS);
        }
        else if(Index == 5){
            releaseObj();
            listener.Go_Setting_From_Top();
        }
        else if(Index == 6){
            releaseObj();
            listener.Go_HowTo_From_Top();
        }
        else if(Index == 7){
            releaseObj();
            listener.Go_TechList_From_Top();
        }
    }

    //ダイアログを表示
    public void ShowDialog(int DialogId){
        // A visible dialog is hidden before new values are set and then shown again; any id other
        // than DL_LOGIN_BONUS shows it with the values it already holds.
        if(((DialogView)layout.findViewById(R.id.dialog)).getVisibility() == VISIBLE){
            ((DialogView)layout.findViewById(R.id.dialog)).setVisibility(INVISIBLE);
        }

        if(DialogId == DL_LOGIN_BONUS) {
            ((DialogView) layout.findViewById(R.id.dialog)).SetValue(DialogView.DIALOG_TYPE_LOGIN_BONUS, "", DialogId);
        }

        ((DialogView)layout.findViewById(R.id.dialog)).setVisibility(VISIBLE);
    }

    @Override
    public void SelectDialog(int result, int id) {
        //ログインボーナス
        if(id == DL_LOGIN_BONUS){
            // Only result 1 is handled; the visibility check means CloseLoginBonus runs at most
            // once each time the dialog is shown.
            if(result == 1){
                if(((DialogView)layout.findViewById(R.id.dialog)).getVisibility() == VISIBLE){
                    ((DialogView)layout.findViewById(R.id.dialog)).setVisibility(INVISIBLE);
                    listener.CloseLoginBonus();
                }
            }
        }
    }
}
