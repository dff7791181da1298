/*
 * Holds a pack's menu state: difficulty, number, lock flag, max and clear count. init returns a
 * new instance and leaves the one it is called on unchanged.
 */
package jp.co.dravorio.NPK.util;

public class PackData {

	public String diff;
	public int number;
	public boolean islock;
	public int max;
	public int clearcount;

	//************************************************************
	//
	//	メニュー：パックデータ生成
	//
	//************************************************************
	public PackData init(String diff, int clearcount, int number, boolean lock, int max)
	{
		PackData ret = new PackData();
		ret.diff = diff;
		ret.number = number;
		ret.islock = lock;
		ret.max = max;
		ret.clearcount = clearcount;
		
		return ret;
	}
	
}
