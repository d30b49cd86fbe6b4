package com.beltatix.drumset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class DrumViewStatic extends View implements DrumView{

	Drum[] drums;
	TouchMap map;

	public DrumViewStatic(Context context) {
		super(context);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// DENSITY_NONE draws each bitmap at its pixel size, with no density scaling.
		canvas.setDensity(Bitmap.DENSITY_NONE);
		// setDrums must have been called before the first draw.
		for (Drum drum : drums) {
			canvas.drawBitmap(drum.img, drum.getX(), drum.getY(), null);
		}

	}

	public boolean onTouchEvent(MotionEvent event) {
		// Masking drops the pointer index, so a second finger arrives as ACTION_POINTER_DOWN. Only
		// the finger that goes down plays.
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
	@Override
	public void setDrums(Drum[] drums) {
		this.drums = drums;
		
	}

	@Override
	public void setTouchMap(TouchMap touchMap) {
		this.map = touchMap;
	}

	/**
	 * Nothing to add here: onDraw paints the drums directly.
	 */
	@Override
	public void drawElements() {
		
	}

	@Override
	public void clear() {
		
	}
}
