package jp.co.dravorio.NPK.custom;

import android.util.Log;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import jp.co.dravorio.NPK.util.BoardData;
import jp.co.dravorio.NPK.util.HintData;
import jp.co.dravorio.NPK.util.Squire;
import jp.co.dravorio.NPK.util.StUtil;

public class GamePlayView extends LinearLayout
		implements
		HeaderDelegate,
		GameButtonDelegate,
		NumberButtonDelegate,
		BoadButtonDelegate,
		DialogViewDelegate,
		MenuDelegate,
		ClearDelegate,HintViewDelegate{

	public static int DL_DUPLICATE_ERROR = 3012;
	public static int DL_OK_DIALOG = 3014;
	public static int DL_WRONG_ERROR = 3013;

	private BoardData boardData;

	static public String TAG_GAME = "GAME";
	private GridLayout board;
	private  List<Squire> HintcandiList = new ArrayList<Squire>();
	private HintData hint;

	private boolean isHintMode = false;
	private boolean isLoading = false;
	private boolean isMemoMode = false;
	private boolean isDebug = false;



	private void PaintHintArea(boolean isReset){
		if(isReset == false) {
			// This assumes the board grid has exactly 81 BoadButton children in the same order as
			// HintcandiList.
			for (int i = 0; i < 81; i++) {
				if(hint.method != HintData.HINT_METHOD.XWING) {
					if (hint.type == HintData.HINT_TYPE.BLOCK) { //block

						// When the hint fills a square, the area is taken from answer_posi.
						// Otherwise it comes from the first locked square, so lock_posi must hold
						// at least one entry.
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

						// For an X-Wing, lock_posi holds the first line's pair at 0 and 1 and the
						// second line's pair at 2 and 3. Indexes 0 and 2 therefore give the two
						// lines to highlight. Only ROW and COLUMN types are painted in this
						// branch.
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
			for (int i = 0; i < 81; i++) {
				((BoadButton) board.getChildAt(i)).ResetNumber();
			}
		}
	}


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

					// Only the coordinate matching hint_type is set. The others stay 0 and are
					// never compared against k.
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

					if(numpool.contains(boardData.AllData.get(l).CurrentNumber)) continue;

					numpool.add(boardData.AllData.get(l).CurrentNumber);
					apOk.add(l);

				}

				// Eight distinct filled numbers in a unit of nine leave exactly one empty square.
				// Duplicates are skipped above, so a repeated number cannot reach the count of 8.
				if(apOk.size() == 8){// only one square left in this unit


					// Any filled square of the unit gives the unit's index, so the first one is
					// used to find the one empty square.
					Squire baseSq = boardData.AllData.get(apOk.get(0));

					Squire ansPosi = new Squire();

					int ansNum = 0;
					for(int l=0; l < 81 ;l++){

						if(hint_type == HintData.HINT_TYPE.BLOCK){
							if(boardData.AllData.get(l).block != baseSq.block) continue;
							if(boardData.AllData.get(l).CurrentNumber != 0) continue;

							// The empty square's position and its stored answer become the hint.
							// The copy keeps the hint independent of later board edits.
							ansPosi = boardData.AllData.get(l).deepcopy();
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

		Log.d(TAG_GAME,"isHiddenSingle");

		// Units are searched block first, then row, then column, and the first match wins. This
		// fixes which unit the hint reports.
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

					if(invisiblePhase1) {
						// In the blank-cell phase, the candidate squares themselves are stored, so
						// answer_posi refers to a HintcandiList element. Otherwise board squares
						// are deep-copied, so the board memos are read but not held.
						drow.add(HintcandiList.get(l));
					}
					else{
						drow.add(boardData.AllData.get(l).deepcopy());
					}
				}

				for(int l=1; l < 10 ; l++){ //number check

					List<Integer> drow2 = new ArrayList<Integer>();

					// drow2 gets one entry per square whose memo holds l, so its size is the count
					// of squares where l can go.
					for(int s=0; s < drow.size() ;s++){
						if(drow.get(s).Memo.contains(l)){
							drow2.add(l);
						}
					}

					if(drow2.size() == 1){ //only found

						int numL = drow2.get(0);

						Squire directedSquire = new Squire();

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


	private void doHint() {

		LoadingStatus(true);

		isLoading= true;

        /* check duplicate & error */
		if(checkDuplicate()){
			LoadingStatus(false);
			ShowDialog(GamePlayView.DL_DUPLICATE_ERROR);
			isLoading= false;
			return;
		}
		if(checkWrong() > 0){
			LoadingStatus(false);
			ShowDialog(GamePlayView.DL_WRONG_ERROR);
			isLoading= false;
			return;
		}

		isHintMode = true;
		if(isMemoMode){
			isMemoMode = false;
		}

		//////////FULL HOUSE?
		boolean bf = isFullhouse();

		if(bf){

			Log.d(TAG_GAME,"fullhouse!!");

			//create candi.
			HintcandiList = createCandiList(true);

			StartHint();
			return;
		}

		//BLANK SQUARE HAS?
		if(checkBlankCells()){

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

			// In debug mode, isHintMode and isLoading stay true after this return.
			if(isDebug){
				LoadingStatus(false);
				return;
			}

			//no hint found while blanks remain.
			LoadingStatus(false);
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



			// Both flags are cleared before the dialog so the view leaves hint mode when no
			// supported technique applies.
			LoadingStatus(false);
			isHintMode = false;
			isLoading= false;

			// no supported technique applies.

			String msg = StUtil.getLocalizeText(StUtil.STRING_GAME_KAIHO_TEXT04);
			ShowDialog(GamePlayView.DL_OK_DIALOG,msg);

		}

	}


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

				int memoL[] =  new int[9];
				for(int s=0; s < 9; s++)  memoL[s] = 0;

				for (int j = 0; j <  drow.size(); j++) {//rowに含まれるcandidsatalistの数

					// Memo is read slot by slot: a non-zero entry at slot l counts toward number l
					// + 1, as onejjList below shows. The counts come from boardData, while the
					// squares of the line come from HintcandiList.
					List<Integer> memo = boardData.AllData.get(drow.get(j).index).Memo;
					for (int l = 0; l < memo.size(); l++) {
						if (memo.get(l) == 0) continue;
						memoL[l] += 1;
					}
				}

				List<Integer> onejjList = new ArrayList<Integer>();
				for (int l = 0; l < 9; l++) {
					// Keep only numbers whose candidates appear in exactly two squares of this
					// line. Those are the only numbers that can form one side of an X-Wing.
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

					if(drow2.size() != 2) continue;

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

							if(drow4.size() != 2) continue;

							// Integer values from two lists are compared with != here, which
							// compares object identity rather than numeric value.
							if (onejjList.get(p) != onejjList2.get(q)) continue;

							// the two pairs must lie on the same two crossing lines
							boolean isSameLines;
							if (hint_type == HintData.HINT_TYPE.ROW) {
								// The pair in line k and the pair in line l must sit on the same
								// two crossing lines. For example, a 5 in row 1 only at columns 2
								// and 7, and in row 4 only at columns 2 and 7, lets 5 be removed
								// from the rest of columns 2 and 7.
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
							// The crossing lines come from the first line's two squares alone,
							// since the second line's squares share them once isSameLines holds.
							// Each of those two crossing lines is scanned whole, and every square
							// still holding the number is collected for erasure, except the four
							// corner squares themselves.
							List<Integer> leavePosiListNum = new ArrayList<Integer>();

							eraseList.add(onejjList.get(p));
							leavePosiListNum.add(onejjList.get(p));

							// Order matters: indexes 0 and 1 are the first line's pair and indexes
							// 2 and 3 the second line's. PaintHintArea reads indexes 0 and 2 to
							// get one square from each line.
							leavePosiList.add(boardData.AllData.get(drow2.get(0).index));
							leavePosiList.add(boardData.AllData.get(drow2.get(1).index));
							leavePosiList.add(boardData.AllData.get(drow4.get(0).index));
							leavePosiList.add(boardData.AllData.get(drow4.get(1).index));

							if(leavePosiList.size() == 4) {
								//erase cell
								for (int s = 0; s < 2; s++) {
									Squire posi = leavePosiList.get(s);

									for (int a = 0; a < 81; a++) {
										int ih2 = 0;

										if (hint_type == HintData.HINT_TYPE.ROW) {
											ih2 = boardData.AllData.get(a).column;
											if (posi.column != ih2) continue;
											if(boardData.AllData.get(a).Memo.contains(onejjList.get(p)) == false) continue;

										} else {
											ih2 = boardData.AllData.get(a).row;
											if (posi.row != ih2) continue;
											if(boardData.AllData.get(a).Memo.contains(onejjList.get(p)) == false) continue;
										}

										if (a == drow2.get(0).index
												||a == drow2.get(1).index
												||a == drow4.get(0).index
												||a == drow4.get(1).index) continue;

										eraseposiList.add(boardData.AllData.get(a));
									}
								}


								if(eraseposiList.size() > 0) {

									hint = new HintData();
									hint.method = HintData.HINT_METHOD.XWING;
									hint.type = hint_type;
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


}
