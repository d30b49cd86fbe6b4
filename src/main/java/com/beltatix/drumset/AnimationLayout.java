package com.beltatix.drumset;

import android.content.Context;
import android.widget.AbsoluteLayout;

/**
 * Places each child at the x and y of its LayoutParams, so animated drum images sit where the
 * static view draws them.
 */
public class AnimationLayout extends AbsoluteLayout {

	public AnimationLayout(Context context) {
		super(context);
	}
}
