package jp.co.dravorio.NPK.custom;

/**
 * Interface definition for callbacks to be invoked
 */
public interface GameButtonDelegate {
    // 選択
    public void SelectGBItem(int index);
}
