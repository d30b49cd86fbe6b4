/*
 * Holds a layout's name, title, thumbnail resource and a fixed-size Drum array that subclasses
 * fill by index; getDrums returns that same array, not a copy.
 */
package com.beltatix.drumset.layout;

import com.beltatix.drumset.Drum;

/**
 * Drum Layout
 **/
public class DrumLayout {
	
	String name;
	String title;
	int thumbnail;
	public int imgResID;
	
	Drum[] drums;
	
	public DrumLayout(String name, String title, int thumb, int size){
		this.name = name;
		this.title = title;
		thumbnail = thumb;
		drums = new Drum[size];
	}

	public int getThumbnail() {
		return thumbnail;
	}

	public Drum[] getDrums(){
		return drums;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}
}
