/*
 * Shows a list of promoted apps. If a network is connected, onCreate posts app=drumset to a
 * promotion server. When HttpHandler has parsed the reply into AppData items, a LazyAdapter fills
 * the list. onClick expects a view whose tag holds a market link, as on each row button.
 */
package com.beltatix.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.beltatix.drumset.R;
import com.beltatix.networking.AResponseHandler;
import com.beltatix.networking.POSTClient;
import com.beltatix.networking.ResponseListener;

public class APromoter extends Activity implements ResponseListener {

	LazyAdapter adapter;
	ListView list;
	TextView info;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.promoter);
		info = (TextView) findViewById(com.beltatix.drumset.R.id.info);
		// Shown until a reply arrives. When offline, it is replaced by the message below and no
		// request is sent.
		info.setText("Please wait...");
		if (isOnline()) 
		{
			POSTClient sender = new POSTClient("http://www.app-maker.example/promo/promo.php", this, new HttpHandler());
			sender.setPair("app", "drumset");
			sender.execute();
		}
		else
		{
			info.setText("You must be online to do this...");
		}
	}
	

	public void onClick(View v) 
	{
		// The tag must be a String; LazyAdapter sets each row button's tag to that app's
		// marketLink.
		String marketLink = (String) v.getTag();
		openMarket(marketLink);
	}
	
	private void openMarket(String url)
    {
    	// Any failure to start the view intent, such as no app for the link, becomes a toast
    	// instead of a crash.
    	try {
	    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
    	} catch (Exception e)
    	{
    		Toast.makeText(this, 
					     "Ups! An error happened. Try again later or contact dev.", 
					     Toast.LENGTH_LONG).show();
    	}
    }
	
	@Override
	public void onErrorReceived(int errorID) {
		
	}

	@Override
	public void onResponseReceived(AResponseHandler responseHandler) {
		
		// The cast holds because onCreate built the POSTClient with an HttpHandler. Each reply
		// builds a new adapter that replaces any earlier one.
		HttpHandler handler = (HttpHandler) responseHandler;
		info.setText("");
		list=(ListView)findViewById(com.beltatix.drumset.R.id.list);
        adapter=new LazyAdapter(this, handler.dataList);
        list.setAdapter(adapter);
		
	}

	private Boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null && ni.isConnected()) return true;
		return false;
	}

	
}
