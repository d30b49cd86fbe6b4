/*
 * Wraps a banner AdView whose unit ID comes from PrefsHelper. If the prefs say ads are unlocked,
 * the banner is never added and no request is made.
 */
package com.beltatix.drumset;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

public class AdManager {

    private AdView adView;    
    private boolean isAdUnlocked;
    public boolean isLoaded = false;
    
    public AdManager(Activity activity)
    {
    	PrefsHelper settings = new PrefsHelper(activity);
    	// The unlock flag and the ad ID are read only once, here. An ID that AppChecker later
    	// saves to prefs applies only when a new AdManager is built.
    	isAdUnlocked = settings.isUnlocked();
    	String admobID = settings.getAdmobID();
    	adView = new AdView(activity, AdSize.BANNER, admobID);
    }
 
    public void showAds(RelativeLayout layout)
    {
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
    			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	// The holder's parent must use FrameLayout params, or this cast throws. Negating the
    	// parent's margins puts the banner at the parent's corner: a holder with leftMargin 20
    	// gets a banner with leftMargin -20.
    	FrameLayout.LayoutParams parentParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
    	params.leftMargin = -parentParams.leftMargin;
    	params.topMargin = -parentParams.topMargin;
    	if (!isAdUnlocked) layout.addView(adView, params);
    	loadRequest();
    }
    
    public void loadRequest()
    {
        if (!isAdUnlocked) { 
	    	AdRequest request = new AdRequest();
	        Set<String> keyword = new HashSet<String>();
	        keyword.add("drum");
	        keyword.add("bass");
	        keyword.add("mp3");
	        keyword.add("rythm"); 
	        keyword.add("snare"); 
	        keyword.add("drumming"); 
	        keyword.add("free"); 
	        keyword.add("audio"); 
	        keyword.add("beat"); 
	        request.setKeywords(keyword);
	        adView.loadAd(request);
	        // Set only after a request is issued, so it stays false while ads are unlocked.
	        isLoaded = true;
        }
    }
}
