/*
 * Parses a JSON reply of the form {"drumset": {...}} into three public fields, which a
 * ResponseListener reads after onResponseReceived hands it this handler.
 */
package com.beltatix.drumset.net;

import com.beltatix.networking.AResponseHandler;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponseHandler extends AResponseHandler {
	public int appVersionCode;
	public String message;
	public String adMobID;
	
	/**
	 * Runs on the AsyncSender worker thread. Any exception thrown here, including a
	 * NumberFormatException from the version code, reaches that thread's catch and is reported as
	 * Constants.ERR_CONNECTION.
	 */
	public void processResponse(HttpResponse response) {
		String json = getHtml(response);

		try {
			parseJSONData(json);
		} catch (JSONException e) {
			// Not a version reply: the sender reports it to the listener as an error.
			throw new IllegalStateException("Not a version reply: " + json, e);
		}
	}

	private void parseJSONData(String json) throws JSONException {
		JSONObject drumsetData = new JSONObject(json).getJSONObject("drumset");

		// The version code arrives as a JSON string, not a number, so it is read with getString
		// and then parsed.
		appVersionCode = Integer.parseInt(drumsetData
				.getString("appVersionCode"));
		message = drumsetData.getString("message");
		adMobID = drumsetData.getString("admobID");
	}
}
