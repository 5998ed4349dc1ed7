/*
 * Lets the user pick one of two gender images and only continues to Activity_Age once a pick has
 * been made; otherwise a toast asks for a choice. The pick is stored in a public static field that
 * other code can read, and a per-instance flag gates the Next button. A banner ad strip is added
 * only when the device reports being online.
 */
package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Select_Gender extends Activity {
	ImageView male, female;
	/**
	 * Stays 0 until a tap, then 1 for male or 2 for female; being static, it outlives this
	 * activity instance.
	 */
	public static int gender_val = 0;
	AdClass_ASB ad = new AdClass_ASB();
	LinearLayout layout, strip1;
	/**
	 * Starts at 0 in every new instance, so Next stays blocked on a fresh screen even when
	 * gender_val still holds an earlier choice.
	 */
	int val = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_gender);

		male = (ImageView) findViewById(R.id.gender_male);
		female = (ImageView) findViewById(R.id.gender_female);

		// / Ad Integration

		if (AppStatus_ASB.getInstance(this).isOnline()) {
			layout = (LinearLayout) findViewById(R.id.Ad);
			strip1 = ad.layout_strip(this);
			layout.addView(strip1);

			ad.AdMobBanner1(this);

		}

		OnClick();
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (val == 1) {
					Intent i = new Intent(getApplicationContext(), Activity_Age.class);
					startActivity(i);
					ad.StartAppFullPage(Select_Gender.this);
				} else {
					Toast.makeText(getApplicationContext(), "Please select your Gender", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
	}

	public void OnClick() {
		male.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				val = 1;
				gender_val = 1;
				// Both backgrounds are set on every tap, so alternating taps always leave the pair
				// matching the latest choice.
				male.setBackgroundResource(R.drawable.male);
				female.setBackgroundResource(R.drawable.female2);

			}
		});
		female.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				val = 1;
				gender_val = 2;
				male.setBackgroundResource(R.drawable.male2);
				female.setBackgroundResource(R.drawable.female);

			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), Activity_Aboutpage.class);
		// With CLEAR_TOP and SINGLE_TOP, an existing Activity_Aboutpage is brought forward with
		// the screens above it removed, rather than a new copy being stacked.
		startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
				Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

}
