/*
 * Callbacks TopView makes into its host: navigation calls that follow releaseObj, opening URLs,
 * the CheckFirstLoad and CheckContinue gates, the fetched news list and closing the login bonus.
 * Go_PackList's index 0 to 7 matches diff01 to diff08.
 */
package jp.co.dravorio.NPK.custom;

import java.util.EventListener;
import java.util.List;

import jp.co.dravorio.NPK.util.NewsData;

public interface TopViewDelegate extends EventListener{
    void Go_NewsList();
    void Go_HowTo_From_Top();
    void Go_Setting_From_Top();
    void Go_TechList_From_Top();
    void OpenWeb_From_Top(String url);

    //ロード中かチェック
    boolean CheckFirstLoad();
    //続きからを選択できるかチェック
    boolean CheckContinue();

    //難易度選択して進むとき
    void Go_PackList(int index);
    //デイリーチャレンジ
    void Select_DailyChallenge();
    //続きから
    void Select_Continue();
    //ニュース一覧をセット
    void Set_NewsList(List<NewsData> li);
    //ログインボーナスを閉じる
    void CloseLoginBonus();
}
