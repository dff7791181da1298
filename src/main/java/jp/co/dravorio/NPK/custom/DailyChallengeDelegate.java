/*
 * Callbacks for a back action and for choosing a game by its QuestInfo.
 */
package jp.co.dravorio.NPK.custom;

import jp.co.dravorio.NPK.util.QuestInfo;

public interface DailyChallengeDelegate {

    void SelectBack_DailyChallenge();
    void Select_DailyGame(QuestInfo questInfo);
}
