/*
 * Holds one interstitial, rewarded or offerwall ad for the network chosen by setAdNetwork, in
 * static fields shared by all callers. loadAd records the activity, builds that network's ad with
 * a listener and starts loading. isAdReady then asks that network whether it can show, and
 * launchSpoon or onAdResult lead to showAd. Calls must come in that order, because the later
 * methods switch on adNetwork and use the objects and context that loadAd stored. Clicks seen by
 * the admob, facebook, leadbolt_reward, mopub and startapp listeners add one to a per-day counter
 * in the "abjayoni" preferences, which getDailyCount reads back.
 */
package com.syberia.cactus.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.sql.Date;

/**
 * This Class used to load,show ad and handles the ad till destruction
 *
 */
public class marriott {

    /**
     * loadAd sets only the field that matches adNetwork; the others keep whatever an earlier load
     * left in them, or null.
     */
    private static InterstitialAd admobAd;
    private static com.facebook.ads.InterstitialAd facebookAd;
    private static StartAppAd startAppAd;
    private static MoPubInterstitial mopubAd;
    private static AdRequest adRequest;
    /**
     * appContext and activity hold the same object and are set on each loadAd. Listeners,
     * launchSpoon and showAd read them later, so they stay null until the first load.
     */
    private static Context appContext;
    private static Activity activity;
    private static String adModel;
    /**
     * Counts loadAd calls since start or the last resetAdCount. isAdReady reports false while it
     * is 0.
     */
    private static int adCount;

    /**
     * Lower-case network key. Every switch below compares it against fixed lower-case names, and a
     * null here sends loadAd and isAdReady into their catch blocks.
     */
    private static String adNetwork;

    /**
     * @param network Ad network name to load ad
     */
    public static void setAdNetwork(String network) {
        // Lower-casing lets callers pass any case, so "AdMob" matches the "admob" case. network
        // must not be null, since toLowerCase is called on it.
        adNetwork = network.toLowerCase();
    }

    public static void resetAdCount() {
        // After a reset, isAdReady returns false until loadAd runs again, even if an ad object
        // from before is still loaded.
        adCount = 0;
    }

    /**
     * @param activity calling activity
     * @return long ad click count for the current day
     */
    public static long getDailyCount(Activity activity) {
        // java.sql.Date prints the day as yyyy-mm-dd in the default time zone, so a new calendar
        // day gives a new key that starts with no count.
        String today = new Date(System.currentTimeMillis()).toString();
        // Removing the dashes gives "kings" followed by the eight digits yyyymmdd. Every click
        // listener builds the same key, which is how this read and those writes meet.
        today = "kings" + today.replace("-", "");
        SharedPreferences prefs = activity.getSharedPreferences("abjayoni", Context.MODE_PRIVATE);
        // Returns 0 when nothing was recorded for today, so a caller's cap such as 5 clicks begins
        // again each day.
        return prefs.getLong(today, 0);
    }

