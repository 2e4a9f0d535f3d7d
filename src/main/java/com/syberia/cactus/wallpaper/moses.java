package com.syberia.cactus.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Activity that asks the user to rate the app and, depending on the stored counters,
 * loads and shows an ad or opens the developer page or the uninsured activity.
 *
 */
public class moses extends Activity{
	public Activity c;

	long arubaCount;
	long elevationCount;
	long adCount;
	long traumaCount;
	long storeVisits;
	long apologyCount;
	long harshadCount;
	long exitOfferCount;
	long adShowCount;
	long fatikCount;
	long albertCount;

	Button christyButton;
	Button missionButton;
	Button jukeboxButton;

	/**
	 * This counts onResume calls since onCreate. It decides when returning from another screen
	 * closes this activity.
	 */
	long resumeCount;
	rise settings;
	/**
	 * The wait in ms before the ad. It stays 0 until MissionListener reads it from "embedded". That
	 * moves the point where onResume closes the activity from the second resume to the third.
	 */
	long waitDuration;

	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String poolName;
	String terraName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		resumeCount = 0;

		settings = new rise();
		// All counters and settings come from one preference file. A missing long reads as 0 and a
		// missing string as null. The string defaults in R.xml.defaults are written on the first start.
		PreferenceManager.setDefaultValues(this, getString(R.string.socialism), MODE_PRIVATE, R.xml.defaults, false);
		prefs = getSharedPreferences(getString(R.string.socialism), MODE_PRIVATE);
		settings.adNetwork = prefs.getString("otto", null);
		settings.adId = prefs.getString("decide", null);
		settings.commerce = prefs.getLong("high", 0);
		settings.reverend = prefs.getLong("housewives", 0);
		settings.fishery = prefs.getLong("guidebook", 0);
		settings.adShowLimit = prefs.getLong("kinetics", 0);
		settings.vardhana = prefs.getLong("computed", 0);
		settings.rule = prefs.getString("arindam", null);
		settings.rateTarget = prefs.getString("congrats", null);
		settings.developerId = prefs.getString("scene", null);

		albertCount = prefs.getLong("albert", 0);
		adShowCount = prefs.getLong("adapt", 0);

		fatikCount = prefs.getLong("fatik", 0);
		harshadCount = prefs.getLong("harshad", 0);
		adCount = prefs.getLong("iraqi", 0);
		elevationCount = prefs.getLong("elevation", 0);
		apologyCount = prefs.getLong("sameen", 0);
		arubaCount = prefs.getLong("aruba", 0);
		traumaCount = prefs.getLong("trauma", 0);
		storeVisits = prefs.getLong("ogden", 0);
		exitOfferCount = prefs.getLong("divyendu", 0);

		setContentView(R.layout.ericsson);

		christyButton = (Button) findViewById(R.id.christy);
		missionButton = (Button) findViewById(R.id.mission);

		christyButton.setOnClickListener(new RateListener(this));
		missionButton.setOnClickListener(new MissionListener(this));


		ImageView imageView = (ImageView) findViewById(R.id.rate_5star_img);
		jukeboxButton = (Button) findViewById(R.id.jukebox);
		jukeboxButton.setVisibility(View.GONE);
		jukeboxButton.setOnClickListener(new ExitListener(this));

