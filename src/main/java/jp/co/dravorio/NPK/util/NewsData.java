/*
 * Holds one news entry's id, date and title; init leaves its receiver untouched and returns a new
 * filled instance.
 */
package jp.co.dravorio.NPK.util;

public class NewsData {

	public String id;
	public String date;
	public String title;
	
	//************************************************************
	//
	//	ニュースデータ生成
	//
	//************************************************************
	public NewsData init(String newsid, String date, String title){
		NewsData ret = new NewsData();
		ret.id = newsid;
		ret.date = date;
		ret.title = title;

		return ret;
	}
	
}
