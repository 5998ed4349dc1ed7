/*
 * Drives a camera preview and a timed, staged display. The user dismisses an intro, captures a
 * photo, then presses ok to play a scan animation that ends on a randomly indexed result image.
 * After that the on-screen layout is snapshotted, saved, and View_Report_Activity opens. The
 * surface callbacks own the Camera: surfaceCreated opens it, surfaceChanged starts the preview and
 * surfaceDestroyed stops and releases it. onPictureTaken stores the photo, rotates it and shows it
 * behind rl12, whose snapshots become the static bitmap b.
 */
package com.mellato;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

@SuppressWarnings("deprecation")
public class Scanning_Activity extends Activity implements View.OnClickListener,
		SurfaceHolder.Callback, Camera.PictureCallback, Animation.AnimationListener {

	Handler timerUpdateHandler;
	boolean AutoBrightnessOpen = false;
	boolean timelapseRunning = false;
	int currentTime = 0;

	/**
	 * Each run adds one to currentTime up to 60, then wraps to 0 on the next run, and reposts
	 * itself one second later. For example, 59 becomes 60, then 60 becomes 0. It keeps repeating
	 * until its callbacks are removed from timerUpdateHandler.
	 */
	private Runnable timerUpdateTask = new Runnable() {
		public void run() {
			int MAX_TIME_TAKE = 60;
			if (currentTime < MAX_TIME_TAKE) {

				currentTime++;
			} else {
				currentTime = 0;
			}

			timerUpdateHandler.postDelayed(timerUpdateTask, 1000);
		}
	};

	final int SECONDS_BETWEEN_PHOTOS = 60;
	SurfaceView Surface_view;
	TextView again;
	int[] organs1 = { R.drawable.stomach, R.drawable.pregnant };
	int[] organs2 = { R.drawable.stomach, R.drawable.infection };
	ImageView img1, image, scanner;
	TextView camera1, ok, ok1, ok2;
	private TextView capture_button, intro_ok_button;
	RelativeLayout relativeLayout01, rl1, rl, relative11, rl12, relative12;
	Animation moveleft;
	/**
	 * Static, so the latest snapshot and rotated photo outlive this instance.
	 */
	public static Bitmap img, b, b1, b2;
	private Bitmap bitmap;
	Camera camera;
	public static File file;
	String fullPath;

	public static int val_organ = 0;
	/**
	 * Gate for the capture button: 0 until the intro is dismissed through ok1 or by tapping its
	 * layout, then 1.
	 */
	int val1;

	ByteArrayOutputStream bs;

	private static final int CAMERA_REQUEST = 2;
	SurfaceHolder surfaceHolder;
	SharedPreferences pref;
	int normal;
	int min = 0, max = 1;
	public static int organValue;
	public static int val_organ2 = 0;
	/**
	 * Both hold the same random index chosen in onCreate.
	 */
	public static int num2, num1;
	AdClass_ASB ad = new AdClass_ASB();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_scanning);

		img1 = (ImageView) findViewById(R.id.img1);
		image = (ImageView) findViewById(R.id.image);
		capture_button = (TextView) findViewById(R.id.camera1);
		intro_ok_button = (TextView) findViewById(R.id.ok1);
		scanner = (ImageView) findViewById(R.id.scanner);
		ok = (TextView) findViewById(R.id.ok2);
		scanner.setImageResource(R.drawable.scan_1);

		val1 = 0;
		Random r = new Random();

		// max - min + 1 is 2, so nextInt returns 0 or 1, and adding min (0) keeps the index at 0
		// or 1.
		int i1 = r.nextInt(max - min + 1) + min;
		num1 = num2 = i1;

		rl = (RelativeLayout) findViewById(R.id.relative11);
		rl1 = (RelativeLayout) findViewById(R.id.relativeLayout01);
		rl12 = (RelativeLayout) findViewById(R.id.relative12);

		// organValue 0 later shows pregnentimg[num2], and 1 shows infectionimg[num1].
		if (Scanner_Category.category_val == 1) {
			organValue = 0;

		} else {
			organValue = 1;
		}

		// Gender 1 selects the male outline for both img1 and image; any other value uses the
		// female one.
		if (Select_Gender.gender_val == 1) {
			img1.setBackgroundResource(R.drawable.male_outline);
		} else {
			img1.setBackgroundResource(R.drawable.female_outline);
		}

		if (Select_Gender.gender_val == 1) {
			image.setBackgroundResource(R.drawable.male_outline);

		} else {
			image.setBackgroundResource(R.drawable.female_outline);
		}

		moveleft = AnimationUtils.loadAnimation(this, R.anim.righttoleft);
		moveleft.setAnimationListener(this);

		findViewById(R.id.ok1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				val1 = 1;
				rl.setVisibility(View.INVISIBLE);

			}
		});

		rl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				val1 = 1;
				rl.setVisibility(View.INVISIBLE);

			}
		});

		capture_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Capture does nothing until val1 is 1, so the intro must be dismissed first.
				if (val1 == 1) 
				{
					ok.setVisibility(View.INVISIBLE);
					// Only the JPEG callback is given, so the photo arrives later in
					// onPictureTaken on this activity.
					camera.takePicture(null, null, null, Scanning_Activity.this);
					rl1.setVisibility(View.INVISIBLE);

					// Waits one second before copying rl12, which leaves time for onPictureTaken
					// to set its background; the copy is then shown in img1.
					new Handler().postDelayed(new Runnable() {

						public void run() {

							rl12.setDrawingCacheEnabled(true);
							try {
								/* Take screenshot and store it in b variable. */
								rl12.buildDrawingCache(true);
								b = Bitmap.createBitmap(rl12.getDrawingCache());
								rl12.setDrawingCacheEnabled(false);
								img1.setVisibility(View.VISIBLE);
								img1.setImageBitmap(b); // show captured image
								img1.setAlpha(1.0f);
							} catch (Exception ex) {
							} finally {
								// In finally so ok reappears even if the copy fails, letting the
								// scan step start.
								ok.setVisibility(View.VISIBLE);
							}
						}
					}, 1000);
				}
			}
		});

		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rl12.setVisibility(View.VISIBLE);
				ok.setVisibility(View.INVISIBLE);
				scanner.setImageResource(R.drawable.scanning_animation);
				scanner.startAnimation(moveleft);
				// Run the scan animation, then show the result image, then capture the view and open the report.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						new Handler().postDelayed(new Runnable() {
							public void run() {
								scanner.setImageResource(R.drawable.scanning_animation);

								// The cast relies on scanning_animation, set just above, being an
								// animation-list drawable.
								AnimationDrawable slideAnim = (AnimationDrawable) scanner.getDrawable();

								slideAnim.start();

								
								new Handler().postDelayed(new Runnable() {
									public void run() {

										// organValue picks the array, and num2 or num1, each 0 or
										// 1, picks its entry.
										if (organValue == 0) {
											scanner.setImageResource(AdClass_ASB.pregnentimg[num2]);

										}

										if (organValue == 1) {
											scanner.setImageResource(AdClass_ASB.infectionimg[num1]);
										}

										new Handler().postDelayed(new Runnable() {
											public void run() {

												rl12.setDrawingCacheEnabled(true);
												try {
													ok.setVisibility(View.INVISIBLE);
													rl12.buildDrawingCache(true);

													// Copies the drawing cache into its own bitmap,
													// because the cache is dropped when caching is
													// disabled on the next line.
													b = Bitmap.createBitmap(rl12.getDrawingCache());

													rl12.setDrawingCacheEnabled(false);

													ImageView img = new ImageView(Scanning_Activity.this);

													img.setImageBitmap(b);

													// Wraps b in an ImageView only to get it back as a
													// bitmap, which is then encoded as PNG into bs.
													BitmapDrawable draw = (BitmapDrawable) img.getDrawable();
													Bitmap bitmap = draw.getBitmap();

													bs = new ByteArrayOutputStream();

													bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);

													saveImageToExternalStorage(b);

												} catch (Exception ex) {
												} finally {
													// The report opens and this screen finishes whether
													// or not the snapshot and save succeeded, unless the
													// user has already left this screen.
													Intent i = new Intent(getApplicationContext(),
															View_Report_Activity.class);

													if (!isFinishing()) {
														startActivity(i);
														finish();
													}
												}
											}

											private void saveImageToExternalStorage(Bitmap b2) {
												// Targets image.jpeg at the root of external storage
												// and creates the directory if it is absent; any
												// failure is only logged, so the report still opens.
												fullPath = Environment.getExternalStorageDirectory().getAbsolutePath();

												try {

													File dir = new File(fullPath);
													if (!dir.exists()) {
														dir.mkdirs();
													}

													file = new File(fullPath, "image.jpeg");
													// Closing in finally releases the file even if
													// compress or flush throws.
													OutputStream fOut = new FileOutputStream(file);
													try {
														b2.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

												
														fOut.flush();
													} finally {
														fOut.close();
													}

												} catch (Exception e) {
													Log.e("saveToExternalStorage()", e.getMessage());

												}
											}

										}, 1000);

									}
								}, 4000);
							}
						}, 2300);
					}
				}, 500);
			}
		});

		// The holder callbacks, not onCreate, open and start the camera once the surface exists.
		Surface_view = (SurfaceView) findViewById(R.id.CameraView);

		surfaceHolder = Surface_view.getHolder();

		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		surfaceHolder.addCallback(this);

		timerUpdateHandler = new Handler();

	}

	/**
	 * Draws the view into a new ARGB_8888 bitmap of the view's size, so the view must already be
	 * laid out with a nonzero width and height.
	 */
	public Bitmap screenShot(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	@Override
	public void onClick(View v) {

	}

	private void openScreenshot(File imageFile) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(imageFile);
		intent.setDataAndType(uri, "image/*");
		startActivity(intent);
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

		// Uses the camera opened in surfaceCreated; the preview starts only after the surface has
		// been created and sized.
		camera.startPreview();

	}

	/**
	 * Returns true only when the system brightness mode is automatic; if the setting is missing,
	 * the exception is printed and false is returned.
	 */
	public boolean isAutoBrightness(ContentResolver aContentResolver) {
		boolean automicBrightness = false;

		try {
			automicBrightness = Settings.System.getInt(aContentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}

		return automicBrightness;
	}

	@Override
	public void surfaceCreated(SurfaceHolder sholder) {
		// Camera.open() with no argument opens the first back-facing camera.
		camera = Camera.open();

		try {
			camera.setPreviewDisplay(sholder);
			Camera.Parameters parameters = camera.getParameters();
			// In any orientation other than landscape, the preview is turned 90 degrees so it
			// shows upright on a portrait screen.
			if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
				parameters.set("orientation", "portrait");
				camera.setDisplayOrientation(90);
			}
			camera.setParameters(parameters);

		} catch (IOException exception) {
			// Releases the camera when the preview display cannot be attached.
			camera.release();
		}
	}

	@Override
	public void onBackPressed() {
		// There is no call to super, so back does not simply finish this screen; the flags clear
		// everything above an existing Activity_Startpage, including this screen.
		startActivity(new Intent(getApplicationContext(), Activity_Startpage.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder sholder) {
		// Stops the preview before releasing, so the camera becomes free for other screens and
		// apps.
		camera.stopPreview();
		camera.release();

	}

	@Override
	public void onPictureTaken(byte[] data, Camera pictureCamera) {

		// Inserts an empty row into the external images store; the returned Uri is not kept.
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());

		try {
			// The same fixed file is decoded below.
			FileOutputStream outStream = new FileOutputStream("/sdcard/image.jpg");
			try {
				// Writes the JPEG bytes exactly as the camera delivered them, and closes the
				// stream even if the write fails.
				outStream.write(data);
			} finally {
				outStream.close();
			}
			Log.d("Log", "onPictureTaken - wrote bytes: " + data.length);

			b1 = BitmapFactory.decodeFile("/sdcard/image.jpg");

			Matrix mat = new Matrix();
			mat.postRotate(90);
			// Builds img as the decoded photo rotated by 90 degrees, with filtering.
			img = Bitmap.createBitmap(b1, 0, 0, b1.getWidth(), b1.getHeight(), mat, true);

			RotateBitmap(b1, 90);

			Drawable d1 = new BitmapDrawable(getResources(), img);
			rl12.setVisibility(View.VISIBLE);
			// The rotated photo becomes rl12's background, so later snapshots of rl12 include it.
			rl12.setBackgroundDrawable(d1);

		} catch (Exception e) {
			// Any failure in writing, decoding or rotating is shown as a short toast.
			Toast t = Toast.makeText(Scanning_Activity.this, e.getMessage(), Toast.LENGTH_SHORT);
			t.show();
		}
		// Restarts the preview, which the camera stops after taking a picture.
		camera.startPreview();

	}

	// Returns the already rotated image; source and angle are not used.
	public Bitmap RotateBitmap(Bitmap source, float angle) {
		return img;
	}

}
