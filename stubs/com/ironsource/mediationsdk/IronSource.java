// Stand-in for the IronSource SDK: no network, no screens. A loaded interstitial is ready; the
// rewarded video and the offerwall are available once init ran. A show of a ready ad writes one
// log line and uses it up.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static String appKey;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static boolean offerwallAvailable;
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String key) {
        appKey = key;
        // Both are available as soon as init returns in this stub, while the IronSource SDK
        // fetches ads and reports availability later.
        rewardedVideoAvailable = true;
        offerwallAvailable = true;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    /**
     * The listener is dropped in this stub, so no rewarded-video callback fires, unlike the SDK,
     * which reports to it.
     */
    public static void setRewardedVideoListener(RewardedVideoListener listener) {
    }

    public static void setOfferwallListener(OfferwallListener listener) {
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        interstitialListener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showInterstitial(String placement) {
        if (interstitialReady) {
            interstitialReady = false;
            show("interstitial", placement);
        }
    }

    public static void showRewardedVideo(String placement) {
        if (rewardedVideoAvailable) {
            rewardedVideoAvailable = false;
            show("rewarded video", placement);
        }
    }

    public static void showOfferwall(String placement) {
        if (offerwallAvailable) {
            offerwallAvailable = false;
            show("offerwall", placement);
        }
    }

    private static void show(String kind, String placement) {
        Log.i("IronSource", "show " + kind + " " + appKey + " " + placement);
    }
}
