package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.API;
import jp.co.dravorio.NPK.util.BoardData;
import jp.co.dravorio.NPK.util.ContinueData;
import jp.co.dravorio.NPK.util.HintData;
import jp.co.dravorio.NPK.util.PrefsUtil;
import jp.co.dravorio.NPK.util.QuestInfo;
import jp.co.dravorio.NPK.util.QuestPlayData;
import jp.co.dravorio.NPK.util.SaveKey;
import jp.co.dravorio.NPK.util.Squire;
import jp.co.dravorio.NPK.util.StUtil;
import jp.co.dravorio.NPK.util.Util;

public class GamePlayView extends LinearLayout implements HeaderDelegate, GameButtonDelegate,
        NumberButtonDelegate, BoadButtonDelegate, DialogViewDelegate, MenuDelegate, ClearDelegate, HintViewDelegate {
    private GamePlayViewDelegate listener = null;
    private GridLayout board;
    private Header header;
    private MenuView menu;
    private GameButton memoButton;
    private GameButton chekButton;
    private GameButton hintButton;
    private GameButton undoButton;
    private GameButton candiButton;
    private GameButton resetButton;
    private GameButton deleteAllcandiButton;
    private GameButton deleteButton;
    private ClearView clearView;
    private NumberButton nb01;
    private NumberButton nb02;
    private NumberButton nb03;
    private NumberButton nb04;
    private NumberButton nb05;
    private NumberButton nb06;
    private NumberButton nb07;
    private NumberButton nb08;
    private NumberButton nb09;
    private TextView timerLabel;
    private TextView questLabel;
    private RelativeLayout hintLayer;
    private RelativeLayout cursolLayer;
    private DialogView dialogView;
    private HintView hintView;
    private View layout;
    private LinearLayout loadingView;
    private Timer timer;
    private TimerUpdateTask timerTask;
    private Handler handler = new Handler();

    private Context ctx;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private String packName;
    private PrefsUtil prefsUtil;

    private int cell_size = 0;
    private List<BoardData> history = new ArrayList<BoardData>();
    private List<Squire> HintcandiList = new ArrayList<Squire>();
    private BoardData boardData;
    private Squire current;
    private float scale;
    private QuestInfo questInfo;
    private int historyPosition = 0;
    private int bookmarkPosition = 0;
    private int[] board_position;
    private boolean isContinuousMode = false;
    private int ContinuousNumber = 0;
    private boolean isHintMode = false;
    private boolean isLoading = false;
    private boolean isConti = false;
    private boolean isSaving = false;
    private boolean isSolved = false;
    private boolean isSolvedLoad = false;
    private boolean isMemoMode = false;
    private boolean isBasicTechMode = false;
    private boolean isPause = false;
    private boolean isDebug = false;

    private String diff_Name = "";
    private SaveKey keys;

    private HintData hint;
    private List<String> hintList = new ArrayList<String>();

    private int clear_callback = 0;
    private int req_diff = 0;
    private int minute = 0;
    private int seconds = 0;
    private int np_type = 0;

    public static String TAG_GAME = "GAME";

    public static int DL_NETWORK_ERROR01 = 3001;
    public static int DL_NETWORK_ERROR02 = 3002;
    public static int DL_NETWORK_ERROR03 = 3003;
    public static int DL_NETWORK_ERROR04 = 3019;
    public static int DL_BOOKMARK_ADD = 3000;
    public static int DL_APP_FINISH = 3004;
    public static int DL_GAME_RESET = 3005;
    public static int DL_CHECK = 3006;
    public static int DL_CHECK01 = 3007;
    public static int DL_CHECK02 = 3008;
    public static int DL_CHECK03 = 3009;
    public static int DL_ALLCANDI = 3010;
    public static int DL_ALLCANDI02 = 3011;
    public static int DL_DUPLICATE_ERROR = 3012;
    public static int DL_WRONG_ERROR = 3013;
    public static int DL_OK_DIALOG = 3014;
    public static int DL_HINT_DIALOG01 = 3015;
    public static int DL_HINT_DIALOG02 = 3016;
    public static int DL_BASIC_TECH = 3017;
    public static int DL_RELOAD = 3018;

    private Handler UIHandler = new Handler();

    public GamePlayView(Context context) {
        super(context);
        init(context);
    }

    public GamePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GamePlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void PrefsSetUp() {
        pref = ctx.getSharedPreferences(Util.KEY_PREFERENCES, Context.MODE_PRIVATE);
        editor = pref.edit();
        prefsUtil = new PrefsUtil(ctx);
    }


    public void SetGamePlayDelegateListener(final GamePlayViewDelegate _delegate) {
        listener = _delegate;
    }

    public void RemoveListener() {
        listener = null;
    }

    private void init(Context _context) {
        ctx = _context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        layout = inflater.inflate(R.layout.gameplayview, this);
        layout.setBackgroundColor(Util.GetSettingColor(ctx));
        packName = ctx.getPackageName();
        PrefsSetUp();
    }

    public void setScale(float _scale) {
        scale = _scale;
    }


    public void SetPauseStatus(boolean _isPause)
    {
        isPause = _isPause;
        // Going into pause saves progress so that play can be resumed if the process is stopped
        // while in the background.
        if(isPause) onSave();
    }

    private void LoadingStatus(boolean _isLoad)
    {
        if(_isLoad) {
            loadingView.setVisibility(VISIBLE);
        } else {
            loadingView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Must run after questInfo is set, because the title, label and save key are all built from
     * it; it also shows the loading view until the board is ready.
     */
    public void SetDelegate() {
        loadingView = layout.findViewById(R.id.loadingView);
        LoadingStatus(true);

        // Difficulty is stored one-based while GetDiffName takes a zero-based index, so diff 1
        // maps to index 0.
        diff_Name = Util.GetDiffName(questInfo.diff-1);

        header = findViewById(R.id.game_header);
        header.SetHeaderListener(this);

        memoButton =  layout.findViewById(R.id.memo_button);
        chekButton = layout.findViewById(R.id.check_button);
        hintButton = layout.findViewById(R.id.hint_button);
        candiButton = findViewById(R.id.candi_button);
        resetButton = findViewById(R.id.reset_button);
        undoButton = findViewById(R.id.undo_button);
        deleteAllcandiButton = findViewById(R.id.deleteallcandi_button);
        deleteButton = findViewById(R.id.delete_button);
        clearView = findViewById(R.id.clearview);
        menu = findViewById(R.id.menuview);

        nb01 = findViewById(R.id.nb01);
        nb02 = findViewById(R.id.nb02);
        nb03 = findViewById(R.id.nb03);
        nb04 = findViewById(R.id.nb04);
        nb05 = findViewById(R.id.nb05);
        nb06 = findViewById(R.id.nb06);
        nb07 = findViewById(R.id.nb07);
        nb08 = findViewById(R.id.nb08);
        nb09 = findViewById(R.id.nb09);

        timerLabel = findViewById(R.id.timer_label);
        questLabel = findViewById(R.id.quest_label);
        hintLayer = findViewById(R.id.hintlayer);
        cursolLayer = findViewById(R.id.cursollayer);
        board = findViewById(R.id.board);
        dialogView = findViewById(R.id.dialog);
        hintView = findViewById(R.id.hint_view);
        hintView.SetHintViewDelegateListener(this);
        hintView.SetDelegate();

        questLabel.setText("Q:" + String.valueOf(questInfo.number));
        if(!questInfo.isDaily) {
            header.SetTitle(diff_Name + " " + questInfo.pack);
        } else
        {
            header.SetTitle(StUtil.getLocalizeText(StUtil.STRING_DAILY_CHALLENGE) + " " + questInfo.number);
        }
        header.MenuButton(true);

        dialogView.SetDialogViewDelegateListener(this);
        dialogView.SetDelegate();

        menu.SetMenuDelegateListener(this);
        menu.SetDelegate();

        clearView.SetClearDelegateListener(this);
        clearView.SetDelegate();

        memoButton.SetIndex(ctx, 1);
        memoButton.SetGameButtonListener(this);
        memoButton.SetAcStatus(true);

        chekButton.SetIndex(ctx, 2);
        chekButton.SetGameButtonListener(this);
        chekButton.SetAcStatus(true);

        hintButton.SetIndex(ctx, 3);
        hintButton.SetGameButtonListener(this);
        hintButton.SetAcStatus(true);

        candiButton.SetIndex(ctx, 5);
        candiButton.SetGameButtonListener(this);
        candiButton.SetAcStatus(true);

        resetButton.SetIndex(ctx, 6);
        resetButton.SetGameButtonListener(this);
        resetButton.SetAcStatus(true);

        undoButton.SetIndex(ctx, 8);
        undoButton.SetGameButtonListener(this);
        undoButton.SetAcStatus(true);

        deleteAllcandiButton.SetIndex(ctx, 10);
        deleteAllcandiButton.SetGameButtonListener(this);
        deleteAllcandiButton.SetAcStatus(true);

        deleteButton.SetIndex(ctx, 11);
        deleteButton.SetGameButtonListener(this);
        deleteButton.SetAcStatus(true);

        nb01.SetNumberButtonListener(this);
        nb02.SetNumberButtonListener(this);
        nb03.SetNumberButtonListener(this);
        nb04.SetNumberButtonListener(this);
        nb05.SetNumberButtonListener(this);
        nb06.SetNumberButtonListener(this);
        nb07.SetNumberButtonListener(this);
        nb08.SetNumberButtonListener(this);
        nb09.SetNumberButtonListener(this);

        keys = Util.GetSaveKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily);

        // Build the board once its width is known, so cells can be sized
        ViewTreeObserver observer = board.getViewTreeObserver();
        // Cells are created from the measured width, so building them before the first layout pass
        // would give a size of zero.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // A 9x9 grid: each cell is a ninth of the board's measured width, so a width of
                // 720 gives 80 per cell; integer division drops any remainder.
                cell_size = board.getWidth()/9;
                CreateBoardData(false);
                // The listener is removed after the first layout so later layout passes do not
                // rebuild the board and reset play state.
                observer.removeOnGlobalLayoutListener(this);
            }
        });

        // The listener is used without a null check, so SetGamePlayDelegateListener must be called
        // before SetDelegate.
        listener.SendPlayLog(questInfo, Util.LOG_START);
    }

    /**
     * Re-applies the user's display settings to an existing board; it relies on the board already
     * holding all 81 cells and on boardData being loaded.
     */
    public void Reload() {
        isLoading = true;
        int emph = Util.getSetting(ctx, Util.SETTING_AREA_EMPHASIS_ID);
        int select = Util.getSetting(ctx, Util.SETTING_SELECT_NUMBER_ID);

        boolean _emph = false;
        if (emph == 1) {
            _emph = true;
        }

        boolean _select = false;
        if (select == 1) {
            _select = true;
        }

        layout.setBackgroundColor(Util.GetSettingColor(ctx));

        np_type = Util.getSetting(ctx, Util.SETTING_NUMBER_KEY_POSITION_ID);

        for(int i=0; i<9; i++){
            SetNumbers(i);
        }

        for (int i = 0; i < 81; i++) {
            BoadButton boad = (BoadButton)board.getChildAt(i);
            boad.ReloadSetting(_emph, _select);
            boad.ResetNumber();
            // ResetNumber clears the cell first so a value drawn under the old settings does not
            // stay behind the new one.
            boad.SetNumber(boardData.AllData.get(i));
        }
        // Paint is called with the old selection before it is cleared, so that cell is redrawn
        // under the new settings.
        Paint(current);
        current = null;

        CheckNumberButtons(true);
        SetUndoButton();
        LoadingStatus(false);

    }


    /**
     * Packs run from 1 to 16, so any num above 16 skips the upload and only logs the clear.
     */
    private void sendClearData(int diff, int pack, int num) {
        if(num>16) {
            isLoading = false;
            LoadingStatus(false);
            listener.SendPlayLog(questInfo, Util.LOG_CLEAR);
            return;
        }

        Log.d(TAG_GAME, "sendClearData");
        isLoading = true;
        API api = new API();
        // The preference key is the pack and number padded to two digits, for example pack 3 and
        // number 7 give "03_07".
        String key = String.format("%02d", pack)+"_"+String.format("%02d", num);

        api.sendClearData(diff, pack, num, pref.getString(key, ""), new API.ResponseListener() {
            @Override
            public void receivedata(boolean _isSuccess, Object _json, Object _obj) {
                if(_isSuccess) {
                    isLoading = false;
                    LoadingStatus(false);
                    listener.SendPlayLog(questInfo, Util.LOG_CLEAR);
                } else {
                    isLoading = false;
                    LoadingStatus(false);
                    ShowDialog(DL_NETWORK_ERROR02);
                }
            }
        });

    }


    /**
     * Starts a chain: the coin count is stored first, then clear data is fetched one difficulty at
     * a time, beginning at difficulty 1.
     */
    private void getCoinData(final int uId) {
        LoadingStatus(true);
        Log.d(TAG_GAME, "getUserCoin");
        API api = new API();
        isLoading = true;
        api.getUserCoin(uId, new API.ResponseListener() {
            @Override
            public void receivedata(boolean _isSuccess, Object _json, Object _obj) {
                if(_isSuccess) {
                    isLoading = false;
                    Log.d(TAG_GAME, "receivedata");
                    // On success the payload is taken to be a boxed int; any other type makes this
                    // cast throw.
                    int res = (int) _json;
                    editor.putInt(Util.KEY_COIN_DATA, res);
                    editor.apply();

                    LoadingStatus(false);
                    req_diff = 1;
                    getClearData(uId, req_diff);
                } else {
                    isLoading = false;
                    LoadingStatus(false);
                    ShowDialog(DL_NETWORK_ERROR04);
                }
            }
        });
    }

    /**
     * Each reply requests the next difficulty until req_diff reaches 8, so difficulties 1 to 8 are
     * fetched one after another and never in parallel. A network failure stops the chain and shows
     * an error dialog.
     */
    private void getClearData(final int uId, final int diff) {
        Log.d(TAG_GAME, "getClearData:" + diff);
        LoadingStatus(true);
        isLoading = true;
        API api = new API();
        api.getUserClearData(uId, diff, new API.ResponseListener() {
            @Override
            public void receivedata(boolean _isSuccess, Object _json, Object _obj) {
                if(_isSuccess) {
                    int res = (int) _obj;
                    // A result other than 1 means there is no data for this difficulty; it is
                    // skipped and the chain still moves on.
                    if(res==1) {
                        JsonObject data = (JsonObject) _json;

                        // Reads packs 1 to 16 under keys such as "pack_01". A missing key makes
                        // data.get return null, and the call on it then throws.
                        for(int i=0;i<16;i++) {
                            String pack_key = "pack_"+String.format("%02d", i+1);
                            String pack_data = data.get(pack_key).getAsString();
                            if(pack_data!=null && pack_data!="") {
                                int data_len = pack_data.length();
                                String[] datas = new String[data_len];
                                for(int j=0;j<pack_data.length(); j++) {
                                    datas[j] = String.valueOf(pack_data.charAt(j));
                                }

                                // The local key has the same two-digit "diff_pack" form that
                                // sendClearData reads, for example "02_05" for difficulty 2 and
                                // pack 5.
                                String local_key = ""+String.format("%02d", diff)+"_"+String.format("%02d", i+1);
                                String cl_data = "";
                                // Each character becomes "s" if it was "s" and "_" otherwise, so
                                // the stored string keeps the server string's length and records
                                // only which quests are solved.
                                for(int j=0;j<data_len; j++) {
                                    if(datas[j].equals("s")) {
                                        cl_data+="s";
                                    } else {
                                        cl_data+="_";
                                    }
                                }

                                editor.putString(local_key, cl_data);
                                // commit writes synchronously, once for each pack.
                                editor.commit();
                            }
                        }

                        isLoading=false;
                        // req_diff, not the diff argument, decides whether to continue, so both
                        // must start together at 1 as getCoinData sets them.
                        if(req_diff+1<9) {
                            req_diff++;
                            getClearData(uId, req_diff);
                        } else
                        {
                            isLoading = false;
                            LoadingStatus(false);
                        }
                    } else
                    {
                        if(req_diff+1<9) {
                            req_diff++;
                            getClearData(uId, req_diff);
                        } else
                        {
                            isLoading = false;
                            LoadingStatus(false);
                        }
                    }
                } else {
                    isLoading = false;
                    LoadingStatus(false);
                    ShowDialog(DL_NETWORK_ERROR04);
                }
            }
        });
    }
    /**
     * Restores the board at start. With both a play record and continue data, it resumes saved
     * progress. With only a play record, or with neither, it shows the filled-in solution only
     * when the quest is already marked as cleared; otherwise the board stays as built.
     */
    private void checkLoadData() {
        String key = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_QUESTPLAY);
        String con_key = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_CONTINUE);
        if(prefsUtil.get(key, QuestPlayData.class) != null && prefsUtil.get(con_key, ContinueData.class) != null) {
            QuestPlayData data = prefsUtil.get(key, QuestPlayData.class);
            ContinueData con_data = prefsUtil.get(con_key, ContinueData.class);
            // per is the completion percentage. At 0 nothing is restored; at 100 the solution is
            // shown instead of the saved cells.
            int per = data.per;
            if(per>0) {
                List<Squire> squires = new ArrayList<Squire>();
                if(per==100) {
                    for(int i=0;i<81;i++) {
                        // Every cell is a deep copy, so filling in answers does not change the
                        // squares held by earlier history entries.
                        Squire sq = boardData.AllData.get(i).deepcopy();
                        if(sq.isQuestion) {
                            sq.CurrentNumber = sq.AnswerNumber;
                        }
                        squires.add(sq);
                    }
                    isSolvedLoad = true;
                } else {
                    for(int i=0;i<81;i++) {
                        Squire sq = boardData.AllData.get(i).deepcopy();
                        // Saved cells and memos are read by board index 0 to 80, so the continue
                        // data must hold 81 entries in the same order as AllData.
                        sq.CurrentNumber = con_data.cells.get(i);

                        List<Integer> list_memo = new ArrayList<Integer>();
                        boolean isChanged = false;
                        // Each memo string has one digit per character, and zero marks an unused
                        // slot. The memo list is only set when at least one digit is non-zero, so
                        // a string of all zeros leaves the cell with no memo.
                        for(int j=0; j<con_data.Memos.get(i).length(); j++) {
                            int value = Integer.valueOf(String.valueOf(con_data.Memos.get(i).charAt(j)));
                            list_memo.add(value);
                            if(value!=0) {
                                Log.d(TAG_GAME, "i:"+i+" v:"+value);
                                isChanged = true;
                            }
                        }
                        if(isChanged) {
                            sq.Memo = list_memo;
                            sq.isMemo = true;
                        }
                        squires.add(sq);
                    }
                }

                boardData.AllData = squires;
                // The restored board is added to history before it is drawn, so undo cannot go
                // back past the loaded state.
                AddHistory(false);
                LoadBoard();

                try {
                    int play_time = con_data.play_time;
                    // The saved play time is in seconds; for example 125 gives 2 minutes and 5
                    // seconds.
                    minute = play_time / 60;
                    seconds = play_time - (minute*60);
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    // If the saved time is missing, the timer starts again from 00 : 00.
                    minute = 0;
                    seconds = 0 - (minute*60);
                }
                timerLabel.setText(String.format("%02d",minute) + " : " + String.format("%02d", seconds));
                // checkSolved is passed true for a restored board, and the result is checked
                // straight away so a finished puzzle shows as solved.
                checkSolved(true);
                isConti = true;
            }
        } else if (prefsUtil.get(key, QuestPlayData.class) != null) {
            boolean isSolved = Util.CheckClear(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, ctx);
            if(isSolved) {
                List<Squire> squires = new ArrayList<Squire>();
                for(int i=0;i<81;i++) {
                    Squire sq = boardData.AllData.get(i).deepcopy();
                    if(sq.isQuestion) {
                        sq.CurrentNumber = sq.AnswerNumber;
                    }
                    squires.add(sq);
                }

                boardData.AllData = squires;
                AddHistory(false);
                LoadBoard();
                // A cleared quest shown with its solution has no play time to restore, so the
                // timer label is left empty.
                timerLabel.setText("");
                checkSolved(true);
                isSolvedLoad = true;
                isConti = true;
            }
        } else {
            boolean isSolved = Util.CheckClear(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, ctx);

            if(isSolved) {
                List<Squire> squires = new ArrayList<Squire>();
                for(int i=0;i<81;i++) {
                    Squire sq = boardData.AllData.get(i).deepcopy();
                    if(sq.isQuestion) {
                        sq.CurrentNumber = sq.AnswerNumber;
                    }
                    squires.add(sq);
                }

                boardData.AllData = squires;
                AddHistory(false);
                LoadBoard();
                timerLabel.setText("");
                checkSolved(true);
                isSolvedLoad = true;
                isConti = true;
            }
        }
    }
}
