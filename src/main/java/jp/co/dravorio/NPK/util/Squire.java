/*
 * Models one grid cell: its index, column, row, block, question flag, current and answer numbers,
 * and memo list; init builds a zeroed cell and deepcopy duplicates one.
 */
package jp.co.dravorio.NPK.util;

import java.util.ArrayList;
import java.util.List;

public class Squire {
	
	// マスのインデックス
	public int index ;

	// 列
	public int column;

	// 行
	public int row;

	// ブロック番号
	public int block;
	
	// 問題マスか否かのフラグ
	public boolean isQuestion;
	
	// 現在入力されている数値
	public int CurrentNumber;

	// 答え（数値）
	public int AnswerNumber;

	// メモ書きの数値のリスト
	public List<Integer> Memo;
	
	// メモの有無フラグ
	public boolean isMemo;
	
	
	/**
	 * Returns a new instance and leaves this one unchanged, so callers must use the return value;
	 * Memo starts as an empty list, not null.
	 */
	public Squire init(){
		Squire squire = new Squire();
		squire.index = 0;
		squire.column = 0;
		squire.row = 0;
		squire.block = 0;
		squire.isQuestion = false;
		squire.CurrentNumber = 0;
		squire.AnswerNumber = 0;
		squire.Memo = new ArrayList<Integer>();
		squire.isMemo = false;
		return squire;
	}
	
	public Squire deepcopy(){
		Squire squire = new Squire();
		squire.index = this.index;
		squire.column = this.column;
		squire.row = this.row;
		squire.block = this.block;
		squire.isQuestion = this.isQuestion;
		squire.CurrentNumber = this.CurrentNumber;
		squire.AnswerNumber = this.AnswerNumber;
		// Copies the memo list so that memo edits on the copy do not reach the source; a null list
		// stays null.
		squire.Memo = this.Memo == null ? null : new ArrayList<Integer>(this.Memo);
		squire.isMemo = this.isMemo;
		return squire;
	}
}
