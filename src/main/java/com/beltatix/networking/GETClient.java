/*
 * Builds a GET URL by adding encoded query pairs to a base URL, then hands the request to its own
 * Sender. The HttpGet, the wrapper and the pairs are reused by every execute. Pairs keep piling up
 * until setURL resets them.
 */
package com.beltatix.networking;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

import org.apache.http.client.methods.HttpGet;

public class GETClient implements IClient {	
	private CallbackWrapper callbackWrapper;
	private Sender asyncSend;
	private HttpGet reqGet;
	private String URL;
	
	private int paramCounter = 0;
	private StringBuilder urlBuilder;
	
	private Runnable sender = new Runnable() {
		public void run() {
			prepareAndSend();
		}
	};
	
	public GETClient(String url, ResponseListener listener, AResponseHandler responseHandler) {
		callbackWrapper = new CallbackWrapper(listener, responseHandler);
		asyncSend = new Sender();
		reqGet = new HttpGet();
		this.URL = url;	
		urlBuilder = new StringBuilder();
	}
	
	public void setPair(String key, String val) {
		try {						
			// The first pair opens the query with "?" and later ones use "&". For example,
			// setPair("q","a b") then setPair("n","2") gives "?q=a+b&n=2". Only the value is
			// URL-encoded; the key is appended as given.
			if (paramCounter == 0) {
				urlBuilder.append("?");
			}
			else {
				urlBuilder.append("&");
			}
			urlBuilder.append(key + "=" + URLEncoder.encode(val, "utf-8"));
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		++paramCounter;
	}
	
	public void execute() {
		// Runs on the caller's thread. Only the HTTP call moves to a worker, so execute should be
		// called on a thread with a Looper.
		sender.run();
	}
	
	private void prepareAndSend() {
		try {
			reqGet.setURI(new URI(URL + urlBuilder.toString()));
		} catch (Exception e) {
			e.printStackTrace ();
		}        
		asyncSend.sendRequest(reqGet, callbackWrapper);
	}

	public void clear() {
		URL = null;
		urlBuilder = null;
	}

	/**
	 * Also resets the counter, so the next setPair starts a fresh query with "?".
	 */
	public void setURL(String uRL) {
		URL = uRL;
		urlBuilder = new StringBuilder();
		paramCounter = 0;
	}
}
