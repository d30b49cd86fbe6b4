package com.beltatix.drumset;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;

/**
 * Animated version of DrumView 
 */
public class DrumViewAnimated extends AbsoluteLayout implements DrumView{

	public static Animation drumAnimation;
	public Drum[] drums;

	private Context c;
	private TouchMap map;

	public DrumViewAnimated(Context context) {
		super(context);
		c = context;
		// The field is static, so each new instance reloads it.
		drumAnimation = AnimationUtils.loadAnimation(c, R.anim.animation);
		setFocusable(true);
	}

	
	/**
	 * Adds one ImageView per drum at the drum's x,y. Needs setDrums first. Call clear before
	 * redrawing so the old drum views go.
	 */
	public void drawElements() {
		for (Drum drum : drums) {
			LayoutParams params = (LayoutParams) generateDefaultLayoutParams();
			params.x = drum.getX();
			params.y = drum.getY();
			addView(drum.drumImgView, params);

		}

	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking drops the pointer index, so a second finger arrives as ACTION_POINTER_DOWN. Only
		// the finger that goes down plays a sound; moves and lifts are ignored.
		int eventaction = event.getAction() & MotionEvent.ACTION_MASK;

		int X1 = (int) event.getX(0);
		int Y1 = (int) event.getY(0);

		switch (eventaction) {

		case MotionEvent.ACTION_DOWN: // touch screen with first finger
			map.play(X1, Y1);
			break;

		case MotionEvent.ACTION_POINTER_DOWN: // touch screen with another finger
			int X2 = (int) event.getX(event.getActionIndex());
			int Y2 = (int) event.getY(event.getActionIndex());

			map.play(X2, Y2);
			break;
		}

		return true;
	}

	/**
	 * Needs setTouchMap to have been called.
	 */
	public void destroy() {
		map.destroy();
	}

	@Override
	public void setDrums(Drum[] drums) {
		this.drums = drums;
	}


	@Override
	public void setTouchMap(TouchMap touchMap) {
		this.map = touchMap;	
	}


	@Override
	public void clear() {
		removeAllViews();
	}

}
