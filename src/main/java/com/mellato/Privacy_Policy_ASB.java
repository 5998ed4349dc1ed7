/*
 * Shows a fixed privacy policy page in a WebView and sends the back key to Activity_Aboutpage.
 */
package com.mellato;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class Privacy_Policy_ASB extends Activity {

	@Override

	protected void onCreate(Bundle savedInstanceState) {

         super.onCreate(savedInstanceState);

         setContentView(R.layout.privacy_policy);
         
         WebView mywebview = new WebView(this);

         String url = "https://policy-site.example/privacy";
         mywebview.loadUrl(url);
         // The WebView replaces the layout set just above, so that layout is never seen.
         setContentView(mywebview);

	}
	
	@Override
	public void onBackPressed() {

        super.onBackPressed();

        startActivity(new Intent(getApplicationContext(),Activity_Aboutpage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

   }
}
