package com.beltatix.drumset;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class TouchMap {
	
	public static final int COLOR_BASE = -65540;
			
	protected Bitmap map;
	private Canvas mapHolder;
	
	private int color_counter = COLOR_BASE;
	
	protected SoundBoard player;	
	protected Drum[] drums;
	
	public int ID;

	
	/**Default constructor
	 */
	public TouchMap(){		
		// ARGB_8888 keeps every color exact, which play needs in order to map a pixel back to a
		// drum.
		map = Bitmap.createBitmap(DeviceHelper.WIDTH, DeviceHelper.HEIGHT, Bitmap.Config.ARGB_8888);
		mapHolder = new Canvas(map);		
	}
	
	/**Sets SoundBoard object for playback.
	 * @param soundBoard SoundBoard instance
	 */
	public void setSoundBoard(SoundBoard soundBoard) {
		player = soundBoard;
	}
		
	/**Sets drums for TouchMap as Array of Drum objects
	 * @param drums Array of Drum objects
	 */
	public void setDrums(Drum[] drums){
		this.drums = drums;
	}
	
	/**Draw touch area on TouchMap Bitmap for given Drum object.
	 * @param drum Drum object
	 */
	public void createDrumTouchArea(Drum drum){
		// Each call fills its area with the next lower color. The k-th call, counting from 0, uses
		// COLOR_BASE - k, so areas must be created in the same order as the drums array.
		drawRectangle(drum.getX(), drum.getY(), drum.getWidth(), drum.getHeight(), color_counter--);
	}
	
	/**Draw touch area on TouchMap Bitmap for given top left point and size.
	 * @param x point
	 * @param y point
	 * @param width width of rectangle
	 * @param height height of rectangle
	 * @param color color of rectangle
	 */
	private void drawRectangle(int x, int y, int width, int height, int color){
		// RectF takes left, top, right, bottom.
		RectF rect = new RectF(x, y, x + width, y + height);
        // A default Paint draws without anti-aliasing, so edge pixels keep the exact area color.
        Paint paint = new Paint();
        paint.setColor(color);
        mapHolder.drawRect(rect, paint);
	}
	
	/**Play touchmap encoded sound for x and y position
	 * @param x x position
	 * @param y y position
	 */
	public void play(int x, int y) {
		int index;
		try {
			// getPixel throws for a point outside the bitmap, and map is null after destroy.
			// Either way the touch is ignored, and so is one where no area was drawn.
			int color = map.getPixel(x, y);
			if (color == Color.TRANSPARENT) {
				return;
			}
			index = color % COLOR_BASE;
		} catch (Exception e) {
			return;
		}
		
		// The remainder takes the sign of the color, so it is 0 or negative. For example, -65541 %
		// -65540 = -1, which selects drums[1].
		Drum drum = drums[index*-1];
		
		player.playSound(drum.soundID);
		drum.drumImgView.startAnimation(DrumViewAnimated.drumAnimation);
	}
	
	/**Returns TouchMap Bitmap
	 * @return TouchMap Bitmap
	 */
	public Bitmap getBitmap(){
		return map;
	}
	
	/**Clear out Bitmap by reseting all pixels to transparent.
	 */
	public void clear() {
		map.eraseColor(Color.TRANSPARENT);
	}

	/**Clear TouchMap for garbage collector.
	 */
	public void destroy() {
		if(map != null)
			map.recycle();
		map = null;	
	}
}
