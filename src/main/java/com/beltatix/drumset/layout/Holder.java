/*
 * Keeps the registered layouts and the active one in static fields. init must run before
 * initActiveLayout, which calls layouts.size() and would throw on a null list. initActiveLayout
 * restores the first registered layout that preferences mark active, and it saves that layout
 * again through setActiveDrumLayout.
 */
package com.beltatix.drumset.layout;

import com.beltatix.drumset.PreferncesHelper;

import java.util.ArrayList;

public class Holder {
	
	public static ArrayList<DrumLayout> layouts;
	private static DrumLayout activeLayout;

	public static void init() {
		layouts = new ArrayList<DrumLayout>();
		
		registerDrumLayout(new DrumLayout1());
		registerDrumLayout(new DrumLayout2());
		registerDrumLayout(new DrumLayout3());		
	}

	private static void registerDrumLayout(DrumLayout drumLayout) {
		layouts.add(drumLayout);
	}
	
	public static void initActiveLayout() {
		int s = layouts.size();
		for(int i = 0;i < s;i++){
			DrumLayout layout = layouts.get(i);
			if( PreferncesHelper.isActive(layout) ){
				setActiveDrumLayout(layout);
				break;
			}
		}
	}

	/**Returns active Drum Layout
	 * @return Active Drum Layout
	 */
	public static DrumLayout getActiveDrumLayout() {
		// When no layout is active, each call builds a new DrumLayout1 and does not store it, so
		// the result is never an entry of layouts.
		return activeLayout == null ? new DrumLayout1() : activeLayout;
	}
	
	/**Sets new active Drum Layout
	 * @param layout New Drum Layout
	 */
	public static void setActiveDrumLayout(DrumLayout layout){
		PreferncesHelper.setActive(layout);
		activeLayout = layout;
	}
}
