/*
 * CoinView's callbacks for back, reward taps, and reward availability.
 */
package jp.co.dravorio.NPK.custom;

public interface CoinViewDelegate {
    void SelectBack_Coin();
    void Select_Reward_Coin();

    boolean CheckReward();
}
