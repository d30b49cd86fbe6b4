/*
 * Lets Main hand drums and a touch map to either drum board.
 */
package com.beltatix.drumset;

/**
 * Makes view drawing unified
 */
public interface DrumView {
	public void drawElements();
	public void setDrums(Drum[] drums);
	public void setTouchMap(TouchMap map);
	public void clear();
}
