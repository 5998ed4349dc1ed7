package com.mellato;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The scan's result images, and the app's ad calls. The ad networks are not part of this build:
 * the ad calls are a plain stand-in that shows no ad, and layout_strip returns an empty strip.
 */
public class AdClass_ASB {

	/** Indexed by Scanning_Activity with num2 (pregnancy) and num1 (infection). */
	public static int[] pregnentimg = { R.drawable.stomach, R.drawable.pregnant };
	public static int[] infectionimg = { R.drawable.stomach, R.drawable.infection };

	public LinearLayout layout_strip(Activity activity) {
		return new LinearLayout(activity);
	}

	public void AdMobBanner(Activity activity) {}

	public void AdMobBanner1(Activity activity) {}

	public void AdMobInterstitial1(Activity activity) {}

	public void StartAppAds(Activity activity) {}

	public void StartAppFullPage(Activity activity) {}

	public void RevMobFullPageAd(Activity activity) {}
}
