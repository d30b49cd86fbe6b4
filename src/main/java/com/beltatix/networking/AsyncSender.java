/*
 * Worker thread that runs one HTTP request and returns the outcome to the thread that created it,
 * by posting a CallbackWrapper to a Handler. All three setters must be called before start.
 */
package com.beltatix.networking;

import android.os.Handler;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public class AsyncSender extends Thread {
	private Handler handler;
	
	private DefaultHttpClient httpClient;
	private HttpUriRequest request;
	
	private CallbackWrapper wrapper;
	
	public AsyncSender() {
		// A Handler created with no arguments binds to the Looper of the constructing thread, so
		// the wrapper later runs on that thread. Constructing it on a thread without a Looper
		// throws.
		handler = new Handler();		
	}
	
	public void setCallbackWrapper(CallbackWrapper wrapper) {
		this.wrapper = wrapper;
	}
	
	public void setRequest(HttpUriRequest request) {
		this.request = request;
	}
	
	public void setHttpClient(DefaultHttpClient httpClient) {
		this.httpClient = httpClient;
	}	
	
	public void run() {		
		try {		
			HttpResponse httpResponse;
			
			// One client is shared by every worker of a Sender, so requests on it run one at a
			// time.
			synchronized (httpClient) {				
				httpResponse = httpClient.execute(request);	
			}				

			wrapper.setResponse(httpResponse);
			handler.post(wrapper);
		}
		catch (Exception e) {
			// Also catches exceptions thrown while the response handler parses, so those too reach
			// the listener as a connection error.
			wrapper.setErrorCode(Constants.ERR_CONNECTION);
			handler.post(wrapper);
			e.printStackTrace();
		}
	}
}
