/*
 * Receives the index of a tapped MenuListButton row.
 */
package jp.co.dravorio.NPK.custom;

public interface MenuListDelegate {
	void SelectMenuList(int idx);
}
