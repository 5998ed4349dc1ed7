package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class Splash_Activity extends Activity {
	Thread splashTread;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		final ImageView splash = new ImageView(this);
		splash.setBackgroundResource(R.drawable.splash);

		setContentView(splash);

		// Sleeping on a separate thread keeps the UI thread free for 3 seconds.
		splashTread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(3000L);
					startActivity(new Intent(Splash_Activity.this.getApplicationContext(), Activity_Startpage.class));
				} catch (Exception e) {
					return;
				} finally {
					// Runs even when interrupted, so the splash is never returned to.
					finish();
				}
			}

		};
		splashTread.start();

	}

	// Leaving during the splash stops the timer, so the start page does not open after the user has gone.
	@Override
	protected void onStop() {
		super.onStop();
		splashTread.interrupt();
	}
}
