package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import jp.co.dravorio.NPK.activity.MainActivity;
import jp.co.dravorio.NPK.util.BoardData;
import jp.co.dravorio.NPK.util.QuestInfo;
import jp.co.dravorio.NPK.util.Squire;
import jp.co.dravorio.NPK.util.Util;

/**
 * Sudoku game screen view.
 */
public class GamePlayView extends LinearLayout implements HeaderDelegate,
        GameButtonDelegate, NumberButtonDelegate, BoadButtonDelegate,
        DialogViewDelegate, MenuDelegate, ClearDelegate, HintViewDelegate {
    public static String TAG_GAME = "GAME";

    private GridLayout board;
    private GameButton candiButton;
    private GameButton chekButton;
    private GameButton deleteAllcandiButton;
    private GameButton deleteButton;
    private GameButton hintButton;
    private GameButton memoButton;
    private GameButton resetButton;
    private GameButton undoButton;
    private NumberButton nb01;
    private NumberButton nb02;
    private NumberButton nb03;
    private NumberButton nb04;
    private NumberButton nb05;
    private NumberButton nb06;
    private NumberButton nb07;
    private NumberButton nb08;
    private NumberButton nb09;
    private GamePlayViewDelegate listener = null;
    private float scale;
    private Context ctx;
    private int cell_size = 0;
    private BoardData boardData;
    private List<BoardData> history = new ArrayList<BoardData>();
    private QuestInfo questInfo;
    private boolean isContinuousMode = false;
    private int ContinuousNumber = 0;
    private int historyPosition = 0;
    private boolean isLoading = false;
    private boolean isSolved = false;
    private boolean isBasicTechMode = false;
    private int np_type = 0;
    private Handler UIHandler = new Handler();

    /**
     * Clear the candidate memos of all empty cells.
     *
     * @return List<Squire> (all cells, cleared memos applied)
     */
    private List<Squire> deleteAllCandiList() {
        // The Squire objects collected here are the board's own instances, so their memos are
        // cleared in place on boardData as well as in the returned list.
        List<Squire> LIC_LIST = new ArrayList<Squire>();
        for (int i = 0; i < 81; i++) {
            // Only editable cells that are still empty get their memos cleared. Filled cells and
            // given clues keep theirs.
            if (boardData.AllData.get(i).isQuestion
                    && boardData.AllData.get(i).CurrentNumber == 0) {
                // Each cleared cell gets its own new list of nine zeros, not the list shared at
                // board creation.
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

        List<Squire> DAC_LIST = new ArrayList<Squire>();
        List<Squire> LINE = boardData.AllData;
        // Builds the result in board order, 81 entries. Each cleared cell's entry comes from
        // LIC_LIST, and every other cell comes from the current board. When nothing was cleared,
        // this is the board as it stands.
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

    @Override
    public void InputNumber(int number) {
        // With no cell selected, pressing a digit toggles continuous mode. Pressing the active
        // digit again turns it off, and a different digit switches to it.
        if (current == null) {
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
                // A blank Squire carrying only the digit is painted, so cells holding that digit
                // are highlighted without selecting any cell.
                Squire s_no = new Squire().init();
                s_no.CurrentNumber = number;
                Paint(s_no);
                listener.GamePlaySound(MainActivity.SOUND_ID_PI);
            }
        } else {
            // With a cell selected, continuous mode still only toggles. A digit is entered into
            // the cell only when continuous mode is off.
            if (isContinuousMode == true) {
                if (ContinuousNumber == number) {
                    for (int n = 0; n < 9; n++) {
                        SetNumberContinuous(n, number, false);
                    }
                    ContinuousNumber = 0;
                    // Leaving continuous mode also drops the selection, so the next digit press
                    // starts fresh.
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
        // Board data is parsed off the UI thread. Every view call below is posted through
        // UIHandler, because views must only be touched on the thread that created them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // History and boardData are replaced before parsing, so any code reading them
                // while the thread runs sees an empty board, not the previous puzzle.
                history = new ArrayList<BoardData>();

                List<Squire> AllData = new ArrayList<Squire>();
                boardData = new BoardData().init(AllData, null);


                String[] answer = null;
                String[] question = null;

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


                // This single list instance is assigned as Memo to all 81 cells. Editing it in
                // place would change every cell, so code that clears memos assigns a fresh list
                // instead, as deleteAllCandiList does.
                List<Integer> memo = new ArrayList<Integer>();
                for (int m = 0; m < 9; m++) {
                    memo.add(0);
                }

                int i_x = 0;
                int i_y = 0;
                // Both strings must hold at least 81 single-digit characters in row-major order. A
                // shorter string throws an out-of-bounds exception, and a non-digit other than "."
                // in the question throws NumberFormatException.
                for (int i = 0; i < 81; i++) {
                    int Block = Util.GetBlockNumber(i_x, i_y);

                    int ANS_num = 0;
                    int QES_num = 0;
                    boolean isQuestion = false;
                    // "." marks a cell the player must fill. It starts at 0 and is flagged
                    // isQuestion, meaning editable. Any digit is a given clue, and its number is
                    // fixed.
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

                    // Walks columns 0..8 and wraps to the next row, so cell i has column i % 9 and
                    // row i / 9. For example, i = 10 gives column 1, row 1.
                    i_x++;
                    if (i_x > 8) {
                        i_x = 0;
                        i_y++;
                    }
                }

                boardData.AllData = AllData;

                // The freshly built board becomes the first undo snapshot. It is not saved,
                // because check is false.
                AddHistory(false);

                UIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SetBoardButton();

                        // Only a fresh start resets the game and sends the start log. Otherwise
                        // the built board is shown as it is.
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

        Typeface tf_question = Typeface.createFromAsset(ctx.getAssets(),
                "TT0005M.ttf");
        Typeface tf_answer = Typeface.createFromAsset(ctx.getAssets(),
                "TT0001M.ttf");

        // This reads the laid-out size, so it is only meaningful after the board has been
        // measured. Before layout both values are 0.
        int gv_width = board.getWidth();
        int gv_height = board.getHeight();
        for (int y = 0; y < 9; y++) {
            for (int x = 0; x < 9; x++) {
                int idx = y * 9 + x;
                BoadButton boadButton = new BoadButton(ctx);
                Squire number = boardData.AllData.get(idx);
                boadButton.SetBoardButtonListener(this);
                // The tag is offset by 100, so cell 0 is tagged 100 and cell 80 is tagged 180.
                boadButton.setTag(idx + 100);
                boadButton.Init(number, isAreaEmphasis, isSameEmphasis, scale);
                // Editable cells use the answer font, and given clues use the question font, so
                // the two read differently.
                if (number.isQuestion) {
                    boadButton.SetFontStyle(tf_answer);
                } else {
                    boadButton.SetFontStyle(tf_question);
                }

                // When the board area is taller than it is wide, the last row takes the extra
                // height so the grid fills the area. For example, width 900, height 920 and cell
                // 100 give a last-row height of 120. A wider-than-tall area gives the last row
                // less than cell_size.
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

        // These refresh steps run after the cells and number pad exist, since they read the new
        // buttons.
        getBoardPosition();
        TimerReset();
        checkLoadData();
        SetSolvedButtons();
        CheckNumberButtons(true);
        SetUndoButton();
        LoadingStatus(false);
        listener.Set_Interstitial_GamePlay();
    }

    private void AddHistory(boolean check) {
        // Keeps only the first history.size() + historyPosition snapshots, so a negative
        // historyPosition (an undo offset) drops the redo entries past it. For example, with 5
        // snapshots and position -2, 3 are kept and the new one becomes the 4th. The position then
        // resets to 0, meaning "at the newest".
        BoardData m_BoardData = boardData.deepcopy();

        List<BoardData> newHistory = new ArrayList<BoardData>();
        List<BoardData> oldData = history;
        // The bound is re-evaluated each pass, but oldData is not modified inside the loop, so it
        // stays fixed.
        for (int i = 0; i < oldData.size() + historyPosition; i++) {
            newHistory.add(oldData.get(i));
        }
        history = newHistory;
        // A deep copy is stored so that later edits to boardData do not change saved undo states.
        history.add(m_BoardData);
        historyPosition = 0;

        if (check) {
            onSave();
        }
    }

    /**
     * Expects a 0-based digit index. Values outside 0..8 match no case and return false.
     */
    boolean isNumberAvailable(int Number) {
        boolean isAvable = false;
        switch (Number) {
            case 0:
                // np_type 1 maps digit index 0..8 straight to nb01..nb09. Any other value swaps
                // the top and bottom rows of the pad, so index 0 (digit 1) uses nb07 and index 6
                // (digit 7) uses nb01, while the middle row nb04..nb06 is the same in both
                // layouts. SetNumbers, SetNumberStatus, SetNumberContinuous and SetNumberMemo
                // repeat this mapping and must stay in step with it.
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
     * Labels the pad button for digit idx + 1 according to the np_type layout. np_type must be
     * read before this is called.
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

    private Squire current;

    @Override
    public void SelectBoad(Squire s) {
        // Taps are ignored while the puzzle is solved, loading, or in basic-technique mode.
        if (isSolved || isLoading || isBasicTechMode) {
            return;
        }
        if (this.current == null) {
            // Only editable cells become current. Tapping a given clue just repaints the highlight
            // and keeps the previous selection.
            if (s.isQuestion) {
                this.current = s;
                if (isContinuousMode) {
                    // In continuous mode, selecting a cell immediately enters the active digit.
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
                // Tapping the selected cell again deselects it, except in continuous mode, where
                // it re-enters the active digit instead.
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
     * Hides the controls with INVISIBLE rather than GONE, so the layout keeps their space and does
     * not shift.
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

    private void LoadBoard() {
        // Assumes the board has exactly 81 child cells, added in row-major order. Each cell is
        // reset before the current Squire is applied, so no stale number or memo stays.
        for (int i = 0; i < 81; i++) {
            BoadButton button = (BoadButton) board.getChildAt(i);
            button.ResetNumber();
            button.SetNumber(boardData.AllData.get(i));
        }
        // Repainting with current restores the highlight of the selection, which may be null.
        Paint(current);
    }
}
