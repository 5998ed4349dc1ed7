/*
 * Asks the user to confirm leaving: yes finishes this screen and no returns to Activity_Startpage.
 * The back key does nothing, so one of the two buttons must be used. When the device is online, an
 * app-wall strip from MobMatrixAppWall is added to the layout.
 */
package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;

public class Activity_Exit extends Activity {

	LinearLayout layout_ad , strip_ad ;
	MobMatrixAppWall mobmatrixAppWall = new MobMatrixAppWall();
	
	@Override

	protected void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);

         setContentView(R.layout.activity_exit);
         
         if (AppStatus_ASB.getInstance(this).isOnline()) {
        	 // Set up with this activity and the fixed code before layout_recycle is asked for the
        	 // strip.
        	 mobmatrixAppWall.MobMatrixAppWall(this, "F2D");
      		 layout_ad = (LinearLayout) findViewById(R.id.recyclerView_layout);
      		 strip_ad = mobmatrixAppWall.layout_recycle(this);
      		 layout_ad.addView(strip_ad);
      		}
         
         findViewById(R.id.yes_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
         
         findViewById(R.id.no_button).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The flags reuse an existing start page and clear the screens above it.
				startActivity(new Intent(getApplicationContext(),Activity_Startpage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});

	}
	@Override
	public void onBackPressed() {}
}
