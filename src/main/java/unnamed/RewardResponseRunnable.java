package unnamed;

public class RewardResponseRunnable implements Runnable {

    public final RewardAdapter target;

    public RewardResponseRunnable(RewardAdapter target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Throws NullPointerException if rewardListener is still null when this runs.
        target.rewardListener.onRewardResponse(6);
    }
}
