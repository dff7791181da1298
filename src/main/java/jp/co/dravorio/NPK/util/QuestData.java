/*
 * Holds one puzzle's menu entry: difficulty, clear flag, number and percent. init builds and
 * returns a new instance, so callers must keep the return value.
 */
package jp.co.dravorio.NPK.util;

public class QuestData {

	public String 	diff;
	public boolean 	isclear;
	public int 		number;
	public int 		percent;
	
	//************************************************************
	//
	//	メニュー：問題データ生成
	//
	//************************************************************
	public QuestData init(String diff, boolean clear, int number, int percent)
	{
		QuestData ret = new QuestData();
		ret.diff = diff;
		ret.isclear = clear;
		ret.number = number;
		ret.percent = percent;
		
		return ret;
	}
	
}
