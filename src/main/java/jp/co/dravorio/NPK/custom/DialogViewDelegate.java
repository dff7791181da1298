package jp.co.dravorio.NPK.custom;

/**
 * Receives dialog button presses.
 */
public interface DialogViewDelegate {
	
	//選択は YES：1 NO：0
	public void SelectDialog(int select,int call_back);
	
}
