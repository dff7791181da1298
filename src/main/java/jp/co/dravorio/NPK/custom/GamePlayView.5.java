package jp.co.dravorio.NPK.custom;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import jp.co.dravorio.NPK.util.BoardData;
import jp.co.dravorio.NPK.util.HintData;
import jp.co.dravorio.NPK.util.HintData.HINT_METHOD;
import jp.co.dravorio.NPK.util.QuestInfo;
import jp.co.dravorio.NPK.util.Squire;
import jp.co.dravorio.NPK.util.Util;

public class GamePlayView extends LinearLayout
implements	HeaderDelegate,GameButtonDelegate,NumberButtonDelegate,BoadButtonDelegate,
			DialogViewDelegate, MenuDelegate, ClearDelegate,HintViewDelegate
{
	public static int	DL_BOOKMARK_ADD =			3000;	//ブックマーク追加

	public static int	DL_NETWORK_ERROR01 =		3001;	//ネットワーク接続エラー（コンティニューのコイン使用時）
	public static int	DL_NETWORK_ERROR02 =		3002;	//ネットワーク接続エラー（クリア時）
	public static int	DL_NETWORK_ERROR03 =		3003;	//ネットワーク接続エラー（不正防止時）
	public static int	DL_NETWORK_ERROR04 =		3019;	//ネットワーク接続エラー（コインリロード時）
	
	public static int	DL_APP_FINISH =				3004;	//アプリ終了
	public static int	DL_GAME_RESET =				3005;	//初めから
	
	public static int	DL_CHECK =					3006;	//チェック
	public static int	DL_CHECK01 =				3007;	//チェック01(正しい時)
	public static int	DL_CHECK02 =				3008;	//チェック02(正解だが、空欄がある時)
	public static int	DL_CHECK03 =				3009;	//チェック03(間違いあり)
	
	public static int	DL_ALLCANDI =				3010;	//全候補
	public static int	DL_ALLCANDI02 =				3011;	//全候補02（候補メモ済みの場合）
	
	public static int	DL_DUPLICATE_ERROR =		3012;	//重複あり
	public static int	DL_WRONG_ERROR =			3013;	//間違いあり
	
	public static int	DL_OK_DIALOG = 				3014;	//OKのみダイアログ
	
	public static int	DL_HINT_DIALOG01 =			3015;	//ヒントを入手ダイアログ
	public static int	DL_HINT_DIALOG02 =			3016;	//ヒント表示中ダイアログ
	public static int	DL_BASIC_TECH =				3017;	//基本テク解除
	public static int	DL_RELOAD =					3018;	//コイン使い切った場合、リロード
	
	private GridLayout		board;
	private BoardData		boardData;
	private Squire			current;
	private DialogView		dialogView;
	private HintData		hint;
	private HintView		hintView;
	private QuestInfo		questInfo;
	private SharedPreferences pref;
	
	private	GamePlayViewDelegate	listener = null;
	
	private	List<BoardData> history = new ArrayList<BoardData>();
	private	List<Squire> HintcandiList = new ArrayList<Squire>();
	private	List<String> hintList = new ArrayList<String>();
	private int bookmarkPosition = 0;
	
	private boolean	isHintMode =		false;
	private boolean	isLoading =			false;
	private	boolean	isMemoMode =		false;
	private	boolean	isBasicTechMode =	false;
	
	@Override
	public void SelectDialog(int DialogType, int dialogId) {
		if(dialogId == DL_BOOKMARK_ADD){
			// A bookmark is moved only when history holds at least two entries; with one or none,
			// bookmarkPosition stays where it was.
			if(history.size() - 1 > 0)
				bookmarkPosition = history.size() - 1;
			//履歴のブックマークポジションを変更する
			dialogView.setVisibility(View.INVISIBLE);
		}
		else if(dialogId == DL_NETWORK_ERROR01){
			// DialogType 1 is the only choice that retries; any other choice leaves the error
			// dialog on screen, because it is hidden only inside this branch.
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
			dialogView.setVisibility(View.INVISIBLE);
			//アプリを終了する
			if(DialogType == 1)
				listener.Go_AppFinish();
		}
		else if(dialogId == DL_RELOAD){
			dialogView.setVisibility(View.INVISIBLE);
			//リロードする
			if(DialogType == 1){
				getCoinData(pref.getInt(Util.KEY_NEW_USER_ID, 0));
			}
		}
		else if(dialogId == DL_GAME_RESET){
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
	 * Tries the basic techniques in a fixed order and starts the hint for the first one that
	 * applies. If no technique applies, or the board has a duplicate or a wrong number, all three
	 * flags are cleared before FinishBasicTech is called.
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
			isHintMode = false;
			isBasicTechMode = false;
			isLoading = false;
			//間違いあり
			FinishBasicTech();
			return;
		}
		
		isHintMode = true;
		
		// Memo mode is switched off so that entering the hint's answer places a number instead of
		// a memo.
		if(isMemoMode)
			isMemoMode = false;
		
		//フルハウスチェック
		if(isFullhouse()){
			HintcandiList = createCandiList(true);
			
			StartHint();
		}
		//空欄があるか判定
		else if(checkBlankCells()){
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
	 * Returns true as soon as two different filled cells with the same number share a block,
	 * column or row. Empty cells, where CurrentNumber is 0, are skipped. Each pair is visited
	 * twice, which does not change the result.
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
	 * A cell counts as blank when it has no memo and no number, or when its memo has all nine
	 * slots set to 0. A memo with any digit left does not count as blank.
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
		// Only hint mode may delete candidates; doBasicTech clears isHintMode on every early exit,
		// so a failed hint never changes memos.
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
							// Positions are compared by index, not by object, because lock and
							// candidate lists hold separate Squire objects.
							if(hint.candi_posi.get(k).index == hint.lock_posi.get(l).index){
								isLockPosi = true;
								break;
							}
						}
						if(isLockPosi)
							break;
						
						if(hint.candi_posi.get(k).index == i){
							isHit = true;
							break;
						}
					}
					
					if(isHit){
						// The hit cell is deep-copied and only the copy gets the new memo, so the
						// BoardData already stored in history keeps the old memo and undo can
						// restore it.
						data = orignalList.get(i).deepcopy();
						
						//消去候補の数値だけメモを消す
						List<Integer> newMemo = new ArrayList<Integer>();
						// Memo is treated as nine slots where slot mem-1 holds digit mem and 0
						// means empty. For example, with del_candi_num = [3, 7], slots 2 and 6
						// become 0 and every other slot is copied unchanged.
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
							
							// For hidden pairs the digits to clear come from the matching entry's
							// own Memo, so each listed position can lose a different set of
							// digits.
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
				
				// Cells that are not hit go into the new list as the same objects, so only the
				// changed cells are new copies.
				if(isHit)
					newList.add(data);
				else
					newList.add(orignalList.get(i));
			}
			
			//boardDataに保存する
			boardData.AllData = newList;
			// The current selection is saved into boardData before the snapshot, so undoing this
			// step restores the same selected cell.
			boardData.current = current;
			
			LoadBoard();
			CheckNumberButtons(false);
			checkSolved(false);
			
			//変更されたBoardDataを履歴に入れる
			BoardData set = boardData.deepcopy();
			history.add(set);
			SetUndoButton();
		}
	}
	
	
	
	//ヒントページ送り
	private void SetHintPage(){
		//フルハウスの場合
		if(hint.method == HINT_METHOD.FULLHOUSE){
			//回答表示の場合
			if(hint.cPage == hintList.size()){
				if(hint.isInput && !hint.isShowed){
					// The answer position is deep-copied into current so that SelectNumber cannot
					// change the hint's own answer_posi.
					current = hint.answer_posi.deepcopy();
					SelectNumber(hint.answer_num);
					
					hint.isShowed = true;
				}
			}
			else{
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
				
				SetHintOBJ(false);
			}
			else{
				if(hint.cPage == 3)
					SetHintOBJ(true);
				else
					SetHintOBJ(false);
				
				if(hint.isShowed){
					SelectUndo();
					
					hint.isShowed = false;
				}
				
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
				
				PaintHintArea(true);
			}
			else{
				//空欄ありの場合はselectedをつける
				if(hint.hasBlank){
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
					// For locked candidates, current is set to the first lock position before
					// deletion, so lock_posi must hold at least one entry on this page.
					current = hint.lock_posi.get(0);
					DeleteCandidate();
					
					hint.isShowed = true;
				}
				
				SetHintOBJ(true);
				PaintHintArea(true);
				
				//ヒントハイライトを実行
				PaintHintHilight();
			}
			else{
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
					int cnt = hint.cPage;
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
		// hintList.get(cPage - 1) needs cPage to be between 1 and hintList.size(); a value of 0 or
		// above the size throws.
		hintView.SetText(hintList.get(hint.cPage - 1));
		//ボタンの表示状態を設定する
		if(hint.cPage == 1){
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
}
