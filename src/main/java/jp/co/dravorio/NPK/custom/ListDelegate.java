/*
 * Receives the index of a tapped ListButton row.
 */
package jp.co.dravorio.NPK.custom;

import java.util.EventListener;

public interface ListDelegate extends EventListener{
	void SelectList(int idx);
}
