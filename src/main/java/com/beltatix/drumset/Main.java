/*
 * Runs the drum kit screen. On creation it sets up a full-screen window and reads device and
 * stored settings. It builds a sound board, a touch map and two boards, one static and one
 * animated, loads the active layout's drums into them, and shows one board with a banner ad.
 * initializeCore must follow createCore because it fills the objects createCore makes; after the
 * picker returns OK, makeCleanUp swaps in fresh objects and initializeCore runs again. When online
 * it posts to the version endpoint, and the reply can change the ad id and offer an upgrade.
 */
package com.beltatix.drumset;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.beltatix.drumset.layout.DrumLayout;
import com.beltatix.drumset.layout.Holder;
import com.beltatix.drumset.net.HttpResponseHandler;
import com.beltatix.drumset.shop.PayActivity;
import com.beltatix.drumset.shop.PurchaseData;
import com.beltatix.networking.AResponseHandler;
import com.beltatix.networking.POSTClient;
import com.beltatix.networking.ResponseListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Main activity - entry point.
 */
public class Main extends Activity implements ResponseListener {
	/**
	 * Menu.NONE is 0 and Menu.FIRST is 1, so the four item ids are 0, 1, 2 and 3, matched in
	 * onOptionsItemSelected.
	 */
	private static final int MENU_AD_UNLOCK = Menu.NONE;
	private static final int MENU_CHECK_FOR_UPDATES = Menu.FIRST;
	private static final int MENU_LOADER = Menu.FIRST + 1;
	private static final int MENU_TOGGLE_ANIMATION = Menu.FIRST + 2;
	/**
	 * Request code passed to startActivityForResult and matched in onActivityResult.
	 */
	private static final int DRUM_PICKER = 0;
	/**
	 * Static, so the mode outlives this activity instance within the process. It starts off, the
	 * menu flips it, and releaseResources sets it on.
	 */
	private static boolean ANIMATION_ON = false;

	private RelativeLayout main;
	private Drum[] drums;
	private TouchMap touchMap;
	private DrumLayout activeDrumLayout;
	private SoundBoard soundBoard;

	private DrumViewStatic drumViewStatic;
	private DrumViewAnimated drumViewAnimated;

