// Stand-in for the billing client's reward-load holder (compile-only: unnamed.RewardResponseRunnable reads rewardListener).
package unnamed;

import com.android.billingclient.api.RewardResponseListener;

public class RewardAdapter {
    public RewardResponseListener rewardListener;
}
