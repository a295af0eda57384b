// Stand-in for the union ad SDK's ad listener (the real SDK cannot be had here).
package com.ec.union.ad.sdk.platform;

public interface IECAdListener {
    void onAdShow();

    void onAdFailed(ECAdError error);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
