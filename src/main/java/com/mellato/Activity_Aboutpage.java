/*
 * The about screen leads on to the setup path: Next opens Select_Gender and the privacy link opens
 * Privacy_Policy_ASB.
 */
package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Activity_Aboutpage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutpage);

		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This screen is not finished, so it stays on the back stack under the screen it
				// opens.
				startActivity(new Intent(getApplicationContext(), Select_Gender.class));
			}
		});

		findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Privacy_Policy_ASB.class));
			}
		});
	}
}
