/*
 * Navigation callbacks PackListView sends its host: back, pack chosen by row position, web link,
 * settings, how-to and tech list.
 */
package jp.co.dravorio.NPK.custom;

public interface PackListViewDelegate {

    public void SelectBack_PackList();
    public void Select_Pack(int packIndex);
    public void OpenWeb_From_PackList(String url);
    public void Go_Setting_From_PackList();
    public void Go_HowTo_From_PackList();
    public void Go_TechList_From_PackList();

}
