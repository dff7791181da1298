/*
 * Host callback for TechView's header back action, called after the view releases itself.
 */
package jp.co.dravorio.NPK.custom;

public interface TechViewDelegate {
    void SelectBack_Tech();
}
