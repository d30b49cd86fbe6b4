package com.beltatix.drumset;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class WhatsNewDialog {

	public static int VERSION_NOTIFICATION = 19;

	/**Shows Dialog to inform user about changes and updates introduced with update
	 * @param context Context of Activity
	 * @param message String resource ID of message
	 */
	public static void showDialog(Context context, int message){
		int loaded_version = PreferncesHelper.getCurrentAppVersion();
		System.out.println("loaded_version:"+loaded_version);
		// The dialog shows only while the stored version is below VERSION_NOTIFICATION.
		if(VERSION_NOTIFICATION > loaded_version){
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// The dialog is not cancelable, so the only way to close it is Okay, which records the
			// version.
			builder.setTitle("What's new?")
			       .setMessage(message)
			       .setCancelable(false)
			       .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   // This stores 21, which is above VERSION_NOTIFICATION. The dialog then
			        	   // stays hidden until that constant is raised past 21.
			        	   PreferncesHelper.setCurrentAppVersion(Constants.CURRENT_APP_VERSION);
			                dialog.dismiss();
			           }
			       });
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

}
