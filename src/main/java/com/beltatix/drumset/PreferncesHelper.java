/*
 * Wraps two private SharedPreferences files behind static methods. One records which layout is
 * active, and the other holds a stored app version code. initialize must run before any other
 * method, because it sets the static preference and editor fields they all use; Main calls it
 * during setup.
 */
package com.beltatix.drumset;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltatix.drumset.layout.DrumLayout;

/**
 * Stores layout activation status
 */
public class PreferncesHelper {

	private static SharedPreferences layoutSettings;
	private static SharedPreferences.Editor layoutEditor;
	private static SharedPreferences generalSettings;
	private static SharedPreferences.Editor generalSettingsEditor;
	private static final String APP_VERSION = "version";

	public static void initialize(Context context) {
		layoutSettings = context.getSharedPreferences(
				"drumset_activation_data", Context.MODE_PRIVATE);
		layoutEditor = layoutSettings.edit();

		generalSettings = context.getSharedPreferences("drumset_general",
				Context.MODE_PRIVATE);
		generalSettingsEditor = generalSettings.edit();
	}

	public static void setActive(DrumLayout layout) {
		// only one layout is active at a time
		layoutEditor.clear();
		// The key is the layout name plus _isActive, so two layouts with the same name share one
		// flag.
		layoutEditor.putBoolean(layout.getName() + "_isActive", true);
		layoutEditor.commit();
	}

	public static boolean isActive(DrumLayout layout) {
		// A layout never activated, or cleared by a later setActive, reads as false.
		return layoutSettings.getBoolean(layout.getName() + "_isActive", false);
	}

	public static int getCurrentAppVersion() {
		// Returns 1 when no version has been stored yet.
		return generalSettings.getInt(APP_VERSION, 1);
	}

	public static void setCurrentAppVersion(int versionCode) {
		generalSettingsEditor.putInt(APP_VERSION, versionCode);
		generalSettingsEditor.commit();
	}

}
