/*
 * Callback fired when the how-to screen's header back is tapped.
 */
package jp.co.dravorio.NPK.custom;

import java.util.EventListener;

public interface HowToViewDelegate extends EventListener{
	void SelectBack_HowTo();
}
