/*
 * Navigation callbacks a quest list sends its host: back, game chosen by index, web link,
 * settings, how-to and tech list.
 */
package jp.co.dravorio.NPK.custom;

public interface QuestListDelegate {

    public void SelectBack_QuestList();
    public void Select_Game(int gameIndex);
    public void OpenWeb_From_QuestList(String url);
    public void Go_Setting_From_QuestList();
    public void Go_HowTo_From_QuestList();
    public void Go_TechList_From_QuestList();

}
