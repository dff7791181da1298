package jp.co.dravorio.NPK.custom;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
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

/**
 * ゲームプレイ画面<br>
 *
 */
public class GamePlayView extends LinearLayout implements
        HeaderDelegate, GameButtonDelegate, NumberButtonDelegate,
        BoadButtonDelegate, DialogViewDelegate, MenuDelegate, ClearDelegate, HintViewDelegate {

    public static int DL_BOOKMARK_ADD = 3000;
    public static int DL_RELOAD = 3018;

    private Handler handler = new Handler();
    private Handler UIHandler = new Handler();

    private SaveKey keys;
    private SharedPreferences pref;
    private PrefsUtil prefsUtil;

    private boolean isPause = false;
    private boolean isBasicTechMode = false;

    private TextView questLabel;
    private TextView timerLabel;
    private Timer timer;

    private int minute = 0;
    private int seconds = 0;

    private int bookmarkPosition = 0;

    private String diff_Name = "";
    private int clear_callback = 0;

    private Header header;
    private GamePlayViewDelegate listener = null;

    private List<BoardData> history = new ArrayList<BoardData>();

    private boolean isMemoMode = false;

    private boolean isContinuousMode = false;
    private boolean isHintMode = false;

    private boolean isLoading = false;
    private boolean isConti = false;
    private boolean isSaving = false;
    private boolean isSolved = false;

    private BoardData boardData;

    private Squire current;

    private QuestInfo questInfo;

    private ClearView clearView;
    private MenuView menu;

    private RelativeLayout hintLayer;

    private HintView hintView;

    private int historyPosition = 0;

    private GridLayout board;
    private HintData hint;

    private List<String> hintList = new ArrayList<String>();

    /**
     * リセット保存<br>
     */
    private void ResetSave() {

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


        if (listener.Check_IntAd_GamePlay()) {
            listener.Show_Interstitial_GamePlay();
        }


        if (!isCallBack) {
            ResetSave();
        }
        listener.Set_DefaultAd_GamePlay();

        isLoading = true;
        historyPosition = 0;
        bookmarkPosition = 0;

        isConti = false;
        isContinuousMode = false;
        isMemoMode = false;
        isSolved = false;

        isPause = false;

        current = null;

        List<Squire> c = new ArrayList<Squire>();
        List<Squire> list = boardData.AllData;
        // The board is always 81 cells; only cells marked isQuestion are blanked, so the given
        // clues survive the reset.
        for (int i = 0; i < 81; i++) {
            Squire s = list.get(i);
            if (s.isQuestion) {
                s.CurrentNumber = 0;
            }
            if (s.isMemo) {
                s.isMemo = false;
                // Memo holds one slot per digit 1 to 9, so a cleared memo is nine zeros.
                List<Integer> M = new ArrayList<Integer>();
                for (int j = 0; j < 9; j++) {
                    M.add(0);
                }
                s.Memo = M;
            }
            c.add(s);
        }
        boardData.AllData = c;

        history = new ArrayList<BoardData>();

        for (int i = 0; i < 81; i++) {
            BoadButton b = (BoadButton) board.getChildAt(i);
            b.ResetAll();
        }
        for (int i = 0; i < 9; i++) {
            SetNumberContinuous(i, 0, false);
            SetNumberStatus(i, true);
            SetNumberMemo(i, false);
        }
        // The fresh board becomes the first history entry, so undo cannot go back past the reset.
        AddHistory(false);

        TimerReset();

        SetSolvedButtons();

        LoadBoard();
        SetUndoButton();

    }

    /**
     * メニューを閉じる
     */
    @Override
    public void CloseMenu() {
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
            listener.OpenWeb_From_GamePlay(Util.URL_HOME);

            //ブックマークへ追加
        } else if (position == 1) {
            ShowDialog(DL_BOOKMARK_ADD);

            //ブックマークへ戻る
        } else if (position == 2) {
            SelectBookMarkBack();

            //基本問題セクション
        } else if (position == 3) {
            SelectBasicTech();

            //遊び方を見る
        } else if (position == 4) {
            // Menu entries that leave this screen save first and navigate only after the save
            // completes. While a load or save is running the tap is ignored.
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
            if (!isLoading && !isSaving) {
                LoadingStatus(true);
                TaskSaveStart(new SaveListener() {
                    @Override
                    public void onFinish() {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Entries 8 and 9 both open the settings screen.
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
            if (!isLoading && !isSaving) {
                LoadingStatus(true);
                TaskSaveStart(new SaveListener() {
                    @Override
                    public void onFinish() {
                        UIHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ShowDialog(DL_RELOAD);
                            }
                        });
                    }
                });
            }
        }
        // The menu closes for every position, including ones that were ignored.
        CloseMenu();
    }




    /**
     * Writes the current board and progress on a worker thread, then calls saveListener.onFinish()
     * on that same thread; callers that touch views post back through UIHandler. Every early exit
     * also calls onFinish, so a caller waiting on the callback is never left hanging.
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
        // A save already in flight is not queued: the flag is cleared and the callback fires at
        // once, so this request writes nothing and the caller proceeds as if saved.
        if (isSaving) {
            isSaving = false;
            if (saveListener != null) {
                saveListener.onFinish();
            }
            return;
        }

        isSaving = true;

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

                    // Each cell's memo flags are joined digit by digit with no separator, so nine
                    // 0/1 flags become a nine-character string such as "010000001".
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

                int isQ = 0;
                int isA = 0;

                for (int i = 0; i < 81; i++) {
                    if (boardData.AllData.get(i).isQuestion) {
                        isQ++;

                        if (boardData.AllData.get(i).CurrentNumber > 0) {
                            isA++;
                        }
                    }
                }

                // Progress is the share of question cells that hold a number, rounded down by
                // integer division: 30 question cells with 12 filled gives 1200 / 30 = 40. A board
                // with no question cells would divide by zero here.
                int percent = (isA * 100) / isQ;

                quest.per = percent;
                // Stored as total seconds, e.g. 12:34 on the timer becomes 12 * 60 + 34 = 754.
                conti.play_time = minute * 60 + seconds;

                prefsUtil.save(quest, datakey);

                prefsUtil.save(conti, Mkey);
                isSaving = false;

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

        // Jumps back to the board stored at bookmarkPosition in history. A deep copy is taken so
        // that later edits do not alter the stored entry.
        if(isSolved || isLoading || isSaving || isBasicTechMode || !IsBookmarkOK()){
            return;
        }

        isLoading = true;
        boardData = history.get(bookmarkPosition).deepcopy();

        current = null;

        // After returning, the bookmark points at the first history entry again.
        bookmarkPosition = 0;

        LoadBoard();

        CheckNumberButtons(false);

        SetUndoButton();
    }

    /**
     * 基本問題選択
     */
    private void SelectBasicTech() {
        // Only difficulties of 5 and above offer the basic-technique section; lower ones ignore
        // the request.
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
        if (isLoading || isSaving) {
            return;
        }

        if (position == 0) {
            String work = StUtil.getLocalizeText(StUtil.STRING_SNS_TEXT);
            // The SNS text template is split on "%s"; the pieces are filled in order with the
            // difficulty name (or the daily-challenge label), the question number and the timer
            // text. Any further pieces are appended as they are.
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
                // Encoded because the text is appended to a URL query.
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
            listener.Set_DefaultAd_GamePlay();
        } else {
            LoadingStatus(true);
            clear_callback = position;
            ClearCallBackAction();
        }
    }

    /**
     * 確認ダイアログの後のアクション
     */
    public void ClearCallBackAction() {
        LoadingStatus(false);

        if (clear_callback == 1) {

            if (listener.Check_IntAd_GamePlay()) {
                listener.Show_Interstitial_GamePlay();
            }

            // The interstitial is shown even when leaving is then refused because a load or save
            // is still running.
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

            clearView.setVisibility(View.INVISIBLE);
            ShowGameButtons(true);

            // false so that the stored progress for this quest is wiped as well.
            GameReset(false);
        } else if (clear_callback == 5) {
            clearView.setVisibility(View.INVISIBLE);
            ShowGameButtons(true);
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


        clearView.setVisibility(View.INVISIBLE);

        // Normal quests advance by number within the same pack; daily quests ask Util for the next
        // one using a copy, so the current questInfo is not changed before it is replaced.
        if (!questInfo.isDaily) {
            questInfo.number++;
        } else {
            QuestInfo work = new QuestInfo().init();
            work.isDaily = questInfo.isDaily;
            work.diff = questInfo.diff;
            work.pack = questInfo.pack;
            work.number = questInfo.number;
            questInfo = Util.DailyNextQuest(work);
        }

        listener.SetQuestInfo_From_GamePlay(questInfo);

        questLabel.setText("Q:" + questInfo.number);

        if (!questInfo.isDaily) {
            header.SetTitle(diff_Name + " " + questInfo.pack);
        } else {
            header.SetTitle(StUtil.getLocalizeText(StUtil.STRING_DAILY_CHALLENGE) + " " + questInfo.number);

        }

        // Save keys are recalculated for the new quest before the board is built, so later saves
        // go to the new quest and not the one just cleared.
        keys = Util.GetSaveKey(questInfo.diff, questInfo.pack, questInfo.number, questInfo.isDaily);

        CreateBoardData(true);
    }

    /**
     * ヒントを前に戻す
     */
    @Override
    public void SelectHintBack() {
        if (!isHintMode) {
            return;
        }
        // Hint pages are 1-based and run from 1 to hintList.size(); the checks here and below keep
        // cPage inside that range.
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
        if (!isHintMode) {
            return;
        }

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
        if (!isHintMode) {
            return;
        }

        // Maps the hint's technique to the index passed to the solution screen; a method not
        // listed falls back to 0.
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
     * Ticks arrive on a Timer thread and are handed to handler so that the counters and label
     * change only on the thread the handler was created on. Solving stops the timer for good;
     * loading or pausing only skips the tick.
     */
    class TimerUpdateTask extends TimerTask {
        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    if (isSolved || isLoading) {
                        if (isSolved && timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        return;
                    }
                    if (isPause) {
                        return;
                    }
                    seconds++;
                    // Seconds carry into minutes, so the label runs 00 : 59 then 01 : 00.
                    if (seconds >= 60) {
                        minute++;
                        seconds -= 60;
                    }
                    timerLabel.setText(String.format("%02d", minute) + " : " + String.format("%02d", seconds));
                }
            });
        }
    }

    interface SaveListener {
        void onFinish();
    }

    public void CloseInterstitial(){

    }

}
