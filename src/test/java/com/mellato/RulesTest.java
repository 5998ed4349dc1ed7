/*
 * Robolectric tests for the guards the screen flow keeps: Next does nothing without a choice, the
 * pregnancy option hides outside the female, above-18 pairing, female choices select female
 * outline art, capture waits for the intro, and offline screens add no ad views yet still
 * navigate. The tests reuse the JobsTest helpers and set the static choice fields themselves
 * before each start.
 */
package com.mellato;

import static com.mellato.JobsTest.opened;
import static com.mellato.JobsTest.resId;
import static com.mellato.JobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void nextWithoutChoiceToastsAndOpensNothing() {
		Select_Gender gender = start(Select_Gender.class);
		gender.findViewById(R.id.next).performClick();
		assertEquals("Please select your Gender", ShadowToast.getTextOfLatestToast());
		// A missing gender shows a toast and launches no intent.
		assertNull(opened(gender));

		// Static fields can outlive a single test, so Activity_Age.val is reset to 0 before the
		// age screen starts.
		Activity_Age.val = 0;
		Activity_Age age = start(Activity_Age.class);
		age.findViewById(R.id.next).performClick();
		assertEquals("Please select your Age", ShadowToast.getTextOfLatestToast());
		assertNull(opened(age));
	}

	@Test
	public void pregnancyScannerStaysHiddenUnlessFemaleAboveEighteen() {
		// Each pair is {gender_val, age_val}: male above 18 and female under 18 both leave the
		// pregnancy option GONE.
		int[][] genderAge = { { 1, 2 }, { 2, 1 } };
		for (int[] pair : genderAge) {
			Select_Gender.gender_val = pair[0];
			Activity_Age.age_val = pair[1];
			assertEquals(View.GONE, start(Scanner_Category.class).findViewById(R.id.pregnency_scanner).getVisibility());
		}
	}

	@Test
	public void femaleGetsFemaleOutlineAndInfectionGetsOrganOne() {
		Select_Gender.gender_val = 2;
		Scanner_Category.category_val = 2;
		assertEquals(R.drawable.female_outline, resId(start(Outline_Activity.class).findViewById(R.id.image_select_layout).getBackground()));
		Scanning_Activity scan = start(Scanning_Activity.class);
		// Infection (category 2) gives organValue 1, and the scan screen's image view shows the
		// same female outline as the outline screen.
		assertEquals(1, Scanning_Activity.organValue);
		assertEquals(R.drawable.female_outline, resId(scan.findViewById(R.id.image).getBackground()));
	}

	@Test
	public void captureDoesNothingBeforeIntroIsDismissed() {
		Scanning_Activity scan = start(Scanning_Activity.class);
		scan.findViewById(R.id.camera1).performClick();
		assertEquals(View.VISIBLE, scan.findViewById(R.id.relativeLayout01).getVisibility());
	}

	@Test
	public void offlineAddsNoAdsAndScreensStillWork() {
		Context context = RuntimeEnvironment.getApplication();
		// Clearing the active network makes isOnline false, because AppStatus_ASB treats a null
		// network as offline.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(AppStatus_ASB.getInstance(context).isOnline());

		Select_Gender gender = start(Select_Gender.class);
		// Offline, the Ad container stays empty and the exit screen gets no app wall, yet choosing
		// a gender and pressing Next still opens the age screen.
		assertEquals(0, ((ViewGroup) gender.findViewById(R.id.Ad)).getChildCount());
		gender.findViewById(R.id.gender_male).performClick();
		gender.findViewById(R.id.next).performClick();
		assertEquals(Activity_Age.class.getName(), opened(gender));
		assertEquals(0, ((ViewGroup) start(Activity_Exit.class).findViewById(R.id.recyclerView_layout)).getChildCount());
	}
}
