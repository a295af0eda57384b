// Stand-in for the union ad SDK's ad types (the real SDK cannot be had here).
package com.ec.union.ad.sdk.api;

public enum ECAdType {
    BANNER, INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED, INFEED
}
