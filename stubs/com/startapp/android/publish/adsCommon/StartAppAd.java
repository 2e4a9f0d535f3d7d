// Stand-in for the StartApp SDK: no network, no screens. A load makes the ad ready; a show of a
// ready ad writes one log line and uses it up; close drops it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {
    public enum AdMode { OFFERWALL, REWARDED_VIDEO }

    private AdMode mode;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdMode adMode) {
        mode = adMode;
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        ready = false;
        Log.i("StartApp", "show " + StartAppSDK.appId + " " + mode);
        listener.adDisplayed(this);
        return true;
    }

    public void close() {
        ready = false;
    }
}
