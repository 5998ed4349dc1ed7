/*
 * Shows a body outline that matches the chosen gender and leads on to Scanning_Activity, while
 * back returns to Scanner_Category. Gender comes from the static Select_Gender.gender_val, so that
 * screen must have set it first.
 */
package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class Outline_Activity extends Activity {
	LinearLayout image_select_layout ,layout , strip1;
	AdClass_ASB ad = new AdClass_ASB();

	@Override

	protected void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);
         // Called before setContentView, unlike the banner, which needs the Ad container from the
         // inflated layout.
         ad.StartAppAds(this);
         
         setContentView(R.layout.activity_outline);

         if (AppStatus_ASB.getInstance(this).isOnline()) {
     
     		layout = (LinearLayout) findViewById(R.id.Ad);
     		strip1 = ad.layout_strip(this);
     		layout.addView(strip1);
     		ad.AdMobBanner1(this);
     		}
         image_select_layout = (LinearLayout) findViewById(R.id.image_select_layout);
         
         // Only 1 picks the male outline; any other value, including the default 0, shows the
         // female one.
         if(Select_Gender.gender_val == 1)
         {
         	image_select_layout.setBackgroundResource(R.drawable.male_outline);

         }
         else
         {
         	image_select_layout.setBackgroundResource(R.drawable.female_outline);
         }
          findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),Scanning_Activity.class));
				
			}
		});

	}
	
	@Override
	public void onBackPressed() {

        super.onBackPressed();

        // super finishes this screen, and the flags bring an existing Scanner_Category back
        // instead of adding another.
        startActivity(new Intent(getApplicationContext(),Scanner_Category.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

	}
}
