/*
 * Keeps the ad-unlock flag in private SharedPreferences behind static methods and holds the
 * purchase constants that PayActivity bills with. initialize must run before isUnlocked or
 * setUnlocked, because settings and editor are assigned only there.
 */
package com.beltatix.drumset.shop;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchaseData {
	public static final String PURCHASE_ID = "ad-unlock";
	public static final String PURCHASE_PRICE = "2.39";
	public static final String PURCHASE_DESCRIPTION = "Drum Set - ad removal";
	
	private static final String PREF_UNLOCKED = "ad_unlocked";
	
	private static SharedPreferences settings;
	private static SharedPreferences.Editor editor;
	
	public static void initialize(Context context){
		settings = context.getSharedPreferences("drumset_purchase_data", Context.MODE_PRIVATE);
		editor = settings.edit();
	}
	
	public static boolean isUnlocked(){		
		// Returns false when the flag was never written.
		return settings.getBoolean(PREF_UNLOCKED, false);
	}
	
	/**
	 * Only ever writes true; commit saves it before returning.
	 */
	public static void setUnlocked(){		
		editor.putBoolean(PREF_UNLOCKED, true);
		editor.commit();
	}
}
