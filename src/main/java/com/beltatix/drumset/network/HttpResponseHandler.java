/*
 * Parses the version-check reply {"drumset":{appVersionCode, message, admobID}} into public fields
 * that AppChecker reads once the request completes.
 */
package com.beltatix.drumset.network;

import com.beltatix.networking.AResponseHandler;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpResponseHandler extends AResponseHandler {
	
	public int appVersionCode;
	public String message;
	public String adMobID;
	
	@Override
	public void processResponse(HttpResponse httpResponse) {
		String json = getHtml(httpResponse);
        try {
            // Fields are set in order, so a reply missing "message" still updates appVersionCode
            // before it fails. appVersionCode arrives as a string, and a non-numeric one throws
            // NumberFormatException.
            parseJSONData(json);
        } catch (JSONException e) {
            // Not a version reply: the sender reports it to the listener as an error.
            throw new IllegalStateException("Not a version reply: " + json, e);
        }
	}
	
	private void parseJSONData(String json) throws JSONException {
        JSONObject jObject = new JSONObject(json);
        JSONObject drumset = jObject.getJSONObject("drumset");
		this.appVersionCode = Integer.parseInt(drumset.getString("appVersionCode"));
		this.message = drumset.getString("message");
		// The JSON key admobID is stored in the field adMobID.
		this.adMobID = drumset.getString("admobID");
	}
}
