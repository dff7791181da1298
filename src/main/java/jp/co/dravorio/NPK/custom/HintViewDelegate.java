/*
 * Callbacks HintView fires for its previous, next, close and Kaiho buttons.
 */
package jp.co.dravorio.NPK.custom;

public interface HintViewDelegate {
	void SelectHintBack();
	void SelectHintNext();
	void SelectHintClose();
	void SelectHintKaiho();
}
