/*
 * Plain width and height pair. SetValue does not change the object it is called on; it builds and
 * returns a new SCRect with the given sizes, so the result must be kept.
 */
package jp.co.dravorio.NPK.util;

public class SCRect {
	
//************************************************************
//
//	構造体：矩形（幅、高さ）
//
//************************************************************

	public int width;
	public int height;
	
	//************************************************************
	//
	//	幅、高さを設定した矩形を生成
	//
	//************************************************************
	public SCRect SetValue(int width, int height){
		SCRect ret = new SCRect();
		ret.width = width;
		ret.height = height;

		return ret;
	}


}