	private DrumView drumBoard;
	private AdView adView;
	/**
	 * Starts as the built-in id. Being static, a version reply with a different id replaces it for
	 * the rest of the process.
	 */
	private static String ADMOB_ID = Constants.ADMOB_ID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window setup comes first so requestWindowFeature runs before setContentView below.
		prepareDeviceScreen();
		initializeAppSettings();
		createCore();
		initializeCore();
		setContentView(main);
		WhatsNewDialog.showDialog(this, R.string.whats_new);
		// The check runs only on an active, connected network. This activity is passed as the
		// listener, and the result comes back through onResponseReceived or onErrorReceived.
		if(isOnline()) {
			checkVersion();
		}
	}

	private void checkVersion() {
		POSTClient sender = new POSTClient(Constants.VERSION_CHECK_URL, Main.this,
				new HttpResponseHandler());
		sender.execute();
	}

	/**
	 * Get active drum layout from settings and load it.
	 */
	private void initializeCore() {
		activeDrumLayout = Holder.getActiveDrumLayout();
		drums = activeDrumLayout.getDrums();

		// For each drum it registers the sound to get an id, decodes the bitmap, sets the
		// position, and wraps the bitmap in an ImageView for the animated board. It then copies
		// the bitmap's height and width onto the drum. The touch area is created last, after
		// position and size are set.
		for (int i = 0; i < drums.length; i++) {
			drums[i].soundID = soundBoard.registerSound(drums[i].soundResID);
			drums[i].img = loadImage(drums[i].imgResID);
			drums[i].initPosition();
			drums[i].drumImgView = new ImageView(this);
			drums[i].drumImgView.setImageBitmap(drums[i].img);
			drums[i].setHeight(drums[i].img.getHeight());
			drums[i].setWidth(drums[i].img.getWidth());
			touchMap.createDrumTouchArea(drums[i]);
		}

		touchMap.setDrums(drums);
		touchMap.setSoundBoard(soundBoard);

		// Both boards share the same drums and touch map. On the animated board, clear removes
		// child views from an earlier layout before the drum image views are added.
		drumViewAnimated.clear();
		drumViewAnimated.setTouchMap(touchMap);
		drumViewAnimated.setDrums(drums);
		drumViewAnimated.drawElements();
		
		drumViewStatic.clear();
		drumViewStatic.setTouchMap(touchMap);
		drumViewStatic.setDrums(drums);
		drumViewStatic.drawElements();
		
		// Only one of the two prepared boards is attached to the root, chosen by ANIMATION_ON.
		switchViews();
	}

	private void createCore() {
		main = new RelativeLayout(this);
		
		drumViewStatic = new DrumViewStatic(this);
		drumViewAnimated = new DrumViewAnimated(this);
		
		soundBoard = new SoundBoard(this);
		touchMap = new TouchMap();
	}

	private void initializeAppSettings() {
		DeviceHelper.detectScreenParams(this);
		PreferncesHelper.initialize(this);
		Holder.init();
		Holder.initActiveLayout();
		PurchaseData.initialize(this);
	}

	private void prepareDeviceScreen() {
		// set volume control to media sound
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
				LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Used only before a reload. It releases the old sounds, then replaces the sound board, touch
	 * map and both boards with fresh objects for initializeCore to fill. drumBoard still points at
	 * the old shown board here, which is what removeView detaches.
	 */
	private void makeCleanUp() {
		soundBoard.release();
		soundBoard = new SoundBoard(this);
		touchMap.clear();
		touchMap = new TouchMap();
		drumViewStatic = new DrumViewStatic(this);
		drumViewAnimated = new DrumViewAnimated(this);
		main.removeView((View) drumBoard);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The unlock entry appears only while ads are not unlocked.
		if (!PurchaseData.isUnlocked()) {
			menu.add(Menu.NONE, MENU_AD_UNLOCK, 0, R.string.menu_ad_unlock);
		}
		menu.add(1, MENU_CHECK_FOR_UPDATES, MENU_CHECK_FOR_UPDATES,
				R.string.menu_check);
		menu.add(1, MENU_LOADER, 2, R.string.menu_loader);
		menu.add(1, MENU_TOGGLE_ANIMATION, 2, R.string.menu_animation);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
		case MENU_AD_UNLOCK:
			removeAd();
			result = true;
			break;
		case MENU_CHECK_FOR_UPDATES:
			visitWeb();
			result = true;
			break;
		case MENU_LOADER:
			startDrumPicker();
			result = true;
			break;
		case MENU_TOGGLE_ANIMATION:
			// The flag is flipped first, then the root is rebuilt around the other board.
			toggleAnimation();
			switchViews();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;

	}

	private void toggleAnimation() {
		
		
		if (ANIMATION_ON) {
			ANIMATION_ON = false;

		} else {
			ANIMATION_ON = true;
		}

	}

	private void switchViews() {
		if (ANIMATION_ON) {
			drumBoard = drumViewAnimated;
		} else {
			drumBoard = drumViewStatic;
		}
		
		// Clearing the root also detaches the banner. showAds(false) then re-adds the existing
		// adView, or creates one on the first call when adView is still null.
		main.removeAllViews();
		main.addView((View) drumBoard);
		showAds(false);
	}


	private void startDrumPicker() {
		Intent i = new Intent(this, DrumPickerActivity.class);
		startActivityForResult(i, DRUM_PICKER);

	}

	private void visitWeb() {
		String url = Constants.WEB_URL;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);

	}

	private void removeAd() {
		Intent i = new Intent(this, PayActivity.class);
		startActivity(i);
	}

	/**
	 * Back-key path: it frees and nulls the sound board and touch map just before finish. Because
	 * ANIMATION_ON is static and set true here, a new Main in the same process starts with the
	 * animated board.
	 */
	private void releaseResources() {

		soundBoard.release();
		soundBoard = null;
		touchMap.destroy();
		touchMap = null;
		
		ANIMATION_ON = true;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			releaseResources();
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case DRUM_PICKER:
			// Only an OK result rebuilds. DrumPickerActivity returns OK both after a pick and on
			// back, so the kit is rebuilt either way.
			if (resultCode == RESULT_OK) {
				makeCleanUp();
				initializeCore();
			}
			break;
		}

	}

	private Bitmap loadImage(int imgRes) {
		return BitmapFactory.decodeResource(this.getResources(), imgRes);
	}

	/**
	 * Show banner ad
	 * 
	 * @param isReload create a new ad view even if one already exists
	 */
	private void showAds(boolean isReload) {
		
		// Once purchases report unlocked, no banner is added or created.
		if (!PurchaseData.isUnlocked()) {	
			
			// With an existing banner and no reload, the same view and its loaded ad are attached
			// to the root again.
			if (adView != null && !isReload) {
				main.addView(adView);
			} else {
				// A new id replaces the banner rather than stacking a second one on it.
				main.removeView(adView);
				// Create the adView
				adView = new AdView(this, AdSize.BANNER, ADMOB_ID);

				// Add the adView to it
				main.addView(adView);

				// Initiate a generic request to load it with an ad
				AdRequest request = new AdRequest();

				// Keywords attached to the ad request for targeting.
				Set<String> keyword = new HashSet<String>();
				keyword.add("drum");
				keyword.add("music");
				keyword.add("mp3");
				keyword.add("rythm");
				keyword.add("snare");
				keyword.add("fun");
				keyword.add("free");
				keyword.add("game");
				keyword.add("beat");
				
				request.setKeywords(keyword);
				
				adView.loadAd(request);
				
			}

		}

	}

	@Override
	public void onResponseReceived(AResponseHandler responseHandler) {
		HttpResponseHandler respHandler = (HttpResponseHandler) responseHandler;		
			// A reply whose ad id differs from the current one switches ADMOB_ID and forces a new
			// banner through showAds(true).
			if(!ADMOB_ID.equals(respHandler.adMobID)) {
				ADMOB_ID = respHandler.adMobID;
				showAds(true);
			}
			
		
		// The installed versionCode is read from the package manager. If the lookup fails, the
		// upgrade check is skipped, though any ad id change above has already been applied.
		int currentAppVersionCode = 0;

		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			currentAppVersionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// An upgrade is offered only when the server's code is higher; installed 21 with a reply
		// of 22 shows the dialog, and 21 or lower does nothing.
		if (currentAppVersionCode < respHandler.appVersionCode) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The dialog can't be dismissed with back. Upgrade opens this package's store page,
			// and Later just closes it.
			builder.setMessage(respHandler.message)
					.setCancelable(false)
					.setPositiveButton("Upgrade",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// Any failure to open the store link, such as no app handling
									// market URIs, is silently ignored.
									try {
										Intent intent = new Intent(
												Intent.ACTION_VIEW,
												Uri.parse("market://details?id=com.beltatix.drumset"));
										startActivity(intent);
									} catch (Exception e) {
									}
								}
							})
					.setNegativeButton("Later",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
		}

	}

	@Override
	public void onErrorReceived(int code) {
		// A network failure is only logged, and the app carries on without the update check.
		Log.i("DrumSet", "Network error while checking for update.");

	}

	private Boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network at all.
		if (ni == null || !ni.isConnected()) {
			return false;
		} else {
			return true;
		}
	}
	
}
