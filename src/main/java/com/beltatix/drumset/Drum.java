/*
 * Describes one drum of a layout and fixes where its image goes. initPosition copies one of three
 * per-density corners into x and y according to DeviceHelper.TYPE, so the corner fields and TYPE
 * must be set before it runs, and it must run again after TYPE changes. Width and height are set
 * apart from it.
 */
package com.beltatix.drumset;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One drum of a layout: its sound, its image and where the image is drawn.
 */
public class Drum {

	public int soundResID;
	public int soundID;
	public int imgResID;
	public Bitmap img;
	public ImageView drumImgView;

	/**
	 * Top left corner of the image for each screen size: h for HDPI, m for MDPI, l for LDPI.
	 */
	public int hx1, hy1;
	public int mx1, my1;
	public int lx1, ly1;

	/**
	 * Zero until initPosition runs.
	 */
	private int x;
	private int y;
	private int width;
	private int height;

	/**
	 * Takes the position for the screen that DeviceHelper detected. HDPI854 uses the h position.
	 */
	public void initPosition() {
		switch (DeviceHelper.TYPE) {
		case DeviceHelper.LDPI:
			x = lx1;
			y = ly1;
			break;
		case DeviceHelper.MDPI:
			x = mx1;
			y = my1;
			break;
		// Any type but LDPI and MDPI lands here, so HDPI, HDPI854 and an unknown value all take
		// the h corner.
		default:
			x = hx1;
			y = hy1;
			break;
		}
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
