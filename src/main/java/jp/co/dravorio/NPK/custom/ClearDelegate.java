/*
 * Callback that receives an integer action code through SelectClearAction.
 */
package jp.co.dravorio.NPK.custom;

public interface ClearDelegate {
    void SelectClearAction(int action);
}
