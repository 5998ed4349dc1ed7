/*
 * Shows a report screen with two actions: one requests an interstitial ad and opens
 * Result_Activity, and the other returns to Activity_Startpage, reusing an existing instance. When
 * online, an app wall view is built and inserted into the recyclerView_layout container. Back
 * opens Select_Gender.
 */
package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class View_Report_Activity extends Activity {
	AdClass_ASB ad = new AdClass_ASB();
	MobMatrixAppWall mobMatrixAppWall = new MobMatrixAppWall();
	LinearLayout layout1, recyclerView_layout, strip1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_report);

		if (AppStatus_ASB.getInstance(this).isOnline()) {

			// The app wall is initialised with this activity and its key before layout_recycle
			// builds the view added below.
			mobMatrixAppWall.MobMatrixAppWall(this, "F2D");
			layout1 = (LinearLayout) findViewById(R.id.recyclerView_layout);
			strip1 = mobMatrixAppWall.layout_recycle(this);
			layout1.addView(strip1);

		}

		findViewById(R.id.view_report).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The interstitial is requested before the result screen starts, so both happen on
				// the same tap.
				ad.AdMobInterstitial1(View_Report_Activity.this);
				startActivity(new Intent(getApplicationContext(), Result_Activity.class));
			}
		});

		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Activity_Startpage.class).addFlags(
						Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// No flags are set, so a new Select_Gender instance starts with its selection flag at 0.
		startActivity(new Intent(getApplicationContext(), Select_Gender.class));
	}

}
