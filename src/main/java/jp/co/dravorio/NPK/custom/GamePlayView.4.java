package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.API;
import jp.co.dravorio.NPK.util.BoardData;
import jp.co.dravorio.NPK.util.PrefsUtil;
import jp.co.dravorio.NPK.util.QuestInfo;
import jp.co.dravorio.NPK.util.QuestPlayData;
import jp.co.dravorio.NPK.util.Squire;
import jp.co.dravorio.NPK.util.Util;

public class GamePlayView extends LinearLayout
        implements HeaderDelegate, GameButtonDelegate, NumberButtonDelegate, BoadButtonDelegate, DialogViewDelegate, MenuDelegate, ClearDelegate, HintViewDelegate {

    private Context ctx;
    private GamePlayViewDelegate listener = null;

    //Data
    private Squire current;
    private GridLayout board;
    private BoardData boardData;
    private List<BoardData> history = new ArrayList<BoardData>();
    private boolean isContinuousMode = false;
    private int ContinuousNumber = 0;
    private int historyPosition = 0;
    private int bookmarkPosition = 0;

    //Flag
    private boolean isHintMode = false;
    private boolean isLoading = false;
    private boolean isConti = false;
    private boolean isSolved = false;
    private boolean isMemoMode = false;
    private boolean isPause = false;
    private int clear_callback = 0;
    public static String TAG_GAME = "GAME";

    //Object
    private GameButton undoButton;
    private GameButton deleteButton;
    private ClearView clearView;
    private SharedPreferences pref;
    private PrefsUtil prefsUtil;
    private QuestInfo questInfo;
    public static int DL_NETWORK_ERROR01 = 3001;
    public static int DL_NETWORK_ERROR03 = 3003;

    /**
     * Recolours all 81 board buttons. Cells are sorted into three lists: arrSame, for cells
     * showing or memoing the highlighted number, gets the same-number style; arrArea, for the row,
     * column and block of the selected question cell, gets the area style; arrAllNum is reset.
     * Resets run after highlights, and each cell lands in exactly one list, so a reset never
     * overwrites a highlight. The cursor and the wrong-number marks are applied last so they win
     * over everything else.
     */
    private void Paint(Squire sameSquare) {
        int arrAllNumCount = 0;
        List<Integer> arrSame = new ArrayList<Integer>();
        List<Integer> arrArea = new ArrayList<Integer>();
        List<Integer> arrAllNum = new ArrayList<Integer>();
        // With no selection, highlighting comes either from sameSquare or, in continuous mode,
        // from ContinuousNumber. Hint mode suppresses the continuous-number highlight.
        if (current == null) {
            if (sameSquare != null) {
                for (int i = 0; i < 81; i++) {
                    if (boardData.AllData.get(i).CurrentNumber == sameSquare.CurrentNumber && boardData.AllData.get(i).CurrentNumber > 0) {
                        arrSame.add(boardData.AllData.get(i).index);
                    } else if (sameSquare.CurrentNumber > 0 && boardData.AllData.get(i).isMemo && boardData.AllData.get(i).Memo.contains(sameSquare.CurrentNumber)) {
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
            // In hint mode, the selected cell's row, column and block go into arrAllNum and are
            // reset rather than area-highlighted.
            if (isHintMode) {
                for (int i = 0; i < 81; i++) {
                    if ((current.isQuestion && (boardData.AllData.get(i).column == current.column)) |
                            (current.isQuestion &&
                                    (boardData.AllData.get(i).row == current.row)) |
                            (current.isQuestion &&
                                    (boardData.AllData.get(i).block == current.block))
                            ) {
                        arrAllNum.add(boardData.AllData.get(i).index);
                        if (boardData.AllData.get(i).column == current.column && boardData.AllData.get(i).row == current.row && boardData.AllData.get(i).block == current.block) {
                            // arrAllNumCount ends up as the index of the selected cell itself. It
                            // stays 0 if that cell is never matched, and the cursor code below
                            // then targets cell 0.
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
            for (int i = 0; i < 81; i++) {
                arrAllNum.add(boardData.AllData.get(i).index);
            }
        }

        // Outside continuous mode, arrSame is non-empty only when sameSquare is non-null, so
        // sameSquare.CurrentNumber is never reached with a null sameSquare here.
        if (!isContinuousMode) {
            for (int i = 0; i < arrSame.size(); i++) {
                int j = arrSame.get(i);
                ((BoadButton) board.getChildAt(j)).SameNumber(sameSquare.CurrentNumber, isHintMode);
            }
        } else {
            if (sameSquare != null) {
                for (int i = 0; i < arrSame.size(); i++) {
                    int j = arrSame.get(i);
                    // An empty selected cell in continuous mode highlights the continuous number
                    // instead of 0.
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
        RemoveCursol();

        // The area highlight and cursor are drawn only for a selected question cell. Outside hint
        // mode, continuous mode shows no cursor. In hint mode under continuous mode, the cursor
        // uses current.index directly.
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
        CheckWrong();
    }

    /**
     * Marks every filled cell whose value also appears in another filled cell it is checked
     * against. The labelled continue skips the rest of the inner loop for empty cells and stops
     * cell i at its own position. As a result, each cell is compared only with cells that come
     * before it in AllData, and both members of a clashing pair are marked. Empty cells (value 0)
     * are never marked.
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
     * For hints, returns a copy of the board in which every empty question cell is replaced by a
     * memo cell listing its candidates. Any value present in the cell's row, column or block is
     * zeroed in its slot. For example, with 3 and 7 among the peers, the memo is
     * [1,2,0,4,5,6,0,8,9]. Without hints, it returns a plain deep copy. Either way the caller
     * receives copies, and the live board is not altered.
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
                for (int j = 0; j < 9; j++) {

                    candiNums.add(j + 1);
                }
                for (int j = 0; j < 81; j++) {
                    if ((one.column == boardData.AllData.get(j).column) |
                            (one.row == boardData.AllData.get(j).row) |
                            (one.block == boardData.AllData.get(j).block)) {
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

            List<Squire> c = boardData.deepcopy().AllData;

            // Merges the candidate cells back into index order. Cells with no candidate entry come
            // from the deep copy c.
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

            tempCandiList = boardData.deepcopy().AllData;
            return tempCandiList;
        }

    }

    /**
     * A bookmark is usable only when it sits strictly between the first and last history entries.
     */
    boolean IsBookmarkOK() {
        if (history.size() > 1 && bookmarkPosition < history.size() - 1 && bookmarkPosition > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * historyPosition is an offset from the end of history, so historyPosition + history.size() is
     * the absolute entry. Redo is possible only while the offset is negative, which means at least
     * one undone step lies ahead.
     */
    boolean IsRedoOK() {
        if (history.size() > 1 && historyPosition + history.size() >= 0 && historyPosition + history.size() < history.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Undo needs an entry before the current one. In continuous mode one more entry is required,
     * so with isConti the first two entries can never be undone past.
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
     * After solving, the buttons are left as SetSolvedButtons arranged them, and only the loading
     * flag is released.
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
        // The result is not used. The call only evaluates the redo condition.
        IsRedoOK();
        this.isLoading = false;
    }

    /**
     * Entry point for a number-pad tap. Returns without effect when no cell is selected, the cell
     * is a given, the puzzle is solved or a previous tap is still being handled. isLoading is
     * raised here and lowered only in SetUndoButton, so every path that gets past this guard has
     * to reach SetUndoButton or input stays blocked.
     */
    private void SelectNumber(int num) {
        if (current == null || !current.isQuestion || isSolved || isLoading) {
            return;
        }
        isLoading = true;
        List<Squire> changedSquire = new ArrayList<Squire>();
        if (!isMemoMode) {
            // Tapping the number already in the cell clears it to 0 instead of writing it again.
            if (current.CurrentNumber == num) {
                current.CurrentNumber = 0;
            } else {
                current.CurrentNumber = num;
            }
            // A cell holds either a value or memos, never both. Writing a value resets its memo
            // list to nine zeros.
            if (current.isMemo) {
                current.isMemo = false;
                List<Integer> lstMemo = new ArrayList<Integer>();
                for (int i = 0; i < 9; i++) {
                    lstMemo.add(0);
                }
                current.Memo = lstMemo;
            }
            // Strips the entered digit from the memos of every question cell that shares a column,
            // row or block with the current cell. The bitwise | evaluates all three comparisons,
            // but the result is the same as with ||.
            for (int i = 0; i < 81; i++) {
                if ((current.column == boardData.AllData.get(i).column) |
                        (current.row == boardData.AllData.get(i).row) |
                        (current.block == boardData.AllData.get(i).block)) {
                    if (boardData.AllData.get(i).isQuestion) {
                        if (boardData.AllData.get(i).isMemo) {
                            List<Integer> lstMemo = new ArrayList<Integer>();
                            boolean isChanged = false;
                            for (int j = 0; j < 9; j++) {
                                // When the cell was just cleared, CurrentNumber is 0 and matches
                                // every empty memo slot. Those peers are then marked changed even
                                // though their memo content stays the same.
                                if (boardData.AllData.get(i).Memo.get(j) == current.CurrentNumber && boardData.AllData.get(i).index != current.index) {
                                    lstMemo.add(0);
                                    isChanged = true;
                                } else {
                                    lstMemo.add(boardData.AllData.get(i).Memo.get(j));
                                }
                            }
                            if (isChanged) {
                                // This is the cell object already in AllData, not a copy. The new
                                // memo list is applied in place, and changedSquire only records
                                // which indexes to substitute below.
                                Squire a = boardData.AllData.get(i);
                                a.Memo = lstMemo;

                                changedSquire.add(a);
                            }
                        }
                    }
                }
            }
        } else {
            // In memo mode, entering a memo clears the cell's value. Memo is a fixed list of nine
            // slots in which slot j holds j+1 or 0. For example, toggling 4 sets slot 3 to 4 or
            // back to 0, and num 0 empties all nine slots.
            current.isMemo = true;
            current.CurrentNumber = 0;
            List<Integer> lstMemo = new ArrayList<Integer>();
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

        // Rebuilds AllData in index order from the changed peers, the current cell and the
        // untouched cells. This relies on AllData.get(i).index == i, an assumption the rest of
        // this class also makes when it uses indexes as board child positions.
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
                        Squire b = current;
                        c.add(b);
                    } else {
                        c.add(a.get(i));
                    }
                }
            } else {
                if (i == current.index) {
                    Squire b = current;
                    c.add(b);
                } else {
                    c.add(a.get(i));
                }
            }
        }
        boardData.AllData = c;
        boardData.current = current;
        // The board is redrawn and number buttons refreshed before checkSolved, so a solving move
        // is already shown when the clear sequence starts. History is recorded last, so the
        // snapshot includes this move.
        LoadBoard();
        CheckNumberButtons(false);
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
        AddHistory(true);
        SetUndoButton();
    }

    /**
     * Solved means every cell's value equals its AnswerNumber, which includes the givens. isSolved
     * makes this run at most once per game. With isTw the buttons switch to the solved state but
     * the clear sequence is not started.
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
            // The 500 ms delay lets the last move show on the board before the clear view appears.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    onSolved();
                }
            }, 500);
        }
    }

    /**
     * Pauses play, hides the game buttons and shows the clear view with loading active. Saving
     * starts on a worker thread while the coin upload runs, so neither waits for the other.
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
     * quests and otherwise ends loading. When true, success grants the SNS bonus. Each path shows
     * its own network error dialog on failure. The listener runs on whatever thread API uses to
     * deliver responses.
     */
    private void sendCoinData(final int userID, final int coinData, final boolean isTW) {
        Log.d(TAG_GAME, "sendCoinData");
        isLoading = true;
        API api = new API();
        api.sendCoinData(userID, coinData, new API.ResponseListener() {
            public void receivedata(boolean isSuccess, Object date, Object data) {
                if (isSuccess) {
                    isLoading = false;
                    if (!isTW) {
                        if (questInfo != null) {
                            if (!questInfo.isDaily) {
                                sendClearData(userID, questInfo.diff, questInfo.pack);
                            } else {
                                LoadingStatus(false);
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
     * Runs off the UI thread. It marks the quest cleared, drops the saved in-progress game and the
     * continue data, and stores a play record at 100 percent, so the quest no longer offers
     * resuming.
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


}
