/*
 * Callbacks the technique list screen sends to its host.
 */
package jp.co.dravorio.NPK.custom;

public interface TechListDelegate
{
    void SelectBack_TechList();
    void SelectTech(int index);
}
