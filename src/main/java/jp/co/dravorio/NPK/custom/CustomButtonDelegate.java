/*
 * Listener that receives the index of the clicked menu button.
 */
package jp.co.dravorio.NPK.custom;

import java.util.EventListener;

public interface CustomButtonDelegate extends EventListener{

    void SelectItem(int idx);
}
