/*
 * A TouchMap variant that plays the hit drum's sound and also starts a shared animation on that
 * drum's image view.
 */
package com.beltatix.drumset;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class TouchMapAnimation extends TouchMap {

    public Animation drumAnimation;
    
	public TouchMapAnimation(Context c, int width, int height) {
		// TouchMap sizes its bitmap to the screen that DeviceHelper read.
		super();
		drumAnimation = AnimationUtils.loadAnimation(c, R.anim.animation);
	}

	@Override
	public void play(int x, int y) { 
		int i;
		try {
			int color = map.getPixel(x, y);
			if (color == Color.TRANSPARENT) return;
			// Opaque ARGB colours are negative ints, and Java's % keeps the sign of the dividend,
			// so i is zero or negative and -i is the drum index. A coordinate outside the bitmap
			// throws in getPixel and the touch is ignored.
			i = color % COLOR_BASE;
		} catch (Exception e) { return; }
		player.playSound(drums[-i].soundID);
		drums[-i].drumImgView.startAnimation(drumAnimation);
	}
}
