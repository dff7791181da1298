/*
 * Holds a puzzle's per value and best score; init returns a new instance with both zero.
 */
package jp.co.dravorio.NPK.util;

public class QuestPlayData {
	
	public int per;
	public int best;		// ベストスコア
	
	public QuestPlayData init()
	{
		QuestPlayData ret = new QuestPlayData();
		
		ret.per = 0;
		ret.best = 0;
		
		return ret;
	}
	
}
