/*
 * Callback a day cell uses to report the index of a tapped in-month day.
 */
package jp.co.dravorio.NPK.custom;

public interface DailyChallengeViewCellDelegate {
	
	public void SelectItem(int index);
	
}
