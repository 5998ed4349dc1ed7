package com.mobmatrix.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the outside MobMatrix app-wall ad library, which is not part of this build. It has
 * only the members the app calls, and shows no ads: layout_recycle returns an empty layout.
 */
public class MobMatrixAppWall {

	public void MobMatrixAppWall(Context context, String key) {}

	public LinearLayout layout_recycle(Activity activity) {
		return new LinearLayout(activity);
	}
}
