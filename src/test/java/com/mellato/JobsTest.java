/*
 * Robolectric tests that walk the app's screens one at a time, by clicking buttons or calling
 * lifecycle and camera callbacks by hand. Each test checks which screen is launched next, which
 * art or colour is shown and which static choice values are left behind. Where a screen uses
 * earlier choices, the test sets those static fields itself before starting that screen, so each
 * test does not depend on test order. Shared helpers start a fully set-up screen, read the intents
 * it launched, move the main looper on in small steps and tell which resource a drawable came
 * from.
 */
package com.mellato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One test a job of the app, each through the screens as the manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	static <T extends Activity> T start(Class<T> screen) {
		// setup() runs create, start, post-create, resume and visible, so views and click
		// listeners exist before a test clicks.
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** The screen that activity opened last, or null. */
	static String opened(Activity activity) {
		// getNextStartedActivity removes the intent it returns from the shadow's queue, so two
		// launches in a row come back one call at a time, and null comes back once none are left.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	/** Runs the main looper for that long, step by step, so that timers posted by timers run too. */
	static void idle(long millis) {
		// Steps of 10 ms: idle(1000) makes 100 steps, idle(5) still makes one 10 ms step, and
		// idle(15) makes two, so the time is rounded up to a multiple of 10.
		for (long t = 0; t < millis; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	static int resId(Drawable drawable) {
		// Art is compared by the resource id the drawable was loaded from.
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void splashOpensStartPageAfterThreeSeconds() throws Exception {
		Splash_Activity splash = start(Splash_Activity.class);
		assertEquals(R.drawable.splash, resId(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).getBackground()));
		assertFalse(splash.isFinishing());
		// Waits in real time, at most 100 × 100 ms = 10 s, and stops as soon as the splash
		// finishes.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(100);
		}
		assertTrue(splash.isFinishing());
		assertEquals(Activity_Startpage.class.getName(), opened(splash));

		// A second splash is paused and stopped before its timer runs out; once splashTread ends
		// (join waits at most 5 s), it must have opened no screen and still be finishing.
		Splash_Activity left = Robolectric.buildActivity(Splash_Activity.class).setup().pause().stop().get();
		left.splashTread.join(5000);
		assertNull(opened(left));
		assertTrue(left.isFinishing());
	}

	@Test
	public void startPageOpensAboutPageAndBackOpensExit() {
		Activity_Startpage page = start(Activity_Startpage.class);
		page.findViewById(R.id.start).performClick();
		assertEquals(Activity_Aboutpage.class.getName(), opened(page));
		page.onBackPressed();
		assertEquals(Activity_Exit.class.getName(), opened(page));
		assertTrue(page.isFinishing());
	}

	@Test
	public void aboutPageOpensGenderAndPrivacyPolicy() {
		Activity_Aboutpage page = start(Activity_Aboutpage.class);
		page.findViewById(R.id.next).performClick();
		assertEquals(Select_Gender.class.getName(), opened(page));
		page.findViewById(R.id.privacy_policy).performClick();
		assertEquals(Privacy_Policy_ASB.class.getName(), opened(page));
	}

	@Test
	public void privacyPageShowsPolicyAndBackReturnsToAbout() {
		Privacy_Policy_ASB page = start(Privacy_Policy_ASB.class);
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		// The policy page's first content child is a WebView, and the check reads the last URL
		// passed to it.
		assertEquals("https://policy-site.example/privacy", shadowOf(web).getLastLoadedUrl());
		page.onBackPressed();
		assertEquals(Activity_Aboutpage.class.getName(), opened(page));
	}

	@Test
	public void genderChoiceSwapsArtAndNextOpensAge() {
		Select_Gender page = start(Select_Gender.class);
		page.findViewById(R.id.gender_female).performClick();
		// The clicks show that gender_val is 1 for male and 2 for female; the chosen button shows
		// its own art and the other shows its alternate art (male2).
		assertEquals(2, Select_Gender.gender_val);
		assertEquals(R.drawable.female, resId(page.findViewById(R.id.gender_female).getBackground()));
		assertEquals(R.drawable.male2, resId(page.findViewById(R.id.gender_male).getBackground()));
		page.findViewById(R.id.gender_male).performClick();
		assertEquals(1, Select_Gender.gender_val);
		assertEquals(R.drawable.male, resId(page.findViewById(R.id.gender_male).getBackground()));
		page.findViewById(R.id.next).performClick();
		assertEquals(Activity_Age.class.getName(), opened(page));
		page.onBackPressed();
		assertEquals(Activity_Aboutpage.class.getName(), opened(page));
	}

	@Test
	public void ageChoiceColoursAndNextOpensCategory() {
		Activity_Age page = start(Activity_Age.class);
		// above_18 sets age_val to 2 and gives that option a ColorDrawable background in the Green
		// colour resource.
		page.findViewById(R.id.above_18).performClick();
		assertEquals(2, Activity_Age.age_val);
		int green = page.getResources().getColor(R.color.Green, null);
		assertEquals(green, ((ColorDrawable) page.findViewById(R.id.above_18).getBackground()).getColor());
		page.findViewById(R.id.next).performClick();
		assertEquals(Scanner_Category.class.getName(), opened(page));
		page.onBackPressed();
		assertEquals(Select_Gender.class.getName(), opened(page));
	}

	@Test
	public void categoryShowsPregnancyForAdultWomanAndOpensOutline() {
		// Female (2) and above 18 (2) is the pairing that shows the pregnancy option; RulesTest
		// checks that two other pairings hide it.
		Select_Gender.gender_val = 2;
		Activity_Age.age_val = 2;
		Scanner_Category page = start(Scanner_Category.class);
		View pregnancy = page.findViewById(R.id.pregnency_scanner);
		assertEquals(View.VISIBLE, pregnancy.getVisibility());
		pregnancy.performClick();
		// category_val is 1 for pregnancy and 2 for infection, and both choices lead to the
		// outline screen.
		assertEquals(1, Scanner_Category.category_val);
		assertEquals(Outline_Activity.class.getName(), opened(page));
		page.findViewById(R.id.infection_scanner).performClick();
		assertEquals(2, Scanner_Category.category_val);
		assertEquals(Outline_Activity.class.getName(), opened(page));
		page.onBackPressed();
		assertEquals(Select_Gender.class.getName(), opened(page));
	}

	@Test
	public void outlineShowsGenderAndNextOpensScan() {
		Select_Gender.gender_val = 1;
		Outline_Activity page = start(Outline_Activity.class);
		// gender_val 1 gives the male outline; RulesTest covers the female one.
		assertEquals(R.drawable.male_outline, resId(page.findViewById(R.id.image_select_layout).getBackground()));
		page.findViewById(R.id.next).performClick();
		assertEquals(Scanning_Activity.class.getName(), opened(page));
		page.onBackPressed();
		assertEquals(Scanner_Category.class.getName(), opened(page));
	}

	@Test
	public void scanShowsPhotoAndResultSavesItAndOpensReport() throws Exception {
		Select_Gender.gender_val = 2;
		Scanner_Category.category_val = 1;
		// num1 and num2 are seeded with 5, outside 0..1, so the check below shows that creating
		// the scan screen replaced num2 with a valid index into pregnentimg.
		Scanning_Activity.num1 = Scanning_Activity.num2 = 5;
		Scanning_Activity scan = start(Scanning_Activity.class);
		assertTrue(Scanning_Activity.num2 == 0 || Scanning_Activity.num2 == 1);
		// The surface callbacks are called by hand with Robolectric's fake holder at 320 × 480.
		SurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.CameraView)).getFakeSurfaceHolder();
		scan.surfaceCreated(holder);
		scan.surfaceChanged(holder, 0, 320, 480);

		// ok1 dismisses the intro panel relative11; the picture callback is then fed a JPEG built
		// with ImageIO rather than a real camera frame.
		scan.findViewById(R.id.ok1).performClick();
		assertEquals(View.INVISIBLE, scan.findViewById(R.id.relative11).getVisibility());
		scan.findViewById(R.id.camera1).performClick();
		BufferedImage photo = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(photo, "jpg", jpeg);
		scan.onPictureTaken(jpeg.toByteArray(), scan.camera);
		Bitmap shown = ((BitmapDrawable) scan.findViewById(R.id.relative12).getBackground()).getBitmap();
		// The 40-wide, 20-high photo comes back 20 wide and 40 high, so the shown image is turned
		// a quarter turn.
		assertEquals(20, shown.getWidth());
		assertEquals(40, shown.getHeight());
		// ok2 only appears after delayed work, so the looper is first moved on by 1 s.
		idle(1000);
		View ok2 = scan.findViewById(R.id.ok2);
		assertEquals(View.VISIBLE, ok2.getVisibility());

		File saved = new File(Environment.getExternalStorageDirectory(), "image.jpeg");
		// Any earlier image.jpeg is deleted so that the exists checks below see only this run's
		// save.
		saved.delete();
		ok2.performClick();
		ImageView scanner = scan.findViewById(R.id.scanner);
		// Waits up to 10 s of looper time, in 10 ms steps, for the scanner view to show
		// pregnentimg[num2]; the file is saved about 1 s after that, so at that point it must not
		// exist yet.
		for (int t = 0; t < 10000 && resId(scanner.getDrawable()) != AdClass_ASB.pregnentimg[Scanning_Activity.num2]; t += 10) {
			idle(10);
		}
		assertEquals(AdClass_ASB.pregnentimg[Scanning_Activity.num2], resId(scanner.getDrawable()));
		assertFalse(saved.exists());
		idle(1000);
		assertTrue(saved.exists());
		assertEquals(View_Report_Activity.class.getName(), opened(scan));
		assertTrue(scan.isFinishing());
	}

	@Test
	public void reportOpensResultHomeAndGender() {
		View_Report_Activity page = start(View_Report_Activity.class);
		page.findViewById(R.id.view_report).performClick();
		assertEquals(Result_Activity.class.getName(), opened(page));
		page.findViewById(R.id.home).performClick();
		assertEquals(Activity_Startpage.class.getName(), opened(page));
		page.onBackPressed();
		assertEquals(Select_Gender.class.getName(), opened(page));
	}

	@Test
	public void resultShowsScanSnapshot() {
		// assertSame proves the result screen shows the very bitmap held in Scanning_Activity.b.
		Scanning_Activity.b = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		Result_Activity page = start(Result_Activity.class);
		assertSame(Scanning_Activity.b, ((BitmapDrawable) ((ImageView) page.findViewById(R.id.image)).getDrawable()).getBitmap());
	}

	@Test
	public void exitYesLeavesNoReturnsBackStays() {
		Activity_Exit page = start(Activity_Exit.class);
		// Back on the exit screen is ignored: the screen neither finishes nor opens another one.
		page.onBackPressed();
		assertFalse(page.isFinishing());
		assertNull(opened(page));
		page.findViewById(R.id.no_button).performClick();
		assertEquals(Activity_Startpage.class.getName(), opened(page));
		page.findViewById(R.id.yes_button).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void onlineScreensGetAdStripAndAppWall() {
		// Robolectric reports a connected network by default, so these online screens get exactly
		// one child each: the ad strip on Activity_Age and the app wall on the report screen.
		assertEquals(1, ((ViewGroup) start(Activity_Age.class).findViewById(R.id.Ad)).getChildCount());
		assertEquals(1, ((ViewGroup) start(View_Report_Activity.class).findViewById(R.id.recyclerView_layout)).getChildCount());
	}
}
