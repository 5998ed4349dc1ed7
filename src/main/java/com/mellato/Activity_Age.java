/*
 * Lets the user pick one of two age options before moving on to the scanner category screen.
 * OnClick wires the two options, and the next button reads val to decide whether to advance. Both
 * flags are static, so they keep their values for later screens such as Scanner_Category, which
 * reads age_val, and for later visits in the same process. An ad strip is added only when
 * AppStatus_ASB reports the device online.
 */
package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class Activity_Age extends Activity {

	/**
	 * Becomes 1 once either option is tapped and is never reset here, so a later visit can advance
	 * without a new pick.
	 */
	public static int val = 0;
	TextView below18 , above18;
	/**
	 * 1 means the below-18 option was chosen, 2 the above-18 one, and 0 no choice yet.
	 */
	public static int age_val = 0 ;
	AdClass_ASB ad = new AdClass_ASB();
	LinearLayout layout , strip1;
	
	
	@Override

	protected void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);

         setContentView(R.layout.activity_age);
         
         // This page will contain code for selection of age to proceed.
         if (AppStatus_ASB.getInstance(this).isOnline()) {
     		
     		layout = (LinearLayout) findViewById(R.id.Ad);
     		strip1 = ad.layout_strip(this);
     		layout.addView(strip1);
     		ad.AdMobBanner(this);
     		
     		}
         
              
       
         below18 = (TextView) findViewById(R.id.below_18);
         above18 = (TextView) findViewById(R.id.above_18);
         
         
         // Must run after both TextViews are found, because it sets listeners on them.
         OnClick();
         
         // When next button is pressed, proceed only if an age has been selected.
         findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (val == 1) 
				{
					startActivity(new Intent(getApplicationContext(),Scanner_Category.class));
				} 
				else {
					Toast.makeText(getApplicationContext(), "Please select your Age", Toast.LENGTH_SHORT).show();
				}
			}
		});

         }
	
	// normal method declared for performing click operation on below 18 and above18 textview.
	public void OnClick() {
		
		 below18.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	val = 1;
	            	age_val = 1;
	               // The chosen option turns green and the other red, so only one looks selected
	               // at a time.
	               below18.setBackgroundResource(R.color.Green);
	               above18.setBackgroundResource(R.color.red);
	            }
	         });
		 
		 above18.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	val = 1;
	            	age_val = 2;
	                above18.setBackgroundResource(R.color.Green);
	                below18.setBackgroundResource(R.color.red);
	            }
	         });
	}
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		// super.onBackPressed finishes this screen first; the flags then bring an existing
		// Select_Gender to the top instead of stacking a new copy.
		startActivity(new Intent(getApplicationContext(),Select_Gender.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
		 
	}
}