    /**
     * @param adId     ad id passes as parameter
     * @param activity to load ad in this activity
     */
    public static void loadAd(String adId, Activity activity) {
        try {
            marriott.activity = activity;
            appContext = activity;
            // Incremented before the switch, so the count also rises when the network name matches
            // no case or a later step throws.
            adCount += 1;

            switch (adNetwork) {
                case "admob":
                    admobAd = new InterstitialAd(activity);
                    admobAd.setAdUnitId(adId);
                    adRequest = new AdRequest.Builder().build();
                    admobAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed load is shown to the user as a long toast with the numeric
                            // error code.
                            Toast.makeText(appContext, "figure: " + errorCode, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                            // For admob a click is counted when the ad takes the user out of the
                            // app. Today's value is read with a default of 0, and one is added to
                            // it.
                            String today = new Date(System.currentTimeMillis()).toString();
                            today = "kings" + today.replace("-", "");
                            SharedPreferences prefs = appContext.getSharedPreferences("abjayoni", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putLong(today, prefs.getLong(today, 0) + 1);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a getDailyCount call right after sees the new
                            // value.
                            editor.apply();
                        }

                        @Override
                        public void onAdClosed() {
                        }
                    });
                    admobAd.loadAd(adRequest);
                    break;
                case "facebook":
                    // The facebook ad takes the placement id in its constructor rather than
                    // through a setter.
                    facebookAd = new com.facebook.ads.InterstitialAd(activity, adId);
                    facebookAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial displayed callback
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Toast.makeText(appContext, "figure: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                            // Ad error callback
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            // Same daily key and increment as the admob listener, here triggered
                            // by a direct click on the ad.
                            String today = new Date(System.currentTimeMillis()).toString();
                            today = "kings" + today.replace("-", "");
                            SharedPreferences prefs = appContext.getSharedPreferences("abjayoni", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putLong(today, prefs.getLong(today, 0) + 1);
                            editor.apply();
                            // Ad clicked callback
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                        }
                    });
                    facebookAd.loadAd();
                    break;
                case "leadbolt_reward":
                    // The module listener is set before the session starts, so the click callback
                    // is already in place for the "reward" module cached below.
                    AppTracker.setModuleListener(new AppModuleListener() {

                        @Override
                        public void onModuleLoaded(String modulname) {

                        }

                        @Override
                        public void onModuleFailed(String moduletype, String message, boolean firstshow) {

                        }

                        @Override
                        public void onModuleCached(String module) {

                        }

                        @Override
                        public void onModuleClosed(String moduletype, boolean firstshow) {

                        }

                        @Override
                        public void onModuleClicked(String moduletype) {
                            String today = new Date(System.currentTimeMillis()).toString();
                            today = "kings" + today.replace("-", "");
                            SharedPreferences prefs = appContext.getSharedPreferences("abjayoni", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putLong(today, prefs.getLong(today, 0) + 1);
                            editor.apply();
                        }

                    });

                    // Starts the session with adId and then caches the "reward" module. isAdReady
                    // and showAd refer to the same module name.
                    AppTracker.startSession(appContext, adId, true);
                    AppTracker.loadModuleToCache(appContext, "reward");

                    break;
                case "startapp":
                    // StartApp is initialised on every load with adId, and consent is recorded as
                    // false with the current time. Splash and automatic interstitials are turned
                    // off so that only the ad loaded here appears.
                    StartAppSDK.init(marriott.activity, adId, false);
                    StartAppSDK.setUserConsent(marriott.activity, "pas", System.currentTimeMillis(), false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();
                    startAppAd = new StartAppAd(marriott.activity);
                    // Offerwall mode; the startapp_reward case differs only by loading a rewarded
                    // video. Clicks for both modes are counted by the listener passed in showAd,
                    // not here.
                    startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                    break;
                case "startapp_reward":
                    StartAppSDK.init(marriott.activity, adId, false);
                    StartAppSDK.setUserConsent(marriott.activity, "pas", System.currentTimeMillis(), false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();
                    startAppAd = new StartAppAd(marriott.activity);
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                    break;
                case "mopub":
                    // MoPub initialisation starts with an empty finish callback. The interstitial
                    // is then created and loaded straight away, without waiting for that callback.
                    final SdkConfiguration configuration = new SdkConfiguration.Builder(adId).build();
                    MoPub.initializeSdk(marriott.activity, configuration, new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {

                        }
                    });
                    mopubAd = new MoPubInterstitial(marriott.activity, adId);
                    mopubAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            Toast.makeText(marriott.activity, "nabhanyu " + errorCode.toString(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {
                            // The interstitial was clicked.
                            String today = new Date(System.currentTimeMillis()).toString();
                            // Counted on click; appContext is the same object as marriott.activity
                            // here, because loadAd sets both from one argument.
                            today = "kings" + today.replace("-", "");
                            SharedPreferences prefs = appContext.getSharedPreferences("abjayoni", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putLong(today, prefs.getLong(today, 0) + 1);
                            editor.apply();
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                        }
                    });
                    mopubAd.load();
                    break;
                case "ironsource":
                    // IronSource init runs in each ironsource case. Only this case requests a
                    // load, and it does so after setting its listener.
                    IronSource.init(activity, adId);
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override
                        public void onInterstitialAdReady() {

                        }

                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                            Toast.makeText(appContext, "Error: " + ironSourceError.getErrorCode() + " " + ironSourceError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onInterstitialAdOpened() {

                        }

                        @Override
                        public void onInterstitialAdClosed() {
                            // Reloads as soon as an interstitial closes, so isInterstitialReady
                            // can turn true again without another loadAd.
                            IronSource.loadInterstitial();
                        }

                        @Override
                        public void onInterstitialAdShowSucceeded() {

                        }

                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                        }

                        @Override
                        public void onInterstitialAdClicked() {

                        }
                    });

                    IronSource.loadInterstitial();
                    break;
                case "ironsource_reward":
                    // The rewarded and offerwall cases only call init and set listeners with empty
                    // bodies. They request no load here, and isAdReady asks IronSource for
                    // availability directly.
                    IronSource.init(activity, adId);
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdOpened() {

                        }

                        @Override
                        public void onRewardedVideoAdClosed() {

                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean b) {

                        }

                        @Override
                        public void onRewardedVideoAdStarted() {

                        }

                        @Override
                        public void onRewardedVideoAdEnded() {

                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {

                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {

                        }
                    });
                    break;
                case "ironsource_offer":
                    IronSource.init(activity, adId);
                    IronSource.setOfferwallListener(new OfferwallListener() {
                        @Override
                        public void onOfferwallAvailable(boolean b) {

                        }

                        @Override
                        public void onOfferwallOpened() {

                        }

                        @Override
                        public void onOfferwallShowFailed(IronSourceError ironSourceError) {

                        }

                        @Override
                        public boolean onOfferwallAdCredited(int i, int i1, boolean b) {
                            // Returning true accepts the credit report; the amounts are not used.
                            return true;
                        }

                        @Override
                        public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {

                        }

                        @Override
                        public void onOfferwallClosed() {

                        }
                    });
                    break;
                default:
                    // An unknown network loads nothing, but adCount has already gone up. isAdReady
                    // then reaches its own default case and returns false.
                    System.out.println("enclosed");

            }
        } catch (Exception e) {
            System.out.println("ilaiyavan");
        }
    }

    /**
     * @return true if ad ready to show or else false
     */
    public static boolean isAdReady() {
        try {
            // With no loadAd since start or reset, no ad object is consulted and false is returned
            // at once.
            if (adCount == 0) {
                return false;
            }
            // Each case asks the object or SDK that loadAd set up. If loadAd threw before creating
            // it, the call on null lands in the catch, and the method returns false.
            switch (adNetwork) {
                case "admob":
                    return admobAd.isLoaded();
                case "facebook":
                    return facebookAd.isAdLoaded();
                case "leadbolt_reward":
                    return AppTracker.isAdReady("reward");
                case "startapp":
                    return startAppAd.isReady();
                case "startapp_reward":
                    return startAppAd.isReady();
                case "mopub":
                    return mopubAd.isReady();
                case "ironsource":
                    return IronSource.isInterstitialReady();
                case "ironsource_offer":
                    return IronSource.isOfferwallAvailable();
                case "ironsource_reward":
                    return IronSource.isRewardedVideoAvailable();
                default:
                    System.out.println("enclosed");
            }


        } catch (Exception e) {
            System.out.println("ilaiyavan");
        }
        // Reached from the default case and after any caught exception.
        return false;
    }

    /**
     * @param waitDuration if not 0, passed to the spoon activity which is started before the ad; if 0 the ad is shown directly
     */
    public static void launchSpoon(long waitDuration) {
        try {
            if (waitDuration != 0) {
                // A non-zero wait starts spoon for a result. The ad shows only later, from
                // onAdResult.
                Intent i = new Intent(appContext, spoon.class);
                // The wait goes to spoon under the extra "grin". 789 is the request code that
                // onAdResult checks when spoon returns.
                i.putExtra("grin", waitDuration);
                activity.startActivityForResult(i, 789);
            } else {
                // With a zero wait the ad is shown at once, through the network objects that
                // loadAd prepared.
                showAd();
            }
        } catch (Exception e) {
            System.out.println("ilaiyavan occurred");
        }
    }

    /**
     * Releases the current network's ad. The admob, leadbolt_reward and IronSource cases free
     * nothing here, and a null adNetwork skips the switch, so the call does nothing before
     * setAdNetwork.
     */
    public static void destroyAd() {
        if (adNetwork != null) {
            switch (adNetwork) {
                case "admob":
                    break;
                case "facebook":
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                    break;
                case "leadbolt_reward":
                    break;
                case "startapp":
                    if (startAppAd != null) {
                        // Both StartApp modes close the same startAppAd object.
                        startAppAd.close();
                    }
                    break;
                case "startapp_reward":
                    if (startAppAd != null) {
                        startAppAd.close();
                    }
                    break;
                case "mopub":
                    if (mopubAd != null) {
                        mopubAd.destroy();
                    }
                    break;
                case "ironsource":
                    break;
                case "ironsource_reward":
                    break;
                case "ironsource_offer":
                    break;
                default:
                    System.out.println("megapixel");
            }
        }
    }

    /**
     * @param requestCode Receives result code in calling activity and must be called in onActivityResult()
     * @param resultCode  Receives ad result code from calling activity and using this code Show ad
     */
    static void onAdResult(int requestCode, int resultCode, Intent data) {
        // 789 is the request code used by launchSpoon. The ad shows
        // only when spoon finishes with OK.
        if (requestCode == 789) {
            // Any other result code, such as a cancel, shows no ad.
            if (resultCode == Activity.RESULT_OK) {
                showAd();
            }
        }
    }

    /**
     * Shows what loadAd prepared and does not check isAdReady itself. The admob and facebook cases
     * skip the call when their ad was never created.
     */
    static void showAd() {
        switch (adNetwork) {
            case "admob":
                if (admobAd != null) admobAd.show();
                break;
            case "facebook":
                if (facebookAd != null) facebookAd.show();
                break;
            case "leadbolt_reward":
                // For leadbolt_reward, the show step is loadModule on the "reward" module that
                // loadAd cached.
                AppTracker.loadModule(appContext, "reward");
                break;
            case "startapp":
                // StartApp clicks are counted here, through the display listener, because the load
                // in loadAd attaches no listener.
                startAppAd.showAd(new AdDisplayListener() {

                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad arg0) {
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Builds the same per-day key that getDailyCount reads, then adds one to
                        // its value.
                        String today = new Date(System.currentTimeMillis()).toString();
                        today = "kings" + today.replace("-", "");
                        SharedPreferences prefs = appContext.getSharedPreferences("abjayoni", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong(today, prefs.getLong(today, 0) + 1);
                        editor.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });

                break;
            case "startapp_reward":
                startAppAd.showAd(new AdDisplayListener() {

                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad arg0) {
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        String today = new Date(System.currentTimeMillis()).toString();
                        today = "kings" + today.replace("-", "");
                        SharedPreferences prefs = appContext.getSharedPreferences("abjayoni", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong(today, prefs.getLong(today, 0) + 1);
                        editor.apply();
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
                break;
            case "mopub":
                mopubAd.show();
                break;
            case "ironsource":
                // Each IronSource show passes a fixed placement name for its ad type.
                IronSource.showInterstitial("DefaultInterstitial");
                break;
            case "ironsource_reward":
                IronSource.showRewardedVideo("DefaultRewardedVideo");
                break;
            case "ironsource_offer":
                IronSource.showOfferwall("DefaultOfferWall");
                break;
            default:
                System.out.println("enclosed");
        }
    }

}
