/*
 * Owns one HTTP client with fixed timeouts and starts a new AsyncSender thread for each request.
 */
package com.beltatix.networking;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class Sender {
	private DefaultHttpClient httpClient;
	private BasicHttpParams params;
		
	public Sender() {
		setHttpParams();
		// One client per Sender, so each GETClient or POSTClient gets its own client, and requests
		// from one client run one at a time.
		httpClient = new DefaultHttpClient(params);
	}
	
	
	public void sendRequest(HttpUriRequest request, CallbackWrapper callbackWrapper) {
		// A new thread per request. It must be created on a thread with a Looper, because
		// AsyncSender's constructor creates a Handler.
		AsyncSender worker = new AsyncSender();
		worker.setHttpClient(httpClient);		
		worker.setRequest(request);
		worker.setCallbackWrapper(callbackWrapper);		
		worker.start();
	}
	
	
	private void setHttpParams() {
		params = new BasicHttpParams();
		// Connect timeout of 4000 ms, then 6000 ms of socket inactivity. On a timeout,
		// AsyncSender's catch reports ERR_CONNECTION.
		HttpConnectionParams.setConnectionTimeout(params, Constants.CONNECTION_TIMEOUT);
	    HttpConnectionParams.setSoTimeout(params, Constants.SOCKET_TIMEOUT);
	}
}
