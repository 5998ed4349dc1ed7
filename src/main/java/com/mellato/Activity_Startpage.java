package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Activity_Startpage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startpage);

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Activity_Aboutpage.class));
			}
		});
	}

	/**
	 * Opens Activity_Exit in place of this screen, so that its Yes, which finishes, leaves the app.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(getApplicationContext(), Activity_Exit.class));
		finish();
	}
}
