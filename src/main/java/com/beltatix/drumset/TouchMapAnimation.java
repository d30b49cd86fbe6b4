package com.beltatix.drumset;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class TouchMapAnimation extends TouchMap {

    public Animation drumAnimation;
    
	public TouchMapAnimation(Context c, int width, int height) {
		super(c, width, height);
		drumAnimation = AnimationUtils.loadAnimation(c, R.anim.animation);
	}

	@Override
	public void play(int x, int y) { 
		int i;
		try {
			i = map.getPixel(x, y) % -65540;
		} catch (Exception e) { return; }
		soundBoard.playSound(drums[-i]);
		drums[-i].startAnimation(drumAnimation);
	}
}
