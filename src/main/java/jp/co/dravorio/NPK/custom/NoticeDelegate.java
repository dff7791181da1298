/*
 * Declares the one callback used for a back action on notices.
 */
package jp.co.dravorio.NPK.custom;

import java.util.EventListener;

public interface NoticeDelegate extends EventListener{
	void SelectBack_Notice();
}
