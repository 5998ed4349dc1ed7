/*
 * Offers two scan categories and records the choice in the static category_val, 1 for the first
 * and 2 for the second, before opening Outline_Activity. Scanning_Activity later reads that value.
 * The first option is made visible only for the age and gender combination tested below.
 */
package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Scanner_Category extends Activity {
    TextView pregnencyscanner , infectionscanner;
    public static int category_val = 0;
    LinearLayout strip1, layout;
    AdClass_ASB ad = new AdClass_ASB();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.scanner_category);
		
		 pregnencyscanner = (TextView) findViewById(R.id.pregnency_scanner);
		 if (AppStatus_ASB.getInstance(this).isOnline()) {
		     	
		     		layout = (LinearLayout) findViewById(R.id.Ad);
		     		strip1 = ad.layout_strip(this);
		     		layout.addView(strip1);
		     		ad.AdMobBanner(this);
		     		
		 }
		// Both values must be 2: the above-18 choice in Activity_Age together with gender_val 2.
		// Otherwise the view keeps whatever visibility the layout gives it.
		if ( (Activity_Age.age_val == 2) && Select_Gender.gender_val == 2)
		{
			pregnencyscanner.setVisibility(View.VISIBLE);
		}
		
		findViewById(R.id.pregnency_scanner).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				category_val = 1;
				startActivity(new Intent(getApplicationContext(),Outline_Activity.class));
				// Called after startActivity, so the full-page ad is requested while the next
				// screen is opening.
				ad.RevMobFullPageAd(Scanner_Category.this);
			}
		});
		
		findViewById(R.id.infection_scanner).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				category_val = 2;
				startActivity(new Intent(getApplicationContext(),Outline_Activity.class));
				
			}
		});

	}
	
	@Override
	public void onBackPressed() {

        super.onBackPressed();

        startActivity(new Intent(getApplicationContext(),Select_Gender.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

	}
}
