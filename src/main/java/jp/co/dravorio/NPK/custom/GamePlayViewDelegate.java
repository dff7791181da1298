package jp.co.dravorio.NPK.custom;

import jp.co.dravorio.NPK.util.QuestInfo;

/**
 * インターフェース
 */
public interface GamePlayViewDelegate {
    /**
     * Callbacks from the game play screen to its host, for moving to other screens, ads, logging,
     * sound and passing quest state.
     */
    public void Go_Top_From_GamePlay();
    public void Go_Coin_From_GamePlay();
    public void Go_Setting_From_GamePlay();
    public void Go_Kaiho_From_GamePlay(int tech_id);
    public void Go_HowTo_From_GamePlay();
    public void Go_TechList_From_GamePlay();
    public void Go_AppFinish();
    public void OpenWeb_From_GamePlay(String web);
    public void SelectBack_GamePlay();
    public void Show_Interstitial_GamePlay();

    /**
     * Sends a play log for the given quest, of the kind given by log_cd (Util.LOG_START, LOG_HINT
     * or LOG_CLEAR).
     */
    public void SendPlayLog(QuestInfo qi, int log_cd); // ログ送信.

    public void Set_Interstitial_GamePlay();
    public void Set_ClearAd_GamePlay();
    public void Set_DefaultAd_GamePlay();

    public boolean Check_IntAd_GamePlay();

    public void GamePlaySound(int se_type);

    public void SetQuestInfo_From_GamePlay(QuestInfo info);
}
