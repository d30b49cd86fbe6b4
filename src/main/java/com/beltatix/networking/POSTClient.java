/*
 * Collects pairs and sends them as a UTF-8 form-encoded POST body through its own Sender. The pair
 * list and the HttpPost are kept across calls, so each execute resends every pair added so far.
 */
package com.beltatix.networking;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class POSTClient implements IClient {
	private Runnable sender = new Runnable() {
		public void run() {
			prepareAndSend();
		}
	};
	
	private Sender asyncSend = new Sender();
    private HttpPost reqPost;
    
	private CallbackWrapper callbackWrapper;
	
	private List<NameValuePair> nameValuePairs;	
	
	public POSTClient(String url, ResponseListener listener, AResponseHandler responseHandler) {
		reqPost = new HttpPost(url);
		callbackWrapper = new CallbackWrapper(listener, responseHandler);
		nameValuePairs = new ArrayList<NameValuePair>();
	}
	
	public void setPair(String key, String val) {
		nameValuePairs.add(new BasicNameValuePair(key, val));
	}
	
	public void execute() {
		sender.run();
	}
	
	private void prepareAndSend() {
		try {
			// The body is rebuilt from the whole list each time the request is sent.
			reqPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        asyncSend.sendRequest(reqPost, callbackWrapper);
	}
}
