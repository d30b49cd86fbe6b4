/*
 * Carries one request's outcome from the worker thread to the listener's thread. Either
 * setResponse or setErrorCode is called first, then the Handler runs run.
 */
package com.beltatix.networking;

import org.apache.http.HttpResponse;

/**
 * Class that wraps the Runnable interface
 * and forwards the HttpResponse received
 * to the ResponseHandler class to be processed
 * Also forwards the errror code that was encountered
 * to the ResponseListener
 */
public class CallbackWrapper implements Runnable {
	/**
	 * One wrapper is kept per client and reused for each request, so errorCode can carry over from
	 * one request to the next.
	 */
	private ResponseListener callbackActivity;
	private AResponseHandler responseHandler;
	private int errorCode;
		
	public CallbackWrapper(ResponseListener callbackActivity, AResponseHandler responseHandler) {
		this.errorCode = 0;
		this.callbackActivity = callbackActivity;
		this.responseHandler = responseHandler;
	}
		
	public void run() {
		// 0 means no error. Any other value, such as ERR_CONNECTION (1), goes to onErrorReceived,
		// and the handler's fields are left unread.
		if (errorCode == 0) {
			callbackActivity.onResponseReceived(responseHandler);
		}
		else {
			callbackActivity.onErrorReceived(errorCode);
		}
	}	
	
	
	public void setResponse(HttpResponse response) {
		// A reply clears the error of an earlier request; a handler that throws sets it again.
		this.errorCode = 0;
		// Parses on the worker thread before the post, so the listener receives a handler whose
		// fields are already filled.
		responseHandler.processResponse(response);
	}	
	
	public void setErrorCode(int errCode) {
		this.errorCode = errCode;
	}
}
