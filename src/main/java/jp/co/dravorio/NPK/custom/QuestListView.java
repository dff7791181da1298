/*
 * Shows one pack's quests as a paged grid, twenty per page, with clear marks and progress read
 * from saved preferences. The host calls SetQuestInfo and SetQuestListDelegateListener, then
 * SetDelegate. SetDelegate wires the buttons and header, runs Dataload to build the quest list and
 * page count, picks the starting page from the quest number and draws it through GetPage. Pages
 * change through doNext and doPrev, reached from the arrow buttons, a fling, or a long drag that
 * onScroll measures and the grid's touch listener acts on when the finger lifts. Leaving for the
 * setting, howto or techlist screens, or going back, first runs releaseObj, which detaches
 * listeners and clears state.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.PrefsUtil;
import jp.co.dravorio.NPK.util.QuestData;
import jp.co.dravorio.NPK.util.QuestInfo;
import jp.co.dravorio.NPK.util.QuestPlayData;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class QuestListView extends LinearLayout implements HeaderDelegate, CustomButtonDelegate,  GestureDetector.OnGestureListener
{
    public  static  String TAG_QUESTLIST  		= "QUESTLIST";
    /**
     * Values for slideLimitFlg: onScroll picks one from the drag distance and the grid's touch
     * listener reads it at ACTION_UP, where LEFT leads to doNext and RIGHT to doPrev.
     */
    private static final int SCROLL_NONE  		= 0x00;
    private static final int SCROLL_RIGHT 		= 0x01;
    private static final int SCROLL_LEFT  		= 0x02;

    private Context ctx;
    private View layout;
    /**
     * SelectItem, SelectBack and quest taps call it without a null check, so it must be set before
     * the user can touch the view; releaseObj leaves it in place.
     */
    private QuestListDelegate listener = null;

    /**
     * True only while Dataload runs; the arrow buttons and SelectItem ignore input while it is
     * set.
     */
    private boolean isLoading = false;

    public void SetQuestListDelegateListener(QuestListDelegate listener)
    {
        this.listener = listener;
    }
    public void RemoveListener()
    {
        this.listener = null;
    }

    /**
     * Supplies diff, pack and number; SetQuestInfo must run before SetDelegate, which reads it
     * straight away.
     */
    private QuestInfo questInfo;
    /**
     * Every quest of the pack in order, so index i holds quest number i + 1; CurrentList below is
     * the slice of up to 20 given to the grid adapter.
     */
    private List<QuestData> QdataList = new ArrayList<QuestData>();
    private List<QuestData>  CurrentList = new ArrayList<QuestData>();
    /**
     * pageCount comes from Dataload; currentPage is zero-based and doNext and doPrev keep it
     * within 0 to pageCount - 1.
     */
    private int pageCount 	= 0;
    private int currentPage = 0;

    private String diff_Name = "";
    private GestureDetector gestureDetector;

    /**
     * scrollFlg marks that onScroll ran during the current gesture and slideLimitFlg holds one of
     * the SCROLL_ values; both are reset at each ACTION_UP.
     */
    private boolean scrollFlg 		= false;
    private int slideLimitFlg 		= 0;
    /**
     * Set through setDisplayWidth; while it is 0 onScroll returns at once, so drags never turn
     * pages and only flings and the arrows do.
     */
    private int displayWidth 		= 0;

    public QuestListView(Context context) {
        super(context);
        init(context);
    }

    public QuestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs before leaving for another screen. It detaches every listener and the adapter this view
     * installed, then clears the lists and nulls ctx and questInfo, so SetDelegate or Dataload
     * cannot run again on this instance. The listener field itself is kept so the caller can still
     * forward to the host afterwards.
     */
    private void releaseObj()
    {
        ((CustomButton) layout.findViewById(R.id.other)).RemoveListener();
        ((CustomButton) layout.findViewById(R.id.setting)).RemoveListener();
        ((CustomButton) layout.findViewById(R.id.howto)).RemoveListener();
        ((CustomButton) layout.findViewById(R.id.techlist)).RemoveListener();
        ((Header)layout.findViewById(R.id.questlist_header)).RemoveListener();

        ((GridView)layout.findViewById(R.id.questlist_view)).setAdapter(null);
        ((GridView)layout.findViewById(R.id.questlist_view)).setOnItemClickListener(null);
        ((GridView)layout.findViewById(R.id.questlist_view)).setOnTouchListener(null);
        ((Button) layout.findViewById(R.id.questlist_prev)).setOnClickListener(null);
        ((Button) layout.findViewById(R.id.questlist_next)).setOnClickListener(null);

        // The touch listener was removed above first, so no touch event can reach the nulled
        // detector.
        gestureDetector = null;
        pageCount 		= 0;
        currentPage		= 0;
        diff_Name		= null;

        questInfo 		= null;
        QdataList.clear();
        CurrentList.clear();
        ctx = null;
    }
    /**
     * Advances only when a later page exists. With pageCount 3 the move from page 1 to 2 happens,
     * but on page 2 the test 3 <= 2 fails and nothing is redrawn. With pageCount 0 it never moves.
     */
    private void doNext()
    {
        if( (currentPage+1) <= (pageCount-1))
        {
            currentPage++;
            GetPage();
        }
    }
    /**
     * Stops at page 0; otherwise steps back one page and redraws.
     */
    private void doPrev()
    {
        if( ( currentPage-1 )>= 0 )
        {
            currentPage--;
            GetPage();
        }
    }
    public void setDisplayWidth(int width) {
        this.displayWidth = width;
    }

    /**
     * Builds QdataList and the clear count, then sets pageCount and the clear label; ctx and
     * questInfo must already be set.
     */
    public void Dataload()
    {
        isLoading = true;

        CurrentList = new ArrayList<QuestData>();
        QdataList   = new ArrayList<QuestData>();

        final SharedPreferences pref = ctx.getSharedPreferences(Util.KEY_PREFERENCES, ctx.MODE_PRIVATE);

        // パックの問題数を取得
        int mLength = Util.GetPackMaxCount(questInfo.diff, questInfo.pack);
        // Key is two-digit diff and pack joined by "_", e.g. diff 3, pack 12 gives "03_12". A
        // missing key reads as "", so every quest starts uncleared.
        String q_results = pref.getString(String.format("%02d", questInfo.diff) + "_" + String.format("%02d", questInfo.pack), "");

        PrefsUtil util = new PrefsUtil(ctx);
        int cnt = 0;
        // Quest numbers run from 1 to mLength inclusive; quest i reads character i - 1 of the
        // saved result string, where "s" marks it cleared.
        for( int i = 1; i < (mLength + 1); i++ )
        {
            // 難易度ごと記録の読み込み
            boolean flag = false;
            int per = 0;
            // A result string of length 0 or 1 is treated as no clears at all.
            if( q_results.length() > 1 )
            {
                if( String.valueOf(q_results.charAt(i - 1)).equals("s") )
                {
                    flag = true;
                    cnt++;
                }
            }

            // 進捗の取得
            final String key_p = Util.GetQuestKey(questInfo.diff, questInfo.pack, i, false, Util.SAVE_QUESTPLAY);
            // Saved play data for quest i supplies its progress percentage; without it per stays
            // 0.
            if(util.get(key_p, QuestPlayData.class) != null )
            {
                per = util.get(key_p, QuestPlayData.class).per;
            }
            // A cleared quest with no saved progress still shows full: "s" with no play data gives
            // per 100, while an uncleared quest keeps its saved per or 0.
            if( flag && per == 0 )
            { per = 100; }

            QuestData q = new QuestData().init("", flag, i, per);
            QdataList.add(q);
        }
        // A partial last page counts too: 45 quests give 3 pages, the last holding quests 41..45.
        pageCount = (QdataList.size() + 19) / 20;

        /// クリアレベル
        final TextView txt = (TextView) layout.findViewById(R.id.questlist_clear);

        // The label is the localized text followed by clears over total, e.g. 12 cleared of 45
        // quests ends in "12 / 45".
        StringBuilder builder = new StringBuilder();
        builder.append((StUtil.getLocalizeText(StUtil.STRING_LEVEL_CLEAR) + ": "));
        builder.append(cnt);
        builder.append(" / ");
        builder.append(QdataList.size() );

        txt.setText(builder.toString());

        isLoading = false;
    }
    /**
     * Must follow SetQuestInfo. Dataload runs before the page choice so pageCount is known for the
     * page control, and GetPage comes last so the grid, arrows and indicator all show the chosen
     * page.
     */
    public void SetDelegate()
    {
        // The name lookup takes diff - 1, while the preference keys in Dataload use diff itself.
        diff_Name= Util.GetDiffName(questInfo.diff - 1);

        // ボタン
        ((CustomButton) layout.findViewById(R.id.other)).SetIndex(2);
        ((CustomButton) layout.findViewById(R.id.other)).SetCustomButtonListener(this);
        ((CustomButton) layout.findViewById(R.id.setting)).SetIndex(5);
        ((CustomButton) layout.findViewById(R.id.setting)).SetCustomButtonListener(this);
        ((CustomButton) layout.findViewById(R.id.howto)).SetIndex(6);
        ((CustomButton) layout.findViewById(R.id.howto)).SetCustomButtonListener(this);
        ((CustomButton) layout.findViewById(R.id.techlist)).SetIndex(7);
        ((CustomButton) layout.findViewById(R.id.techlist)).SetCustomButtonListener(this);

        //ヘッダ
        ((Header)layout.findViewById(R.id.questlist_header)).SetHeaderListener(this);

        // レイアウトロード　
        ((Header)layout.findViewById(R.id.questlist_header)).SetTitle( diff_Name + " " + questInfo.pack );

        ((Button) layout.findViewById(R.id.questlist_prev)).setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Clicks during Dataload are dropped.
                if( isLoading ) { return; }
                doPrev();
            }
        });
        ((Button) layout.findViewById(R.id.questlist_next)).setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if( isLoading ) { return; }
                doNext();
            }
        });
        Dataload();

        // 現在のページをセットし、続きからできる
        int length = Util.GetPackMaxCount(questInfo.diff, questInfo.pack);
        // Opens on the page of the quest after questInfo.number. Quest n sits at index n - 1, so
        // quest n + 1 is at index n, on page n / 20: number 20 opens page 1 (quests 21 to 40) and
        // number 19 opens page 0. The last quest has no next one, so its own page is used: 45 of
        // 45 gives (45 - 1) / 20 = 2.
        if( questInfo.number == length )
        {
            currentPage = (questInfo.number-1) / 20;
        }else {
            currentPage = (questInfo.number) / 20;
        }

        ((PageControlView) layout.findViewById(R.id.page_control)).SetControll(pageCount);
        ((PageControlView) layout.findViewById(R.id.page_control)).SetPosition( currentPage );

        ((GridView)layout.findViewById(R.id.questlist_view)).setOnItemClickListener( onItemClickListener );

        // ジェスチャークラス
        gestureDetector = new GestureDetector(ctx, this );
        ((GridView)layout.findViewById(R.id.questlist_view)).setOnTouchListener( new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                //---------------------------------------
                // GestureDetectorに渡す
                //---------------------------------------
                boolean flag = gestureDetector.onTouchEvent(event);
                // The detector has already run for this event, so on ACTION_UP onFling has fired
                // first and, when no long drag was recorded, already turned the page; the switch
                // below handles only the drag case, so one gesture turns at most one page.
                if( event.getAction() == MotionEvent.ACTION_UP )
                {
                    if( scrollFlg )
                    {
                        // SCROLL_LEFT means the finger moved left past the limit, which turns to
                        // the next page; SCROLL_RIGHT turns back.
                        switch (slideLimitFlg)
                        {
                            case SCROLL_LEFT:
                            {
                                doNext();
                            }
                            break;
                            case SCROLL_RIGHT:
                            {
                                doPrev();
                            }
                            break;
                            default:
                                break;
                        }
                    }
                    // Each gesture starts afresh, so a later tap does not change page again.
                    scrollFlg = false;
                    slideLimitFlg = SCROLL_NONE;
                }
                // A true result, as onFling gives, keeps the GridView from handling that event;
                // false lets ordinary touches reach it and its item clicks.
                return flag;
            }
        });
        GetPage();
    }

    /**
     * Shows up to 20 quests of currentPage and sets prev/next arrow images; on a single page both
     * arrows show their off state.
     */
    public void GetPage()
    {
        // Builds a new list and a new adapter on every call; start is the index of the page's
        // first quest, e.g. page 2 starts at 40.
        CurrentList = new ArrayList<QuestData>();
        int start = currentPage * 20;

        Log.d(TAG_QUESTLIST, "Q start:" + start);
        // Up to 20 quests from start; the last page may hold fewer.
        for( int i = start; i < Math.min(start + 20, QdataList.size()); i++ )
        {
            CurrentList.add(QdataList.get(i));
        }
        QuestListAdapter qAdapter = new QuestListAdapter(ctx, R.layout.questlistcell,  CurrentList );
        qAdapter.notifyDataSetChanged();
        ((GridView)layout.findViewById(R.id.questlist_view)).setAdapter(qAdapter);

        // 前ページ処理
        if( currentPage == 0 )
        {
            ((ImageView)layout.findViewById(R.id.prev_on)).setVisibility(View.INVISIBLE);
            ((ImageView)layout.findViewById(R.id.prev_off)).setVisibility(View.VISIBLE);
        }
        // 次ページ処理
        if( currentPage == pageCount-1 )
        {
            ((ImageView)layout.findViewById(R.id.next_on)).setVisibility(View.INVISIBLE);
            ((ImageView)layout.findViewById(R.id.next_off)).setVisibility(View.VISIBLE);
        }
        if( currentPage != 0 )
        {
            ((ImageView)layout.findViewById(R.id.prev_on)).setVisibility(View.VISIBLE);
            ((ImageView)layout.findViewById(R.id.prev_off)).setVisibility(View.INVISIBLE);
        }
        if( currentPage != pageCount-1 )
        {
            ((ImageView)layout.findViewById(R.id.next_on)).setVisibility(View.VISIBLE);
            ((ImageView)layout.findViewById(R.id.next_off)).setVisibility(View.INVISIBLE);
        }
        ((PageControlView) layout.findViewById(R.id.page_control)).SetPosition(currentPage);
    }
    //-----------------------------------------------------------------------------
    ///CustomButtonのデリゲート
    //-----------------------------------------------------------------------------
    @Override
    public void SelectItem(int index)
    {
        // Input is dropped while Dataload runs. Index 2 opens a web page and leaves this view
        // wired; 5, 6 and 7 release it before handing control to the host; other indexes do
        // nothing.
        if( isLoading ) { return; }
        if( index == 2 )
        {
            listener.OpenWeb_From_QuestList(Util.URL_APPS);
        }else if( index == 5 )
        {
            releaseObj();
            listener.Go_Setting_From_QuestList();
        }else if( index == 6 )
        {
            releaseObj();
            listener.Go_HowTo_From_QuestList();
        }else if( index == 7 )
        {
            releaseObj();
            listener.Go_TechList_From_QuestList();
        }
    }
    /**
     * Must be called before SetDelegate.
     */
    public void SetQuestInfo(QuestInfo info)
    {
        this.questInfo = info;
    }
    //-----------------------------------------------------------------------------
    ///Headerのデリゲート
    //-----------------------------------------------------------------------------
    @Override
    public void SelectHeaderMenu()
    {

    }
    @Override
    public void SelectHeaderClose()
    {

    }
    @Override
    public void SelectBack()
    {
        // Listeners are detached before the host is told; the listener field survives releaseObj,
        // so this call still reaches it.
        releaseObj();
        listener.SelectBack_QuestList();
    }
    private void init(Context context)
    {
        // Inflating with this as root attaches the layout to this view, so layout refers to this
        // view and findViewById searches its children.
        ctx    = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.questlistview, this);

        // The background colour comes from the saved setting.
        layout.setBackgroundColor( Util.GetSettingColor(ctx) );
    }
    //------------------------------------------------------
    // GestureDetectorDelegateメソッド
    //------------------------------------------------------
    @Override
    public boolean onDown(MotionEvent e)
    {
        // Returning false still lets the detector report later scrolls and flings; the down event
        // then goes on to the grid.
        return false;
    }
    @Override
    public void onShowPress(MotionEvent e)
    {

    }
    @Override
    public boolean onSingleTapUp(MotionEvent e) { return false; }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // スライド処理
        if( displayWidth == 0 ) { return false; }
        scrollFlg = true;

        // Positive when the finger moved left. With width 1000 a drag beyond 600 px left gives
        // SCROLL_LEFT, which leads to doNext on release, as a leftward flick does.
        int distance = (int)(e1.getRawX() - e2.getRawX());
        // Recomputed on every scroll event, so dragging back under 60 % clears the choice; a drag
        // beyond 600 px right with width 1000 gives SCROLL_RIGHT and doPrev on release.
        if( distance < (0 - displayWidth *0.60) )
        {
            slideLimitFlg = SCROLL_RIGHT;
        }else if( distance > (displayWidth * 0.60) )
        {
            slideLimitFlg = SCROLL_LEFT;
        }else {
            slideLimitFlg = SCROLL_NONE;
        }
        return false;
    }
    @Override
    public void onLongPress(MotionEvent e) {

    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Acts only when no long drag was recorded, so a drag past the limit turns one page at
        // release instead of two. A negative velocityX is a leftward flick and goes to the next
        // page; a velocity of 0 does nothing. Returning true marks the event handled.
        if( slideLimitFlg == SCROLL_NONE )
        {
            if( velocityX < 0 )
            {
                doNext();
            }else if( velocityX > 0 )
            {
                doPrev();
            }
        }
        return true;
    }
    // クエスト選択処理
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener()
    {
        // The grid adapter supplies the tapped QuestData, and its number goes to the host through
        // Select_Game.
        @Override
        public void onItemClick(AdapterView<?> a, View v, int position, long id)
        {
            GridView myGrid = (GridView)a;
            QuestData item = (QuestData)(myGrid.getItemAtPosition(position));
            listener.Select_Game(item.number);
        }
    };
}
