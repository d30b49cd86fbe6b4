/*
 * Stand-in for the ad service's banner: a plain bar of the banner's size that fetches nothing and,
 * once loaded, shows its ad unit id and the request's keywords. See README.md.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.TreeSet;

public class AdView extends TextView {
	private final String adUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		float density = activity.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density),
				(int) (size.height * density)));
		setBackgroundColor(Color.rgb(33, 33, 33));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
	}

	public void loadAd(AdRequest request) {
		setText("Ad " + adUnitId + "\n" + String.join(" ", new TreeSet<String>(request.keywords)));
	}
}
