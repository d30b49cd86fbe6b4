/*
 * Runs the drum pad screen. It inflates one of three drum layouts. After the first focus change,
 * once views have real positions, it records each Drum's left and top. It then builds a TouchMap
 * sized to the holder and overlays a full-size TouchView that sends touches to it. The loaded flag
 * links the two steps: startup or a layout switch clears it, and the next focus change rebuilds
 * the map, the drum array and the overlay.
 */
package com.beltatix.drumset;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import com.beltatix.drumset.network.AppChecker;
import com.beltatix.promotion.APromoter;

public class AMain extends Activity {

    private Drum[] drums;
    private TouchMap touchMap;
    private TouchView touchView;
    private RelativeLayout layoutRoot;
    private AdManager adManager;
    private AppChecker checker;
    boolean loaded = false;
    private boolean isAnimated = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        ScreenHelper.initialize(this);
        switchDrumLayout(R.layout.drum_layout_1);
        adManager = new AdManager(this);
        checker = new AppChecker(this);
        checker.checkVersion();
    }
    
    private void switchDrumLayout(int layoutID)
    {
    	// Clearing loaded makes the next onWindowFocusChanged rebuild the map for the new layout.
    	// isAnimated is reset because that rebuild always makes a plain TouchMap.
    	loaded = false;
        isAnimated = false;
    	// layoutRoot still points at the previous holder here, or is null on the first call. Its
    	// views are dropped before the new layout replaces the content.
    	if (layoutRoot != null) layoutRoot.removeAllViews();
    	setContentView(layoutID);
    }
    
    /**
     * Every child of the holder is cast to Drum, so this must run before the TouchView overlay is
     * added, or that extra child would throw ClassCastException. getLeft and getTop are only
     * meaningful after layout has run.
     */
    private Drum[] getDrumsFromLayout()
    {
    	int n = layoutRoot.getChildCount();
    	Drum[] drums = new Drum[n];
    	for (int i=0; i<n; i++)
    	{
    		Drum d = (Drum) layoutRoot.getChildAt(i);
    		int x = d.getLeft();
    		int y = d.getTop();
    		d.setPosX(x);
    		d.setPosY(y);
    		drums[i] = d;
    	}	
    	return drums;
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	// Views have no size or position during onCreate, so the map is built on the first focus
    	// change after a layout is set. loaded stops later focus changes, such as closing a menu
    	// or dialog, from building it again.
    	if (!loaded)
    	{
	    	layoutRoot = (RelativeLayout) findViewById(R.id.drum_holder);
	    	touchMap = new TouchMap(this, layoutRoot.getWidth(),layoutRoot.getHeight());
	    	drums = getDrumsFromLayout();
	    	touchMap.setDrums(drums);
			touchView = new TouchView(this, touchMap);
			layoutRoot.addView(touchView);
			loaded = true;
			adManager.showAds(layoutRoot);
    	}
		super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch(item.getItemId())
        {        
	        case R.id.menu_layout_1:
	        	switchDrumLayout(R.layout.drum_layout_1);
	        	break;
	        	
	        case R.id.menu_layout_2:
	        	switchDrumLayout(R.layout.drum_layout_2);
	        	break;
	        	
	        case R.id.menu_layout_3:
	        	switchDrumLayout(R.layout.drum_layout_3);
	        	break;
        	
	        case R.id.menu_toggle_animation:
	        	toggleAnimation();
	        	break;
        	
	        case R.id.menu_www:
	    		openWeb();
	        	break;
	   	    	
			case R.id.menu_promo: 
				openPromo();
				break;
	        	
	        default:
	        	result = super.onOptionsItemSelected(item);
	        	break;
        }
        return result;
    }
    
    private void openPromo() 
    {
		Intent i = new Intent(this, APromoter.class);
	    startActivity(i);
	}


	private void openWeb()
    {
        String url = "http://www.app-maker.example";
    	Intent i = new Intent(Intent.ACTION_VIEW);
    	i.setData(Uri.parse(url));
    	startActivity(i);
    }

    private void toggleAnimation() {
    	// The overlay is replaced rather than updated because TouchView keeps the map it was built
    	// with. The existing drums array is reused because the layout has not changed.
    	layoutRoot.removeView(touchView);
    	if (!isAnimated)
    	{
    		touchMap = new TouchMapAnimation(this, layoutRoot.getWidth(), layoutRoot.getHeight());
    		isAnimated = true;
    	}
    	else
    	{
    		touchMap = new TouchMap(this, layoutRoot.getWidth(), layoutRoot.getHeight());
    		isAnimated = false;
    	}
    	touchMap.setDrums(drums);
		touchView = new TouchView(this, touchMap);
		layoutRoot.addView(touchView);	
	}
}
