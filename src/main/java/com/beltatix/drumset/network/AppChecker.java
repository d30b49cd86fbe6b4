/*
 * Asks a server whether a newer version exists. checkVersion posts api=8 only when a network is
 * connected, and the parsed reply arrives in onResponseReceived. There the reply's ad ID is saved
 * to prefs if it changed. If the server's version code is higher than the installed one, a dialog
 * offers to open the store listing. The context must be able to show dialogs, such as the Activity
 * that AMain passes in.
 */
package com.beltatix.drumset.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.beltatix.drumset.PrefsHelper;
import com.beltatix.networking.AResponseHandler;
import com.beltatix.networking.POSTClient;
import com.beltatix.networking.ResponseListener;

public class AppChecker implements ResponseListener {

	private Context c;
	private POSTClient sender;
	
	public AppChecker(Context c)
	{
		this.c = c;
		sender = new POSTClient(
				"http://app-maker.example/appversion/drumset.php",
				this, new HttpResponseHandler());
		sender.setPair("api","8");
	}
	
	public void checkVersion()
	{
		if (isOnline()) sender.execute();
	}
	
	@Override
	public void onErrorReceived(int errorID) {
		System.out.println("network error");
	}

	@Override
	public void onResponseReceived(AResponseHandler responseHandler) {
		HttpResponseHandler handler = (HttpResponseHandler) responseHandler;
		
		// Store ID in prefs
		PrefsHelper helper = new PrefsHelper(c);
		String oldID = helper.getAdmobID();
		// Prefs are written only when the stored ID differs from the reply's.
		if (!oldID.equals(handler.adMobID)) helper.putAdmobID(handler.adMobID);
		
		// Check version and notify user
		PackageInfo packageInfo = null;
		int currentAppVersionCode = 0;
		try {
			packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
			currentAppVersionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return;
		}
		// Example: installed versionCode 5 and server 6 shows the dialog, while equal codes show
		// nothing.
		if (currentAppVersionCode < handler.appVersionCode) {
			AlertDialog.Builder builder = new AlertDialog.Builder(c);
			// setCancelable(false) means the back key does not close the dialog; only Upgrade or
			// Later does.
			builder.setMessage(handler.message)
			.setCancelable(false)
			.setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=com.beltatix.drumset"));
						// Any failure, such as no app handling market: links, is swallowed, so
						// Upgrade then does nothing visible.
						c.startActivity(intent);
					} catch (Exception ex){}
				}
			})
			.setNegativeButton("Later", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}
	
	private Boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// True only when an active network exists and is connected; with no active network,
		// getActiveNetworkInfo returns null.
		if (ni != null && ni.isConnected()) return true;
		return false;
	}
	
}
