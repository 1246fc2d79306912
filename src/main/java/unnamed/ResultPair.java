/*
 * Holds a TouchEvent and a RewardSystem together in two final fields.
 */
package unnamed;

public final class ResultPair {
    public final TouchEvent adTouchEvent;
    public final RewardSystem rewardsSystem;

    public ResultPair(TouchEvent touchEvent, RewardSystem rewardSystem) {
        this.adTouchEvent = touchEvent;
        this.rewardsSystem = rewardSystem;
    }
}
