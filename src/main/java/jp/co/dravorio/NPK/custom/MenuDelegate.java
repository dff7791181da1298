/*
 * Receives a menu item's index on tap, and the menu close request.
 */
package jp.co.dravorio.NPK.custom;

public interface MenuDelegate {
	void SelectMenu(int idx);
	void CloseMenu();
}
