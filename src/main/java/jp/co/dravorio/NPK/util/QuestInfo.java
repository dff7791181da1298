/*
 * Identifies a puzzle by daily flag, difficulty, pack and number; init returns a new zeroed,
 * non-daily instance.
 */
package jp.co.dravorio.NPK.util;

public class QuestInfo {

	public boolean isDaily;
	public int diff;
	public int pack;
	public int number;
	
	public QuestInfo init(){
		QuestInfo ret = new QuestInfo();
		ret.isDaily = false;
		ret.diff = 0;
		ret.pack = 0;
		ret.number = 0;
		
		return ret;
	}

}
