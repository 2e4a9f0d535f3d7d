/*
 * Shows a full-screen holding page with a centred white "please wait" message for a set time, then
 * closes and returns a result to whatever started it. The wait in milliseconds arrives as the
 * "grin" long extra on the launching intent. A single countdown timer ends the activity, reporting
 * RESULT_OK with an empty "result" string extra.
 */
package com.syberia.cactus.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

public class spoon extends Activity {
	long waitDuration;
	Bundle extras;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		// When the activity is launched with no extras, the wait becomes 0, so the timer finishes
		// almost at once and the page only flashes.
		if (extras == null) {
			waitDuration = 0;
		} else {
			// Bundle.getLong returns 0 when the key is absent, so a missing "grin" behaves like
			// the no-extras case.
			waitDuration = extras.getLong("grin");
		}
		// The no-title feature must be requested before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout layout = new RelativeLayout(this);
		TextView text = new TextView(this);
		LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(layoutParam);

		text.setText("Please wait, ad is loading...");
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		text.setTextColor(Color.WHITE);
		LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		p.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		layout.addView(text, p);
		setContentView(layout);

		// Interval equals total duration, so no tick matters. For example, a "grin" of 3000 closes
		// the page after about 3 seconds.
		CountDownTimer timer = new CountDownTimer(waitDuration,
				waitDuration) {

			@Override
			public void onFinish() {
				Intent intent = new Intent();
				intent.putExtra("result", "");
				// The result must be set before finish(), so the caller's onActivityResult gets
				// RESULT_OK and the extra.
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void onTick(long millisUntilFinished) {
			}
		};

		timer.start();
	}

	


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
