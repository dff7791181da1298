/*
 * Runs one 9x9 number-placement puzzle. It builds 81 cells from the quest's answer and question
 * strings, turns cell taps and number-pad presses into entries or candidate memos, and keeps undo
 * history, a timer and autosaves in preferences. The host calls SetQuestInfo, setScale and
 * SetGamePlayDelegateListener before SetDelegate, which wires every child control to this class
 * and builds the board after the first layout pass. Nearly every method reads the shared
 * boardData, history, current and mode flags, and isLoading and isSaving block input while work is
 * in flight. A hint engine finds solving techniques and pages through them, and a clear triggers
 * the clear screen and network uploads.
 */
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
import jp.co.dravorio.NPK.activity.MainActivity;
import android.graphics.Typeface;
import jp.co.dravorio.NPK.util.HintData.HINT_METHOD;
import jp.co.dravorio.NPK.util.HintData.HINT_TYPE;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.TimerTask;

/**
 * Implements every child delegate interface, so the header, game buttons, number pad, board cells,
 * dialog, menu, clear screen and hint view all call back into this one object. Each callback then
 * reads and writes the shared fields below, which is why most handlers begin by checking
 * isLoading, isSaving and the mode flags before touching the board.
 */
public class GamePlayView extends LinearLayout implements HeaderDelegate, GameButtonDelegate,
        NumberButtonDelegate, BoadButtonDelegate, DialogViewDelegate, MenuDelegate, ClearDelegate, HintViewDelegate {
    /**
     * Host callbacks for sounds, logs, ads and navigation. Most calls below use it without a null
     * check, so it must be set before SetDelegate, which already calls SendPlayLog. RemoveListener
     * sets it back to null.
     */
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
    /**
     * The nine pad buttons. Which digit each one shows depends on np_type. With 1, nb01 to nb09
     * show 1 to 9. With any other value the top and bottom rows trade places, so nb07 shows 1,
     * nb01 shows 7, and nb04 to nb06 keep 4 to 6. The Set* helpers further down all apply this
     * same mapping.
     */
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
    /**
     * Overlay that holds the hint markers (HintObj views). Markers are placed by translation
     * relative to the board's top-left corner, so board_position must be current when they are
     * built; SetHintOBJ refreshes it first for that reason.
     */
    private RelativeLayout hintLayer;
    /**
     * Overlay that holds the single selection cursor drawn by SetCursol. It is emptied before
     * every new cursor, so at most one cursor exists at a time.
     */
    private RelativeLayout cursolLayer;
    private DialogView dialogView;
    private HintView hintView;
    private View layout;
    private LinearLayout loadingView;
    /**
     * java.util.Timer fires TimerUpdateTask on its own background thread once a second. The task
     * posts its work through handler, so the counters and the label change on the thread that
     * created this view rather than on the timer thread.
     */
    private Timer timer;
    private TimerUpdateTask timerTask;
    private Handler handler = new Handler();

    private Context ctx;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private String packName;
    private PrefsUtil prefsUtil;

    /**
     * Width of one cell in pixels: the board width divided by 9, with the remainder dropped. It
     * stays 0 until the first layout pass sets it, so nothing that sizes cells may run before
     * then.
     */
    private int cell_size = 0;
    /**
     * Snapshots of the board, oldest first, each made with deepcopy(). The shown state is
     * history[size - 1 + historyPosition]; AddHistory trims and appends, undo and redo move
     * historyPosition.
     */
    private List<BoardData> history = new ArrayList<BoardData>();
    /**
     * Full 81-cell list, in index order, that the hint finders and the marker drawing read.
     * createCandiList fills it either with computed candidates for empty cells or with a plain
     * copy of the board, depending on which path doHint takes.
     */
    private List<Squire> HintcandiList = new ArrayList<Squire>();
    /**
     * The live board. AllData holds 81 Squire entries in row-major order, so a cell's index equals
     * row * 9 + column; many loops index it and the board's child views with the same number.
     */
    private BoardData boardData;
    /**
     * Currently selected cell, or null. It is usually the very object inside boardData.AllData,
     * but the hint code sets it to a deep copy, which is why SelectNumber writes it back into its
     * slot by index instead of relying on in-place edits.
     */
    private Squire current;
    private float scale;
    private QuestInfo questInfo;
    /**
     * Zero or a negative offset from the newest history entry. Example: with 5 snapshots and a
     * value of -2, the board shows entry 5 - 1 - 2 = 2; undo subtracts 1, redo adds 1, and
     * AddHistory resets it to 0.
     */
    private int historyPosition = 0;
    /**
     * History index saved by the bookmark dialog. The value 0 doubles as "no bookmark", so entry 0
     * itself can never be bookmarked; SelectBookMarkBack resets it to 0 after use.
     */
    private int bookmarkPosition = 0;
    /**
     * Window coordinates of the board's top-left corner, refreshed by getBoardPosition.
     * GetSquirePosition subtracts it to turn a cell's window position into an offset inside the
     * board.
     */
    private int[] board_position;
    /**
     * Continuous mode: a pad digit picked with no cell selected. Each question cell tapped
     * afterwards receives ContinuousNumber, or has it toggled off, until the same digit is pressed
     * again or all nine copies are placed.
     */
    private boolean isContinuousMode = false;
    private int ContinuousNumber = 0;
    /**
     * True while a hint is being shown or applied. Paint, PaintHintArea and DeleteCandidate change
     * behaviour on it, and DeleteCandidate does nothing while it is false.
     */
    private boolean isHintMode = false;
    /**
     * Busy flag. Most input handlers return early while it is set. The edit paths set it
     * themselves and rely on SetUndoButton to clear it at the end, so an edit path that skips
     * SetUndoButton leaves input blocked.
     */
    private boolean isLoading = false;
    /**
     * Set when saved progress was restored. History then starts with the fresh puzzle plus the
     * restored board, and IsUndoOK keeps undo from going back past the restored one.
     */
    private boolean isConti = false;
    /**
     * True while a background save runs. The save paths skip or short-cut while it is set, and the
     * navigation handlers refuse to start until it is clear.
     */
    private boolean isSaving = false;
    /**
     * The board matches the answer. Input is blocked, most game buttons are disabled and the timer
     * task cancels itself on its next tick.
     */
    private boolean isSolved = false;
    /**
     * The puzzle was opened already cleared; SelectBack then leaves at once without saving.
     */
    private boolean isSolvedLoad = false;
    /**
     * While set, pad presses edit candidate memos instead of cell values. doHint and doBasicTech
     * switch it off before entering answers.
     */
    private boolean isMemoMode = false;
    /**
     * Set while doBasicTech repeatedly applies simple techniques; board taps and most buttons are
     * ignored meanwhile, and AutoHint clears it once the puzzle is solved.
     */
    private boolean isBasicTechMode = false;
    /**
     * Pauses the timer. It is set by the host through SetPauseStatus and by onSolved, and cleared
     * by GameReset.
     */
    private boolean isPause = false;
    /**
     * When true, StartHint applies hints at once through AutoHint, and AutoHint queues the next
     * doHint 300 ms later. Nothing in this class sets it.
     */
    private boolean isDebug = false;

    /**
     * Display name of the difficulty, used in the header title and in the share text built by
     * SelectClearAction.
     */
    private String diff_Name = "";
    private SaveKey keys;

    private HintData hint;
    private List<String> hintList = new ArrayList<String>();

    /**
     * Action code for ClearCallBackAction: 1 goes to the top screen, 2 and 6 go back, 3 does
     * nothing, 4 replays and 5 moves to the next quest.
     */
    private int clear_callback = 0;
    /**
     * Difficulty currently being downloaded by the getClearData chain; it runs from 1 up to 8 and
     * decides which request comes next.
     */
    private int req_diff = 0;
    /**
     * Elapsed play time shown as minutes and seconds. Saves store it as minute * 60 + seconds, so
     * 2 minutes 5 seconds is saved as 125.
     */
    private int minute = 0;
    private int seconds = 0;
    /**
     * Number key position setting read from Util.getSetting. The value 1 selects the standard pad
     * order and any other value the swapped order described at nb01.
     */
    private int np_type = 0;

    public static String TAG_GAME = "GAME";

    /**
     * Dialog ids. ShowDialog passes one to dialogView together with the text, and the dialog
     * reports it back through SelectDialog, which picks the follow-up by id and by the button the
     * player chose.
     */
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

    /**
     * Posts work from background threads (board building, save callbacks) onto the main thread.
     * releaseObj sets it to null, so nothing may post through it after the view is released.
     */
    private Handler UIHandler = new Handler();

    /**
     * All three constructors end in init, so inflation and preference setup happen the same way
     * however the view is created.
     */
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

    /**
     * Opens the app's private preference file and an editor on it, plus PrefsUtil, which the save
     * and load paths use to store whole objects under quest keys.
     */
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

    /**
     * Inflates the layout into this view and sets the background from settings. Child views are
     * looked up later in SetDelegate, not here, so nothing else may run before that call.
     */
    private void init(Context _context) {
        ctx = _context;
        LayoutInflater inflater = LayoutInflater.from(ctx);
        layout = inflater.inflate(R.layout.gameplayview, this);
        layout.setBackgroundColor(Util.GetSettingColor(ctx));
        packName = ctx.getPackageName();
        PrefsSetUp();
    }

    /**
     * Scale handed to every BoadButton.Init in SetBoardButton, so it has to be set before the
     * board is built.
     */
    public void setScale(float _scale) {
        scale = _scale;
    }


    /**
     * Pausing also starts a background save, so progress survives if the app is stopped. The timer
     * task skips its ticks while isPause is set.
     */
    public void SetPauseStatus(boolean _isPause)
    {
        isPause = _isPause;
        if(isPause) onSave();
    }

    /**
     * Shows or hides the loading overlay only. It leaves isLoading alone, so callers set that flag
     * separately.
     */
    private void LoadingStatus(boolean _isLoad)
    {
        if(_isLoad) {
            loadingView.setVisibility(VISIBLE);
        } else {
            loadingView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Wires up the screen. questInfo and listener must already be set, because both are used here.
     * It finds every child, registers this object as their listener, sets the title, and then
     * waits for layout before building the board.
     */
    public void SetDelegate() {
        loadingView = layout.findViewById(R.id.loadingView);
        LoadingStatus(true);

        // Difficulty values start at 1 while GetDiffName takes a zero-based index, so difficulty 1
        // asks for name 0.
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
        // Regular quests show the difficulty name and the pack; daily quests show the daily label
        // and the quest number instead.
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

        // The index given to each button matches the case with the same number in SelectGBItem: 1
        // note, 2 check, 3 hint, 5 all candidates, 6 reset, 8 undo, 10 delete all notes, 11
        // delete.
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

        // Save key for this quest; NextGame rebuilds it when the quest changes.
        keys = Util.GetSaveKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily);

        // Build the board once its width is known, so cells can be sized
        ViewTreeObserver observer = board.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Cells are square, width / 9 each: a 1000-pixel board gives 111-pixel cells and
                // leaves 1 pixel unused. Passing false builds the board without a reset, because
                // SetBoardButton itself loads any saved progress.
                cell_size = board.getWidth()/9;
                CreateBoardData(false);
                // Removing the listener after the first call keeps later layout passes from
                // rebuilding the board and throwing away the player's work.
                observer.removeOnGlobalLayoutListener(this);
            }
        });

        listener.SendPlayLog(questInfo, Util.LOG_START);
    }

    /**
     * Re-applies settings that may have changed while the player was away (highlight options,
     * background colour, pad order) and redraws every cell from boardData without touching
     * history.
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

        // np_type may have changed, so all nine pad labels are reassigned with the current mapping
        // before their states are refreshed.
        for(int i=0; i<9; i++){
            SetNumbers(i);
        }

        for (int i = 0; i < 81; i++) {
            BoadButton boad = (BoadButton)board.getChildAt(i);
            boad.ReloadSetting(_emph, _select);
            boad.ResetNumber();
            boad.SetNumber(boardData.AllData.get(i));
        }
        // Redraws highlighting for the old selection once and then drops it, so the board comes
        // back unselected.
        Paint(current);
        current = null;

        // true suppresses the completion sound, since nothing new was entered.
        CheckNumberButtons(true);
        SetUndoButton();
        // Hides the overlay; isLoading was already cleared inside SetUndoButton.
        LoadingStatus(false);

    }


    /**
     * Packs run from 1 to 16, so any pack above 16 skips the upload and only logs the clear.
     */
    private void sendClearData(int userId, int diff, int pack) {
        if(pack>16) {
            isLoading = false;
            LoadingStatus(false);
            listener.SendPlayLog(questInfo, Util.LOG_CLEAR);
            return;
        }

        Log.d(TAG_GAME, "sendClearData");
        // isLoading is held for the whole request, which also keeps ClearCallBackAction from
        // leaving before the reply arrives.
        isLoading = true;
        API api = new API();
        // The preference key is the difficulty and pack padded to two digits, for example
        // difficulty 3 and pack 7 give "03_07".
        String key = String.format("%02d", diff)+"_"+String.format("%02d", pack);

        // Uploads the locally stored clear string for that pack, or an empty string when none is
        // stored. On failure, DL_NETWORK_ERROR02 offers a retry, which SelectDialog handles by
        // calling this method again with the same pack.
        api.sendClearData(userId, diff, pack, pref.getString(key, ""), new API.ResponseListener() {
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
     * First step of the reload chain started from the DL_RELOAD dialog: fetch the coin balance,
     * store it, then download clear records for difficulties 1 to 8 one after another. A failure
     * shows DL_NETWORK_ERROR04, whose retry starts again here from the coin request.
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
                    // The response value is cast to int and written with apply, which stores it
                    // without waiting for the disk write.
                    int res = (int) _json;
                    editor.putInt(Util.KEY_COIN_DATA, res);
                    editor.apply();

                    LoadingStatus(false);
                    // req_diff drives the chain in getClearData, which advances it after each
                    // reply.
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
     * Downloads one difficulty's clear records and stores them per pack, then calls itself for the
     * next difficulty. The next request is chosen from req_diff, not from diff, so the field must
     * match the request in flight.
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
                    // A result value of 1 means the JSON carries records; any other value skips
                    // storing but still moves on to the next difficulty.
                    if(res==1) {
                        JsonObject data = (JsonObject) _json;

                        // Packs 1 to 16 are read under keys pack_01 to pack_16.
                        for(int i=0;i<16;i++) {
                            String pack_key = "pack_"+String.format("%02d", i+1);
                            String pack_data = data.get(pack_key).getAsString();
                            if(pack_data!=null && pack_data!="") {
                                int data_len = pack_data.length();
                                String[] datas = new String[data_len];
                                // Each character of the server string stands for one quest of the
                                // pack, in order.
                                for(int j=0;j<pack_data.length(); j++) {
                                    datas[j] = String.valueOf(pack_data.charAt(j));
                                }

                                String local_key = ""+String.format("%02d", diff)+"_"+String.format("%02d", i+1);
                                String cl_data = "";
                                // Only an "s" is kept; any other character becomes "_". Example:
                                // "s0ss" is stored as "s_ss" under a key such as "03_07" for
                                // difficulty 3, pack 7, the same key sendClearData reads back.
                                for(int j=0;j<data_len; j++) {
                                    if(datas[j].equals("s")) {
                                        cl_data+="s";
                                    } else {
                                        cl_data+="_";
                                    }
                                }

                                editor.putString(local_key, cl_data);
                                // commit writes synchronously on the callback's thread, once per
                                // pack.
                                editor.commit();
                            }
                        }

                        isLoading=false;
                        // Stops after difficulty 8: with req_diff at 8, 8 + 1 < 9 is false, so
                        // loading ends instead of a ninth request.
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
     * Restores saved progress after the board is built. With both play and continue records and a
     * percentage above 0, it fills in the answer (100 %) or the saved cells and memos. With only a
     * play record or none, it shows the solved board when Util.CheckClear reports a clear. A
     * restore adds a history entry, redraws, marks solved state without opening the clear screen,
     * and sets isConti.
     */
    private void checkLoadData() {
        String key = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_QUESTPLAY);
        String con_key = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_CONTINUE);
        // prefsUtil.get is called again below for the same keys; this first pair of calls only
        // tests that both records exist.
        if(prefsUtil.get(key, QuestPlayData.class) != null && prefsUtil.get(con_key, ContinueData.class) != null) {
            QuestPlayData data = prefsUtil.get(key, QuestPlayData.class);
            ContinueData con_data = prefsUtil.get(con_key, ContinueData.class);
            int per = data.per;
            // A percentage of 0 means nothing was filled in, so the fresh board is kept.
            if(per>0) {
                List<Squire> squires = new ArrayList<Squire>();
                // 100 % is treated as finished: each question cell is filled with its answer
                // rather than read from the continue record.
                if(per==100) {
                    for(int i=0;i<81;i++) {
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
                        // Saved values replace the player's numbers cell by cell, in index order,
                        // on copies of the freshly parsed cells.
                        sq.CurrentNumber = con_data.cells.get(i);

                        List<Integer> list_memo = new ArrayList<Integer>();
                        boolean isChanged = false;
                        // Memos were saved as one digit per slot; each character is turned back
                        // into an int, so "100000009" becomes [1,0,0,0,0,0,0,0,9]. Only a memo
                        // with a non-zero digit marks the cell as having notes.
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
                // false: the restored board goes into history without another save.
                AddHistory(false);
                LoadBoard();

                // Splits the saved seconds into minutes and seconds, for example 125 into 2 and 5.
                // A missing value lands in the catch and restarts the clock at 0:00.
                try {
                    int play_time = con_data.play_time;
                    minute = play_time / 60;
                    seconds = play_time - (minute*60);
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    minute = 0;
                    seconds = 0 - (minute*60);
                }
                timerLabel.setText(String.format("%02d",minute) + " : " + String.format("%02d", seconds));
                // true marks the board solved and disables the buttons but skips the clear screen,
                // since this puzzle was already cleared or is only being reopened.
                checkSolved(true);
                // History now holds the fresh puzzle and the restored board; isConti stops undo
                // from returning to the fresh one.
                isConti = true;
            }
        } else if (prefsUtil.get(key, QuestPlayData.class) != null) {
            // Without continue data only a recorded clear is shown; an unfinished play record
            // leaves the fresh board in place.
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
                // A reopened solved puzzle shows no time.
                timerLabel.setText("");
                checkSolved(true);
                isSolvedLoad = true;
                isConti = true;
            }
        } else {
            // With no play record at all the quest may still have been cleared earlier, so the
            // clear record decides whether to show the answer.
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

    /*AUTOSAVE*/
    interface SaveListener
    {
        /**
         * Runs when TaskSaveStart finishes. It may be called on the save thread, so each caller
         * posts its UI work through UIHandler.
         */
        void onFinish();
    }
    /**
     * Restarts the clock at 0:00 with a fresh Timer ticking every second from now. A running timer
     * is cancelled first, so two never count at once.
     */
    private void TimerReset(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        minute = 0;
        seconds = 0;
        timer = new Timer();
        timerTask = new GamePlayView.TimerUpdateTask();
        timer.schedule(timerTask, 0,1000);
        String text = "";
        text += String.format("%02d",minute) + " : " + String.format("%02d",seconds);
        timerLabel.setText(text);
    }
    /**
     * Must come before SetDelegate and before any board build, which read questInfo.
     */
    public void SetQuestInfo(QuestInfo questInfo){
        this.questInfo = questInfo;
        Log.d(TAG_GAME, "d:"+this.questInfo.diff+" p:"+this.questInfo.pack+" n:"+this.questInfo.number);
    }

    /**
     * Enables or disables the seven play buttons together from isSolved. The reset button is not
     * in this list, so replaying stays possible after a clear.
     */
    private void SetSolvedButtons(){
        if (isSolved) {
            undoButton.SetAcStatus(false);
            deleteButton.SetAcStatus(false);
            candiButton.SetAcStatus(false);
            hintButton.SetAcStatus(false);
            memoButton.SetAcStatus(false);
            deleteAllcandiButton.SetAcStatus(false);
            chekButton.SetAcStatus(false);
        } else {
            undoButton.SetAcStatus(true);
            deleteButton.SetAcStatus(true);
            candiButton.SetAcStatus(true);
            hintButton.SetAcStatus(true);
            memoButton.SetAcStatus(true);
            deleteAllcandiButton.SetAcStatus(true);
            chekButton.SetAcStatus(true);
        }
    }
    /**
     * Disables the pad key of each digit already placed nine times and re-enables the others. The
     * first newly completed digit plays a sound unless isPlayed was passed true, and completing
     * the continuous-mode digit ends that mode. Example: the ninth 4 is entered while key 4 is
     * still enabled, so the sound plays and key 4 turns off.
     */
    private void CheckNumberButtons(boolean isPlayed){
        int countNumber;
        for(int i = 1; i <10; i++){
            countNumber = 0;
            for(int q =0; q <81; q++){
                if(boardData.AllData.get(q).CurrentNumber == i){
                    countNumber ++;
                }
                // Nine copies is the most a digit can have, so counting stops there.
                if(countNumber >= 9){
                    break;
                }
            }
            if(countNumber >= 9){
                // Only a key that was still enabled counts as newly completed; this keeps the
                // sound from repeating on every later edit.
                if(isNumberAvailable(i-1)){
                    if(!isPlayed){
                        isPlayed = true;
                        listener.GamePlaySound(MainActivity.SOUND_ID_CHARIN);
                    }
                }
                SetNumberStatus(i-1,false);
                // Continuous mode for a digit that can no longer be placed ends here, and all pad
                // keys lose their continuous highlight.
                if(isContinuousMode && i == ContinuousNumber){
                    isContinuousMode = false;
                    current = null;
                    for(int q =1; q <10; q++) {
                        SetNumberContinuous(q - 1, 0, false);
                    }
                }
            }else{
                SetNumberStatus(i-1,true);
            }
        }
    }

    /**
     * Back press, ignored while loading or saving. A puzzle opened already solved exits without
     * saving. A just-solved puzzle with its clear screen up leaves through ClearCallBackAction
     * with code 6. Otherwise an open menu is closed, and with the menu hidden the game is saved
     * first and the view is released and left only after the save finishes.
     */
    @Override
    public void SelectBack() {
        if(!isLoading && !isSaving){
            if(isSolvedLoad){
                releaseObj();
                listener.SelectBack_GamePlay();
            }else {
                // Any visibility other than INVISIBLE counts as the clear screen being up.
                if(isSolved == true && clearView.getVisibility() != View.INVISIBLE){
                    Log.d(TAG_GAME, "back3");
                    clear_callback = 6;
                    ClearCallBackAction();
                }else {
                    if (menu.getVisibility() == View.INVISIBLE) {
                        if (!isLoading && !isSaving) {
                            /*Back => Save ->BacktoTitle*/
                            LoadingStatus(true);
                            // Releasing and navigating wait for the save callback and run on the
                            // main thread, because the callback may arrive on the save thread.
                            TaskSaveStart(new SaveListener() {
                                public void onFinish() {
                                    UIHandler.post(new Runnable() {
                                        public void run() {
                                           releaseObj();
                                           listener.SelectBack_GamePlay();
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        CloseMenu();
                    }
                }
            }
        }
    }

    /**
     * Opens the side menu unless the game is solved, busy, showing the clear screen, hinting or
     * running basic techniques; in those states it only restores the header's menu button. Item 2
     * (back to bookmark) is enabled only for a bookmark that is neither 0 nor the newest entry,
     * and item 3 (basic techniques) only for difficulty 5 and above, matching SelectBasicTech.
     */
    @Override
    public void SelectHeaderMenu() {
        if(isSolved || isLoading || clearView.getVisibility()==View.VISIBLE || isSaving == true || isHintMode || isBasicTechMode){
            header.MenuButton(true);
        }else {
            if(bookmarkPosition == 0 || bookmarkPosition == history.size()-1){
                menu.setStatus(2, false);
            }else{
                menu.setStatus(2, true);
            }
            if(questInfo.diff < 5){
                menu.setStatus(3, false);
            }else {
                menu.setStatus(3, true);
            }
            menu.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void SelectHeaderClose() { CloseMenu(); }
    @Override
    public void SelectGBItem(int position) {
        // One guard for all game buttons; most of the handlers below add flag checks of their own.
        if (isLoading || isSaving || isBasicTechMode) return;
        /*Menu ButtonItem*/
        switch (position){
            case 0: //Setting
                // Settings, coin and exit all save first and act only in the save callback, posted
                // to the main thread.
                if(!isLoading && !isSaving){
                    /*Setting=>Save=>Setting*/
                    LoadingStatus(true);
                    TaskSaveStart(new SaveListener() {
                        public void onFinish() {
                            UIHandler.post(new Runnable() {
                                public void run() {
                                    listener.Go_Setting_From_GamePlay();
                                }
                            });
                        }
                    });
                }
                break;
            case 1://Note
                SelectNote();
                break;
            case 2://Check
                SelectCheck();
                break;
            case 3://Hint
                SelectHint();
                break;
            case 4://Coin
                if(!isLoading && !isSaving){
                    /*GoCoin=>Save=>Coin*/
                    LoadingStatus(true);
                    TaskSaveStart(new SaveListener() {
                        public void onFinish() {
                            UIHandler.post(new Runnable() {
                                public void run() {
                                    listener.Go_Coin_From_GamePlay();
                                }
                            });
                        }
                    });
                }
                break;
            case 5://GetallCandi
                SelectAllNotes();
                break;
            case 6://Resetgame
                SelectReflesh();
                break;
            case 7://appfinish
                if(!isLoading && !isSaving){
                    /*Exit=>Save=>Exit*/
                    LoadingStatus(true);
                    TaskSaveStart(new SaveListener() {
                        public void onFinish() {
                            UIHandler.post(new Runnable() {
                                public void run() {
                                    // The exit confirmation opens after saving, so the overlay is
                                    // hidden before the dialog appears.
                                    LoadingStatus(false);
                                    SelectAppFinish();
                                }
                            });
                        }
                    });
                }
                break;
            case 8://undo
                SelectUndo();
                break;
            case 9://redo
                SelectRedo();
                break;
            case 10://deleteAllCAndi
                SelectDeleteAllNotes();
                break;
            case 11://delete
                SelectDelete();
                break;
        }
    }
    private void SelectAppFinish(){
        // Shows the exit confirmation; SelectDialog calls listener.Go_AppFinish when the player
        // confirms.
        if (isLoading || isHintMode || isBasicTechMode) return;
        ShowDialog(DL_APP_FINISH);
    }
    /**
     * Autosave started after each edit and on pause. It skips a board that is not 81 cells, a save
     * already running, or a solved game. On a new thread it writes the quest under
     * NEW_CURRENT_GAME, each cell's value and memo string, the percentage filled and the play
     * time.
     */
    private void onSave(){
        if (boardData.AllData == null) return;
        if (boardData.AllData.size() != 81) return;
        // isSaving is set before the thread starts, so a second call in the meantime returns here.
        if (isSaving || isSolved) return;
        isSaving = true;
        Thread thread = null;
        Runnable runnable = new Runnable() {
            public void run() {
                /*save board*/
                prefsUtil.save(questInfo, Util.NEW_CURRENT_GAME);
                /*save play*/
                String playKey = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_QUESTPLAY);
                String saveKey = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_CONTINUE);

                List<Integer> number = new ArrayList<>();
                List<String> Memos = new ArrayList<>();
                for (int i = 0; i < 81; i++) {
                    Squire squire = boardData.AllData.get(i);
                    number.add(squire.CurrentNumber);
                    List memo = squire.Memo;
                    String MemStr = "";
                    // Memo slots are joined digit by digit, so [1,0,0,0,0,0,0,0,9] is saved as
                    // "100000009", the form checkLoadData splits again.
                    for (int m = 0; m < memo.size(); m++) {
                        MemStr +=  memo.get(m);
                    }
                    Memos.add(MemStr);
                }
                QuestPlayData playData = new QuestPlayData();
                ContinueData saveData = new ContinueData();

                saveData.cells = number;
                saveData.Memos = Memos;
                /*percentage of question cells already filled*/
                int filled = 0, question = 0;
                for (int q = 0; q < 81; q++) {
                    if(boardData.AllData.get(q).isQuestion){
                        question++;
                        if (boardData.AllData.get(q).CurrentNumber > 0){
                            filled++;
                        }
                    }
                }
                // Integer percentage of question cells filled: 20 of 45 gives 2000 / 45 = 44.
                // checkLoadData treats 100 as finished and 0 as nothing to restore.
                playData.per = filled * 100 / question;
                saveData.play_time = minute * 60 + seconds;
                prefsUtil.save(playData, playKey);
                prefsUtil.save(saveData, saveKey);

                // Cleared on the save thread once both records are written.
                isSaving = false;
            }
        };
        thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Detaches every child from this view, stops the timer and clears history, board, quest, hint
     * state, context and UIHandler. Callers run it just before navigating away; afterwards methods
     * that read these fields would throw, so the view is not used again. listener is kept so the
     * caller can still navigate right after.
     */
    private void releaseObj(){
        header.RemoveListener();
        hintView.RemoveListener();
        dialogView.RemoveListener();
        menu.RemoveListener();
        clearView.RemoveListener();
        memoButton.RemoveListener();
        chekButton.RemoveListener();
        hintButton.RemoveListener();
        candiButton.RemoveListener();
        resetButton.RemoveListener();
        undoButton.RemoveListener();
        deleteAllcandiButton.RemoveListener();
        deleteButton.RemoveListener();
        nb01.RemoveListener();
        nb02.RemoveListener();
        nb03.RemoveListener();
        nb04.RemoveListener();
        nb05.RemoveListener();
        nb06.RemoveListener();
        nb07.RemoveListener();
        nb08.RemoveListener();
        nb09.RemoveListener();
        if(timer!=null){
            timer.cancel();
            timer = null;
        }

        ContinuousNumber = 0;
        historyPosition = 0;
        bookmarkPosition = 0;
        history.clear();
        boardData = null;
        questInfo = null;
        current = null;
        hint = null;
        HintcandiList.clear();
        hintList.clear();
        diff_Name = null;
        keys = null;
        minute = 0;
        seconds = 0;
        prefsUtil = null;
        ctx = null;
        UIHandler = null;
    }

    /**
     * The hint, note, all-candidates, check and delete paths share one guard: nothing runs while
     * solved, loading, hinting, saving or in basic-tech mode.
     */
    private void SelectHint(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
        /*hint*/
        doHint();
    }
    private void SelectNote(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
        // Toggles memo mode and shows the mode on all nine pad keys.
        if(!isMemoMode){
            isMemoMode = true;
            for(int i = 1; i <10; i++) {
                SetNumberMemo(i - 1, true);
            }
        }else {
            isMemoMode = false;
            for(int i = 1; i <10; i++) {
                SetNumberMemo(i - 1, false);
            }
        }
    }
    private void SelectAllNotes(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
        /*All memo*/
        doAllNotes();
    }
    private void SelectCheck(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
        /*Check Mistake*/
        doCheck();
    }
    /**
     * Undo has no isHintMode guard, which lets the hint pages revert a change they applied.
     */
    private void SelectUndo(){
        if(isSolved || isLoading || isSaving || isBasicTechMode) return;
        // Moves one entry back and loads a deepcopy() of it, so edits act on the copy and not on
        // the stored snapshot. Example: 4 entries at position 0 load entry 4 - 1 - 1 = 2.
        if(IsUndoOK()){
            historyPosition--;
            // Set before loading; SetUndoButton clears it at the end.
            isLoading = true;
            boardData = history.get((history.size()-1)+historyPosition).deepcopy();
            current = null;
            LoadBoard();
            CheckNumberButtons(false);
            SetUndoButton();
        }
    }
    private void SelectRedo(){
        if(isSolved || isLoading || isSaving || isBasicTechMode) return;
        // Redo is possible only while historyPosition is negative: with 4 entries at -1, num is 3
        // and within range, so the position becomes 0 and entry 3 loads.
        int num = history.size()+historyPosition;
        if(history.size() > 1  && num >= 0 && num < history.size()){
            historyPosition++;
            isLoading = true;
            boardData = history.get((history.size()-1)+historyPosition).deepcopy();
            current = null;
            LoadBoard();
            CheckNumberButtons(false);
            SetUndoButton();
        }
    }
    /**
     * Only asks for confirmation; the reset itself runs from SelectDialog through
     * GameReset(false).
     */
    private void SelectReflesh(){
        if(isLoading || isHintMode || isBasicTechMode) return;
        /*reflesh board*/
        ShowDialog(DL_GAME_RESET);
    }
    private void SelectDelete(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
        // Entering 0 clears the selected cell's value in normal mode, or all its memos in memo
        // mode.
        SelectNumber(0);
    }
    private void SelectDeleteAllNotes(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
        /*set All delete Candi*/
        isLoading = true;
        // Empty question cells get all-zero memos; the change goes into history with an autosave
        // like any other edit.
        boardData.AllData = deleteAllCandiList();
        current = null;
        boardData.current = null;
        LoadBoard();
        CheckNumberButtons(false);
        checkSolved(false);
        AddHistory(true);
        SetUndoButton();
    }

    /**
     * Maps a dialog id to its text and dialog type. Ids that only inform use DIALOG_TYPE_B,
     * questions that need a yes use DIALOG_TYPE_A, and network errors use DIALOG_TYPE_C;
     * SelectDialog acts on the answer. Ids not listed here show nothing.
     */
    private void ShowDialog(int num){
        if(num == DL_BOOKMARK_ADD){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, StUtil.getLocalizeText(StUtil.STRING_BOOKMARK_TEXT), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_NETWORK_ERROR01 || num == DL_NETWORK_ERROR02 || num == DL_NETWORK_ERROR03 || num == DL_NETWORK_ERROR04){
            String text = "";
            // Devices whose language code is Japanese get a fixed Japanese message; other
            // languages get "Network Error.".
            if(Util.GetLanguagesCode() == Util.LANG_ID_JP){ text = "ネットワークに接続できませんでした。\n電波状況をご確認ください。"; }else{ text = "Network Error."; }
            dialogView.SetValue(DialogView.DIALOG_TYPE_C, text, num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_APP_FINISH){
            dialogView.SetValue(dialogView.DIALOG_TYPE_A, StUtil.getLocalizeText(StUtil.STRING_GAME_APP_FINISH02), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_RELOAD){
            // This prompt uses one fixed Japanese text whatever the device language.
            String text = "最新のデータに更新しますか？";
            dialogView.SetValue(dialogView.DIALOG_TYPE_A, text, num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_GAME_RESET){
            dialogView.SetValue(dialogView.DIALOG_TYPE_A, StUtil.getLocalizeText(StUtil.STRING_GAME_RESTART_TEXT), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_CHECK){
            dialogView.SetValue(dialogView.DIALOG_TYPE_A, StUtil.getLocalizeText(StUtil.STRING_COIN_CHECKTEXT05), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_CHECK03){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, StUtil.getLocalizeText(StUtil.STRING_COIN_CHECKTEXT04), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_ALLCANDI){
            dialogView.SetValue(dialogView.DIALOG_TYPE_A, "2"+StUtil.getLocalizeText(StUtil.STRING_COIN_CHECKTEXT03), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_DUPLICATE_ERROR){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, StUtil.getLocalizeText(StUtil.STRING_COIN_CHECKTEXT07), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_WRONG_ERROR){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, StUtil.getLocalizeText(StUtil.STRING_CHECKTEXT03), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_HINT_DIALOG01){
            dialogView.SetValue(dialogView.DIALOG_TYPE_A, StUtil.getLocalizeText(StUtil.STRING_COIN_CHECKTEXT08), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_HINT_DIALOG02){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TEXT03), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_BASIC_TECH){
            dialogView.SetValue(dialogView.DIALOG_TYPE_A, "2"+StUtil.getLocalizeText(StUtil.STRING_COIN_CHECKTEXT), num);
            dialogView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows free text, as the hint paths use for their messages; ids other than DL_OK_DIALOG are
     * ignored.
     */
    private void ShowDialog(int num, String choiseStr){
        if(num == DL_OK_DIALOG){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, choiseStr, num);
            dialogView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a count into the localized text by replacing "%s"; with 3 wrong cells the text gets
     * "3" in place of it. DL_CHECK01 needs no number and ignores param.
     */
    private void ShowDialog_Param(int num, int param){
        if(num == DL_CHECK01){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, StUtil.getLocalizeText(StUtil.STRING_CHECKTEXT01), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_CHECK02){
            String text = StUtil.getLocalizeText(StUtil.STRING_CHECKTEXT02);
            text = text.replace("%s",""+param);
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, text, num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_ALLCANDI02){
            String text = StUtil.getLocalizeText(StUtil.STRING_COIN_CHECKTEXT02);
            text = text.replace("%s",""+param);
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, text, num);
            dialogView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clear the candidate memos of all empty cells.
     *
     * @return List<Squire> (all cells, cleared memos applied)
     */
    private List<Squire> deleteAllCandiList() {
        List<Squire> LIC_LIST = new ArrayList<Squire>();
        for (int i = 0; i < 81; i++) {
            // Empty question cells get a fresh nine-zero memo. The Squire objects are changed in
            // place, so the edit is already visible in boardData.AllData before the rebuilt list
            // is assigned.
            if (boardData.AllData.get(i).isQuestion
                    && boardData.AllData.get(i).CurrentNumber == 0) {
                List<Integer> memo = new ArrayList<Integer>();
                for (int iM = 0; iM < 9; iM++) {
                    memo.add(0);
                }
                Squire s = boardData.AllData.get(i);
                s.Memo = memo;
                s.isMemo = true;
                LIC_LIST.add(s);
            }
        }

        // Rebuilds the 81-cell list in index order, taking the changed entry where there is one;
        // since those are the same objects, the result holds the same cells as before.
        List<Squire> DAC_LIST = new ArrayList<Squire>();
        List<Squire> LINE = boardData.AllData;
        for (int i = 0; i < 81; i++) {
            if (LIC_LIST.size() > 0) {
                boolean isDel = false;
                int index = 0;
                for (int l = 0; l < LIC_LIST.size(); l++) {
                    if (i == LIC_LIST.get(l).index) {
                        isDel = true;
                        index = l;
                        break;
                    }
                }
                if (isDel) {
                    DAC_LIST.add(LIC_LIST.get(index));
                } else {
                    DAC_LIST.add(LINE.get(i));
                }
            } else {
                DAC_LIST.add(LINE.get(i));
            }
        }

        return DAC_LIST;
    }

    /**
     * Pad press. With no cell selected it switches continuous mode: the same digit again ends it,
     * another digit starts or switches to it. With a cell selected, continuous mode behaves the
     * same but also drops the selection when ended; outside continuous mode the digit goes to the
     * cell through SelectNumber.
     */
    @Override
    public void InputNumber(int number) {
        if (current == null) {
            // Pressing the continuous digit again ends the mode, clears the pad highlight and
            // repaints with no digit highlighted.
            if (isContinuousMode == true && ContinuousNumber == number) {
                for (int n = 0; n < 9; n++) {
                    SetNumberContinuous(n, number, false);
                }
                ContinuousNumber = 0;
                isContinuousMode = false;
                Paint(null);
                listener.GamePlaySound(MainActivity.SOUND_ID_PI);
            } else {
                for (int n = 0; n < 9; n++) {
                    SetNumberContinuous(n, number, true);
                }
                ContinuousNumber = number;
                isContinuousMode = true;
                // A throwaway Squire carrying only the digit lets Paint highlight each cell that
                // holds or notes it.
                Squire s_no = new Squire().init();
                s_no.CurrentNumber = number;
                Paint(s_no);
                listener.GamePlaySound(MainActivity.SOUND_ID_PI);
            }
        } else {
            if (isContinuousMode == true) {
                if (ContinuousNumber == number) {
                    for (int n = 0; n < 9; n++) {
                        SetNumberContinuous(n, number, false);
                    }
                    ContinuousNumber = 0;
                    current = null;
                    isContinuousMode = false;
                    Paint(null);
                    listener.GamePlaySound(MainActivity.SOUND_ID_PI);
                } else {
                    for (int n = 0; n < 9; n++) {
                        SetNumberContinuous(n, number, true);
                    }
                    ContinuousNumber = number;
                    isContinuousMode = true;
                    Squire s_no = new Squire().init();
                    s_no.CurrentNumber = number;
                    Paint(s_no);
                    listener.GamePlaySound(MainActivity.SOUND_ID_PI);
                }
            } else {
                // The selected cell takes the digit; SelectNumber handles memo mode and the
                // toggle-off when the same digit is already there.
                SelectNumber(number);
            }
        }
    }

    /**
     * Create puzzle board data from Quest data.
     *
     * @param check: true: reset the game and log its start once the board is built
     */
    private void CreateBoardData(final boolean check) {
        // Parses on a new thread: resets history, builds the 81 cells from the quest strings,
        // stores the first history entry, then posts to the main thread to create the cell views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                history = new ArrayList<BoardData>();

                List<Squire> AllData = new ArrayList<Squire>();
                boardData = new BoardData().init(AllData, null);


                String[] answer = null;
                String[] question = null;

                // Regular quests come from Util.GetQuestData, where true asks for the question
                // string; daily quests come from GetDailyChallengeData, where 1 asks for the
                // answer and 0 for the question.
                if (questInfo.isDaily == false) {
                    String ANSWER = Util.GetQuestData(questInfo.diff, questInfo.pack, questInfo.number, false);
                    String QUESTION = Util.GetQuestData(questInfo.diff, questInfo.pack, questInfo.number, true);
                    answer = new String[ANSWER.length()];
                    question = new String[QUESTION.length()];
                    for (int i = 0; i < ANSWER.length(); i++) {
                        answer[i] = String.valueOf(ANSWER.charAt(i));
                    }
                    for (int i = 0; i < QUESTION.length(); i++) {
                        question[i] = String.valueOf(QUESTION.charAt(i));
                    }

                } else {
                    String ANSWER = Util.GetDailyChallengeData(questInfo.pack, questInfo.number, 1);
                    String QUESTION = Util.GetDailyChallengeData(questInfo.pack, questInfo.number, 0);
                    answer = new String[ANSWER.length()];
                    question = new String[QUESTION.length()];
                    for (int i = 0; i < ANSWER.length(); i++) {
                        answer[i] = String.valueOf(ANSWER.charAt(i));
                    }
                    for (int i = 0; i < QUESTION.length(); i++) {
                        question[i] = String.valueOf(QUESTION.charAt(i));
                    }

                }


                // Every cell starts with this same nine-zero list. The methods here that change
                // memos assign a new list instead of editing the old one, which keeps a change in
                // one cell from showing in the others.
                List<Integer> memo = new ArrayList<Integer>();
                for (int m = 0; m < 9; m++) {
                    memo.add(0);
                }

                int i_x = 0;
                int i_y = 0;
                // Walks the board row by row: i_x counts columns 0 to 8 and wraps into the next
                // row, so index 10 is column 1, row 1, and index = row * 9 + column.
                for (int i = 0; i < 81; i++) {
                    int Block = Util.GetBlockNumber(i_x, i_y);

                    int ANS_num = 0;
                    int QES_num = 0;
                    boolean isQuestion = false;
                    // A "." in the question string marks a cell the player fills; it starts empty
                    // with its answer from the answer string. Any other character is a given
                    // digit, shown and not editable.
                    if (question[i].equals(".")) {
                        ANS_num = Integer.parseInt(answer[i]);
                        QES_num = 0;
                        isQuestion = true;
                    } else {
                        ANS_num = Integer.parseInt(answer[i]);
                        QES_num = Integer.parseInt(question[i]);
                        isQuestion = false;
                    }

                    Squire s = new Squire().init();
                    s.index = i;
                    s.column = i_x;
                    s.row = i_y;
                    s.block = Block;
                    s.isQuestion = isQuestion;
                    s.CurrentNumber = QES_num;
                    s.AnswerNumber = ANS_num;
                    s.Memo = memo;
                    s.isMemo = false;
                    AllData.add(s);

                    i_x++;
                    if (i_x > 8) {
                        i_x = 0;
                        i_y++;
                    }
                }

                boardData.AllData = AllData;

                // The first entry is the untouched puzzle; IsUndoOK keeps undo from going below
                // it.
                AddHistory(false);

                // View work must happen on the main thread, so building the cell views is posted
                // there.
                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SetBoardButton();

                        // NextGame passes true. After SetBoardButton (which already loads saved
                        // data), GameReset(true) clears the board without erasing the saves,
                        // checkLoadData restores them again into the fresh history, and the start
                        // of the new quest is logged.
                        if (check) {
                            GameReset(true);
                            checkLoadData();
                            CheckNumberButtons(true);
                            listener.SendPlayLog(questInfo, Util.LOG_START);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Place a board.
     */
    private void SetBoardButton() {
        // Creates the 81 cell views from boardData, then sets the pad, board position, timer,
        // saved progress, button states and ad. Old cells are removed first, which is how NextGame
        // replaces the board.
        Log.d(TAG_GAME, "SetBoardButton");
        if (board.getChildCount() > 0) {
            Log.d(TAG_GAME, "q num:" + questInfo.number);
            board.removeAllViews();
        }

        /** Read Setting data **/
        int setting_area = Util.getSetting(ctx, Util.SETTING_AREA_EMPHASIS_ID);
        int setting_same = Util.getSetting(ctx, Util.SETTING_SELECT_NUMBER_ID);

        boolean isAreaEmphasis, isSameEmphasis;
        if (setting_area == 1) {
            isAreaEmphasis = true;
        } else {
            isAreaEmphasis = false;
        }
        if (setting_same == 1) {
            isSameEmphasis = true;
        } else {
            isSameEmphasis = false;
        }

        // Given cells and player cells use different typefaces so they can be told apart.
        Typeface tf_question = Typeface.createFromAsset(ctx.getAssets(),
                "TT0005M.ttf");
        Typeface tf_answer = Typeface.createFromAsset(ctx.getAssets(),
                "TT0001M.ttf");

        int gv_width = board.getWidth();
        int gv_height = board.getHeight();
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                int idx = y * 9 + x;
                BoadButton boadButton = new BoadButton(ctx);
                Squire number = boardData.AllData.get(idx);
                boadButton.SetBoardButtonListener(this);
                // Tags start at 100, so the cell at index 5 has tag 105.
                boadButton.setTag(idx + 100);
                boadButton.Init(number, isAreaEmphasis, isSameEmphasis, scale);
                if (number.isQuestion) {
                    boadButton.SetFontStyle(tf_answer);
                } else {
                    boadButton.SetFontStyle(tf_question);
                }

                // When the board is taller than wide, the last row takes the extra height: width
                // 900 and height 930 give 100-pixel cells and a bottom row of 30 + 100 = 130.
                if (y == 8 && gv_width != gv_height) {
                    board.addView(boadButton, new LinearLayout.LayoutParams(
                            cell_size, (gv_height - gv_width) + cell_size));
                } else {
                    board.addView(boadButton, new LinearLayout.LayoutParams(
                            cell_size, cell_size));
                }
            }
        }

        /** Set number pad **/
        np_type = Util.getSetting(ctx, Util.SETTING_NUMBER_KEY_POSITION_ID);

        for (int i = 0; i < 9; i++) {
            SetNumbers(i);
        }

        // Board coordinates are read once the cells exist, because cursors and hint markers are
        // placed relative to them.
        getBoardPosition();
        TimerReset();
        // Saved progress loads after the timer reset, so a restored play time is not overwritten.
        checkLoadData();
        SetSolvedButtons();
        CheckNumberButtons(true);
        SetUndoButton();
        LoadingStatus(false);
        listener.Set_Interstitial_GamePlay();
    }

    /**
     * Stores a deepcopy() of the board as the newest entry. Entries after the shown one (the redo
     * branch) are dropped first: with 5 entries at -2, entries 0 to 2 are kept, the new one
     * becomes entry 3, and the position returns to 0. With check true the edit is also autosaved.
     */
    private void AddHistory(boolean check) {
        BoardData m_BoardData = boardData.deepcopy();

        List<BoardData> newHistory = new ArrayList<BoardData>();
        List<BoardData> oldData = history;
        for (int i = 0; i < oldData.size() + historyPosition; i++) {
            newHistory.add(oldData.get(i));
        }
        history = newHistory;
        history.add(m_BoardData);
        historyPosition = 0;

        if (check) {
            onSave();
        }
    }

    /**
     * Reports whether the pad key for digit Number + 1 is still enabled; the switch picks the
     * button through the np_type mapping described at nb01.
     */
    boolean isNumberAvailable(int Number) {
        boolean isAvable = false;
        switch (Number) {
            case 0:
                if (np_type == 1) {
                    isAvable = nb01.isAvailable();
                } else {
                    isAvable = nb07.isAvailable();
                }
                break;
            case 1:
                if (np_type == 1) {
                    isAvable = nb02.isAvailable();
                } else {
                    isAvable = nb08.isAvailable();
                }
                break;
            case 2:
                if (np_type == 1) {
                    isAvable = nb03.isAvailable();
                } else {
                    isAvable = nb09.isAvailable();
                }
                break;
            case 3:
                if (np_type == 1) {
                    isAvable = nb04.isAvailable();
                } else {
                    isAvable = nb04.isAvailable();
                }
                break;
            case 4:
                if (np_type == 1) {
                    isAvable = nb05.isAvailable();
                } else {
                    isAvable = nb05.isAvailable();
                }
                break;
            case 5:
                if (np_type == 1) {
                    isAvable = nb06.isAvailable();
                } else {
                    isAvable = nb06.isAvailable();
                }
                break;
            case 6:
                if (np_type == 1) {
                    isAvable = nb07.isAvailable();
                } else {
                    isAvable = nb01.isAvailable();
                }
                break;
            case 7:
                if (np_type == 1) {
                    isAvable = nb08.isAvailable();
                } else {
                    isAvable = nb02.isAvailable();
                }
                break;
            case 8:
                if (np_type == 1) {
                    isAvable = nb09.isAvailable();
                } else {
                    isAvable = nb03.isAvailable();
                }
                break;
        }

        return isAvable;
    }

    /**
     * Labels the pad key for digit idx + 1 under the current np_type mapping; the middle row is
     * the same in both layouts.
     */
    private void SetNumbers(int idx) {
        switch (idx) {
            case 0:
                if (np_type == 1) {
                    nb01.SetNumber(1);
                } else {
                    nb07.SetNumber(1);
                }
                break;
            case 1:
                if (np_type == 1) {
                    nb02.SetNumber(2);
                } else {
                    nb08.SetNumber(2);
                }
                break;
            case 2:
                if (np_type == 1) {
                    nb03.SetNumber(3);
                } else {
                    nb09.SetNumber(3);
                }
                break;
            case 3:
                if (np_type == 1) {
                    nb04.SetNumber(4);
                } else {
                    nb04.SetNumber(4);
                }
                break;
            case 4:
                if (np_type == 1) {
                    nb05.SetNumber(5);
                } else {
                    nb05.SetNumber(5);
                }
                break;
            case 5:
                if (np_type == 1) {
                    nb06.SetNumber(6);
                } else {
                    nb06.SetNumber(6);
                }
                break;
            case 6:
                if (np_type == 1) {
                    nb07.SetNumber(7);
                } else {
                    nb01.SetNumber(7);
                }
                break;
            case 7:
                if (np_type == 1) {
                    nb08.SetNumber(8);
                } else {
                    nb02.SetNumber(8);
                }
                break;
            case 8:
                if (np_type == 1) {
                    nb09.SetNumber(9);
                } else {
                    nb03.SetNumber(9);
                }
                break;
        }
    }


    /**
     * Enables or disables the pad key for digit idx + 1, mapped through np_type.
     */
    private void SetNumberStatus(int idx, boolean status) {
        switch (idx) {
            case 0:
                if (np_type == 1) {
                    nb01.SetStatus(status);
                } else {
                    nb07.SetStatus(status);
                }
                break;
            case 1:
                if (np_type == 1) {
                    nb02.SetStatus(status);
                } else {
                    nb08.SetStatus(status);
                }
                break;
            case 2:
                if (np_type == 1) {
                    nb03.SetStatus(status);
                } else {
                    nb09.SetStatus(status);
                }
                break;
            case 3:
                if (np_type == 1) {
                    nb04.SetStatus(status);
                } else {
                    nb04.SetStatus(status);
                }
                break;
            case 4:
                if (np_type == 1) {
                    nb05.SetStatus(status);
                } else {
                    nb05.SetStatus(status);
                }
                break;
            case 5:
                if (np_type == 1) {
                    nb06.SetStatus(status);
                } else {
                    nb06.SetStatus(status);
                }
                break;
            case 6:
                if (np_type == 1) {
                    nb07.SetStatus(status);
                } else {
                    nb01.SetStatus(status);
                }
                break;
            case 7:
                if (np_type == 1) {
                    nb08.SetStatus(status);
                } else {
                    nb02.SetStatus(status);
                }
                break;
            case 8:
                if (np_type == 1) {
                    nb09.SetStatus(status);
                } else {
                    nb03.SetStatus(status);
                }
                break;
        }
    }

    /**
     * Sets or clears the continuous-mode look on the pad key for digit idx + 1; numer is the digit
     * being placed continuously.
     */
    private void SetNumberContinuous(int idx, int numer, boolean status) {
        switch (idx) {
            case 0:
                if (np_type == 1) {
                    nb01.SetContinuous(numer, status);
                } else {
                    nb07.SetContinuous(numer, status);
                }
                break;
            case 1:
                if (np_type == 1) {
                    nb02.SetContinuous(numer, status);
                } else {
                    nb08.SetContinuous(numer, status);
                }
                break;
            case 2:
                if (np_type == 1) {
                    nb03.SetContinuous(numer, status);
                } else {
                    nb09.SetContinuous(numer, status);
                }
                break;
            case 3:
                if (np_type == 1) {
                    nb04.SetContinuous(numer, status);
                } else {
                    nb04.SetContinuous(numer, status);
                }
                break;
            case 4:
                if (np_type == 1) {
                    nb05.SetContinuous(numer, status);
                } else {
                    nb05.SetContinuous(numer, status);
                }
                break;
            case 5:
                if (np_type == 1) {
                    nb06.SetContinuous(numer, status);
                } else {
                    nb06.SetContinuous(numer, status);
                }
                break;
            case 6:
                if (np_type == 1) {
                    nb07.SetContinuous(numer, status);
                } else {
                    nb01.SetContinuous(numer, status);
                }
                break;
            case 7:
                if (np_type == 1) {
                    nb08.SetContinuous(numer, status);
                } else {
                    nb02.SetContinuous(numer, status);
                }
                break;
            case 8:
                if (np_type == 1) {
                    nb09.SetContinuous(numer, status);
                } else {
                    nb03.SetContinuous(numer, status);
                }
                break;
        }
    }

    /**
     * Turns the memo-mode look on or off for the pad key of digit idx + 1.
     */
    private void SetNumberMemo(int idx, boolean status) {
        switch (idx) {
            case 0:
                if (np_type == 1) {
                    nb01.SetMemoStatus(status);
                } else {
                    nb07.SetMemoStatus(status);
                }
                break;
            case 1:
                if (np_type == 1) {
                    nb02.SetMemoStatus(status);
                } else {
                    nb08.SetMemoStatus(status);
                }
                break;
            case 2:
                if (np_type == 1) {
                    nb03.SetMemoStatus(status);
                } else {
                    nb09.SetMemoStatus(status);
                }
                break;
            case 3:
                if (np_type == 1) {
                    nb04.SetMemoStatus(status);
                } else {
                    nb04.SetMemoStatus(status);
                }
                break;
            case 4:
                if (np_type == 1) {
                    nb05.SetMemoStatus(status);
                } else {
                    nb05.SetMemoStatus(status);
                }
                break;
            case 5:
                if (np_type == 1) {
                    nb06.SetMemoStatus(status);
                } else {
                    nb06.SetMemoStatus(status);
                }
                break;
            case 6:
                if (np_type == 1) {
                    nb07.SetMemoStatus(status);
                } else {
                    nb01.SetMemoStatus(status);
                }
                break;
            case 7:
                if (np_type == 1) {
                    nb08.SetMemoStatus(status);
                } else {
                    nb02.SetMemoStatus(status);
                }
                break;
            case 8:
                if (np_type == 1) {
                    nb09.SetMemoStatus(status);
                } else {
                    nb03.SetMemoStatus(status);
                }
                break;
        }
    }

    /**
     * Board tap. Given cells only move the highlighting to their digit and never become selected.
     * A question cell becomes the selection, and in continuous mode it receives ContinuousNumber
     * at once. Tapping the selected cell again deselects it, or in continuous mode enters the
     * digit again, which SelectNumber treats as a toggle and clears.
     */
    @Override
    public void SelectBoad(Squire s) {
        if (isSolved || isLoading || isBasicTechMode) {
            return;
        }
        if (this.current == null) {
            if (s.isQuestion) {
                this.current = s;
                // In continuous mode the tap itself is the entry, so no separate sound or paint is
                // needed here; SelectNumber plays and paints.
                if (isContinuousMode) {
                    SelectNumber(ContinuousNumber);
                } else {
                    Paint(s);
                    listener.GamePlaySound(MainActivity.SOUND_ID_PI);
                }
            } else {
                // current stays as it was, so Paint keeps the selected cell's area while showing
                // matches for the tapped digit.
                Paint(s);
                listener.GamePlaySound(MainActivity.SOUND_ID_PI);
            }
        } else {
            if (s.index != this.current.index) {
                if (s.isQuestion) {
                    this.current = s;
                    if (isContinuousMode) {
                        SelectNumber(ContinuousNumber);
                    } else {
                        Paint(s);
                        listener.GamePlaySound(MainActivity.SOUND_ID_PI);
                    }
                } else {
                    Paint(s);
                    listener.GamePlaySound(MainActivity.SOUND_ID_PI);
                }
            } else {
                // Tapping the selected cell in continuous mode re-enters the continuous digit,
                // which SelectNumber toggles off when the cell already holds it.
                if (isContinuousMode) {
                    SelectNumber(ContinuousNumber);
                } else {
                    this.current = null;
                    Paint(s);
                    listener.GamePlaySound(MainActivity.SOUND_ID_PI);
                }
            }
        }
    }

    /**
     * Hides or shows all game buttons and pad keys together; hints and the clear screen hide them
     * while they occupy the space.
     */
    private void ShowGameButtons(boolean isShow) {
        if (isShow) {
            memoButton.setVisibility(VISIBLE);
            chekButton.setVisibility(VISIBLE);
            hintButton.setVisibility(VISIBLE);
            candiButton.setVisibility(VISIBLE);
            resetButton.setVisibility(VISIBLE);
            undoButton.setVisibility(VISIBLE);
            deleteAllcandiButton.setVisibility(VISIBLE);
            deleteButton.setVisibility(VISIBLE);
            nb01.setVisibility(VISIBLE);
            nb02.setVisibility(VISIBLE);
            nb03.setVisibility(VISIBLE);
            nb04.setVisibility(VISIBLE);
            nb05.setVisibility(VISIBLE);
            nb06.setVisibility(VISIBLE);
            nb07.setVisibility(VISIBLE);
            nb08.setVisibility(VISIBLE);
            nb09.setVisibility(VISIBLE);
        } else {
            memoButton.setVisibility(INVISIBLE);
            chekButton.setVisibility(INVISIBLE);
            hintButton.setVisibility(INVISIBLE);
            candiButton.setVisibility(INVISIBLE);
            resetButton.setVisibility(INVISIBLE);
            undoButton.setVisibility(INVISIBLE);
            deleteAllcandiButton.setVisibility(INVISIBLE);
            deleteButton.setVisibility(INVISIBLE);
            nb01.setVisibility(INVISIBLE);
            nb02.setVisibility(INVISIBLE);
            nb03.setVisibility(INVISIBLE);
            nb04.setVisibility(INVISIBLE);
            nb05.setVisibility(INVISIBLE);
            nb06.setVisibility(INVISIBLE);
            nb07.setVisibility(INVISIBLE);
            nb08.setVisibility(INVISIBLE);
            nb09.setVisibility(INVISIBLE);
        }
    }

    /**
     * Redraws every cell from boardData and then the highlighting for the current selection. It
     * reads board children 0 to 80, so the cell views must exist.
     */
    private void LoadBoard() {
        for (int i = 0; i < 81; i++) {
            BoadButton button = (BoadButton) board.getChildAt(i);
            button.ResetNumber();
            button.SetNumber(boardData.AllData.get(i));
        }
        Paint(current);
    }

    /**
     * Sorts the 81 cells into three lists: same digit (holding or noting the highlighted digit),
     * area (row, column and block of the selection) and plain. It then paints them, places the
     * cursor, and marks conflicts last so those marks stay on top. sameSquare supplies the digit;
     * with no selection and no sameSquare, continuous mode's digit is used instead.
     */
    private void Paint(Squire sameSquare) {
        int arrAllNumCount = 0;
        List<Integer> arrSame = new ArrayList<Integer>();
        List<Integer> arrArea = new ArrayList<Integer>();
        List<Integer> arrAllNum = new ArrayList<Integer>();
        // No selection: highlight only by digit, either sameSquare's or the continuous digit.
        if (current == null) {
            if (sameSquare != null) {
                for (int i = 0; i < 81; i++) {
                    if (boardData.AllData.get(i).CurrentNumber == sameSquare.CurrentNumber && boardData.AllData.get(i).CurrentNumber > 0) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else if (sameSquare.CurrentNumber > 0 && boardData.AllData.get(i).isMemo && boardData.AllData.get(i).Memo.contains(sameSquare.CurrentNumber)) {
                        // Cells noting the digit as a candidate count as matches too, but only for
                        // a digit above 0.
                        arrSame.add(boardData.AllData.get(i).index);
                    } else {
                        arrAllNum.add(boardData.AllData.get(i).index);
                    }
                }
            } else {
                for (int i = 0; i < 81; i++) {
                    if (isContinuousMode &&
                            boardData.AllData.get(i).isMemo && boardData.AllData.get(i).Memo.contains(this.ContinuousNumber) && !isHintMode) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else if (isContinuousMode && boardData.AllData.get(i).CurrentNumber == this.ContinuousNumber && boardData.AllData.get(i).CurrentNumber > 0 && !isHintMode) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else {
                        arrAllNum.add(boardData.AllData.get(i).index);
                    }
                }
            }
        } else if (sameSquare != null) {
            // During a hint the selection's area goes into the plain list, so only the hint's own
            // area painting shows.
            if (isHintMode) {
                for (int i = 0; i < 81; i++) {
                    if ((current.isQuestion && (boardData.AllData.get(i).column == current.column)) |
                            (current.isQuestion &&
                                    (boardData.AllData.get(i).row == current.row)) |
                            (current.isQuestion &&
                                    (boardData.AllData.get(i).block == current.block))
                            ) {
                        arrAllNum.add(boardData.AllData.get(i).index);
                        // The one cell equal in column, row and block to the selection is the
                        // selection itself; its index is kept for the cursor.
                        if (boardData.AllData.get(i).column == current.column && boardData.AllData.get(i).row == current.row && boardData.AllData.get(i).block == current.block) {
                            arrAllNumCount = boardData.AllData.get(i).index;
                        }
                    } else if (boardData.AllData.get(i).CurrentNumber == sameSquare.CurrentNumber && boardData.AllData.get(i).CurrentNumber > 0) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else if (sameSquare.CurrentNumber > 0 && boardData.AllData.get(i).isMemo && boardData.AllData.get(i).Memo.contains(sameSquare.CurrentNumber)) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else if (isContinuousMode &&
                            boardData.AllData.get(i).isMemo && boardData.AllData.get(i).Memo.contains(this.ContinuousNumber) && !isHintMode) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else if (sameSquare.CurrentNumber == 0 && isContinuousMode && boardData.AllData.get(i).CurrentNumber == this.ContinuousNumber && boardData.AllData.get(i).CurrentNumber > 0 && !isHintMode) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else {
                        arrAllNum.add(boardData.AllData.get(i).index);
                    }
                }
            } else {
                for (int i = 0; i < 81; i++) {
                    // In continuous mode no area is painted, since the selection only receives the
                    // digit.
                    if ((!isContinuousMode && current.isQuestion && (boardData.AllData.get(i).column == current.column)) |
                            (!isContinuousMode && current.isQuestion &&
                                    (boardData.AllData.get(i).row == current.row)) |
                            (!isContinuousMode && current.isQuestion &&
                                    (boardData.AllData.get(i).block == current.block))
                            ) {
                        arrArea.add(boardData.AllData.get(i).index);
                        if (boardData.AllData.get(i).column == current.column && boardData.AllData.get(i).row == current.row && boardData.AllData.get(i).block == current.block) {
                            arrAllNumCount = boardData.AllData.get(i).index;
                        }
                    } else if (boardData.AllData.get(i).CurrentNumber == sameSquare.CurrentNumber && boardData.AllData.get(i).CurrentNumber > 0) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else if (sameSquare.CurrentNumber > 0 && boardData.AllData.get(i).isMemo && boardData.AllData.get(i).Memo.contains(sameSquare.CurrentNumber)) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else if (isContinuousMode &&
                            boardData.AllData.get(i).isMemo && boardData.AllData.get(i).Memo.contains(this.ContinuousNumber) && !isHintMode) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else if (sameSquare.CurrentNumber == 0 && isContinuousMode && boardData.AllData.get(i).CurrentNumber == this.ContinuousNumber && boardData.AllData.get(i).CurrentNumber > 0 && !isHintMode) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else {
                        arrAllNum.add(boardData.AllData.get(i).index);
                    }
                }
            }
        } else {
            // A selection with no sameSquare leaves each cell plain.
            for (int i = 0; i < 81; i++) {
                arrAllNum.add(boardData.AllData.get(i).index);
            }
        }

        // arrSame is filled only when sameSquare is non-null or continuous mode is on, so this
        // branch never reads a null sameSquare.
        if (!isContinuousMode) {
            for (int i = 0; i < arrSame.size(); i++) {
                int j = arrSame.get(i);
                ((BoadButton) board.getChildAt(j)).SameNumber(sameSquare.CurrentNumber, isHintMode);
            }
        } else {
            if (sameSquare != null) {
                for (int i = 0; i < arrSame.size(); i++) {
                    int j = arrSame.get(i);
                    // An empty selected cell (digit 0) shows matches for the continuous digit
                    // instead.
                    if (sameSquare.CurrentNumber == 0) {
                        ((BoadButton) board.getChildAt(j)).SameNumber(this.ContinuousNumber, isHintMode);
                    } else {
                        ((BoadButton) board.getChildAt(j)).SameNumber(sameSquare.CurrentNumber, isHintMode);
                    }
                }
            } else {
                for (int i = 0; i < arrSame.size(); i++) {
                    int j = arrSame.get(i);
                    ((BoadButton) board.getChildAt(j)).SameNumber(this.ContinuousNumber, isHintMode);
                }
            }
        }
        if (!isHintMode) {
            for (int i = 0; i < arrArea.size(); i++) {
                int j = arrArea.get(i);
                ((BoadButton) board.getChildAt(j)).AreaNumber(false, isHintMode);
            }
        }

        for (int i = 0; i < arrAllNum.size(); i++) {
            int j = arrAllNum.get(i);
            ((BoadButton) board.getChildAt(j)).ResetNumber();
        }
        // The old cursor is removed before a new one may be drawn.
        RemoveCursol();

        // Outside hints the cursor appears only on a selected question cell, and not in continuous
        // mode.
        if (!isHintMode) {
            if (current != null && !isContinuousMode &&
                    current.isQuestion && sameSquare != null) {
                ((BoadButton) board.getChildAt(arrAllNumCount)).AreaNumber(true, isHintMode);
                SetCursol(arrAllNumCount);
            }
        } else {
            if (current != null &&
                    current.isQuestion && sameSquare != null) {
                if (!isContinuousMode) {
                    ((BoadButton) board.getChildAt(arrAllNumCount)).AreaNumber(true, isHintMode);
                    SetCursol(arrAllNumCount);
                } else {
                    ((BoadButton) board.getChildAt(current.index)).AreaNumber(true, isHintMode);
                    SetCursol(current.index);
                }
            }
        }
        // Runs last so conflict marks overwrite the other highlighting.
        CheckWrong();
    }

    /**
     * Collects cells whose digit clashes with another cell in a shared row, column or block and
     * paints them with WrongNumber.
     */
    private void CheckWrong() {
        List<Integer> arrWrong = new ArrayList<Integer>();
        mainLoop:
        for (int i = 0; i < 81; i++) {
            // each filled cell is compared with the cells before it
            for (int j = 0; j < 81; j++) {
                if (boardData.AllData.get(i).index == boardData.AllData.get(j).index) {
                    continue mainLoop;
                }
                if (boardData.AllData.get(i).CurrentNumber == 0) {
                    continue mainLoop;
                }

                if ((boardData.AllData.get(i).column == boardData.AllData.get(j).column) |
                        (boardData.AllData.get(i).row == boardData.AllData.get(j).row) |
                        (boardData.AllData.get(i).block == boardData.AllData.get(j).block) &&
                                boardData.AllData.get(i).CurrentNumber == boardData.AllData.get(j).CurrentNumber && boardData.AllData.get(j).CurrentNumber > 0) {
                    // Both cells of a clashing pair are recorded, each at most once however many
                    // partners it has.
                    if (!arrWrong.contains(boardData.AllData.get(j).index)) {
                        arrWrong.add(boardData.AllData.get(j).index);
                    }
                    if (!arrWrong.contains(boardData.AllData.get(i).index)) {
                        arrWrong.add(boardData.AllData.get(i).index);
                    }
                }
            }
        }
        for (int i = 0; i < arrWrong.size(); i++) {
            int j = arrWrong.get(i);
            ((BoadButton) board.getChildAt(j)).WrongNumber();
        }
    }

    /**
     * Builds the list the hint finders read. With isHint true, each empty question cell gets the
     * candidates left after removing digits placed in its row, column and block; with false, the
     * board is copied as it is, keeping the player's own memos. doAllNotes also uses the true form
     * to fill in real memos.
     */
    private List<Squire> createCandiList(boolean isHint) {
        List<Squire> tempCandiList = new ArrayList<Squire>();
        if (isHint) {
            List<Squire> candiList = new ArrayList<Squire>();

            for (int i = 0; i < 81; i++) {
                if (!boardData.AllData.get(i).isQuestion || boardData.AllData.get(i).CurrentNumber != 0) {
                    continue;
                }
                Squire one = boardData.AllData.get(i).deepcopy();
                List<Integer> candiNums = new ArrayList<Integer>();
                // Candidates use the memo layout: slot k holds k + 1 while the digit is possible
                // and 0 once it is excluded.
                for (int j = 0; j < 9; j++) {

                    candiNums.add(j + 1);
                }
                for (int j = 0; j < 81; j++) {
                    if ((one.column == boardData.AllData.get(j).column) |
                            (one.row == boardData.AllData.get(j).row) |
                            (one.block == boardData.AllData.get(j).block)) {
                        // Removing a digit means zeroing its slot: with 2 and 7 placed among the
                        // peers, the list becomes [1,0,3,4,5,6,0,8,9].
                        if (boardData.AllData.get(j).CurrentNumber > 0) {

                            List<Integer> removedCandiNums = new ArrayList<Integer>();
                            for (int k = 0; k < 9; k++) {
                                if (candiNums.get(k) == boardData.AllData.get(j).CurrentNumber) {
                                    removedCandiNums.add(0);
                                } else {
                                    removedCandiNums.add(candiNums.get(k));
                                }
                            }
                            candiNums = removedCandiNums;
                        }
                    }
                }
                Squire a = boardData.AllData.get(i).deepcopy();

                a.Memo = candiNums;
                a.isMemo = true;
                candiList.add(a);
            }

            // Cells that got no candidates (given or filled) come from a deepcopy() of the board,
            // so the result is detached from boardData.
            List<Squire> c = boardData.deepcopy().AllData;

            for (int i = 0; i < 81; i++) {

                if (candiList.size() > 0) {
                    int f = 0;
                    boolean isH = false;
                    for (int j = 0; j < candiList.size(); j++) {
                        if (i == candiList.get(j).index) {
                            isH = true;
                            f = j;
                            break;
                        }
                    }
                    if (isH) {
                        tempCandiList.add(candiList.get(f));
                    } else {
                        tempCandiList.add(c.get(i));
                    }
                } else {
                    tempCandiList.add(c.get(i));
                }
            }
            return tempCandiList;

        } else {

            return boardData.deepcopy().AllData;
        }

    }

    /**
     * A bookmark is usable only strictly between the first and the newest entry.
     */
    boolean IsBookmarkOK() {
        if (history.size() > 1 && bookmarkPosition < history.size() - 1 && bookmarkPosition > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Redo is possible when the shown entry is not the newest, that is, when historyPosition is
     * negative.
     */
    boolean IsRedoOK() {
        if (history.size() > 1 && historyPosition + history.size() >= 0 && historyPosition + history.size() < history.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Undo is allowed while the target entry, size - 2 + historyPosition, stays at 0 or above;
     * after a restore (isConti) it must stay at 1 or above, so the restored board is the floor.
     * Example: 3 entries at -1 target entry 0, allowed normally but refused after a restore.
     */
    boolean IsUndoOK() {
        if (!isConti) {
            if (history.size() > 1 && historyPosition + history.size() - 2 >= 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (history.size() > 2 && historyPosition + history.size() - 3 >= 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Updates the undo and delete buttons from IsUndoOK and clears isLoading. Most edits set
     * isLoading and end here, so skipping this call leaves the board locked; a solved game keeps
     * its buttons off and only clears the flag.
     */
    private void SetUndoButton() {
        if (isSolved) {
            this.isLoading = false;
            return;
        }
        if (IsUndoOK()) {
            undoButton.SetAcStatus(true);
            deleteButton.SetAcStatus(true);
        } else {
            //ボタン非アクティブ
            undoButton.SetAcStatus(false);
            deleteButton.SetAcStatus(false);
        }
        IsRedoOK();
        this.isLoading = false;
    }

    /**
     * Writes num into the selected cell, or toggles it as a memo in memo mode, then redraws,
     * updates pad keys, checks for a solve, records history with an autosave and releases
     * isLoading. Does nothing without a selected question cell, after a solve, or while busy.
     */
    private void SelectNumber(int num) {
        if (current == null || !current.isQuestion || isSolved || isLoading) {
            return;
        }
        isLoading = true;
        List<Squire> changedSquire = new ArrayList<Squire>();
        if (!isMemoMode) {
            // Entering the digit already there clears the cell: 5 on a 5 gives 0.
            if (current.CurrentNumber == num) {
                current.CurrentNumber = 0;
            } else {
                current.CurrentNumber = num;
            }
            // A real value replaces any notes in the cell.
            if (current.isMemo) {
                current.isMemo = false;
                List<Integer> lstMemo = new ArrayList<Integer>();
                for (int i = 0; i < 9; i++) {
                    lstMemo.add(0);
                }
                current.Memo = lstMemo;
            }
            // Removes the new digit from the memos of the other question cells in the same row,
            // column or block; changed cells are edited in place and collected.
            for (int i = 0; i < 81; i++) {
                if ((current.column == boardData.AllData.get(i).column) |
                        (current.row == boardData.AllData.get(i).row) |
                        (current.block == boardData.AllData.get(i).block)) {
                    if (boardData.AllData.get(i).isQuestion) {
                        if (boardData.AllData.get(i).isMemo) {
                            List<Integer> lstMemo = new ArrayList<Integer>();
                            boolean isChanged = false;
                            for (int j = 0; j < 9; j++) {
                                if (boardData.AllData.get(i).Memo.get(j) == current.CurrentNumber && boardData.AllData.get(i).index != current.index) {
                                    lstMemo.add(0);
                                    isChanged = true;
                                } else {
                                    lstMemo.add(boardData.AllData.get(i).Memo.get(j));
                                }
                            }
                            if (isChanged) {
                                Squire a = boardData.AllData.get(i);
                                a.Memo = lstMemo;

                                changedSquire.add(a);
                            }
                        }
                    }
                }
            }
        } else {
            current.isMemo = true;
            current.CurrentNumber = 0;
            List<Integer> lstMemo = new ArrayList<Integer>();
            // num 0 wipes every memo; otherwise the digit's slot toggles: pressing 5 sets slot 4
            // to 5, or back to 0 if it already held 5.
            if (num == 0) {
                for (int j = 0; j < 9; j++) {
                    lstMemo.add(0);
                }
            } else {
                for (int j = 0; j < 9; j++) {
                    if (j == num - 1) {
                        if (current.Memo.get(j) == num) {
                            lstMemo.add(0);
                        } else {
                            lstMemo.add(num);
                        }
                    } else {
                        lstMemo.add(current.Memo.get(j));
                    }
                }
            }
            current.Memo = lstMemo;
        }

        // Rebuilds AllData in index order. current may be a deep copy rather than the board's
        // object, so it is put back into its slot by index.
        List<Squire> c = new ArrayList<Squire>();
        List<Squire> a = boardData.AllData;
        for (int i = 0; i < 81; i++) {
            if (changedSquire.size() > 0) {
                int f = 0;
                boolean isChanged = false;
                for (int j = 0; j < changedSquire.size(); j++) {
                    if (i == changedSquire.get(j).index) {
                        isChanged = true;
                        f = j;
                    }
                }
                if (isChanged) {
                    c.add(changedSquire.get(f));
                } else {
                    if (i == current.index) {
                        c.add(current);
                    } else {
                        c.add(a.get(i));
                    }
                }
            } else {
                if (i == current.index) {
                    c.add(current);
                } else {
                    c.add(a.get(i));
                }
            }
        }
        boardData.AllData = c;
        boardData.current = current;
        LoadBoard();
        CheckNumberButtons(false);
        // false: a solve made here opens the clear screen.
        checkSolved(false);

        if (!isMemoMode) {
            if (current != null) {
                if (current.CurrentNumber == 0) {
                    listener.GamePlaySound(MainActivity.SOUND_ID_PI);
                } else {
                    listener.GamePlaySound(MainActivity.SOUND_ID_PI);
                }
            } else {
                listener.GamePlaySound(MainActivity.SOUND_ID_PI);
            }
        } else {
            listener.GamePlaySound(MainActivity.SOUND_ID_PI);
        }
        // Recorded after the sound, so history and autosave see the final board; SetUndoButton
        // then releases isLoading.
        AddHistory(true);
        SetUndoButton();
    }

    /**
     * Declares the puzzle solved once all 81 cells equal their answers; given cells already match,
     * so only player cells can stop it. The solved state disables buttons at once, and with isTw
     * false onSolved follows 500 ms later. checkLoadData passes true so reopening a solved puzzle
     * skips the clear screen.
     */
    private void checkSolved(final boolean isTw) {
        if (isSolved) {
            return;
        }
        for (int i = 0; i < 81; i++) {
            if (boardData.AllData.get(i).CurrentNumber != boardData.AllData.get(i).AnswerNumber) {
                return;
            }
        }
        isSolved = true;
        SetSolvedButtons();
        if (!isTw) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    onSolved();
                }
            }, 500);
        }
    }

    /**
     * Clear sequence: stops the clock, hides the controls, shows the clear screen, stores the
     * clear on a background thread, then uploads the coin count (stored user id and coins, 0 when
     * missing), which leads on to the clear record upload.
     */
    private void onSolved() {

        isPause = true;
        isSolved = true;
        ShowGameButtons(false);
        clear_callback = 0;
        LoadingStatus(true);

        clearView.Show(questInfo);
        listener.Set_ClearAd_GamePlay();

        onSolvedSave();
        sendCoinData(pref.getInt(Util.KEY_NEW_USER_ID, 0), pref.getInt(Util.KEY_COIN_DATA, 0), false);
    }

    /**
     * isTW selects the follow-up. When false, success goes on to sendClearData for non-daily
     * quests; a daily ends loading and logs its clear. When true, success grants the SNS bonus.
     * Each path shows its own network error dialog on failure. The listener runs on whatever thread
     * API uses to deliver responses.
     */
    private void sendCoinData(final int userID, final int coinData, final boolean isTW) {
        Log.d(TAG_GAME, "sendCoinData");
        isLoading = true;
        API api = new API();
        api.sendCoinData(userID, coinData, new API.ResponseListener() {
            public void receivedata(boolean isSuccess, Object json, Object data) {
                if (isSuccess) {
                    isLoading = false;
                    if (!isTW) {
                        // releaseObj sets questInfo to null, so a reply that arrives after leaving
                        // the screen only hides the overlay.
                        if (questInfo != null) {
                            if (!questInfo.isDaily) {
                                sendClearData(userID, questInfo.diff, questInfo.pack);
                            } else {
                                LoadingStatus(false);
                                listener.SendPlayLog(questInfo, Util.LOG_CLEAR);
                            }
                        } else {
                            LoadingStatus(false);
                        }
                    } else {
                        LoadingStatus(false);
                        clearView.GetSNSBonus();
                    }
                } else {
                    isLoading = false;
                    LoadingStatus(false);
                    if (!isTW) {
                        ShowDialog(DL_NETWORK_ERROR01);
                    } else {
                        ShowDialog(DL_NETWORK_ERROR03);
                    }
                }
            }
        });
    }

    /**
     * Stores the clear on a new thread: records it through Util.ClearSave, drops the resume record
     * and continue data, and saves 100 %. A later checkLoadData then finds no continue data, takes
     * its second branch, and shows the answer when the clear is on record.
     */
    private void onSolvedSave() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                Util.ClearSave(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, ctx);
                prefsUtil.remove(Util.NEW_CURRENT_GAME);
                String key = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_QUESTPLAY);
                String key2 = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_CONTINUE);
                QuestPlayData data = new QuestPlayData();
                data.per = 100;
                prefsUtil.remove(key2);
                prefsUtil.save(data, key);
            }
        });
        thread.start();
    }
	
	/**
	 * Handles the button chosen in any dialog, by id. For ids that act, DialogType 1 is the
	 * confirming choice, while information dialogs only close. Network errors retry the step that
	 * failed with the same stored user id and coins.
	 */
	@Override
	public void SelectDialog(int DialogType, int dialogId) {
		if(dialogId == DL_BOOKMARK_ADD){
			// The bookmark becomes the newest entry, but only when more than one entry exists,
			// since 0 means no bookmark. The dialog closes whichever button was chosen.
			if(history.size() - 1 > 0)
				bookmarkPosition = history.size() - 1;
			//履歴のブックマークポジションを変更する
			dialogView.setVisibility(View.INVISIBLE);
		}
		else if(dialogId == DL_NETWORK_ERROR01){
			// Only the retry choice (DialogType 1) acts and closes the dialog; any other choice
			// leaves it open.
			if(DialogType == 1){
				dialogView.setVisibility(View.INVISIBLE);
				//同じコイン情報をサーバーに送信する
				sendCoinData(pref.getInt(Util.KEY_NEW_USER_ID, 0),pref.getInt(Util.KEY_COIN_DATA, 0),false);
			}
		}
		else if(dialogId == DL_NETWORK_ERROR02){
			if(DialogType == 1){
				dialogView.setVisibility(View.INVISIBLE);
				//通信リトライ
				sendClearData(pref.getInt(Util.KEY_NEW_USER_ID, 0),questInfo.diff, questInfo.pack);
			}
		}
		else if(dialogId == DL_NETWORK_ERROR03){
			if(DialogType == 1){
				dialogView.setVisibility(View.INVISIBLE);
				//同じコイン情報をサーバーに送信する
				sendCoinData(pref.getInt(Util.KEY_NEW_USER_ID, 0),pref.getInt(Util.KEY_COIN_DATA, 0),true);
			}
		}
		else if(dialogId == DL_NETWORK_ERROR04){
			if(DialogType == 1){
				dialogView.setVisibility(View.INVISIBLE);
				//通信リトライ
				getCoinData(pref.getInt(Util.KEY_NEW_USER_ID, 0));
			}
		}
		else if(dialogId == DL_APP_FINISH){
			// The dialog closes whichever button was chosen; only 1 exits the app.
			dialogView.setVisibility(View.INVISIBLE);
			//アプリを終了する
			if(DialogType == 1)
				listener.Go_AppFinish();
		}
		else if(dialogId == DL_RELOAD){
			dialogView.setVisibility(View.INVISIBLE);
			//リロードする
			if(DialogType == 1){
				// Confirming the reload starts the download chain; declining hides the overlay
				// that SelectMenu left up while saving.
				getCoinData(pref.getInt(Util.KEY_NEW_USER_ID, 0));
			}else{
				LoadingStatus(false);
			}
		}
		else if(dialogId == DL_GAME_RESET){
			// GameReset(false) also erases the saved progress, unlike the reset used when moving
			// to the next quest.
			dialogView.setVisibility(View.INVISIBLE);
			//ゲームをリセットする
			if(DialogType == 1)
				GameReset(false);
		}
		
		else if(dialogId == DL_CHECK){
			dialogView.setVisibility(View.INVISIBLE);
			//チェックする
			if(DialogType == 1)
				doCheck();
		}
		else if(dialogId == DL_CHECK01 || dialogId == DL_CHECK02 || dialogId == DL_CHECK03 || dialogId == DL_ALLCANDI02
				|| dialogId == DL_DUPLICATE_ERROR || dialogId == DL_WRONG_ERROR || dialogId == DL_OK_DIALOG || dialogId == DL_HINT_DIALOG02)
			dialogView.setVisibility(View.INVISIBLE);
		else if(dialogId == DL_ALLCANDI){
			dialogView.setVisibility(View.INVISIBLE);
			//全候補をつける
			if(DialogType == 1)
				doAllNotes();
		}
		else if(dialogId == DL_HINT_DIALOG01){
			// Confirming logs the hint use and runs doHint; declining only closes the dialog.
			dialogView.setVisibility(View.INVISIBLE);
			//ヒントを実行する
			if(DialogType == 1){
				//ヒントログを残す
				listener.SendPlayLog(questInfo, Util.LOG_HINT);
				doHint();
			}
		}
		else if(dialogId == DL_BASIC_TECH){
			dialogView.setVisibility(View.INVISIBLE);
			//基本テク解除
			if(DialogType == 1)
				doBasicTech();
		}
	}
	
	/**
	 * Applies simple techniques one after another until none fits or the puzzle is solved,
	 * stopping at once on a conflict or a wrong entry. With empty unnoted cells it uses computed
	 * candidates and tries hidden single before naked single; otherwise it uses the player's
	 * memos, naked single first. StartHint in this mode applies the step through AutoHint, which
	 * calls back here, so n steps nest about n calls deep.
	 */
	private void doBasicTech(){
		//基本テク解除
		isBasicTechMode = true;
		isLoading = true;
		
		//ここで解かれているセルに対してエラーが発生していないかチェックする
		//続けて重複が起きているかチェックする
		if(checkDuplicate()){
			isHintMode = false;
			isBasicTechMode = false;
			isLoading = false;
			//重複あり
			FinishBasicTech();
			return;
		}
		else if(checkWrong() > 0){
			// checkWrong also marked the wrong cells on the board, so the player sees why the run
			// stopped.
			isHintMode = false;
			isBasicTechMode = false;
			isLoading = false;
			//間違いあり
			FinishBasicTech();
			return;
		}
		
		isHintMode = true;
		
		// Memo mode would make SelectNumber add a memo instead of a value, so it is switched off.
		if(isMemoMode)
			isMemoMode = false;
		
		//フルハウスチェック
		if(isFullhouse()){
			// A full house needs no candidates, but the list is still built because later reads of
			// HintcandiList expect it.
			HintcandiList = createCandiList(true);
			
			StartHint();
		}
		//空欄があるか判定
		else if(checkBlankCells()){
			// Blank cells present: the step is found on computed candidates, with hidden single
			// tried first.
			HintcandiList = createCandiList(true);
			
			//ヒドゥンシングルチェック
			if(isHiddenSingle(true))
				StartHint();
			//ネイキッドシングルチェック
			else if(isNakedSingle(true))
				StartHint();
			else{
				isHintMode = false;
				isBasicTechMode = false;
				isLoading = false;
				//空欄ありが解けなかった
				FinishBasicTech();
				return;
			}
		}
		else{
			// No blank cells: the player's memos are copied as they are and naked single is tried
			// first.
			HintcandiList = createCandiList(false);
			
			//ネイキッドシングルチェック
			if(isNakedSingle(false))
				StartHint();
			//ヒドゥンシングルチェック
			else if(isHiddenSingle(false))
				StartHint();
			else{
				isHintMode = false;
				isBasicTechMode = false;
				isLoading = false;
				//空欄なしが解けなかった
				FinishBasicTech();
				return;
			}
		}
	}
	
	/**
	 * True at the first pair of different filled cells with the same digit in a shared block,
	 * column or row; empty cells are skipped.
	 */
	private boolean checkDuplicate(){
		for(int i = 0; i < 81; i++){
			Squire src = boardData.AllData.get(i);

			for(int j = 0; j < 81; j++){
				Squire dest = boardData.AllData.get(j);
				
				//自分自身はチェックしない
				//空欄もチェックしない
				if(src.index != dest.index && src.CurrentNumber != 0 && dest.CurrentNumber != 0){
					//ブロックチェック
					if(src.block == dest.block && src.CurrentNumber == dest.CurrentNumber)
						return true;
					//縦チェック
					else if(src.column == dest.column && src.CurrentNumber == dest.CurrentNumber)
						return true;
					//横チェック
					else if(src.row == dest.row && src.CurrentNumber == dest.CurrentNumber)
						return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * True when some cell is empty with no notes, or has notes that are all zero; given and filled
	 * cells do not count. Hints then work from computed candidates, because the player's memos may
	 * be incomplete.
	 */
	private boolean checkBlankCells(){
		for(int i = 0; i < 81; i++){
			if(!boardData.AllData.get(i).isMemo && boardData.AllData.get(i).CurrentNumber == 0)
				return true;
			else if(boardData.AllData.get(i).isMemo){
				//メモが全て空か数える
				List<Integer> memo = boardData.AllData.get(i).Memo;
				int num = 0;
				for(int k = 0; k < memo.size(); k++){
					if(memo.get(k) == 0)
						num++;
				}
				if(num == 9)
					return true;
			}
		}
		return false;
	}
	
	//ヘルプ表示時のハイライト促し--------------------------
	private void PaintHintHilight(){
		// Highlights the digits the current hint is about: for an entry hint each cell holding or
		// noting answer_num, for an elimination hint each cell holding or noting any of
		// del_candi_num.
		for(int i = 0; i < 81; i++){
			if(hint.isInput){
				//入力促し
				if(boardData.AllData.get(i).CurrentNumber == hint.answer_num)
					((BoadButton)board.getChildAt(i)).SameNumber(hint.answer_num, isHintMode);
				else if(boardData.AllData.get(i).isMemo){
					//空欄メモ
					if(boardData.AllData.get(i).Memo.contains(hint.answer_num))
						((BoadButton)board.getChildAt(i)).SameNumber(hint.answer_num, isHintMode);
				}
			}
			else{
				//消去促し
				for(int k = 0; k < hint.del_candi_num.size(); k++){
					if(boardData.AllData.get(i).CurrentNumber == hint.del_candi_num.get(k))
						((BoadButton)board.getChildAt(i)).SameNumber(hint.del_candi_num.get(k), isHintMode);
					else if(boardData.AllData.get(i).isMemo){
						//空欄メモ
						if(boardData.AllData.get(i).Memo.contains(hint.del_candi_num.get(k)))
							((BoadButton)board.getChildAt(i)).SameNumber(hint.del_candi_num.get(k), isHintMode);
					}
				}
			}
		}	
	}
	
	//ヒントによる候補メモ消去---------------------
	private void DeleteCandidate(){
		// Applies an elimination hint to the board's memos. Locked candidates and naked pairs or
		// triples clear del_candi_num in the candi_posi cells outside lock_posi; hidden pairs
		// clear, per cell, the extra digits listed in del_candi_potiList; hidden triples and
		// X-wing clear lock_candi_num in the candi_posi cells. Changed cells are new copies made
		// with deepcopy(), and the others are reused.
		if(!isHintMode)
			return;
		
		//候補ポジションリストが１つ以上ある場合
		if(hint.candi_posi.size() > 0){
			boolean isHit = false;
			
			List<Squire> newList = new ArrayList<Squire>();
			List<Squire> orignalList = boardData.AllData;
			
			for(int i = 0; i < 81; i++){
				isHit = false;
				Squire data = new Squire();
				
				//通常のネイキッド型の場合
				if(hint.method != HINT_METHOD.HIDDENPAIRS &&
						hint.method != HINT_METHOD.HIDDENTRIPLES
						&& hint.method != HINT_METHOD.XWING){
					//候補ポジションリストを検索
					for(int k = 0; k < hint.candi_posi.size(); k++){
						//要素のロック判定ポジションをチェック
						boolean isLockPosi = false;
						for(int l = 0; l < hint.lock_posi.size(); l++){
							if(hint.candi_posi.get(k).index == hint.lock_posi.get(l).index){
								isLockPosi = true;
								break;
							}
						}
						if(isLockPosi)
							continue;
						
						if(hint.candi_posi.get(k).index == i){
							isHit = true;
							break;
						}
					}
					
					if(isHit){
						data = orignalList.get(i).deepcopy();
						
						//消去候補の数値だけメモを消す
						List<Integer> newMemo = new ArrayList<Integer>();
						// Rebuilds the nine slots: a digit listed for removal becomes 0, the
						// others keep their value. With del_candi_num [3,7], the memo
						// [0,2,3,0,0,0,7,0,0] becomes [0,2,0,0,0,0,0,0,0].
						for(int mem = 1; mem < 10; mem++){
							int num = 0;
							
							for(int k = 0; k < hint.del_candi_num.size(); k++){
								if(hint.del_candi_num.get(k) == mem){
									num++;
									break;
								}
							}
							
							if(num > 0)
								newMemo.add(0);
							else
								newMemo.add(data.Memo.get(mem - 1));
						}
						
						//新しくメモを入れ替える
						data.Memo = newMemo;
					}
				}
				//ヒドゥンペアの場合
				else if(hint.method == HINT_METHOD.HIDDENPAIRS){
					//削除ポジションリストをチェック
					int hitPosi = 0;
					// hitPosi remembers which entry matched, because each entry carries its own
					// list of digits to remove.
					for(int k = 0; k < hint.del_candi_potiList.size(); k++){
						if(hint.del_candi_potiList.get(k).index == i){
							isHit = true;
							hitPosi = k;
							break;
						}
					}
					
					//削除ポジションに合致した場合
					if(isHit){
						data = orignalList.get(i).deepcopy();
						
						//削除ポジションのメモにある数値だけメモを消す
						List<Squire> delList = hint.del_candi_potiList;
						List<Integer> newMemo = new ArrayList<Integer>();
						for(int mem = 1; mem < 10; mem++){
							int num = 0;
							
							for(int k = 0; k < delList.get(hitPosi).Memo.size(); k++){
								if(delList.get(hitPosi).Memo.get(k) == mem){
									num++;
									break;
								}
							}
							
							if(num > 0)
								newMemo.add(0);
							else
								newMemo.add(data.Memo.get(mem - 1));
						}
						
						//新しくメモを入れ替える
						data.Memo = newMemo;
					}
				}
				//ヒドゥントリプル、Xウィングの場合
				else{
					//候補ポジションリストを検索
					for(int k = 0; k < hint.candi_posi.size(); k++){
						if(hint.candi_posi.get(k).index == i){
							isHit = true;
							break;
						}
					}
					
					if(isHit){
						data = orignalList.get(i).deepcopy();
						
						//ロックされた数値だけメモを消す
						List<Integer> newMemo = new ArrayList<Integer>();
						for(int mem = 1; mem < 10; mem++){
							int num = 0;
							
							for(int k = 0; k < hint.lock_candi_num.size(); k++){
								if(hint.lock_candi_num.get(k) == mem){
									num++;
									break;
								}
							}
							
							if(num > 0)
								newMemo.add(0);
							else
								newMemo.add(data.Memo.get(mem - 1));
						}
						
						//新しくメモを入れ替える
						data.Memo = newMemo;
					}
				}
				
				if(isHit)
					newList.add(data);
				else
					newList.add(orignalList.get(i));
			}
			
			//boardDataに保存する
			boardData.AllData = newList;
			boardData.current = current;
			
			LoadBoard();
			CheckNumberButtons(false);
			checkSolved(false);
			
			//変更されたBoardDataを履歴に入れる
			history.add(boardData.deepcopy());
			// The new board was appended straight to history above, not through AddHistory, so no
			// autosave runs and historyPosition keeps its value; the hint pages take the change
			// back with SelectUndo.
			SetUndoButton();
		}
	}
	
	
	
	//ヒントページ送り
	private void SetHintPage(){
		//フルハウスの場合
		if(hint.method == HINT_METHOD.FULLHOUSE){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				// The last page applies the hint's answer once, and isShowed records that. Moving
				// back from it (the else branch) undoes the change through SelectUndo before the
				// earlier page is drawn, so paging back and forth never applies it twice.
				if(hint.isInput && !hint.isShowed){
					current = hint.answer_posi.deepcopy();
					SelectNumber(hint.answer_num);
					
					hint.isShowed = true;
				}
			}
			else{
				// Page 1 clears the area painting; later pages paint the unit that completes.
				if(hint.isShowed){
					SelectUndo();
					
					hint.isShowed = false;
				}
				
				if(hint.cPage != 1)
					PaintHintArea(false);
				else
					PaintHintArea(true);
			}
		}
		else if(hint.method == HINT_METHOD.HIDDENSINGLE){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				if(hint.isInput && !hint.isShowed){
					current = hint.answer_posi.deepcopy();
					SelectNumber(hint.answer_num);
					
					hint.isShowed = true;
				}
				
				// On the answer page the hidden-single markers are hidden, since the digit itself
				// is now shown.
				SetHintOBJ(false);
			}
			else{
				// Markers appear only on page 3 of a hidden single; other explanation pages hide
				// them.
				if(hint.cPage == 3)
					SetHintOBJ(true);
				else
					SetHintOBJ(false);
				
				if(hint.isShowed){
					SelectUndo();
					
					hint.isShowed = false;
				}
				
				// From page 2 on the unit is painted and the cells holding or noting the digit are
				// highlighted.
				if(hint.cPage != 1){
					PaintHintArea(false);
					
					//ヒントハイライトを実行
					PaintHintHilight();
				}
				else
					PaintHintArea(false);
			}
		}
		else if(hint.method == HINT_METHOD.NAKEDSINGLE){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				if(hint.isInput && !hint.isShowed){
					current = hint.answer_posi.deepcopy();
					SelectNumber(hint.answer_num);
					
					hint.isShowed = true;
				}
				
				// For a naked single the answer page clears the area painting again.
				PaintHintArea(true);
			}
			else{
				//空欄ありの場合はselectedをつける
				if(hint.hasBlank){
					// A hint found with blanks keeps the cursor marker visible on every
					// explanation page.
					SetHintOBJ(true);
					
					if(hint.isShowed){
						SelectUndo();
						
						hint.isShowed = false;
					}
					
					if(hint.cPage != 1)
						PaintHintArea(false);
					else
						PaintHintArea(true);
				}
				else{
					//1ページ目はセレクトを消す
					if(hint.cPage == 1)
						SetHintOBJ(false);
					else
						SetHintOBJ(true);
					
					if(hint.isShowed){
						SelectUndo();
						
						hint.isShowed = false;
					}
					
					PaintHintArea(true);
				}
			}
		}
		else if(hint.method == HINT_METHOD.LOCKEDCANDIDATES){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				if( !hint.isShowed){
					// The first locked cell becomes current while the candidates are removed, so
					// the cursor and area paint have a reference cell.
					current = hint.lock_posi.get(0);
					DeleteCandidate();
					
					hint.isShowed = true;
				}
				
				// On the answer page the markers, the plain area and the digit highlights are all
				// shown together.
				SetHintOBJ(true);
				PaintHintArea(true);
				
				//ヒントハイライトを実行
				PaintHintHilight();
			}
			else{
				// Leaving the answer page restores the board from before the elimination.
				if(hint.isShowed){
					SelectUndo();
					
					hint.isShowed = false;
				}
				
				//1ページ目はセレクト解除
				if(hint.cPage == 1){
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//2ページ目以降
				else{
					SetHintOBJ(true);
					PaintHintArea(false);
					
					//ヒントハイライトを実行
					PaintHintHilight();
				}
			}
		}
		else if(hint.method == HINT_METHOD.NAKEDPAIRS){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				// The pairs, triples and X-wing branches share one pattern: page 1 plain, page 2
				// highlights only, page 3 on adds the markers, and the last page applies the
				// elimination.
				if(!hint.isShowed){
					//候補削除処理をここで行う
					DeleteCandidate();
					hint.isShowed = true;
				}
				
				PaintHintArea(false);
				SetHintOBJ(true);
			}
			else{
				//前回の状態を元に戻す
				if(hint.isShowed){
					SelectUndo();
					
					hint.isShowed = false;
				}
				
				//1ページ目はセレクト解除
				if(hint.cPage == 1){
					// Page 1 hides markers and shows only the unit's area.
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//2ページ目
				else if(hint.cPage == 2){
					//ヒントハイライトを実行
					PaintHintHilight();
					
					// Page 2 highlights the digits but keeps the markers hidden.
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//3ページ目以降
				else{
					//ヒントハイライトを実行
					PaintHintHilight();
					
					// Page 3 and later add the OK and NG markers.
					SetHintOBJ(true);
					PaintHintArea(false);
				}
			}
		}
		else if(hint.method == HINT_METHOD.HIDDENPAIRS){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				if(!hint.isShowed){
					//候補削除処理をここで行う
					DeleteCandidate();
					hint.isShowed = true;
				}
				
				PaintHintArea(false);
				SetHintOBJ(true);
			}
			else{
				//前回の状態を元に戻す
				if(hint.isShowed){
					SelectUndo();
					
					hint.isShowed = false;
				}
				
				//1ページ目はセレクト解除
				if(hint.cPage == 1){
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//2ページ目
				else if(hint.cPage == 2){
					//ヒントハイライトを実行
					PaintHintHilight();
					
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//3ページ目以降
				else{
					//ヒントハイライトを実行
					PaintHintHilight();
					
					SetHintOBJ(true);
					PaintHintArea(false);
				}
			}
		}
		else if(hint.method == HINT_METHOD.NAKEDTRIPLES){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				if(!hint.isShowed){
					//候補削除処理をここで行う
					DeleteCandidate();
					hint.isShowed = true;
				}
				
				PaintHintArea(false);
				SetHintOBJ(true);
			}
			else{
				//前回の状態を元に戻す
				if(hint.isShowed){
					SelectUndo();
					
					hint.isShowed = false;
				}
				
				//1ページ目はセレクト解除
				if(hint.cPage == 1){
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//2ページ目
				else if(hint.cPage == 2){
					//ヒントハイライトを実行
					PaintHintHilight();
					
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//3ページ目以降
				else{
					//ヒントハイライトを実行
					PaintHintHilight();
					
					SetHintOBJ(true);
					PaintHintArea(false);
				}
			}
		}
		else if(hint.method == HINT_METHOD.HIDDENTRIPLES){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				if(!hint.isShowed){
					//候補削除処理をここで行う
					DeleteCandidate();
					hint.isShowed = true;
				}
				
				PaintHintArea(false);
				SetHintOBJ(true);
			}
			else{
				//前回の状態を元に戻す
				if(hint.isShowed){
					SelectUndo();
					
					hint.isShowed = false;
				}
				
				//1ページ目はセレクト解除
				if(hint.cPage == 1){
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//2ページ目
				else if(hint.cPage == 2){
					//ヒントハイライトを実行
					PaintHintHilight();
					
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//3ページ目以降
				else{
					//ヒントハイライトを実行
					PaintHintHilight();
					
					SetHintOBJ(true);
					PaintHintArea(false);
				}
			}
		}
		else if(hint.method == HINT_METHOD.XWING){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				// X-wing eliminations go through DeleteCandidate like the other elimination hints;
				// its third branch clears lock_candi_num in the candi_posi cells.
				if(!hint.isShowed){
					//候補削除処理をここで行う
					DeleteCandidate();
					
					hint.isShowed = true;
				}
				
				PaintHintArea(false);
				SetHintOBJ(true);
			}
			else{
				//前回の状態を元に戻す
				if(hint.isShowed){
					SelectUndo();
					
					hint.isShowed = false;
				}
				
				//1ページ目はセレクト解除
				if(hint.cPage == 1){
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//2ページ目
				else if(hint.cPage == 2){
					//ヒントハイライトを実行
					PaintHintHilight();
					
					SetHintOBJ(false);
					PaintHintArea(false);
				}
				//3ページ目以降
				else{
					//ヒントハイライトを実行
					PaintHintHilight();
					
					SetHintOBJ(true);
					PaintHintArea(false);
				}
			}
		}
		
		//ここでテキスト表示を行う
		hintView.SetProgress(hint.cPage + " / " + hintList.size());
		// Page numbers start at 1 while hintList is zero-based, hence cPage - 1; a 4-page hint on
		// page 2 shows "2 / 4".
		hintView.SetText(hintList.get(hint.cPage - 1));
		//ボタンの表示状態を設定する
		if(hint.cPage == 1){
			// The back button is off on page 1 and the next button off on the last page.
			hintView.SetBefore(false);
			hintView.SetNext(true);
		}
		//2ページ目以降
		else{
			if(hint.cPage == hintList.size()){
				hintView.SetBefore(true);
				hintView.SetNext(false);
			}
			else{
				hintView.SetBefore(true);
				hintView.SetNext(true);
			}
		}
	}

    private void AutoHint(){
        // SelectNumber returns at once while isLoading is set, and doHint and doBasicTech set it,
        // so it is cleared before the hint is applied.
        isLoading = false;

        // Entry hints place answer_num in a copy of answer_posi through SelectNumber; elimination
        // hints go through DeleteCandidate.
        if(this.hint.method == HintData.HINT_METHOD.FULLHOUSE){
            this.current = this.hint.answer_posi.deepcopy();
            this.SelectNumber(this.hint.answer_num);
        }
        else if(this.hint.method == HintData.HINT_METHOD.HIDDENSINGLE){
            this.current = this.hint.answer_posi.deepcopy();
            this.SelectNumber(this.hint.answer_num);
        }
        else if(this.hint.method == HintData.HINT_METHOD.NAKEDSINGLE){
            this.current = this.hint.answer_posi.deepcopy();
            this.SelectNumber(this.hint.answer_num);
        }
        else if(this.hint.method == HintData.HINT_METHOD.LOCKEDCANDIDATES){
            // Locked candidates use the first locked cell as current, as the paged view does.
            this.current = this.hint.lock_posi.get(0);
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.NAKEDPAIRS){
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.HIDDENPAIRS){
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.NAKEDTRIPLES){
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.HIDDENTRIPLES){
            this.DeleteCandidate();
        }
        else if(this.hint.method == HintData.HINT_METHOD.XWING){
            this.DeleteCandidate();
        }

        // isHintMode is cleared only after applying, because DeleteCandidate returns early without
        // it.
        this.isHintMode = false;

        // An unsolved board continues: basic-tech mode looks for its next step at once; debug mode
        // chains doHint after 300 ms; any other caller stops here.
        if(!this.isSolved){
            if(this.isBasicTechMode){
                this.doBasicTech();
            }
            else {
                if(!this.isDebug) return;

                int delay_time = 300;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doHint();

                        return;
                    }
                }, delay_time);
            }

            return;
        }
        // A basic-tech run that solved the puzzle ends here, so the board takes input again after a start over.
        this.isBasicTechMode = false;

        return;
    }

	private void StartHint(){
        // Debug and basic-tech runs skip the paged view and apply the step straight away.
        if(this.isDebug || this.isBasicTechMode){
            this.AutoHint();

            return;
        }

		this.ShowGameButtons(false);
		this.hintView.setVisibility(LinearLayout.VISIBLE);

		// The explanation pages are generated from the hint's method and fields; their count sets
		// the last page.
		this.hintList = Util.GetHintList(this.hint);

		// Clears any area painting left from normal play before the first page draws its own.
		this.PaintHintArea(true);
		// Building the markers into the empty layer and hiding them at once leaves them ready for
		// the pages, which show them with SetHintOBJ(true) where needed.
		this.SetHintOBJ(true);
		this.SetHintOBJ(false);

		this.hintLayer.setVisibility(LinearLayout.VISIBLE);
		this.RemoveCursol();

		// The overlay goes off before the first page is drawn, while isLoading stays set until
		// SetHintPage has finished.
		this.LoadingStatus(false);

		this.SetHintPage();
		this.isLoading = false;

        Log.d(GamePlayView.TAG_GAME, "startHint");
	}
	
	/**
	 * Returns a cell's position inside the board, its window position minus the board's. Example:
	 * a cell at (340, 520) on a board at (20, 400) gives (320, 120). board_position must be fresh,
	 * so callers run getBoardPosition first.
	 */
	private int[] GetSquirePosition(int i){
		int x = 0, y = 0;
		int[] position = new int[2];
		int[] boadTmp = new int[2];

		View view = this.board.getChildAt(i);
		view.getLocationInWindow(position);
		x = position[0] - this.board_position[0];
		y = position[1] - this.board_position[1];

		boadTmp[0] = x;
		boadTmp[1] = y;

		return  boadTmp;
	}

	private void getBoardPosition(){
		this.board_position = new int[2];
		this.board.getLocationInWindow(this.board_position);
	}

	public void SetCursol(int i){
		this.cursolLayer.removeAllViews();

		HintObj img = new HintObj(this.ctx);
		img.setObj(HintData.HINT_OBJ.CURSOR);

		// The cursor is one pixel larger than a cell in each direction, then moved onto the cell
		// by translation.
		this.cursolLayer.addView(img, new LinearLayout.LayoutParams(this.cell_size + 1, this.cell_size + 1));

		int[] squirePos = this.GetSquirePosition(i);
		img.setTranslationX(squirePos[0]);
		img.setTranslationY(squirePos[1]);
	}
	public void RemoveCursol(){
		this.cursolLayer.removeAllViews();
	}


    void SetHintOBJ(boolean on) {
        // Board coordinates are refreshed before any marker is placed, since the board may have
        // moved since the last call.
        getBoardPosition();
        if (on) {
            // Markers are built only into an empty layer; a later call with true just shows the
            // existing ones, and false hides them. SelectHintClose empties the layer, so the next
            // hint builds afresh.
            if (hintLayer.getChildCount() == 0) {
                // NakedSingle
                if (hint.method == HintData.HINT_METHOD.NAKEDSINGLE) {
                    // A naked single gets one cursor-style marker on the answer cell.
                    HintObj mHintObj = new HintObj(ctx);
                    mHintObj.setObj(HintData.HINT_OBJ.CURSOR);
                    hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cell_size, cell_size));

                    int posi[] = GetSquirePosition(hint.answer_posi.index);
                    mHintObj.setTranslationX(posi[0]);
                    mHintObj.setTranslationY(posi[1]);
                }
                // HiddenSingle
                else if (hint.method == HintData.HINT_METHOD.HIDDENSINGLE) {
                    // Hidden single: NG marks the empty cells of the unit that cannot take the
                    // digit, OK marks the cells elsewhere that already hold it and rule those
                    // cells out, and arrows run from each OK cell to the NG cell it blocks.
                    List<Squire> ngListCells = new ArrayList<>();
                    List<Squire> okListCells = new ArrayList<>();
                    List<Squire> arrowListCells = new ArrayList<>();
                    List<HintData.ARROW_DIRECTION> arrowDirList = new ArrayList<>();
                    // NG cells are empty question cells of the hint's unit whose computed
                    // candidates lack answer_num.
                    for (int i = 0; i < 81; i++) {
                        if (hint.type == HintData.HINT_TYPE.BLOCK) {
                            if (HintcandiList.get(i).block == hint.answer_posi.block && !HintcandiList.get(i).Memo.contains(hint.answer_num) && HintcandiList.get(i).isQuestion && HintcandiList.get(i).CurrentNumber == 0) {
                                ngListCells.add(HintcandiList.get(i));
                            }
                        } else if (hint.type == HintData.HINT_TYPE.ROW) {
                            if (HintcandiList.get(i).row == hint.answer_posi.row && !HintcandiList.get(i).Memo.contains(hint.answer_num) && HintcandiList.get(i).isQuestion && HintcandiList.get(i).CurrentNumber == 0) {
                                ngListCells.add(HintcandiList.get(i));
                            }
                        } else if (hint.type == HintData.HINT_TYPE.COLUMN) {
                            if (HintcandiList.get(i).column == hint.answer_posi.column && !HintcandiList.get(i).Memo.contains(hint.answer_num) && HintcandiList.get(i).isQuestion && HintcandiList.get(i).CurrentNumber == 0) {
                                ngListCells.add(HintcandiList.get(i));
                            }
                        }
                    }
                    // For each NG cell, the cells holding answer_num that share a row or column
                    // with it (or a block, for row and column hints) explain why it is excluded.
                    for (int k = 0; k < ngListCells.size(); k++) {
                        if (hint.type == HintData.HINT_TYPE.BLOCK) {
                            for (int i = 0; i < 81; i++) {
                                if ((ngListCells.get(k).row == HintcandiList.get(i).row || ngListCells.get(k).column == HintcandiList.get(i).column) && hint.answer_num == HintcandiList.get(i).CurrentNumber) {
                                    okListCells.add(HintcandiList.get(i));
                                    if (ngListCells.get(k).row == HintcandiList.get(i).row) {
                                        // Arrows only for gaps over one cell. Example: NG at
                                        // column 2 and OK at column 6 in one row gives c = 4,
                                        // pieces at columns 5, 4, 3 and 2, with an arrowhead on
                                        // the last one, the NG cell.
                                        int c = Math.abs(ngListCells.get(k).column - HintcandiList.get(i).column);
                                        if (c > 1) {
                                            int index = HintcandiList.get(i).index;
                                            for (int j = 1; j < c + 1; j++) {
                                                int vector;
                                                if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                    vector = index - j;
                                                } else {
                                                    vector = index + j;
                                                }
                                                arrowListCells.add(HintcandiList.get(vector));
                                                if (j == c) {
                                                    if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_LEFT);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_RIGHT);
                                                    }
                                                } else {
                                                    if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_LEFT);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_RIGHT);
                                                    }
                                                }
                                            }
                                        }
                                    } else if (ngListCells.get(k).column == HintcandiList.get(i).column) {
                                        int c = Math.abs(ngListCells.get(k).row - HintcandiList.get(i).row);
                                        if (c > 1) {
                                            for (int j = 1; j < c + 1; j++) {
                                                if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                    // Vertical steps move by 9 indexes per row, using i
                                                    // as the board index because HintcandiList is in
                                                    // index order.
                                                    arrowListCells.add(HintcandiList.get(i - j * 9));
                                                } else {
                                                    arrowListCells.add(HintcandiList.get(i + j * 9));
                                                }
                                                if (j == c) {
                                                    if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_UP);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_DOWN);
                                                    }
                                                } else {
                                                    if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_UP);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_DOWN);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (hint.type == HintData.HINT_TYPE.ROW) {
                            for (int i = 0; i < 81; i++) {
                                // For a row hint the blocking cell shares the NG cell's column or
                                // block, and only the column case gets arrows.
                                if ((ngListCells.get(k).column == HintcandiList.get(i).column || ngListCells.get(k).block == HintcandiList.get(i).block) && hint.answer_num == HintcandiList.get(i).CurrentNumber) {
                                    okListCells.add(HintcandiList.get(i));
                                    if (ngListCells.get(k).column == HintcandiList.get(i).column) {
                                        int c = Math.abs(ngListCells.get(k).row - HintcandiList.get(i).row);
                                        if (c > 1) {
                                            for (int j = 1; j < c + 1; j++) {
                                                if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                    arrowListCells.add(HintcandiList.get(i - j * 9));
                                                } else {
                                                    arrowListCells.add(HintcandiList.get(i + j * 9));
                                                }
                                                if (j == c) {
                                                    if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_UP);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_DOWN);
                                                    }
                                                } else {
                                                    if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_UP);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_DOWN);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (hint.type == HintData.HINT_TYPE.COLUMN) {
                            for (int i = 0; i < 81; i++) {
                                // For a column hint the blocking cell shares the NG cell's row or
                                // block, and only the row case gets arrows.
                                if ((ngListCells.get(k).row == HintcandiList.get(i).row || ngListCells.get(k).block == HintcandiList.get(i).block) && hint.answer_num == HintcandiList.get(i).CurrentNumber) {
                                    okListCells.add(HintcandiList.get(i));
                                    if (ngListCells.get(k).row == HintcandiList.get(i).row) {
                                        int c = Math.abs(ngListCells.get(k).column - HintcandiList.get(i).column);
                                        if (c > 1) {
                                            int index = HintcandiList.get(i).index;
                                            for (int j = 1; j < c + 1; j++) {
                                                int vector;
                                                if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                    vector = index - j;
                                                } else {
                                                    vector = index + j;
                                                }
                                                arrowListCells.add(HintcandiList.get(vector));
                                                if (j == c) {
                                                    if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_LEFT);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_RIGHT);
                                                    }
                                                } else {
                                                    if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_LEFT);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_RIGHT);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The three marker kinds are added after all lists are built; each sits at its
                    // cell's board offset.
                    for (int i = 0; i < ngListCells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setObj(HintData.HINT_OBJ.NG);
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cell_size, cell_size));

                        int posi[] = GetSquirePosition(ngListCells.get(i).index);
                        mHintObj.setTranslationX(posi[0]);
                        mHintObj.setTranslationY(posi[1]);
                    }
                    for (int i = 0; i < okListCells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setObj(HintData.HINT_OBJ.OK);
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cell_size, cell_size));

                        int posi[] = GetSquirePosition(okListCells.get(i).index);
                        mHintObj.setTranslationX(posi[0]);
                        mHintObj.setTranslationY(posi[1]);
                    }
                    for (int i = 0; i < arrowListCells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setArrowObj(arrowDirList.get(i));
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cell_size, cell_size));

                        int posi[] = GetSquirePosition(arrowListCells.get(i).index);
                        mHintObj.setTranslationX(posi[0]);
                        mHintObj.setTranslationY(posi[1]);
                    }
                }
                // LockedCandidates
                else if (hint.method == HintData.HINT_METHOD.LOCKEDCANDIDATES) {
                    // Locked candidates: small OK marks on the candidate slot in the locked cells,
                    // small NG marks on the same slot in the cells losing it, and line pieces
                    // joining them.
                    List<Squire> lock_target_cells = new ArrayList<>();
                    List<Squire> lock_StartEnd_cells = new ArrayList<>();
                    List<Squire> lock_Line_cells = new ArrayList<>();
                    List<HintData.ARROW_DIRECTION> lock_lineDir_cells = new ArrayList<>();
                    for (int i = 0; i < 81; i++) {
                        for (int j = 0; j < hint.lock_posi.size(); j++) {
                            if (HintcandiList.get(i).index == hint.lock_posi.get(j).index) {
                                lock_target_cells.add(HintcandiList.get(i));
                            }
                        }
                        for (int j = 0; j < hint.candi_posi.size(); j++) {
                            if (HintcandiList.get(i).index == hint.candi_posi.get(j).index) {
                                lock_StartEnd_cells.add(HintcandiList.get(i));
                            }
                        }
                    }
                    // Locked-cell marks are memo-slot sized and placed over the slot of the
                    // eliminated digit inside the cell, using Util's memo geometry.
                    for (int i = 0; i < lock_target_cells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setObj(HintData.HINT_OBJ.OK);
                        int cellsize = Util.GetMemoCellSize(cell_size);
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                        int posi[] = GetSquirePosition(lock_target_cells.get(i).index);
                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0), cellsize, posi[0]);
                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0), cellsize, posi[1]);

                        mHintObj.setTranslationX(x);
                        mHintObj.setTranslationY(y);

                        // Lines are drawn from each locked cell to each NG cell in the same row or
                        // column; only cells strictly between the two ends get pieces, and the
                        // locked cell gets a starting piece.
                        for (int j = 0; j < lock_StartEnd_cells.size(); j++) {
                            if (lock_StartEnd_cells.get(j).row == lock_target_cells.get(i).row && lock_StartEnd_cells.get(j).index != lock_target_cells.get(i).index) {
                                int c = Math.abs(lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column);
                                if (c > 1) {
                                    int index = lock_target_cells.get(i).index;
                                    for (int k = 1; k < c + 1; k++) {
                                        int vector;
                                        if (lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column < 0) {
                                            vector = index - k;
                                        } else {
                                            vector = index + k;
                                        }
                                        // Only cells strictly between the two ends receive a
                                        // piece.
                                        if(HintcandiList.get(vector).column < lock_StartEnd_cells.get(j).column && HintcandiList.get(vector).column > lock_target_cells.get(i).column ||
                                                HintcandiList.get(vector).column > lock_StartEnd_cells.get(j).column && HintcandiList.get(vector).column < lock_target_cells.get(i).column){
                                            lock_Line_cells.add(HintcandiList.get(vector));
                                            if (k == c) {
                                                if (lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column < 0) {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.ARROW_LEFT);
                                                } else {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.ARROW_RIGHT);
                                                }
                                            } else {
                                                if (lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column < 0) {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_LEFT);
                                                } else {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_RIGHT);
                                                }
                                            }
                                        }
                                    }
                                    // The locked cell itself gets a piece pointing toward the NG
                                    // cell, sized to the memo slot later.
                                    if (lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column < 0) {
                                        lock_Line_cells.add(lock_target_cells.get(i));
                                        lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_LEFT);
                                    } else {
                                        lock_Line_cells.add(lock_target_cells.get(i));
                                        lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_RIGHT);
                                    }
                                }
                            } else if (lock_StartEnd_cells.get(j).column == lock_target_cells.get(i).column && lock_StartEnd_cells.get(j).index != lock_target_cells.get(i).index) {
                                int c = Math.abs(lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row);
                                if (c > 1) {
                                    int index = lock_target_cells.get(i).index;
                                    for (int k = 1; k < c + 1; k++) {
                                        Squire squire;
                                        if (lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row < 0) {
                                            squire = HintcandiList.get(index - (k * 9));
                                        } else {
                                            squire = HintcandiList.get(index + (k * 9));
                                        }
                                        if(squire.row < lock_StartEnd_cells.get(j).row && squire.row > lock_target_cells.get(i).row ||
                                                squire.row > lock_StartEnd_cells.get(j).row && squire.row < lock_target_cells.get(i).row){
                                            lock_Line_cells.add(squire);
                                            if (k == c) {
                                                if (lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row < 0) {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.ARROW_UP);
                                                } else {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.ARROW_DOWN);
                                                }
                                            } else {
                                                if (lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row < 0) {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_UP);
                                                } else {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_DOWN);
                                                }
                                            }
                                        }

                                    }
                                    if (lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row < 0) {
                                        lock_Line_cells.add(lock_target_cells.get(i));
                                        lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_UP);
                                    } else {
                                        lock_Line_cells.add(lock_target_cells.get(i));
                                        lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_DOWN);
                                    }
                                }
                            }
                        }
                    }
                    // NG marks go on the eliminated digit's slot in each candidate cell.
                    for (int i = 0; i < lock_StartEnd_cells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setObj(HintData.HINT_OBJ.NG);
                        int cellsize = Util.GetMemoCellSize(cell_size);
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                        int posi[] = GetSquirePosition(lock_StartEnd_cells.get(i).index);
                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0), cellsize, posi[0]);
                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0), cellsize, posi[1]);

                        mHintObj.setTranslationX(x);
                        mHintObj.setTranslationY(y);
                    }
                    // Each line piece is a direction marker plus two extra pieces, all vertical or
                    // all horizontal according to Util.isDirPort for that direction.
                    for (int i = 0; i < lock_Line_cells.size(); i++) {
                        boolean isPort = Util.isDirPort(lock_lineDir_cells.get(i));
                        int cellsize = Util.GetMemoCellSize(cell_size);
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setArrowObj(lock_lineDir_cells.get(i));
                        HintObj mHintObj1 = new HintObj(ctx);
                        HintObj mHintObj2 = new HintObj(ctx);
                        if (isPort) {
                            mHintObj1.setArrowObj(HintData.ARROW_DIRECTION.LINE_UP);
                            mHintObj2.setArrowObj(HintData.ARROW_DIRECTION.LINE_UP);
                        } else {
                            mHintObj1.setArrowObj(HintData.ARROW_DIRECTION.LINE_LEFT);
                            mHintObj2.setArrowObj(HintData.ARROW_DIRECTION.LINE_LEFT);
                        }
                        // isAdd records whether the piece belongs to a locked cell, which needs
                        // partial pieces around the candidate's own slot instead of a full
                        // crossing.
                        boolean isAdd = false;
                        for (int j = 0; j < lock_target_cells.size(); j++) {
                            if (lock_Line_cells.get(i).index == lock_target_cells.get(j).index) {
                                if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_UP) {
                                    // Inside a locked cell the line runs only from the candidate's
                                    // slot to the edge it points to. Going up, a candidate in the
                                    // top memo row (1 to 3) needs nothing, a middle-row one (4 to
                                    // 6) one piece in the slot above, and a bottom-row one (7 to
                                    // 9) pieces in both slots above; 8 draws at slots 2 and 5.
                                    if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 3) {

                                    } else if (hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 6) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 3, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 3, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 6, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 6, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);

                                        float x1 = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 3, cellsize, posi[0]);
                                        float y1 = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 3, cellsize, posi[1]);
                                        mHintObj1.setTranslationX(x1);
                                        mHintObj1.setTranslationY(y1);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                        hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    }
                                } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_DOWN) {
                                    // Going down mirrors this: 1 to 3 draw in the two slots below
                                    // (2 gives 5 and 8), 4 to 6 in one slot, 7 to 9 none.
                                    if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 3) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 3, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 3, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);

                                        float x1 = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 6, cellsize, posi[0]);
                                        float y1 = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 6, cellsize, posi[1]);
                                        mHintObj1.setTranslationX(x1);
                                        mHintObj1.setTranslationY(y1);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                        hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else if (hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 6) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        // A middle-row candidate needs one slot below it.
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 3, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 3, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else {

                                    }
                                } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_LEFT) {
                                    // Going left, a candidate in the left memo column (1, 4, 7)
                                    // needs nothing, the middle column one slot to its left, and
                                    // the right column (3, 6, 9) two slots.
                                    if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 7) {

                                    } else if (hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 8) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 1, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 1, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 1, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 1, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);

                                        float x1 = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 2, cellsize, posi[0]);
                                        float y1 = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 2, cellsize, posi[1]);
                                        mHintObj1.setTranslationX(x1);
                                        mHintObj1.setTranslationY(y1);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                        hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    }
                                } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_RIGHT) {
                                    // Going right mirrors this: 1, 4, 7 draw two slots to the
                                    // right, 2, 5, 8 one, and 3, 6, 9 none.
                                    if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 7) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 1, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 1, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);

                                        float x1 = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 2, cellsize, posi[0]);
                                        float y1 = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 2, cellsize, posi[1]);
                                        mHintObj1.setTranslationX(x1);
                                        mHintObj1.setTranslationY(y1);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                        hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else if (hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 8) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 1, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 1, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else {

                                    }
                                }
                                // Marked once the piece matched a locked cell, so the full
                                // crossing below is skipped for it.
                                isAdd = true;
                            }
                        }
                        // Cells the line only crosses get three pieces along the memo column or
                        // row of the digit. Vertically, 1, 4 or 7 use slots 1, 4 and 7; 2, 5 or 8
                        // use 2, 5 and 8. Horizontally, 1 to 3 use slots 1 to 3, and so on; the
                        // direction piece sits at the end the line points to.
                        if (isAdd == false) {
                            hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                            hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                            hintLayer.addView(mHintObj2, new LinearLayout.LayoutParams(cellsize, cellsize));

                            int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                            mHintObj.setTranslationX(posi[0]);
                            mHintObj.setTranslationY(posi[1]);

                            mHintObj1.setTranslationX(posi[0]);
                            mHintObj1.setTranslationY(posi[1]);
                            mHintObj2.setTranslationX(posi[0]);
                            mHintObj2.setTranslationY(posi[1]);

                            if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.ARROW_UP || lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_UP) {
                                int num = 0;
                                if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 7) {// 1-4-7
                                    num = 4;
                                } else if (hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 8) {// 2-5-8
                                    num = 5;
                                } else {// 3-6-9
                                    num = 6;
                                }
                                int posi1[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                float x = Util.GetMemoPosition_X(num - 3, cellsize, posi1[0]);
                                float y = Util.GetMemoPosition_Y(num - 3, cellsize, posi1[1]);
                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);

                                float x1 = Util.GetMemoPosition_X(num, cellsize, posi1[0]);
                                float y1 = Util.GetMemoPosition_Y(num, cellsize, posi1[1]);
                                mHintObj1.setTranslationX(x1);
                                mHintObj1.setTranslationY(y1);

                                float x2 = Util.GetMemoPosition_X(num + 3, cellsize, posi1[0]);
                                float y2 = Util.GetMemoPosition_Y(num + 3, cellsize, posi1[1]);
                                mHintObj2.setTranslationX(x2);
                                mHintObj2.setTranslationY(y2);

                            } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.ARROW_DOWN || lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_DOWN) {
                                int num = 0;
                                if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 7) {// 1-4-7
                                    num = 4;
                                } else if (hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 8) {// 2-5-8
                                    num = 5;
                                } else {// 3-6-9
                                    num = 6;
                                }
                                int posi1[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                float x = Util.GetMemoPosition_X(num + 3, cellsize, posi1[0]);
                                float y = Util.GetMemoPosition_Y(num + 3, cellsize, posi1[1]);
                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);

                                float x1 = Util.GetMemoPosition_X(num, cellsize, posi1[0]);
                                float y1 = Util.GetMemoPosition_Y(num, cellsize, posi1[1]);
                                mHintObj1.setTranslationX(x1);
                                mHintObj1.setTranslationY(y1);

                                float x2 = Util.GetMemoPosition_X(num - 3, cellsize, posi1[0]);
                                float y2 = Util.GetMemoPosition_Y(num - 3, cellsize, posi1[1]);
                                mHintObj2.setTranslationX(x2);
                                mHintObj2.setTranslationY(y2);
                            } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.ARROW_LEFT || lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_LEFT) {
                                int num = 0;
                                if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 3) {// 1-2-3
                                    num = 2;
                                } else if (hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 6) {// 4-5-6
                                    num = 5;
                                } else {// 7-8-9
                                    num = 8;
                                }
                                int posi1[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                float x = Util.GetMemoPosition_X(num - 1, cellsize, posi1[0]);
                                float y = Util.GetMemoPosition_Y(num - 1, cellsize, posi1[1]);
                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);

                                float x1 = Util.GetMemoPosition_X(num, cellsize, posi1[0]);
                                float y1 = Util.GetMemoPosition_Y(num, cellsize, posi1[1]);
                                mHintObj1.setTranslationX(x1);
                                mHintObj1.setTranslationY(y1);

                                float x2 = Util.GetMemoPosition_X(num + 1, cellsize, posi1[0]);
                                float y2 = Util.GetMemoPosition_Y(num + 1, cellsize, posi1[1]);
                                mHintObj2.setTranslationX(x2);
                                mHintObj2.setTranslationY(y2);
                            } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.ARROW_RIGHT || lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_RIGHT) {
                                int num = 0;
                                if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 3) {// 1-2-3
                                    num = 2;
                                } else if (hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 6) {// 4-5-6
                                    num = 5;
                                } else {// 7-8-9
                                    num = 8;
                                }
                                int posi1[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                float x = Util.GetMemoPosition_X(num + 1, cellsize, posi1[0]);
                                float y = Util.GetMemoPosition_Y(num + 1, cellsize, posi1[1]);
                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);

                                float x1 = Util.GetMemoPosition_X(num, cellsize, posi1[0]);
                                float y1 = Util.GetMemoPosition_Y(num, cellsize, posi1[1]);
                                mHintObj1.setTranslationX(x1);
                                mHintObj1.setTranslationY(y1);

                                float x2 = Util.GetMemoPosition_X(num - 1, cellsize, posi1[0]);
                                float y2 = Util.GetMemoPosition_Y(num - 1, cellsize, posi1[1]);
                                mHintObj2.setTranslationX(x2);
                                mHintObj2.setTranslationY(y2);
                            }
                        }
                    }
                }
                // NakedPairs
                else if (hint.method == HintData.HINT_METHOD.NAKEDPAIRS) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        // Naked pairs: OK marks on each pair digit in both locked cells.
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            HintObj mHintObj = new HintObj(ctx);
                            mHintObj.setObj(HintData.HINT_OBJ.OK);
                            int cellsize = Util.GetMemoCellSize(cell_size);
                            hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                            int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                            float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                            float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                            mHintObj.setTranslationX(x);
                            mHintObj.setTranslationY(y);
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.candi_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            // NG marks only where a candidate cell still notes the digit on the
                            // board.
                            if (boardData.AllData.get(hint.candi_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.candi_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
                // HiddenPairs
                else if (hint.method == HintData.HINT_METHOD.HIDDENPAIRS) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        // Hidden pairs: OK marks on each pair digit in the two locked cells.
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            HintObj mHintObj = new HintObj(ctx);
                            mHintObj.setObj(HintData.HINT_OBJ.OK);
                            int cellsize = Util.GetMemoCellSize(cell_size);
                            hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                            int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                            float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                            float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                            mHintObj.setTranslationX(x);
                            mHintObj.setTranslationY(y);
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.del_candi_potiList.size(); i++) {
                        for (int j = 0; j < hint.del_candi_potiList.get(i).Memo.size(); j++) {
                            // candi_posi and del_candi_potiList were filled together in
                            // isHiddenPairs, so entry i of each names the same cell; NG marks go
                            // on its removable digits.
                            if (boardData.AllData.get(hint.candi_posi.get(i).index).Memo.contains(hint.del_candi_potiList.get(i).Memo.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.candi_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_potiList.get(i).Memo.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_potiList.get(i).Memo.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
                // NakedTriples
                else if (hint.method == HintData.HINT_METHOD.NAKEDTRIPLES) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            // Naked triples: OK marks on the triple digits each locked cell
                            // actually notes.
                            if (boardData.AllData.get(hint.lock_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.OK);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.candi_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            // NG marks on the triple digits still noted in the candidate cells.
                            if (boardData.AllData.get(hint.candi_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j)) && boardData.AllData.get(hint.candi_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.candi_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
                // HiddenTriples
                else if (hint.method == HintData.HINT_METHOD.HIDDENTRIPLES) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            // Hidden triples: OK marks on the triple digits in the three locked
                            // cells.
                            if (boardData.AllData.get(hint.lock_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.OK);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.del_candi_potiList.size(); i++) {
                        for (int j = 0; j < hint.lock_candi_num.size(); j++) {
                            // NG marks on the other digits (lock_candi_num) that the locked cells
                            // still note.
                            if (boardData.AllData.get(hint.del_candi_potiList.get(i).index).Memo.contains(hint.lock_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.del_candi_potiList.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.lock_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.lock_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
                // XWing
                else if (hint.method == HintData.HINT_METHOD.XWING) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            // X-wing: OK marks on the digit in the four corner cells.
                            if (boardData.AllData.get(hint.lock_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.OK);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.del_candi_potiList.size(); i++) {
                        for (int j = 0; j < hint.lock_candi_num.size(); j++) {
                            // NG marks on the digit in the cells it is removed from.
                            if (boardData.AllData.get(hint.del_candi_potiList.get(i).index).Memo.contains(hint.lock_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.del_candi_potiList.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.lock_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.lock_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
            } else {
                // Markers already exist for this hint, so they are just made visible again.
                for (int i = 0; i < hintLayer.getChildCount(); i++) {
                    View childv = hintLayer.getChildAt(i);
                    childv.setVisibility(VISIBLE);
                }
            }
        } else {
            // Hiding keeps the markers in the layer for later pages.
            for (int i = 0; i < hintLayer.getChildCount(); i++) {
                View childv = hintLayer.getChildAt(i);
                childv.setVisibility(INVISIBLE);
            }
        }
    }



	/**
	 * Paints the hint's unit as area and resets the rest; with isReset true all 81 cells are
	 * reset. The unit comes from answer_posi for entry hints and from the first locked cell
	 * otherwise. NON hints (naked single) paint the block, row and column together.
	 */
	private void PaintHintArea(boolean isReset){
		if(isReset == false) {
			for (int i = 0; i < 81; i++) {
				// X-wing paints its two base lines instead of a single unit.
				if(hint.method != HintData.HINT_METHOD.XWING) {
					if (hint.type == HintData.HINT_TYPE.BLOCK) { //block

						// Entry hints point at answer_posi; elimination hints at their first
						// locked cell.
						int r = hint.isInput ? hint.answer_posi.block : hint.lock_posi.get(0).block;

						if (HintcandiList.get(i).block == r) {
							((BoadButton) board.getChildAt(i)).AreaNumber(false, isHintMode);
						} else {
							((BoadButton) board.getChildAt(i)).ResetNumber();
						}
					} else if (hint.type == HintData.HINT_TYPE.ROW) { //row
						int r = hint.isInput ? hint.answer_posi.row : hint.lock_posi.get(0).row;

						if (HintcandiList.get(i).row == r) {
							((BoadButton) board.getChildAt(i)).AreaNumber(false, isHintMode);
						} else {
							((BoadButton) board.getChildAt(i)).ResetNumber();
						}
					} else if (hint.type == HintData.HINT_TYPE.COLUMN) { //column
						int r = hint.isInput ? hint.answer_posi.column : hint.lock_posi.get(0).column;
						if (HintcandiList.get(i).column == r) {
							((BoadButton) board.getChildAt(i)).AreaNumber(false, isHintMode);
						} else {
							((BoadButton) board.getChildAt(i)).ResetNumber();
						}
					} else if (hint.type == HintData.HINT_TYPE.NON) {
						// Naked singles carry type NON, so all three units through the cell are
						// painted.
						int b, r, c;
						if (hint.isInput) {
							b = hint.answer_posi.block;
							r = hint.answer_posi.row;
							c = hint.answer_posi.column;
						} else {
							b = hint.lock_posi.get(0).block;
							r = hint.lock_posi.get(0).row;
							c = hint.lock_posi.get(0).column;
						}

						if (HintcandiList.get(i).block == b || HintcandiList.get(i).row == r
								|| HintcandiList.get(i).column == c) {
							((BoadButton) board.getChildAt(i)).AreaNumber(false, isHintMode);
						} else {
							((BoadButton) board.getChildAt(i)).ResetNumber();
						}

					}
				}else{
					if (hint.type == HintData.HINT_TYPE.ROW) { //row

						// lock_posi holds the corners as two from the first line, then two from
						// the second, so entries 0 and 2 lie on the two base lines.
						int a = hint.lock_posi.get(0).row;
						int	b = hint.lock_posi.get(2).row;

						if (HintcandiList.get(i).row == a || HintcandiList.get(i).row == b) {
							((BoadButton) board.getChildAt(i)).AreaNumber(false, isHintMode);
						} else {
							((BoadButton) board.getChildAt(i)).ResetNumber();
						}
					} else if (hint.type == HintData.HINT_TYPE.COLUMN) { //column
						int a = hint.lock_posi.get(0).column;
						int	b = hint.lock_posi.get(2).column;

						if (HintcandiList.get(i).column == a || HintcandiList.get(i).column == b) {
							((BoadButton) board.getChildAt(i)).AreaNumber(false, isHintMode);
						} else {
							((BoadButton) board.getChildAt(i)).ResetNumber();
						}
					}
				}
			}
		}else{
			// Reset restores plain cells; highlighting from Paint is not redrawn here.
			for (int i = 0; i < 81; i++) {
				((BoadButton) board.getChildAt(i)).ResetNumber();
			}
		}
	}


	/**
	 * Looks for a block, row or column with eight distinct filled digits and one empty cell, in
	 * that order of unit kinds. The hint takes the empty cell and its stored AnswerNumber.
	 * Example: a row holding 1 to 8 in eight cells yields the ninth cell with answer 9.
	 */
	boolean isFullhouse(){

		Log.d(TAG_GAME,"isFullhouse");

		for(int i=0; i< 3 ;i++){

			HintData.HINT_TYPE hint_type = HintData.HINT_TYPE.BLOCK;

			switch (i){
				case 0:hint_type = HintData.HINT_TYPE.BLOCK;break;
				case 1:hint_type = HintData.HINT_TYPE.ROW;break;
				case 2:hint_type = HintData.HINT_TYPE.COLUMN;break;
			}

			for(int k=0; k < 9 ;k++){


				List<Integer> numpool = new ArrayList<Integer>();
				List<Integer> apOk    = new ArrayList<Integer>();

				for(int l=0 ; l < 81 ; l++){

					// Only the coordinate of the unit kind being scanned is read; the others stay
					// 0 and are not compared.
					int B = 0, R = 0, C = 0;

					if(hint_type == HintData.HINT_TYPE.BLOCK){
						B = boardData.AllData.get(l).block;
					}
					else if(hint_type == HintData.HINT_TYPE.ROW){
						R = boardData.AllData.get(l).row;
					}
					else if(hint_type == HintData.HINT_TYPE.COLUMN ){
						C = boardData.AllData.get(l).column;
					}

					if(boardData.AllData.get(l).CurrentNumber == 0) continue; // skip empty squares

					if(hint_type == HintData.HINT_TYPE.BLOCK){
						if(B != k) continue;
					}
					else if(hint_type == HintData.HINT_TYPE.ROW){
						if(R != k) continue;
					}
					else if(hint_type == HintData.HINT_TYPE.COLUMN ){
						if(C != k)continue;
					}

					// Repeated digits are counted once, so eight cells with a duplicate do not
					// count as a full house.
					if(numpool.contains(boardData.AllData.get(l).CurrentNumber)) continue;

					numpool.add(boardData.AllData.get(l).CurrentNumber);
					apOk.add(l);

				}

				if(apOk.size() == 8){// only one square left in this unit


					// Any collected cell identifies the unit, so the first is used to find the
					// empty one.
					Squire baseSq = boardData.AllData.get(apOk.get(0));

					Squire ansPosi = new Squire();

					int ansNum = 0;
					for(int l=0; l < 81 ;l++){

						if(hint_type == HintData.HINT_TYPE.BLOCK){
							if(boardData.AllData.get(l).block != baseSq.block) continue;
							if(boardData.AllData.get(l).CurrentNumber != 0) continue;

							ansPosi = boardData.AllData.get(l).deepcopy();
							// The answer is read from the puzzle's stored answer rather than
							// deduced.
							ansNum = boardData.AllData.get(l).AnswerNumber;
						}
						else if(hint_type == HintData.HINT_TYPE.ROW){
							if(boardData.AllData.get(l).row != baseSq.row) continue;
							if(boardData.AllData.get(l).CurrentNumber != 0) continue;

							ansPosi = boardData.AllData.get(l).deepcopy();
							ansNum = boardData.AllData.get(l).AnswerNumber;

						}
						else if(hint_type == HintData.HINT_TYPE.COLUMN ){
							if(boardData.AllData.get(l).column != baseSq.column) continue;
							if(boardData.AllData.get(l).CurrentNumber != 0) continue;

							ansPosi = boardData.AllData.get(l).deepcopy();
							ansNum = boardData.AllData.get(l).AnswerNumber;
						}
					}

					hint = new HintData();
					hint.method = HintData.HINT_METHOD.FULLHOUSE;
					hint.type = hint_type;
					hint.answer_num = ansNum;
					hint.answer_posi = ansPosi.deepcopy();
					hint.isInput = true;
					hint.isShowed = false;
					hint.cPage = 1;

					Log.d(TAG_GAME,"type:" + hint_type.name());
					Log.d(TAG_GAME,"ans num:" + hint.answer_num);
					Log.d(TAG_GAME,"ans posi:" + hint.answer_posi.index);

					return true;

				}//end if

			}
		}

		return false;
	}


	/**
	 * Looks for a number that can go in only one square of a block, row or column.
	 * invisiblePhase1: use the candidate list instead of the board's memos.
	 */
	private boolean isHiddenSingle(boolean invisiblePhase1){

		// Scans blocks, then rows, then columns; inside each unit it tests digits 1 to 9 and
		// returns the first digit noted by exactly one cell. Example: if only one cell of block 4
		// notes 6, that cell gets 6.
		Log.d(TAG_GAME,"isHiddenSingle");

		for(int i=0; i< 3 ;i++){

			HintData.HINT_TYPE hint_type = HintData.HINT_TYPE.BLOCK;

			switch (i){
				case 0:hint_type = HintData.HINT_TYPE.BLOCK;break;
				case 1:hint_type = HintData.HINT_TYPE.ROW;break;
				case 2:hint_type = HintData.HINT_TYPE.COLUMN;break;
			}

			for(int k=0; k < 9 ;k++){

                  /* collect the squares of this unit */
				List<Squire> drow;
				drow = new ArrayList<Squire>();

				for(int l=0 ; l < 81 ; l++){


					int ih = 0;
					if(hint_type == HintData.HINT_TYPE.BLOCK){
						ih = HintcandiList.get(l).block;
					}
					else if(hint_type == HintData.HINT_TYPE.ROW){
						ih = HintcandiList.get(l).row;
					}
					else if(hint_type == HintData.HINT_TYPE.COLUMN ){
						ih = HintcandiList.get(l).column;
					}
					if(ih != k) continue;

					// With blanks the computed candidates are used; otherwise copies of the board
					// cells, so the player's own memos decide.
					if(invisiblePhase1) {
						drow.add(HintcandiList.get(l));
					}
					else{
						drow.add(boardData.AllData.get(l).deepcopy());
					}
				}

				for(int l=1; l < 10 ; l++){ //number check

					List<Integer> drow2 = new ArrayList<Integer>();

					// drow2 gets one entry per cell that notes the digit, so its size is that
					// count.
					for(int s=0; s < drow.size() ;s++){
						if(drow.get(s).Memo.contains(l)){
							drow2.add(l);
						}
					}

					if(drow2.size() == 1){ //only found

						int numL = drow2.get(0);

						Squire directedSquire = new Squire();

						// The lone cell noting the digit is found again so its position can go
						// into the hint.
						for(int sn=0; sn < drow.size() ;sn++){
							if(drow.get(sn).Memo.contains(numL)) {
								directedSquire = drow.get(sn);
								break;
							}
						}

						hint = new HintData();
						hint.method = HintData.HINT_METHOD.HIDDENSINGLE;
						hint.type = hint_type;
						hint.answer_num  = numL;
						hint.answer_posi  = directedSquire;
						hint.isInput = true;
						hint.isShowed = false;
						// hasBlank tells the pages which kind of candidates the hint came from.
						hint.hasBlank = invisiblePhase1;
						hint.cPage = 1;

						Log.d(TAG_GAME,"ans num:" + hint.answer_num);
						Log.d(TAG_GAME,"ans posi:" + hint.answer_posi.index);

						return true;
					}

				}

			}
		}

		return false;
	}


	/**
	 * Finds the next hint and shows it. It refuses on a conflict or a wrong entry. Then it tries a
	 * full house; with blank cells it uses computed candidates for hidden and naked singles and,
	 * finding neither, shows a message and fills in all notes. Without blanks it uses the player's
	 * memos and tries naked single, hidden single, locked candidates, naked pairs, hidden pairs,
	 * naked triples, hidden triples and X-wing in turn.
	 */
	private void doHint() {

		LoadingStatus(true);

		isLoading= true;

        /* check duplicate & error */
		if(checkDuplicate()){
			// A conflict is reported before anything else, since candidates would be meaningless.
			LoadingStatus(false);
			ShowDialog(GamePlayView.DL_DUPLICATE_ERROR);
			isLoading= false;
			return;
		}
		// checkWrong also marks the wrong cells, so the player sees which entries are meant.
		if(checkWrong() > 0){
			LoadingStatus(false);
			ShowDialog(GamePlayView.DL_WRONG_ERROR);
			isLoading= false;
			return;
		}

		// Hint mode is entered before searching; each exit path without a hint clears it again.
		isHintMode = true;
		if(isMemoMode){
			isMemoMode = false;
		}

		//////////FULL HOUSE?
		boolean bf = isFullhouse();

		// The finders store their result in hint, which StartHint then reads.
		if(bf){

			Log.d(TAG_GAME,"fullhouse!!");

			//create candi.
			HintcandiList = createCandiList(true);

			StartHint();
			return;
		}

		//BLANK SQUARE HAS?
		if(checkBlankCells()){

			// Blank cells mean the player's memos cannot be used, so candidates are computed.
			HintcandiList = createCandiList(true);

            ////1 check hidden singles
			bf = isHiddenSingle(true);
			if(bf){
				Log.d(TAG_GAME,"HiddenSingle!!");
				StartHint();
				return;
			}

            ////2 check naked singles / only one possible
			bf = isNakedSingle(true);
			if(bf){
				Log.d(TAG_GAME,"NakedSingle!!");
				StartHint();
				return;
			}

			// Debug mode returns here without the message or the note fill.
			if(isDebug){
				LoadingStatus(false);
				return;
			}

			//no hint found while blanks remain.
			LoadingStatus(false);
			// With nothing found among singles, the message is shown and all notes are filled in,
			// so the next request can use the memo-based techniques.
			isHintMode = false;
			isLoading= false;

			String msg = StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TEXT01)
					+StUtil.getLocalizeText(StUtil.STRING_GAME_HINT_TEXT01);
           	ShowDialog(GamePlayView.DL_OK_DIALOG, msg);

			//memo all.
			doAllNotes();
			return;
		}else{
			//create candi.
			HintcandiList = createCandiList(false);


            ////2 check naked singles / only one possible
			Log.d(TAG_GAME,"no blank");

			// Without blanks, HintcandiList is a plain copy of the board, so the finders read the
			// player's memos.
			bf = isNakedSingle(false);
			if(bf){
				Log.d(TAG_GAME,"NakedSingle!!");
				StartHint();
				return;
			}

            ////1 check hidden singles
			bf = isHiddenSingle(false);
			if(bf){
				Log.d(TAG_GAME,"HiddenSingle!!");
				StartHint();
				return;
			}

            ////2 check locked Candidates
			bf = isLockedCandidates();
			if(bf){
				Log.d(TAG_GAME,"LockedCandidates!!");
				StartHint();
				return;
			}

			///Naked Pairs
			bf =  isNakedPairs();
			if(bf){
				Log.d(TAG_GAME,"NakedPairs!!");
				StartHint();
				return;
			}
			///Hidden Pairs
			bf = isHiddenPairs();
			if(bf){
				Log.d(TAG_GAME,"HiddenPairs!!");
				StartHint();
				return;
			}

			//NakedTriples
			bf = isNakedTriples();
			if(bf){
				Log.d(TAG_GAME,"NakedTriples!!");
				StartHint();
				return;
			}
			//hidden Triples
			bf = isHiddenTriples();
			if(bf){
				Log.d(TAG_GAME,"HiddenTriples!!");
				StartHint();
				return;
			}
			//isXWing
			bf = isXWing();
			if(bf){
				Log.d(TAG_GAME,"isXWing!!");
				StartHint();
				return;
			}



			// No technique applied: hint mode ends and a message says so.
			LoadingStatus(false);
			isHintMode = false;
			isLoading= false;

			// no supported technique applies.

			String msg = StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TEXT04);
			ShowDialog(GamePlayView.DL_OK_DIALOG,msg);

		}

	}


	/**
	 * Looks for an X-wing on rows, then columns. In a base line it takes each digit noted in
	 * exactly two cells; in another line with the same digit in exactly two cells lined up on the
	 * same two crossing lines, the digit can be removed from the rest of those crossing lines.
	 * Example: 5 noted only in columns 2 and 7 of rows 1 and 6 removes 5 from the other cells of
	 * columns 2 and 7.
	 */
	private boolean isXWing(){

		Log.d(TAG_GAME,"isXWing");

		for(int i=0; i< 2 ;i++){

			HintData.HINT_TYPE hint_type = HintData.HINT_TYPE.ROW;

			switch (i){
				case 0:hint_type = HintData.HINT_TYPE.ROW;break;
				case 1:hint_type = HintData.HINT_TYPE.COLUMN;break;
			}

			for(int k=0; k < 9 ;k++){

				List<Squire> drow = new ArrayList<Squire>();

				for(int l=0 ; l < 81 ; l++) {
					int ih= 0;
					if (hint_type == HintData.HINT_TYPE.ROW) {
						ih = HintcandiList.get(l).row;
					} else if (hint_type == HintData.HINT_TYPE.COLUMN) {
						ih = HintcandiList.get(l).column;
					}
					if (ih != k) continue;

					drow.add(HintcandiList.get(l));
				}

				// memoL[d] counts the cells of the line that note digit d + 1.
				int memoL[] =  new int[9];
				for(int s=0; s < 9; s++)  memoL[s] = 0;

				for (int j = 0; j <  drow.size(); j++) {//rowに含まれるcandidsatalistの数

					List<Integer> memo = boardData.AllData.get(drow.get(j).index).Memo;
					for (int l = 0; l < memo.size(); l++) {
						if (memo.get(l) == 0) continue;
						memoL[l] += 1;
					}
				}

				// Digits noted in exactly two cells of the base line.
				List<Integer> onejjList = new ArrayList<Integer>();
				for (int l = 0; l < 9; l++) {
					if (memoL[l] == 2) onejjList.add(l + 1);
				}

				if(onejjList.size() == 0){
					continue;
				}


				for(int p=0; p < onejjList.size() ;p++){

					List<Squire> drow2 = new ArrayList<Squire>();

					for (int j = 0; j <  drow.size(); j++) {

						List<Integer> memo = boardData.AllData.get(drow.get(j).index).Memo;

						if (memo.contains(onejjList.get(p))) {
							drow2.add(boardData.AllData.get(drow.get(j).index));
						}
					}

					// The digit must sit in exactly two cells of the base line.
					if(drow2.size() != 2) continue;

					// Every other line of the same kind is tried as the second line.
					for(int l=0; l < 9 ; l++){ //row

						List<Squire> drow3 = new ArrayList<Squire>();

						for(int m=0 ; m < 81 ; m++) {
							int ih= 0;
							if (hint_type == HintData.HINT_TYPE.ROW) {
								ih = HintcandiList.get(m).row;
							} else if (hint_type == HintData.HINT_TYPE.COLUMN) {
								ih = HintcandiList.get(m).column;
							}
							if (ih != l) continue;
							drow3.add(HintcandiList.get(m));
						}


						////////////////////////////////////////////////////////////////
						if(k ==  l) continue;// is it same row

						//get number
						int memoLn[] =  new int[9];
						// The same per-digit count for the second line.
						for(int s=0; s < 9; s++)  memoLn[s] = 0;

						for (int j = 0; j <  drow3.size(); j++) {

							List<Integer> memo = boardData.AllData.get(drow3.get(j).index).Memo;
							for (int m = 0; m < memo.size(); m++) {
								if (memo.get(m) == 0) continue;
								memoLn[m] += 1;
							}
						}

						// numbers 1~9 that appear exactly twice in this line
						List<Integer> onejjList2 = new ArrayList<Integer>();
						for (int m = 0; m < 9; m++) {
							if (memoLn[m] == 2) onejjList2.add(m + 1);
						}

						if(onejjList2.size() == 0){
							continue;
						}

						//does this line share the number?
						if(!onejjList2.contains(onejjList.get(p))){
							continue;
						}

						//find the squares holding the number.
						for(int q=0; q < onejjList2.size() ;q++){

							List<Squire> drow4 = new ArrayList<Squire>();

							for (int j = 0; j <  drow3.size(); j++) {//rowに含まれるcandidsatalistの数
								List<Integer> memo = boardData.AllData.get(drow3.get(j).index).Memo;
								if (memo.contains(onejjList2.get(q))) {
									drow4.add(boardData.AllData.get(drow3.get(j).index));
								}
							}

							// The digit must sit in exactly two cells of the second line too.
							if(drow4.size() != 2) continue;

							// Both lines must concern the same digit.
							if (onejjList.get(p) != onejjList2.get(q)) continue;

							// the two pairs must lie on the same two crossing lines
							boolean isSameLines;
							// The two pairs must lie on the same two crossing lines.
							if (hint_type == HintData.HINT_TYPE.ROW) {
								isSameLines = (drow2.get(0).column == drow4.get(0).column
										&& drow2.get(1).column == drow4.get(1).column)
										|| (drow2.get(0).column == drow4.get(0).column
										&& drow2.get(1).column == drow4.get(0).column);
							} else {
								isSameLines = (drow2.get(0).row == drow4.get(0).row
										&& drow2.get(1).row == drow4.get(1).row)
										|| (drow2.get(0).row == drow4.get(1).row
										&& drow2.get(1).row == drow4.get(0).row);
							}
							if (!isSameLines) continue;

							List<Squire> eraseposiList = new ArrayList<Squire>();
							List<Integer> eraseList = new ArrayList<Integer>();
							List<Squire> leavePosiList = new ArrayList<Squire>();
							List<Integer> leavePosiListNum = new ArrayList<Integer>();

							// The same digit goes in both lists: it is removed, and it is what the
							// corners keep.
							eraseList.add(onejjList.get(p));
							leavePosiListNum.add(onejjList.get(p));

							// The four corners, as two from the base line and then two from the
							// second line.
							leavePosiList.add(boardData.AllData.get(drow2.get(0).index));
							leavePosiList.add(boardData.AllData.get(drow2.get(1).index));
							leavePosiList.add(boardData.AllData.get(drow4.get(0).index));
							leavePosiList.add(boardData.AllData.get(drow4.get(1).index));

							if(leavePosiList.size() == 4) {
								//erase cell
								for (int s = 0; s < 2; s++) {
									// The base line's two corners name both crossing lines.
									Squire posi = leavePosiList.get(s);

									for (int a = 0; a < 81; a++) {
										int ih2 = 0;

										// Cells on a crossing line that still note the digit are
										// collected.
										if (hint_type == HintData.HINT_TYPE.ROW) {
											ih2 = boardData.AllData.get(a).column;
											if (posi.column != ih2) continue;
											if(boardData.AllData.get(a).Memo.contains(onejjList.get(p)) == false) continue;

										} else {
											ih2 = boardData.AllData.get(a).row;
											if (posi.row != ih2) continue;
											if(boardData.AllData.get(a).Memo.contains(onejjList.get(p)) == false) continue;
										}

										// The corners themselves keep the digit.
										if (a == drow2.get(0).index
												||a == drow2.get(1).index
												||a == drow4.get(0).index
												||a == drow4.get(1).index) continue;

										eraseposiList.add(boardData.AllData.get(a));
									}
								}


								// Only a pattern that removes something becomes a hint.
								if(eraseposiList.size() > 0) {

									hint = new HintData();
									hint.method = HintData.HINT_METHOD.XWING;
									hint.type = hint_type;
									// X-wing fields: lock_candi_num and del_candi_num hold the
									// digit, lock_posi the corners, and del_candi_potiList and
									// candi_posi the cells losing it.
									hint.lock_candi_num = leavePosiListNum;
									hint.lock_posi = leavePosiList;
									hint.del_candi_potiList = eraseposiList;
									hint.del_candi_num = eraseList;
									hint.candi_posi = eraseposiList;
									hint.isInput = false;
									hint.isShowed = false;
									hint.cPage = 1;

									for(int s=0; s < hint.del_candi_num.size() ; s++){
										Log.d(TAG_GAME,"locl num:" + hint.del_candi_num.get(s));
									}
									for(int s=0; s < hint.lock_posi.size() ; s++){
										Log.d(TAG_GAME,"lock posi:" + hint.lock_posi.get(s).index);
									}
									for(int s=0; s < hint.candi_posi.size() ; s++){
										Log.d(TAG_GAME,"del posi:" + hint.candi_posi.get(s).index);
									}
									for(int s=0; s < hint.lock_candi_num.size() ; s++){
										Log.d(TAG_GAME,"del num:" + hint.lock_candi_num.get(s));
									}

									return true;
								}

							}
						}
					}
				}
			}
		}

		return false;

	}

    /**
     * ヒント隠れたトリプルズを探す
     *
     * @return true:有効なヒントがある false:有効なヒントなし
     */
    private boolean isHiddenTriples(){

        // Looks for three digits that, within one row, column or block, occur only in the same
        // three cells; the other digits in those cells can then be removed. Example: if 2, 5 and 8
        // occur only in cells A, B and C and A also notes 4, 4 is removed from A.
        Log.d(TAG_GAME,"isHiddenTriples");

        //隠れたトリプルズ
        for (int i=0;i<3;i++){
            // Unit kinds are tried in the order row, column, block.
            HintData.HINT_TYPE hintType;
            switch (i){
                case 0:	//行単位
                    hintType = HintData.HINT_TYPE.ROW;
                    break;

                case 1:	//列単位
                    hintType = HintData.HINT_TYPE.COLUMN;
                    break;

                case 2:	//ブロック単位
                default:
                    hintType = HintData.HINT_TYPE.BLOCK;
                    break;
            }

            // Cells of unit j are collected from HintcandiList in index order.
            for(int j=0;j<9;j++){
                List<Squire> curList = new ArrayList<Squire>(); 	//行、列、ブロック内のリスト
                //該当データの取得
                for(int k=0;k<81;k++){
                    int indexType=0;
                    if(hintType== HintData.HINT_TYPE.BLOCK){
                        indexType= HintcandiList.get(k).block;
                    }else if(hintType==HintData.HINT_TYPE.ROW){
                        indexType= HintcandiList.get(k).row;
                    }else if(hintType==HintData.HINT_TYPE.COLUMN){
                        indexType= HintcandiList.get(k).column;
                    }
                    if(indexType==j){
                        curList.add(HintcandiList.get(k));	// 該当する行、列、ブロックをリストを作成
                    }
                }

                //添え字に各数字が存在する回数を設定
                int[] pC=new int[9];
                // pC[d] counts the cells of the unit whose board memo notes digit d + 1.
                for(int k=0;k<9;k++){
                    pC[k]=0;
                }
                for(int k=0;k<curList.size();k++){
                    List<Integer> mLst=boardData.AllData.get(curList.get(k).index).Memo;
                    for(int l=0;l<mLst.size();l++){
                        if(mLst.get(l)!=0){
                            pC[l]++;	//メモが存在する事をカウント
                        }
                    }
                }

                // 存在するメモセル数が3つ以下の数字のリストを作る
                List<Integer> pNum=new ArrayList<Integer>();
                // Digits noted in at most three cells are possible triple members; a digit noted
                // nowhere also passes this test.
                List<Integer> pNumCnt=new ArrayList<Integer>();
                for(int k=0;k<9;k++){ 	//数字ごとに検査
                    if(pC[k]<=3){	//存在する数が３つ以下の数字見つけたら
                        pNum.add(k+1);
                        pNumCnt.add(pC[k]);	//カウントを記憶
                    }
                }

                // 存在するメモセルのリスト作成 対象数字を含むセルのリストを作る
                List<Squire> pList = new ArrayList<Squire>();
                // Cells noting at least one possible member.
                for(int k=0;k<curList.size();k++){
                    int tTar=0;
                    for(int l=0;l<pNum.size();l++){
                        if(curList.get(k).Memo.contains(pNum.get(l))){
                            tTar++;
                        }
                    }
                    if(tTar>0){
                        pList.add(curList.get(k));
                    }
                }
                //3つ以上のセルが存在する場合
                if(pList.size()>=3){
                    // All ordered triples of different cells are tried, so one set of three cells
                    // is examined up to six times.
                    for(int t1=0;t1<pList.size();t1++){
                        for(int t2=0;t2<pList.size();t2++){
                            for(int t3=0;t3<pList.size();t3++){
                                if(t1!=t2 && t1!=t3 && t2!=t3){	//重複を避ける(添え字の重複)
                                    int[] tC=new int[9];	//それぞれの添え字に各数字が存在する回数を設定
                                    for(int l=0;l<9;l++){
                                        tC[l]=0;
                                    }
                                    List<Integer> mLst1=boardData.AllData.get(pList.get(t1).index).Memo;
                                    List<Integer> mLst2=boardData.AllData.get(pList.get(t2).index).Memo;
                                    List<Integer> mLst3=boardData.AllData.get(pList.get(t3).index).Memo;
                                    List<Integer> formNum=new ArrayList<Integer>();	//トリプルする数字
                                    List<Integer> toNum=new ArrayList<Integer>();	//トリプルする以外の数字
                                    // tC[d] counts how many of the three cells note digit d + 1.
                                    for(int l=0;l<mLst1.size();l++){
                                        int cnt=0;
                                        if(mLst1.get(l)!=0){
                                            cnt++;
                                        }
                                        if(mLst2.get(l)!=0){
                                            cnt++;
                                        }
                                        if(mLst3.get(l)!=0){
                                            cnt++;
                                        }
                                        tC[l]=cnt;
                                        // A digit whose whole count in the unit lies in these
                                        // three cells is confined to them; a digit they note that
                                        // also occurs elsewhere is a candidate for removal.
                                        if((pC[l]==tC[l]) && tC[l]!=0){
                                            if(!formNum.contains(l+1)){
                                                formNum.add(l+1);
                                            }
                                        }else if(tC[l]!=0){
                                            if(!toNum.contains(l+1)){
                                                toNum.add(l+1);
                                            }
                                        }
                                    }

                                    //3つの数字か？
                                    if(formNum.size()==3){
                                        // Exactly three confined digits make a hidden triple.
                                        List<Integer> delPotiNum = new ArrayList<Integer>();
                                        List<Squire> delPoti=new ArrayList<Squire>();
                                        List<Squire> candiPoti= new ArrayList<Squire>();
                                        List<Integer> showNum=new ArrayList<Integer>();

                                        for(int l=0;l<formNum.size();l++){
                                            delPotiNum.add(formNum.get(l)); 	//基準から得られた削除すべき数字
                                        }

                                        delPoti.add(boardData.AllData.get(pList.get(t1).index));	//基準から得られたロックの場所(セル)
                                        delPoti.add(boardData.AllData.get(pList.get(t2).index));	//基準から得られたロックの場所(セル)
                                        delPoti.add(boardData.AllData.get(pList.get(t3).index));	//基準から得られたロックの場所(セル)

                                        // Each locked cell with a non-triple digit goes into
                                        // candiPoti, and those digits into showNum.
                                        if(delPoti.size()>=3){
                                            // ロックセルから表示するメモ数字を抜き出す
                                            for(int l=0;l<delPoti.size();l++){
                                                for(int k=0;k<toNum.size();k++){
                                                    if(delPoti.get(l).Memo.contains(toNum.get(k))){
                                                        if(!showNum.contains(toNum.get(k))){
                                                            showNum.add(toNum.get(k));
                                                        }
                                                        // 表示(削除)メモ
                                                        if(!candiPoti.contains(delPoti.get(l))){
                                                            candiPoti.add(delPoti.get(l));
                                                        }
                                                    }
                                                }
                                            }

                                            // 削除できるセルが存在する場合
                                            if(candiPoti.size()!=0){
                                                // ヒント内容をセットする
                                                hint = new HintData();
                                                hint.method=HintData.HINT_METHOD.HIDDENTRIPLES;
                                                hint.type = hintType;
                                                // Fields: lock_candi_num holds the digits to remove,
                                                // lock_posi the three cells, del_candi_potiList and
                                                // candi_posi the locked cells that lose something.
                                                hint.lock_candi_num =showNum;	//-->ロックセルからチェックメモ削除
                                                hint.lock_posi = delPoti; 		//-->ロック場所
                                                hint.del_candi_potiList = candiPoti;
                                                hint.del_candi_num = delPotiNum;
                                                hint.candi_posi = candiPoti;	//<--表示(削除)セル
                                                hint.isInput = false;
                                                hint.isShowed = false;
                                                hint.cPage = 1;

                                                for(int s=0;s<hint.del_candi_num.size();s++){
                                                    Log.d(TAG_GAME,"locl num:"+String.valueOf(hint.del_candi_num.get(s)));
                                                }

                                                for(int s=0;s<hint.lock_posi.size();s++){
                                                    Log.d(TAG_GAME,"lock posi:"+hint.lock_posi.get(s).index);
                                                }

                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * ネイキッドトリプルズを探す
     *
     * @return true:有効なヒントがある false:有効なヒントなし
     */
    private boolean isNakedTriples(){

        // Looks for three cells in one row, column or block whose candidates together use only
        // three digits; those digits can then be removed from the unit's other cells. Example:
        // cells {1,4}, {4,7} and {1,7} form the triple 1, 4, 7, and other cells of the unit noting
        // any of them are listed.
        Log.d(TAG_GAME,"isNakedTriples");
        //ネイキッドトリプルズを探す
        for (int i=0;i<3;i++){
            HintData.HINT_TYPE hintType;
            switch (i){
                case 0:	// 行単位
                    hintType = HintData.HINT_TYPE.ROW;
                    break;

                case 1:	// 列単位
                    hintType = HintData.HINT_TYPE.COLUMN;
                    break;

                case 2:	// ブロック単位
                default:
                    hintType = HintData.HINT_TYPE.BLOCK;
                    break;
            }

            // Unit kinds run row, column, block, and each kind's nine units are scanned in turn.
            for(int j=0;j<9;j++){
                // 行、列、ブロック内のリスト
                List<Squire> curList = new ArrayList<Squire>();
                // 該当データの取得
                for(int k=0;k<81;k++){
                    int indexType=0;
                    if(hintType== HintData.HINT_TYPE.BLOCK){
                        indexType= HintcandiList.get(k).block;
                    }else if(hintType==HintData.HINT_TYPE.ROW){
                        indexType= HintcandiList.get(k).row;
                    }else if(hintType==HintData.HINT_TYPE.COLUMN){
                        indexType= HintcandiList.get(k).column;
                    }

                    if(indexType==j){
                        curList.add(HintcandiList.get(k));
                    }
                }

                //該当セルのリスト 存在するメモセル数が１〜３個のセルの場合
                List<Squire> pTarList = new ArrayList<Squire>();

                // curListからメモセルが残っていて残数が3個以下(1個以上)のSquireリストを作る
                for(int k=0;k<curList.size();k++){
                    //存在するメモセル数カウント
                    int tPcnt=0;

                    // Cells with one to three candidates left can belong to a triple.
                    List<Integer> mLst=curList.get(k).Memo;
                    for(int l=0;l<mLst.size();l++){
                        if(mLst.get(l)!=0){
                            tPcnt++;
                        }
                    }

                    //存在するメモセル数が１〜３つの場合
                    if(tPcnt<=3 && tPcnt > 0){
                        pTarList.add(curList.get(k));
                    }
                }

                // pTarListが３つ以上の場合
                if(pTarList.size()>=3){
                    // Each such cell seeds a digit set memList, grown to three digits when
                    // possible.
                    for(int k=0;k<pTarList.size();k++){
                        // Util.GetMemoNumbers gives the cell's noted digits.
                        List<Integer> memList= Util.GetMemoNumbers(boardData.AllData.get(pTarList.get(k).index).Memo);	//該当のチェックメモ

                        // Seeds with one digit are grown further down; seeds with two or three are
                        // handled here.
                        if(memList.size() >= 2){
                            // 数字が２つの場合
                            if(memList.size() == 2){
                                //他の数字が存在しないかを調べる
                                for(int l=0;l<curList.size();l++){
                                    List<Integer> otherMem=new ArrayList<Integer> ();	//該当のチェックメモがない数字
                                    List<Integer> mLst=boardData.AllData.get(curList.get(l).index).Memo;
                                    for(int m=0;m<mLst.size();m++){
                                        if(mLst.get(m)!=0){
                                            otherMem.add(mLst.get(m));
                                        }
                                    }

                                    // 他数字が１つまで存在し、memLstにない場合 -> 他数字を追加
                                    if(otherMem.size()==1 && !memList.contains(otherMem.get(0))){
                                        // A third digit is added only when some other cell of the
                                        // unit uses nothing outside the three digits.
                                        for(int m=0;m<curList.size();m++){
                                            if(curList.get(m).index !=pTarList.get(k).index && curList.get(m).index !=curList.get(l).index){
                                                // メモが３つの数字のみで構成されている場合に追加
                                                if(boardData.AllData.get(curList.get(m).index).Memo.contains(memList.get(0))||
                                                        boardData.AllData.get(curList.get(m).index).Memo.contains(memList.get(1))||
                                                        boardData.AllData.get(curList.get(m).index).Memo.contains(otherMem.get(0))){
                                                    List<Integer> tMem=Util.GetMemoNumbers(boardData.AllData.get(curList.get(m).index).Memo);
                                                    boolean flg=true;
                                                    for(int n=0;n<tMem.size();n++){
                                                        if(tMem.get(n) == memList.get(0) || tMem.get(n) == memList.get(1) || tMem.get(n) == otherMem.get(0)){

                                                        }else{
                                                            flg=false;
                                                        }
                                                    }
                                                    // Only the first qualifying cell adds a third digit, so
                                                    // memList never grows past three.
                                                    if(flg && memList.size()==2){
                                                        memList.add(otherMem.get(0));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }


                                // Still two digits: try cells sharing one of them and noting
                                // exactly one more.
                                if (memList.size() == 2){
                                    //他の数字が存在しないかを調べる
                                    for(int l=0;l<curList.size();l++){
                                        // A cell of the unit, other than the seed, that notes
                                        // either seed digit.
                                        if(curList.get(l).index != pTarList.get(k).index && (boardData.AllData.get(curList.get(l).index).Memo.contains(memList.get(0)) || boardData.AllData.get(curList.get(l).index).Memo.contains(memList.get(1)))){
                                            List<Integer> otherMem=new ArrayList<Integer> (); //該当のチェックメモがない数字

                                            List<Integer> mLst=boardData.AllData.get(curList.get(l).index).Memo;
                                            for(int m=0;m<mLst.size();m++){
                                                if(mLst.get(m)!=0 && mLst.get(m) != memList.get(0) && mLst.get(m) != memList.get(1)){
                                                    otherMem.add(mLst.get(m));
                                                }
                                            }


                                            // おなじリストに１つまで数字が存在する場合
                                            if(otherMem.size()==1 && !memList.contains(otherMem.get(0))){
                                                for(int m=0;m<curList.size();m++){
                                                    if(curList.get(m).index !=pTarList.get(k).index && curList.get(m).index !=curList.get(l).index ){	//現在のチェック箇所以外における
                                                        // 要素を持っている場合
                                                        if(boardData.AllData.get(curList.get(m).index).Memo.contains(memList.get(0))||
                                                                boardData.AllData.get(curList.get(m).index).Memo.contains(memList.get(1))||
                                                                boardData.AllData.get(curList.get(m).index).Memo.contains(otherMem.get(0))){
                                                            List<Integer> tMem=Util.GetMemoNumbers(boardData.AllData.get(curList.get(m).index).Memo);
                                                            boolean flg=true;
                                                            for(int n=0;n<tMem.size();n++){
                                                                if(tMem.get(n) == memList.get(0) || tMem.get(n) == memList.get(1) || tMem.get(n) == otherMem.get(0)){

                                                                }else{
                                                                    flg=false;
                                                                }
                                                            }
                                                            if(flg && memList.size()==2){
                                                                memList.add(otherMem.get(0));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }else if(memList.size()==1){	//数字が１つのみ
                                // A single-digit seed takes digits from cells with at most two
                                // candidates, up to three digits in all.
                                for(int l=0;l<curList.size();l++){
                                    /* 数字が２つ以内で構成されているか */
                                    List<Integer> ot3Mem=new ArrayList<Integer> (); 		//存在する数字
                                    List<Integer> mLst=boardData.AllData.get(curList.get(l).index).Memo;
                                    for(int m=0;m<mLst.size();m++){
                                        if(mLst.get(m)!=0){
                                            ot3Mem.add(mLst.get(m));
                                        }
                                    }
                                    // ２個以下要素の場合
                                    if(ot3Mem.size()<=2){
                                        for(int m=0;m<ot3Mem.size();m++){
                                            if(!memList.contains(ot3Mem.get(m))){
                                                if(memList.size() <= 2){
                                                    memList.add(ot3Mem.get(m));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // With three digits, two more cells whose candidates all lie inside
                            // the set complete the triple.
                            if(memList.size()>=3){

                                for(int k1=0; k1<pTarList.size();k1++){
                                    if(k!=k1){
                                        List<Integer> k1List= Util.GetMemoNumbers(boardData.AllData.get(pTarList.get(k1).index).Memo);
                                        List<Integer> k1SameList=new ArrayList<Integer> ();
                                        for(int m=0;m<k1List.size();m++){
                                            if(memList.contains(k1List.get(m))){
                                                k1SameList.add(k1List.get(m));
                                            }
                                        }
                                        // k1's candidates all lie in memList.
                                        if(k1List.size()==k1SameList.size()){
                                            // k2 must also be different from the seed and from k1.
                                            for(int k2=0; k2<pTarList.size();k2++){
                                                if(k!=k1 && k!=k2 && k1!= k2){
                                                    List<Integer> k2List= Util.GetMemoNumbers(boardData.AllData.get(pTarList.get(k2).index).Memo);
                                                    List<Integer> k2SameList=new ArrayList<Integer> ();
                                                    for(int m=0;m<k2List.size();m++){
                                                        if(memList.contains(k2List.get(m))){
                                                            k2SameList.add(k2List.get(m));
                                                        }
                                                    }
                                                    // k2Listとk2SameListの要素数が等しい場合
                                                    if(k2List.size()==k2SameList.size()){
                                                        List<Integer> delPotiNum=new ArrayList<Integer>();	//削除すべき数字
                                                        List<Squire> delPoti=new ArrayList<Squire>();
                                                        List<Squire> candiPoti= new ArrayList<Squire>();


                                                        for(int l=0;l<memList.size();l++){
                                                            delPotiNum.add(memList.get(l));
                                                        }
                                                        delPoti.add(boardData.AllData.get(pTarList.get(k).index));	//基準から得られたロックの場所(セル)
                                                        delPoti.add(boardData.AllData.get(pTarList.get(k1).index));	//基準から得られたロックの場所(セル)
                                                        delPoti.add(boardData.AllData.get(pTarList.get(k2).index));	//基準から得られたロックの場所(セル)

                                                        // Other cells of the unit that note any triple digit
                                                        // lose them.
                                                        if(delPoti.size()>=3){
                                                            for(int l=0;l<curList.size();l++){
                                                                // ロックセル以外で対象数字を含むセルを集める
                                                                if(curList.get(l).index !=pTarList.get(k).index && curList.get(l).index !=pTarList.get(k1).index && curList.get(l).index !=pTarList.get(k2).index){
                                                                    // Util.GetDuplicateNumbers gives the digits common
                                                                    // to the cell's memo and the triple.
                                                                    List<Integer> intersect = Util.GetDuplicateNumbers(boardData.AllData.get(curList.get(l).index).Memo,memList);
                                                                    if(intersect.size()>0){
                                                                        candiPoti.add(boardData.AllData.get(curList.get(l).index));
                                                                    }
                                                                }
                                                            }

                                                            // Only a triple that removes something becomes a
                                                            // hint.
                                                            if(candiPoti.size()!=0){
                                                                /* ヒントセット */
                                                                hint = new HintData();
                                                                hint.method=HintData.HINT_METHOD.NAKEDTRIPLES;
                                                                hint.type = hintType;
                                                                hint.del_candi_num=delPotiNum; 			//--> 削除すべきチェック数字(リスト)
                                                                hint.lock_posi=delPoti;					//--> ロックの場所(セル)
                                                                hint.candi_posi=candiPoti;				//--> ヒント削除セル
                                                                hint.isInput = false;
                                                                hint.isShowed = false;
                                                                hint.cPage = 1;

                                                                for(int s=0;s<delPotiNum.size();s++){
                                                                    Log.d(TAG_GAME,"lock num:"+String.valueOf(hint.del_candi_num.get(s)));
                                                                }

                                                                for(int s=0;s<hint.candi_posi.size();s++){
                                                                    Log.d(TAG_GAME,"candi posi:"+hint.candi_posi.get(s).index);
                                                                }

                                                                for(int s=0;s<hint.lock_posi.size();s++){
                                                                    Log.d(TAG_GAME,"lock posi:"+hint.lock_posi.get(s).index);
                                                                }

                                                                return true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }


    // Looks for two candidates that appear in exactly two squares of a row, column or block.
    private boolean isHiddenPairs() {
        // Unit kinds are tried in the order row, column, block.
        Log.d(TAG_GAME,"isHiddenPairs");
        for (int i = 0; i < 3; i++) {
            HINT_TYPE ht = HINT_TYPE.BLOCK;
            switch (i) {
                case 0:
                    ht = HINT_TYPE.ROW;
                    break;
                case 1:
                    ht = HINT_TYPE.COLUMN;
                    break;
                case 2:
                    ht = HINT_TYPE.BLOCK;
                    break;
            }
            for (int j = 0; j < 9; j++) {

                List<Squire> hl = new ArrayList<Squire>();
                for (int k = 0; k < 81; k++) {
                    int h = (ht == HINT_TYPE.BLOCK ? HintcandiList.get(k).block :
                            ht == HINT_TYPE.ROW ? HintcandiList.get(k).row :
                                    ht == HINT_TYPE.COLUMN ? HintcandiList.get(k).column : 0);
                    if (h == j) {
                        hl.add(HintcandiList.get(k));
                    }
                }
                // Count in how many squares each number is still a candidate.
                int[] chk = new int[9];
                for (int k = 0; k < 9; k++) {
                    chk[k] = 0;
                }
                for (int k = 0; k < hl.size(); k++) {
                    List<Integer> al = hl.get(k).Memo;
                    for (int m = 0; m < al.size(); m++) {
                        if (al.get(m) != 0) {
                            chk[m]++;
                        }
                    }
                }
                // chl holds the digits noted in exactly two cells of the unit.
                List<Integer> chl = new ArrayList<Integer>();
                for (int k = 0; k < 9; k++) {
                    if (chk[k] == 2) {
                        chl.add(k + 1);
                    }
                }
                // HintcandiList is a plain copy of the board here, since doHint calls this only on
                // its no-blank path, so its memos and the board's agree. Each ordered pair of
                // different cells is tried.
                for(int a = 0;a < hl.size();a++) {
                    for (int b = 0; b < hl.size(); b++) {
                        List<Integer> dl = Util.GetDuplicateNumbers(boardData.AllData.get(hl.get(a).index).Memo, boardData.AllData.get(hl.get(b).index).Memo);
                        List<Integer> dll = new ArrayList<Integer>();

                        if(hl.get(a).index == hl.get(b).index)
                            continue;
                        for (int n = 0; n < dl.size(); n++) {
                            if (dl.get(n) != 0) {
                                dll.add(dl.get(n));
                            }
                        }
                        // Two cells sharing fewer than two digits cannot form a pair.
                        if(dll.size() < 2)
                            continue;

                        // Keep the shared digits that occur in exactly two cells of the unit.
                        dl = Util.GetDuplicateNumbers(dll , chl );
                        // Example: 3 and 8 appear only in cells A and B; A notes {3,5,8} and B
                        // {3,8}, so nl is [3,8] and 5 can be removed from A.
                        if(dl.size() >= 2)
                        {
                            List<Integer> nl = new ArrayList<Integer>();
                            List<Squire> pl = new ArrayList<Squire>();
                            List<Squire> dpl = new ArrayList<Squire>();
                            List<Squire> delPotiList = new ArrayList<Squire>();
                            for (int n = 0; n < dl.size();n++)
                            {
                                nl.add(dl.get(n));
                            }
                            pl.add(boardData.AllData.get(hl.get(a).index));
                            pl.add(boardData.AllData.get(hl.get(b).index));

                            if(pl.size() <2)
                                break;
                            // Collect the other candidates of the pair squares, which can be removed.
                            for (int n = 0; n < pl.size();n++) {
                                List<Integer> delMemo =new ArrayList<Integer>();
                                List<Integer> work = new ArrayList<Integer>();
                                // For each pair square, numbers 1 to 9 outside the pair numbers nl
                                // that the square also holds go into delMemo as removable candidates.
                                for (int m = 1; m < 10; m++) {
                                    for(int c = 0;c < nl.size();c++) {
                                        if(m == nl.get(c))
                                            break;
                                        if (!boardData.AllData.get(pl.get(n).index).Memo.contains(nl.get(c)))
                                            continue;
                                        if (boardData.AllData.get(pl.get(n).index).Memo.contains(m)) {
                                            if(!work.contains(m) && !nl.contains(m) && boardData.AllData.get(pl.get(n).index).Memo.contains(m)) {
                                                work.add(m);
                                                delMemo.add(m);
                                            }

                                        }
                                    }
                                }
                                // Only pair squares that still have extra candidates get an entry;
                                // delPotiList holds copies carrying just the removable numbers, not the
                                // board squares.
                                if(delMemo.size() > 0){
                                    dpl.add(boardData.AllData.get(pl.get(n).index));

                                    Squire sq = new Squire();
                                    sq.index = pl.get(n).index;
                                    sq.Memo = delMemo;
                                    delPotiList.add(sq);
                                }
                            }
                            // Nothing to remove: break leaves the inner loop, so the search moves
                            // on to the next first cell.
                            if(dpl.size() == 0 || delPotiList.size() == 0)
                                break;

                            // Fields: del_candi_num holds the pair digits, lock_posi the two
                            // cells, candi_posi and del_candi_potiList the cells with extras,
                            // entry for entry.
                            hint = new HintData();
                            hint.method =  HINT_METHOD.HIDDENPAIRS;
                            hint.type = ht;
                            hint.del_candi_num = nl;
                            hint.lock_posi = pl;
                            hint.candi_posi =  dpl;
                            hint.del_candi_potiList = delPotiList;
                            hint.isInput = false;
                            hint.isShowed = false;
                            hint.cPage = 1;
                            for(int s = 0;s <  hint.del_candi_num.size();s++){
                                Log.d(TAG_GAME, "lock num:" + String.valueOf(hint.del_candi_num.get(s)));
                            }
                            for(int s = 0;s < hint.candi_posi.size();s++){
                                Log.d(TAG_GAME, "candi posi:" + hint.candi_posi.get(s).index);
                            }
                            for(int s = 0;s <  hint.lock_posi.size();s++){
                                Log.d(TAG_GAME, "lock posi:" + hint.lock_posi.get(s).index);
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // Looks for two squares of a row, column or block that share the same two candidates.
    private boolean isNakedPairs() {
        // Unit kinds are tried in the order row, column, block.
        Log.d(TAG_GAME,"isNakedPairs");
        for (int i = 0; i < 3; i++) {
            HINT_TYPE ht = HINT_TYPE.BLOCK;
            switch (i) {
                case 0:
                    ht = HINT_TYPE.ROW;
                    break;
                case 1:
                    ht = HINT_TYPE.COLUMN;
                    break;
                case 2:
                    ht = HINT_TYPE.BLOCK;
                    break;
            }
            for (int j = 0; j < 9; j++) {
                List<Squire> hl = new ArrayList<Squire>();
                for (int k = 0; k < 81; k++) {
                    int h = (ht == HINT_TYPE.BLOCK ? HintcandiList.get(k).block :
                            ht == HINT_TYPE.ROW ? HintcandiList.get(k).row :
                                    ht == HINT_TYPE.COLUMN ? HintcandiList.get(k).column : 0);
                    if (h == j) {
                        hl.add(HintcandiList.get(k));
                    }
                }
                // Squares with exactly two candidates left.
                List<Squire> hll = new ArrayList<Squire>();
                // Only cells with exactly two candidates can form a naked pair.
                for (int k = 0; k < hl.size(); k++) {
                    List<Integer> al = boardData.AllData.get(hl.get(k).index).Memo;
                    int cnt = 0;
                    for (int m = 0; m < al.size(); m++) {
                        if (al.get(m) != 0) {
                            cnt ++;
                        }
                    }
                    if(cnt == 2){
                        hll.add(hl.get(k));
                    }
                }
                for(int k = 0;k < hll.size();k++) {
                    for (int m = 0; m < hll.size(); m++) {
                        // Two cells with equal nine-slot memos hold the same two digits in the
                        // same slots, for example [0,2,0,0,0,0,7,0,0] in both.
                        if(hll.get(k).Memo.equals(hll.get(m).Memo) && hll.get(k).index != hll.get(m).index){
                            List<Integer> nl = new ArrayList<Integer>();
                            List<Squire> pl = new ArrayList<Squire>();
                            List<Squire> dpl = new ArrayList<Squire>();
                            // The non-zero slots give the pair digits.
                            for (int c = 0; c < 9; c++) {
                                if(hll.get(k).Memo.get(c) != 0){
                                    nl.add(hll.get(k).Memo.get(c));
                                }
                            }
                            pl.add(hll.get(k));
                            pl.add(hll.get(m));

                            if(pl.size()< 2)
                                break;

                            // Cells of the unit that note either pair digit and are not one of the
                            // pair lose those digits.
                            for (int n = 0;n < hl.size();n++){
                                List<Squire> holdList = new ArrayList<Squire>();
                                int cnt = 0;
                                for(int c = 0;c < nl.size();c++){
                                    if(boardData.AllData.get(hl.get(n).index).Memo.contains(nl.get(c))){
                                        holdList.add(boardData.AllData.get(hl.get(n).index));
                                    }
                                }
                                if(holdList.size() > 0){
                                    for(int a = 0;a < pl.size();a++) {
                                        if(boardData.AllData.get(hl.get(n).index).index == pl.get(a).index){
                                            cnt ++;
                                        }
                                    }
                                    if(cnt == 0) {
                                        dpl.add(boardData.AllData.get(hl.get(n).index));
                                    }
                                }
                            }
                            // Nothing to remove: break leaves the inner loop and the search moves
                            // on to the next first cell.
                            if(dpl.size() == 0)
                                break;

                            hint = new HintData();
                            hint.method =  HINT_METHOD.NAKEDPAIRS;
                            hint.type = ht;
                            hint.del_candi_num = nl;
                            hint.lock_posi = pl;
                            hint.candi_posi =  dpl;
                            hint.isInput = false;
                            hint.isShowed = false;
                            hint.cPage = 1;
                            for(int s = 0;s <  hint.del_candi_num.size();s++){
                                Log.d(TAG_GAME, "lock num:" + String.valueOf(hint.del_candi_num.get(s)));
                            }
                            for(int s = 0;s < hint.candi_posi.size();s++){
                                Log.d(TAG_GAME, "candi posi:" + hint.candi_posi.get(s).index);
                            }
                            for(int s = 0;s <  hint.lock_posi.size();s++){
                                Log.d(TAG_GAME, "lock posi:" + hint.lock_posi.get(s).index);
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    // Looks for a candidate confined to one line inside a block, or to one block inside a line.
    private boolean isLockedCandidates() {
        // Looks for a digit confined within a block to one row or column, which then can be
        // removed from the rest of that line, and for a digit confined within a row or column to
        // one block, which then can be removed from the rest of that block. Blocks are scanned
        // first, then rows, then columns.
        Log.d(TAG_GAME,"isLockedCandidates");
        for (int ii = 0; ii < 3; ii++) {

            HINT_TYPE ht1 = HINT_TYPE.BLOCK;

            switch (ii) {
                case 0:
                    ht1 = HINT_TYPE.BLOCK;
                    break;
                case 1:
                    ht1 = HINT_TYPE.ROW;
                    break;
                case 2:
                    ht1 = HINT_TYPE.COLUMN;
                    break;
            }

            for (int j = 0; j < 9; j++) {
                List<Squire> hl = new ArrayList<Squire>();
                for (int k = 0; k < 81; k++) {
                    int h = (ht1 == HINT_TYPE.BLOCK ? HintcandiList.get(k).block :
                            ht1 == HINT_TYPE.ROW ? HintcandiList.get(k).row :
                                    ht1 == HINT_TYPE.COLUMN ? HintcandiList.get(k).column : 0);
                    if (h == j) {
                        hl.add(HintcandiList.get(k));
                    }
                }

                // Block scan: compare the block's three rows, then its three columns.
                if (ht1 == HINT_TYPE.BLOCK) {
                    // Top-left square of the block.
                    Squire bstart = null;
                    // HintcandiList is in index order, so the first cell collected for a block is
                    // its top-left cell.
                    bstart = hl.get(0);

                    for (int jj = 0; jj < 2; jj++) {

                        HINT_TYPE h1 = HINT_TYPE.ROW;
                        HINT_TYPE h2 = HINT_TYPE.ROW;

                        switch (jj) {
                            case 0:
                                h1 = HINT_TYPE.ROW;
                                h2 = HINT_TYPE.ROW;
                                break;
                            case 1:
                                h1 = HINT_TYPE.COLUMN;
                                h2 = HINT_TYPE.COLUMN;
                                break;
                        }

                        for (int num = 1; num < 10; num++) {
                            List<Integer> h0 = new ArrayList<Integer>();
                            List<Integer> h0a = new ArrayList<Integer>();
                            List<Integer> h0b = new ArrayList<Integer>();
                            for (int k = 0; k < hl.size(); k++) {
                                int h3;
                                int h4;
                                List<Integer> al = hl.get(k).Memo;
                                h3 = (h1 == HINT_TYPE.ROW ? hl.get(k).row :
                                        h1 == HINT_TYPE.COLUMN ? hl.get(k).column : 0);
                                h4 = (h2 == HINT_TYPE.ROW ? bstart.row :
                                        h2 == HINT_TYPE.COLUMN ? bstart.column : 0);

                                // Lines are numbered from bstart, at offsets 0, 1 and 2. Number
                                // num is recorded once per square that holds it, and bstart itself
                                // is left out of the count.
                                if (hl.get(k).index != bstart.index) {

                                    if(h3 == h4) {
                                        if (al.contains(num)) {
                                            h0.add(num);
                                        }
                                    }else if( h3 == (h4 + 1)) {
                                        if (al.contains(num)) {
                                            h0a.add(num);
                                        }
                                    }else if(h3 == (h4 + 2)){
                                        if (al.contains(num)) {
                                            h0b.add(num);
                                        }
                                    }
                                }
                            }

                            // Numbers found in only one of the three lines of the block.
                            List<Integer> confinedNums = new ArrayList<Integer>();
                            for(int c = 0;c<h0.size();c++){
                                if(!h0a.contains(h0.get(c))&& !h0b.contains(h0.get(c))&& !confinedNums.contains(h0.get(c))){
                                    confinedNums.add(h0.get(c));
                                }
                            }

                            if(confinedNums.size() == 0) {
                                for(int c = 0;c<h0a.size();c++){
                                    if(!h0.contains(h0a.get(c))&& !h0b.contains(h0a.get(c))&& !confinedNums.contains(h0a.get(c))){
                                        confinedNums.add(h0a.get(c));
                                    }
                                }
                                if(confinedNums.size() == 0) {
                                    for(int c = 0;c<h0b.size();c++){
                                        if(!h0.contains(h0b.get(c))&& !h0a.contains(h0b.get(c))&& !confinedNums.contains(h0b.get(c))){
                                            confinedNums.add(h0b.get(c));
                                        }
                                    }
                                }
                            }

                            // Example: if inside block 0 the digit 4 is noted only in row 1, pl
                            // holds those block cells, and dpl gets the cells elsewhere in row 1
                            // noting 4, since each shares the row with every pl cell.
                            if(confinedNums.size() > 0) {

                                List<Integer> nl = new ArrayList<Integer>();
                                List<Squire> pl = new ArrayList<Squire>();
                                List<Squire> dpl = new ArrayList<Squire>();
                                nl.add(confinedNums.get(0));
                                // pl holds every block cell noting the digit.
                                for(int c = 0;c<hl.size();c++){
                                    if(hl.get(c).Memo.contains(confinedNums.get(0))){
                                        pl.add(hl.get(c));
                                    }
                                }
                                if(pl.size() == 0)
                                    continue;
                                // A cell goes to dpl when it notes the digit and, for each pl
                                // cell, shares its row or column and is not that cell.
                                for (int m = 0; m < 81; m++) {
                                    int cnt = 0;
                                    for (int n = 0; n < pl.size(); n++) {
                                        if(pl.get(n).row == boardData.AllData.get(m).row || pl.get(n).column == boardData.AllData.get(m).column){
                                            if(boardData.AllData.get(m).Memo.contains(confinedNums.get(0))){
                                                if(pl.get(n).index != boardData.AllData.get(m).index) {
                                                    cnt++;
                                                }
                                            }
                                        }

                                    }
                                    // cnt reaches pl.size only when the cell lines up with each pl
                                    // cell and is not one of them.
                                    if(cnt == pl.size()){
                                        dpl.add(boardData.AllData.get(m));
                                    }
                                }
                                if(dpl.size() == 0)
                                    continue;
                                hint = new HintData();
                                hint.method = HINT_METHOD.LOCKEDCANDIDATES;
                                hint.type = ht1;
                                hint.del_candi_num = nl;
                                hint.lock_posi = pl;
                                hint.candi_posi = dpl;
                                hint.isInput = false;
                                hint.isShowed = false;
                                hint.cPage = 1;
                                Log.d(TAG_GAME, "candi num:" + String.valueOf(hint.del_candi_num.get(0)));
                                Log.d(TAG_GAME, "candi posi:" + hint.lock_posi.get(0).index);
                                return true;
                            }
                        }
                    }
                }else{
                    // Line scan: for each digit, collect the blocks of the line's cells noting it.
                    for(int k = 1;k < 10;k++) {
                        // Blocks of the squares in this line that still hold the number.
                        List<Integer> h2 = new ArrayList<Integer>();
                        for (int c = 0; c < hl.size(); c++) {
                            if (hl.get(c).Memo.contains(k)) {
                                h2.add(hl.get(c).block);
                            }
                        }
                        // Only lines where one or two cells note the digit are considered.
                        if(h2.size() > 2){
                            continue;
                        }
                        if(h2.size() == 0){
                            continue;
                        }

                        // Two cells in different blocks mean the digit is not confined to one
                        // block.
                        if(h2.size() == 2) {
                            if (h2.get(0) != h2.get(1)) {
                                continue;
                            }
                        }

                        List<Integer> nl = new ArrayList<Integer>();
                        List<Squire> pl = new ArrayList<Squire>();
                        List<Squire> dpl = new ArrayList<Squire>();

                        nl.add(k);
                        for(int c = 0;c<hl.size();c++){
                            if(hl.get(c).Memo.contains(k)){
                                pl.add(hl.get(c));
                            }
                        }

                        if(pl.size() == 0)
                            continue;

                        // Cells of that block noting the digit, other than the pl cells, lose it.
                        for (int m = 0; m < 81; m++) {
                            int cnt = 0;
                            for (int n = 0; n < pl.size(); n++) {

                                if(pl.get(n).block == boardData.AllData.get(m).block){
                                    if(boardData.AllData.get(m).Memo.contains(k)){
                                        if(pl.get(n).index != boardData.AllData.get(m).index) {
                                            cnt++;
                                        }
                                    }
                                }
                            }
                            // cnt reaches pl.size only for block cells that note k and are not
                            // themselves in pl.
                            if(cnt == pl.size()){
                                dpl.add(boardData.AllData.get(m));
                            }
                        }
                        if(dpl.size() == 0)
                            continue;
                        hint = new HintData();
                        hint.method = HINT_METHOD.LOCKEDCANDIDATES;
                        hint.type = ht1;
                        hint.del_candi_num = nl;
                        hint.lock_posi = pl;
                        hint.candi_posi = dpl;
                        hint.isInput = false;
                        hint.isShowed = false;
                        hint.cPage = 1;
                        Log.d(TAG_GAME, "candi num:" + String.valueOf(hint.del_candi_num.get(0)));
                        Log.d(TAG_GAME, "candi posi:" + hint.lock_posi.get(0).index);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // Looks for a square with only one candidate left.
    private boolean isNakedSingle(boolean IsBlank) {
        // Returns the first cell, in index order, with exactly one candidate. IsBlank picks
        // computed candidates or the board's memos. Example: a memo [0,0,0,0,0,6,0,0,0] gives 6 as
        // the answer for that cell.
        Log.d(TAG_GAME,"isNakedSingle");
        for(int j = 0;j < 81;j++) {
            List<Integer> work;
            if(IsBlank)
                work = HintcandiList.get(j).Memo;
            else
                work = boardData.AllData.get(j).Memo;
            List<Integer> l = new ArrayList<Integer>();
            for (int i = 0; i < work.size(); i++) {
                if (work.get(i) != 0) {
                    l.add(work.get(i));
                }
            }
            if (l.size() == 1) {
                hint = new HintData();
                hint.method = HINT_METHOD.NAKEDSINGLE;
                // NON type makes PaintHintArea paint the cell's block, row and column.
                hint.type = HINT_TYPE.NON;
                hint.answer_num = l.get(0);
                // answer_posi comes from HintcandiList, which is why the hint pages later use a
                // deep copy as current.
                hint.answer_posi = HintcandiList.get(j);
                hint.isInput = true;
                hint.isShowed = false;
                hint.cPage = 1;
                hint.hasBlank = IsBlank;
                Log.d(TAG_GAME, "ans num:" + String.valueOf(hint.answer_num));
                Log.d(TAG_GAME, "ans posi:" + hint.answer_posi.index);
                Log.d(TAG_GAME, "index :" + HintcandiList.get(j).index + " n:" + l.get(0));
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the board with computed candidates for each empty question cell, overwriting the
     * player's own memos, then records history with an autosave; SetUndoButton releases isLoading.
     */
    private void doAllNotes() {
        isLoading = true;
        boardData.AllData = createCandiList(true);
        current = null;
        boardData.current = null;
        LoadBoard();
        CheckNumberButtons(false);
        checkSolved(false);
        AddHistory(true);
        SetUndoButton();
    }

    // Marks the filled-in squares that differ from the answer and returns their count.
    private int checkWrong() {
        // Counts only question cells the player filled; empty cells and given cells are skipped.
        // The marks stay on the cells until the next repaint.
        List<Integer> wrong = new ArrayList<>();

        for (int j = 0; j < 81; j++) {
            if (boardData.AllData.get(j).isQuestion &&  boardData.AllData.get(j).CurrentNumber !=0 &&
                    boardData.AllData.get(j).CurrentNumber != boardData.AllData.get(j).AnswerNumber) {
                wrong.add(boardData.AllData.get(j).index);
            }
        }

        // Each wrong cell is painted through its view, found by the same index.
        for (int j = 0; j < wrong.size(); j++) {
            int ind = wrong.get(j);
            BoadButton boad = (BoadButton) board.getChildAt(ind);
            boad.WrongNumber();
        }

        return wrong.size();
    }

    private void doCheck() {

        // Check reuses the same count: 0 shows the all-correct dialog, anything else the count.
        int wrong = checkWrong();

        if (wrong == 0) {
            ShowDialog_Param(DL_CHECK01, 0);
        } else {
            ShowDialog_Param(DL_CHECK02, wrong);
        }
    }

    /**
     * リセット保存<br>
     */
    private void ResetSave() {

        // Runs on the caller's thread, unlike the other saves. It removes the resume record and
        // continue data and stores 0 %, which checkLoadData reads as nothing to restore.
        if (isSaving) {
            return;
        }
        isSaving = true;

        prefsUtil.remove(Util.NEW_CURRENT_GAME);
        String key = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_CONTINUE);
        prefsUtil.remove(key);

        String playkey = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_QUESTPLAY);
        QuestPlayData q = new QuestPlayData();
        q.per = 0;
        prefsUtil.save(q, playkey);
        isSaving = false;
    }

    /**
     * ゲームリセット
     *
     * @param isCallBack
     */
    private void GameReset(boolean isCallBack) {


        // Shows an interstitial when the host reports one ready.
        if (listener.Check_IntAd_GamePlay()) {
            listener.Show_Interstitial_GamePlay();
        }


        // isCallBack true (the next-quest path) keeps saved progress so checkLoadData can restore
        // it; false erases it, as for a replay.
        if (!isCallBack) {
            ResetSave();
        }
        listener.Set_DefaultAd_GamePlay();

        // isLoading stays set through the reset; SetUndoButton clears it at the end.
        isLoading = true;
        historyPosition = 0;
        bookmarkPosition = 0;

        isConti = false;
        isContinuousMode = false;
        isMemoMode = false;
        isSolved = false;

        isPause = false;

        current = null;

        // Player values and memos are cleared in place on the board's own objects; given cells
        // keep their digits.
        List<Squire> c = new ArrayList<Squire>();
        List<Squire> list = boardData.AllData;
        for (int i = 0; i < 81; i++) {
            Squire s = list.get(i);
            if (s.isQuestion) {
                s.CurrentNumber = 0;
            }
            if (s.isMemo) {
                s.isMemo = false;
                List<Integer> M = new ArrayList<Integer>();
                for (int j = 0; j < 9; j++) {
                    M.add(0);
                }
                s.Memo = M;
            }
            c.add(s);
        }
        boardData.AllData = c;

        // A fresh history whose single entry, added by AddHistory below, is the new undo floor;
        // isConti was cleared, so that floor is index 0.
        history = new ArrayList<BoardData>();

        // Every cell view is cleared before LoadBoard draws the emptied board.
        for (int i = 0; i < 81; i++) {
            BoadButton b = (BoadButton) board.getChildAt(i);
            b.ResetAll();
        }
        // All pad keys return to enabled, with no continuous or memo look.
        for (int i = 0; i < 9; i++) {
            SetNumberContinuous(i, 0, false);
            SetNumberStatus(i, true);
            SetNumberMemo(i, false);
        }
        AddHistory(false);

        // The clock restarts at 0:00.
        TimerReset();

        SetSolvedButtons();

        LoadBoard();
        // Releases isLoading and sets the undo buttons for the single-entry history.
        SetUndoButton();

    }

    /**
     * メニューを閉じる
     */
    @Override
    public void CloseMenu() {
        // Resets the header's menu button and hides the menu.
        header.MenuButton(true);

        menu.setVisibility(View.INVISIBLE);
    }

    /**
     * メニュー選択時
     *
     * @param position メニュー位置
     */
    @Override
    public void SelectMenu(int position) {

        //ホームへ戻る
        if (position == 0) {
            // Menu item handler; each position is named by the comment above its branch. Web pages
            // open through the host without saving.
            listener.OpenWeb_From_GamePlay(Util.URL_HOME);

            //ブックマークへ追加
        } else if (position == 1) {
            // Only asks; SelectDialog stores the bookmark.
            ShowDialog(DL_BOOKMARK_ADD);

            //ブックマークへ戻る
        } else if (position == 2) {
            SelectBookMarkBack();

            //基本問題セクション
        } else if (position == 3) {
            SelectBasicTech();

            //遊び方を見る
        } else if (position == 4) {
            // How-to and technique pages save first, then release this view and navigate in the
            // save callback.
            if (!isLoading && !isSaving) {
                LoadingStatus(true);
                TaskSaveStart(new SaveListener() {
                    @Override
                    public void onFinish() {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                releaseObj();
                                listener.Go_HowTo_From_GamePlay();
                            }
                        });
                    }
                });
            }

            //攻略ページを見る
        } else if (position == 5) {
            if (!isLoading && !isSaving) {
                LoadingStatus(true);
                TaskSaveStart(new SaveListener() {
                    @Override
                    public void onFinish() {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                releaseObj();
                                listener.Go_TechList_From_GamePlay();
                            }
                        });
                    }
                });
            }

            //アプリを評価する
        } else if (position == 6) {
            listener.OpenWeb_From_GamePlay(Util.URL_REVIEW);

            //不具合報告
        } else if (position == 7) {
            listener.OpenWeb_From_GamePlay(Util.URL_REPORT);

            //ヘルプ
        } else if (position == 8) {
            // Positions 8 and 9 both open settings after saving; the view is not released, so
            // Reload can refresh it later.
            if (!isLoading && !isSaving) {
                LoadingStatus(true);
                TaskSaveStart(new SaveListener() {
                    @Override
                    public void onFinish() {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.Go_Setting_From_GamePlay();
                            }
                        });
                    }
                });
            }

            //設定
        } else if (position == 9) {
            if (!isLoading && !isSaving) {
                LoadingStatus(true);
                TaskSaveStart(new SaveListener() {
                    @Override
                    public void onFinish() {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.Go_Setting_From_GamePlay();
                            }
                        });
                    }
                });
            }

            //問題をリロードする
        } else if (position == 10) {
            // Reload saves first, then asks for confirmation; the overlay stays up until
            // SelectDialog handles the answer.
            if (!isLoading && !isSaving) {
                LoadingStatus(true);
                TaskSaveStart(new SaveListener() {
                    @Override
                    public void onFinish() {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the main thread because the save callback may run on
                                // the save thread.
                                ShowDialog(DL_RELOAD);
                            }
                        });
                    }
                });
            }
        }
        // Closes the menu for every position, including those that wait for a save.
        CloseMenu();
    }




    /**
     * Background save with a completion callback, used before navigation. It writes the same
     * records as onSave but does not skip a solved board. On an empty or wrong-sized board it
     * calls back at once.
     */
    void TaskSaveStart(final SaveListener saveListener) {
        //問題がない場合、あるいはボードデータが81以外の場合は行わない
        if (boardData.AllData == null) {
            isSaving = false;
            if (saveListener != null) {
                saveListener.onFinish();
            }
            return;
        }
        if (boardData.AllData.size() != 81) {
            isSaving = false;
            if (saveListener != null) {
                saveListener.onFinish();
            }
            return;
        }
        // A save already running makes this one return immediately: isSaving is cleared and the
        // callback runs at once on the caller's thread, without waiting for the running save.
        if (isSaving) {
            isSaving = false;
            if (saveListener != null) {
                saveListener.onFinish();
            }
            return;
        }

        // Set before the thread starts so overlapping calls take the early return.
        isSaving = true;

        // The records written match onSave's, so checkLoadData reads either.
        new Thread(new Runnable() {
            @Override
            public void run() {
                prefsUtil.save(questInfo, Util.NEW_CURRENT_GAME);
                String datakey = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_QUESTPLAY);
                String Mkey = Util.GetQuestKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily, Util.SAVE_CONTINUE);

                List<Integer> data = new ArrayList<Integer>();
                List<String> memodata = new ArrayList<String>();
                for (int i = 0; i < 81; i++) {
                    Squire s = boardData.AllData.get(i);
                    data.add(s.CurrentNumber);

                    List<Integer> Memo = s.Memo;

                    String m = "";
                    for (int j = 0; j < Memo.size(); j++) {
                        m += Memo.get(j);
                    }
                    memodata.add(m);
                }
                QuestPlayData quest = new QuestPlayData();
                ContinueData conti = new ContinueData();
                conti.cells = data;
                conti.Memos = memodata;

                int question = 0;
                int filled = 0;

                for (int i = 0; i < 81; i++) {
                    if (boardData.AllData.get(i).isQuestion) {
                        question++;

                        if (boardData.AllData.get(i).CurrentNumber > 0) {
                            filled++;
                        }
                    }
                }

                // Integer percentage of question cells filled, as in onSave.
                quest.per = (filled * 100) / question;
                conti.play_time = minute * 60 + seconds;

                prefsUtil.save(quest, datakey);

                prefsUtil.save(conti, Mkey);
                isSaving = false;

                // The callback runs on the save thread after isSaving is cleared.
                if (saveListener != null) {
                    saveListener.onFinish();
                }
            }
        }).start();
    }

    private void FinishBasicTech() {
    }

    /**
     * ブックマーク選択時
     */
    private void SelectBookMarkBack() {

        // Needs a bookmark strictly inside history and no busy or special mode.
        if(isSolved || isLoading || isSaving || isBasicTechMode || !IsBookmarkOK()){
            return;
        }

        isLoading = true;
        // The bookmarked snapshot is loaded as a deepcopy() and the bookmark cleared; history and
        // historyPosition stay as they were.
        boardData = history.get(bookmarkPosition).deepcopy();

        current = null;

        bookmarkPosition = 0;

        LoadBoard();

        CheckNumberButtons(false);

        SetUndoButton();
    }

    /**
     * 基本問題選択
     */
    private void SelectBasicTech() {
        // Basic techniques are offered only from difficulty 5, matching the menu item's enabled
        // state.
        if(questInfo.diff < 5){
            return;
        }
        doBasicTech();
    }

    /**
     * クリア画面でのアクション
     *
     * @param position
     * 0:SNS投稿
     * 3:アプリを評価する
     * 10:デフォルト広告に戻す
     * それ以外:ClearCallBackActionで処理
     */
    @Override
    public void SelectClearAction(int position) {
        // Clear-screen action, ignored while loading or saving.
        if (isLoading || isSaving) {
            return;
        }

        if (position == 0) {
            String work = StUtil.getLocalizeText(StUtil.STRING_SNS_TEXT);
            // The localized template is split on "%s" and the values are inserted between the
            // parts: "A%sB%sC%sD" gives A + difficulty + B + number + C + time + D. Daily quests
            // use the daily label instead of the difficulty.
            String[] ss = work.split("%s");
            String result = "";
            for (int i = 0; i < ss.length; i++) {
                if (i == 0) {
                    if (!questInfo.isDaily) {
                        result += ss[i] + diff_Name;
                    } else {
                        result += ss[i] + StUtil.getLocalizeText(StUtil.STRING_DAILY_CHALLENGE);

                    }
                } else if (i == 1) {
                    result += ss[i] + questInfo.number;
                } else if (i == 2) {
                    result += ss[i] + timerLabel.getText().toString();
                }else {
                    result += ss[i];
                }
            }
            try {
                // The text is URL-encoded as UTF-8 and appended to Util's share address, then
                // opened through the host.
                result = URLEncoder.encode(result, "UTF-8");
                String url = Util.URL_TWITTER + result;
                listener.OpenWeb_From_GamePlay(url);

                pref.getString(Util.KEY_SNS_BONUS, null);
                Util.getFormatterDateString(new Date());
            } catch (UnsupportedEncodingException e) {
            }

        } else if (position == 3) {
            listener.OpenWeb_From_GamePlay(Util.URL_REVIEW);
        } else if(position == 10){
            // Position 10 only restores the default ad.
            listener.Set_DefaultAd_GamePlay();
        } else {
            // Other positions go through ClearCallBackAction with the position as its code.
            LoadingStatus(true);
            clear_callback = position;
            ClearCallBackAction();
        }
    }

    /**
     * 確認ダイアログの後のアクション
     */
    public void ClearCallBackAction() {
        // Runs the action stored in clear_callback and hides the overlay first.
        LoadingStatus(false);

        if (clear_callback == 1) {

            // Leaving for the top screen may show an interstitial first.
            if (listener.Check_IntAd_GamePlay()) {
                listener.Show_Interstitial_GamePlay();
            }

            // Leaving is refused while a request or save is in flight; sendCoinData and
            // sendClearData keep isLoading set until their replies.
            if (isLoading || isSaving) {
                return;
            }
            releaseObj();
            listener.Go_Top_From_GamePlay();


        } else if (clear_callback == 2) {


            if (listener.Check_IntAd_GamePlay()) {
                listener.Show_Interstitial_GamePlay();
            }

            if (isLoading || isSaving) {
                return;
            }
            releaseObj();
            listener.SelectBack_GamePlay();

        } else if (clear_callback == 3) {
            // 何もしない
        } else if (clear_callback == 4) {

            // Replay hides the clear screen, shows the controls and resets with the save erased.
            clearView.setVisibility(View.INVISIBLE);
            ShowGameButtons(true);

            GameReset(false);
        } else if (clear_callback == 5) {
            clearView.setVisibility(View.INVISIBLE);
            ShowGameButtons(true);
            // Next hides the clear screen and loads the following quest.
            NextGame();

        } else if(clear_callback == 6){
            if (listener.Check_IntAd_GamePlay()) {
                listener.Show_Interstitial_GamePlay();
            }

            if (isLoading || isSaving) {
                return;
            }
            releaseObj();
            listener.SelectBack_GamePlay();
        }
    }

    /**
     * 次のゲームへ
     */
    private void NextGame() {


        // Moves to the next quest and rebuilds the board.
        clearView.setVisibility(View.INVISIBLE);

        if (!questInfo.isDaily) {
            // Regular quests move to the next number in the same pack, for example from 12 to 13,
            // on the QuestInfo object this view was given.
            questInfo.number++;
        } else {
            // Daily quests ask Util.DailyNextQuest, which gets a copy of the current quest.
            QuestInfo work = new QuestInfo().init();
            work.isDaily = questInfo.isDaily;
            work.diff = questInfo.diff;
            work.pack = questInfo.pack;
            work.number = questInfo.number;
            questInfo = Util.DailyNextQuest(work);
        }

        // The host learns of the new quest before the board is rebuilt.
        listener.SetQuestInfo_From_GamePlay(questInfo);

        questLabel.setText("Q:" + questInfo.number);

        if (!questInfo.isDaily) {
            header.SetTitle(diff_Name + " " + questInfo.pack);
        } else {
            header.SetTitle(StUtil.getLocalizeText(StUtil.STRING_DAILY_CHALLENGE) + " " + questInfo.number);

        }

        // The save key follows the new quest.
        keys = Util.GetSaveKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily);

        // Rebuilds with reset: on the main thread CreateBoardData runs GameReset(true) and loads
        // any saved progress of the new quest.
        CreateBoardData(true);
    }

    /**
     * ヒントを前に戻す
     */
    @Override
    public void SelectHintBack() {
        // Goes back one page; page 1 is the lower limit.
        if (!isHintMode) {
            return;
        }
        if (hint.cPage == 1) {
            return;
        }

        hint.cPage--;

        if (hint.cPage <= 0) {
            hint.cPage = 1;
        }
        SetHintPage();
    }


    /**
     * ヒントを次へ
     */
    @Override
    public void SelectHintNext() {
        // Goes forward one page, up to the last page.
        if (!isHintMode) {
            return;
        }
        if (hint.cPage == hintList.size()) {
            return;
        }

        hint.cPage++;
        if (hint.cPage >= hintList.size()) {
            hint.cPage = hintList.size();
        }

        SetHintPage();
    }

    /**
     * ヒントを閉じる
     */
    @Override
    public void SelectHintClose() {
        // Ends the hint view: markers are removed, the area paint is cleared and the controls
        // return. A change applied on the last page stays, since nothing here calls SelectUndo.
        if (!isHintMode) {
            return;
        }

        // Removing the markers means the next hint builds its own.
        hintLayer.removeAllViews();
        PaintHintArea(true);

        isHintMode = false;
        current = null;

        hintView.setVisibility(View.INVISIBLE);
        hintLayer.setVisibility(View.INVISIBLE);

        ShowGameButtons(true);

    }

    /**
     * ヒントを解法する
     */
    @Override
    public void SelectHintKaiho() {
        // Opens the explanation of the hint's technique through the host.
        if (!isHintMode) {
            return;
        }

        // Codes sent to the host: full house 0, hidden single 1, naked single 2, locked candidates
        // 3, hidden pairs 4, naked pairs 5, naked triples 6, hidden triples 7, X-wing 8.
        int techmode = 0;
        if (hint.method == HintData.HINT_METHOD.FULLHOUSE) {
            techmode = 0;
        } else if (hint.method == HintData.HINT_METHOD.HIDDENSINGLE) {
            techmode = 1;
        } else if (hint.method == HintData.HINT_METHOD.NAKEDSINGLE) {
            techmode = 2;
        } else if (hint.method == HintData.HINT_METHOD.LOCKEDCANDIDATES) {
            techmode = 3;
        } else if (hint.method == HintData.HINT_METHOD.HIDDENPAIRS) {
            techmode = 4;
        } else if (hint.method == HintData.HINT_METHOD.NAKEDPAIRS) {
            techmode = 5;
        } else if (hint.method == HintData.HINT_METHOD.NAKEDTRIPLES) {
            techmode = 6;
        } else if (hint.method == HintData.HINT_METHOD.HIDDENTRIPLES) {
            techmode = 7;
        } else if (hint.method == HintData.HINT_METHOD.XWING) {
            techmode = 8;
        }
        listener.Go_Kaiho_From_GamePlay(techmode);
    }


    /**
     * Timer task. It runs on the timer's thread and posts its work through handler, so the
     * counters and the label change on the main thread.
     */
    class TimerUpdateTask extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    // While loading the tick is dropped; once solved the timer cancels itself.
                    if (isSolved || isLoading) {
                        if (isSolved && timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        return;
                    }
                    // A paused game keeps the timer alive but does not count.
                    if (isPause) {
                        return;
                    }
                    seconds++;
                    // 59 seconds plus one tick gives 1 minute and 0 seconds.
                    if (seconds >= 60) {
                        minute++;
                        seconds -= 60;
                    }
                    timerLabel.setText(String.format("%02d", minute) + " : " + String.format("%02d", seconds));
                }
            });
        }
    }

    public void CloseInterstitial(){

    }
}
