/*
 * Checks MainActivity's static ad calls by the log lines they leave: ECAd logs every slot call
 * under ECAd, analytics events show under ECUnionSDK and calls into the game's script under
 * ConchJNI. Each test starts from GameTestSupport's freshly built activity, so the slots already
 * exist, and ShadowLog.clear drops what setup or a priming load logged. Setting ec.fill=false
 * makes every load fail, which drives the failure paths.
 */
package demo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends GameTestSupport {

    @Test
    public void rewardedVideoRewardsTheGameAndReloads() {
        // Loading first makes the slot ready, so the show plays at once; the expected order is
        // show, then a reload for the next view, with the reward sent to the game as
        // AndriodAD.videoGet() and the view counted as yxad_7.
        MainActivity.loadRewardVideoAd();
        ShadowLog.clear();
        MainActivity.showRewardVideoAd();
        assertEquals(asList("REWARDVIDEO showAd 1000002191", "REWARDVIDEO loadAd 1000002191"), logs("ECAd"));
        assertEquals(asList("onEvent MainActivity yxad_7"), logs("ECUnionSDK"));
        assertEquals(asList("AndriodAD.videoGet()"), logs("ConchJNI"));
    }

    @Test
    public void rewardedVideoFailureTellsTheGame() {
        // With no fill the load fails and the game is told through AndriodAD.videoErr().
        System.setProperty("ec.fill", "false");
        MainActivity.loadRewardVideoAd();
        assertEquals(asList("AndriodAD.videoErr()"), logs("ConchJNI"));
    }

    @Test
    public void videosAreLoadedWhenNotReadyAndShownAtMostOnceInThreeSecondsEach() throws Exception {
        ShadowLog.clear();
        // Nothing is ready, so the first show of each kind only loads and sends no event; the
        // second call falls inside the same 3 s window and leaves no log at all.
        MainActivity.showRewardVideoAd();
        MainActivity.showRewardVideoAd();
        MainActivity.showFullVideoAd();
        MainActivity.showFullVideoAd();
        assertEquals(asList("REWARDVIDEO loadAd 1000002191", "FULLVIDEO loadAd 1000002186"), logs("ECAd"));
        assertTrue(logs("ECUnionSDK").isEmpty());

        // Moving the reward window's start 3001 ms back puts it past 3000 ms, so the next call
        // shows the video the first call loaded.
        lastShown("mRewardVideoTime", System.currentTimeMillis() - 3001);
        MainActivity.showRewardVideoAd();
        assertEquals(asList("onEvent MainActivity yxad_7"), logs("ECUnionSDK"));
    }

    @Test
    public void fullVideoShowsThenTheThirdInterstitialAndReloads() {
        MainActivity.loadFullVideoAd();
        ShadowLog.clear();
        MainActivity.showFullVideoAd();
        // A full video is expected to be followed by the interstitial that showInterstitialAd3
        // uses, and that interstitial reloads before the full video does.
        assertEquals(asList("FULLVIDEO showAd 1000002186", "INTERSTITIAL showAd 1000002194",
                "INTERSTITIAL loadAd 1000002194", "FULLVIDEO loadAd 1000002186"), logs("ECAd"));
        assertEquals(asList("onEvent MainActivity yxad_6", "onEvent MainActivity yxad_3"), logs("ECUnionSDK"));
    }

    @Test
    public void interstitialsShowTheirPlacements() {
        ShadowLog.clear();
        // Each interstitial call has its own placement and event, and each shown interstitial is
        // loaded again at once.
        MainActivity.showInterstitialAd();
        MainActivity.showInterstitialAd2();
        MainActivity.showInterstitialAd3();
        assertEquals(asList("INTERSTITIAL showAd 1000002192", "INTERSTITIAL loadAd 1000002192",
                "INTERSTITIAL showAd 1000002193", "INTERSTITIAL loadAd 1000002193",
                "INTERSTITIAL showAd 1000002194", "INTERSTITIAL loadAd 1000002194"), logs("ECAd"));
        assertEquals(asList("onEvent MainActivity yxad_1", "onEvent MainActivity yxad_2",
                "onEvent MainActivity yxad_3"), logs("ECUnionSDK"));
    }

    @Test
    public void bannerIsShownWhenReadyAndHiddenWhenOff() throws Exception {
        ShadowLog.clear();
        // A banner not yet ready is loaded by showAd itself, and only then made visible.
        MainActivity.setBannerShow();
        assertEquals(asList("BANNER showAd 1000002188", "BANNER loadAd 1000002188", "BANNER setVisibility true"),
                logs("ECAd"));
        ShadowLog.clear();
        MainActivity.setBannerShow_off();
        assertEquals(asList("BANNER setVisibility false"), logs("ECAd"));
        // After setBannerShow_off, a later ready answer from the slot must not make the banner
        // visible again.
        listener("bannerAd").onAdReady();
        assertFalse(logs("ECAd").contains("BANNER setVisibility true"));
    }

    @Test
    public void bannerAskedBeforeItsSlotIsReadyShowsOnceReadyButNotAfterClosing() throws Exception {
        // The first request finds no fill, so the banner stays wanted and shows once loadBanner
        // fills the slot; after onAdDismissed, a new ready answer leaves it hidden.
        System.setProperty("ec.fill", "false");
        MainActivity.setBannerShow();
        System.clearProperty("ec.fill");
        ShadowLog.clear();
        MainActivity.loadBanner();
        assertTrue(logs("ECAd").contains("BANNER setVisibility true"));

        listener("bannerAd").onAdDismissed();
        ShadowLog.clear();
        listener("bannerAd").onAdReady();
        assertFalse(logs("ECAd").contains("BANNER setVisibility true"));
    }

    @Test
    public void feedsAreShownAndHiddenAsAsked() {
        ShadowLog.clear();
        // The second setFeedShow only makes the first feed visible again, with no new showAd and
        // no event; yxad_4 and yxad_5 come from the first show of each feed.
        MainActivity.setFeedShow();
        MainActivity.setFeed2Show();
        MainActivity.setFeedShow_off();
        MainActivity.setFeedShow();
        MainActivity.setFeed2Show_off();
        assertEquals(asList("FEED showAd 1000002187", "FEED loadAd 1000002187", "FEED showAd 1000002195",
                "FEED loadAd 1000002195", "FEED setVisibility false", "FEED setVisibility true",
                "FEED setVisibility false"), logs("ECAd"));
        assertEquals(asList("onEvent MainActivity yxad_4", "onEvent MainActivity yxad_5"), logs("ECUnionSDK"));
    }

    @Test
    public void inFeedAdWithItsEmptyPlacementFailsAndIsLogged() {
        ShadowLog.clear();
        // The in-feed slot uses an empty placement id, so ECAd.fillError gives code 1 and
        // MainActivity logs the failure.
        MainActivity.setInfeedShow();
        assertEquals(asList("INFEED showAd ", "INFEED loadAd "), logs("ECAd"));
        assertTrue(logs("MainActivity").contains("infeed onAdFailed: ECAdError{code=1, message=empty placement id}"));
    }
}
