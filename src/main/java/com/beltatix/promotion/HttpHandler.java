/*
 * Parses the promotion reply, a top-level JSON array of objects with title, description,
 * marketLink and imageLink, into a list of AppData for APromoter.
 */
package com.beltatix.promotion;

import com.beltatix.networking.AResponseHandler;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHandler extends AResponseHandler {
	
	public ArrayList<AppData> dataList;
	
	@Override
	public void processResponse(HttpResponse httpResponse) {
		// The list is recreated before parsing, so it is never null after this call. If parsing
		// fails it keeps the items already read: if item 2 lacks imageLink, items 0 and 1 remain.
		this.dataList = new ArrayList<AppData>();
		String json = getHtml(httpResponse);
		try {
			parseJSONData(json);
		} catch (JSONException e) {
			// Not a promotion list: the sender reports it to the listener as an error.
			throw new IllegalStateException("Not a promotion list: " + json, e);
		}
	}
	
	private void parseJSONData(String json) throws JSONException 
	{       
		JSONArray appVersionData = new JSONArray(json);
        // Items are added in array order, which is the order the list shows them; an empty array
        // gives an empty list.
        for (int i = 0; i < appVersionData.length(); i++)
        {
        	JSONObject jApp = appVersionData.getJSONObject(i);
            AppData app = new AppData();
    		app.setTitle(jApp.getString("title"));
    		app.setDescription(jApp.getString("description"));
    		app.setMarketLink(jApp.getString("marketLink"));
    		app.setImageLink(jApp.getString("imageLink"));
    		// Logs each item through AppData's toString.
    		System.out.println("app data: "+app);
    		dataList.add(app);
        }
	}
}
