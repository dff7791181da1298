/*
 * Callback that receives the number of a tapped NumberButton.
 */
package jp.co.dravorio.NPK.custom;

public interface NumberButtonDelegate {
    public void InputNumber(int num);
}
