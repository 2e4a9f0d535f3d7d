/*
 * Shows a screen of promoted apps over a full-screen background picture. Each of the eight image
 * and text pairs gets its caption from a string resource. Its image, when tapped, passes a package
 * name held in another string resource to openStorePage. The options menu adds a share action that
 * sends a Play Store link to this app as plain text. openStorePage tries the Play Store app first
 * and falls back to the web store page.
 */
package com.syberia.cactus.wallpaper;

import java.util.List;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class uninsured extends Activity {
	
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	/**
	 * Closes this screen. Its single View parameter matches the form Android uses for onClick
	 * handlers named in a layout.
	 */
	public void exits(View view)
	{
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banners);
		prefs = getSharedPreferences("surgical", Context.MODE_PRIVATE);
		((TextView)findViewById(R.id.adverts)).setText(R.string.wheeled);

		((ImageView)findViewById(R.id.homestead)).setOnClickListener(new View.OnClickListener() {
			// Every listener below follows the same pattern: the image id, the caption id and the
			// package string resource move together, so changing one entry means editing all
			// three.
			public void onClick(View view) {
				openStorePage(uninsured.this, getString(R.string.organized));
			}
		});


		((TextView)findViewById(R.id.rajanya)).setText(R.string.tolkien);

		((ImageView)findViewById(R.id.morales)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openStorePage(uninsured.this, getString(R.string.feasible));
			}
		});


		((TextView)findViewById(R.id.storage)).setText(R.string.addressing);

		((ImageView)findViewById(R.id.shame)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openStorePage(uninsured.this, getString(R.string.climb));
			}
		});


		((TextView)findViewById(R.id.denny)).setText(R.string.nancy);

		((ImageView)findViewById(R.id.nazis)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openStorePage(uninsured.this, getString(R.string.markandeya));
			}
		});


		((TextView)findViewById(R.id.sata)).setText(R.string.ravens);

		((ImageView)findViewById(R.id.spying)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openStorePage(uninsured.this, getString(R.string.antibiotic));
			}
		});


		((TextView)findViewById(R.id.baridbaran)).setText(R.string.exercising);

		((ImageView)findViewById(R.id.pilots)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openStorePage(uninsured.this, getString(R.string.attain));
			}
		});


		((TextView)findViewById(R.id.earnings)).setText(R.string.remotely);

		((ImageView)findViewById(R.id.understood)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openStorePage(uninsured.this, getString(R.string.defensive));
			}
		});


		((TextView)findViewById(R.id.william)).setText(R.string.friendly);

		((ImageView)findViewById(R.id.everything)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				openStorePage(uninsured.this, getString(R.string.traffic));
			}
		});

		// The layout is cast to RelativeLayout, so R.id.mainLL must be that type in
		// R.layout.banners, or a ClassCastException is thrown.
		RelativeLayout ll = (RelativeLayout)findViewById(R.id.mainLL);
		ll.setBackgroundColor(Color.BLACK);

		// The bitmap is decoded from the resource at its stored size and then set as the
		// background, where it takes the place of the black colour set just before.
		Drawable drawable = new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.consumer));
		ll.setBackgroundDrawable(drawable);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// The shared text is the web store URL built from getPackageName(), the installed
		// application id. This may differ from the Java package of this class.
		case R.id.action_share:
			Intent sharingIntent = new Intent();
			sharingIntent.setAction(Intent.ACTION_SEND);
			sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id="+getPackageName());
			sharingIntent.setType("text/plain");
			startActivity(sharingIntent);
			return true;
		default:
			// Items not handled here go to the default Activity handling, which returns false for
			// unknown items.
			return super.onOptionsItemSelected(item);
		}
	}

	// Opens the app page in the Play Store app if installed, otherwise in the browser.
	public static void openStorePage(Context applicationContext, String packageName) {
		// The package name goes into the URI unencoded, so it must be a bare package name.
		Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
		// Records whether the Play Store app took the intent; if it stays false, the web fallback
		// below runs.
		boolean found = false;
		PackageManager manager = applicationContext.getPackageManager();        
		List<ResolveInfo> infos = manager.queryIntentActivities(store, 0);
		for(ResolveInfo info : infos){
			if(info.activityInfo.applicationInfo.packageName.equals("com.android.vending")){
				ActivityInfo activity = info.activityInfo;
				ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
				// NEW_TASK lets the launch work even when the given context is not an Activity.
				// CLEAR_TOP and RESET_TASK_IF_NEEDED bring the store's task forward rather than
				// stacking a copy.
				store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				store.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				store.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// Naming the component sends the intent straight to the store activity, with no
				// app chooser shown.
				store.setComponent(name);
				applicationContext.startActivity(store);
				found = true;
				// Stops at the first store match, so the store opens only once.
				break;
			}
		}
		if(!found){
			// The web URL intent has no flags and no component, so the system resolves it to any
			// handler for https links. If no app can handle it, startActivity throws
			// ActivityNotFoundException.
			store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
			applicationContext.startActivity(store);
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
