/*
 * Callbacks a settings screen sends to its host.
 */
package jp.co.dravorio.NPK.custom;

public interface SettingDelegate
{
    void SelectBack_Setting();
    void SelectPurchase();      // 課金
    void SelectRestore();       // 購入復元
    void SetHideAds_FromSetting();

}
