/*
 * Holds six string keys, and init returns a new instance with every key set to an empty string.
 */
package jp.co.dravorio.NPK.util;

public class SaveKey {
	public String BASE;
	public String CLEAR;
	public String PER;
	public String BEST;
	public String P_TIME;
	public String H_TIME;
	public SaveKey init(){
		SaveKey key = new SaveKey();
		key.BASE = "";
		key.CLEAR = "";
		key.PER = "";
		key.BEST = "";
		key.P_TIME = "";
		key.H_TIME = "";
		return key;
	}
}
