/*
 * Callback that receives the index of the clicked color swatch.
 */
package jp.co.dravorio.NPK.custom;

public interface ColorButtonDelegate {

    void SelectColor(int index);
}
