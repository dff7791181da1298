/*
 * Receives the Squire data of a board cell when its button is clicked.
 */
package jp.co.dravorio.NPK.custom;

import jp.co.dravorio.NPK.util.Squire;

public interface BoadButtonDelegate {
    void SelectBoad(Squire data);
}