		// This is the first-visit branch. "albert" plus "adapt" is zero, the store was never
		// opened, and this layout was shown fewer than 3 times.
		if ((albertCount + adShowCount) == 0 && storeVisits < 1 && exitOfferCount < 3) {
			imageView.setImageResource(R.drawable.valuation);
			// && binds tighter than ||, so this reads (A && B && C) || (D && E). The second group
			// alone is enough to take the branch.
			if ((settings.reverend == 0 || settings.adId.equals("")) && adCount > settings.vardhana && settings.rule.equals("RATE") || (apologyCount + arubaCount > 10 && (adCount + elevationCount) > 1)){
				missionButton.setVisibility(View.GONE);
				christyButton = (Button) findViewById(R.id.christy);
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) christyButton.getLayoutParams();
				// The value 0 removes ALIGN_PARENT_RIGHT, so christy can be centred once mission
				// is hidden.
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
				params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
				christyButton.setLayoutParams(params);
				jukeboxButton.setVisibility(View.VISIBLE);
				editor = prefs.edit();
				// This local shadows the field. The stored value and the field are each raised by
				// one so they stay equal.
				long exitOfferCount = prefs.getLong("divyendu", 0);
				editor.putLong("divyendu", exitOfferCount + 1);
				editor.apply();
				this.exitOfferCount = this.exitOfferCount + 1;
			}
		} else {
			imageView.setImageResource(R.drawable.readers);
		}
		TextView messageView = (TextView) findViewById(R.id.slave);
		messageView.setText(prefs.getString("fools", null));

		// The field exitOfferCount may have just gone up above. So a first-visit screen that shows
		// the exit button also loads an ad.
		if (!settings.adId.equals("") && settings.adShowLimit != 0 && (((settings.reverend == 0 && adCount > settings.vardhana && settings.rule.equals("AD") || settings.reverend > 0))|| exitOfferCount > 0)) {
			marriott.setAdNetwork(settings.adNetwork);
			marriott.loadAd(settings.adId, this);
		}
	}

	@Override
	protected void onDestroy() {
		marriott.destroyAd();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeCount = resumeCount + 1;
		// With no wait duration, the second resume closes the activity. With one set, the third
		// resume closes it, which leaves a return from spoon before the close.
		if(waitDuration == 0) {
			if (resumeCount > 1) {
				finish();
			}
		} else if(resumeCount > 2) {
				finish();
		}
	}

	class RateListener implements View.OnClickListener {
		final moses activity;

		RateListener(moses activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			// This is the same first-visit test as in onCreate. It reads the fields, which taps
			// update in memory.
			if ((activity.albertCount + activity.adShowCount) == 0 && activity.storeVisits < 1 && activity.exitOfferCount < 3) {
				try {
					openPlayStore(activity, activity.getPackageName());
					SharedPreferences prefs = activity.prefs;
					activity.editor = prefs.edit();
					// The visit is recorded only after openPlayStore returns. If that call throws,
					// nothing is stored and the activity closes.
					long count = prefs.getLong("ogden", 0);
					activity.editor.putLong("ogden", count + 1);

					activity.editor.apply();

					activity.storeVisits = activity.storeVisits + 1;
				} catch (ActivityNotFoundException anfe) {
					activity.finish();
				}
			} else {
				// With "both", an even adCount+elevationCount opens the developer page and an odd
				// sum opens uninsured. For example, 3+1=4 opens the page. "publisher" always opens
				// the page.
				if(((activity.adCount + activity.elevationCount) % 2 == 0 && activity.settings.rateTarget.toLowerCase().equals("both")) || activity.settings.rateTarget.toLowerCase().equals("publisher")) {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.prefs.getString("scene", null)));
					// NO_HISTORY keeps the developer page out of the back stack once the user
					// leaves it.
					i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_MULTIPLE_TASK|Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					try {
						activity.startActivity(i);
					} catch (ActivityNotFoundException anfe) {
						activity.finish();
					}
				} else {
					Intent intent = new Intent(activity, uninsured.class);
					activity.startActivity(intent);
				}
			}
			// This runs on every path, so one tap always closes the rate screen.
			activity.finish();
		}
	}

	class MissionListener implements View.OnClickListener {
		final moses activity;

		MissionListener(moses activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			// The screen closes without an ad in any of these cases: "adapt" reached "kinetics",
			// the AD rule and the exit-offer count both fail, today already has 5 clicks, or the
			// store was visited.
			if(activity.prefs.getLong("kinetics", 0) <= activity.prefs.getLong("adapt", 0) || (!((activity.settings.reverend == 0 && activity.adCount > activity.settings.vardhana && activity.settings.rule.equals("AD") || activity.prefs.getLong("housewives", 0) > 0) || activity.exitOfferCount > 0) || marriott.getDailyCount(activity) >= 5 || activity.prefs.getLong("ogden", 0) >= 1)) {
				activity.finish();
			} else {
				if (marriott.isAdReady() && marriott.getDailyCount(activity) < 5) {
					activity.editor = activity.prefs.edit();
					// The counters are stored before the ad shows, so a show that later fails
					// still counts.
					activity.editor.putLong("adapt", activity.prefs.getLong("adapt", 0) + 1);
					activity.editor.putLong("harshad", activity.prefs.getLong("harshad", 0) + 1);
					activity.editor.apply();

					activity.adShowCount = activity.adShowCount + 1;
					activity.harshadCount = activity.harshadCount + 1;
					String embedded = activity.prefs.getString("embedded", "");
					// "embedded" must hold at least two comma-separated fields, and the second is
					// the wait. For example, "a,30" gives 30. An empty or single-field value
					// makes interval[1] throw.
					String[] interval = embedded.split(",");
					// Setting this before launchSpoon changes the point where onResume closes the
					// activity.
					waitDuration = Long.parseLong(interval[1]);
					marriott.launchSpoon(waitDuration);
				} else {
					activity.finish();
				}
			}
		}
	}

	class ExitListener implements View.OnClickListener {
		final moses activity;

		ExitListener(moses activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded, and marriott acts only on request code 789.
		marriott.onAdResult(requestCode, resultCode, data);
	}

	/**
	 *
	 * @param activity context used to start the store activity
	 * @param appName package name of the app
	 */
    public static void openPlayStore(Context activity, String appName) {
        boolean marketFound = false;

        //find all applications able to handle the market intent
        final Intent otherApps = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appName));
        // Among the matching apps, only the Play Store package is used.
        final List<ResolveInfo> otherAppsList = activity.getPackageManager().queryIntentActivities(otherApps, 0);

        for (ResolveInfo otherApp : otherAppsList) {
            //look for Google Play application
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity
                otherApps.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                otherApps.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // if the Google Play was already open in a search result
                //  this make sure it still goes to the app page you requested
                otherApps.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this make sure only the Google Play app is allowed to
                // intercept the intent
                otherApps.setComponent(componentName);
                activity.startActivity(otherApps);
                marketFound = true;
                break;

            }
        }

        // if GP not present on device, open web browser
        if (!marketFound) {
            // If nothing handles the web URL, ActivityNotFoundException reaches the caller.
            // RateListener catches it and closes.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName));
            activity.startActivity(webIntent);
        }
    }

}
