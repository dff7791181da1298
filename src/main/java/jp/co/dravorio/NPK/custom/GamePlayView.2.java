package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import jp.co.dravorio.NPK.activity.MainActivity;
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

public class GamePlayView extends LinearLayout implements HeaderDelegate, GameButtonDelegate, NumberButtonDelegate,
        BoadButtonDelegate, DialogViewDelegate, MenuDelegate, ClearDelegate , HintViewDelegate{
    /*delegate*/
    private GamePlayViewDelegate listener = null;
    /*ShowDialog*/
    public static int DL_BOOKMARK_ADD = 3000;
    public static int DL_NETWORK_ERROR01 = 3001;
    public static int DL_NETWORK_ERROR02 = 3002;
    public static int DL_NETWORK_ERROR03 = 3003;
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

    /*view*/
    private Header header;
    private HintView hintView;
    private DialogView dialogView;
    private MenuView menu;
    private ClearView clearView;
    private GameButton memoButton, chekButton, hintButton, candiButton, resetButton, undoButton, deleteAllcandiButton, deleteButton;
    private NumberButton nb01, nb02, nb03, nb04, nb05, nb06, nb07, nb08, nb09;
    private TextView timerLabel;

    /*data*/
    private SaveKey keys;
    private List<BoardData> history = new ArrayList<>();
    private BoardData boardData;
    private QuestInfo questInfo;
    private Squire current;
    private HintData hint;
    private List<Squire> HintcandiList = new ArrayList<>();
    private List<String> hintList = new ArrayList<>();
    private boolean isContinuousMode = false;
    private int ContinuousNumber = 0;
    private int historyPosition = 0;
    private int bookmarkPosition = 0;
    private boolean isHintMode = false;
    private boolean isLoading = false;
    private boolean isSaving = false;
    private boolean isSolved = false;
    private boolean isSolvedLoad = false;
    private boolean isMemoMode = false;
    private boolean isBasicTechMode = false;
    private String diff_Name = "";
    private int clear_callback = 0;

    /*AUTOSAVE*/
    interface SaveListener
    {
        void onFinish();
    }

    /*timer*/
    private Timer timer;
    private int minute = 0;
    private int seconds = 0;
    private GamePlayView.TimerUpdateTask timerTask;
    private Handler UIHandler = new Handler();
    /**
     * The old Timer is cancelled first. Otherwise two timers would tick the same minute and
     * seconds counters.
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
        // The first tick runs with no delay, then repeats every 1000 ms.
        timer.schedule(timerTask, 00,1000);
        String text = "";
        text += String.format("%02d",minute) + " : " + String.format("%02d",seconds);
        timerLabel.setText(text);
    }
    public void SetQuestInfo(QuestInfo questInfo){
        this.questInfo = questInfo;
        Log.d(TAG_GAME, "d:"+this.questInfo.diff+" p:"+this.questInfo.pack+" n:"+this.questInfo.number);
    }

    /*util*/
    private  PrefsUtil prefsUtil;
    private Context ctx;
    public static String TAG_GAME = "GAME";

    /**
     * Every editing button follows isSolved: all are disabled on a solved board and enabled
     * otherwise.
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
    private void CheckNumberButtons(boolean isPlayed){
        int countNumber;
        // A digit placed 9 times on the board is used up, and its number button is disabled.
        for(int i = 1; i <10; i++){
            countNumber = 0;
            for(int q =0; q <81; q++){
                if(boardData.AllData.get(q).CurrentNumber == i){
                    countNumber ++;
                }
                // Counting stops at 9, since more occurrences do not change the result.
                if(countNumber >= 9){
                    break;
                }
            }
            if(countNumber >= 9){
                // The sound plays only when a button that was still available becomes used up.
                // isPlayed keeps it to one sound per call, even if several digits finish together.
                if(isNumberAvailable(i-1)){
                    if(!isPlayed){
                        isPlayed = true;
                        listener.GamePlaySound(MainActivity.SOUND_ID_CHARIN);
                    }
                }
                SetNumberStatus(i-1,false);
                // Continuous mode ends when its own digit is used up, and all number buttons leave
                // the continuous state.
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

    @Override
    public void SelectBack() {
        if(!isLoading && !isSaving){
            // A board opened in the already-solved state is left without saving.
            if(isSolvedLoad){
                releaseObj();
                listener.SelectBack_GamePlay();
            }else {
                // While the clear screen is shown, back acts like clear callback 6 instead of
                // saving.
                if(isSolved == true && clearView.getVisibility() != View.INVISIBLE){
                    Log.d(TAG_GAME, "back3");
                    clear_callback = 6;
                    ClearCallBackAction();
                }else {
                    if (menu.getVisibility() == View.INVISIBLE) {
                        if (!isLoading && !isSaving) {
                            /*Back => Save ->BacktoTitle*/
                            LoadingStatus(true);
                            // Leaving goes through a save first. The loading state blocks further
                            // input until the save listener fires.
                            TaskSaveStart(new SaveListener() {
                                public void onFinish() {
                                    // onFinish is followed by a post to UIHandler, so the view
                                    // work runs on the Handler's thread.
                                    UIHandler.post(new Runnable() {
                                        public void run() {
                                           // releaseObj clears UIHandler and the listeners, so it
                                           // must run inside the posted Runnable. It must also run
                                           // before leaving, never before the post.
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

    @Override
    public void SelectHeaderMenu() {
        // The menu stays closed while solved, loading, saving, hinting, in basic-tech mode or on
        // the clear screen. Only the header menu button is reset.
        if(isSolved || isLoading || clearView.getVisibility()==View.VISIBLE || isSaving == true || isHintMode || isBasicTechMode){
            header.MenuButton(true);
        }else {
            // Menu item 2 is disabled when the bookmark is at the first or the newest history
            // entry.
            if(bookmarkPosition == 0 || bookmarkPosition == history.size()-1){
                menu.setStatus(2, false);
            }else{
                menu.setStatus(2, true);
            }
            // Menu item 3 is enabled only for difficulty 5 and above.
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
        // Menu actions are ignored while loading, saving or in basic-tech mode. Each Select method
        // applies its own further checks.
        if (isLoading || isSaving || isBasicTechMode) return;
        /*Menu ButtonItem*/
        switch (position){
            case 0: //Setting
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
                                    // The loading state is cleared before the exit dialog, because
                                    // exiting still has to be confirmed there.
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
    /**
     * Unlike most actions, this does not check isSolved, so exit is offered on a solved board as
     * well.
     */
    private void SelectAppFinish(){
        if (isLoading || isHintMode || isBasicTechMode) return;
        ShowDialog(DL_APP_FINISH);
    }
    private void onSave(){
        // Only a complete 9x9 board of 81 cells is saved. A missing or partial board is skipped.
        if (boardData.AllData == null) return;
        if (boardData.AllData.size() != 81) return;
        // A save already in progress, or a solved puzzle, is not saved again.
        if (isSaving || isSolved) return;
        // The flag is set before the worker thread starts so that a second call returns at once.
        // The runnable clears it at its end, on the worker thread.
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
                // Each cell stores its number and its memo digits joined into one string, in board
                // order 0..80.
                for (int i = 0; i < 81; i++) {
                    Squire squire = boardData.AllData.get(i);
                    number.add(squire.CurrentNumber);
                    List memo = squire.Memo;
                    String MemStr = "";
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
                // Share of question cells already filled, truncated by integer division. For
                // example, 31 filled of 60 question cells gives 51.
                playData.per = filled * 100 / question;
                // Play time is stored in whole seconds. For example, 2 minutes 5 seconds is saved
                // as 125.
                saveData.play_time = minute * 60 + seconds;
                prefsUtil.save(playData, playKey);
                prefsUtil.save(saveData, saveKey);

                isSaving = false;
            }
        };
        thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Detaches every child listener and stops the timer, then drops the board, history and
     * helpers. After this call the view cannot be used for play again.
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
        // Nulling the handler means no Runnable can be posted from this view afterwards.
        UIHandler = null;
    }

    private void SelectHint(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
        /*hint*/
        doHint();
    }
    private void SelectNote(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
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
    private void SelectUndo(){
        // Undo and redo stay available in hint mode, unlike the other board actions.
        if(isSolved || isLoading || isSaving || isBasicTechMode) return;
        if(IsUndoOK()){
            historyPosition--;
            // isLoading is set before LoadBoard, so input is ignored while the board is rebuilt.
            isLoading = true;
            // historyPosition is 0 at the newest history entry and goes negative when stepping
            // back, so the index is (size-1)+historyPosition. With 5 entries and historyPosition
            // -2 this loads entry 2. The entry is deep-copied so that later edits to boardData
            // leave the stored history entry untouched.
            boardData = history.get((history.size()-1)+historyPosition).deepcopy();
            current = null;
            LoadBoard();
            CheckNumberButtons(false);
            SetUndoButton();
        }
    }
    private void SelectRedo(){
        if(isSolved || isLoading || isSaving || isBasicTechMode) return;
        // Redo moves historyPosition one step toward 0. With 5 entries and historyPosition -2, num
        // is 3 and the next load uses index 5-1-1 = 3.
        int num = history.size()+historyPosition;
        // Redo needs at least two entries and a position inside the list, so it never steps past
        // the newest entry.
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
    private void SelectReflesh(){
        // Reset is offered even on a solved board and during a save. Only loading, hint and
        // basic-tech modes block it.
        if(isLoading || isHintMode || isBasicTechMode) return;
        /*reflesh board*/
        ShowDialog(DL_GAME_RESET);
    }
    private void SelectDelete(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
        // Delete is entered as number 0, which clears the selected cell.
        SelectNumber(0);
    }
    private void SelectDeleteAllNotes(){
        if(isSolved || isLoading || isHintMode || isSaving || isBasicTechMode) return;
        /*set All delete Candi*/
        isLoading = true;
        // The whole cell list is replaced. The selection is cleared on both the view and the
        // board, so no stale cell stays selected.
        List<Squire> candidata = deleteAllCandiList();
        boardData.AllData = candidata;
        current = null;
        boardData.current = null;
        LoadBoard();
        CheckNumberButtons(false);
        checkSolved(false);
        // The cleared-notes board is recorded as a new history entry, so it can be undone.
        AddHistory(true);
        SetUndoButton();
    }

    /**
     * Ids not listed here show no dialog.
     */
    private void ShowDialog(int num){
        if(num == DL_BOOKMARK_ADD){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, StUtil.getLocalizeText(StUtil.STRING_BOOKMARK_TEXT), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_NETWORK_ERROR01 || num == DL_NETWORK_ERROR02 || num == DL_NETWORK_ERROR03){
            String text = "";
            // The network error text is Japanese only when the device language is Japanese, and
            // English otherwise.
            if(Util.GetLanguagesCode() == Util.LANG_ID_JP){ text = "ネットワークに接続できませんでした。\n電波状況をご確認ください。"; }else{ text = "Network Error."; }
            dialogView.SetValue(DialogView.DIALOG_TYPE_C, text, num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_APP_FINISH){
            dialogView.SetValue(dialogView.DIALOG_TYPE_A, StUtil.getLocalizeText(StUtil.STRING_GAME_APP_FINISH02), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_RELOAD){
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
     * Only DL_OK_DIALOG uses a caller-supplied text. Any other id is ignored here.
     */
    private void ShowDialog(int num, String choiseStr){
        if(num == DL_OK_DIALOG){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, choiseStr, num);
            dialogView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dialog ids handled here take an integer argument. Ids other than DL_CHECK01, DL_CHECK02 and
     * DL_ALLCANDI02 show nothing.
     */
    private void ShowDialog_Param(int num, int param){
        if(num == DL_CHECK01){
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, StUtil.getLocalizeText(StUtil.STRING_CHECKTEXT01), num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_CHECK02){
            String text = StUtil.getLocalizeText(StUtil.STRING_CHECKTEXT02);
            // The text's "%s" placeholder is replaced with the numeric parameter as plain text.
            text = text.replace("%s",""+param);
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, text, num);
            dialogView.setVisibility(View.VISIBLE);
        }else if(num == DL_ALLCANDI02){
            String text = StUtil.getLocalizeText(StUtil.STRING_COIN_CHECKTEXT02);
            // Same substitution as above: "%s" becomes the parameter.
            text = text.replace("%s",""+param);
            dialogView.SetValue(dialogView.DIALOG_TYPE_B, text, num);
            dialogView.setVisibility(View.VISIBLE);
        }
    }

}
