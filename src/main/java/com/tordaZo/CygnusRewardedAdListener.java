/*
 * Extends TordaZoListener with one extra callback for an earned reward.
 */
package com.tordaZo;

public interface CygnusRewardedAdListener extends TordaZoListener {
    void onUserEarnedReward();
}
