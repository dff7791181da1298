package jp.co.dravorio.NPK.custom;

import java.util.EventListener;

/**
 * Interface definition for callbacks to be invoked
 */
public interface HeaderDelegate extends EventListener {
    // 戻る
    public void SelectBack();

    // ヘッダーメニュー
    public void SelectHeaderMenu();

    // ヘッダークローズ
    public void SelectHeaderClose();

}
