package com.mellato;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the scan snapshot that Scanning_Activity keeps in its static bitmap b.
 */
public class Result_Activity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);

		((ImageView) findViewById(R.id.image)).setImageBitmap(Scanning_Activity.b);
	}
}
