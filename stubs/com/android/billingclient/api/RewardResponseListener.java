// Stand-in for the Play billing client's RewardResponseListener (compile-only: unnamed.RewardResponseRunnable calls it).
package com.android.billingclient.api;

public interface RewardResponseListener {
    void onRewardResponse(int responseCode);
}
